/*
 * Reads a TormeRoBoolean from either a number or a text value, returning an object even when the
 * input cannot be read.
 */
package com.tormero.android.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tormero.android.dto.TormeRoBoolean;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Type;

public class TormeRoBooleanTypeDeserializer
        implements JsonDeserializer<TormeRoBoolean> {

    public TormeRoBoolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        TormeRoBoolean object = new TormeRoBoolean();
        try {
            String val = json.getAsString();
            // Numeric strings count as true only when equal to 1, so 0 or 2 leave value untouched.
            // Other text goes to Boolean.parseBoolean, where TRUE gives true and yes gives false.
            if (StringUtils.isNumeric(val)) {
                if (Integer.parseInt(val) == 1) {
                    object.value = true;
                }
            } else {
                object.value = Boolean.parseBoolean(val);
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
        return object;
    }

}
