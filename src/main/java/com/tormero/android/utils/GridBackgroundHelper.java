package com.tormero.android.utils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.tormero.R;

/**
 * Placeholder colours for grid cells while their image loads: neighbouring positions get different
 * colours, repeating every four cells.
 */
public class GridBackgroundHelper
{
    @DrawableRes
    private static final int[] BACKGROUND_DRAWABLES = {
            R.color.grid_background_0, R.color.grid_background_1,
            R.color.grid_background_2, R.color.grid_background_3};

    // the same colours as the resources above
    @ColorInt
    private static final int[] BACKGROUND_COLORS = {0xFFE8E4DE, 0xFFDCE3E8, 0xFFE6E0E8, 0xFFDFE8DC};

    /**
     * A colour resource to use as a placeholder drawable for the cell at the position.
     */
    @DrawableRes
    public static int getBackgroundDrawable(int position)
    {
        return BACKGROUND_DRAWABLES[index(position)];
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
