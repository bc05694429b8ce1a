/*
 * Rebroadcasts each player state change through the global notifier as id 259 with the new state;
 * rejected actions and errors are ignored.
 */
package com.dt.news.tv.mobile;

import com.dt.media.listener.StateListener;
import com.dt.media.model.PlayState;
import com.dt.media.model.PlayerAction;
import com.dt.media.model.PlayerError;

import org.prilarex.util.notifier.VNotifier;

final class PlayerStateListener implements StateListener {
    @Override
    public void onActionRejected(PlayState state, PlayerAction action) {
    }

    @Override
    public void onStateChanged(PlayState state) {
        VNotifier.getGlobalNotifier().notifyListener(259, state);
    }

    @Override
    public void onError(PlayerError error, String message) {
    }
}
