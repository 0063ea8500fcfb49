/*
 * Gives typed access to the search_categories_grid_item layout: a DynamicHeightImageView
 * itemListImage, a TextView itemListText and one bindable ItemListBindableData. The static
 * factories pass that layout id to ViewDataBinding to obtain the concrete binding, which
 * implements setBindableData; getBindableData only returns the stored value.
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
import com.tormero.android.adapters.bindabledata.ItemListBindableData;
import com.tormero.android.views.DynamicHeightImageView;

public abstract class SearchCategoriesGridItemBinding extends ViewDataBinding {
  /**
   * itemListImage is typed as the app's own image view class, so its extra methods are reachable
   * without a cast.
   */
  @NonNull
  public final DynamicHeightImageView itemListImage;

  @NonNull
  public final TextView itemListText;

  /**
   * Protected so the subclass setter can write it; null until that setter runs.
   */
  @Bindable
  protected ItemListBindableData mBindableData;

  /**
   * Hands the first three arguments to ViewDataBinding and stores the image and text views as
   * given.
   */
  protected SearchCategoriesGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DynamicHeightImageView itemListImage, TextView itemListText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListImage = itemListImage;
    this.itemListText = itemListText;
  }

  public abstract void setBindableData(@Nullable ItemListBindableData bindableData);

  @Nullable
  public ItemListBindableData getBindableData() {
    return mBindableData;
  }

  /**
   * Default-component inflate; root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static SearchCategoriesGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCategoriesGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCategoriesGridItemBinding>inflateInternal(inflater, R.layout.search_categories_grid_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item stays detached and its root layout_ attributes are not
   * applied.
   */
  @NonNull
  public static SearchCategoriesGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCategoriesGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCategoriesGridItemBinding>inflateInternal(inflater, R.layout.search_categories_grid_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from search_categories_grid_item, using the default component.
   */
  public static SearchCategoriesGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCategoriesGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchCategoriesGridItemBinding)bind(component, view, R.layout.search_categories_grid_item);
  }
}
