/*
 * Base CoordinatorLayout behavior for views that react to vertical nested scrolling. It accepts
 * only scrolls with a vertical axis and defines the scroll-direction and hide-direction constants
 * the subclasses share. It also gives them animateOffset, which moves the view's translationY over
 * 200 ms with a linear-out-slow-in curve.
 */
package com.tormero.android.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.IntDef;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RootScrollCoordinatorLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    private static final int ANIMATION_TIME_MS = 200;
    private static final Interpolator INTERPOLATOR = new LinearOutSlowInInterpolator();
    /**
     * Created for the first child passed to animateOffset and reused afterwards, so one behavior
     * instance drives one view.
     */
    private ViewPropertyAnimatorCompat mOffsetValueAnimator;

    protected static final int UP = 1;
    protected static final int DOWN = 2;
    /**
     * Package-private and 0 until a subclass sets it, so by default it matches neither UP nor
     * DOWN.
     */
    int hideDirection;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ScrollDirection.SCROLL_NONE, ScrollDirection.SCROLL_DIRECTION_UP, ScrollDirection.SCROLL_DIRECTION_DOWN})
    @interface ScrollDirection {
        int SCROLL_NONE = 0;
        int SCROLL_DIRECTION_UP = 1;
        // UP and DOWN have opposite signs; FilterLabelVisibilityOnScrollBehavior passes -1 and 1
        // directly as these values.
        int SCROLL_DIRECTION_DOWN = -1;
    }

    RootScrollCoordinatorLayoutBehavior() {

    }

    RootScrollCoordinatorLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void animateOffset(View child, int offset) {
        ensureOrCancelAnimator(child);
        // Cancelling first lets a new target replace a half-run animation, which then starts from
        // wherever the view currently sits.
        mOffsetValueAnimator.translationY(offset).start();
    }

    private void ensureOrCancelAnimator(View child) {
        if (mOffsetValueAnimator == null) {
            mOffsetValueAnimator = ViewCompat.animate(child);
            mOffsetValueAnimator.setDuration(ANIMATION_TIME_MS);
            mOffsetValueAnimator.setInterpolator(INTERPOLATOR);
        } else {
            mOffsetValueAnimator.cancel();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning false for horizontal-only scrolls means the later nested callbacks for that
        // scroll do not reach this behavior.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
