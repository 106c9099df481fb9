/*
 * Small local replacement for the Fetch2 library (fetch2core), written from this project's calls:
 * the observer the download screens implement to follow a download's progress.
 */
package com.tonyodev.fetch2core;

/**
 * Told about every change to the observed item, on the main thread, with the reason for it.
 */
public interface FetchObserver<T> {

    void onChanged(T data, Reason reason);
}
