/*
 * Abstract binding for the bindable_empty_with_action layout: it exposes no view fields, stores
 * the EmptyWithActionBindableData variable and leaves setBindableData to its subclass, which holds
 * the layout's views privately. The static inflate and bind factories without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand
 * this layout's id to ViewDataBinding.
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
import com.tormero.android.adapters.bindabledata.EmptyWithActionBindableData;

public abstract class BindableEmptyWithActionBinding extends ViewDataBinding {


  /**
   * Written only through the subclass setter; getBindableData returns null until data is set.
   */
  @Bindable
  protected EmptyWithActionBindableData mBindableData;

  protected BindableEmptyWithActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount
  ) {
    // The local field count is passed through unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBindableData(@Nullable EmptyWithActionBindableData bindableData);

  @Nullable
  public EmptyWithActionBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableEmptyWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableEmptyWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (BindableEmptyWithActionBinding) ViewDataBinding
        .<BindableEmptyWithActionBinding>inflateInternal(inflater, R.layout.bindable_empty_with_action, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BindableEmptyWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableEmptyWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller must attach getRoot() itself.
    return (BindableEmptyWithActionBinding) ViewDataBinding
        .<BindableEmptyWithActionBinding>inflateInternal(inflater, R.layout.bindable_empty_with_action, null, false, bindingComponent);
  }

  public static BindableEmptyWithActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableEmptyWithActionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view using this layout's id and casts the result to this type.
    return (BindableEmptyWithActionBinding) bind(bindingComponent, view, R.layout.bindable_empty_with_action);
  }
}
