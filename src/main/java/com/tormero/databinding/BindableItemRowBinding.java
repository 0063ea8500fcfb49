/*
 * Declares the typed binding for R.layout.bindable_item_row: a banner text view with its
 * background image, a DynamicHeightImageView, an item price text view, and the ItemRowBindableData
 * behind them. The static inflate and bind methods create or attach a binding for that layout. A
 * concrete subclass maps the views, stores data through setBindableData and performs the binding.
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
import com.tormero.android.adapters.bindabledata.ItemRowBindableData;
import com.tormero.android.views.DynamicHeightImageView;

/**
 * This class only holds the mapped views and the current data; the subclass decides how the data
 * fills them.
 */
public abstract class BindableItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView banner;

  @NonNull
  public final ImageView bannerBackground;

  /**
   * The field is typed as the custom DynamicHeightImageView, so callers can reach its own methods
   * without a cast.
   */
  @NonNull
  public final DynamicHeightImageView imageView1;

  @NonNull
  public final TextView itemPrice;

  /**
   * The value is set through the subclass setter; getBindableData returns it even before the views
   * have been rebound.
   */
  @Bindable
  protected ItemRowBindableData mBindableData;

  /**
   * Subclasses pass the views in this order: banner, banner background, image, then price.
   */
  protected BindableItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView banner, ImageView bannerBackground, DynamicHeightImageView imageView1,
      TextView itemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerBackground = bannerBackground;
    this.imageView1 = imageView1;
    this.itemPrice = itemPrice;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the views
   * immediately.
   */
  public abstract void setBindableData(ItemRowBindableData bindableData);

  public ItemRowBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent registered as default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the row layout by its id; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BindableItemRowBinding>inflateInternal(inflater, R.layout.bindable_item_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BindableItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BindableItemRowBinding>inflateInternal(inflater, R.layout.bindable_item_row, null, false, bindingComponent);
  }

  @NonNull
  public static BindableItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableItemRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated row view and casts the shared helper's result to this type.
    return (BindableItemRowBinding)bind(bindingComponent, view, R.layout.bindable_item_row);
  }
}
