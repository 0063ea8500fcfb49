package com.tormero.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Transformation;
import com.tormero.R;

/**
 * Picasso transformation that crops the source to a circle (the largest one centred in it) and
 * strokes a border ring on its edge. The thick border is for large avatars.
 */
public class CircleBorderTransform implements Transformation {
    private static final float THIN_BORDER_DP = 1f;
    private static final float THICK_BORDER_DP = 3f;

    private final Context context;
    private final boolean thickBorder;

    public CircleBorderTransform(Context context, boolean thickBorder) {
        this.context = context;
        this.thickBorder = thickBorder;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // The square crop keeps the centre of the source.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        float radius = size / 2f;
        float borderWidth = (thickBorder ? THICK_BORDER_DP : THIN_BORDER_DP)
                * context.getResources().getDisplayMetrics().density;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps source pixels only where the circle was painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, -x, -y, paint);

        // The ring lies inside the edge, so nothing is clipped.
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.new_profile_picture_border_color));
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);

        source.recycle();
        return output;
    }

    @Override
    public String key() {
        return thickBorder ? "circle_border_thick" : "circle_border";
    }
}
