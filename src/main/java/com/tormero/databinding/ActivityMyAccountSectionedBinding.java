/*
 * Holds typed references to the views of activity_my_account_sectioned and two bindable variables,
 * a ConstructedBindingAdapters instance and a MyAccountViewModel. The views include a toolbar,
 * bottom navigation, profile images and texts, rating widgets, verify icon and text pairs, list
 * items and a message area. The constructor only stores the views it is given. Connecting them to
 * data is left to the subclass that implements setBinding and setViewmodel. The static inflate and
 * bind methods build an instance from scratch or from an existing view, and the variants without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
 */
package com.tormero.databinding;

import android.support.design.widget.OUBottomNavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.myaccount.sectioned.MyAccountViewModel;
import com.tormero.android.views.ListItem;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public abstract class ActivityMyAccountSectionedBinding extends ViewDataBinding {

  @NonNull
  public final TextView accountSectionTitle;

  @NonNull
  public final ListItem accountSettingsListItem;

  @NonNull
  public final ListItem boardsListItem;

  /**
   * Its type comes from the android.support.design.widget package, while the other widgets here
   * come from androidx and material packages.
   */
  @NonNull
  public final OUBottomNavigationView bottomNavigation;

  @NonNull
  public final TextView buyingSellingHeader;

  @NonNull
  public final ListItem communityListItem;

  @NonNull
  public final ImageView emailVerifyIcon;

  @NonNull
  public final TextView emailVerifyText;

  @NonNull
  public final ImageView facebookVerifyIcon;

  @NonNull
  public final TextView facebookVerifyText;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting it
   * once shows or hides all of them together.
   */
  @NonNull
  public final Group group;

  /**
   * A Barrier sits at the outer edge of the views it references, so constraints attached to it
   * follow the largest of those views as their sizes change.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ListItem helpListItem;

  @NonNull
  public final TextView helpSectionTitle;

  @NonNull
  public final TextView identityLearnMore;

  /**
   * A second barrier, independent of headerBarrier. Each one tracks only its own referenced views.
   */
  @NonNull
  public final Barrier identitySectionBarrier;

  @NonNull
  public final ListItem managePaymentsListItem;

  @NonNull
  public final ListItem managePromotePlusListItem;

  @NonNull
  public final ListItem manageSearchAlertsListItem;

  @NonNull
  public final ListItem manageVanityUrlListItem;

  @NonNull
  public final ImageView phoneVerifyIcon;

  @NonNull
  public final TextView phoneVerifyText;

  @NonNull
  public final ImageView profileBackground;

  @NonNull
  public final ImageView profileBackgroundEdit;

  @NonNull
  public final ImageView profileImageVerifyIcon;

  @NonNull
  public final TextView profileImageVerifyText;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView profilePictureGradient;

  /**
   * Typed as plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View profileProgressBarBottomBorder;

  @NonNull
  public final TextView profileProgressBarDescriptionText;

  @NonNull
  public final View profileProgressBarTopBorder;

  @NonNull
  public final RatingBar profileRatingBar;

  @NonNull
  public final TextView profileRatingCount;

  @NonNull
  public final ListItem publicProfileListItem;

  @NonNull
  public final ListItem purchasesAndSalesListItem;

  @NonNull
  public final TormeRoSpecialButton pushNotification;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView savesSectionTitle;

  @NonNull
  public final ConstraintLayout systemMessage;

  @NonNull
  public final ImageView systemMessageClose;

  @NonNull
  public final TextView systemMessageDescription;

  @NonNull
  public final ImageView systemMessageIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView truyouVerifyIcon;

  @NonNull
  public final TextView truyouVerifyText;

  @NonNull
  public final ImageView userIdentityAttrIcon;

  @NonNull
  public final TextView userIdentityAttrText;

  @NonNull
  public final TextView userLocation;

  @Bindable
  protected ConstructedBindingAdapters mBinding;

  @Bindable
  protected MyAccountViewModel mViewmodel;

  protected ActivityMyAccountSectionedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountSectionTitle, ListItem accountSettingsListItem,
      ListItem boardsListItem, OUBottomNavigationView bottomNavigation, TextView buyingSellingHeader,
      ListItem communityListItem, ImageView emailVerifyIcon, TextView emailVerifyText,
      ImageView facebookVerifyIcon, TextView facebookVerifyText, Group group, Barrier headerBarrier,
      ListItem helpListItem, TextView helpSectionTitle, TextView identityLearnMore,
      Barrier identitySectionBarrier, ListItem managePaymentsListItem,
      ListItem managePromotePlusListItem, ListItem manageSearchAlertsListItem,
      ListItem manageVanityUrlListItem, ImageView phoneVerifyIcon, TextView phoneVerifyText,
      ImageView profileBackground, ImageView profileBackgroundEdit, ImageView profileImageVerifyIcon,
      TextView profileImageVerifyText, TextView profileName, ImageView profilePicture,
      ImageView profilePictureGradient, View profileProgressBarBottomBorder,
      TextView profileProgressBarDescriptionText, View profileProgressBarTopBorder,
      RatingBar profileRatingBar, TextView profileRatingCount, ListItem publicProfileListItem,
      ListItem purchasesAndSalesListItem, TormeRoSpecialButton pushNotification,
      ConstraintLayout relativeLayout, TextView savesSectionTitle, ConstraintLayout systemMessage,
      ImageView systemMessageClose, TextView systemMessageDescription,
      ImageView systemMessageIcon, Toolbar toolbar, ImageView truyouVerifyIcon,
      TextView truyouVerifyText, ImageView userIdentityAttrIcon, TextView userIdentityAttrText,
      TextView userLocation) {
    // Each view argument is stored unchanged in a final field. All of them are marked @NonNull, so
    // the caller must resolve every view from the inflated tree before constructing.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSectionTitle = accountSectionTitle;
    this.accountSettingsListItem = accountSettingsListItem;
    this.boardsListItem = boardsListItem;
    this.bottomNavigation = bottomNavigation;
    this.buyingSellingHeader = buyingSellingHeader;
    this.communityListItem = communityListItem;
    this.emailVerifyIcon = emailVerifyIcon;
    this.emailVerifyText = emailVerifyText;
    this.facebookVerifyIcon = facebookVerifyIcon;
    this.facebookVerifyText = facebookVerifyText;
    this.group = group;
    this.headerBarrier = headerBarrier;
    this.helpListItem = helpListItem;
    this.helpSectionTitle = helpSectionTitle;
    this.identityLearnMore = identityLearnMore;
    this.identitySectionBarrier = identitySectionBarrier;
    this.managePaymentsListItem = managePaymentsListItem;
    this.managePromotePlusListItem = managePromotePlusListItem;
    this.manageSearchAlertsListItem = manageSearchAlertsListItem;
    this.manageVanityUrlListItem = manageVanityUrlListItem;
    this.phoneVerifyIcon = phoneVerifyIcon;
    this.phoneVerifyText = phoneVerifyText;
    this.profileBackground = profileBackground;
    this.profileBackgroundEdit = profileBackgroundEdit;
    this.profileImageVerifyIcon = profileImageVerifyIcon;
    this.profileImageVerifyText = profileImageVerifyText;
    this.profileName = profileName;
    this.profilePicture = profilePicture;
    this.profilePictureGradient = profilePictureGradient;
    this.profileProgressBarBottomBorder = profileProgressBarBottomBorder;
    this.profileProgressBarDescriptionText = profileProgressBarDescriptionText;
    this.profileProgressBarTopBorder = profileProgressBarTopBorder;
    this.profileRatingBar = profileRatingBar;
    this.profileRatingCount = profileRatingCount;
    this.publicProfileListItem = publicProfileListItem;
    this.purchasesAndSalesListItem = purchasesAndSalesListItem;
    this.pushNotification = pushNotification;
    this.relativeLayout = relativeLayout;
    this.savesSectionTitle = savesSectionTitle;
    this.systemMessage = systemMessage;
    this.systemMessageClose = systemMessageClose;
    this.systemMessageDescription = systemMessageDescription;
    this.systemMessageIcon = systemMessageIcon;
    this.toolbar = toolbar;
    this.truyouVerifyIcon = truyouVerifyIcon;
    this.truyouVerifyText = truyouVerifyText;
    this.userIdentityAttrIcon = userIdentityAttrIcon;
    this.userIdentityAttrText = userIdentityAttrText;
    this.userLocation = userLocation;
  }

  /**
   * Abstract here. The concrete subclass decides how storing the value and scheduling a rebind
   * happen.
   */
  public abstract void setBinding(@Nullable ConstructedBindingAdapters Binding);

  @Nullable
  public ConstructedBindingAdapters getBinding() {
    return mBinding;
  }

  /**
   * Same contract as setBinding, for the model variable.
   */
  public abstract void setViewmodel(@Nullable MyAccountViewModel viewmodel);

  @Nullable
  public MyAccountViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMyAccountSectionedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added under root only when attachToRoot is true. Otherwise root, if given, only
    // supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountSectionedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root, typed
    // by the explicit generic argument.
    return ViewDataBinding.<ActivityMyAccountSectionedBinding>inflateInternal(inflater, R.layout.activity_my_account_sectioned, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountSectionedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountSectionedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the layout's root parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityMyAccountSectionedBinding>inflateInternal(inflater, R.layout.activity_my_account_sectioned, null, false, component);
  }

  public static ActivityMyAccountSectionedBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_my_account_sectioned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyAccountSectionedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the lookup for this layout id yields this binding type.
    return (ActivityMyAccountSectionedBinding)bind(component, view, R.layout.activity_my_account_sectioned);
  }
}
