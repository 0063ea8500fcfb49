/*
 * Concrete binding for the collaborator item layout, keeping the collaborator data, a bit mask of
 * what changed and a click callback. Setting the data marks bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the mask under the object's lock and reloads the thumbnail
 * from the data's profile icon. The click listener is attached to the root FrameLayout only on a
 * full invalidation (bit 0x4). Each click reads the current data at click time to call its user
 * action listener.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.android.binding.ConstructedBindingAdapters;

public class BindableBoardEditCollaboratorItemBindingImpl extends BindableBoardEditCollaboratorItemBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public BindableBoardEditCollaboratorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two tagged views of the layout, the root FrameLayout at index 0 and the
        // thumbnail at index 1, into the array the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BindableBoardEditCollaboratorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // A binding component is required because executeBindings loads the image through
        // mBindingComponent.getConstructedBindingAdapters(); the library call throws when the
        // component is null.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x4, so the first executeBindings both attaches the click listener and,
        // through the 0x5 test, loads the thumbnail even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, overwriting the all-ones start
                // value; 0x4 alone still passes both the 0x4 and 0x5 tests, so every binding step
                // runs.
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
        // Id 8 goes to the collaborator data and id 9 to the adapters object; any other id returns
        // false, so the caller knows the variable does not belong to this layout.
        if (8 == variableId) {
            setBindableData((com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorBindableData) variable);
        }
        else if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the field: it sets no dirty bit and requests no rebind, and executeBindings
     * reads the adapters through the binding component, not through this field.
     */
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        this.mBinding = Binding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 local fields, so nothing is observed and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask inside the lock means a setter running during this
            // pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataProfileIcon = null;
        com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorBindableData bindableData = mBindableData;
        java.lang.Long bindingTransformModesCENTER_CROPBindingTransformModesCIRCLEBindingTransformModesFIT = null;

        // Example: after a later setBindableData the mask is 0x1, so 0x1 & 0x5 is non-zero and the
        // image reloads, while 0x1 & 0x4 is zero and the click listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data the icon stays null and is still passed to loadImageUri.
                if (bindableData != null) {
                    // read bindableData.profileIcon
                    bindableDataProfileIcon = bindableData.getProfileIcon();
                }


                // read BindingTransformModes.CENTER_CROP + BindingTransformModes.CIRCLE + BindingTransformModes.FIT
                bindingTransformModesCENTER_CROPBindingTransformModesCIRCLEBindingTransformModesFIT = (com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCENTER_CROP())  | (com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCIRCLE())  | (com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getFIT());
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mClickCallback, (long) 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The transform argument is the three TransformMode values combined with bitwise OR,
            // and both drawable arguments are null.
            mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.thumbnail, bindableDataProfileIcon, bindingTransformModesCENTER_CROPBindingTransformModesCIRCLEBindingTransformModesFIT, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;
        // bindableData
        com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorBindableData bindableData = mBindableData;
        // bindableData.userActionListener != null
        boolean bindableDataUserActionListenerJavaLangObjectNull = false;
        // bindableData.userActionListener
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataUserActionListener = null;



        // Data and its listener are read at click time, so a click after setBindableData uses the
        // new item's listener; a null item or a null listener makes the click do nothing.
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {




            bindableDataUserActionListener = bindableData.getUserActionListener();

            bindableDataUserActionListenerJavaLangObjectNull = (bindableDataUserActionListener) != (null);
            if (bindableDataUserActionListenerJavaLangObjectNull) {


                bindableDataUserActionListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 2 (0x4L): null
    flag mapping end*/
}
