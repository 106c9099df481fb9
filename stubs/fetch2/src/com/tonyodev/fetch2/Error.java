/*
 * Small local replacement for the Fetch2 library (com.tonyodev.fetch2), written from this
 * project's calls: the error handed to the failure callback of Fetch.enqueue, or that
 * Download.getError reports.
 */
package com.tonyodev.fetch2;

/**
 * Why Fetch.enqueue refused a request, or why a download failed.
 */
public enum Error {
    /** This Fetch already holds a download with the request's id; retry(id) restarts it if it failed. */
    DOWNLOAD_EXISTS,
    /** The Fetch was closed. */
    INSTANCE_CLOSED,
    /** The transfer of a queued download failed. */
    DOWNLOAD_FAILED
}
