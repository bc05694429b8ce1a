/*
 * Toggle, next and previous actions for stepping through a play queue.
 */
package com.dt.control;

//播放控制接口
public interface PlaybackControls {
    void togglePlayback();
    void playNext();
    void playPrevious();
}
