/*
 * Binds one collaborator row. bindableData supplies the name and profile icon shown on each pass,
 * and the click and long-click behaviour looked up when a gesture arrives. Setting bindableData
 * sets bit 0 and requests a rebind; executeBindings then writes the name and asks the component's
 * ConstructedBindingAdapters to load the icon with center-crop, circle and fit flags. Both gesture
 * listeners are attached to the root layout on the first pass only. The constructor requires a
 * binding component, since image loading goes through it.
 */
package com.tormero.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BindableBoardCollaboratorItemBindingImpl extends BindableBoardCollaboratorItemBinding implements com.tormero.generated.callback.OnClickListener.Listener, com.tormero.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // popup_anchor is found by its id and takes slot 3 of the four-slot array.
        sViewsWithIds.put(R.id.popup_anchor, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnLongClickListener mCallback11;

    public BindableBoardCollaboratorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BindableBoardCollaboratorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root layout, 1 profilePicture, 2 name and 3 popupAnchor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Image loading calls mBindingComponent.getConstructedBindingAdapters(), so this check
        // stops construction with an error when no component was supplied, rather than failing at
        // the first bind.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.profilePicture.setTag(null);
        setRootTag(root);
        // Both listeners call back into this binding; neither callback consults its source id.
        mCallback10 = new com.tormero.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.tormero.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, so the first pass loads the name and image and attaches
                // both listeners.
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
            setBindableData((com.tormero.android.boards.collaborator.bindabledata.BoardCollaboratorBindableData) variable);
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
    public void setBindableData(@Nullable com.tormero.android.boards.collaborator.bindabledata.BoardCollaboratorBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        // The value is only stored: no dirty bit or rebind follows, and image loading uses the
        // binding component rather than this field.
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
        com.tormero.android.boards.collaborator.bindabledata.BoardCollaboratorBindableData bindableData = mBindableData;
        java.lang.String bindableDataNameJavaLangStringNull = null;
        java.lang.String bindableDataProfileIconJavaLangStringNull = null;
        long transformModeFlags = 0;

        // Example: flags of 0x1 after setBindableData, or 0x4 after invalidateAll, both enter this
        // block, while 0x2 alone would skip it.
        if ((dirtyFlags & 0x5L) != 0) {
                // profile picture is center-cropped and fitted into a circle
                long transformModeCenterCrop = ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
                long transformModeCircleFit = ConstructedBindingAdapters.TransformMode.getCIRCLE()
                        | ConstructedBindingAdapters.TransformMode.getFIT();
                if (bindableData != null) {
                    bindableDataProfileIconJavaLangStringNull = bindableData.getProfileIcon();
                    bindableDataNameJavaLangStringNull = bindableData.getName();
                }
                // The three transform values are merged into one bit mask so loadImageUri receives
                // them as a single Long; the mask stays 0 otherwise, but it is read only under the
                // same 0x5 condition.
                transformModeFlags = transformModeCenterCrop | transformModeCircleFit;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The long click is set on the view directly, while the plain click goes through the
            // shared setClickListener adapter.
            this.mboundView0.setOnLongClickListener(mCallback11);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback10, 0L);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, bindableDataNameJavaLangStringNull);
            // When bindableData is null the icon string is null, and both trailing drawable
            // arguments are passed as null.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.profilePicture, bindableDataProfileIconJavaLangStringNull, ((java.lang.Long)(transformModeFlags)), (Drawable)null, (Drawable)null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            boolean bindableDataJavaLangObjectNull = false;
            // Read at click time, so the newest bindableData's listener runs; a null data object
            // or a null listener does nothing.
            com.tormero.android.boards.collaborator.bindabledata.BoardCollaboratorBindableData bindableData = mBindableData;
            Function0<Unit> bindableDataClickListener = null;

            bindableDataJavaLangObjectNull = (bindableData) != (null);
            if (bindableDataJavaLangObjectNull) {
                bindableDataClickListener = bindableData.getClickListener();
                if (bindableDataClickListener != null) {
                    bindableDataClickListener.invoke();
                }
            }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
            boolean bindableDataJavaLangObjectNull = false;
            com.tormero.android.boards.collaborator.bindabledata.BoardCollaboratorBindableData bindableData = mBindableData;

            bindableDataJavaLangObjectNull = (bindableData) != (null);
            if (bindableDataJavaLangObjectNull) {
                // The returned flag tells the view whether the long press was consumed; with no
                // data the method returns false and leaves it unconsumed.
                return bindableData.onLongClick(callbackArg_0);
            }
            return false;
    }
    // bit 0: bindableData, bit 1: binding, bit 2: initial bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
