/*
 * Binds the collapsed collaborators item: a root FrameLayout whose tap runs the data's user-action
 * callback, and a text view that shows the data's collapsed text. setBindableData raises bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the lock. Either bit refreshes the text, while only 0x2 re-attaches the click
 * listener. The layout calls no component adapters, so construction does not check the binding
 * component.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-callback listener so mCallback61 can route taps back to this instance.
 */
public class BindableBoardEditCollaboratorCollapsedItemBindingImpl extends BindableBoardEditCollaboratorCollapsedItemBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts and no views that have only an id.
     */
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * Built once with source id 1 and attached to the root on full passes.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback61;

    public BindableBoardEditCollaboratorCollapsedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: index 0 is the root FrameLayout and index 1 the
        // remainingCollaborator text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BindableBoardEditCollaboratorCollapsedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags used to find the views, now that direct references are held.
        this.mboundView0.setTag(null);
        this.remainingCollaborator.setTag(null);
        // Stores this binding on the root so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback61 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass, which attaches the listener and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-pass bit is 0x2, because the layout has only one variable, at 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass runs, and again after each setBindableData.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bindable data id is recognised; any other id returns false.
        if (8 == variableId) {
            setBindableData((com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorCollapsedBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorCollapsedBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Example: on an item that is already bound, flags become 0x1; 0x1 & 0x3 is nonzero,
            // so the text updates, while 0x1 & 0x2 is zero, so the listener is not re-attached.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass leads to
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorCollapsedBindableData bindableData = mBindableData;
        java.lang.String bindableDataCollapsedText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the text stays null, so the view is cleared rather than keeping
                // its old text.
                if (bindableData != null) {
                    // read bindableData.collapsedText
                    bindableDataCollapsedText = bindableData.getCollapsedText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on full passes, since mCallback61 never changes.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback61, 0L);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on data changes and on full passes alike.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingCollaborator, bindableDataCollapsedText);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;
        // bindableData
        com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorCollapsedBindableData bindableData = mBindableData;
        // bindableData.getUserActionListener()
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataUserActionListener = null;
        // bindableData.getUserActionListener() != null
        boolean bindableDataUserActionListenerJavaLangObjectNull = false;



        // Reads the data at tap time, so a tap that lands before the pending rebind already uses
        // the new callback.
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {



            bindableDataUserActionListener = bindableData.getUserActionListener();

            bindableDataUserActionListenerJavaLangObjectNull = (bindableDataUserActionListener) != (null);
            if (bindableDataUserActionListenerJavaLangObjectNull) {


                // Runs only when both the data and its user-action listener are non-null;
                // otherwise the tap does nothing.
                bindableDataUserActionListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}
