/*
 * Slides a view off screen while content scrolls one way and back when it scrolls the other, by
 * moving its translationY through the base class animator. Pre-scroll, scroll and fling callbacks
 * each turn their deltas into a ScrollDirection and pass it to handleDirection. handleDirection
 * acts only when the hidden flag must change. hideDirection, read from XML, picks which edge the
 * view leaves by and how directions are derived.
 */
package com.tormero.android.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tormero.R;

public final class HideOnScrollBehavior extends RootScrollCoordinatorLayoutBehavior {

    /**
     * True once the hide animation starts and false once the show starts, so repeated events in
     * one direction do not restart the same animation.
     */
    private boolean hidden;
    private int totalDyUnconsumed = 0;
    private int totalDy = 0;

    public HideOnScrollBehavior() {
        super();
    }

    public HideOnScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HideOnScrollBehavior);
        // Defaults to DOWN when the attribute is absent. The no-argument constructor leaves it 0,
        // which follows the non-UP branches and slides the view up when hidden.
        hideDirection = a.getInt(R.styleable.HideOnScrollBehavior_hideDirection, DOWN);
        a.recycle();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        int direction = ScrollDirection.SCROLL_NONE;
        // In UP mode the sign of dyConsumed decides alone: positive hides, while zero or negative
        // shows.
        if (hideDirection == UP) {
            if (dyConsumed > 0) {
                direction = ScrollDirection.SCROLL_DIRECTION_UP;
            }
            else {
                direction = ScrollDirection.SCROLL_DIRECTION_DOWN;
            }
        }
        else {
            // Otherwise a direction is reported only when the unconsumed delta flips sign against
            // a non-zero running total. For example, a total of -5 followed by dyUnconsumed 10
            // resets the total, hides the view and leaves the total at 10. A first 10 from a total
            // of 0 reports nothing.
            if (dyUnconsumed > 0 && totalDyUnconsumed < 0) {
                totalDyUnconsumed = 0;
                direction = ScrollDirection.SCROLL_DIRECTION_UP;
            }
            else if (dyUnconsumed < 0 && totalDyUnconsumed > 0) {
                totalDyUnconsumed = 0;
                direction = ScrollDirection.SCROLL_DIRECTION_DOWN;
            }
            totalDyUnconsumed += dyUnconsumed;
        }

        handleDirection(child, direction);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        int direction = ScrollDirection.SCROLL_NONE;
        // In UP mode pre-scroll can only show the view, on a negative dy; hiding comes from
        // onNestedScroll or a fling.
        if (hideDirection == UP) {
            if (dy < 0) {
                direction = ScrollDirection.SCROLL_DIRECTION_DOWN;
            }
        }
        else {
            if (dy > 0 && totalDy < 0 ) {
                totalDy = 0;
                direction = ScrollDirection.SCROLL_DIRECTION_UP;
            }
            else if (dy < 0 && totalDy > 0) {
                totalDy = 0;
                direction = ScrollDirection.SCROLL_DIRECTION_DOWN;
            }
            totalDy += dy;
        }
        handleDirection(child, direction);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // Positive velocityY hides, negative shows, and zero does nothing.
        int direction = (velocityY > 0) ? ScrollDirection.SCROLL_DIRECTION_UP 
                : ((velocityY < 0) ? ScrollDirection.SCROLL_DIRECTION_DOWN : ScrollDirection.SCROLL_NONE);
        handleDirection(child, direction);
        // Returning true reports the fling to CoordinatorLayout as consumed by this behavior.
        return true;
    }

    private void handleDirection(final View child, int scrollDirection) {
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_DOWN && hidden) {
            hidden = false;
            animateOffset(child, 0);
        } else if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_UP && !hidden) {
            hidden = true;
            // DOWN slides the view down by its own height; any other value slides it up by the
            // same amount.
            animateOffset(child, hideDirection == DOWN ? child.getHeight() : -child.getHeight());
        }
    }

}
