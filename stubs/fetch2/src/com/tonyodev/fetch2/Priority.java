/*
 * Small local replacement for the Fetch2 library (com.tonyodev.fetch2), written from this
 * project's calls: the priority a Request is given.
 */
package com.tonyodev.fetch2;

/**
 * A request's priority. HIGH is the only one this project asks for, so downloads simply start
 * in the order they were enqueued.
 */
public enum Priority {
    HIGH
}
