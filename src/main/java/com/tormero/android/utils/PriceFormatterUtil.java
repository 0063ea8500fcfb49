/*
 * Formats prices and percentages as strings with a leading dollar sign and trailing zero cents
 * trimmed, using shared static DecimalFormat patterns. The String overloads format only input that
 * StringUtils and NumberUtils accept as a number and return anything else unchanged. Micro-unit
 * prices are divided down to whole units before formatting.
 */
package com.tormero.android.utils;

import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

public class PriceFormatterUtil
{
    /**
     * In these patterns '$' is a literal prefix and "0.00" forces two decimals; the display
     * patterns group digits in threes with commas, while the edit pattern has no grouping.
     */
    public static final DecimalFormat FORMAT_FOR_EDIT = new DecimalFormat("$############0.00");
    public static final DecimalFormat FORMAT_FOR_DISPLAY = new DecimalFormat("$#,###,###,###,##0.00");
    public static final DecimalFormat FORMAT_FOR_DISPLAY_WITHOUT_CURRENCY_SIGN =
            new DecimalFormat("#,###,###,###,##0.00");
    public static final DecimalFormat FORMAT_FOR_SINGLE_DECIMAL_MAX = new DecimalFormat("############0.0");
    /**
     * Micro units per whole currency unit; 2,500,000 micros is 2.50.
     */
    public static int MICRONS_PER_DOLLAR = 1000000;

    public static String priceForDisplay(String item)
    {
        if (StringUtils.isNotEmpty(item) && NumberUtils.isNumber(item))
        {
            return priceForDisplay(Double.parseDouble(item));
        }

        // Non-numeric text such as "Free" is returned unchanged.
        return item;
    }

    public static String priceForDisplayWithoutCurrencySymbol(String item)
    {
        String displayPrice = priceForDisplay(item);

        return displayPrice.replace("$", "");
    }

    public static String priceForDisplay(double item)
    {
        // Only a trailing ".00" is removed: 1234.0 gives "$1,234", while 1234.5 keeps "$1,234.50".
        return formatForDisplay().format(item).replaceAll("\\.00$", "");
    }

    public static String priceForDisplayWithoutCurrencySign(double item)
    {
        return FORMAT_FOR_DISPLAY_WITHOUT_CURRENCY_SIGN.format(item).replaceAll("\\.00$", "");
    }

    public static String priceForDisplayWithCents(double item)
    {
        return formatForDisplay().format(item);
    }

    public static String priceForEdit(double item)
    {

        // Without grouping, 1500.0 formats as "$1500.00" and becomes "$1500"; 1500.25 is left as
        // is.
        return formatForEdit().format(item).replace(".00", "");
    }

    public static String priceForEditWithoutCurrencySign(double item)
    {
        return FORMAT_FOR_EDIT.format(item).replace(".00", "").replace("$", "");
    }

    public static String singleDecimalMax(double item)
    {
        String number = FORMAT_FOR_SINGLE_DECIMAL_MAX.format(item);

        // Allows one decimal at most: 3.0 formats as "3.0" and becomes "3", while 3.5 stays "3.5".
        return number.replace(".0", "");
    }

    public static String singleDecimalWithPercent(String item)
    {
        if (StringUtils.isNotEmpty(item) && NumberUtils.isNumber(item))
        {
            item = singleDecimalMax(Double.parseDouble(item));

            return item + "%";
        }

        // Non-numeric input still gets the suffix, so "abc" becomes "abc%".
        return item + "%";
    }

    public static NumberFormat formatForEdit()
    {
        return FORMAT_FOR_EDIT;
    }

    public static NumberFormat formatForEditNoCurrencySign()
    {
        // Returns the grouped format, so its output includes thousands separators.
        return FORMAT_FOR_DISPLAY_WITHOUT_CURRENCY_SIGN;
    }

    public static NumberFormat formatForDisplay()
    {
        return FORMAT_FOR_DISPLAY;
    }

    public static String getFormattedPriceFromMicroUnitPrice(String currencyCode, long microUnitPrice)
    {
        String currencySymbol = "";

        try
        {
            // The symbol comes from java.util.Currency for the default locale; an empty or unknown
            // code leaves it empty.
            if (StringUtils.isNotEmpty(currencyCode))
                currencySymbol = Currency.getInstance(currencyCode).getSymbol();
        } catch (IllegalArgumentException  e)
        {
            LogHelper.eReportNonFatal(DeveloperUtil.class, e);
        }

        // Example: 1,990,000 micros with "USD" gives 1.99, printed as the symbol followed by
        // "1.99"; cents are never trimmed here.
        Double microPrice = ((double)microUnitPrice / (double)MICRONS_PER_DOLLAR);
        return currencySymbol + FORMAT_FOR_DISPLAY_WITHOUT_CURRENCY_SIGN.format(microPrice);
    }
}
