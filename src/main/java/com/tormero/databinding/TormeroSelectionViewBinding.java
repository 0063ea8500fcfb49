/*
 * Static factories here hand R.layout.tormero_selection_view to ViewDataBinding to obtain a
 * concrete binding, either by inflating the layout or by wrapping an existing view. The view
 * fields are fixed at construction, while the data variable is exposed through getData and the
 * abstract setData.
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
import com.tormero.android.itempromo.datatype.TormeRoSelectionViewData;

/**
 * Binding for tormero_selection_view, with three text views and one data variable. mData is null
 * until setData is called, and changes only through the subclass's setData so the change is
 * tracked.
 */
public abstract class TormeroSelectionViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView decorator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected TormeRoSelectionViewData mData;

  /**
   * Stores the three views as given; a caller must pass decorator, subtitle and title in that
   * order, since all three share the TextView type and a swap would still compile.
   */
  protected TormeroSelectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView decorator, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decorator = decorator;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setData(@Nullable TormeRoSelectionViewData data);

  /**
   * Returns the stored object without reading the views.
   */
  @Nullable
  public TormeRoSelectionViewData getData() {
    return mData;
  }

  /**
   * Default-component inflate; root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static TormeroSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TormeroSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TormeroSelectionViewBinding>inflateInternal(inflater, R.layout.tormero_selection_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view stays detached and its root layout_ attributes are not
   * applied.
   */
  @NonNull
  public static TormeroSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TormeroSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TormeroSelectionViewBinding>inflateInternal(inflater, R.layout.tormero_selection_view, null, false, component);
  }

  /**
   * The view must be the root of an tormero_selection_view layout; the cast assumes so.
   */
  public static TormeroSelectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TormeroSelectionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null; the layout id picks which binding is built for the view.
    return (TormeroSelectionViewBinding)bind(component, view, R.layout.tormero_selection_view);
  }
}
