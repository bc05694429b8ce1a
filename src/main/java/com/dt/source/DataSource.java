/*
 * Describes a playable item by its source type and URL.
 */
package com.dt.source;

import com.dt.media.model.SourceType;

public interface DataSource {
    SourceType getType();

    String getUrl();
}
