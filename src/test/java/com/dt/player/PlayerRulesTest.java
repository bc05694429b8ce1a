/*
 * Tests the play-state rules of AndroidPlayer and the index moves of QueuePlayer under
 * Robolectric's media player shadow. Two listeners append to one shared events list: rejected
 * actions are written as action@state, and queue moves as short words. take() drains that list, so
 * each assertion sees only the events raised since the previous one. Preparation finishes on the
 * main looper, so tests idle the looper to move from Prepared to Started.
 */
package com.dt.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.os.Looper;

import com.dt.media.listener.QueueListener;
import com.dt.media.listener.StateListener;
import com.dt.media.model.PlayState;
import com.dt.media.model.PlayerAction;
import com.dt.media.model.PlayerError;
import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    /**
     * Written by both listeners in call order; the tests read it only through take().
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Only rejections are recorded; state changes and errors are ignored so that the lists stay
     * short.
     */
    private final StateListener rejections = new StateListener() {
        @Override
        public void onStateChanged(PlayState state) {
        }

        @Override
        public void onError(PlayerError error, String information) {
        }

        @Override
        public void onActionRejected(PlayState state, PlayerAction action) {
            events.add(action + "@" + state);
        }
    };

    private final QueueListener moves = new QueueListener() {
        @Override
        public void onIndexChanged(int index) {
            events.add("index " + index);
        }

        @Override
        public void onLastItemPlaying() {
            events.add("last playing");
        }

        @Override
        public void onFirstItem() {
            events.add("first");
        }

        @Override
        public void onLastItem() {
            events.add("last");
        }
    };

    @Before
    public void hostPlaysEveryAddress() {
        // Gives every data source a 60000 ms duration and a preparation delay of 0, so any address
        // prepares as soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 0));
    }

    /**
     * Copies, then clears, so the next take() starts empty.
     */
    private List<String> take() {
        List<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    private static NewsItem news(String id) {
        return new NewsItem().setId(id).setAudio("http://127.0.0.1/" + id + ".mp3");
    }

    @Test
    public void eachActionIsAllowedOnlyFromItsStates() {
        AndroidPlayer player = new AndroidPlayer(RuntimeEnvironment.getApplication());
        player.setStateListener(rejections);
        assertEquals(PlayState.Idle, player.getState());
        // In Idle all three are refused. Note that resume is reported under the action name
        // replay.
        player.pause();
        player.resume();
        player.stop();
        assertEquals(Arrays.asList("pause@Idle", "replay@Idle", "stop@Idle"), take());

        // setDataSource leaves the player in Prepared; it starts only once the main looper has run
        // its queued work.
        player.setDataSource(news("1"));
        assertEquals(PlayState.Prepared, player.getState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayState.Started, player.getState());
        // resume while Started is refused; the first pause works and the second is refused. resume
        // works, the first stop works, the second stop and a resume after stop are refused.
        player.resume();
        player.pause();
        player.pause();
        assertEquals(PlayState.Paused, player.getState());
        player.resume();
        player.stop();
        player.stop();
        player.resume();
        assertEquals(PlayState.Stopped, player.getState());
        assertEquals(Arrays.asList("replay@Started", "pause@Paused", "stop@Stopped", "replay@Stopped"), take());
    }

    @Test
    public void anAddressThatCanNotBeSetLeavesThePlayerIdle() {
        NewsItem missing = news("missing");
        // Makes setting this address throw IOException, so the player must stay Idle, even after
        // the looper runs.
        ShadowMediaPlayer.addException(toDataSource(missing.getUrl()), new IOException("unreachable"));
        AndroidPlayer player = new AndroidPlayer(RuntimeEnvironment.getApplication());
        player.setDataSource(missing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayState.Idle, player.getState());
    }

    @Test
    public void queueMovesStopAtItsEndsAndRejectsOutOfRange() {
        QueuePlayer queue = new QueuePlayer(new AndroidPlayer(RuntimeEnvironment.getApplication()));
        queue.setStateListener(rejections);
        queue.setQueueListener(moves);
        // With no playlist, playAt is refused and the state is reported as null.
        queue.playAt(0);
        assertEquals(Arrays.asList("play@null"), take());

        NewsItemList list = new NewsItemList();
        list.add(news("1"));
        list.add(news("2"));
        list.add(news("3"));
        queue.setPlaylist(list);
        // With three items, both 3 and -1 are out of range and are refused the same way.
        queue.playAt(3);
        queue.playAt(-1);
        assertEquals(Arrays.asList("play@null", "play@null"), take());

        // The looper is not idled here, so the refused previous-move reports Prepared; at index 0
        // the queue first reports first.
        queue.playAt(0);
        queue.playPrevious();
        assertEquals(Arrays.asList("index 0", "first", "prev@Prepared"), take());
        queue.playNext();
        // One playNext from index 0 is expected to report index 1 twice.
        assertEquals(Arrays.asList("index 1", "index 1"), take());
        // At the last index, playAt reports last playing; a further next reports last and is then
        // refused.
        queue.playAt(2);
        queue.playNext();
        assertEquals(Arrays.asList("index 2", "last playing", "last", "next@Prepared"), take());
    }
}
