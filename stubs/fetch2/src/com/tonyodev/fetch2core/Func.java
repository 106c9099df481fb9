/*
 * Small local replacement for the Fetch2 library (fetch2core), written from this project's calls:
 * the callback type the screens pass to Fetch.enqueue.
 */
package com.tonyodev.fetch2core;

/**
 * A callback that receives one result, called on the main thread.
 */
public interface Func<R> {

    void call(R result);
}
