/*
 * Callbacks a player makes as it prepares, buffers, fails, completes or reports info; onError and
 * onInfo return a boolean.
 */
package com.dt.media.listener;

import com.dt.player.BasePlayer;

//播放变化监听
public interface PlaybackListener {
    void onPrepared(BasePlayer player);

    void onBufferingUpdate(BasePlayer player, int percent);

    boolean onError(BasePlayer player, int what, int extra);

    void onCompletion(BasePlayer player);

    boolean onInfo(BasePlayer player, int what, int extra);
}
