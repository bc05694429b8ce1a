package com.dt.news.tv.mobile;

import com.dt.media.listener.QueueCallback;

import org.prilarex.util.notifier.VNotifier;

final class PlayerIndexListener implements QueueCallback {
    @Override
    public void onIndexChanged(int index) {
        // The index is stored before the 258 broadcast, so listeners reading getCurNewsIndex see
        // the new value.
        AppState.curNewsIndex = index;
        System.out.println("cur play index" + index);
        VNotifier.getGlobalNotifier().notifyListener(258, index);
    }

    @Override
    public void onPlayStop() {
    }

    @Override
    public void onPlayEnd() {
        // The end of the queue is broadcast as 257. Stop and start are ignored.
        VNotifier.getGlobalNotifier().notifyListener(257, null);
    }

    @Override
    public void onPlayStart() {
    }
}
