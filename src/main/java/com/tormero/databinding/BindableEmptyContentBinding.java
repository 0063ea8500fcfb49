/*
 * Abstract binding for the bindable_empty_content layout: it exposes the header TextView, stores
 * the EmptyBindableData variable and leaves setBindableData to its subclass. The static inflate
 * and bind factories without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those overloads hand this layout's id to ViewDataBinding.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.EmptyBindableData;

public abstract class BindableEmptyContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @Bindable
  protected EmptyBindableData mBindableData;

  protected BindableEmptyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    // The header view arrives from the subclass constructor, which takes it from slot 1 of its
    // bindings array.
    this.header = header;
  }

  public abstract void setBindableData(@Nullable EmptyBindableData bindableData);

  @Nullable
  public EmptyBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (BindableEmptyContentBinding)ViewDataBinding.<BindableEmptyContentBinding>inflateInternal(inflater, R.layout.bindable_empty_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BindableEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return (BindableEmptyContentBinding)ViewDataBinding.<BindableEmptyContentBinding>inflateInternal(inflater, R.layout.bindable_empty_content, null, false, bindingComponent);
  }

  public static BindableEmptyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableEmptyContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view using this layout's id and casts the result to this type.
    return (BindableEmptyContentBinding)bind(bindingComponent, view, R.layout.bindable_empty_content);
  }
}
