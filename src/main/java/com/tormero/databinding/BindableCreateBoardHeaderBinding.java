/*
 * Abstract binding for the bindable_create_board_header layout that holds the
 * BoardHeaderBindableData variable and offers static factories to inflate or bind that layout. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly. Applying a new data value is left to the abstract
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

import com.tormero.android.adapters.bindabledata.BoardHeaderBindableData;

public abstract class BindableCreateBoardHeaderBinding extends ViewDataBinding {
  @Bindable
  protected BoardHeaderBindableData mBindableData;

  protected BindableCreateBoardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public BoardHeaderBindableData getBindableData() {
    return mBindableData;
  }

  public abstract void setBindableData(@Nullable BoardHeaderBindableData bindableData);

  @NonNull
  public static BindableCreateBoardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableCreateBoardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; when attachToRoot is false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<BindableCreateBoardHeaderBinding>inflateInternal(inflater, com.tormero.R.layout.bindable_create_board_header, root, attachToRoot, component);
  }

  @NonNull
  public static BindableCreateBoardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableCreateBoardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<BindableCreateBoardHeaderBinding>inflateInternal(inflater, com.tormero.R.layout.bindable_create_board_header, null, false, component);
  }

  public static BindableCreateBoardHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableCreateBoardHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // bindable_create_board_header.
    return (BindableCreateBoardHeaderBinding)bind(component, view, com.tormero.R.layout.bindable_create_board_header);
  }
}
