/*
 * Adjusts how the app bar responds to flings from a nested scroller. onNestedPreScroll records the
 * last scroll direction in isPositive. onNestedFling makes the fling velocity's sign agree with
 * that direction and, for a RecyclerView, decides whether the fling counts as already consumed
 * before deferring to the base behavior.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Adapter position above which an upward fling in a RecyclerView is reported as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public FlingBehavior() {

    }

    public FlingBehavior (Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                                 AppBarLayout child, View target, float velocityX,
                                 float velocityY, boolean consumed) {
        // Example: a last pre-scroll with dy 10 sets isPositive, so a velocityY of -500 is flipped
        // to 500.
        if ((velocityY > 0 && !isPositive) ||
                (velocityY < 0 && isPositive)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Example: if the first attached child is at adapter position 5 the fling is marked
            // consumed; at position 2 it is not.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed){
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Set after the base call, from the sign of dy; a dy of 0 counts as not positive.
        isPositive = dy > 0;
    }
}
