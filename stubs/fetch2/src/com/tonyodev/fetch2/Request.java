/*
 * Small local replacement for the Fetch2 library (com.tonyodev.fetch2), written from this
 * project's calls: a download request, the URL to fetch and the file path to write.
 */
package com.tonyodev.fetch2;

/**
 * What to download and where to put it. The id is known as soon as the request is made (callers
 * attach observers for it before enqueueing) and is the same for the same URL and file.
 */
public class Request {

    private final String url;
    private final String file;
    private final int id;
    /**
     * Defaults to HIGH here, unlike Fetch2, where a new request gets NORMAL.
     */
    private Priority priority = Priority.HIGH;
    private NetworkType networkType = NetworkType.ALL;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = 31 * url.hashCode() + file.hashCode();
    }

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    String getUrl() {
        return url;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    @Override
    public String toString() {
        return "Request(id=" + id + ", url=" + url + ", file=" + file + ", priority=" + priority
                + ", networkType=" + networkType + ")";
    }
}
