/*
 * Gives typed access to the row_promo_feature_binded layout: an ImageView featureAvailability, a
 * TextView featureText and one bindable TormeroPromoFeatureAvailability. The static factories pass
 * that layout id to ViewDataBinding to obtain the concrete binding, whose setBindableData stores
 * the value that getBindableData reads back.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.sellfaster.datatype.TormeroPromoFeatureAvailability;

public abstract class RowPromoFeatureBindedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView featureAvailability;

  @NonNull
  public final TextView featureText;

  /**
   * Protected so the subclass setter can write it; assigning it directly would skip the dirty bit
   * and rebind that setBindableData triggers, leaving the row showing the old value.
   */
  @Bindable
  protected TormeroPromoFeatureAvailability mBindableData;

  protected RowPromoFeatureBindedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView featureAvailability, TextView featureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureAvailability = featureAvailability;
    this.featureText = featureText;
  }

  public abstract void setBindableData(@Nullable TormeroPromoFeatureAvailability bindableData);

  /**
   * Returns null until setBindableData has run; it does not read the views.
   */
  @Nullable
  public TormeroPromoFeatureAvailability getBindableData() {
    return mBindableData;
  }

  /**
   * Default-component inflate; root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static RowPromoFeatureBindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPromoFeatureBindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPromoFeatureBindedBinding>inflateInternal(inflater, R.layout.row_promo_feature_binded, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row stays detached and its root layout_ attributes are not
   * applied.
   */
  @NonNull
  public static RowPromoFeatureBindedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPromoFeatureBindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPromoFeatureBindedBinding>inflateInternal(inflater, R.layout.row_promo_feature_binded, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_promo_feature_binded, using the default component.
   */
  public static RowPromoFeatureBindedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPromoFeatureBindedBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPromoFeatureBindedBinding)bind(component, view, R.layout.row_promo_feature_binded);
  }
}
