/*
 * Playback listener that ignores every callback; onError and onInfo both return false.
 */
package com.dt.news.tv.mobile;

import com.dt.media.listener.PlaybackListener;
import com.dt.player.BasePlayer;

final class PlayerEventAdapter implements PlaybackListener {
    @Override
    public void onBufferingUpdate(BasePlayer player, int value) {
    }

    @Override
    public void onPrepared(BasePlayer player) {
    }

    @Override
    public boolean onError(BasePlayer player, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(BasePlayer player) {
    }

    @Override
    public boolean onInfo(BasePlayer player, int what, int extra) {
        return false;
    }
}
