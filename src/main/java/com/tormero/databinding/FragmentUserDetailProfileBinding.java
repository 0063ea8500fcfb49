/*
 * Gives typed access to the fragment_user_detail_profile layout: thirty-three views held as final
 * fields, plus three bindable variables, a UserDetailProfileViewModel, a
 * UserDetailProfileBusinessViewModel and a ConstructedBindingAdapters. The class is abstract, and
 * the static inflate and bind factories pass the layout id to ViewDataBinding, which supplies the
 * concrete subclass. That subclass fills the view fields through the protected constructor and
 * implements the three setters. The getters here only return the stored variables, so each is null
 * until its setter has run.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.user.detail.profile.UserDetailProfileBusinessViewModel;
import com.tormero.android.user.detail.profile.UserDetailProfileViewModel;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public abstract class FragmentUserDetailProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUsDescription;

  @NonNull
  public final TextView aboutUsHeader;

  @NonNull
  public final TextView address;

  /**
   * badgesDivider, reviewsDivider and userDetailAboutDivider are typed as plain View, so only View
   * methods such as setVisibility are reachable on them without a cast.
   */
  @NonNull
  public final View badgesDivider;

  @NonNull
  public final TextView badgesEmptyStateText;

  @NonNull
  public final RecyclerView badgesRecyclerView;

  @NonNull
  public final TextView connectionsHeader;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TormeRoSpecialButton followButton;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final TextView moreReviews;

  @NonNull
  public final TormeRoFlatButton networkSettings;

  /**
   * openingHoursContainer and the other RecyclerView fields display rows only once an adapter and
   * a layout manager are attached; nothing in this class attaches either.
   */
  @NonNull
  public final RecyclerView openingHoursContainer;

  @NonNull
  public final RecyclerView ratingAttributesRecyclerview;

  @NonNull
  public final RatingBar ratingsBar;

  @NonNull
  public final TextView ratingsValue;

  @NonNull
  public final View reviewsDivider;

  @NonNull
  public final TextView reviewsEmptyStateText;

  @NonNull
  public final TextView reviewsHeader;

  @NonNull
  public final LinearLayout reviewsRatingsContainer;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final View userDetailAboutDivider;

  @NonNull
  public final RecyclerView userDetailConnectionsBanner;

  @NonNull
  public final ProgressBar userDetailLoading;

  @NonNull
  public final LinearLayout userDetailNoNetwork;

  @NonNull
  public final LinearLayout userDetailReview;

  @NonNull
  public final ImageView viewMore;

  @NonNull
  public final TextView websiteLink;

  @Bindable
  protected UserDetailProfileViewModel mProfileViewModel;

  @Bindable
  protected UserDetailProfileBusinessViewModel mBusinessViewModel;

  @Bindable
  protected ConstructedBindingAdapters mBinding;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; _localFieldCount
   * sizes the slots a subclass may use to observe bindable objects. Each remaining argument is
   * stored unchecked under the field of the same name, so a caller must pass the views found in
   * the inflated layout in exactly this parameter order.
   */
  protected FragmentUserDetailProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aboutUsDescription, TextView aboutUsHeader, TextView address,
      View badgesDivider, TextView badgesEmptyStateText, RecyclerView badgesRecyclerView,
      TextView connectionsHeader, TextView errorText, TormeRoSpecialButton followButton,
      TextView followers, TextView followersCount, TextView following, TextView followingCount,
      TextView header, ImageView mapView, TextView moreReviews, TormeRoFlatButton networkSettings,
      RecyclerView openingHoursContainer, RecyclerView ratingAttributesRecyclerview,
      RatingBar ratingsBar, TextView ratingsValue, View reviewsDivider,
      TextView reviewsEmptyStateText, TextView reviewsHeader, LinearLayout reviewsRatingsContainer,
      RecyclerView reviewsRecyclerView, View userDetailAboutDivider,
      RecyclerView userDetailConnectionsBanner, ProgressBar userDetailLoading,
      LinearLayout userDetailNoNetwork, LinearLayout userDetailReview, ImageView viewMore,
      TextView websiteLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsDescription = aboutUsDescription;
    this.aboutUsHeader = aboutUsHeader;
    this.address = address;
    this.badgesDivider = badgesDivider;
    this.badgesEmptyStateText = badgesEmptyStateText;
    this.badgesRecyclerView = badgesRecyclerView;
    this.connectionsHeader = connectionsHeader;
    this.errorText = errorText;
    this.followButton = followButton;
    this.followers = followers;
    this.followersCount = followersCount;
    this.following = following;
    this.followingCount = followingCount;
    this.header = header;
    this.mapView = mapView;
    this.moreReviews = moreReviews;
    this.networkSettings = networkSettings;
    this.openingHoursContainer = openingHoursContainer;
    this.ratingAttributesRecyclerview = ratingAttributesRecyclerview;
    this.ratingsBar = ratingsBar;
    this.ratingsValue = ratingsValue;
    this.reviewsDivider = reviewsDivider;
    this.reviewsEmptyStateText = reviewsEmptyStateText;
    this.reviewsHeader = reviewsHeader;
    this.reviewsRatingsContainer = reviewsRatingsContainer;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.userDetailAboutDivider = userDetailAboutDivider;
    this.userDetailConnectionsBanner = userDetailConnectionsBanner;
    this.userDetailLoading = userDetailLoading;
    this.userDetailNoNetwork = userDetailNoNetwork;
    this.userDetailReview = userDetailReview;
    this.viewMore = viewMore;
    this.websiteLink = websiteLink;
  }

  /**
   * Abstract: the subclass decides how the value is stored and whether the views refresh; a null
   * argument is allowed.
   */
  public abstract void setProfileViewModel(@Nullable UserDetailProfileViewModel profileViewModel);

  @Nullable
  public UserDetailProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  public abstract void setBusinessViewModel(
      @Nullable UserDetailProfileBusinessViewModel businessViewModel);

  @Nullable
  public UserDetailProfileBusinessViewModel getBusinessViewModel() {
    return mBusinessViewModel;
  }

  public abstract void setBinding(@Nullable ConstructedBindingAdapters binding);

  @Nullable
  public ConstructedBindingAdapters getBinding() {
    return mBinding;
  }

  /**
   * Uses the default DataBindingComponent; root supplies layout params for the inflated view and
   * becomes its parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentUserDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.fragment_user_detail_profile to inflateInternal so the binding built matches
   * this layout; component is the DataBindingComponent handed to binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentUserDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDetailProfileBinding>inflateInternal(inflater, R.layout.fragment_user_detail_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the view stays detached and its root layout_ attributes are not
   * turned into layout params, so the caller must add it to a container.
   */
  @NonNull
  public static FragmentUserDetailProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDetailProfileBinding>inflateInternal(inflater, R.layout.fragment_user_detail_profile, null, false, component);
  }

  public static FragmentUserDetailProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDetailProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserDetailProfileBinding)bind(component, view, R.layout.fragment_user_detail_profile);
  }
}
