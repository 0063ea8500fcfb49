/*
 * Declares the typed data-binding handle for the bindable_board_edit_collaborator_item layout. It
 * exposes the thumbnail ImageView and holds two bindable variables: an adapters object and the
 * collaborator's data, whose setters a concrete subclass supplies. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding and cast the result to this type.
 * The overloads without a component argument pass DataBindingUtil's default component. Callers set
 * the variables after inflating, and the subclass turns them into view updates.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorBindableData;

public abstract class
BindableBoardEditCollaboratorItemBinding extends ViewDataBinding {
  /**
   * Receives the thumbnail view already located by the subclass while it maps the layout;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected BindableBoardEditCollaboratorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

  @Bindable
  protected ConstructedBindingAdapters mBinding;

  public abstract void setBinding(ConstructedBindingAdapters Binding);

  public ConstructedBindingAdapters getBinding() {
    return mBinding;
  }

  @Bindable
  protected BoardEditCollaboratorBindableData mBindableData;

  public abstract void setBindableData(BoardEditCollaboratorBindableData BindableData);

  public BoardEditCollaboratorBindableData getBindableData() {
    return mBindableData;
  }

  /**
   * Final and assigned once in the constructor, so it always refers to the view mapped when the
   * binding was created.
   */
  public final ImageView thumbnail;

  public static BindableBoardEditCollaboratorItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableBoardEditCollaboratorItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates with the given parent and component; with attachToRoot true the view is added to
    // root, otherwise root, if given, only supplies layout parameters.
    return (BindableBoardEditCollaboratorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_board_edit_collaborator_item, root, attachToRoot, component);
  }

  public static BindableBoardEditCollaboratorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableBoardEditCollaboratorItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (BindableBoardEditCollaboratorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_board_edit_collaborator_item, null, false, component);
  }

  public static BindableBoardEditCollaboratorItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableBoardEditCollaboratorItemBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (BindableBoardEditCollaboratorItemBinding)bind(component, view, R.layout.bindable_board_edit_collaborator_item);
  }
}
