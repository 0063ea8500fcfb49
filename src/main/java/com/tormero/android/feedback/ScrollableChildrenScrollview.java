package com.tormero.android.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that never intercepts touch events, so its children keep receiving them.
 */

public class ScrollableChildrenScrollview extends ScrollView {

  public ScrollableChildrenScrollview(Context context) {
    super(context);
  }

  public ScrollableChildrenScrollview(Context context, AttributeSet attributeSet) {
    super (context, attributeSet);
  }

  public ScrollableChildrenScrollview(Context context, AttributeSet attributeSet, int defaultStyle) {
    super(context, attributeSet, defaultStyle);
  }

  /**
   * Never returning true keeps every gesture with the children. The ScrollView still scrolls
   * because down and cancel events are fed to its own onTouchEvent here.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Forward down and cancel events to the ScrollView's own handling, but never intercept
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Call the ScrollView's onTouchEvent, so inertial scrolling can still slide
        super.onTouchEvent(ev);
        break;
      case MotionEvent.ACTION_MOVE:
        // Let children keep the events
        return false;
      case MotionEvent.ACTION_UP:
        // Let children keep the events
        return false;
      case MotionEvent.ACTION_CANCEL:
        // Let the ScrollView scroll, and handle inertial scrolling
        super.onTouchEvent(ev);
        return false;
      default:
        break;
    }
    // By default, don't intercept
    return false;
  }

  /**
   * Returning true claims the rest of any gesture that reaches this view directly, so it keeps
   * scrolling instead of passing events back to parents.
   */
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    // Let the scrollview's onTouchEvent run to perform scrolling
    super.onTouchEvent(e);
    // Return true, we know that children are not intercepting.
    return true;
  }

}
