/*
 * Robolectric test of the splash screen. It builds DtBeginActivity with the choreographer paused,
 * checks that back is consumed without finishing, and then advances the main looper's clock to
 * bound when the main screen starts.
 */
package com.dt.news.tv.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenStartsMainScreen() {
        // The splash's endless slide would keep an unpaused choreographer drawing for ever.
        ShadowChoreographer.setPaused(true);
        DtBeginActivity splash = Robolectric.buildActivity(DtBeginActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.img_scroll));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown returns true, so the splash swallows back and does not finish.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(splash.isFinishing());

        // 2900 ms is just short of the delay and the next 200 ms passes it, so the main screen
        // starts between 2.9 and 3.1 seconds, and the splash finishes then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DtMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
