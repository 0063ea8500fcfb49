/*
 * Holds typed references to the views of a date-of-birth and name screen, plus the view model
 * bound to it, so an activity can reach the day, month and year spinners, the two name fields and
 * the next button directly. Every static inflate and bind method ends in ViewDataBinding working
 * on R.layout.activity_kyc_dob_name. When no binding component is passed, DataBindingUtil's
 * default one is used. setViewModel is abstract, so a subclass decides how the model reaches
 * mViewModel, the field getViewModel returns.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.payments.viewmodel.KycDobAndNameViewModel;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.TormeRoSpinner;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public abstract class ActivityKycDobNameBinding extends ViewDataBinding {
  @NonNull
  public final TormeRoSpinner daySpinner;

  @NonNull
  public final RelativeLayout dobKycContainer;

  @NonNull
  public final TextView dobNameKycHeader;

  @NonNull
  public final TormeRoPrimaryButton dobNameKycNextButton;

  @NonNull
  public final ScrollView dobNameKycNextScroll;

  @NonNull
  public final TormeRoEditText kycFirstNameEditText;

  @NonNull
  public final TormeRoEditText kycLastNameEditText;

  @NonNull
  public final LinearLayout kycNameContainer;

  @NonNull
  public final TormeRoSpinner monthSpinner;

  @NonNull
  public final TextView paymentDobLabel;

  @NonNull
  public final TormeRoSpinner yearSpinner;

  @Bindable
  protected KycDobAndNameViewModel mViewModel;

  /**
   * Views arrive already located in the layout, so this constructor only stores them. The
   * component, root view and local field count go unchanged to ViewDataBinding.
   */
  protected ActivityKycDobNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TormeRoSpinner daySpinner, RelativeLayout dobKycContainer, TextView dobNameKycHeader,
      TormeRoPrimaryButton dobNameKycNextButton, ScrollView dobNameKycNextScroll,
      TormeRoEditText kycFirstNameEditText, TormeRoEditText kycLastNameEditText,
      LinearLayout kycNameContainer, TormeRoSpinner monthSpinner, TextView paymentDobLabel,
      TormeRoSpinner yearSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daySpinner = daySpinner;
    this.dobKycContainer = dobKycContainer;
    this.dobNameKycHeader = dobNameKycHeader;
    this.dobNameKycNextButton = dobNameKycNextButton;
    this.dobNameKycNextScroll = dobNameKycNextScroll;
    this.kycFirstNameEditText = kycFirstNameEditText;
    this.kycLastNameEditText = kycLastNameEditText;
    this.kycNameContainer = kycNameContainer;
    this.monthSpinner = monthSpinner;
    this.paymentDobLabel = paymentDobLabel;
    this.yearSpinner = yearSpinner;
  }

  public abstract void setViewModel(@Nullable KycDobAndNameViewModel viewModel);

  @Nullable
  public KycDobAndNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityKycDobNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycDobNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityKycDobNameBinding>inflateInternal(inflater, R.layout.activity_kyc_dob_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycDobNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycDobNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityKycDobNameBinding>inflateInternal(inflater, R.layout.activity_kyc_dob_name, null, false, component);
  }

  @NonNull
  public static ActivityKycDobNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycDobNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ActivityKycDobNameBinding)bind(component, view, R.layout.activity_kyc_dob_name);
  }
}
