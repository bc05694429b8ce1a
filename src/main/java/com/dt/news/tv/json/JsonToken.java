package com.dt.news.tv.json;

/**
 * Lexical scoping elements within a JSON.
 */
enum JsonToken {
    /**
     * Package-private, so only classes in the json package can use these states.
     */
    EMPTY_ARRAY,
    NONEMPTY_ARRAY,
    EMPTY_OBJECT,
    DANGLING_KEY,
    NONEMPTY_OBJECT,
    NULL
}
