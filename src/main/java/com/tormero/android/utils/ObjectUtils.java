package com.tormero.android.utils;

/**
 * Null-safe comparisons and defaults for objects.
 */
public class ObjectUtils
{
    /**
     * True unless both are null or they are equal.
     */
    public static boolean notEqual(Object object1, Object object2)
    {
        if (object1 == object2) {
            return false;
        }
        if (object1 == null || object2 == null) {
            return true;
        }
        return !object1.equals(object2);
    }

    public static <T> T defaultIfNull(T object, T defaultValue)
    {
        return object != null ? object : defaultValue;
    }
}
