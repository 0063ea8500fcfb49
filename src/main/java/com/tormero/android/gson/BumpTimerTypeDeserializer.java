/*
 * Turns a JSON time value into a BumpTimer, accepting seconds since the epoch or one of two
 * date-string forms. The forms are tried in turn and their failures are swallowed, so unreadable
 * input only yields a logged error and a null result. The parsed moment is paired with the elapsed
 * time that the injected provider reports at parse time.
 */
package com.tormero.android.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.tormero.android.bump.utils.BumpTimer;
import com.tormero.android.providers.SystemElapsedTimeProvider;
import com.tormero.android.utils.DateUtils;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class BumpTimerTypeDeserializer implements JsonDeserializer<BumpTimer> {

    static String oldPattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * One formatter is shared by all instances, and SimpleDateFormat is not thread-safe, hence the
     * lock around parse below.
     */
    static SimpleDateFormat oldSimpleDateFormat = new SimpleDateFormat(oldPattern, Locale.ENGLISH);

    static {
        // Set once before any parse, so strings in the old form are read as UTC.
        oldSimpleDateFormat.setTimeZone(DateUtils.TIME_ZONE_UTC);
    }

    String TAG = "BumpTimerTypeDeserializer";
    private SystemElapsedTimeProvider provider;

    public BumpTimerTypeDeserializer(SystemElapsedTimeProvider provider) {
        this.provider = provider;
    }

    @Override
    public BumpTimer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        BumpTimer timer = null;
        DateTime fixedTime = null;
        try {
            String time = jsonElement.getAsString();

            // Only unsigned digit strings count. For example "90" becomes 90000 ms after the
            // epoch, while "-90" or "" fall through to the string forms.
            if (StringUtils.isNumeric(time)) {
                // if it was a unix time, parse it as unix time.
                long unixInSeconds = Long.parseLong(time);
                fixedTime = DateTime.forInstant(unixInSeconds * 1000, DateUtils.TIME_ZONE_UTC);
            } else {
                // try parsing with the trailing timezone character removed
                try {
                    fixedTime = new DateTime(time.substring(0,time.length() -1));
                } catch (Exception e) { /* Do Nothing*/ }
                // try parsing with the old date format.
                if (fixedTime == null) {
                    try {
                        synchronized (oldSimpleDateFormat) {
                            fixedTime = DateTime.forInstant(oldSimpleDateFormat.parse(time).getTime(), DateUtils.TIME_ZONE_UTC);
                        }
                    } catch (Exception e) { /* Do Nothing*/ }
                }
            }

        } catch (Exception e){
            LogHelper.e(getClass(), e);
        }
        // Null is reached both when every form failed and when reading the element threw. In
        // either case the raw JSON text is logged.
        if (fixedTime == null && jsonElement != null) {
            LogHelper.e(getClass(), new Exception("Can't translate the following "+jsonElement.toString()));
        }
        if (fixedTime != null) {
            timer = new BumpTimer(fixedTime, provider.elapsedTime());
        }
        return timer;
    }
}
