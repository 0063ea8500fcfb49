package com.tormero.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.ParseException;
import java.util.regex.Pattern;

/**
 * Keeps the field in the form "$digits[.dd]". Returning null accepts the source as typed, ""
 * rejects it, and any other value replaces it.
 */
public class CurrencyInputFilter implements InputFilter {
    /**
     * Matches "$", "$12", "$12." and "$12.34". It does not match "12" or "$1.234".
     */
    public static Pattern CURRENCY_INPUT_PATTERN = Pattern.compile("^\\$[0-9]*(\\.[0-9]{0,2})?$");

    /**
     * Returns null when the text cannot be parsed.
     */
    public static Double parsePriceStringWithCurrencySymbol(String priceValue){
        Number defaultPrice = null;
        try {
            defaultPrice = PriceFormatterUtil.formatForEdit().parse(priceValue);
        } catch (ParseException e) {
            defaultPrice = null;
        }
        return defaultPrice == null ? null : defaultPrice.doubleValue();
    }
    
    public static Double parseFormattedPriceString(String priceValue){
        try {
            //No exception, go the happy path
            return Double.parseDouble(priceValue);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // sb holds the whole text as it would read after this edit, and that text is what gets
        // validated.
        StringBuilder sb = new StringBuilder();
        CharSequence keyedChar = null;
        if (source != null) {
            keyedChar = source.subSequence(start, end);
        }

        // When typing at the start, prepend "0" before a leading decimal point and
        // prepend the $ sign if it is missing or being replaced
        if (dstart == 0 || (dstart == 1 && dest.charAt(0) == '$')) {
            if (keyedChar != null && keyedChar.length() > 0) {
                if (keyedChar.charAt(0) == '.') {
                    // A leading "." becomes "0.", so typing ".5" first gives "$0.5".
                    keyedChar = "0" + keyedChar;
                }
            }
            // && binds before ||, so "$" is added when the leading "$" is being replaced, or when
            // neither dest nor source starts with one.
            if (isDollarBeenReplaced(dest, dstart) ||
                    !startsWithDollar(dest) && !startsWithDollar(source)) {
                keyedChar = "$" + keyedChar;
            }
        }

        // if source equals to "," return empty "" therefore the input char won't show anything
        if (source.equals(",")) {
            return "";
        }
        if (dest.length() > 0) {
            sb.append(dest.subSequence(0, dstart));
        }
        if (keyedChar != null) {
            sb.append(keyedChar);
        }
        if (dest.length() > 0) {
            // If cursor is in $ character, we don't allow input anything, even digits. Still defaults $
            if (dest.subSequence(dstart, dend).toString().equals("$")) {
                return "$";
            }
            sb.append(dest.subSequence(dend, dest.length()));
        }
        if (!CURRENCY_INPUT_PATTERN.matcher(sb).matches()) {
            // This is where "." sits when two decimals are present: in "$0.00" it is index 2.
            int decimalPointPosition = dest.length() - 3;
            if (dest.length() > 1) {
                // Does not allow input a second $ char and allow deleting $ char itself.
                if (dest.charAt(0) == '$' && dstart == 0) {
                    return "";
                }

                // Existing character is 0 and does not contain any decimal point, reject text that does not fit the currency pattern
                // This does not allow search filter "0" work in characters 0.00, this is to avoid customer typing digits at left of 0.00, such as 3039.00
                if (!"0".equals(source) && dest.charAt(1) == '0'
                        && !dest.toString().contains(".") && dest.charAt(0) == '$') {
                    return "";
                }
                if (!"0".equals(source) && !".".equals(source) && dest.charAt(0) == '$' && dest.charAt(1) == '0' && dest.charAt(decimalPointPosition) == '.') {
                    if (dend == decimalPointPosition) {
                        return null;
                    }
                }
            }
            // This happens where search filter is $  -- isDollarBeenReplaced and keyedChar starts with $
            if (sb.length() == 1 && sb.charAt(0) == '$') {
                return null;
            }
            return "";
        }

        // The length limit is 13 chars without a decimal point ("$" plus 12 digits) and 17 with
        // one ("$" plus 13 digits plus ".dd").
        int integerPartSize = sb.indexOf(".");
        if (integerPartSize < 0) {
            if (sb.length() > 13) {
                return "";
            }
        } else {
            if (sb.length() > 17) {
                return "";
            }
        }

        // If nothing was prepended, null keeps the source as typed, spans included. Otherwise the
        // changed text is returned.
        if (keyedChar != null && keyedChar.equals(source.subSequence(start, end))) {
            return null;
        }

        return keyedChar;
    }

    private boolean isDollarBeenReplaced(CharSequence dest, int dstart) {
        return dstart == 0 && startsWithDollar(dest);
    }

    private boolean startsWithDollar(CharSequence str) {
        return str != null && str.length() > 0 && str.charAt(0) == '$';
    }
}
