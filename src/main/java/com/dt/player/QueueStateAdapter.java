package com.dt.player;

import com.dt.media.model.PlayState;
import com.dt.media.model.PlayerAction;
import com.dt.media.model.PlayerError;
import com.dt.media.listener.StateListener;

/**
 * Passes the wrapped player's state events to the queue's own listener, and records each state
 * change as the queue's own state. That listener is read at event time, so one set later still
 * receives them.
 */
class QueueStateAdapter implements StateListener {

    final QueuePlayer queue;

    QueueStateAdapter(QueuePlayer queue) {
        this.queue = queue;
    }

    @Override
    public void onError(PlayerError error, String information) {
        if (queue.stateListener != null) {
            queue.stateListener.onError(error, information);
        }
    }

    @Override
    public void onStateChanged(PlayState playState) {
        // setState also tells the queue's listener.
        queue.setState(playState);
    }

    @Override
    public void onActionRejected(PlayState state, PlayerAction action) {
        if (queue.stateListener != null) {
            queue.stateListener.onActionRejected(state, action);
        }
    }
}
