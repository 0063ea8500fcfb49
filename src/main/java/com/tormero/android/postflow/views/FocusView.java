/*
 * Overlay view that draws a white outlined circle at the last point passed to setTouchArea;
 * nothing is drawn until a positive radius is set.
 */
package com.tormero.android.postflow.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FocusView extends View {

    private float x;
    private float y;
    private int touchRadius;
    private Paint paint = new Paint();

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is in pixels, so the ring is 2 px thick at any screen density.
        paint.setStrokeWidth(2);
    }

    /**
     * Set the touch point and radius of the focus circle to draw, and redraw.
     */
    public void setTouchArea(float x, float y, int touchSize) {
        this.x = x;
        this.y = y;
        // touchSize is used directly as the circle's radius.
        this.touchRadius = touchSize;
        // invalidate schedules onDraw, so the circle is redrawn at the new point.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A zero or negative radius, including the initial 0, draws nothing.
        if (touchRadius > 0) {
            canvas.drawCircle(x, y, touchRadius, paint);
        }
    }
}
