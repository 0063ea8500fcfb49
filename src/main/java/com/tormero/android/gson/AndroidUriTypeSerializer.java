/*
 * Converts Android Uri values to and from JSON strings for Gson, logging conversion errors and
 * yielding null instead of throwing.
 */
package com.tormero.android.gson;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Type;

public class AndroidUriTypeSerializer
        implements JsonDeserializer<Uri>, JsonSerializer<Uri> {

    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // An element that cannot be read as a string, or any exception from parsing, is logged
            // and the method returns null, so the Uri field ends up null rather than failing the
            // whole document.
            return Uri.parse(json.getAsString());
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
        return null;
    }

    @Override
    public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            if (src != null) {
                return new JsonPrimitive(src.toString());
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
        return null;
    }
}
