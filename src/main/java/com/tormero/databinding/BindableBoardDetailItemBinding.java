/*
 * Declares the typed binding API for the board detail item layout. It exposes the banner text, the
 * contributor name, the item image, the contributor picture, and two bindable variables. The
 * static factories inflate the layout or wrap an existing view, always with this layout's resource
 * id. They use the default binding component unless one is given explicitly. The concrete subclass
 * returned by the ViewDataBinding helpers supplies the setters and the rebind logic, so callers
 * hold this abstract type.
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
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.boards.boarddetail.bindabledata.BoardItemBindableData;
import com.tormero.android.views.DynamicHeightImageView;

public abstract class BindableBoardDetailItemBinding extends ViewDataBinding {
  /**
   * Shows the data's banner text; it is visible only when that text is non-empty.
   */
  @NonNull
  public final TextView banner;

  /**
   * Shows the contributor name after HTML parsing, so markup in the formatted string is rendered
   * as styled text.
   */
  @NonNull
  public final TextView contributor;

  /**
   * Image view that receives the item image; its aspect ratio comes from the data.
   */
  @NonNull
  public final DynamicHeightImageView itemImage;

  /**
   * Shows the contributor icon; a grey circle drawable is passed to the loader as its placeholder.
   */
  @NonNull
  public final ImageView profilePicture;

  /**
   * Source of every displayed value and of the item click action; it stays null until
   * setBindableData is called.
   */
  @Bindable
  protected BoardItemBindableData mBindableData;

  /**
   * Adapters kept for the layout variable; image loading reads them from the binding component
   * instead.
   */
  @Bindable
  protected ConstructedBindingAdapters mConstructedBinding;

  /**
   * The subclass passes each view from its mapped array, so these fields are non-null once
   * construction finishes.
   */
  protected BindableBoardDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView banner, TextView contributor,
      DynamicHeightImageView itemImage, ImageView profilePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.contributor = contributor;
    this.itemImage = itemImage;
    this.profilePicture = profilePicture;
  }

  /**
   * Implementations store the value and schedule a rebind that refreshes every view.
   */
  public abstract void setBindableData(@Nullable BoardItemBindableData bindableData);

  @Nullable
  public BoardItemBindableData getBindableData() {
    return mBindableData;
  }

  /**
   * Implementations decide whether changing this value triggers any rebind.
   */
  public abstract void setConstructedBinding(@Nullable ConstructedBindingAdapters constructedBinding);

  @Nullable
  public ConstructedBindingAdapters getConstructedBinding() {
    return mConstructedBinding;
  }

  @NonNull
  public static BindableBoardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component, which must provide ConstructedBindingAdapters for image
    // loading.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent supplies only layout params, and the caller adds the view
    // later.
    return (BindableBoardDetailItemBinding)inflateInternal(inflater, R.layout.bindable_board_detail_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BindableBoardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card root's XML layout params are not resolved until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the root comes back detached.
    return (BindableBoardDetailItemBinding)inflateInternal(inflater, R.layout.bindable_board_detail_item, null, false, bindingComponent);
  }

  @NonNull
  public static BindableBoardDetailItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardDetailItemBinding bind(@NonNull View view,
       @Nullable Object bindingComponent) {
    // The cast is valid only for a view inflated from bindable_board_detail_item.
    return (BindableBoardDetailItemBinding)bind(bindingComponent, view, R.layout.bindable_board_detail_item);
  }
}
