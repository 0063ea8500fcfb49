/*
 * Typed binding for the bindable_board_item layout, exposing the board name, thumbnail,
 * collaborator indicator and item count views. It holds one bindable variable containing the
 * board's icon data. A concrete subclass implements setBindableData and writes the data into these
 * views; this class only stores the views and the field that the getter returns. The static
 * inflate and bind overloads obtain the binding from ViewDataBinding for this layout and cast it,
 * filling in DataBindingUtil's default component when none is passed.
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
import com.tormero.android.adapters.bindabledata.BoardIconBindableData;

public abstract class BindableBoardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView boardName;

  @NonNull
  public final ImageView boardThumbnail;

  @NonNull
  public final ImageView collaboratorIndicator;

  @NonNull
  public final TextView numOfItems;

  /**
   * The views arrive already located by the subclass and are stored in final fields, so each field
   * keeps the same view for the life of the binding.
   */
  protected BindableBoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boardName, ImageView boardThumbnail, ImageView collaboratorIndicator,
      TextView numOfItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardName = boardName;
    this.boardThumbnail = boardThumbnail;
    this.collaboratorIndicator = collaboratorIndicator;
    this.numOfItems = numOfItems;
  }

  @Bindable
  protected BoardIconBindableData mBindableData;

  public abstract void setBindableData(@Nullable BoardIconBindableData bindableData);

  @Nullable
  public BoardIconBindableData getBindableData() {
    return mBindableData;
  }

  @NonNull
  public static BindableBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts whatever ViewDataBinding.inflateInternal returns for this layout id; with attachToRoot
    // false, root, if given, only supplies layout parameters.
    return (BindableBoardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_board_item, root, attachToRoot, component);
  }

  @NonNull
  public static BindableBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is standalone until the
    // caller adds it somewhere.
    return (BindableBoardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_board_item, null, false, component);
  }

  public static BindableBoardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableBoardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (BindableBoardItemBinding)bind(component, view, R.layout.bindable_board_item);
  }
}
