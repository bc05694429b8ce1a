package com.dt.media.listener;

import com.dt.media.model.PlayState;
import com.dt.media.model.PlayerAction;
import com.dt.media.model.PlayerError;

//播放状态监听
public interface StateListener {
    void onStateChanged(PlayState state);

    void onError(PlayerError error, String information);

    /**
     * An action that the player's state does not allow; state is the state it was in.
     */
    void onActionRejected(PlayState state, PlayerAction action);
}
