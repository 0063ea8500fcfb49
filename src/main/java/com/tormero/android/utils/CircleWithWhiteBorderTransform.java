/*
 * Crops a bitmap to a circle and rings it with a coloured stroke, as a Picasso Transformation.
 * transform draws a filled circle on a transparent canvas that is 4 px larger on each side,
 * composites the source into that circle, then strokes the same circle using the colour resource
 * and the configured thickness.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.squareup.picasso.Transformation;

public class CircleWithWhiteBorderTransform implements Transformation {

    private Context context;
    private int thickness;
    /**
     * Used by the one-argument constructor, so key() then yields "circle_border5".
     */
    private final int DEFAULT_BORDER_THICKNESS_PX = 5;

    public CircleWithWhiteBorderTransform(Context context) {
        super();
        this.context = context;
        this.thickness = DEFAULT_BORDER_THICKNESS_PX;
    }

    public CircleWithWhiteBorderTransform(Context context, int thickness) {
        super();
        this.context = context;
        this.thickness = thickness;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }

        int size = source.getWidth();
        int minusBorderOffset = source.getHeight();

        int diameter = minusBorderOffset / 2;
        int radius = size / 2;

        // The circle radius is half the shorter side. For a 100x60 source the radius is 30, the
        // centre is (54, 34) and the output is 108x68.
        int center = Math.min(diameter, radius);

        final int borderOffset = 4;

        int borderSize = size + (2 * borderOffset);
        int totalSize = minusBorderOffset + (2 * borderOffset);

        Bitmap output = Bitmap.createBitmap(borderSize, totalSize, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(radius + borderOffset, diameter + borderOffset, center, paint);

        // SRC_IN keeps source pixels only where the filled circle was drawn, so the corners stay
        // transparent. The source is placed at the same 4 px offset as the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 4, 4, paint);
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.new_profile_picture_border_color));
        paint.setStrokeWidth(thickness);
        canvas.drawCircle(radius + borderOffset, diameter + borderOffset, center, paint);

        // Once a new bitmap is returned, Picasso requires the source to be recycled, so callers
        // must not reuse it.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // The cache key includes thickness.
        return "circle_border" + thickness;
    }
}
