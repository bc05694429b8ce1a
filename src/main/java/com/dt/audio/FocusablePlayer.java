/*
 * Play-state operations the focus handler needs to pause and resume a player.
 */
package com.dt.audio;

//播放器可以接收焦点的接口
public interface FocusablePlayer {
    boolean isPlaying();
    void resume();
    void pause();
}
