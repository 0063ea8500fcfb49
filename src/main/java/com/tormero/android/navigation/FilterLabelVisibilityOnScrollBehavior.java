/*
 * Hides a filter label while the list is dragged one way and fades it back in after a longer drag
 * the other way. Each pre-scroll adds dy to a running total that restarts when the sign flips. The
 * label reacts only once that total passes a threshold: 20 px to hide, 200 px to show. The fade is
 * posted to a Handler and uses one static AlphaAnimation shared by every instance.
 */
package com.tormero.android.navigation;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FilterLabelVisibilityOnScrollBehavior extends RootScrollCoordinatorLayoutBehavior {
    private static final int ANIM_DURATION = 100;
    private static final int SCROLL_DOWN_THRESHOLD = 200;
    private static final int SCROLL_UP_THRESHOLD = 20;
    /**
     * Static, so all instances share one animation and its listener. The listener is replaced on
     * each fade and points at the last view faded.
     */
    private static final Animation FADE_IN = new AlphaAnimation(0.0f, 1.0f);
    private final Handler handler = new Handler();
    private int totalDy = 0;

    static {
        FADE_IN.setInterpolator(new DecelerateInterpolator());
        FADE_IN.setDuration(ANIM_DURATION);
    }

    public FilterLabelVisibilityOnScrollBehavior() {
        super();
    }

    public FilterLabelVisibilityOnScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        if (dy == 0) {
            return;
        }

        // With hideDirection UP the total is never updated and stays 0, so neither threshold is
        // crossed and the label is left as it is.
        if (hideDirection != FilterLabelVisibilityOnScrollBehavior.UP) {
            if (dy > 0 && totalDy < 0 ) {
                totalDy = 0;
            }
            else if (dy < 0 && totalDy > 0) {
                totalDy = 0;
            }
            // Example: dy 150 then 100 gives a total of 250, past 200, so the label fades in. A
            // following dy of -30 resets the total to 0 and then makes it -30, past 20, so the
            // label hides.
            totalDy += dy;
        }

        // -1 fades the view in, 1 hides it
        handleDirection(child, dy > 0 ? -1 : 1);
    }

    private void handleDirection(final View child, int direction) {
        if (direction == ScrollDirection.SCROLL_DIRECTION_DOWN && Math.abs(totalDy) > SCROLL_DOWN_THRESHOLD) {
            // Posted rather than run now, so the fade starts after the current scroll callback
            // returns.
            handler.post(() -> fadeInView(child));
        }
        else if (direction == ScrollDirection.SCROLL_DIRECTION_UP && Math.abs(totalDy) > SCROLL_UP_THRESHOLD) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    private void fadeInView(final View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        // A fade already running on this view is left to finish.
        if (view.getAnimation() == FADE_IN && !FADE_IN.hasEnded()) {
            return;
        }

        FADE_IN.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation anim) {
                // The view turns VISIBLE only when the fade ends, so until then the visibility
                // check above lets new calls through and the hasEnded check is what stops them.
                view.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation anim) {
            }
            @Override
            public void onAnimationStart(Animation anim) {
            }
        });

        view.startAnimation(FADE_IN);
    }
}
