/*
 * Gives typed access to the views of activity_my_offers_bottom_wrapper and to one bindable
 * MyOffersViewModel. The views are a FrameLayout, an AppBarLayout, bottom navigation, a ViewPager
 * with a SlidingTabLayout, a Toolbar and an ImageView. The concrete subclass implements
 * setViewModel and writes mViewModel, which getViewModel simply returns. The static inflate and
 * bind methods mirror each other: the variants without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call into ViewDataBinding.
 */
package com.tormero.databinding;

import android.support.design.widget.OUBottomNavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.tormero.R;
import com.tormero.android.myoffers.MyOffersViewModel;
import com.tormero.android.views.SlidingTabLayout;

public abstract class ActivityMyOffersBottomWrapperBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout alertBarContainer;

  @NonNull
  public final AppBarLayout appbarContainer;

  @NonNull
  public final OUBottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewArchived;

  @Bindable
  protected MyOffersViewModel mViewModel;

  protected ActivityMyOffersBottomWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout alertBarContainer, AppBarLayout appbarContainer,
      OUBottomNavigationView bottomNavigation, ViewPager pager, SlidingTabLayout slidingTabs,
      Toolbar toolbar, ImageView viewArchived) {
    // _localFieldCount sizes the base class's table of observed fields before the subclass
    // registers any.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBarContainer = alertBarContainer;
    this.appbarContainer = appbarContainer;
    this.bottomNavigation = bottomNavigation;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
    this.viewArchived = viewArchived;
  }

  /**
   * The subclass stores the model and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable MyOffersViewModel viewModel);

  @Nullable
  public MyOffersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyOffersBottomWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields null unless a default component has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyOffersBottomWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root, typed
    // by the explicit generic argument.
    return ViewDataBinding.<ActivityMyOffersBottomWrapperBinding>inflateInternal(inflater, R.layout.activity_my_offers_bottom_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOffersBottomWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyOffersBottomWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityMyOffersBottomWrapperBinding>inflateInternal(inflater, R.layout.activity_my_offers_bottom_wrapper, null, false, component);
  }

  public static ActivityMyOffersBottomWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyOffersBottomWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_offers_bottom_wrapper, so that the
    // lookup yields this binding type.
    return (ActivityMyOffersBottomWrapperBinding)bind(component, view, R.layout.activity_my_offers_bottom_wrapper);
  }
}
