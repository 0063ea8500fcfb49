/*
 * Describes the collaborator item layout, exposing its name text, profile picture and popup anchor
 * views along with two bindable inputs. It also offers static factories that inflate or attach the
 * layout. Views are fixed in the constructor from mapped views. The variable setters are abstract,
 * while the getters return the stored fields. Overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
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
import com.tormero.android.boards.collaborator.bindabledata.BoardCollaboratorBindableData;

public abstract class BindableBoardCollaboratorItemBinding extends ViewDataBinding {
  /**
   * Source of the displayed name and image and of the click and long-click handling, as read by
   * the subclass.
   */
  @Bindable
  protected BoardCollaboratorBindableData mBindableData;

  /**
   * getBinding returns this field unchanged.
   */
  @Bindable
  protected ConstructedBindingAdapters mBinding;

  @NonNull
  public final TextView name;

  /**
   * Carries no bound values in this binding.
   */
  @NonNull
  public final View popupAnchor;

  @NonNull
  public final ImageView profilePicture;

  protected BindableBoardCollaboratorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, View popupAnchor, ImageView profilePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.popupAnchor = popupAnchor;
    this.profilePicture = profilePicture;
  }

  /**
   * Implementations decide whether assigning this value triggers a rebind.
   */
  public abstract void setBinding(@Nullable ConstructedBindingAdapters binding);

  @Nullable
  public ConstructedBindingAdapters getBinding() {
    return mBinding;
  }

  /**
   * Implementations store the value in mBindableData and schedule a rebind.
   */
  public abstract void setBindableData(@Nullable BoardCollaboratorBindableData bindableData);

  @Nullable
  public BoardCollaboratorBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableBoardCollaboratorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableBoardCollaboratorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation to ViewDataBinding with this layout's id; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<BindableBoardCollaboratorItemBinding>inflateInternal(inflater, R.layout.bindable_board_collaborator_item, root, attachToRoot, component);
  }

  @NonNull
  public static BindableBoardCollaboratorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableBoardCollaboratorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached.
    return ViewDataBinding.<BindableBoardCollaboratorItemBinding>inflateInternal(inflater, R.layout.bindable_board_collaborator_item, null, false, component);
  }

  public static BindableBoardCollaboratorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableBoardCollaboratorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout, because the layout id selects the binding
    // type that the cast expects.
    return (BindableBoardCollaboratorItemBinding)bind(component, view, R.layout.bindable_board_collaborator_item);
  }
}
