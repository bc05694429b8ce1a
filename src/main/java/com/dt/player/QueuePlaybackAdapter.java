/*
 * Receives playback events from the player a queue wraps and passes them to the queue's own
 * playback listener, which is read at event time. Completion first tries to advance the queue and
 * is passed on only when there is no next item.
 */
package com.dt.player;

import com.dt.media.listener.PlaybackListener;

class QueuePlaybackAdapter implements PlaybackListener {

    final QueuePlayer queue;

    QueuePlaybackAdapter(QueuePlayer queue) {
        this.queue = queue;
    }

    @Override
    public void onPrepared(BasePlayer player) {
        if (queue.playbackListener != null) {
            queue.playbackListener.onPrepared(player);
        }
    }

    @Override
    public void onBufferingUpdate(BasePlayer player, int percent) {
        if (queue.playbackListener != null) {
            queue.playbackListener.onBufferingUpdate(player, percent);
        }
    }

    @Override
    public boolean onError(BasePlayer player, int what, int extra) {
        // With no listener, errors and info are reported as not handled.
        return queue.playbackListener != null && queue.playbackListener.onError(player, what, extra);
    }

    @Override
    public void onCompletion(BasePlayer player) {
        // moveNext starts the next item itself, so the listener hears nothing between items.
        if (!queue.moveNext()) {
            if (queue.playbackListener != null) {
                queue.playbackListener.onCompletion(player);
            }
        }
    }

    @Override
    public boolean onInfo(BasePlayer player, int what, int extra) {
        return queue.playbackListener != null && queue.playbackListener.onInfo(player, what, extra);
    }
}
