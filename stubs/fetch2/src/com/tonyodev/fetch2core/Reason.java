/*
 * Small local replacement for the Fetch2 library (fetch2core), written from this project's calls:
 * the reason handed to FetchObserver.onChanged.
 */
package com.tonyodev.fetch2core;

/**
 * Why an observer is being told about a download.
 */
public enum Reason {
    /** The observer was attached to a download that already exists; it gets its current state. */
    OBSERVER_ATTACHED,
    /** More of the file has arrived; the progress has changed. */
    DOWNLOAD_PROGRESS_CHANGED,
    /** The whole file is in place at the request's path; progress is 100. */
    DOWNLOAD_COMPLETED,
    /** The transfer failed; the partly written file was removed. */
    DOWNLOAD_ERROR
}
