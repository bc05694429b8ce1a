package com.dt.news.tv.mobile;

import com.dt.media.listener.QueueListener;

import org.prilarex.util.notifier.VNotifier;

final class PlayerIndexListener implements QueueListener {
    @Override
    public void onIndexChanged(int index) {
        // The index is stored before the 258 broadcast, so listeners reading getCurNewsIndex see
        // the new value.
        AppState.curNewsIndex = index;
        System.out.println("cur play index" + index);
        VNotifier.getGlobalNotifier().notifyListener(258, index);
    }

    @Override
    public void onLastItem() {
    }

    @Override
    public void onLastItemPlaying() {
        // The last item starting is broadcast as 257, so more news is fetched. The first and last
        // item moves are ignored.
        VNotifier.getGlobalNotifier().notifyListener(257, null);
    }

    @Override
    public void onFirstItem() {
    }
}
