/*
 * Declares a binding for R.layout.bindable_rating_attribute that exposes no view fields, only a
 * RatingAttributeBindableData variable, together with static factories that inflate that layout or
 * bind an existing view of it. Factories without a component argument delegate to the overloads
 * that take one, passing DataBindingUtil.getDefaultComponent(); a concrete subclass supplies
 * setBindableData.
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

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.RatingAttributeBindableData;

public abstract class BindableRatingAttributeBinding extends ViewDataBinding {
  @Bindable
  protected RatingAttributeBindableData mBindableData;

  protected BindableRatingAttributeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes straight to ViewDataBinding; this class declares no view fields to fill.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBindableData(@Nullable RatingAttributeBindableData bindableData);

  @Nullable
  public RatingAttributeBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableRatingAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindableRatingAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BindableRatingAttributeBinding>inflateInternal(inflater, R.layout.bindable_rating_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static BindableRatingAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindableRatingAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<BindableRatingAttributeBinding>inflateInternal(inflater, R.layout.bindable_rating_attribute, null, false, component);
  }

  public static BindableRatingAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BindableRatingAttributeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from bindable_rating_attribute and casts the result to this
    // type.
    return (BindableRatingAttributeBinding)bind(component, view, R.layout.bindable_rating_attribute);
  }
}
