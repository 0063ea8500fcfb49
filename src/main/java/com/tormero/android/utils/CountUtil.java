/*
 * Turns integer counts into short display strings, using string and plural resources supplied by a
 * ResourceProvider. getViewCountString feeds the view-count resource set into genericCountString,
 * while getReadableCountString uses number-only resources. Both bucket the count into units,
 * thousands, millions or billions and hand the last three buckets to genericFloatVDecimal, which
 * shows one truncated decimal place.
 */
package com.tormero.android.utils;

import com.tormero.R;

public final class CountUtil {

    private ResourceProvider resourceProvider;

    public CountUtil(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public String getViewCountString(int count) {
        return genericCountString(
                count,
                2000000000,
                R.string.view_count_two_billion_plus,
                R.plurals.view_count_decimal,
                R.string.view_count_thousands_decimal,
                R.string.view_count_thousands_float,
                R.string.view_count_millions_decimal,
                R.string.view_count_millions_float,
                R.string.view_count_billions_decimal,
                R.string.view_count_billions_float);

    }

    private String genericCountString(int count, int tooManyNum, int tooManyViews, int
            lessThanOneThousand, int thousandsDecimal, int thousandsFloat, int millionsDecimal, int millionsFloat, int
            billionsDecimal, int billionsFloat) {
        if (count > 0) {
            if (count > tooManyNum) {
                return resourceProvider.getString(tooManyViews);
            } else if (count < 1000) {
                // String.format inserts the count into the plural form chosen for that count,
                // using the default locale.
                return String.format(resourceProvider.getQuantityString(lessThanOneThousand, count), count);
            } else if (count < 1000000) {
                return genericFloatVDecimal(count, thousandsDecimal, thousandsFloat);
            } else if (count < 1000000000) {
                // Callers pre-divide so that genericFloatVDecimal always receives thousands of the
                // unit. For example, 2,345,678 becomes 2,345 and is shown as 2.3 with the millions
                // resource.
                return genericFloatVDecimal(count / 1000, millionsDecimal, millionsFloat);
            } else if (count < Integer.MAX_VALUE) {
                return genericFloatVDecimal(count / 1000000, billionsDecimal, billionsFloat);
            }
        } else if (count == 0) {
            return String.format(resourceProvider.getQuantityString(lessThanOneThousand, count), count);
        }
        // With the 2,000,000,000 limit passed by getViewCountString, only negative counts reach
        // this empty string.
        return "";
    }

    /**
     * NOTE: this returns the readable version of string count, shortened to thousands, millions
     * or billions for large counts.
     *
     * @param count
     * @return readable string representing the count
     */
    public String getReadableCountString(int count) {
        if (count > 0) {
            if (count > 2000000000) {
                return resourceProvider.getString(R.string.view_count_number_two_billion_plus);
            } else if (count < 1000) {
                // Below 1000 the raw digits are returned without any resource.
                return String.valueOf(count);
            } else if (count < 1000000) {
                return genericFloatVDecimal(count, R.string.view_count_number_thousands_decimal,
                        R.string.view_count_number_thousands_float);
            } else if (count < 1000000000) {
                return genericFloatVDecimal(count / 1000,
                        R.string.view_count_number_millions_decimal,
                        R.string.view_count_number_millions_float);
            } else if (count < Integer.MAX_VALUE) {
                return genericFloatVDecimal(count / 1000000,
                        R.string.view_count_number_billions_decimal,
                        R.string.view_count_number_billions_float);
            }
        }
        // Zero and negative counts both return the literal "0".
        return "0";
    }

    private String genericFloatVDecimal(int count, int decimalString, int floatString) {
        // This method takes in very specific number types, use another method if at a different
        // scale.
        int adjustedCount = count / 100;
        // adjustedCount is the value in tenths of the unit, truncated rather than rounded. 1,234
        // gives 12, shown as 1.2 via floatString; 5,000 gives 50, shown as 5 via decimalString.
        if (adjustedCount < 1000) {
            if (adjustedCount % 10 == 0) {
                return String.format(resourceProvider.getString(decimalString), adjustedCount / 10);
            } else {
                return String.format(resourceProvider.getString(floatString), ((float) adjustedCount / 10));
            }
        } else {
            // From 100 units upward the tenth is dropped: 999,999 gives 9,999 tenths and prints
            // 999.
            return String.format(resourceProvider.getString(decimalString), adjustedCount / 10);
        }
    }
}
