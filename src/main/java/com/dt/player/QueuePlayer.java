/*
 * Plays a list of data sources in order on a wrapped player, acting itself as a BasePlayer whose
 * pause, resume and stop go to that player. The wrapped player's state and playback events come
 * back through two adapters, which copy state into this queue and advance it on completion. index
 * holds the current position; playAt, moveNext and movePrevious change it and report each change,
 * plus reaching the last item, to the queue listener. Moves that cannot happen are reported as
 * rejected actions.
 */
package com.dt.player;

import android.util.Log;

import com.dt.media.model.PlayerAction;
import com.dt.media.listener.PlaybackListener;
import com.dt.media.listener.QueueListener;
import com.dt.media.listener.StateListener;
import com.dt.control.PlaybackControls;
import com.dt.source.DataSource;

import org.prilarex.model.AVListModel;

//播放队列
public class QueuePlayer extends BasePlayer implements PlaybackControls{

    private AVListModel<? extends DataSource> playlist;  //播放队列
    private int index;  //当前播放中按排

    private BasePlayer player;

    public QueuePlayer(BasePlayer player) {
        setPlayer(player);
    }

    /**
     * Field initializers run before the constructor body, so both adapters exist when the
     * constructor passes them to setPlayer.
     */
    private StateListener playerListener = new QueueStateAdapter(this);         //状态监听
    private PlaybackListener playerEventListener = new QueuePlaybackAdapter(this);  //播放变化监听

    private QueueListener queueListener;    //播放队列事件监听

    private void setIndex(int newIndex) {
        this.index = newIndex;
        if (queueListener != null) {
            queueListener.onIndexChanged(newIndex);
        }
    }

    final boolean moveNext() {
        // With 3 items at index 2, the test 3 < 3 fails and nothing moves; the caller decides what
        // to report.
        boolean shouldMove = this.playlist != null && index + 1 < playlist.count();
        if (shouldMove) {
            setIndex(index + 1);
            playAt(index);
        }
        return shouldMove;
    }

    private boolean movePrevious() {
        // At index 0 this fails, so the queue never moves before the first item.
        boolean shouldMove = this.playlist != null && index - 1 >= 0;
        if (shouldMove) {
            setIndex(this.index - 1);
            playAt(this.index);
        }
        return shouldMove;
    }

    //外部使用--------------------------------------
    //播放指定位置
    public void playAt(int index) {
        Log.i("QueuePlayer", "mList:" + this.playlist);
        Log.i("QueuePlayer", "index:" + index);
        if (playlist == null || index < 0 || index >= playlist.count()) {
            if (stateListener != null) {
                stateListener.onActionRejected(getState(), PlayerAction.play);
            }
            return;
        }

        DataSource source = playlist.get(index);
        Log.i("QueuePlayer", "play");

        // The source is handed over before the index changes, so listeners see the new index after
        // loading has begun.
        this.player.setDataSource(source);
        setIndex(index);
        if (queueListener != null && index == playlist.count() - 1) {
            queueListener.onLastItemPlaying();
        }
    }

    public void setQueueListener(QueueListener queueListener) {
        this.queueListener = queueListener;
    }

    //注入--------------------------------
    @Deprecated
    @Override
    public void setDataSource(DataSource dataSource) {
    }

    /**
     * Registers this queue's adapters on the new player; a previous player keeps the listeners it
     * had.
     */
    public void setPlayer(BasePlayer player) {
        this.player = player;

        this.player.setStateListener(playerListener);
        this.player.setPlaybackListener(playerEventListener);
    }

    public void setPlaylist(AVListModel<? extends DataSource> playlist) {
        this.playlist = playlist;
    }

    @Override
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    protected void prepare() {
        this.player.setDataSource(dataSource);
    }

    @Override
    protected void doPause() {
        this.player.pause();
    }

    @Override
    protected void doStop() {
        this.player.stop();
    }

    @Override
    protected void doStart() {
        this.player.resume();
    }

    @Override
    public void doRelease() {
        this.player.doRelease();
    }

    //可用操作的-------------------------
    @Override
    public void togglePlayback() {
        // Pauses or resumes the wrapped player directly; when neither applies, its rejection
        // reaches the queue's listener through the state adapter.
        if (isPlaying()) {
            this.player.pause();
        }else{
            this.player.resume();
        }
    }

    @Override
    public void playNext() {
        if (!moveNext()) {
            // The end is reported only at the final position; an empty or missing playlist just
            // gives a rejected next.
            if(this.queueListener != null && this.playlist != null && this.index == this.playlist.count() - 1) {
                this.queueListener.onLastItem(
                );
            }
            if (stateListener != null) {
                stateListener.onActionRejected(getState(), PlayerAction.next);
            }
        }
    }

    @Override
    public void playPrevious() {
        if (!movePrevious()) {
            // Unlike playNext this does not require a playlist, so at index 0 the first item is
            // reported even with none set.
            if (this.queueListener != null && this.index == 0) {
                this.queueListener.onFirstItem();
            }
            if (stateListener != null) {
                stateListener.onActionRejected(getState(), PlayerAction.prev);
            }
        }
    }

}
