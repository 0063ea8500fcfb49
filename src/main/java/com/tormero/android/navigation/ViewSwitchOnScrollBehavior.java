/*
 * Switches which child a ViewSwitcher shows as content scrolls: child 1 for one direction and
 * child 0 for the other. Pre-scroll maps a positive dy to child 1 and a negative dy to child 0.
 * onNestedScroll runs after the target has scrolled and may choose again from the consumed or
 * unconsumed delta. Both end in handleDirection, which caches the first view as the switcher and
 * changes the shown child only when it differs.
 */
package com.tormero.android.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tormero.android.utils.DeveloperUtil;

public final class ViewSwitchOnScrollBehavior extends RootScrollCoordinatorLayoutBehavior {
    private int totalDyUnconsumed = 0;
    private int totalDy = 0;
    private ViewSwitcher onScrollViewSwitcher;
    /**
     * Child indexes in the ViewSwitcher for the up and down ScrollDirection values.
     */
    private static final int SCROLL_UP_VIEW_POSITION = 0;
    private static final int SCROLL_DOWN_VIEW_POSITION = 1;

    public ViewSwitchOnScrollBehavior() {
        super();
    }

    public ViewSwitchOnScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // No consumed scroll means the content did not move, so nothing changes even if there is
        // unconsumed delta.
        if (dyConsumed == 0) {
            return;
        }

        int direction = ScrollDirection.SCROLL_NONE;
        // In UP mode a positive consumed delta selects child 0, and any other delta selects child
        // 1.
        if (hideDirection == UP) {
            if (dyConsumed > 0) {
                direction = ScrollDirection.SCROLL_DIRECTION_UP;
            }
            else {
                direction = ScrollDirection.SCROLL_DIRECTION_DOWN;
            }
        }
        else {
            // Otherwise a child is chosen only when the unconsumed delta flips sign against a
            // non-zero running total, which then restarts from this delta. For example, a total of
            // 8 followed by dyUnconsumed -3 selects child 1 and leaves the total at -3.
            if (dyUnconsumed > 0 && totalDyUnconsumed < 0) {
                totalDyUnconsumed = 0;
                direction = ScrollDirection.SCROLL_DIRECTION_UP;
            }
            else if (dyUnconsumed < 0 && totalDyUnconsumed > 0 ) {
                totalDyUnconsumed = 0;
                direction = ScrollDirection.SCROLL_DIRECTION_DOWN;
            }
            totalDyUnconsumed += dyUnconsumed;
        }

        handleDirection(child, direction, coordinatorLayout);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        if (dy == 0) {
            return;
        }

        if (hideDirection != UP) {
            if (dy > 0 && totalDy < 0) {
                totalDy = 0;
            }
            else if ( dy < 0 && totalDy > 0) {
                totalDy = 0;
            }
            totalDy += dy;
        }

        // A positive dy selects child 1 and a negative one child 0, whether or not hideDirection
        // is UP.
        int direction = (dy > 0) ? ScrollDirection.SCROLL_DIRECTION_DOWN : ScrollDirection.SCROLL_DIRECTION_UP;
        handleDirection(child, direction, coordinatorLayout);

    }

    private void handleDirection(final View child, int scrollDirection, CoordinatorLayout coordinatorLayout) {
        initViewsInfRequired(child);
        int currentViewSwitcherPosition = onScrollViewSwitcher.getDisplayedChild();
        // Comparing with the current child first means repeated events in the same direction leave
        // the switcher alone.
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_DOWN && currentViewSwitcherPosition != SCROLL_DOWN_VIEW_POSITION) {
            onScrollViewSwitcher.setDisplayedChild(SCROLL_DOWN_VIEW_POSITION);
        }
        else if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_UP && currentViewSwitcherPosition != SCROLL_UP_VIEW_POSITION ) {
            onScrollViewSwitcher.setDisplayedChild(SCROLL_UP_VIEW_POSITION);
        }
    }

    private void initViewsInfRequired(View child) {
        // Only the type is checked here via DeveloperUtil.Assert; the cast below still needs the
        // child to be a ViewSwitcher.
        DeveloperUtil.Assert(child instanceof ViewSwitcher, "View Switch Scroll Behavior is for ViewSwitcher only.");
        if (onScrollViewSwitcher == null) {
            // Cached once, so this behavior stays tied to the first view it is given.
            onScrollViewSwitcher = (ViewSwitcher) child;
        }
    }
}
