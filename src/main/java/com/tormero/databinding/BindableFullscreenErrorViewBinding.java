/*
 * Declares the typed binding for R.layout.bindable_fullscreen_error_view: the title, body, image
 * and primary action button views, plus the FullscreenErrorBindableData that drives them. The
 * static inflate and bind methods create or attach a binding for that layout, and the concrete
 * subclass supplies the views and performs the actual binding. Callers set data through
 * setBindableData and read it back through getBindableData.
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
import com.tormero.android.adapters.bindabledata.FullscreenErrorBindableData;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

/**
 * Subclasses pass in the mapped views and implement setBindableData; this class only holds the
 * views and the current data.
 */
public abstract class BindableFullscreenErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TormeRoPrimaryButton primaryActionButton;

  @NonNull
  public final TextView title;

  /**
   * The data is written only by subclasses; getBindableData returns it as last set, even before a
   * rebind has run.
   */
  @Bindable
  protected FullscreenErrorBindableData mBindableData;

  /**
   * The local field count tells ViewDataBinding how many observable fields this binding tracks.
   */
  protected BindableFullscreenErrorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, ImageView image,
      TormeRoPrimaryButton primaryActionButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.image = image;
    this.primaryActionButton = primaryActionButton;
    this.title = title;
  }

  /**
   * Implementations must store the value and schedule a rebind; the views are not updated
   * synchronously.
   */
  public abstract void setBindableData(FullscreenErrorBindableData bindableData);

  public FullscreenErrorBindableData getBindableData() {
    return mBindableData;
  }

  /**
   * Uses the process-wide default DataBindingComponent set through DataBindingUtil.
   */
  @NonNull
  public static BindableFullscreenErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableFullscreenErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout by its resource id and returns the binding created for it; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<BindableFullscreenErrorViewBinding>inflateInternal(inflater, R.layout.bindable_fullscreen_error_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BindableFullscreenErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableFullscreenErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<BindableFullscreenErrorViewBinding>inflateInternal(inflater, R.layout.bindable_fullscreen_error_view, null, false, bindingComponent);
  }

  @NonNull
  public static BindableFullscreenErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableFullscreenErrorViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches a binding to a view that was already inflated from this layout, then casts the
    // shared helper's result to this type.
    return (BindableFullscreenErrorViewBinding)bind(bindingComponent, view, R.layout.bindable_fullscreen_error_view);
  }
}
