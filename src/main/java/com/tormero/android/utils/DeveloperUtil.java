/*
 * Static helpers for density conversion, soft assertions, and display strings for colors, prices
 * and mileage. Assertions never throw: a false condition becomes a non-fatal AssertionError passed
 * to LogHelper, and the caller continues.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.dalrevo.android.utils.LogHelper;

import java.util.Currency;

/**
 * A simple util class that provides a centralized place to keep Developer-specific helper methods.
 */

public class DeveloperUtil {
    private static final String TAG = "DeveloperUtil";

    /**
     * Adding 0.5 before the int cast rounds to the nearest value for positive input: 10 dp at
     * density 2.625 is 26.25, then 26.75, which gives 26 px.
     */
    public static int dpToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }

    public static float convertPxToDp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Divides by the density ratio against the 160 dpi baseline: at 480 dpi the ratio is 3, so
        // 30 px gives 10 dp.
        return px / (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static void Assert(boolean condition, String errorMsg) {
        if (!condition) {
            LogHelper.eReportNonFatal(DeveloperUtil.class, new AssertionError(errorMsg));
        }
    }

    public static void Assert(boolean condition) {
        Assert(condition, "Assertion failed");
    }

    public static void AssertOnMainThread() {
        // Compares the current thread by identity with the main looper's thread.
        Assert(Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    public static void AssertNotOnMainThread() {
        Assert(Looper.getMainLooper().getThread() != Thread.currentThread());
    }

    /**
     * Only reports the throwable as non-fatal; nothing is rethrown here.
     */
    public static void throwForDebugBuilds(Throwable e) {
        LogHelper.eReportNonFatal(DeveloperUtil.class, e);
    }

    /**
     * Get color hex code from color IDs
     * @param context No memory leaks here! Use the ApplicationContext()
     * @param colorID The color Resource ID
     */
    public static String getColorHexCode(Context context, int colorID) {
        // Masking off the alpha leaves the RGB part, padded to 6 digits.
        // Example: ff112233 becomes 112233.
        String colorHex = String.format("%06x", ContextCompat.getColor(context, colorID) & 0xFFFFFF);
        return "#"+colorHex;
    }

    /**
     * Lengths used by getFormatedMileage: three digits per group, and seven as the length at which
     * a second comma starts.
     */
    private static final int THOUSAND_POSITION = 3;
    private static final int MILLION_POSITON = 7;

    /**
     * A null or empty code leaves the symbol empty. An unknown code is reported and the symbol
     * stays empty, so the price still prints. The symbol depends on the device locale.
     */
    public static String getFormattedPrice(String currencyCode, Double price, Context context) {
        String currencySymbol = "";
        if (StringUtils.isNotEmpty(currencyCode)) {
            try {
                Currency currency = Currency.getInstance(currencyCode);
                currencySymbol = currency.getSymbol();
            } catch (IllegalArgumentException e) {
                LogHelper.eReportNonFatal(DeveloperUtil.class, e);
            }
        }

        return context.getString(R.string.currency_format_2_decimal, currencySymbol, price);
    }

    public static String getFormatedMileage(String mileage){
        if (StringUtils.isEmpty(mileage)) {
            return "";
        }

        StringBuilder sb = new StringBuilder(mileage);
        // Four to six characters get one comma before the last three, so 12345 becomes 12,345.
        // Seven or more get the first comma, which makes the text one longer, then a second at
        // length minus seven: 1234567 becomes 1234,567 and then 1,234,567. Three or fewer
        // characters come back unchanged.
        if (sb.length() > THOUSAND_POSITION && sb.length() < MILLION_POSITON) {
            sb.insert(sb.length() - THOUSAND_POSITION, ',');
        } else if (sb.length() >= MILLION_POSITON) {
            sb.insert(sb.length() - THOUSAND_POSITION, ',');
            sb.insert(sb.length() - MILLION_POSITON, ',');
        }

        return sb.toString();
    }
}
