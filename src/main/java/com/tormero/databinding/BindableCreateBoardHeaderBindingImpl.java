/*
 * Binds the create-board header, whose root LinearLayout is its only view and a single click
 * target. Setting the data stores it and marks bit 0x1, while a full invalidation marks bit 0x2.
 * executeBindings acts only on 0x2, where it attaches the click listener. On a tap, the callback
 * reads the data object current at that moment and runs its onClickListener action if both are
 * non-null.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.generated.callback.OnClickListener;

public class BindableCreateBoardHeaderBindingImpl extends BindableCreateBoardHeaderBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because there are no included layouts or id-only views, so mapBindings
     * returns only the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Collects the layout's single view at index 0 and passes the array to the private
     * constructor.
     */
    public BindableCreateBoardHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BindableCreateBoardHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first binding, the pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; setting it replaces the initial all-ones value
                // and any pending 0x1.
                mDirtyFlags = 0x2L;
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
        // Only id 8 is accepted, and any other id returns false; a value of the wrong type fails
        // with a ClassCastException.
        boolean variableSet = true;
        // 8 is the bindableData variable
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.BoardHeaderBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.BoardHeaderBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Bit 0x1 changes no view in executeBindings; the new data takes effect at the next
            // tap, when the callback reads mBindableData.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tormero.android.adapters.bindabledata.BoardHeaderBindableData bindableData = mBindableData;
        // The listener is attached only when 0x2 is set, so a data change alone leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback1, 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tormero.android.adapters.bindabledata.BoardHeaderBindableData cast = mBindableData;
        // cast != null
        boolean castJavaLangObjectNull = false;
        // cast.getOnClickListener()
        kotlin.jvm.functions.Function0<kotlin.Unit> castOnClickListener = null;
        // cast.getOnClickListener() == null
        boolean castOnClickListenerOnClickListenerJavaLangObjectNull = false;
        // com.tormero.android.adapters.bindabledata.BoardHeaderBindableData.cast.onClickListener.invoke()
        kotlin.Unit castOnClickListenerOnClickListenerInvoke = null;


        // sourceId is not checked because the only listener uses id 1. A null data object or a
        // null onClickListener action makes the tap do nothing.
        castJavaLangObjectNull = (cast) != (null);
        if (castJavaLangObjectNull) {
            // cast.getOnClickListener()
            castOnClickListener = cast.getOnClickListener();
            castOnClickListenerOnClickListenerJavaLangObjectNull = (castOnClickListener) == (null);
            if (!castOnClickListenerOnClickListenerJavaLangObjectNull) {
                // cast.getOnClickListener().invoke()
                castOnClickListenerOnClickListenerInvoke = castOnClickListener.invoke();


            }
        }
    }
}
