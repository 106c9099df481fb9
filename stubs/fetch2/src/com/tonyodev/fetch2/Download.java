/*
 * Small local replacement for the Fetch2 library (com.tonyodev.fetch2), written from this
 * project's calls: the download state handed to FetchObserver.onChanged.
 */
package com.tonyodev.fetch2;

import okhttp3.Call;

/**
 * One enqueued request and how far it has got. Its state is changed on the main thread only;
 * the transfer runs on one of Fetch's worker threads.
 */
public class Download {

    final Request request;
    /** Percent of the file received, -1 while the size is not known. */
    int progress = -1;
    boolean failed;
    /** The HTTP call of the running transfer, so that close() can cancel it. */
    volatile Call call;

    Download(Request request) {
        this.request = request;
    }

    /** Percent done, 0 to 100; -1 while it is not known (the server sent no length). */
    public int getProgress() {
        return progress;
    }

    /** FAILED after an error, COMPLETED once the file is in place, DOWNLOADING before that. */
    public Status getStatus() {
        return failed ? Status.FAILED : progress == 100 ? Status.COMPLETED : Status.DOWNLOADING;
    }

    /** Why the download failed; null while it has not. */
    public Error getError() {
        return failed ? Error.DOWNLOAD_FAILED : null;
    }
}
