/*
 * Abstract binding for the bindable_discussion_thread layout that exposes nine views of a
 * discussion thread row as public final fields. It holds two bindable variables: the
 * ConstructedBindingAdapters and the DiscussionThreadBindableData. The constructor only stores the
 * views it is given, and the abstract setters leave to an implementation when the views refresh.
 * Static inflate and bind methods create the binding, using DataBindingUtil's default component
 * unless one is passed to the deprecated overloads.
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

import com.tormero.android.adapters.bindabledata.DiscussionThreadBindableData;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.views.VisualTagView;

public abstract class BindableDiscussionThreadBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, so callers can keep references to these
   * views for the life of the binding.
   */
  @NonNull
  public final TextView buyerNameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final VisualTagView primaryVisualTag;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final VisualTagView secondaryVisualTag;

  @NonNull
  public final ImageView userIdentityAttrIcon;

  @Bindable
  protected ConstructedBindingAdapters mConstructedBinding;

  @Bindable
  protected DiscussionThreadBindableData mBindableData;

  protected BindableDiscussionThreadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buyerNameTextView, TextView dateTextView, View divider,
      TextView messageTextView, TextView priceTextView, VisualTagView primaryVisualTag,
      ImageView profilePicture, VisualTagView secondaryVisualTag, ImageView userIdentityAttrIcon) {
    // The view arguments are stored exactly as given; this class neither looks them up nor checks
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyerNameTextView = buyerNameTextView;
    this.dateTextView = dateTextView;
    this.divider = divider;
    this.messageTextView = messageTextView;
    this.priceTextView = priceTextView;
    this.primaryVisualTag = primaryVisualTag;
    this.profilePicture = profilePicture;
    this.secondaryVisualTag = secondaryVisualTag;
    this.userIdentityAttrIcon = userIdentityAttrIcon;
  }

  public ConstructedBindingAdapters getConstructedBinding() {
    return mConstructedBinding;
  }

  /**
   * Left abstract, so whether a new value triggers a rebind depends on the implementation.
   */
  public abstract void setConstructedBinding(@Nullable ConstructedBindingAdapters constructedBinding);

  public DiscussionThreadBindableData getBindableData() {
    return mBindableData;
  }

  public abstract void setBindableData(@Nullable DiscussionThreadBindableData bindableData);

  @NonNull
  public static BindableDiscussionThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableDiscussionThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; when attachToRoot is false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<BindableDiscussionThreadBinding>inflateInternal(inflater, com.tormero.R.layout.bindable_discussion_thread, root, attachToRoot, component);
  }

  @NonNull
  public static BindableDiscussionThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindableDiscussionThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<BindableDiscussionThreadBinding>inflateInternal(inflater, com.tormero.R.layout.bindable_discussion_thread, null, false, component);
  }

  public static BindableDiscussionThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableDiscussionThreadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // bindable_discussion_thread.
    return (BindableDiscussionThreadBinding)bind(component, view, com.tormero.R.layout.bindable_discussion_thread);
  }
}
