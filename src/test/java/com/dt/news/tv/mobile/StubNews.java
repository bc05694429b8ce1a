package com.dt.news.tv.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dt.news.stub.NewsStubServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part for tests: one stand-in news server for the whole run, and a wait that lets
 * the main looper run, a frame at a time, while worker threads talk to it.
 */
public final class StubNews {

    private StubNews() {
    }

    /**
     * Starts the stand-in once and points the app's news.url setting at it.
     */
    public static synchronized String url() {
        if (System.getProperty("news.url") == null) {
            try {
                System.setProperty("news.url", NewsStubServer.start(0).getNewsUrl());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("news.url");
    }

    public static void waitUntil(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The frames that let layout's sync barrier go come only as the clock moves on.
            looper.idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
