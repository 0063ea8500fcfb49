/*
 * BottomSheetBehavior whose user dragging can be switched off. While setAllowDragging(false) is in
 * effect, interception, direct touch handling and the start of nested scrolling all return false,
 * so the behavior reacts to no touch gestures. With the default of true, every call goes to
 * BottomSheetBehavior unchanged.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V>
{

    private boolean allowDragging = true;

    public CustomBottomSheetBehavior()
    {
        super();
    }

    /**
     * A Context and AttributeSet constructor is what lets CoordinatorLayout create this behavior
     * from a layout_behavior XML attribute.
     */
    public CustomBottomSheetBehavior(Context context, AttributeSet as)
    {
        super(context, as);
    }

    public void setAllowDragging(boolean canDrag)
    {
        allowDragging = canDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent event)
    {
        // When dragging is off, the behavior never intercepts, so touches reach the child. Its own
        // touch and nested-scroll handling are turned off too.
        if (!allowDragging)
        {
            return false;
        }
        else
        {
            return super.onInterceptTouchEvent(coordinatorLayout, child, event);
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent event)
    {
        if (!allowDragging)
        {
            return false;
        }
        return super.onTouchEvent(coordinatorLayout, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type)
    {
        if (!allowDragging)
        {
            // Returning false here means the sheet receives none of the nested scroll callbacks
            // that follow from a scrolling child.
            return false;
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

}
