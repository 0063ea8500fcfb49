/*
 * Picasso transformation that rounds one chosen corner of a bitmap and leaves the other three
 * square. transform() paints a mask on a same-size output: a rounded rectangle, then two plain
 * rectangles covering every corner except the chosen one. It then draws the source through SRC_IN
 * so only masked pixels remain, and recycles the source. key() includes radius and corner, so
 * different settings are cached apart.
 */
package com.tormero.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.IntDef;

import com.squareup.picasso.Transformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SingleRoundedCornerTransform implements Transformation
{
    private int radius;
    /**
     * Expected to be a CornerToRound value; any other value takes the default branch and leaves
     * all four corners rounded.
     */
    private int cornerToRound;

    public SingleRoundedCornerTransform(int radius, int cornerToRound)
    {
        this.radius = radius;
        this.cornerToRound = cornerToRound;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if(source != null && !source.isRecycled()) {
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Canvas canvas = new Canvas(output);

            canvas.drawARGB(0, 0, 0, 0);

            //bitmap shape
            paint.setStyle(Paint.Style.FILL);
            Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, radius, radius, paint);

            //draw a non-rounded rectangle to combine the corners
            switch (cornerToRound) {
                case CornerToRound.BOTTOM_LEFT:
                    canvas.drawRect(new Rect(radius, 0, source.getWidth(), source.getHeight()), paint);
                    canvas.drawRect(new Rect(0, 0, source.getWidth(), source.getHeight() - radius), paint);
                    break;
                case CornerToRound.BOTTOM_RIGHT:
                    canvas.drawRect(new Rect(0, 0, source.getWidth() - radius, source.getHeight()), paint);
                    canvas.drawRect(new Rect(0, 0, source.getWidth(), source.getHeight() - radius), paint);
                    break;
                case CornerToRound.TOP_RIGHT:
                    canvas.drawRect(new Rect(0, 0, source.getWidth() - radius, source.getHeight()), paint);
                    canvas.drawRect(new Rect(0, radius, source.getWidth(), source.getHeight()), paint);
                    break;
                case CornerToRound.TOP_LEFT:
                    canvas.drawRect(new Rect(radius, 0, source.getWidth(), source.getHeight()), paint);
                    canvas.drawRect(new Rect(0, radius, source.getWidth(), source.getHeight()), paint);
                    break;
                default:
                    break;
            }

            //frame bitmap
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Using rect as both source and destination draws the bitmap at its own size, with no
            // scaling.
            canvas.drawBitmap(source, rect, rect, paint);
            source.recycle();
            return output;
        }

        return null;
    }

    @Override
    public String key() {
        return "single_rounded_corner(radius=" + radius + ", corner=" + cornerToRound + ")";
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CornerToRound.BOTTOM_LEFT, CornerToRound.BOTTOM_RIGHT, CornerToRound.TOP_LEFT, CornerToRound.TOP_RIGHT})
    public @interface CornerToRound {
        int TOP_LEFT = 1;
        int TOP_RIGHT = 2;
        int BOTTOM_LEFT = 3;
        int BOTTOM_RIGHT = 4;
    }

}
