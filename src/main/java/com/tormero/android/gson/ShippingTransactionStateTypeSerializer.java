/*
 * Maps ShippingTransactionState to and from a JSON string. Reading passes the raw string to the
 * ShippingTransactionState constructor, and writing emits the name of its transaction state enum.
 */
package com.tormero.android.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.tormero.android.dto.ShippingTransactionState;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Type;

public class ShippingTransactionStateTypeSerializer
        implements JsonDeserializer<ShippingTransactionState>, JsonSerializer<ShippingTransactionState> {

    public ShippingTransactionState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // Any exception, from a non-string element or from the constructor, is logged and null
            // is returned.
            return new ShippingTransactionState(json.getAsString());
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
        return null;
    }

    @Override
    public JsonElement serialize(ShippingTransactionState src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            if (src != null) {
                // A null transaction state makes name throw; the catch logs it and the method
                // returns null, as it does for a null src.
                return new JsonPrimitive(src.getTransactionState().name());
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
        return null;
    }
}
