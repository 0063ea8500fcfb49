package com.tormero.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Whole-dollar variant: "$" followed by digits, with no decimal point.
 */
public class CurrencyInputFilterNoDecimals implements InputFilter {
    /**
     * Matches "$", "$0" and "$123", and also leading zeros such as "$012".
     */
    public static Pattern CURRENCY_INPUT_PATTERN = Pattern.compile("\\$(0|[0-9]+[0-9]*)?");

    private static NumberFormat currencyFormat;

    private static final int MAX_DIGITS = 8;

    /**
     * Built once and shared. It uses US format with no grouping, no fraction digits and at most 8
     * integer digits.
     */
    public static NumberFormat getCurrencyFormatInstance(){
        if(currencyFormat == null) {
            Locale locale = Locale.US;
            currencyFormat = DecimalFormat.getCurrencyInstance(locale);
            currencyFormat.setMinimumIntegerDigits(1);
            currencyFormat.setGroupingUsed(false);
            currencyFormat.setMaximumIntegerDigits(MAX_DIGITS);
            currencyFormat.setMaximumFractionDigits(0);
        }
        return currencyFormat;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        StringBuilder sb = new StringBuilder();
        CharSequence keyedChar = null;
        if (source != null) {
            keyedChar = source.subSequence(start, end);
        }

        // When typing at the start, prepend the $ sign if it is missing or being replaced
        if (dstart == 0 || (dstart == 1 && dest.charAt(0) == '$')) {
            if (isDollarBeenReplaced(dest, dstart) ||
                    !startsWithDollar(dest) && !startsWithDollar(source)) {
                keyedChar = "$" + keyedChar;
            }
        }


        if (dest.length() > 0) {
            sb.append(dest.subSequence(0, dstart));
        }

        // This checks the text after the edit, so the field tops out at "$" plus 8 digits (9
        // chars). Deletions still pass because their source is already empty.
        if(dest.length() - (dend - dstart) + (keyedChar == null ? 0 : keyedChar.length())
                > MAX_DIGITS + 1){
            return "";
        }


        if (keyedChar != null) {
            sb.append(keyedChar);
        }

        if (dest.length() > 0) {
            // If the field holds only the $ character and it is being replaced, reject the input.
            if (dest.subSequence(dstart, dend).toString().equals("$") && dest.length() == 1) {
                return "";
            }
            sb.append(dest.subSequence(dend, dest.length()));
        }

        if (!CURRENCY_INPUT_PATTERN.matcher(sb).matches()) {
            // This happens where search filter is $
            if (sb.length() == 1 && sb.charAt(0) == '$') {
                return null;
            }
            return "";
        }

        if (keyedChar != null && keyedChar.equals(source.subSequence(start, end))) {
            return null;
        }
        
        // If user clears the field, we get $ back even though it has just 1 char.
        // This leaves $ in the field, so that we don't have to handle it in the IME action
        if(sb.toString().equals("$")){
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
