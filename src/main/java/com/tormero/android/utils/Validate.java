package com.tormero.android.utils;

/**
 * Argument checks that fail fast.
 */
public class Validate
{
    public static <T> T notNull(T object)
    {
        return notNull(object, "The validated object is null");
    }

    /**
     * @throws NullPointerException with the message when the object is null
     */
    public static <T> T notNull(T object, String message)
    {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
