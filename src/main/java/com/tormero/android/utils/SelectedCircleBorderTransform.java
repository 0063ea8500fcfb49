/*
 * Picasso transformation that crops a bitmap to a circle and rings it with two borders for a
 * selected look. transform() draws onto a new bitmap 16 pixels larger in each dimension, keeps the
 * source only inside the circle, strokes a green ring and a thinner ring in the border color, and
 * recycles the source. key() is a fixed string, so Picasso caches every instance's output under
 * one key.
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

public class SelectedCircleBorderTransform implements Transformation {
    private Context context;

    public SelectedCircleBorderTransform(Context context){
        this.context = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if(source != null && !source.isRecycled()) {
            int width = source.getWidth();
            int height = source.getHeight();
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Half of borderWidth, 8 pixels, is the offset on each side that centres the source in
            // the larger output.
            final int borderWidth = 16;
            final int lineWidth = 8;
            final int selectedOuterBorderWidth = 4;

            // The radius fits the shorter side; a 100x60 source gives radius 30 centred at (58,
            // 38).
            int radius = Math.min(halfHeight, halfWidth);
            Bitmap output = Bitmap.createBitmap(width + borderWidth,
                    height + borderWidth, Bitmap.Config.ARGB_8888);


            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Canvas canvas = new Canvas(output);

            canvas.drawARGB(0, 0, 0, 0);

            // draw the circle and populate with original bitmap
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(halfWidth + borderWidth / 2, halfHeight + borderWidth / 2, radius, paint);
            // SRC_IN keeps source pixels only where the filled circle already has alpha, which
            // crops the bitmap to the circle.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, borderWidth / 2, borderWidth / 2, paint);

            // draw selected circle border
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(context, R.color.green));
            paint.setStrokeWidth(lineWidth);
            // A stroke is centred on its path, so radius + 4 puts the 8-pixel green line from
            // radius to radius + 8, just outside the crop.
            canvas.drawCircle(halfWidth + borderWidth / 2, halfHeight + borderWidth / 2, radius + (lineWidth / 2), paint);

            // draw unselected circle border
            paint.setColor(ContextCompat.getColor(context, R.color.new_profile_picture_border_color));
            paint.setStrokeWidth(selectedOuterBorderWidth);
            // This 4-pixel stroke spans radius - 2 to radius + 2, over the image edge and the
            // inner half of the green ring.
            canvas.drawCircle(halfWidth + borderWidth / 2, halfHeight + borderWidth / 2, radius, paint);

            // The source is recycled because a new bitmap is returned, as Picasso expects; it must
            // not be used afterwards.
            source.recycle();
            return output;
        }
        return null;
    }

    @Override
    public String key() {
        return "circle_border";
    }
}
