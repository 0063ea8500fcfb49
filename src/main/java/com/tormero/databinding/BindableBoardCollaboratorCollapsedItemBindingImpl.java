/*
 * Binds the collapsed collaborator item. Setting bindableData marks bit 0 dirty and requests a
 * rebind, and executeBindings then copies its collapsed text into remainingCollaborator. One click
 * listener on the root FrameLayout is attached on the first pass and, on each click, calls the
 * user action supplied by the current bindableData. setBinding only stores its argument, and no
 * step here reads it.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BindableBoardCollaboratorCollapsedItemBindingImpl extends BindableBoardCollaboratorCollapsedItemBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids or includes, both views are located through their binding tags in the
        // two-slot array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View.OnClickListener mCallback105;

    public BindableBoardCollaboratorCollapsedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BindableBoardCollaboratorCollapsedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout and slot 1 is the remaining-collaborator text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remainingCollaborator.setTag(null);
        setRootTag(root);
        // Source id 1 is passed, but _internalCallbackOnClick ignores it because the root is the
        // only clickable view.
        mCallback105 = new com.tormero.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so the first pass sets the text and
                // attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 9 select bindableData and binding; any other id returns false.
        if (8 == variableId) {
            setBindableData((com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorCollapsedBindableData) variable);
        }
        else if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindableData(@Nullable com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorCollapsedBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        // No dirty bit, property notification or rebind follows, so changing this value never
        // causes a pass on its own.
        this.mBinding = Binding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setter called during the pass schedule a
            // new pass.
            mDirtyFlags = 0;
        }
        com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorCollapsedBindableData bindableData = mBindableData;
        java.lang.String bindableDataCollapsedText = null;

        // Runs for bit 0 or bit 2. When bindableData is null, the text stays null and null is what
        // reaches the text adapter.
        if ((dirtyFlags & 0x5L) != 0) {
                if (bindableData != null) {
                    bindableDataCollapsedText = bindableData.getCollapsedText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on the initial pass; later
            // data changes are picked up at click time.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback105, 0L);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingCollaborator, bindableDataCollapsedText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            boolean bindableDataJavaLangObjectNull = false;
            // Read at click time, so the action of the latest bindableData runs; a null data
            // object or a null action makes the click a no-op.
            com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorCollapsedBindableData bindableData = mBindableData;
            Function0<Unit> bindableDataUserActionListener = null;

            bindableDataJavaLangObjectNull = (bindableData) != (null);
            if (bindableDataJavaLangObjectNull) {
                bindableDataUserActionListener = bindableData.getUserActionListener();
                if (bindableDataUserActionListener != null) {
                    bindableDataUserActionListener.invoke();
                }
            }
    }
    // bit 0: bindableData, bit 1: binding, bit 2: initial bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
