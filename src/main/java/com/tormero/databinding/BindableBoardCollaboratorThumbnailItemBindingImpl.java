/*
 * Binds the collaborator thumbnail layout: the root FrameLayout forwards clicks to the data's
 * user-action callback, and an ImageView shows the data's profile icon. Setting data raises a bit
 * in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the bits under
 * the instance lock, then reapplies only the parts those bits cover. Bit 0x4, which invalidateAll
 * sets, is in every mask, so the constructor's call makes the first pass attach the click listener
 * and load the image. A click reads mBindableData when it happens, not the value from the last
 * bind.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-callback listener so the single OnClickListener built in the constructor
 * can route clicks back into this instance.
 */
public class BindableBoardCollaboratorThumbnailItemBindingImpl extends BindableBoardCollaboratorThumbnailItemBinding implements com.tormero.generated.callback.OnClickListener.Listener {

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
     * Created once in the constructor and attached to the root on full passes; it carries source
     * id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback60;

    public BindableBoardCollaboratorThumbnailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 2 slots: index 0 is the root FrameLayout and
        // index 1 is the thumbnail ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BindableBoardCollaboratorThumbnailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Fails at construction if the binding component offers no ConstructedBindingAdapters,
        // since executeBindings dereferences it to load the image.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views, now that direct references are
        // held.
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        // Stores this binding on the root view, so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback60 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 instead of ORing it in; 0x4 is inside both the 0x4
                // and 0x5 masks, so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bit 0x2, which no setter here ever raises.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, telling the caller this layout declares no such
        // variable.
        if (8 == variableId) {
            setBindableData((com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorThumbnailBindableData) variable);
        }
        else if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorThumbnailBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Example: setBindableData on an item that is already bound leaves flags at 0x1, so
            // the next pass reloads the image (0x1 & 0x5 is nonzero) but does not re-attach the
            // click listener (0x1 & 0x4 is zero).
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        // Only stores the reference: no dirty bit is raised, no rebind is requested, and
        // executeBindings never reads this field.
        this.mBinding = Binding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets new
            // bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataProfileIcon = null;
        com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorThumbnailBindableData bindableData = mBindableData;
        java.lang.Long bindableDataTransform = null;

        // Computes the inputs whenever the data changed or a full pass was requested.
        if ((dirtyFlags & 0x5L) != 0) {



                // Combines the three transform flags with bitwise OR into one Long, which is
                // handed to loadImageUri as a single argument.
                bindableDataTransform = (((com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCENTER_CROP())) | ((com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCIRCLE()) | (com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getFIT())));


                // With null data the icon stays null and is still passed on, so the loader
                // receives a null source.
                if (bindableData != null) {
                    // read bindableData.profileIcon
                    bindableDataProfileIcon = bindableData.getProfileIcon();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full passes; the listener object never changes, so data updates
            // need not re-attach it.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback60, 0L);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Loads through the component's adapters, not the mBinding field, and passes null for
            // both drawable arguments.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.thumbnail, bindableDataProfileIcon, bindableDataTransform, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;
        // bindableData
        com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorThumbnailBindableData bindableData = mBindableData;
        // bindableData.getUserActionListener()
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataUserActionListener = null;
        // bindableData.getUserActionListener() != null
        boolean bindableDataUserActionListenerJavaLangObjectNull = false;



        // Reads the data at click time, so a click that lands after setBindableData but before the
        // rebind already uses the new listener.
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {



            bindableDataUserActionListener = bindableData.getUserActionListener();

            bindableDataUserActionListenerJavaLangObjectNull = (bindableDataUserActionListener) != (null);
            if (bindableDataUserActionListenerJavaLangObjectNull) {


                // Runs only when both the data and its listener are non-null; otherwise the click
                // is silently dropped.
                bindableDataUserActionListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): binding
        flag 2 (0x4L): null
    flag mapping end*/
}
