package com.tormero.android.utils.math;

import android.telephony.PhoneNumberUtils;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks and conversions of numbers held as text. Null or empty text is never a number.
 */
public class NumberUtils
{
    // optional sign, digits with an optional fraction (or a bare fraction), optional exponent
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");

    /**
     * True when the text is a decimal number, e.g. "12", "-3", "12.50" or "1e3".
     */
    public static boolean isNumber(String str)
    {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * True when the text is non-empty and holds only digits.
     */
    public static boolean isDigits(String str)
    {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the text is all digits and every digit is 0.
     */
    public static boolean isAllZeros(String str)
    {
        if (!isDigits(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * Null gives null; other text must be a number.
     */
    public static BigDecimal createBigDecimal(String str)
    {
        if (str == null) {
            return null;
        }
        return new BigDecimal(str.trim());
    }

    /**
     * Formats a national phone number the US way, e.g. "4155550123" gives "(415) 555-0123".
     */
    public static String convertPhoneNumber(String number)
    {
        String formatted = PhoneNumberUtils.formatNumber(number, Locale.US.getCountry());
        return formatted != null ? formatted : number;
    }
}
