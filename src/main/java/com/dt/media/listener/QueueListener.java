package com.dt.media.listener;

//播放队列事件监听
public interface QueueListener {
    void onIndexChanged(int index);

    /**
     * The last item of the queue has started.
     */
    void onLastItemPlaying();

    /**
     * A move back was asked for at the first item.
     */
    void onFirstItem();

    /**
     * A move on was asked for at the last item.
     */
    void onLastItem();
}
