/*
 * Callback taking an ObservableScrollView with its new and old x and y scroll positions.
 */
package com.tormero.android.views;

public interface ScrollViewListener {

  void onScrollChanged(ObservableScrollView scrollView, int x,
                         int y, int oldx, int oldy);
}
