package com.pelnozo.proo;

import stub.server.StubServer;

/** Starts stubs/server once for the test JVM on a free port and points the app at it. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized String start() {
        if (server == null) {
            server = StubServer.start(0, null);
            System.setProperty("proo.server", "http://127.0.0.1:" + server.port());
        }
        return System.getProperty("proo.server");
    }
}
