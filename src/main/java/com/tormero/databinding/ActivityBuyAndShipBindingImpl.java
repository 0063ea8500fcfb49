/*
 * Binds the buy-and-ship screen to a VerifyViewModel and observes only its verifyState LiveData.
 * Setting the view model, or a verifyState change, marks bits in mDirtyFlags and requests a
 * rebind. executeBindings then re-registers the observer and passes the current snapshot to
 * displayDataStatusDialogs on the root RelativeLayout. Six views are located through the resource
 * id table; the root and the scroll container are located by tag.
 */
package com.tormero.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;

public class ActivityBuyAndShipBindingImpl extends ActivityBuyAndShipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        // Maps resource ids to slots 2 to 7 of the bindings array. Slots 0 and 1, the root and the
        // scroll container, are absent from the table and are found by tag.
        sIncludes = null;
        android.util.SparseIntArray buildSparseIntArray = new android.util.SparseIntArray();
        buildSparseIntArray.put(R.id.inline_error, 2);
        buildSparseIntArray.put(R.id.shipping_buttons_banner_container, 3);
        buildSparseIntArray.put(R.id.checkout_button, 4);
        buildSparseIntArray.put(R.id.cancel_button, 5);
        buildSparseIntArray.put(R.id.offer_banner_container, 6);
        buildSparseIntArray.put(R.id.view_receipt, 7);
        sViewsWithIds = buildSparseIntArray;
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityBuyAndShipBindingImpl(DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super gives one observable slot, which onFieldChange uses for verifyState.
     */
    private ActivityBuyAndShipBindingImpl(DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.tormero.android.views.buttons.TormeRoSpecialButton) bindings[5]
                , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[4]
                , (com.tormero.android.views.InlineErrorView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the two tag-located views have their tags cleared; the other views were found by
        // id.
        this.mboundView0.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted and routed to setVerifyViewModel; any other id returns false.
        if (11 == variableId) {
            setVerifyViewModel((com.tormero.android.payments.viewmodel.VerifyViewModel) variable);
        } else
        {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads verifyState from the new view
     * model.
     */
    public void setVerifyViewModel(@Nullable com.tormero.android.payments.viewmodel.VerifyViewModel VerifyViewModel) {
        this.mVerifyViewModel = VerifyViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyViewModelVerifyState((androidx.lifecycle.LiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1; any other fieldId returns false.
     */
    private boolean onChangeVerifyViewModelVerifyState(androidx.lifecycle.LiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> VerifyViewModelVerifyState, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change during the pass triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tormero.android.binding.boundobjects.DataStatusSnapshot verifyViewModelVerifyStateGetValue = null;
        com.tormero.android.payments.viewmodel.VerifyViewModel verifyViewModel = mVerifyViewModel;
        androidx.lifecycle.LiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> verifyViewModelVerifyState = null;

        // 0x7 matches any of the three bits, so every pass re-reads verifyState. For example, a
        // state change (0x1) and a new view model (0x2) both qualify.
        if ((dirtyFlags & 0x7L) != 0) {
            if (verifyViewModel != null) {
                // read verifyViewModel.getVerifyState()
                verifyViewModelVerifyState = verifyViewModel.getVerifyState();
            }
            // Runs even with a null LiveData, so the observer leaves the old view model's state
            // when the view model is cleared.
            updateLiveDataRegistration(0, verifyViewModelVerifyState);


            if (verifyViewModelVerifyState != null) {
                // read verifyViewModel.verifyState.getValue()
                verifyViewModelVerifyStateGetValue = verifyViewModelVerifyState.getValue();
            }


        }
        // Uses the same mask as the read, so the dialog call always gets a freshly read value, or
        // null when there is no view model.
        if ((dirtyFlags & 0x7L) != 0) {

            mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.mboundView0, verifyViewModelVerifyStateGetValue);
        }
    }
}
// flag mapping
//   bit 0 = verifyViewModel.verifyState
//   bit 1 = verifyViewModel
//   bit 2 = invalidate all
// flag mapping end
