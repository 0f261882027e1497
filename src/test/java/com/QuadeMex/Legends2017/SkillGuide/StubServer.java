/*
 * Shared by the Robolectric tests. serve binds to the port of the app's base_url, so the app's own
 * calls reach it, and it queues exactly one response. waitFor drains the main looper, where
 * Retrofit's callbacks land.
 */
package com.QuadeMex.Legends2017.SkillGuide;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Serves a file of stubs/server, or an HTTP error, at the base URL; waits running the main looper.
 */
public class StubServer {

    public static MockWebServer serve(String file) throws IOException {
        MockWebServer server = new MockWebServer();
        server.enqueue(file == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(read(file)));
        server.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        return server;
    }

    public static String read(String file) throws IOException {
        // The path is relative to the working directory of the test run.
        return Files.readString(Path.of("stubs/server", file));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // It waits at most 200 rounds of 50 ms, about ten seconds, and then returns without
        // failing, leaving the check to the caller's asserts.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
