/*
 * Base type for the board edit screen's binding. It holds the layout's views as public fields
 * along with the edit view model, and it creates instances by inflating or binding
 * R.layout.activity_board_edit through the data binding library. A concrete subclass supplies
 * setViewModel and the binding work.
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
import com.tormero.android.boards.boardedit.BoardEditViewModel;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public abstract class ActivityBoardEditBinding extends ViewDataBinding {

  public final TormeRoEditText boardName;
  public final TextView collaboratorHeader;
  public final RecyclerView collaboratorRecyclerView;
  public final RelativeLayout collaboratorRecyclerViewLayout;
  public final TormeRoPrimaryButton saveBoard;
  public final View separator1;
  public final View separator2;
  /**
   * Filled in by the subclass's setViewModel; getViewModel only reads it.
   */
  @Bindable
  protected BoardEditViewModel mViewModel;

  protected ActivityBoardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TormeRoEditText boardName,
      TextView collaboratorHeader, RecyclerView collaboratorRecyclerView,
      RelativeLayout collaboratorRecyclerViewLayout, TormeRoPrimaryButton saveBoard,
      View separator1, View separator2) {
    // _localFieldCount is the number of observed sources the subclass reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.boardName = boardName;
    this.collaboratorHeader = collaboratorHeader;
    this.collaboratorRecyclerView = collaboratorRecyclerView;
    this.collaboratorRecyclerViewLayout = collaboratorRecyclerViewLayout;
    this.saveBoard = saveBoard;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  public abstract void setViewModel(@Nullable BoardEditViewModel viewModel);

  @Nullable
  public BoardEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBoardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoardEditBinding>inflateInternal(inflater, R.layout.activity_board_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ActivityBoardEditBinding>inflateInternal(inflater, R.layout.activity_board_edit, null, false, component);
  }

  public static ActivityBoardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoardEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout and casts the found binding to this type.
    return (ActivityBoardEditBinding)bind(component, view, R.layout.activity_board_edit);
  }
}
