package com.teltezo.claimit;

import com.teltezo.claimit.stubs.server.StudyServer;

import java.io.IOException;
import java.net.URI;

/**
 * The local study server for tests, on the port of the "claimit.server.url" property that the
 * build sets for the whole run (the app's clients keep the URL they first read), with a fresh
 * study on each start.
 */
public final class TestServer {

    /** Robolectric loads this class once per sandbox: the running server's stop is kept JVM-wide. */
    private static final String RUNNING = "claimit.test.server.stop";

    private TestServer() {
    }

    /** (Re)starts the server with the study as its data file holds it; returns its base URL. */
    public static synchronized String start() throws IOException {
        // Stops a server left by an earlier start, possibly from another sandbox's copy of this
        // class, so the port is free again before the new server binds it.
        Runnable stop = (Runnable) System.getProperties().remove(RUNNING);
        if (stop != null) {
            stop.run();
        }
        StudyServer server = new StudyServer();
        String url = server.start(URI.create(System.getProperty("claimit.server.url")).getPort());
        // The stop is kept as a Runnable, a JDK type that every sandbox's class loader sees as one
        // class, so any copy can cast and run it.
        System.getProperties().put(RUNNING, (Runnable) server::stop);
        return url;
    }

    /** Stops the running server, if any: the study is out of reach. */
    public static synchronized void stop() {
        Runnable stop = (Runnable) System.getProperties().remove(RUNNING);
        if (stop != null) {
            stop.run();
        }
    }
}
