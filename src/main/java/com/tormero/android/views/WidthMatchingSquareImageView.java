/*
 * An image view whose height always equals its measured width, so it lays out as a square sized by
 * whatever width its parent allows.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class WidthMatchingSquareImageView extends AppCompatImageView {

    public WidthMatchingSquareImageView(Context context) {
        super(context);
    }

    public WidthMatchingSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthMatchingSquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions so the superclass measures against the same
        // constraint; if its result is still not square, for example 300 wide by 180 high, it is
        // forced to 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        // Measured dimension may have changed depending on the behaviour
        // of onMeasure(widthMeasureSpec, widthMeasureSpec), set the dimension here
        // accordingly.
        int measuredWidth = getMeasuredWidth();
        if (measuredWidth != getMeasuredHeight()) {
            setMeasuredDimension(measuredWidth, measuredWidth);
        }
    }
}
