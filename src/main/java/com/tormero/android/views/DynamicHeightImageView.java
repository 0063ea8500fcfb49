package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Non-square Image view.
 * Height of the image is linked to the width.
 * No matter what size you set to this view, it will have the same aspect ratio set by setHeightRatio(...) method.
 */
public class DynamicHeightImageView extends AppCompatImageView
{
    private double mHeightRatio;
 
    public DynamicHeightImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
 
    public DynamicHeightImageView(Context context)
    {
        super(context);
    }
 
    /**
     * Layout is requested only when the ratio actually changes.
     */
    public void setHeightRatio(double ratio)
    {
        if (ratio != mHeightRatio)
        {
            mHeightRatio = ratio;
            requestLayout();
        }
    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // A ratio of zero (the default) or below falls back to normal measuring.
        if (mHeightRatio > 0.0)
        {
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // The height spec is ignored and the result is truncated. Width 300 at ratio 1.5 gives
            // height 450.
            int height = (int) (width * mHeightRatio);

            setMeasuredDimension(width, height);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
