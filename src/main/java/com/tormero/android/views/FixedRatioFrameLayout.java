/*
 * Sizes itself to a fixed width-to-height ratio: onMeasure keeps whatever width the parent offers
 * and derives the height from it. The ratio comes from the aspectRatioWidth and aspectRatioHeight
 * attributes read in init. It stays 1:1 when those attributes are absent or when the
 * single-argument constructor is used.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tormero.R;

/**
 * A frame layout that's set to the specified aspect ratio.
 */
public class FixedRatioFrameLayout extends FrameLayout {

    /**
     * Denominator of the height calculation, so it must not be 0.
     */
    private int mAspectRatioWidth = 1;
    private int mAspectRatioHeight = 1;

    public FixedRatioFrameLayout(Context context) {
        super(context);
    }

    public FixedRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FixedRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FixedRatioFrameLayout);
        if (a != null) {

            // index 0: aspect ratio height
            if (a.hasValue(R.styleable.FixedRatioFrameLayout_aspectRatioHeight)) {
                mAspectRatioHeight = a.getInt(R.styleable.FixedRatioFrameLayout_aspectRatioHeight, 1);
            }

            // index 1: aspect ratio width
            if (a.hasValue(R.styleable.FixedRatioFrameLayout_aspectRatioWidth)) {
                mAspectRatioWidth = a.getInt(R.styleable.FixedRatioFrameLayout_aspectRatioWidth, 1);
            }

            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A GONE view skips the ratio math and measures as the base class does.
        if (getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int origWidthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int origHeightSpec = MeasureSpec.getSize(heightMeasureSpec);

        // Override the height to be the one that will preserve the aspect ratio.
        int newHeightSpec = mAspectRatioHeight * origWidthSpec / mAspectRatioWidth;

        if (newHeightSpec > origHeightSpec) {
            newHeightSpec = mAspectRatioHeight * origWidthSpec / mAspectRatioWidth;
        }

        // Set the spec.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(origWidthSpec, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeightSpec, MeasureSpec.EXACTLY);

        // Call super.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
