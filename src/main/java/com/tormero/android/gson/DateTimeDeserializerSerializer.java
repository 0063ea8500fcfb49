package com.tormero.android.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;
import org.apache.commons.lang3.StringUtils;

/**
 * Reads a DateTime from unix seconds, from a date string with one trailing zone character, or
 * from "yyyy-MM-dd HH:mm:ss" (all UTC), as BumpTimerTypeDeserializer does. Writes the date string
 * with a trailing "Z", which reads back to the same value.
 */
public class DateTimeDeserializerSerializer implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final String OLD_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String time = json.getAsString();
        if (StringUtils.isNumeric(time)) {
            return DateTime.forInstant(Long.parseLong(time) * 1000, UTC);
        }
        try {
            DateTime dateTime = new DateTime(time.substring(0, time.length() - 1));
            // date4j parses lazily: this throws now for text it cannot read
            dateTime.getYear();
            return dateTime;
        } catch (Exception e) { /* try the old format */ }
        try {
            SimpleDateFormat format = new SimpleDateFormat(OLD_PATTERN, Locale.ENGLISH);
            format.setTimeZone(UTC);
            return DateTime.forInstant(format.parse(time).getTime(), UTC);
        } catch (Exception e) {
            LogHelper.e(getClass(), new Exception("Can't translate the following " + json));
        }
        return null;
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString() + "Z");
    }
}
