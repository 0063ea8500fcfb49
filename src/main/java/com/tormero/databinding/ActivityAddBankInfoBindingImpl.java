/*
 * Keeps a bank-account entry screen and a BankAccountAddViewModel in step through androidx data
 * binding. Four text fields show and edit the account and routing numbers and their confirmations,
 * four error strings go onto those fields, a data-status value drives dialogs on the root view,
 * and the save button calls submitAccountInfo. Model-to-view updates run through onFieldChange,
 * which only sets bits in mDirtyFlags; executeBindings later re-reads just the LiveData whose bits
 * are set. View-to-model updates run through four InverseBindingListener fields, which write the
 * field text back into the matching MutableLiveData. mDirtyFlags is shared across threads and is
 * only read or written under synchronized(this).
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.binding.ViewBindingAdaptersKt;

/**
 * Implements the callback Listener so that the one OnClickListener built in the constructor passes
 * save-button clicks back into _internalCallbackOnClick on this binding.
 */
public class ActivityAddBankInfoBindingImpl extends ActivityAddBankInfoBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that only need an id handle go into slots 6 to 11 of the bindings array. Slots 0
        // to 5 hold the views that carry binding expressions, which the constructor reads and
        // untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 6);
        sViewsWithIds.put(R.id.pm_trust_icon, 7);
        sViewsWithIds.put(R.id.pm_trust_text, 8);
        sViewsWithIds.put(R.id.center_marker_dummy_view, 9);
        sViewsWithIds.put(R.id.stripe_attribution_logo, 10);
        sViewsWithIds.put(R.id.stripe_attribution_textview, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the account-number field's current text and stores it in
        // viewModel.getBankAccountNumber(). If no view model is set, or its getter returns null,
        // the edit is dropped silently rather than throwing.
        @Override
        public void onChange() {
            // Inverse of viewModel.bankAccountNumber.getValue()
            //         is viewModel.getBankAccountNumber().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(accountNumber);
            // localize variables for thread safety
            // viewModel
            com.tormero.android.payments.viewmodel.BankAccountAddViewModel viewModel = mViewModel;
            // viewModel.getBankAccountNumber()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBankAccountNumberGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bankAccountNumber != null
            boolean viewModelBankAccountNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBankAccountNumberGetValue = viewModel.getBankAccountNumber();

                viewModelBankAccountNumberJavaLangObjectNull = (viewModelBankAccountNumberGetValue) != (null);
                if (viewModelBankAccountNumberJavaLangObjectNull) {




                    // setValue is the main-thread LiveData write. The observer registered in slot
                    // 7 then sets flag 0x80, so the next rebind sends this same value back to the
                    // field through setText.
                    viewModelBankAccountNumberGetValue.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the account-number listener, but for the confirmation field and
     * viewModel.getBankAccountConfirmationNumber(). Its write comes back as flag 0x10.
     */
    private androidx.databinding.InverseBindingListener accountNumberConfirmationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bankAccountConfirmationNumber.getValue()
            //         is viewModel.getBankAccountConfirmationNumber().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(accountNumberConfirmation);
            // localize variables for thread safety
            // viewModel.bankAccountConfirmationNumber != null
            boolean viewModelBankAccountConfirmationNumberJavaLangObjectNull = false;
            // viewModel.getBankAccountConfirmationNumber()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBankAccountConfirmationNumberGetValue = null;
            // viewModel
            com.tormero.android.payments.viewmodel.BankAccountAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBankAccountConfirmationNumberGetValue = viewModel.getBankAccountConfirmationNumber();

                viewModelBankAccountConfirmationNumberJavaLangObjectNull = (viewModelBankAccountConfirmationNumberGetValue) != (null);
                if (viewModelBankAccountConfirmationNumberJavaLangObjectNull) {




                    viewModelBankAccountConfirmationNumberGetValue.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the routing-number field's text into viewModel.getRoutingNumber(). The write comes
     * back as flag 0x2, and any edit made while no view model is set is ignored.
     */
    private androidx.databinding.InverseBindingListener routingNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.routingNumber.getValue()
            //         is viewModel.getRoutingNumber().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(routingNumber);
            // localize variables for thread safety
            // viewModel.routingNumber != null
            boolean viewModelRoutingNumberJavaLangObjectNull = false;
            // viewModel.getRoutingNumber()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRoutingNumberGetValue = null;
            // viewModel
            com.tormero.android.payments.viewmodel.BankAccountAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRoutingNumberGetValue = viewModel.getRoutingNumber();

                viewModelRoutingNumberJavaLangObjectNull = (viewModelRoutingNumberGetValue) != (null);
                if (viewModelRoutingNumberJavaLangObjectNull) {




                    viewModelRoutingNumberGetValue.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the routing-confirmation field's text into viewModel.getRoutingConfirmationNumber().
     * The write comes back as flag 0x4.
     */
    private androidx.databinding.InverseBindingListener routingNumberConfirmationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.routingConfirmationNumber.getValue()
            //         is viewModel.getRoutingConfirmationNumber().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(routingNumberConfirmation);
            // localize variables for thread safety
            // viewModel
            com.tormero.android.payments.viewmodel.BankAccountAddViewModel viewModel = mViewModel;
            // viewModel.routingConfirmationNumber != null
            boolean viewModelRoutingConfirmationNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getRoutingConfirmationNumber()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRoutingConfirmationNumberGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRoutingConfirmationNumberGetValue = viewModel.getRoutingConfirmationNumber();

                viewModelRoutingConfirmationNumberJavaLangObjectNull = (viewModelRoutingConfirmationNumberGetValue) != (null);
                if (viewModelRoutingConfirmationNumberJavaLangObjectNull) {




                    viewModelRoutingConfirmationNumberGetValue.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The only click callback in this binding. It is built once with source id 1 and attached to
     * the save button when executeBindings runs with flag 0x400.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    /**
     * Passes 12 to mapBindings because the bindings array has slots 0 to 11: six bound views plus
     * the six id-only views.
     */
    public ActivityAddBankInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed LiveData slots. It matches onFieldChange cases 0 to 8
        // and flag bits 0x1 to 0x100. The argument order is what ties each bindings slot to a
        // named view field, so changing the layout means keeping that order in line.
        super(bindingComponent, root, 9
            , (com.tormero.android.views.TormeRoEditText) bindings[3]
            , (com.tormero.android.views.TormeRoEditText) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.tormero.android.views.TormeRoEditText) bindings[2]
            , (com.tormero.android.views.TormeRoEditText) bindings[4]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Fails early when the binding component is missing, because executeBindings later calls
        // mBindingComponent.getConstructedBindingAdapters() for the root view.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // Clears the binding tags read by mapBindings, so the bound views are left with no
        // leftover tag.
        this.accountNumber.setTag(null);
        this.accountNumberConfirmation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.routingNumber.setTag(null);
        this.routingNumberConfirmation.setTag(null);
        this.save.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback54 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and mCallback54 are assigned, because the first
        // executeBindings it schedules uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the all-ones starting value of
                // mDirtyFlags with just flag 10. Every read mask in executeBindings contains
                // 0x400, so this one bit re-fetches all nine LiveData and also attaches the
                // listeners.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings; the views are not touched inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change notification until the next executeBindings takes the
            // snapshot and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, which tells the caller nothing was
        // applied.
        if (12 == variableId) {
            setViewModel((com.tormero.android.payments.viewmodel.BankAccountAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tormero.android.payments.viewmodel.BankAccountAddViewModel ViewModel) {
        // Only the dirty flags are written under the lock; the field itself is assigned without
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 9 (0x200) is part of every 0x6xx mask. A new view model therefore makes
            // executeBindings fetch and re-register all nine LiveData, which moves the observers
            // off the old model's LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Slot n sets flag 1 << n; for example, slot 5 (routingNumberError) sets 0x20. An unknown
        // slot returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBankAccountError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRoutingNumber((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelRoutingConfirmationNumber((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelDataStatus((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 4 :
                return onChangeViewModelBankAccountConfirmationNumber((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelRoutingNumberError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBankAccountConfirmationError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBankAccountNumber((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelRoutingConfirmationError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBankAccountError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelBankAccountError, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the base class
        // to schedule a rebind, and flag 0x1 limits that rebind to the account-number error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoutingNumber(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelRoutingNumber, int fieldId) {
        // Sets flag 0x2, so the next pass re-reads routingNumber and calls setText on the routing
        // field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoutingConfirmationNumber(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelRoutingConfirmationNumber, int fieldId) {
        // Sets flag 0x4 for the routing-confirmation text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataStatus(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelDataStatus, int fieldId) {
        // Sets flag 0x8, so the next pass hands the new data-status value to
        // displayDataStatusDialogs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankAccountConfirmationNumber(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBankAccountConfirmationNumber, int fieldId) {
        // Sets flag 0x10 for the account-confirmation text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoutingNumberError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelRoutingNumberError, int fieldId) {
        // Sets flag 0x20 for the routing-number error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankAccountConfirmationError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelBankAccountConfirmationError, int fieldId) {
        // Sets flag 0x40 for the account-confirmation error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankAccountNumber(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBankAccountNumber, int fieldId) {
        // Sets flag 0x80 for the account-number text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoutingConfirmationError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelRoutingConfirmationError, int fieldId) {
        // Sets flag 0x100 for the routing-confirmation error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A change that arrives during
        // this pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBankAccountErrorGetValue = null;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelBankAccountError = null;
        java.lang.CharSequence viewModelRoutingNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRoutingNumber = null;
        java.lang.CharSequence viewModelRoutingConfirmationNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRoutingConfirmationNumber = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelDataStatus = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelDataStatusValue = null;
        com.tormero.android.payments.viewmodel.BankAccountAddViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelBankAccountConfirmationNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBankAccountConfirmationNumber = null;
        java.lang.String viewModelRoutingNumberErrorGetValue = null;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelRoutingNumberError = null;
        java.lang.String viewModelBankAccountConfirmationErrorGetValue = null;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelBankAccountConfirmationError = null;
        java.lang.CharSequence viewModelBankAccountNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBankAccountNumber = null;
        java.lang.String viewModelRoutingConfirmationErrorGetValue = null;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelRoutingConfirmationError = null;

        // 0x7ff covers all eleven flags (bits 0 to 10). If none is set, no LiveData is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is a field bit plus 0x600 (view model and full refresh). For example,
            // 0x601 = 0x1 + 0x200 + 0x400. After setViewModel the flags hold 0x200, and 0x200 &
            // 0x601 is nonzero, so every one of these branches runs.
            if ((dirtyFlags & 0x601L) != 0) {

                    // With no view model, the LiveData local stays null. Registering null in slot
                    // 0 drops the old observer, and the error text passed on below is null.
                    if (viewModel != null) {
                        viewModelBankAccountError = viewModel.getBankAccountError();
                    }
                    // Registering in slot 0 is what sends this LiveData's later changes to
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelBankAccountError);


                    if (viewModelBankAccountError != null) {
                        viewModelBankAccountErrorGetValue = viewModelBankAccountError.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        viewModelRoutingNumber = viewModel.getRoutingNumber();
                    }
                    updateLiveDataRegistration(1, viewModelRoutingNumber);


                    if (viewModelRoutingNumber != null) {
                        viewModelRoutingNumberValue = viewModelRoutingNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        viewModelRoutingConfirmationNumber = viewModel.getRoutingConfirmationNumber();
                    }
                    updateLiveDataRegistration(2, viewModelRoutingConfirmationNumber);


                    if (viewModelRoutingConfirmationNumber != null) {
                        viewModelRoutingConfirmationNumberValue = viewModelRoutingConfirmationNumber.getValue();
                    }
            }
            // The data-status snapshot is read here and passed unchanged to the constructed
            // adapter further down.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        viewModelDataStatus = viewModel.getDataStatus();
                    }
                    updateLiveDataRegistration(3, viewModelDataStatus);


                    if (viewModelDataStatus != null) {
                        viewModelDataStatusValue = viewModelDataStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        viewModelBankAccountConfirmationNumber = viewModel.getBankAccountConfirmationNumber();
                    }
                    updateLiveDataRegistration(4, viewModelBankAccountConfirmationNumber);


                    if (viewModelBankAccountConfirmationNumber != null) {
                        viewModelBankAccountConfirmationNumberValue = viewModelBankAccountConfirmationNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        viewModelRoutingNumberError = viewModel.getRoutingNumberError();
                    }
                    updateLiveDataRegistration(5, viewModelRoutingNumberError);


                    if (viewModelRoutingNumberError != null) {
                        viewModelRoutingNumberErrorGetValue = viewModelRoutingNumberError.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        viewModelBankAccountConfirmationError = viewModel.getBankAccountConfirmationError();
                    }
                    updateLiveDataRegistration(6, viewModelBankAccountConfirmationError);


                    if (viewModelBankAccountConfirmationError != null) {
                        viewModelBankAccountConfirmationErrorGetValue = viewModelBankAccountConfirmationError.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        viewModelBankAccountNumber = viewModel.getBankAccountNumber();
                    }
                    updateLiveDataRegistration(7, viewModelBankAccountNumber);


                    if (viewModelBankAccountNumber != null) {
                        viewModelBankAccountNumberValue = viewModelBankAccountNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        viewModelRoutingConfirmationError = viewModel.getRoutingConfirmationError();
                    }
                    updateLiveDataRegistration(8, viewModelRoutingConfirmationError);


                    if (viewModelRoutingConfirmationError != null) {
                        viewModelRoutingConfirmationErrorGetValue = viewModelRoutingConfirmationError.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // Each write uses the same mask as its read above. A view is only updated when its
            // value was actually fetched in this pass; otherwise the null local would blank the
            // field.
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.accountNumber, viewModelBankAccountNumberValue);
        }
        // Only flag 0x400 attaches the listeners, so this happens on invalidateAll and not on
        // setViewModel. The inverse listeners read mViewModel each time they fire, so they follow
        // a swapped view model without being attached again.
        if ((dirtyFlags & 0x400L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.accountNumber, accountNumberandroidTextAttrChanged);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.accountNumberConfirmation, accountNumberConfirmationandroidTextAttrChanged);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.routingNumber, routingNumberandroidTextAttrChanged);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.routingNumberConfirmation, routingNumberConfirmationandroidTextAttrChanged);
            // The save click goes through mCallback54 to _internalCallbackOnClick. The 0L value is
            // passed through to the adapter as given.
            ViewBindingAdaptersKt.setClickListener(this.save, mCallback54, 0L);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Receives null when no view model is set or the error LiveData holds no value.
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.accountNumber, viewModelBankAccountErrorGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.accountNumberConfirmation, viewModelBankAccountConfirmationNumberValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.accountNumberConfirmation, viewModelBankAccountConfirmationErrorGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The root RelativeLayout is handed over as the view for the data-status dialogs. This
            // call depends on the binding component checked in the constructor.
            this.mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.mboundView0, viewModelDataStatusValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.routingNumber, viewModelRoutingNumberValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.routingNumber, viewModelRoutingNumberErrorGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.routingNumberConfirmation, viewModelRoutingConfirmationNumberValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Last of the writes. Routing-confirmation error text is applied whenever flag 0x100
            // or a full refresh is set.
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.routingNumberConfirmation, viewModelRoutingConfirmationErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tormero.android.payments.viewmodel.BankAccountAddViewModel viewModel = mViewModel;



        // A click with no view model does nothing. sourceId is not checked because 1 is the only
        // callback id this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The inverse text listeners have already written the field edits into the view
            // model's LiveData, so no field values are read here at click time.
            viewModel.submitAccountInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bankAccountError
        flag 1 (0x2L): viewModel.routingNumber
        flag 2 (0x4L): viewModel.routingConfirmationNumber
        flag 3 (0x8L): viewModel.dataStatus
        flag 4 (0x10L): viewModel.bankAccountConfirmationNumber
        flag 5 (0x20L): viewModel.routingNumberError
        flag 6 (0x40L): viewModel.bankAccountConfirmationError
        flag 7 (0x80L): viewModel.bankAccountNumber
        flag 8 (0x100L): viewModel.routingConfirmationError
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
