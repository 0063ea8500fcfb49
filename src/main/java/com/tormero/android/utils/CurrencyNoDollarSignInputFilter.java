package com.tormero.android.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.ParseException;
import java.util.regex.Pattern;

/**
 * Same rules as CurrencyInputFilter but without the "$" prefix.
 */
public class CurrencyNoDollarSignInputFilter implements InputFilter {
    /**
     * Matches "", "12", "12.", "0.25" and ".5". It does not match "1.234".
     */
    public static Pattern CURRENCY_INPUT_PATTERN = Pattern.compile("^[0-9]*(\\.[0-9]{0,2})?$");

    public static Double parsePriceStringWithCurrencySymbol(String priceValue){
        Number defaultPrice = null;
        try {
            defaultPrice = PriceFormatterUtil.formatForEditNoCurrencySign().parse(priceValue);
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
        StringBuilder sb = new StringBuilder();
        CharSequence keyedChar = null;
        if (source != null) {
            keyedChar = source.subSequence(start, end);
        }

        // When typing at the start, prepend "0" before a leading decimal point

        if (dstart == 0) {
            if (keyedChar != null && keyedChar.length() > 0) {
                if (keyedChar.charAt(0) == '.') {
                      keyedChar = "0" + keyedChar;
                }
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
            sb.append(dest.subSequence(dend, dest.length()));
        }
        if (!CURRENCY_INPUT_PATTERN.matcher(sb).matches()) {
            // In "0.00" the "." is at index 1.
            int decimalPointPosition = dest.length() - 3;
            if (dest.length() > 1) {
                // Existing character is 0 and does not contain any decimal point, allow customer to enter digit on left of 0
                // This does not allow search filter "0" work in characters 0.00, this is to avoid customer typing digits at left of 0.00, such as 3039.00
                if (!"0".equals(source) && dest.charAt(0) == '0'
                        && !dest.toString().contains(".") && TextUtils.isDigitsOnly(keyedChar)) {
                    return null;
                }

                // Edits at the "." of text like "0.00" are accepted as typed.
                if (!"0".equals(source) && !".".equals(source) && dest.charAt(0) == '0' &&
                            decimalPointPosition >= 0 && dest.charAt(decimalPointPosition) == '.') {
                    if (dend == decimalPointPosition) {
                        return null;
                    }
                }
            }
            return "";
        }

        // The length limit is 14 chars without a decimal point and 16 with one.
        int integerPartSize = sb.indexOf(".");
        if (integerPartSize < 0) {
            if (sb.length() > 14) {
                return "";
            }
        } else {
            if (sb.length() > 16) {
                return "";
            }
        }

        // If no "0" was prepended, null keeps the source as typed. Otherwise the changed text is
        // returned.
        if (keyedChar != null && keyedChar.equals(source.subSequence(start, end))) {
            return null;
        }

        return keyedChar;
    }
}
