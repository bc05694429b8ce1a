/*
 * Drives an Android MediaPlayer behind the BasePlayer state machine and passes its callbacks on to
 * the playback listener. Setting a source resets the player, loads a URL source and starts async
 * preparation; when preparation ends, onPrepared starts playback and records the source as
 * prepared. The failed flag links onError to the completion callback that follows it, so stop is
 * skipped on a player in its error state. Load errors go to the state listener, while playback
 * errors, info and buffering go to the playback listener.
 */
package com.dt.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dt.media.model.PlayState;
import com.dt.media.model.PlayerError;

import java.io.IOException;

public class AndroidPlayer extends BasePlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    private MediaPlayer mediaPlayer;
    private Context context;
    private boolean failed;    // set by onError, so the completion that follows skips stop

    public AndroidPlayer(Context context) {
        this.context = context;
        initPlayer();
    }

    private void initPlayer() {
        // Creates the MediaPlayer only once, but listeners are reattached on every call.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            setState(PlayState.Idle);
        }
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    protected void prepare() {
        //检查播放状态
        if (isPlaying()) {
            // Stops through the state-checked stop so the state becomes Stopped before the reset.
            stop();
        }
        //重置
        mediaPlayer.reset();
        //切换数据源
        switch (dataSource.getType()) {
            // Only URL sources load data; any other type skips setDataSource and still reaches
            // prepareAsync.
            case URL:
                try {
                    mediaPlayer.setDataSource(dataSource.getUrl());
                } catch (IOException e) {
                    e.printStackTrace();
                    // The reset player stays idle; nothing is prepared.
                    setState(PlayState.Idle);
                    if (stateListener != null) {
                        stateListener.onError(PlayerError.DataSource, "");
                    }
                    return;
                }
                break;
            default:
                break;
        }
        //准备播放
        mediaPlayer.prepareAsync();
        // State becomes Prepared while preparation is still running; Started follows in
        // onPrepared, so pause is rejected until then.
        setState(PlayState.Prepared);
    }

    @Override
    protected void doPause() {
        mediaPlayer.pause();
    }

    @Override
    protected void doStop() {
        mediaPlayer.stop();
    }

    @Override
    protected void doStart() {
        mediaPlayer.start();
    }

    @Override
    protected void doRelease() {
        mediaPlayer.release();
    }

    //播放监听----------
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (playbackListener != null) {
            playbackListener.onBufferingUpdate(this, percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stopping first means Completed is reported only after the player has stopped. After an
        // error the MediaPlayer is in its Error state, where stop is not allowed, so it is skipped.
        if (!failed) {
            doStop();   //停止
        }
        failed = false;
        setState(PlayState.Completed);
        if (playbackListener != null) {
            playbackListener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        failed = true;
        if (playbackListener != null) {
            playbackListener.onError(this, what, extra);
        }
        // Returning false makes MediaPlayer call onCompletion next, which is why the failed flag
        // is set first.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (playbackListener != null) {
            playbackListener.onInfo(this, what, extra);
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //已经缓存完毕的
        preparedSource = dataSource;
        //开始播放
        mediaPlayer.start();
        // Started is recorded before the playback listener hears of preparation.
        setState(PlayState.Started);
        //回调
        if (playbackListener != null) {
            playbackListener.onPrepared(this);
        }
    }
}
