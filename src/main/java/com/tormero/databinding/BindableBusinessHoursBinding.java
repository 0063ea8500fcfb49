/*
 * Typed binding for the bindable_business_hours layout. Its root is the opening-hours
 * LinearLayout, exposed as openingHoursContainer, and it carries one bindable variable with the
 * business hours data. A concrete subclass implements setBindableData and writes the date and
 * hours text; this class stores the view and the field that the getter returns. The static inflate
 * and bind overloads obtain the binding from ViewDataBinding for this layout id and cast it, using
 * DataBindingUtil's default component when none is given.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.BusinessHoursBindableData;

public abstract class BindableBusinessHoursBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout openingHoursContainer;

  /**
   * The container view is passed in by the subclass after it maps the layout, and is kept in a
   * final field.
   */
  protected BindableBusinessHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout openingHoursContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openingHoursContainer = openingHoursContainer;
  }

  @Bindable
  protected BusinessHoursBindableData mBindableData;

  public abstract void setBindableData(@Nullable BusinessHoursBindableData bindableData);

  @Nullable
  public BusinessHoursBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableBusinessHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableBusinessHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated container is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return (BindableBusinessHoursBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_business_hours, root, attachToRoot, component);
  }

  @NonNull
  public static BindableBusinessHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableBusinessHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return (BindableBusinessHoursBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_business_hours, null, false, component);
  }

  public static BindableBusinessHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableBusinessHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (BindableBusinessHoursBinding)bind(component, view, R.layout.bindable_business_hours);
  }
}
