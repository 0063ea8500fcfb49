/*
 * Typed binding for the bindable_click_header layout, exposing six views: the banner's arrow,
 * container, icon and text, a divider and a right-hand text. It holds one bindable variable, the
 * clickable header's data, whose setter a concrete subclass implements; the getter returns the
 * stored field. The static inflate and bind overloads create or wrap the layout through
 * ViewDataBinding for this layout id and cast the result. They supply DataBindingUtil's default
 * component when none is passed.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.ClickableHeaderBindableData;

public abstract class BindableClickHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerArrow;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerText;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView rightText;

  /**
   * All six views come from the subclass, already located in the inflated layout, and are stored
   * in final fields, so they cannot be swapped after construction.
   */
  protected BindableClickHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerArrow, ConstraintLayout bannerContainer, ImageView bannerIcon,
      TextView bannerText, View divider, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerArrow = bannerArrow;
    this.bannerContainer = bannerContainer;
    this.bannerIcon = bannerIcon;
    this.bannerText = bannerText;
    this.divider = divider;
    this.rightText = rightText;
  }

  /**
   * Protected so a subclass setter can assign it; getBindableData returns it as stored, with no
   * check.
   */
  @Bindable
  protected ClickableHeaderBindableData mBindableData;

  public abstract void setBindableData(@Nullable ClickableHeaderBindableData bindableData);

  @Nullable
  public ClickableHeaderBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableClickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableClickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return (BindableClickHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_click_header, root, attachToRoot, component);
  }

  @NonNull
  public static BindableClickHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableClickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with no parent and no attachment.
    return (BindableClickHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_click_header, null, false, component);
  }

  public static BindableClickHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableClickHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (BindableClickHeaderBinding)bind(component, view, R.layout.bindable_click_header);
  }
}
