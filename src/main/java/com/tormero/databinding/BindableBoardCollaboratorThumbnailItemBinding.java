/*
 * Declares the typed binding API for the collaborator thumbnail item layout. It holds the layout's
 * single image view and the two bindable variables, and offers static factories that inflate the
 * layout or wrap a view already inflated from it. Every factory passes this layout's resource id
 * to the ViewDataBinding helpers. It uses the default binding component unless one is passed, and
 * the setters and rebind logic come from the concrete subclass those helpers return.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorThumbnailBindableData;

public abstract class BindableBoardCollaboratorThumbnailItemBinding extends ViewDataBinding {
  /**
   * Image view that receives the profile icon; the subclass constructor sets it once from the
   * mapped view array.
   */
  @NonNull
  public final ImageView thumbnail;

  /**
   * Data the layout reads for the icon source and the click action; it stays null until
   * setBindableData is called.
   */
  @Bindable
  protected BoardCollaboratorThumbnailBindableData mBindableData;

  /**
   * Adapters object kept for the layout variable; image loading reads the adapters from the
   * binding component, not from this field.
   */
  @Bindable
  protected ConstructedBindingAdapters mBinding;

  protected BindableBoardCollaboratorThumbnailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

  /**
   * Implementations store the value and schedule a rebind; null leaves the image source null and
   * makes clicks do nothing.
   */
  public abstract void setBindableData(@Nullable BoardCollaboratorThumbnailBindableData bindableData);

  @Nullable
  public ConstructedBindingAdapters getBinding() {
    return mBinding;
  }

  /**
   * Implementations decide whether changing this value triggers any rebind.
   */
  public abstract void setBinding(@Nullable ConstructedBindingAdapters binding);

  @Nullable
  public BoardCollaboratorThumbnailBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableBoardCollaboratorThumbnailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which must supply ConstructedBindingAdapters for this
    // layout to bind.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardCollaboratorThumbnailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false the root is only used for layout params, and the caller adds the
    // view itself.
    return (BindableBoardCollaboratorThumbnailItemBinding)inflateInternal(inflater, R.layout.bindable_board_collaborator_thumbnail_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BindableBoardCollaboratorThumbnailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the parented form, but with no parent, so the root view's layout params from XML are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardCollaboratorThumbnailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates detached and parentless; the returned root must be added to a container by the
    // caller.
    return (BindableBoardCollaboratorThumbnailItemBinding)inflateInternal(inflater, R.layout.bindable_board_collaborator_thumbnail_item, null, false, bindingComponent);
  }

  @NonNull
  public static BindableBoardCollaboratorThumbnailItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardCollaboratorThumbnailItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view whose layout is bindable_board_collaborator_thumbnail_item.
    return (BindableBoardCollaboratorThumbnailItemBinding)bind(bindingComponent, view, R.layout.bindable_board_collaborator_thumbnail_item);
  }
}
