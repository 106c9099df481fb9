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

    private static StudyServer server;

    private TestServer() {
    }

    /** (Re)starts the server with the study as its data file holds it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new StudyServer();
        return server.start(URI.create(System.getProperty("claimit.server.url")).getPort());
    }
}
