/*
 * Declares the view fields, the bindable variables and the static factories for the user
 * basic-profile layout: a first name, a profile image, a rating bar, a rating count and an
 * attribute badge. Every inflate and bind method builds from R.layout.user_basic_profile_layout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the
 * concrete subclass provides the setters that schedule rebinding.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.user.basicinfo.UserBasicInfoViewModel;

public abstract class UserBasicProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RatingBar profileRatingBar;

  @NonNull
  public final TextView profileRatingCount;

  @NonNull
  public final TextView userAttributeBadging;

  /**
   * Read by the subclass on each rebind pass and by its click handler. The subclass changes it
   * through setUserBasicInfoViewModel, which also sets the matching dirty bit.
   */
  @Bindable
  protected UserBasicInfoViewModel mUserBasicInfoViewModel;

  @Bindable
  protected ConstructedBindingAdapters mBinding;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the subclass passes 8,
   * one for each LiveData it observes.
   */
  protected UserBasicProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstName, ImageView profileImage, RatingBar profileRatingBar,
      TextView profileRatingCount, TextView userAttributeBadging) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstName = firstName;
    this.profileImage = profileImage;
    this.profileRatingBar = profileRatingBar;
    this.profileRatingCount = profileRatingCount;
    this.userAttributeBadging = userAttributeBadging;
  }

  public abstract void setUserBasicInfoViewModel(@Nullable UserBasicInfoViewModel item);

  @Nullable
  public UserBasicInfoViewModel getUserBasicInfoViewModel() {
    return mUserBasicInfoViewModel;
  }

  public abstract void setBinding(@Nullable ConstructedBindingAdapters item);

  @Nullable
  public ConstructedBindingAdapters getBinding() {
    return mBinding;
  }

  @NonNull
  public static UserBasicProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component must not be null, because the subclass constructor checks for a
    // binding component before it binds anything.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBasicProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserBasicProfileLayoutBinding>inflateInternal(inflater, R.layout.user_basic_profile_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserBasicProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBasicProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and with attachToRoot set to false, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<UserBasicProfileLayoutBinding>inflateInternal(inflater, R.layout.user_basic_profile_layout, null, false, bindingComponent);
  }

  public static UserBasicProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBasicProfileLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view against this layout's id. The cast holds only when the view
    // came from that layout.
    return (UserBasicProfileLayoutBinding)bind(bindingComponent, view, R.layout.user_basic_profile_layout);
  }
}
