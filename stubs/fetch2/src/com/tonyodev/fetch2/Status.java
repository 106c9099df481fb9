/*
 * Small local replacement for the Fetch2 library (com.tonyodev.fetch2), written from this
 * project's calls: the state that Download.getStatus reports.
 */
package com.tonyodev.fetch2;

/**
 * Where a download stands.
 */
public enum Status {
    /** Queued, or receiving the file. */
    DOWNLOADING,
    /** The whole file is in place at the request's path. */
    COMPLETED,
    /** The transfer failed; retry(id) starts it again. */
    FAILED,
    /**
     * Stopped before it ended; this replacement stops downloads only by close and delete, which
     * tell no observer.
     */
    CANCELLED
}
