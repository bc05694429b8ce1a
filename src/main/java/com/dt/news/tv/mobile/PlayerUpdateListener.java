/*
 * On any notification it receives, it points the player at the current album's news list.
 */
package com.dt.news.tv.mobile;

import org.prilarex.util.notifier.IVNotifierListener;

final class PlayerUpdateListener implements IVNotifierListener {

    @Override
    public void onNotify(int id, Object param) {
        AppState.player.setPlaylist(AppState.getCurNewsList());
    }
}
