/*
 * Typed view holder for the sell-faster screen layout, exposing fifteen view references and two
 * bindable variables: a view model and a ConstructedBindingAdapters object. The view references
 * are final and set once in the constructor, so a subclass must resolve every view before calling
 * it. Both setters are abstract, leaving change tracking and rebinding to the concrete subclass,
 * while the getters only return the stored fields. Overloads that take no component use
 * DataBindingUtil's default component and end in inflateInternal or bind with
 * activity_sell_faster.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.sellfaster.SellFasterViewModel;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public abstract class ActivitySellFasterBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TormeRoSpecialButton managePromotePlus;

  @NonNull
  public final View nextDivider;

  @NonNull
  public final RecyclerView productsRadioContainer;

  @NonNull
  public final ConstraintLayout sellFasterContentContainer;

  @NonNull
  public final RecyclerView sellFasterFeatureList;

  @NonNull
  public final View sellFasterHeaderBackground;

  @NonNull
  public final TextView sellFasterHelpText;

  @NonNull
  public final TormeRoPrimaryButton sellFasterNext;

  @NonNull
  public final LinearLayout sellFasterNextContainer;

  @NonNull
  public final ScrollView sellFasterScrollView;

  @NonNull
  public final CardView sellFasterSimplifiedImageContainer;

  @NonNull
  public final ImageView sellFasterSimplifiedItemImage;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View topDivider;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it unchanged and may return
   * null.
   */
  @Bindable
  protected SellFasterViewModel mViewModel;

  /**
   * A second bindable variable holding an adapters object, separate from any binding component
   * passed to inflate or bind.
   */
  @Bindable
  protected ConstructedBindingAdapters mBinding;

  /**
   * The fifteen view parameters must arrive in this exact order, because several of them share the
   * type View and a swapped argument would still compile.
   */
  protected ActivitySellFasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TormeRoSpecialButton managePromotePlus, View nextDivider,
      RecyclerView productsRadioContainer, ConstraintLayout sellFasterContentContainer,
      RecyclerView sellFasterFeatureList, View sellFasterHeaderBackground,
      TextView sellFasterHelpText, TormeRoPrimaryButton sellFasterNext,
      LinearLayout sellFasterNextContainer, ScrollView sellFasterScrollView,
      CardView sellFasterSimplifiedImageContainer, ImageView sellFasterSimplifiedItemImage,
      View toolbar, View topDivider) {
    // The base class receives the root and the observable-slot count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.managePromotePlus = managePromotePlus;
    this.nextDivider = nextDivider;
    this.productsRadioContainer = productsRadioContainer;
    this.sellFasterContentContainer = sellFasterContentContainer;
    this.sellFasterFeatureList = sellFasterFeatureList;
    this.sellFasterHeaderBackground = sellFasterHeaderBackground;
    this.sellFasterHelpText = sellFasterHelpText;
    this.sellFasterNext = sellFasterNext;
    this.sellFasterNextContainer = sellFasterNextContainer;
    this.sellFasterScrollView = sellFasterScrollView;
    this.sellFasterSimplifiedImageContainer = sellFasterSimplifiedImageContainer;
    this.sellFasterSimplifiedItemImage = sellFasterSimplifiedItemImage;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  public abstract void setViewModel(@Nullable SellFasterViewModel viewModel);

  @Nullable
  public SellFasterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel: the subclass must mark the new value changed and
   * request a rebind.
   */
  public abstract void setBinding(@Nullable ConstructedBindingAdapters binding);

  @Nullable
  public ConstructedBindingAdapters getBinding() {
    return mBinding;
  }

  public static ActivitySellFasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellFasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates activity_sell_faster and attaches the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySellFasterBinding>inflateInternal(inflater, R.layout.activity_sell_faster, root, attachToRoot, bindingComponent);
  }

  public static ActivitySellFasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellFasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned binding's root is not attached to
    // any view group.
    return ViewDataBinding.<ActivitySellFasterBinding>inflateInternal(inflater, R.layout.activity_sell_faster, null, false, bindingComponent);
  }

  public static ActivitySellFasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellFasterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view came from activity_sell_faster; bind is meant for a view
    // that is already inflated, such as one set as the activity content.
    return (ActivitySellFasterBinding)bind(bindingComponent, view, R.layout.activity_sell_faster);
  }
}
