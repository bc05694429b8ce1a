/*
 * Kinds of media source; URL is the only kind defined.
 */
package com.dt.media.model;

public enum SourceType {
    URL
}
