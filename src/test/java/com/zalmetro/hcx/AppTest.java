package com.zalmetro.hcx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;

import server.StubServer;

/**
 * Base of the app's tests: one server stand-in for the run, with the app pointed at it through
 * its "hcx.server" setting, and a wait on the main looper for what the server's answers show.
 */
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("hcx.server", server.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
