package com.tormero.android.testing;

import com.tormero.stubserver.StubServer;

/**
 * One replacement server for the test classes of a JVM that share it: a session token that an earlier
 * test's app still holds stays valid, so no 401 signs the next test's user out.
 */
public final class OneServer {

    private static StubServer server;

    private OneServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start();
        }
        return server.useAsApiBase();
    }
}
