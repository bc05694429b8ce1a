/*
 * Error kinds passed to StateListener.onError; a data source error is the only one defined.
 */
package com.dt.media.model;

public enum PlayerError {
    DataSource
}
