/*
 * Staggered-grid layout params that carry one extra flag, removePadding, which starts false. Every
 * constructor passes its arguments straight to the parent class, so these params can be built from
 * sizes, XML attributes or another params object.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class TormeRoStaggeredGridLayoutParams extends StaggeredGridLayoutManager.LayoutParams {

  private boolean removePadding = false;

  public TormeRoStaggeredGridLayoutParams(int width, int height) {
    super(width, height);
  }

  public TormeRoStaggeredGridLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  /**
   * Building from another instance of this class goes through a parent-type constructor, so
   * removePadding is not copied and starts false.
   */
  public TormeRoStaggeredGridLayoutParams(ViewGroup.LayoutParams other) {
    super(other);
  }

  public TormeRoStaggeredGridLayoutParams(ViewGroup.MarginLayoutParams other) {
    super(other);
  }

  public TormeRoStaggeredGridLayoutParams(RecyclerView.LayoutParams other) {
    super(other);
  }

  /**
   * Only stores the flag; removePadding() returns it.
   */
  public void setPaddingRemoved(boolean remove) {
    removePadding = remove;
  }

  public boolean removePadding() {
    return removePadding;
  }
}
