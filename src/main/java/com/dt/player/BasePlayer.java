/*
 * Holds the state machine shared by the players: pause is allowed only from Started, resume only
 * from Paused and stop from either. Any other request is reported to the state listener as
 * rejected instead of failing. Subclasses supply the device work through the do methods and
 * prepare, which setDataSource calls straight away.
 */
package com.dt.player;

import com.dt.media.model.PlayState;
import com.dt.media.model.PlayerAction;
import com.dt.media.listener.PlaybackListener;
import com.dt.media.listener.StateListener;
import com.dt.source.DataSource;

public abstract class BasePlayer {
    protected StateListener stateListener;
    protected PlaybackListener playbackListener;
    protected DataSource dataSource;    //新设置的
    protected DataSource preparedSource;    //已经缓存完成的

    /**
     * Null until a subclass first calls setState; every action compares it with a fixed state, so
     * a null state is rejected.
     */
    private PlayState state;

    public PlayState getState() {
        return state;
    }

    protected void setState(PlayState state) {
        this.state = state;
        // Every call is sent to the listener, even when the state has not changed.
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    public abstract boolean isPlaying();

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        prepare();
    }

    protected abstract void prepare();

    public void pause() {
        if (getState() == PlayState.Started) {
            doPause();
            setState(PlayState.Paused);
        } else if (stateListener != null) {
            stateListener.onActionRejected(state, PlayerAction.pause);
        }
    }

    protected abstract void doPause();

    public void resume() {
        if (getState() == PlayState.Paused) {
            doStart();
            setState(PlayState.Started);
        } else if (stateListener != null) {
            // A rejected resume is reported as the replay action.
            stateListener.onActionRejected(state, PlayerAction.replay);
        }
    }

    public void stop() {
        if (getState() == PlayState.Started || getState() == PlayState.Paused) {
            doStop();
            setState(PlayState.Stopped);
        } else if (stateListener != null) {
            stateListener.onActionRejected(state, PlayerAction.stop);
        }
    }

    protected abstract void doStop();

    protected abstract void doStart();

    protected abstract void doRelease();
}
