/*
 * The states a player can be in, from Idle through Completed.
 */
package com.dt.media.model;

public enum PlayState {
    Idle,
    Prepared,
    Started,
    Paused,
    Stopped,
    Completed
}
