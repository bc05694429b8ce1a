package com.dt.news.tv.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dt.news.tv.data.AlbumList;

import com.dt.news.stub.NewsStubServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.prilarex.util.notifier.VNotifier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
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

    /**
     * Opens the main screen against the stand-in and waits for its first class's first page.
     */
    public static ActivityController<DtMainActivity> openMainScreen() {
        url();
        ShadowChoreographer.setPaused(true);
        AlbumList before = AppState.getAlbums();
        ActivityController<DtMainActivity> main = Robolectric.buildActivity(DtMainActivity.class).setup();
        waitUntil(() -> AppState.getAlbums() != before && AppState.getCurAlbum().hasMediaList());
        return main;
    }

    /**
     * Drops the screens' notifier listeners, which outlive them in the process, and points the
     * app at the stand-in again.
     */
    public static void close(Activity... screens) {
        for (Activity screen : screens) {
            VNotifier.getGlobalNotifier().removeListeners(screen);
        }
        AppState.getClient().getRequestConfig().setHttpTextUrl(url());
    }

    /**
     * A base address on a port where nothing listens.
     */
    public static String deadUrl() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/index.php?act=";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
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
