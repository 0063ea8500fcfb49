/*
 * Custom view that draws one circle centred in its bounds, first as an outline and then filled,
 * using colours and a stroke width taken from resources. The radius starts at 0 and changes
 * through setRadius, which redraws only when the new value differs from the current one.
 */
package com.tormero.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.tormero.R;

public class CircleView extends View
{
    private double radius;
    private Paint strokePaint;
    private Paint fillPaint;

    public CircleView(Context context)
    {
        super(context);
        initializePaint(context);
    }

    /**
     * Both constructors call this method; it has to run before onDraw, because otherwise both
     * Paint fields are still null.
     */
    public void initializePaint(Context context)
    {
        strokePaint = new Paint();
        strokePaint.setColor(context.getResources().getColor(R.color.map_circle_stroke));
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.map_stroke_width));
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setColor(context.getResources().getColor(R.color.map_circle_fill));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public CircleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initializePaint(context);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.OVERLAY);
        // Integer division centres the circle on whole pixels: a view 101 px wide puts the centre
        // at x = 50. The stroke is drawn first, and the fill is painted over it with the same
        // radius.
        canvas.drawCircle(viewWidth/ 2, viewHeight/ 2, (float)radius, strokePaint);
        canvas.drawCircle(viewWidth/ 2, viewHeight/ 2, (float)radius, fillPaint);
    }

    public void setRadius(double radius)
    {
        if (this.radius != radius)
        {
            this.radius = radius;
            invalidate();
        }
    }

    public double getCurrentRadius()
    {
        return radius;
    }
}
