/*
 * Connects the activity_user_detail layout to typed references for its views and to two bindable
 * variables, a UserDetailViewModel and a ConstructedBindingAdapters. Callers get an instance in
 * one of two ways: an inflate overload inflates the layout, and a bind overload wraps a view that
 * was already inflated. Each overload without a component argument passes DataBindingUtil's
 * default component to its counterpart. The concrete subclass implements the two abstract setters,
 * and the getters return whatever was stored in the protected fields.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.user.detail.UserDetailViewModel;
import com.tormero.android.views.SlidingTabLayout;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {

  public final AppBarLayout appbar;

  public final TormeRoPrimaryButton btnCall;

  public final View divider;

  public final TextView joinedDate;

  public final TextView lastSeenTimeText;

  public final ImageView profileBackground;

  public final TextView profileName;

  public final ImageView profilePicture;

  public final RatingBar profileRatingBar;

  public final TextView profileRatingCount;

  public final LinearLayout ratingContainer;

  public final TextView responseTime;

  public final SlidingTabLayout slidingTabs;

  public final View toolbar;

  public final ImageView userIdentityAttrIcon;

  public final TextView userIdentityAttrText;

  public final TextView userLocation;

  public final LinearLayout userLocationContainer;

  public final ViewPager viewPager;

  @Bindable
  protected UserDetailViewModel mViewModel;

  @Bindable
  protected ConstructedBindingAdapters mBinding;

  /**
   * Each view argument is kept in a public final field, so the references cannot change for the
   * life of the binding; the root view, component and local field count go to ViewDataBinding
   * unchanged.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TormeRoPrimaryButton btnCall, View divider, TextView joinedDate,
      TextView lastSeenTimeText, ImageView profileBackground, TextView profileName,
      ImageView profilePicture, RatingBar profileRatingBar, TextView profileRatingCount,
      LinearLayout ratingContainer, TextView responseTime, SlidingTabLayout slidingTabs,
      View toolbar, ImageView userIdentityAttrIcon, TextView userIdentityAttrText,
      TextView userLocation, LinearLayout userLocationContainer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnCall = btnCall;
    this.divider = divider;
    this.joinedDate = joinedDate;
    this.lastSeenTimeText = lastSeenTimeText;
    this.profileBackground = profileBackground;
    this.profileName = profileName;
    this.profilePicture = profilePicture;
    this.profileRatingBar = profileRatingBar;
    this.profileRatingCount = profileRatingCount;
    this.ratingContainer = ratingContainer;
    this.responseTime = responseTime;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
    this.userIdentityAttrIcon = userIdentityAttrIcon;
    this.userIdentityAttrText = userIdentityAttrText;
    this.userLocation = userLocation;
    this.userLocationContainer = userLocationContainer;
    this.viewPager = viewPager;
  }

  /**
   * Accepts null per its annotation, so callers may clear the view model as well as set it.
   */
  public abstract void setViewModel(@Nullable UserDetailViewModel viewModel);

  public UserDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBinding(@Nullable ConstructedBindingAdapters binding);

  public ConstructedBindingAdapters getBinding() {
    return mBinding;
  }

  /**
   * The root may be null; attachToRoot decides whether the inflated hierarchy is added to it, and
   * the call delegates with the default binding component.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_detail through ViewDataBinding, and the explicit type
    // argument gives the result its binding type.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  /**
   * Takes no parent, so the delegate below inflates with a null root and attachToRoot false,
   * leaving the view hierarchy detached for the caller to place.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here detaches the result, so the caller must add binding.getRoot() to
    // a window or parent itself.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  /**
   * Intended for a view that is the root of the activity_user_detail layout; the default component
   * is supplied so binding adapters resolve the same way as in the inflate overloads.
   */
  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding by the layout id and returns a
    // ViewDataBinding, which is why the cast to this type is needed.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
