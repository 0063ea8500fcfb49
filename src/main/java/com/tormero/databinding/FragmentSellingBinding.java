/*
 * Base type for the fragment_selling layout binding. It holds that layout's list view, its
 * pull-to-refresh view and the current selling view model, and its static factories inflate or
 * attach the layout. Each overload that takes no component passes DataBindingUtil's default
 * component to the matching overload that takes one. That overload then gives the layout id to the
 * ViewDataBinding helpers, and a concrete subclass supplies setViewModel and the rebinding.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.myoffers.MyOffersSellingViewModel;

public abstract class FragmentSellingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myOffersSellingRecyclerview;

  @NonNull
  public final SwipeRefreshLayout myOffersSwipeRefreshLayout;

  /**
   * Written through setViewModel in the subclass and read back by getViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected MyOffersSellingViewModel mViewModel;

  protected FragmentSellingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myOffersSellingRecyclerview, SwipeRefreshLayout myOffersSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myOffersSellingRecyclerview = myOffersSellingRecyclerview;
    this.myOffersSwipeRefreshLayout = myOffersSwipeRefreshLayout;
  }

  /**
   * Implementations must store the model in mViewModel, or getViewModel will not return it.
   */
  public abstract void setViewModel(@Nullable MyOffersSellingViewModel viewModel);

  @Nullable
  public MyOffersSellingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view comes back unattached and root only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentSellingBinding>inflateInternal(inflater, R.layout.fragment_selling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSellingBinding>inflateInternal(inflater, R.layout.fragment_selling, null, false, component);
  }

  public static FragmentSellingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_selling; the cast assumes the binding found
    // for it is of this type.
    return (FragmentSellingBinding)bind(component, view, R.layout.fragment_selling);
  }
}
