package com.zenrovel.xnxvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adservice.AdConfigServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;

/** What the tests and the start share: the ad-config stand-in, and the main looper run in real time. */
final class TestHost {
    /**
     * Names both the shipped data file and the served file, so it must equal the app's package.
     */
    static final String PACKAGE = "com.zenrovel.xnxvideodownloader";
    private static final long STEP_MS = 20;

    private TestHost() {
    }

    static JSONArray shippedRecords() throws IOException, JSONException {
        return new JSONArray(Files.readString(AdConfigServer.SHIPPED_DATA.resolve(PACKAGE + ".json")));
    }

    /** Starts the stand-in over a data folder of its own that holds records, and points the client at it. */
    static AdConfigServer serve(String records) throws IOException {
        Path dataDir = Files.createTempDirectory("adservice");
        // deleteOnExit deletes in reverse order of registration, so the file goes first and leaves
        // the folder empty enough to delete.
        dataDir.toFile().deleteOnExit();
        Path file = Files.writeString(dataDir.resolve(PACKAGE + ".json"), records);
        file.toFile().deleteOnExit();
        return pointAt(AdConfigServer.start(dataDir));
    }

    static AdConfigServer pointAt(AdConfigServer server) {
        // The client takes its base URL from stubs.server, and the tests clear it afterwards.
        System.setProperty("stubs.server", server.url());
        return server;
    }

    /** Lets STEP_MS of real time pass, and the main looper's clock with it. */
    static void step() throws InterruptedException {
        Thread.sleep(STEP_MS);
        // Sleeping alone would leave Robolectric's paused looper clock still. idleFor moves it by
        // the same amount, so posted delays such as the 7 s timer fire in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
    }

    /** Steps until the condition holds; false when timeoutMs pass first. */
    static boolean until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each step, so one that already holds returns without
            // stepping. A timeout of zero or less still checks it once.
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            step();
        }
        return true;
    }
}
