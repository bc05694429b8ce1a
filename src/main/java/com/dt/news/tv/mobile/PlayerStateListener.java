package com.dt.news.tv.mobile;

import com.dt.media.listener.PlayerStateCallback;
import com.dt.media.model.PlayerError;
import com.dt.media.model.PlayerEvent;
import com.dt.media.model.PlayerState;

import org.prilarex.util.notifier.VNotifier;

final class PlayerStateListener implements PlayerStateCallback {
    @Override
    public void onStateEvent(PlayerState state, PlayerEvent event) {
    }

    @Override
    public void onStateChanged(PlayerState state) {
        // Every state change is broadcast as 259 with the new state. Events and errors are ignored
        // here.
        VNotifier.getGlobalNotifier().notifyListener(259, state);
    }

    @Override
    public void onPlayerError(PlayerError error, String message) {
    }
}
