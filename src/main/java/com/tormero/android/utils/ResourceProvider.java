/*
 * Gives code access to strings, dimensions, colors, drawables and screen metrics by resource id
 * without handing it a Context. Impl holds the context weakly and, once it has been collected,
 * each lookup returns a fixed fallback instead of throwing: an empty string or array, zero, false,
 * null, or the default screen and map size strings of ScreenSizeUtil. Screen-related lookups
 * delegate their bucketing to ScreenSizeUtil. ResourceProviderModule supplies an Impl built on the
 * application object under @ApplicationScope.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.dalrevo.android.utils.LogHelper;

import dagger.Module;
import dagger.Provides;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public interface ResourceProvider
{
    String getString(int resId);

    CharSequence getText(int resId);

    String getString(int resId, Object ... formatArgs);

    String getQuantityString(int resId, int quantity);

    String getQuantityString(int resId, int quantity, Object ... formatArgs);

    String[] getStringArray(int resId);

    int getInt(int resId);

    Drawable getDrawable(int resId);

    int getColor(int resId);

    boolean getBoolean(int resId);

    float getDimension(int resId);

    /**
     * Width in dp left for staggered grid tiles after spacing; Impl shows the formula.
     */
    int getDefaultStaggeredGridTileWidthInDp();

    int getDimensionPixelSize(int resId);

    /**
     * One of the ScreenSizeUtil.ScreenSize strings, chosen by display density.
     */
    String getScreenSize();

    /**
     * A "widthxheight" string from ScreenSizeUtil.MapSize, chosen by smallest width and density.
     */
    String getUserDetailDealerStoreMapSize();

    InputStream getRawResourceInputStream(int resId);

    DisplayMetrics getDisplayMetrics();

    class Impl implements ResourceProvider
    {
        /**
         * Held weakly so this provider does not by itself keep the context alive; every method
         * re-reads it and checks for null.
         */
        private WeakReference<Context> contextWeakReference;

        public Impl(Context context)
        {
            this.contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public String getString(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return context.getString(resId);
            }

            // Returns an empty string rather than null when the context is gone.
            return "";
        }

        @Override
        public CharSequence getText(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return context.getText(resId);
            }

            return "";
        }

        @Override
        public String getString(int resId, Object... formatArgs)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                // formatArgs fill the string's format placeholders, as with String.format.
                return context.getString(resId, formatArgs);
            }

            return "";
        }

        @Override
        public String getQuantityString(int resId, int quantity)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                // Picks the plural form that matches quantity under the current locale's rules.
                return context.getResources().getQuantityString(resId, quantity);
            }

            return "";
        }

        @Override
        public String getQuantityString(int resId, int quantity, Object... formatArgs)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return context.getResources().getQuantityString(resId, quantity, formatArgs);
            }

            return "";
        }

        @Override
        public String[] getStringArray(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return context.getResources().getStringArray(resId);
            }

            // An empty array lets callers iterate without a null check.
            return new String[0];
        }

        @Override
        public int getInt(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return context.getResources().getInteger(resId);
            }

            // This fallback cannot be told apart from a resource whose value really is 0.
            return 0;
        }

        @Override
        public Drawable getDrawable(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return ContextCompat.getDrawable(context, resId);
            }
            // Unlike most fallbacks this one is null, so callers must check it.
            return null;
        }

        @Override
        public int getColor(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return ContextCompat.getColor(context, resId);
            }
            return 0;
        }

        @Override
        public boolean getBoolean(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return context.getResources().getBoolean(resId);
            }
            return false;
        }

        @Override
        public float getDimension(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                // The value is in pixels as an unrounded float, whereas getDimensionPixelSize
                // rounds to whole pixels.
                return context.getResources().getDimension(resId);
            }
            return 0;
        }

        @Override
        public InputStream getRawResourceInputStream(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                // The caller owns the returned stream and must close it.
                return context.getResources().openRawResource(resId);
            }

            // Only this lookup reports the missing context as a non-fatal error before returning
            // null.
            LogHelper.eReportNonFatal(getClass(), new Exception("Null context when attempting to retrieve resource " +
                    "InputStream"));
            return null;
        }

        @Override
        public int getDefaultStaggeredGridTileWidthInDp()
        {
            Context context = contextWeakReference.get();
            if (context == null)
            {
                return 0;
            }
            Resources res = context.getResources();
            // Example: 1032px at density 3.0 gives 344dp; the cast drops any fraction.
            return (int) (getDefaultStaggeredGridTileWidthInPx() / res.getDisplayMetrics().density);
        }

        private int getDefaultStaggeredGridTileWidthInPx()
        {
            Context context = contextWeakReference.get();
            if (context == null)
            {
                return 0;
            }
            Resources res = context.getResources();
            int nColumns = res.getInteger(R.integer.search_normal_column_count);
            // Spacing is two half paddings per column plus two for the outer edges: with 2 columns
            // and an 8px half padding that is 8 * (2 + 4) = 48px.
            int totalSpacing = res.getDimensionPixelSize(R.dimen.list_element_half_padding) * (2 + (nColumns * 2));
            // The result is the whole screen width minus spacing, for example 1080 - 48 = 1032px,
            // not a per-column width.
            return res.getDisplayMetrics().widthPixels - totalSpacing;
        }

        @Override
        public int getDimensionPixelSize(int resId)
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return context.getResources().getDimensionPixelSize(resId);
            }
            return 0;
        }

        @Override
        public String getScreenSize()
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return ScreenSizeUtil.getScreenSize(context.getResources().getDisplayMetrics().densityDpi);
            }

            // Same value as ScreenSizeUtil.ScreenSize.SCREEN_SIZE_DEFAULT.
            return "android";
        }

        @Override
        public String getUserDetailDealerStoreMapSize()
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                // smallestScreenWidthDp does not change with orientation, so a device maps to the
                // same size in portrait and landscape.
                int smallestScreenWidth = context.getResources().getConfiguration().smallestScreenWidthDp;
                int screenDensity = context.getResources().getDisplayMetrics().densityDpi;
                return ScreenSizeUtil.getMapSize(smallestScreenWidth, screenDensity);
            }

            // Same value as ScreenSizeUtil.MapSize.MAP_SIZE_DEFAULT.
            return "500x200";
        }

        @Override
        public DisplayMetrics getDisplayMetrics()
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                return context.getResources().getDisplayMetrics();
            }
            else
            {
                // Null when the context is gone, so callers must guard against it.
                return null;
            }
        }

    }

    /**
     * Dagger module that produces the ResourceProvider binding.
     */
    @Module
    class ResourceProviderModule
    {
            @Provides
            @ApplicationScope
            ResourceProvider provider(TormeRoApplication application)
            {
                // The application object is the context, so lookups use application resources and
                // configuration rather than an activity's.
                return new ResourceProvider.Impl(application);
            }
    }
}
