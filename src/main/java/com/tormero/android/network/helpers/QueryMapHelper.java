package com.tormero.android.network.helpers;

import java.util.Iterator;
import java.util.Map;

/**
 * Retrofit rejects a @QueryMap holding a null key or value, so maps are cleaned in place before a
 * call.
 */
public class QueryMapHelper
{
    /**
     * Removes every entry whose key or value is null.
     */
    public static void sanitizeQueryMap(Map<String, String> queryMap)
    {
        if (queryMap == null) {
            return;
        }
        Iterator<Map.Entry<String, String>> iterator = queryMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes entries with a null key and gives null values the replacement value.
     */
    public static void sanitizeQueryMap(Map<String, String> queryMap, String nullValueReplacement)
    {
        if (queryMap == null) {
            return;
        }
        queryMap.remove(null);
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue(nullValueReplacement);
            }
        }
    }
}
