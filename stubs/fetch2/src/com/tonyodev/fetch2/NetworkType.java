/*
 * Small local replacement for the Fetch2 library (com.tonyodev.fetch2), written from this
 * project's calls: the networks a Request may use.
 */
package com.tonyodev.fetch2;

/**
 * The networks a download may use. ALL, any network, is the only one this project asks for.
 */
public enum NetworkType {
    ALL
}
