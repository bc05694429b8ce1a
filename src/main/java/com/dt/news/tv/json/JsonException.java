package com.dt.news.tv.json;

/**
 * Thrown to indicate a problem with the JSON API.
 */
public class JsonException extends Exception {

    /**
     * This is a checked exception, so every parse method must declare or handle it.
     */
    public JsonException(String s) {
        super(s);
    }
}
