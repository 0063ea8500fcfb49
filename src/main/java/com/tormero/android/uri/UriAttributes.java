/*
 * Holds loosely typed values under string keys in a HashMap. Key lists the key names, marked for
 * StringDef lint checks.
 */
package com.tormero.android.uri;

import androidx.annotation.StringDef;

import java.util.HashMap;
import java.util.Map;

public class UriAttributes {
    @StringDef({Key.PAYMENT_ID_KEY, Key.AMOUNT_PAID, Key.SEARCH_LAST_USER_SELECTED_LID})
    public @interface Key {
        String PAYMENT_ID_KEY = "payment_id";
        String AMOUNT_PAID = "amount";
        public static final String SEARCH_LAST_USER_SELECTED_LID = "SearchLastUserSelectedLid";

    }

    Map<String, Object> attributeMap;
    public UriAttributes() {
        attributeMap = new HashMap<>();
    }

    /**
     * Adding an existing key replaces its value.
     */
    public void add(String key, Object value) {
        attributeMap.put(key, value);
    }

    public Object get(String key) {
        return attributeMap.get(key);
    }


    /**
     * get returns null both for a missing key and for a key stored with null; contains tells the
     * two apart.
     */
    public boolean contains(String key) {
        return attributeMap.containsKey(key);
    }
}
