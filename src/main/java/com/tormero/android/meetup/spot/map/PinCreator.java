package com.tormero.android.meetup.spot.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Draws a map pin: a background shape with an icon centred on it, the icon tinted in a colour.
 */
public class PinCreator {

    private static final int DEFAULT_PIN_SIZE_DP = 40;

    private final Context context;

    public PinCreator(Context context) {
        this.context = context;
    }

    public Bitmap getBitmap(int iconRes, int backgroundRes, int iconColorRes) {
        Drawable background = ContextCompat.getDrawable(context, backgroundRes);
        Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, iconRes).mutate());
        DrawableCompat.setTint(icon, ContextCompat.getColor(context, iconColorRes));

        int size = Math.max(background.getIntrinsicWidth(), background.getIntrinsicHeight());
        if (size <= 0) {
            // A shape without a size of its own is drawn as a pin of the default size.
            size = Math.round(DEFAULT_PIN_SIZE_DP * context.getResources().getDisplayMetrics().density);
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.setBounds(0, 0, size, size);
        background.draw(canvas);

        int iconWidth = Math.min(size, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : size / 2);
        int iconHeight = Math.min(size, icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : size / 2);
        int left = (size - iconWidth) / 2;
        int top = (size - iconHeight) / 2;
        icon.setBounds(left, top, left + iconWidth, top + iconHeight);
        icon.draw(canvas);
        return bitmap;
    }
}
