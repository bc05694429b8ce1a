/*
 * Robolectric tests of playback, run from the main screen that StubNews opens. clickCell clicks a
 * grid cell, builds the DtPlayActivity that the click starts, and lets one frame pass. A
 * ShadowMediaPlayer provider gives each item a one-second duration and makes any address in
 * failing raise an error 200 ms in. The tests cover the item that is shown and played, load
 * failure and retry, remote keys, automatic advance and fetching more items, audio focus, the menu
 * key, back navigation with its analytics log, a closed play screen, and the double back press to
 * exit.
 */
package com.dt.news.tv.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dt.media.model.PlayState;
import com.dt.news.tv.mobile.ui.ViewIds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    private ActivityController<DtMainActivity> mainScreen;
    private DtMainActivity main;
    private ActivityController<DtPlayActivity> playScreen;
    private DtPlayActivity play;
    /**
     * The provider lambda reads this list each time it runs, so addresses added during a test
     * apply to sources set up afterwards.
     */
    private final List<String> failing = new ArrayList<>();

    @Before
    public void openMainScreen() {
        // The host's MediaPlayer plays 1 s of each item; an address in failing errs after 0.2 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // A 1000 ms duration with no preparation delay, so each item completes after one
            // second of looper time.
            MediaInfo info = new MediaInfo(1000, 0);
            for (String url : failing) {
                if (source.equals(DataSource.toDataSource(url))) {
                    // The error is reported 200 ms into playback with what 1 and extra 0, before
                    // the item can complete.
                    info.scheduleErrorAtOffset(200, 1, 0);
                }
            }
            return info;
        });
        mainScreen = StubNews.openMainScreen();
        main = mainScreen.get();
    }

    @After
    public void closeScreens() {
        StubNews.close(main);
        // The play screen is closed only if the test opened one.
        if (play != null) {
            StubNews.close(play);
        }
    }

    /**
     * Advances the main looper's clock so that posted and delayed UI work runs.
     */
    private static void frames(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static PlayState state() {
        return AppState.getPlayer().getState();
    }

    /**
     * All three checks are needed so that a matching text still under the loading background does
     * not count as shown.
     */
    private boolean contentShown(String text) {
        return StubNews.text(play, ViewIds.txt_content).equals(text)
                && play.findViewById(ViewIds.txt_content).getVisibility() == View.VISIBLE
                && play.findViewById(ViewIds.bg_view).getVisibility() == View.INVISIBLE;
    }

    /**
     * The failure text together with a visible refresh button marks a failed detail load.
     */
    private boolean failureShown() {
        return "内容加载失败,点击OK重新加载".equals(StubNews.text(play, ViewIds.txt_loading))
                && play.findViewById(ViewIds.btn_refresh).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks a news cell and opens the play screen it starts.
     */
    private void clickCell(int position) {
        GridView grid = main.findViewById(ViewIds.main_grid);
        // Cell 0 is item 35, so cell n plays item 35 minus n; cell 2, for example, plays item 33.
        grid.performItemClick(null, position, position);
        // Robolectric only records the started intent, so the test builds the play screen from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DtPlayActivity.class.getName(), next.getComponent().getClassName());
        playScreen = Robolectric.buildActivity(DtPlayActivity.class, next).setup();
        play = playScreen.get();
        // Its first frame attaches the screen's window, which key tracking needs.
        frames(20);
    }

    private boolean key(int keyCode) {
        // Calls onKeyDown directly, so the result tells whether the play screen consumed the key.
        return play.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void clickingACellQueuesTheClassAndPlaysAndShowsTheItem() {
        clickCell(2);
        // The click queues the class's current list, still one page of 30.
        assertEquals(30, AppState.getCurNewsList().count());
        assertEquals("国内新闻 33", AppState.getCurNews().getTitle());
        StubNews.waitUntil(() -> contentShown("国内第33条新闻的正文。"));
        assertEquals("国内新闻 33", StubNews.text(play, ViewIds.txt_title));
        assertEquals("新华社", StubNews.text(play, ViewIds.txt_from));
        assertEquals(PlayState.Started, state());
        assertTrue(AppState.getPlayer().isPlaying());
    }

    @Test
    public void failedLoadStopsPlaybackAndTheOkKeyLoadsAndPlaysAgain() {
        AppState.getClient().getRequestConfig().setHttpTextUrl(StubNews.deadUrl());
        clickCell(0);
        StubNews.waitUntil(this::failureShown);
        // Another 50 ms lets posted work run before the player's state is read.
        frames(50);
        assertEquals(PlayState.Stopped, state());

        // Restoring the live address before OK is pressed makes the retry succeed.
        AppState.getClient().getRequestConfig().setHttpTextUrl(StubNews.url());
        // While the failure is showing, OK reloads and restarts instead of toggling pause.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("正在努力加载！", StubNews.text(play, ViewIds.txt_loading));
        assertEquals(View.INVISIBLE, play.findViewById(ViewIds.btn_refresh).getVisibility());
        // Cell 0 is item 35, so the reloaded body is the 35th item's.
        StubNews.waitUntil(() -> contentShown("国内第35条新闻的正文。") && state() == PlayState.Started);
    }

    @Test
    public void theRefreshButtonLoadsAndPlaysAgain() {
        AppState.getClient().getRequestConfig().setHttpTextUrl(StubNews.deadUrl());
        clickCell(1);
        StubNews.waitUntil(this::failureShown);

        AppState.getClient().getRequestConfig().setHttpTextUrl(StubNews.url());
        play.findViewById(ViewIds.btn_refresh).performClick();
        // Cell 1 is item 34.
        StubNews.waitUntil(() -> contentShown("国内第34条新闻的正文。") && state() == PlayState.Started);
    }

    @Test
    public void remoteKeysMoveThroughTheQueueAndPauseAndResume() {
        clickCell(1);
        StubNews.waitUntil(() -> contentShown("国内第34条新闻的正文。") && state() == PlayState.Started);

        // Right moves to the next queue index, 2, which holds the older item 33.
        assertTrue(key(KeyEvent.KEYCODE_DPAD_RIGHT));
        StubNews.waitUntil(() -> contentShown("国内第33条新闻的正文。") && state() == PlayState.Started);
        assertEquals(2, AppState.getCurNewsIndex());

        // Left steps back to index 1, item 34.
        assertTrue(key(KeyEvent.KEYCODE_DPAD_LEFT));
        StubNews.waitUntil(() -> contentShown("国内第34条新闻的正文。") && state() == PlayState.Started);
        assertEquals(1, AppState.getCurNewsIndex());

        // With the content showing, OK toggles pause, and the state changes with no waiting.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(PlayState.Paused, state());
        assertFalse(AppState.getPlayer().isPlaying());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(PlayState.Started, state());
    }

    @Test
    public void endedOrFailedItemsStartTheNextAndTheLastItemFetchesMore() {
        // Cell 29 is the last item of the first page, so playing it fetches the remaining 5 items.
        clickCell(29);
        StubNews.waitUntil(() -> AppState.getCurNewsList().count() == 35);
        // Index 30 is item 5; its audio fails 200 ms in, before its one second is up.
        failing.add(AppState.getCurNewsList().get(30).getAudio());

        // Item 6 completes after 1 s, item 5 then fails, and play moves to index 31, item 4, so
        // both completion and error advance the queue.
        StubNews.waitUntil(() -> AppState.getCurNewsIndex() == 31 && state() == PlayState.Started);
        StubNews.waitUntil(() -> contentShown("国内第4条新闻的正文。"));
    }

    @Test
    public void audioFocusLossPausesAndGainResumesOnlyWhatItPaused() {
        clickCell(0);
        StubNews.waitUntil(() -> state() == PlayState.Started);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The listener from the shadow AudioManager's last focus request; calling it plays the
        // part of the system.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;

        // Even a loss that allows ducking pauses playback instead of lowering the volume.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(PlayState.Paused, state());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(PlayState.Started, state());

        // After the user pauses, a loss followed by a gain leaves playback paused, so gain resumes
        // only a pause that a focus loss caused.
        AppState.getPlayer().pause();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(PlayState.Paused, state());
    }

    @Test
    public void menuKeyOpensThePlayingNewsOrSaysNothingPlays() {
        // With no current news, the menu key shows a toast and starts nothing.
        AppState.setCurNews(null);
        main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals("当前没有播放内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Cell 3 is item 32.
        clickCell(3);
        StubNews.waitUntil(() -> contentShown("国内第32条新闻的正文。"));
        // Now the menu key reopens the play screen for the item that is playing.
        main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(DtPlayActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsFromThePlayScreenAndTheMainScreenReportsLeavingAndReturning() {
        ShadowLog.clear();
        clickCell(0);
        // The main screen is paused first, as Android does when the play screen covers it, so a
        // pause report is logged.
        mainScreen.pause();
        // Back acts on key up after key down has started tracking, so both events are sent.
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(play.isFinishing());
        // Leaving the play screen keeps the shared player.
        assertNotNull(AppState.getPlayer());
        mainScreen.resume();

        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            reports.add(item.msg);
        }
        // There must be a resume report logged under the Analytics tag after the first pause
        // report.
        int pause = reports.indexOf("pause DtMainActivity");
        assertTrue(reports.toString(), pause >= 0 && reports.lastIndexOf("resume DtMainActivity") > pause);
    }

    @Test
    public void aClosedPlayScreenNoLongerLoadsOnIndexChanges() {
        clickCell(1);
        StubNews.waitUntil(() -> contentShown("国内第34条新闻的正文。") && state() == PlayState.Started);
        // Only the play screen is taken through to destroyed; the main screen stays open.
        playScreen.pause().stop().destroy();

        // Advancing through the player control still moves the player to index 2.
        AppState.getPlayerControl().playNext();
        StubNews.waitUntil(() -> AppState.getCurNewsIndex() == 2 && state() == PlayState.Started);
        // Half a second of real time gives any listener that is still registered a chance to load,
        // yet the closed screen must still show item 34.
        long later = System.currentTimeMillis() + 500;
        StubNews.waitUntil(() -> System.currentTimeMillis() > later);
        assertTrue(contentShown("国内第34条新闻的正文。"));
    }

    @Test
    public void secondBackWithinTwoSecondsReleasesThePlayerAndLeaves() throws InterruptedException {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertNotNull(AppState.getPlayer());

        // Both the looper clock and real time move 2.1 s, past the two-second window.
        frames(2100);
        Thread.sleep(2100);
        ShadowToast.reset();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(AppState.getPlayer());

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // This press falls within two seconds of the previous one, so the player is released on
        // key down; the screen finishes only on key up.
        main.dispatchKeyEvent(back);
        assertNull(AppState.getPlayer());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
