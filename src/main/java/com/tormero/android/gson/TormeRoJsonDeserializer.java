/*
 * Base for deserializers that parse into concrete classes through the Gson passed to the
 * constructor.
 */
package com.tormero.android.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

public abstract class TormeRoJsonDeserializer<T> implements JsonDeserializer<T> {
    private Gson metaGson;

    /**
     * Package-private, so subclasses must live in this package.
     */
    TormeRoJsonDeserializer(Gson gson) {
        this.metaGson = gson;
    }

    public <T> T fromJson(JsonElement json, Class<T> type) throws JsonSyntaxException {
        return metaGson.fromJson(json, type);
    }
}
