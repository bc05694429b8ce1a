package com.dt.news.tv.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array read from text; getJsonObject throws JsonException when the element is no object.
 */
public class JsonArray {

    private final JSONArray array;

    public JsonArray(String text) throws JsonException {
        try {
            this.array = new JSONArray(text);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    JsonArray(JSONArray array) {
        this.array = array;
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        try {
            return new JsonObject(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public int length() {
        return array.length();
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
