/*
 * Declares the view fields and the bindableData variable for a layout holding three text views,
 * plus static factories that inflate R.layout.bindable_ou_selection_view or bind an existing view
 * of it. The concrete subclass fills the fields and implements setBindableData; each factory
 * without a component argument delegates to the overload that takes one, passing
 * DataBindingUtil.getDefaultComponent().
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
import com.tormero.android.sellfaster.datatype.PromotionBindableData;

public abstract class BindableOuSelectionViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView decorator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setBindableData stores a value; getBindableData returns it unchanged.
   */
  @Bindable
  protected PromotionBindableData mBindableData;

  /**
   * The three views arrive already located by the subclass; _localFieldCount tells the runtime how
   * many observable fields to track.
   */
  protected BindableOuSelectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView decorator, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decorator = decorator;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setBindableData(@Nullable PromotionBindableData bindableData);

  @Nullable
  public PromotionBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableOuSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindableOuSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BindableOuSelectionViewBinding>inflateInternal(inflater, R.layout.bindable_ou_selection_view, root, attachToRoot, component);
  }

  @NonNull
  public static BindableOuSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BindableOuSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot: the view is inflated detached and without parent layout
    // parameters, for callers that add it to a hierarchy themselves.
    return ViewDataBinding.<BindableOuSelectionViewBinding>inflateInternal(inflater, R.layout.bindable_ou_selection_view, null, false, component);
  }

  public static BindableOuSelectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BindableOuSelectionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from bindable_ou_selection_view; the cast relies on the layout
    // id passed here.
    return (BindableOuSelectionViewBinding)bind(component, view, R.layout.bindable_ou_selection_view);
  }
}
