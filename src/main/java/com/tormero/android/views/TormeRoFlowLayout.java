/*
 * Arranges children left to right and starts a new row when the next child would pass the
 * available width, with horizontal and vertical gaps read from styled attributes. onMeasure works
 * out every child's position and stores it in that child's LayoutParams x and y; onLayout only
 * reads those stored positions, so it relies on a measure pass having run first.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;

/**
 * This class creates a ViewGroup that lays out child views by using flow layout. In flow layout,
 * each row contains as many columns as it can fit in, meaning there are not a fixed number of
 * consistently sized rows/columns. Each row is the same size, which is equal to the max height of
 * all the columns in that row.
 */
public class TormeRoFlowLayout extends ViewGroup {

    /**
     * x and y are pixel offsets of the child's top-left corner within this layout, written by
     * onMeasure.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        int x;
        int y;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private int horizontalSpacing;
    private int verticalSpacing;

    public TormeRoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray tagsFlowLayout = context.obtainStyledAttributes(attrs, R.styleable.TormeRoFlowLayout);
        try {
            horizontalSpacing = tagsFlowLayout.getDimensionPixelSize(R.styleable.TormeRoFlowLayout_flowHorizontalSpacing, 0);
            verticalSpacing = tagsFlowLayout.getDimensionPixelSize(R.styleable.TormeRoFlowLayout_flowVerticalSpacing, 0);
        } finally {
            tagsFlowLayout.recycle();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /**
     * Children with any other params type are converted through generateLayoutParams, which keeps
     * only width and height.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Subtracting the right padding here lets the wrap test compare against the content's
        // right edge directly.
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width the wrap test is never true, so all children stay in one row.
        final boolean growHeight = widthMode != MeasureSpec.UNSPECIFIED;

        int width = 0;
        int height = getPaddingTop();

        int currentWidth = getPaddingLeft();
        int currentHeight = 0;

        int spacing = 0;

        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

            spacing = horizontalSpacing;

            // A new row starts only if the current row already holds a child; a child wider than
            // the space still gets placed, alone on its row.
            if(growHeight && currentWidth > getPaddingLeft()
                    && (currentWidth + child.getMeasuredWidth() > widthSize)) {
                height += currentHeight + verticalSpacing;
                // Removes the trailing gap: with no padding, width 100, spacing 10 and children 40
                // wide, the third child wraps and the first row counts as 90.
                width = Math.max(width, currentWidth - spacing);

                currentWidth = getPaddingLeft();
                currentHeight = 0;
            }

            layoutParams.x = currentWidth;
            layoutParams.y = height;

            currentWidth += child.getMeasuredWidth() + spacing;
            currentHeight = Math.max(currentHeight, child.getMeasuredHeight());
        }

        width = Math.max(width, currentWidth - spacing);

        width += getPaddingRight();

        height += currentHeight;
        height += getPaddingBottom();

        // resolveSize fits the computed size to the parent's constraints, for example capping it
        // at an AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for(int i = 0, size = getChildCount(); i < size; i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

            child.layout(layoutParams.x, layoutParams.y, layoutParams.x + child.getMeasuredWidth(),
                    layoutParams.y + child.getMeasuredHeight());
        }
    }
}
