/*
 * Base type for the fragment_user_detail_my_offer layout binding. It exposes the follow button,
 * the section around it, the items-for-sale label and the item grid, and it holds the
 * UserDetailMyOffersViewModel. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads give the
 * layout id to the ViewDataBinding helpers, while a concrete subclass implements setViewModel and
 * the rebinding.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.user.detail.myoffers.UserDetailMyOffersViewModel;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public abstract class FragmentUserDetailMyOfferBinding extends ViewDataBinding {
  @NonNull
  public final TormeRoSpecialButton followButton;

  @NonNull
  public final RelativeLayout followButtonSection;

  /**
   * The implementation finds this label by its view id and never updates it from the model.
   */
  @NonNull
  public final TextView itemsForSaleText;

  @NonNull
  public final RecyclerView itemsGridView;

  /**
   * Set through setViewModel in the subclass and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected UserDetailMyOffersViewModel mViewModel;

  protected FragmentUserDetailMyOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TormeRoSpecialButton followButton, RelativeLayout followButtonSection,
      TextView itemsForSaleText, RecyclerView itemsGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.followButtonSection = followButtonSection;
    this.itemsForSaleText = itemsForSaleText;
    this.itemsGridView = itemsGridView;
  }

  /**
   * Implementations must store the model in mViewModel, or getViewModel will not return it.
   */
  public abstract void setViewModel(@Nullable UserDetailMyOffersViewModel viewModel);

  @Nullable
  public UserDetailMyOffersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserDetailMyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailMyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves only as a source of layout parameters unless attachToRoot is true.
    return ViewDataBinding.<FragmentUserDetailMyOfferBinding>inflateInternal(inflater, R.layout.fragment_user_detail_my_offer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDetailMyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailMyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentUserDetailMyOfferBinding>inflateInternal(inflater, R.layout.fragment_user_detail_my_offer, null, false, component);
  }

  public static FragmentUserDetailMyOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDetailMyOfferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an already inflated fragment_user_detail_my_offer layout; the
    // cast assumes the binding found is of this type.
    return (FragmentUserDetailMyOfferBinding)bind(component, view, R.layout.fragment_user_detail_my_offer);
  }
}
