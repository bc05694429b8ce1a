/*
 * Gives the audio focus manager control of AppState's current player, counting Prepared and
 * Started as playing.
 */
package com.dt.news.tv.mobile;

import com.dt.audio.FocusablePlayer;
import com.dt.media.model.PlayState;

final class PlayerControl implements FocusablePlayer {
    @Override
    public boolean isPlaying() {
        return AppState.player.getState() == PlayState.Prepared || AppState.player.getState() == PlayState.Started;
    }

    @Override
    public void resume() {
        AppState.player.resume();
    }

    @Override
    public void pause() {
        AppState.player.pause();
    }
}
