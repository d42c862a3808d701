package com.example.vansale;

import java.io.IOException;

import stub.StubServer;

/**
 * Starts the stub of the company's server (stubs/server) once and points the app at it through the
 * "vansale.server_url" property. Call url() before RetrofitManager is first loaded: it reads the
 * property when its instance is made.
 */
public final class TestServer {

    /** The active salesman of stubs/server/stub/data.json, and his registered device serial. */
    public static final String USERNAME = "van01";
    public static final String PASSWORD = "van01pass";
    public static final String DEVICE_SERIAL = "vansale-test-device";

    private static String url;

    private TestServer() {
    }

    public static synchronized String url() {
        if (url == null) {
            try {
                url = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            System.setProperty("vansale.server_url", url);
            // As on a device, Retrofit then hands its callbacks to the main looper.
            System.setProperty("java.vm.name", "Dalvik");
        }
        return url;
    }
}
