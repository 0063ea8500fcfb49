package com.tormero.android.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * The navigation drawer ("hamburger") menu.
 */
public class HamburgerHelper
{
    /**
     * One drawer row: its title and icon.
     */
    public static class RowData
    {
        @StringRes
        private final int titleRes;
        @DrawableRes
        private final int icon;

        public RowData(@StringRes int titleRes, @DrawableRes int icon)
        {
            this.titleRes = titleRes;
            this.icon = icon;
        }

        @StringRes
        public int getTitleRes()
        {
            return titleRes;
        }

        @DrawableRes
        public int getIcon()
        {
            return icon;
        }
    }
}
