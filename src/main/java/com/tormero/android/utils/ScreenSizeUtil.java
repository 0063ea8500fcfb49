/*
 * Maps a device's density, and for maps also its smallest width, to fixed string tokens: a
 * "widthxheight" size for map images and an "android-Nx" scale label. Checks run from the highest
 * threshold down, so the first match wins. The @StringDef annotations limit which strings lint
 * accepts where they are applied and do not exist at runtime.
 */
package com.tormero.android.utils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ScreenSizeUtil
{
    private ScreenSizeUtil() {}

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({MapSize.MAP_SIZE_DEFAULT, MapSize.MAP_SIZE_HDPI, MapSize.MAP_SIZE_XHDPI,
            MapSize.MAP_SIZE_XXXHDPI, MapSize.MAP_SIZE_SW600DP})
    public @interface MapSize
    {
        String MAP_SIZE_DEFAULT = "500x200";
        String MAP_SIZE_HDPI = "280x128";
        String MAP_SIZE_XHDPI = "500x200";
        String MAP_SIZE_XXXHDPI = "600x200";
        String MAP_SIZE_SW600DP = "700x120";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ScreenSize.SCREEN_SIZE_DEFAULT, ScreenSize.SCREEN_SIZE_1_5X, ScreenSize.SCREEN_SIZE_2X,
            ScreenSize.SCREEN_SIZE_3X, ScreenSize.SCREEN_SIZE_4X})
    public @interface ScreenSize
    {
        String SCREEN_SIZE_DEFAULT = "android";
        String SCREEN_SIZE_1_5X = "android-1.5x";
        String SCREEN_SIZE_2X = "android-2x";
        String SCREEN_SIZE_3X = "android-3x";
        String SCREEN_SIZE_4X = "android-4x";
    }

    /**
     * Thresholds in dpi, compared with >=; each marks the bottom of a density bucket.
     */
    private static final int XXXHDPI_MIN = 560;
    private static final int XXHDPI_MIN = 340;
    private static final int XHDPI_MIN = 260;
    private static final int HDPI_MIN = 200;

    public static String getMapSize(int smallestWidthDp, int densityDpi)
    {
        // Smallest widths from 600 to 719dp take this size whatever their density; 720dp and above
        // fall through to the density checks.
        if (smallestWidthDp < 720 && smallestWidthDp >= 600)
        {
            return MapSize.MAP_SIZE_SW600DP;
        }
        else if (densityDpi >= XXXHDPI_MIN)
        {
            return MapSize.MAP_SIZE_XXXHDPI;
        }
        else if (densityDpi >= XHDPI_MIN)
        {
            // There is no XXHDPI step in this method, so densities from 260 to 559 all get the
            // XHDPI size.
            return MapSize.MAP_SIZE_XHDPI;
        }
        else if (densityDpi >= HDPI_MIN)
        {
            return MapSize.MAP_SIZE_HDPI;
        }
        else
        {
            // Used below 200dpi; it is the same string as the XHDPI size.
            return MapSize.MAP_SIZE_DEFAULT;
        }
    }

    /**
     * Example: 420dpi is at least 340 but below 560, giving "android-3x"; 160dpi gives "android".
     */
    public static String getScreenSize(int densityDpi)
    {
        if (densityDpi >= XXXHDPI_MIN)
        {
            return ScreenSize.SCREEN_SIZE_4X;
        }
        else if (densityDpi >= XXHDPI_MIN)
        {
            return ScreenSize.SCREEN_SIZE_3X;
        }
        else if (densityDpi >= XHDPI_MIN)
        {
            return ScreenSize.SCREEN_SIZE_2X;
        }
        else if (densityDpi >= HDPI_MIN)
        {
            return ScreenSize.SCREEN_SIZE_1_5X;
        }
        else
        {
            return ScreenSize.SCREEN_SIZE_DEFAULT;
        }
    }
}
