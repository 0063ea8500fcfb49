/*
 * Declares the typed binding API for the collapsed collaborators item layout: one text view for
 * the remaining-collaborators text, plus the bindable data. Its static factories inflate the
 * layout or wrap an existing view, always with this layout's resource id. They use the default
 * binding component unless one is given. The concrete subclass returned by the ViewDataBinding
 * helpers provides the setter and the rebind logic behind this type.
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
import com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorCollapsedBindableData;

/**
 * Unlike the other item bindings in this package, it has no adapters variable, because the layout
 * only sets text and a click listener.
 */
public abstract class BindableBoardEditCollaboratorCollapsedItemBinding extends ViewDataBinding {
  /**
   * Shows the data's collapsed text, and null text when no data is set.
   */
  @NonNull
  public final TextView remainingCollaborator;

  /**
   * Supplies the text and the click action; it stays null until setBindableData is called.
   */
  @Bindable
  protected BoardEditCollaboratorCollapsedBindableData mBindableData;

  protected BindableBoardEditCollaboratorCollapsedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView remainingCollaborator) {
    // The subclass passes the text view taken from its mapped view array, so the field is non-null
    // after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingCollaborator = remainingCollaborator;
  }

  /**
   * Implementations store the value and schedule a rebind of the text.
   */
  public abstract void setBindableData(@Nullable BoardEditCollaboratorCollapsedBindableData bindableData);

  @Nullable
  public BoardEditCollaboratorCollapsedBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableBoardEditCollaboratorCollapsedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; this layout calls no component adapters, so any component works.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardEditCollaboratorCollapsedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false the parent supplies only layout params, and the caller adds the
    // view.
    return (BindableBoardEditCollaboratorCollapsedItemBinding)inflateInternal(inflater, R.layout.bindable_board_edit_collaborator_collapsed_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BindableBoardEditCollaboratorCollapsedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params stay unresolved until it is
    // placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardEditCollaboratorCollapsedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false return the root view detached.
    return (BindableBoardEditCollaboratorCollapsedItemBinding)inflateInternal(inflater, R.layout.bindable_board_edit_collaborator_collapsed_item, null, false, bindingComponent);
  }

  @NonNull
  public static BindableBoardEditCollaboratorCollapsedItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindableBoardEditCollaboratorCollapsedItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for a view inflated from
    // bindable_board_edit_collaborator_collapsed_item.
    return (BindableBoardEditCollaboratorCollapsedItemBinding)bind(bindingComponent, view, R.layout.bindable_board_edit_collaborator_collapsed_item);
  }
}
