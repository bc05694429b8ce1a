/*
 * Actions that StateListener.onActionRejected names when the player's state does not allow them.
 */
package com.dt.media.model;

//播放器被拒绝的操作
public enum PlayerAction {
    play,
    pause,
    replay,
    stop,
    next,
    prev
}
