/*
 * Describes the views and two bindable inputs of the alert_bar_promote layout, and offers static
 * factories that inflate or attach that layout and return the binding. Each view field is fixed
 * once in the constructor from an already mapped view. The variable setters are abstract, so a
 * subclass decides how a change schedules a rebind, while the getters return the last stored
 * value. Factories without a component argument pass DataBindingUtil's default component to the
 * overloads that take one, and those hand the layout id to ViewDataBinding.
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
import com.tormero.android.dashboard.promotions.PromosViewModel;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public abstract class AlertBarPromoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TormeRoSpecialButton promote;

  /**
   * Receives the close and promote button clicks; a subclass setter assigns it.
   */
  @Bindable
  protected PromosViewModel mPromosViewModel;

  /**
   * Supplies the texts shown in the bar; a subclass setter assigns it and schedules a rebind.
   */
  @Bindable
  protected ItemPromoLogicDisplayHelper.PromoFooterDisplayData mFooterData;

  protected AlertBarPromoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, View divider, TextView msgContent, TextView msgTitle,
      TormeRoSpecialButton promote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.divider = divider;
    this.msgContent = msgContent;
    this.msgTitle = msgTitle;
    this.promote = promote;
  }

  /**
   * Implementations store the value in mPromosViewModel and mark the binding for rebinding.
   */
  public abstract void setPromosViewModel(@Nullable PromosViewModel promosViewModel);

  @Nullable
  public PromosViewModel getPromosViewModel() {
    return mPromosViewModel;
  }

  public abstract void setFooterData(
      @Nullable ItemPromoLogicDisplayHelper.PromoFooterDisplayData footerData);

  @Nullable
  public ItemPromoLogicDisplayHelper.PromoFooterDisplayData getFooterData() {
    return mFooterData;
  }

  @NonNull
  public static AlertBarPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertBarPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
        component) {
    // With attachToRoot false and a non-null root, the root supplies layout parameters but the
    // inflated view is not added to it.
    return ViewDataBinding.<AlertBarPromoteBinding>inflateInternal(inflater, R.layout.alert_bar_promote, root, attachToRoot, component);
  }

  @NonNull
  public static AlertBarPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertBarPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached to any view group.
    return ViewDataBinding.<AlertBarPromoteBinding>inflateInternal(inflater, R.layout.alert_bar_promote, null, false, component);
  }

  public static AlertBarPromoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertBarPromoteBinding bind(@NonNull View view, @Nullable Object
      component) {
    // Binds a view that is already inflated; the cast relies on the alert_bar_promote layout id
    // mapping to this binding type.
    return (AlertBarPromoteBinding)bind(component, view, R.layout.alert_bar_promote);
  }
}
