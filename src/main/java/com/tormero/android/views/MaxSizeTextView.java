/*
 * Resizes its text after each measure pass so the measured text width and the text size stay
 * within pixel limits. The width ratio is the maximum width over the measured text width, and the
 * height ratio is the maximum height over the current text size. The smaller ratio wins, and it is
 * applied only when it differs from the last applied factor by more than 0.1. Applying it
 * multiplies the current text size and requests another layout, so the size is measured again.
 */
package com.tormero.android.views;

import static java.lang.Math.abs;
import static java.lang.Math.min;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;

/**
 * Rescales its text size so the text fits the maximum width and height in pixels, read from the
 * tormero styleable.
 */
public class MaxSizeTextView extends AppCompatTextView {
    /**
     * A limit of 0 means no constraint on that dimension.
     */
    private float maxTextWidthInPx = 0;
    private float maxTextHeightInPx = 0;
    /**
     * Last factor applied, starting at 1; onMeasure compares each new factor with it to decide
     * whether to resize.
     */
    private float scaleFactor = 1;

    public MaxSizeTextView(Context context) {
        super(context);
    }

    public MaxSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor reads the limits, so views built with the one-argument constructor
        // keep both at 0 and never rescale unless a limit is set later.
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.tormero, 0, 0);

        // Indices into R.styleable.tormero
        try {
            maxTextWidthInPx =
                    a.getDimensionPixelSize(R.styleable.tormero_maxTextWidth, 0);
            maxTextHeightInPx =
                    a.getDimensionPixelSize(R.styleable.tormero_maxTextHeight, 0);
        } finally {
            a.recycle();
        }
    }

    public float getMaxTextHeightInPx() {
        return maxTextHeightInPx;
    }

    /**
     * Does not trigger a layout; the new limit takes effect on the next measure pass.
     */
    public void setMaxTextHeightInPx(float maxTextHeightInPx) {
        this.maxTextHeightInPx = maxTextHeightInPx;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the paint and text size reflect the current state before
        // the ratios are computed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float measuredTextWidthInPx = 0;

        if (StringUtils.isNotEmpty(getText())) {
            measuredTextWidthInPx = getPaint().measureText(getText().toString());
        }

        // Empty text or a zero limit gives no constraint, so Float.MAX_VALUE lets the other ratio decide.
        float scaleFactorWidth = (measuredTextWidthInPx != 0 && maxTextWidthInPx != 0) ? maxTextWidthInPx / measuredTextWidthInPx : Float.MAX_VALUE;
        float scaleFactorHeight = (maxTextHeightInPx != 0) ? maxTextHeightInPx / getTextSize() : Float.MAX_VALUE;

        float newScaleFactor = min(scaleFactorWidth, scaleFactorHeight);

        // Float.MAX_VALUE here means neither limit applies, so the size is left alone. Example:
        // max width 200, text measuring 400 and no height limit give 0.5, which differs from 1 by
        // more than 0.1, so a 40px text size becomes 20px.
        if (newScaleFactor != Float.MAX_VALUE && abs(scaleFactor - newScaleFactor) > 0.1f) {
            scaleFactor = newScaleFactor;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFactor * getTextSize());
            // Requests another pass so the view is measured at the new size, where the factor is
            // checked again.
            requestLayout();
        }
    }

}
