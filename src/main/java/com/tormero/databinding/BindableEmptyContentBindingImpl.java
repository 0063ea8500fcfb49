/*
 * Concrete binding for the empty-content layout that writes the data's titleText string resource
 * into the header. Bit 0x1 marks new data and bit 0x2 a full invalidate. executeBindings acts when
 * either bit is set, through mask 0x3.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BindableEmptyContentBindingImpl extends BindableEmptyContentBinding {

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
  private final android.widget.RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public BindableEmptyContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are two slots: 0 is the RelativeLayout root and 1 is the header. Both are located by
    // their layout tags, since sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BindableEmptyContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
    );
    this.header.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone is enough, since the only mask tested, 0x3, includes it.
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
      setBindableData((com.tormero.android.adapters.bindabledata.EmptyBindableData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBindableData(
      @Nullable com.tormero.android.adapters.bindabledata.EmptyBindableData BindableData) {
    this.mBindableData = BindableData;
    synchronized (this) {
      // Bit 0x1 marks the data change before property 8 is announced and a rebind is requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so edits inside the data object are not picked up until
    // the object is set again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are read and cleared under the lock, so a concurrent setter's bit survives for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // local variables
    com.tormero.android.adapters.bindabledata.EmptyBindableData bindableData = mBindableData;
    // Stays 0 when bindableData is null, and 0 is then passed to handleZeroStringResText.
    int bindableDataTitleText = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      if (bindableData != null) {
        // read bindableData.titleText
        bindableDataTitleText = bindableData
            .getTitleText();
      }

    }
    // Uses the same mask as the read above, so the read and the write always happen in the same
    // pass.
    if ((dirtyFlags & 0x3L) != 0) {

      com.tormero.android.binding.TextViewBindingAdaptersKt
          .handleZeroStringResText(this.header, bindableDataTitleText);
    }
  }
}
