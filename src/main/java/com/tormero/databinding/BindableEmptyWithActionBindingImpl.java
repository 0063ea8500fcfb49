/*
 * Fills an empty state with an icon, a title, a subtitle and a primary button from
 * EmptyWithActionBindableData. Each of the four nullable Integer resources sets both its view's
 * content and whether that view is shown. setBindableData sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings clears the bits under the instance lock, rewrites all four views
 * when either bit is set, and installs the button's click listener only for 0x2. Button clicks
 * call the data's userActionListener, read at click time.
 */
package com.tormero.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BindableEmptyWithActionBindingImpl extends BindableEmptyWithActionBinding implements
    com.tormero.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The base class has no fields for these views, so they are kept here: slot 1 is the icon, 2 the
   * title, 3 the subtitle and 4 the button.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final com.tormero.android.views.buttons.TormeRoPrimaryButton mboundView4;

  /**
   * Created once with source id 1; it calls back into _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  // dirty flag
  private long mDirtyFlags = -1L;

  public BindableEmptyWithActionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are five slots: 0 is the LinearLayout root and 1 to 4 are the bound views. All are
    // located by their layout tags, since sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BindableEmptyWithActionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.tormero.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone selects both blocks in executeBindings, since masks 0x3 and 0x2 both include it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 8 is accepted; any other id returns false.
    if (8 == variableId) {
      setBindableData((com.tormero.android.adapters.bindabledata.EmptyWithActionBindableData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBindableData(
      @Nullable com.tormero.android.adapters.bindabledata.EmptyWithActionBindableData BindableData) {
    this.mBindableData = BindableData;
    synchronized (this) {
      // Bit 0x1 covers the data only and does not reinstall the click listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes inside the data object stay unseen until the
    // object is set again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are taken and cleared under the lock, so a bit set by a concurrent setter is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // local variables
    com.tormero.android.adapters.bindabledata.EmptyWithActionBindableData bindableData = mBindableData;
    // The values are boxed so an absent resource stays distinct from 0. All four stay null when
    // bindableData is null.
    java.lang.Integer bindableDataIconRes = null;
    java.lang.Integer bindableDataSubtitleRes = null;
    java.lang.Integer bindableDataButtonText = null;
    java.lang.Integer bindableDataTitleRes = null;
    boolean bindableDataIconResJavaLangObjectNull = false;
    boolean bindableDataSubtitleResJavaLangObjectNull = false;
    boolean bindableDataButtonTextJavaLangObjectNull = false;
    boolean bindableDataTitleResJavaLangObjectNull = false;
    // These are unboxed copies for the text adapters, which take an int.
    int safeUnboxBindableDataSubtitleRes = 0;
    int safeUnboxBindableDataButtonText = 0;
    int safeUnboxBindableDataTitleRes = 0;

    if ((dirtyFlags & 0x3L) != 0) {


      if (bindableData != null) {
        // read bindableData.iconRes
        bindableDataIconRes = bindableData
            .getIconRes();
        // read bindableData.subtitleRes
        bindableDataSubtitleRes = bindableData
            .getSubtitleRes();
        // read bindableData.buttonText
        bindableDataButtonText = bindableData
            .getButtonText();
        // read bindableData.titleRes
        bindableDataTitleRes = bindableData
            .getTitleRes();
      }

      // read bindableData.iconRes != null
      bindableDataIconResJavaLangObjectNull = (bindableDataIconRes) != (null);
      // read bindableData.subtitleRes != null
      bindableDataSubtitleResJavaLangObjectNull = (bindableDataSubtitleRes) != (null);
      // Example: a null subtitleRes gives a presence flag of false and a safeUnbox value of 0.
      // handleZeroStringResText then receives 0, and visibility receives false for the subtitle.
      safeUnboxBindableDataSubtitleRes = ViewDataBinding.safeUnbox(bindableDataSubtitleRes);
      // read bindableData.buttonText != null
      bindableDataButtonTextJavaLangObjectNull = (bindableDataButtonText) != (null);
      safeUnboxBindableDataButtonText = ViewDataBinding.safeUnbox(bindableDataButtonText);
      // read bindableData.titleRes != null
      bindableDataTitleResJavaLangObjectNull = (bindableDataTitleRes) != (null);
      safeUnboxBindableDataTitleRes = ViewDataBinding.safeUnbox(bindableDataTitleRes);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The icon resource is passed boxed, so null reaches the adapter directly, with a null
      // drawable as the third argument.
      com.tormero.android.binding.ImageViewBindingAdaptersKt
          .setImageResource(this.mboundView1, bindableDataIconRes, (Drawable) null);
      com.tormero.android.binding.ViewBindingAdaptersKt
          .visibility(this.mboundView1, bindableDataIconResJavaLangObjectNull, (java.lang.Boolean) null);
      com.tormero.android.binding.TextViewBindingAdaptersKt
          .handleZeroStringResText(this.mboundView2, safeUnboxBindableDataTitleRes);
      com.tormero.android.binding.ViewBindingAdaptersKt
          .visibility(this.mboundView2, bindableDataTitleResJavaLangObjectNull, (java.lang.Boolean) null);
      com.tormero.android.binding.TextViewBindingAdaptersKt
          .handleZeroStringResText(this.mboundView3, safeUnboxBindableDataSubtitleRes);
      com.tormero.android.binding.ViewBindingAdaptersKt
          .visibility(this.mboundView3, bindableDataSubtitleResJavaLangObjectNull, (java.lang.Boolean) null);
      // The button uses its own handleZeroStringResText from TormeRoButtonBindingAdaptersKt, not
      // the TextView one.
      com.tormero.android.binding.TormeRoButtonBindingAdaptersKt
          .handleZeroStringResText(this.mboundView4, safeUnboxBindableDataButtonText);
      com.tormero.android.binding.ViewBindingAdaptersKt
          .visibility(this.mboundView4, bindableDataButtonTextJavaLangObjectNull, (java.lang.Boolean) null);
    }
    // Only on a full invalidate; the listener goes on the button, not on the root layout.
    if ((dirtyFlags & 0x2L) != 0) {
      com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView4, this.mCallback3, 0L);
    }
  }
  // callback impls

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.tormero.android.adapters.bindabledata.EmptyWithActionBindableData bindableData = mBindableData;
    // bindableData != null
    boolean bindableDataJavaLangObjectNull = false;
    // bindableData.userActionListener != null
    boolean bindableDataUserActionListenerJavaLangObjectNull = false;


    // The data is read when the click happens, so a later setBindableData changes which listener
    // runs without reinstalling it. A null data object or null listener makes the click do
    // nothing.
    bindableDataJavaLangObjectNull = (bindableData) != (null);
    if (bindableDataJavaLangObjectNull) {

      Function0<Unit> bindableDataUserActionListener = bindableData.getUserActionListener();

      bindableDataUserActionListenerJavaLangObjectNull = (bindableDataUserActionListener) != (null);
      if (bindableDataUserActionListenerJavaLangObjectNull) {


        bindableDataUserActionListener.invoke();
      }
    }
  }
}
