package com.dt.news.tv.mobile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dt.news.tv.mobile.ui.ViewIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start command's runner (README), the host's part only: it starts the stand-in news
 * server, starts the manifest's launcher activity as Android would, lets the splash's time pass,
 * follows the activity it starts, waits for the news, and prints what the main screen shows.
 * Left out of the test run; run it with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void run() throws Exception {
        System.out.println("news server: " + StubNews.url());
        ShadowChoreographer.setPaused(true);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        Activity main = start(next);

        AdapterView<?> classes = main.findViewById(ViewIds.main_list);
        AdapterView<?> grid = main.findViewById(ViewIds.main_grid);
        StubNews.waitUntil(() -> grid.getAdapter().getCount() > 0);

        Adapter classAdapter = classes.getAdapter();
        System.out.println("classes:");
        for (int i = 0; i < classAdapter.getCount(); i++) {
            System.out.println("  " + StubNews.text(classAdapter.getView(i, null, classes), ViewIds.txt_title));
        }
        Adapter newsAdapter = grid.getAdapter();
        System.out.println("news (title | date | time | duration):");
        for (int i = 0; i < newsAdapter.getCount(); i++) {
            View cell = newsAdapter.getView(i, null, grid);
            System.out.println("  " + StubNews.text(cell, ViewIds.txt_title) + " | " + StubNews.text(cell, ViewIds.txt_date)
                    + " | " + StubNews.text(cell, ViewIds.txt_news_time) + " | " + StubNews.text(cell, ViewIds.txt_time));
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("start " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
