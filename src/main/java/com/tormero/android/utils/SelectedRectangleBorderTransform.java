/*
 * Picasso transformation that frames a bitmap in an output 16 pixels larger in each dimension,
 * with a thick green border and a thin white line inside it. transform() fills the whole output,
 * draws the source 8 pixels in through SRC_IN, strokes the frame and the line, then recycles the
 * source; null or recycled input returns null. key() is constant.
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

public class SelectedRectangleBorderTransform implements Transformation {
    private Context context;

    public SelectedRectangleBorderTransform(Context context){
        this.context = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if(source != null && !source.isRecycled()) {
            int width = source.getWidth();
            int height = source.getHeight();

            final int borderWidth = 16;
            final int lineWidth = 10;
            final int unselectedOuterBorderWidth = 6;

            Bitmap output = Bitmap.createBitmap(width + borderWidth, height + borderWidth, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Canvas canvas = new Canvas(output);

            canvas.drawARGB(0, 0, 0, 0);

            // draw the rectangle and populate with original bitmap
            paint.setStyle(Paint.Style.FILL);
            // Filling the entire output makes the next SRC_IN draw keep the whole source.
            canvas.drawRect(0, 0, width + borderWidth, height + borderWidth, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, borderWidth / 2, borderWidth / 2, paint);

            // draw selected border
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(context, R.color.green));
            // The 16-pixel stroke is centred on the output edges, so only its inner 8 pixels show,
            // exactly covering the margin around the source.
            paint.setStrokeWidth(borderWidth);
            canvas.drawRect(0, 0, width + borderWidth, height + borderWidth, paint);


            // draw unselected border
            paint.setColor(ContextCompat.getColor(context, R.color.white));
            paint.setStrokeWidth(unselectedOuterBorderWidth);
            // The path runs from (10, 10) to (width + 6, height + 6); with a 6-pixel stroke the
            // line lies 7 to 13 pixels in from every output edge, mostly over the source's rim.
            canvas.drawRect(lineWidth, lineWidth, width + unselectedOuterBorderWidth, height + unselectedOuterBorderWidth, paint);

            source.recycle();
            return output;
        }
        return null;
    }

    @Override
    public String key() {
        return "selected_rectangle_border";
    }
}
