/*
 * Describes the collapsed collaborator item layout, which exposes one text view for the remaining
 * collaborators, together with two bindable inputs and static factories that inflate or attach the
 * layout. The constructor keeps the mapped view. The setters are abstract and the getters return
 * the last stored value. Factories without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which give the layout id to ViewDataBinding.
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
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorCollapsedBindableData;

public abstract class BindableBoardCollaboratorCollapsedItemBinding extends ViewDataBinding {
  /**
   * Supplies the collapsed text and the click action, which a subclass reads during binding and on
   * clicks.
   */
  @Bindable
  protected BoardCollaboratorCollapsedBindableData mBindableData;

  /**
   * getBinding returns whatever setBinding last stored here.
   */
  @Bindable
  protected ConstructedBindingAdapters mBinding;

  @NonNull
  public final TextView remainingCollaborator;

  protected BindableBoardCollaboratorCollapsedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView remainingCollaborator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingCollaborator = remainingCollaborator;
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
  public abstract void setBindableData(@Nullable BoardCollaboratorCollapsedBindableData bindableData);

  @Nullable
  public BoardCollaboratorCollapsedBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableBoardCollaboratorCollapsedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableBoardCollaboratorCollapsedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Delegates inflation to ViewDataBinding with this layout's id; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<BindableBoardCollaboratorCollapsedItemBinding>inflateInternal(inflater, R.layout.bindable_board_collaborator_collapsed_item, root, attachToRoot, component);
  }

  @NonNull
  public static BindableBoardCollaboratorCollapsedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableBoardCollaboratorCollapsedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned unattached.
    return ViewDataBinding.<BindableBoardCollaboratorCollapsedItemBinding>inflateInternal(inflater, R.layout.bindable_board_collaborator_collapsed_item, null, false, component);
  }

  public static BindableBoardCollaboratorCollapsedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableBoardCollaboratorCollapsedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout, because the layout id selects the binding
    // type that the cast expects.
    return (BindableBoardCollaboratorCollapsedItemBinding)bind(component, view, R.layout.bindable_board_collaborator_collapsed_item);
  }
}
