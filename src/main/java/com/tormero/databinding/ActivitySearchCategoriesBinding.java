/*
 * Typed view holder for the search-categories screen layout, keeping a RecyclerView, a toolbar
 * view and a bindable view-model slot. A concrete subclass fills the slot and does the rebinding.
 * The inflate overloads that take no component pass DataBindingUtil's default component to the
 * ones that do, and every inflate path ends in inflateInternal with activity_search_categories.
 * The bind overloads attach to a view that has already been inflated, and the one-argument form
 * also uses the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.searchcategories.SearchCategoriesViewModel;

public abstract class ActivitySearchCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listsStaggeredGridView;

  @NonNull
  public final View toolbar;

  @Bindable
  protected SearchCategoriesViewModel mViewModel;

  /**
   * Subclasses pass view references already resolved from the layout, and _localFieldCount tells
   * the base class how many observable slots it must track.
   */
  protected ActivitySearchCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listsStaggeredGridView, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listsStaggeredGridView = listsStaggeredGridView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because storing the view model is not enough on its own: the concrete subclass must
   * also mark it changed and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SearchCategoriesViewModel viewModel);

  @Nullable
  public SearchCategoriesViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivitySearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySearchCategoriesBinding>inflateInternal(inflater, R.layout.activity_search_categories, root, attachToRoot, bindingComponent);
  }

  public static ActivitySearchCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the new root view is returned unattached, and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivitySearchCategoriesBinding>inflateInternal(inflater, R.layout.activity_search_categories, null, false, bindingComponent);
  }

  public static ActivitySearchCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCategoriesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from activity_search_categories.
    return (ActivitySearchCategoriesBinding)bind(bindingComponent, view, R.layout.activity_search_categories);
  }
}
