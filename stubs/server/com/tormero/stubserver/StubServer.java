// Stands in for the app's own backend (REST API under api/v2/ and api/, the status JSON, S3-style
// photo uploads), which cannot be had: a small in-memory server on 127.0.0.1 that computes every
// answer from what it was sent and what it stores (see ApiDispatcher and Store).
package com.tormero.stubserver;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The replacement server. {@link #start()} seeds a new {@link Store} from {@code stubs/server/seed.json}
 * and listens on 127.0.0.1 on a free port; {@link #useAsApiBase()} points the app at it.
 */
public final class StubServer {

    /** The setting the app's {@code VariantConstants.getApiBuilder()} reads its base from. */
    public static final String API_BASE_PROPERTY = "tormero.api.base";
    /** The status JSON's host, which the app reads from this property. */
    public static final String STATUS_BASE_PROPERTY = "tormero.status.base";
    /** Where the seed file is looked for; relative paths are taken from the working directory. */
    public static final String SEED_PROPERTY = "tormero.stub.seed";
    static final String DEFAULT_SEED = "stubs/server/seed.json";

    // held here so the level set on it stays (the logging framework keeps loggers weakly)
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Store store;

    private StubServer(Store store) {
        this.store = store;
    }

    /** Starts a server seeded from the seed file. */
    public static StubServer start() {
        return start(Store.fromSeed(seedFile()));
    }

    /** Starts a server on the given state. */
    public static StubServer start(Store store) {
        // MockWebServer logs each request at INFO; the app's own output should stay readable
        // (-Dtormero.stub.log=INFO shows them)
        SERVER_LOG.setLevel(Level.parse(System.getProperty("tormero.stub.log", "WARNING")));
        StubServer stub = new StubServer(store);
        try {
            stub.server.setDispatcher(new ApiDispatcher(store, stub::baseUrl));
            stub.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        return stub;
    }

    static File seedFile() {
        File file = new File(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
        if (!file.isFile()) {
            // run from elsewhere than the project directory: look upwards for it
            File dir = new File("").getAbsoluteFile();
            while (dir != null && !new File(dir, DEFAULT_SEED).isFile()) {
                dir = dir.getParentFile();
            }
            if (dir != null) {
                file = new File(dir, DEFAULT_SEED);
            }
        }
        return file;
    }

    /** The server's root, ending in "/", e.g. {@code http://127.0.0.1:40123/}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Sets {@link #API_BASE_PROPERTY} and {@link #STATUS_BASE_PROPERTY} to this server's root; returns this. */
    public StubServer useAsApiBase() {
        System.setProperty(API_BASE_PROPERTY, baseUrl());
        System.setProperty(STATUS_BASE_PROPERTY, baseUrl());
        return this;
    }

    /** What the server stores (users, items, photos, discussions, offers, boards, ratings, ledger). */
    public Store store() {
        return store;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Runs the server alone until stopped; prints its base URL. */
    public static void main(String[] args) throws InterruptedException {
        StubServer stub = start();
        System.out.println(stub.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(stub::shutdown));
        Thread.currentThread().join();
    }
}
