package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tormero.android.item.itemdetail.ItemDetailLoggingHelper;

/*
ViewPager that does not handle touch events while it has no child views;
such events are logged and ignored instead of being passed to ViewPager.
 */
public class SafeEmptyStateViewPager extends ViewPager {

  public SafeEmptyStateViewPager(@NonNull Context context) {
    super(context);
  }

  public SafeEmptyStateViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    // Returning false leaves the event unconsumed so it goes back to the parent; every dropped
    // event is logged.
    if (getChildCount() == 0) {
      ItemDetailLoggingHelper.logViewPagerBeingDraggedWithNoChildViews(getClass(), "onTouchEvent");
      return false;
    } else {
      return super.onTouchEvent(ev);
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Interception is refused too, so an empty pager never starts a drag.
    if (getChildCount() == 0) {
      ItemDetailLoggingHelper.logViewPagerBeingDraggedWithNoChildViews(getClass(),
          "onInterceptTouchEvent");
      return false;
    } else {
      return super.onInterceptTouchEvent(ev);
    }
  }
}
