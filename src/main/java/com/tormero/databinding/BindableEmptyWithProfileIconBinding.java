/*
 * Abstract binding for the bindable_empty_with_profile_icon layout: it exposes the emptyStateText
 * TextView and the icon FrameLayout, stores the EmptyWithProfileIconBindableData variable and
 * leaves setBindableData to a subclass. The static inflate and bind factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads
 * give this layout's id to ViewDataBinding.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.EmptyWithProfileIconBindableData;

public abstract class BindableEmptyWithProfileIconBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once from the constructor arguments.
   */
  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final FrameLayout icon;

  /**
   * Set only through the subclass setter; getBindableData returns it as is, which is null before
   * any data is set.
   */
  @Bindable
  protected EmptyWithProfileIconBindableData mBindableData;

  protected BindableEmptyWithProfileIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyStateText, FrameLayout icon) {
    // _localFieldCount goes straight to ViewDataBinding, and the views follow in the order
    // emptyStateText, then icon.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateText = emptyStateText;
    this.icon = icon;
  }

  public abstract void setBindableData(@Nullable EmptyWithProfileIconBindableData bindableData);

  @Nullable
  public EmptyWithProfileIconBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableEmptyWithProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching the result only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableEmptyWithProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates this layout's id and casts the resulting binding to this type.
    return (BindableEmptyWithProfileIconBinding)ViewDataBinding.<BindableEmptyWithProfileIconBinding>inflateInternal(inflater, R.layout.bindable_empty_with_profile_icon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BindableEmptyWithProfileIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableEmptyWithProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and no attaching, so the caller adds getRoot() to a hierarchy.
    return (BindableEmptyWithProfileIconBinding)ViewDataBinding.<BindableEmptyWithProfileIconBinding>inflateInternal(inflater, R.layout.bindable_empty_with_profile_icon, null, false, bindingComponent);
  }

  public static BindableEmptyWithProfileIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableEmptyWithProfileIconBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view using this layout's id and casts the result to this type.
    return (BindableEmptyWithProfileIconBinding)bind(bindingComponent, view, R.layout.bindable_empty_with_profile_icon);
  }
}
