/*
 * Wraps a RecyclerView in a FrameLayout and lets an optional recyclerBackground XML attribute set
 * the list's background. Callers work with the list through getRecyclerView.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.utils.TormeRoUtils;

/**
 * Inflates a RecyclerView together with an TormeRoProgressBar; progress calls go straight to the
 * bar.
 */
public class RecyclerViewWithProgressBar extends FrameLayout {

  private TormeRoProgressBar progressView;
  private RecyclerView recyclerView;

  /**
   * Only XML-style constructors exist; this one passes a defStyle of 0.
   */
  public RecyclerViewWithProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecyclerViewWithProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(attrs);
  }

  private void initAttributes(AttributeSet attrs) {
    LayoutInflater layoutInflater = TormeRoUtils.getLayoutInflater(getContext());

    // Attaching to this FrameLayout makes the layout's children its own, so the lookups below can
    // find progress_bar and recycler_view.
    layoutInflater.inflate(R.layout.recycler_view_with_progress_bar, this, true);
    progressView = (TormeRoProgressBar) findViewById(R.id.progress_bar);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RecyclerViewWithProgressBar);
    // Without the attribute, the list keeps whatever background the inflated layout gave it.
    if (a.hasValue(R.styleable.RecyclerViewWithProgressBar_recyclerBackground)) {
      recyclerView.setBackgroundResource(a.getResourceId(R.styleable.RecyclerViewWithProgressBar_recyclerBackground, 0));
    }
    // The TypedArray is returned to the system once its value has been read.
    a.recycle();
  }

  public void hideProgress() {
    progressView.hideProgress();
  }

  public void showProgress() {
    progressView.showProgress();
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }
}
