package com.tormero.android.utils;

import java.util.Iterator;

/**
 * Null-safe checks on strings. A null argument counts as empty (and as blank); none of these throw.
 */
public class StringUtils
{
    public static boolean isEmpty(CharSequence cs)
    {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs)
    {
        return !isEmpty(cs);
    }

    /**
     * True for null, empty, or whitespace only.
     */
    public static boolean isBlank(CharSequence cs)
    {
        if (cs == null) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs)
    {
        return !isBlank(cs);
    }

    /**
     * Two nulls are equal; null never equals a non-null value.
     */
    public static boolean equals(CharSequence lhs, CharSequence rhs)
    {
        if (lhs == rhs) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        return lhs.toString().contentEquals(rhs);
    }

    public static boolean equalsIgnoreCase(CharSequence lhs, CharSequence rhs)
    {
        if (lhs == rhs) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        return lhs.toString().equalsIgnoreCase(rhs.toString());
    }

    /**
     * True when the text is non-empty and holds only Unicode digits (no sign, no decimal point).
     */
    public static boolean isNumeric(CharSequence cs)
    {
        if (isEmpty(cs)) {
            return false;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the elements with the separator between them; a null element adds nothing, a null
     * iterable gives null.
     */
    public static String join(Iterable<?> iterable, String separator)
    {
        if (iterable == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (element != null) {
                builder.append(element);
            }
            if (iterator.hasNext() && separator != null) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
}
