package com.tormero.billing.utils;

public class StringUtils {
    /**
     * True for null, "" and strings of only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
