/*
 * Declares the typed view references and the single view-model variable for the
 * activity_kyc_full_ssn layout, plus static entry points that either inflate that layout or attach
 * to a view already inflated from it. Each entry point without a component argument forwards to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(), and the twin then calls into
 * ViewDataBinding. The concrete subclass implements setViewModel and writes mViewModel, which
 * getViewModel only reads.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.payments.viewmodel.KycFullSSNViewModel;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public abstract class ActivityKycFullSsnBinding extends ViewDataBinding {

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout ssnContainer;

  @NonNull
  public final TormeRoEditText ssnFull;

  @NonNull
  public final TormeRoPrimaryButton submit;

  @Bindable
  protected KycFullSSNViewModel mViewModel;

  protected ActivityKycFullSsnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, RelativeLayout ssnContainer, TormeRoEditText ssnFull,
      TormeRoPrimaryButton submit) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch, so
    // it can size its listener table before any registration happens.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ssnContainer = ssnContainer;
    this.ssnFull = ssnFull;
    this.submit = submit;
  }

  /**
   * In the shown implementation, a null model drops the LiveData registrations and binds null text
   * and status values.
   */
  public abstract void setViewModel(@Nullable KycFullSSNViewModel viewModel);

  @Nullable
  public KycFullSSNViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityKycFullSsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component installed with
    // DataBindingUtil.setDefaultComponent, or null. The implementation class later requires a
    // component that can supply ConstructedBindingAdapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityKycFullSsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKycFullSsnBinding>inflateInternal(inflater, R.layout.activity_kyc_full_ssn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycFullSsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityKycFullSsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityKycFullSsnBinding>inflateInternal(inflater, R.layout.activity_kyc_full_ssn, null, false, component);
  }

  public static ActivityKycFullSsnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityKycFullSsnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the lookup for this layout id yields this binding type.
    return (ActivityKycFullSsnBinding)bind(component, view, R.layout.activity_kyc_full_ssn);
  }
}
