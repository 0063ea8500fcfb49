/*
 * Declares typed references to the views of the activity_add_bank_info layout (account and routing
 * number fields with confirmation fields, a save button, and trust and attribution views inside a
 * scroll container) plus a bindable BankAccountAddViewModel. Instances come from the static
 * inflate and bind methods, each of which resolves a binding component and hands the layout id to
 * ViewDataBinding. A concrete subclass implements setViewModel and supplies the view fields
 * through the constructor.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.payments.viewmodel.BankAccountAddViewModel;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

/**
 * Abstract because setViewModel is left to a subclass; the view fields are final and set once in
 * the constructor, so they stay fixed for the binding's lifetime.
 */
public abstract class ActivityAddBankInfoBinding extends ViewDataBinding {
  @NonNull
  public final TormeRoEditText accountNumber;

  @NonNull
  public final TormeRoEditText accountNumberConfirmation;

  @NonNull
  public final View centerMarkerDummyView;

  @NonNull
  public final ImageView pmTrustIcon;

  @NonNull
  public final TextView pmTrustText;

  @NonNull
  public final TormeRoEditText routingNumber;

  @NonNull
  public final TormeRoEditText routingNumberConfirmation;

  @NonNull
  public final TormeRoPrimaryButton save;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ImageView stripeAttributionLogo;

  @NonNull
  public final TextView stripeAttributionTextview;

  @Bindable
  protected BankAccountAddViewModel mViewModel;

  protected ActivityAddBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TormeRoEditText accountNumber, TormeRoEditText accountNumberConfirmation,
      View centerMarkerDummyView, ImageView pmTrustIcon, TextView pmTrustText,
      TormeRoEditText routingNumber, TormeRoEditText routingNumberConfirmation,
      TormeRoPrimaryButton save, ScrollView scrollContainer, ImageView stripeAttributionLogo,
      TextView stripeAttributionTextview) {
    // _localFieldCount tells the base class how many observable fields the layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.accountNumberConfirmation = accountNumberConfirmation;
    this.centerMarkerDummyView = centerMarkerDummyView;
    this.pmTrustIcon = pmTrustIcon;
    this.pmTrustText = pmTrustText;
    this.routingNumber = routingNumber;
    this.routingNumberConfirmation = routingNumberConfirmation;
    this.save = save;
    this.scrollContainer = scrollContainer;
    this.stripeAttributionLogo = stripeAttributionLogo;
    this.stripeAttributionTextview = stripeAttributionTextview;
  }

  public abstract void setViewModel(@Nullable BankAccountAddViewModel viewModel);

  @Nullable
  public BankAccountAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component registered with DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityAddBankInfoBinding>inflateInternal(inflater, R.layout.activity_add_bank_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the root's layout params from the XML are not
    // applied and the caller must add the view to a container itself.
    return ViewDataBinding.<ActivityAddBankInfoBinding>inflateInternal(inflater, R.layout.activity_add_bank_info, null, false, component);
  }

  @NonNull
  public static ActivityAddBankInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, looked up through the same default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddBankInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding through the layout id; the cast is needed because the base method returns
    // ViewDataBinding.
    return (ActivityAddBankInfoBinding)bind(component, view, R.layout.activity_add_bank_info);
  }
}
