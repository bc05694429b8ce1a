package com.dt.news.tv.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read from text. Like org.json, the getters convert a value of another type where
 * they can (getString of 123 gives "123"); they throw JsonException only when the key is missing
 * or its value can't be converted.
 */
public class JsonObject {

    private final JSONObject object;

    public JsonObject(String text) throws JsonException {
        try {
            this.object = new JSONObject(text);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    JsonObject(JSONObject object) {
        this.object = object;
    }

    public JsonArray getJsonArray(String name) throws JsonException {
        try {
            return new JsonArray(object.getJSONArray(name));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public int getInt(String name) throws JsonException {
        try {
            return object.getInt(name);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public String getString(String name) throws JsonException {
        try {
            return object.getString(name);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public String optString(String name, String fallback) {
        return object.optString(name, fallback);
    }
}
