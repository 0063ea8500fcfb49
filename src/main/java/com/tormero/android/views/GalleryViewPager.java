/*
 * Pager whose swiping can be switched off. isSwipeable starts false, so both touch handlers ignore
 * events until setSwipeable(true) is called; after that they defer to ViewPager.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {

    private boolean isSwipeable;

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryViewPager(Context context) {
        super(context);
    }

    public void setSwipeable(boolean swipeable){
        this.isSwipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (isSwipeable)
        {
            // An IllegalArgumentException thrown by the base interception is swallowed, and the
            // event is left to the children.
            try
            {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e)
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSwipeable)
            return super.onTouchEvent(event);
        else
            return false;
    }
}
