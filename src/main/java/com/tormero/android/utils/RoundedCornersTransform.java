package com.tormero.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds all four corners of the source. The output is the same size
 * as the source.
 */
public class RoundedCornersTransform implements Transformation {
    private static final int DEFAULT_RADIUS_PX = 8;

    private final int radius;

    public RoundedCornersTransform() {
        this(DEFAULT_RADIUS_PX);
    }

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source != null && !source.isRecycled()) {
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The shader paints the source inside the rounded rectangle only.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Canvas canvas = new Canvas(output);
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            // Picasso requires the source to be recycled when a different bitmap is returned.
            source.recycle();
            return output;
        }
        return null;
    }

    @Override
    public String key() {
        // Part of Picasso's cache key, so each radius is cached apart.
        return "rounded_corners_" + radius;
    }
}
