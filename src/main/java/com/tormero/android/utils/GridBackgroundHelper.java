package com.tormero.android.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/**
 * Placeholder colours for grid cells while their image loads: neighbouring positions get different
 * colours, repeating every four cells.
 */
public class GridBackgroundHelper
{
    @ColorInt
    private static final int[] BACKGROUND_COLORS = {0xFFE8E4DE, 0xFFDCE3E8, 0xFFE6E0E8, 0xFFDFE8DC};

    /**
     * The placeholder drawable (the position's colour) for the cell at the position.
     */
    public static Drawable getBackgroundDrawable(int position)
    {
        return new ColorDrawable(getBackgroundColor(position));
    }

    @ColorInt
    public static int getBackgroundColor(int position)
    {
        return BACKGROUND_COLORS[index(position)];
    }

    private static int index(int position)
    {
        // a negative position (e.g. NO_POSITION) still maps into the palette
        return Math.abs(position % BACKGROUND_COLORS.length);
    }
}
