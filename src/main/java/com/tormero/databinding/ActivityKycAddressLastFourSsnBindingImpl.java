/*
 * Connects the address and last-four form layout to a KycAddressLastFourSSNViewModel in both
 * directions. executeBindings copies the view model's LiveData values, error strings and status
 * snapshot into five text fields, a state spinner and the root layout, while six inverse listeners
 * copy what the user types or selects back into the matching MutableLiveData. Each observed
 * LiveData owns one bit of mDirtyFlags (bits 0 to 11), the view model owns bit 12, and bit 13
 * stands for a full invalidation. onFieldChange and setViewModel set bits, and executeBindings
 * takes and clears them under the object lock, then refreshes only the views whose mask intersects
 * them. Tapping submit reaches _internalCallbackOnClick, which calls submitAddressAndLastFour on
 * the current view model.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;

/**
 * Besides binding views, this class receives the submit button's clicks through the
 * OnClickListener.Listener interface, so one instance holds the view references, the observer
 * registrations and the click routing for the whole screen.
 */
public class ActivityKycAddressLastFourSsnBindingImpl extends ActivityKycAddressLastFourSsnBinding  implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null here and hasPendingBindings only has to
     * check this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for the views that executeBindings never
     * updates; mapBindings finds them by id and stores them at the given index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id scroll_container lands in bindings[8], and the constructor
        // casts that slot to ScrollView; the slot numbers here must agree with those casts.
        sViewsWithIds.put(R.id.scroll_container, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.why, 10);
        sViewsWithIds.put(R.id.city_state_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Inverse listener for the city field: when the field reports a text change, it reads the
     * current text and stores it in viewModel.city. If the view model or its city LiveData is
     * null, the edit is dropped and the model keeps its old value.
     */
    private InverseBindingListener cityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.value
            //         is viewModel.city.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(city);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel viewModel = mViewModel;
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            // viewModel.city
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCity = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The view model is read from mViewModel on every call, not captured once, so
                // after setViewModel the listener writes into the new view model without being
                // reinstalled.
                viewModelCity = viewModel.getCity();

                // viewModel.city != null
                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {




                    // setValue notifies the city observer registered in slot 11, which sets bit
                    // 0x800 and schedules a pass that writes the same text back through setText.
                    viewModelCity.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the last-four field; it follows the same path as the city listener but
     * writes into viewModel.lastFourSSN, whose observer sets bit 0x80.
     */
    private InverseBindingListener ssnLastFourandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastFourSSN.value
            //         is viewModel.lastFourSSN.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(ssnLastFour);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel viewModel = mViewModel;
            // viewModel.lastFourSSN != null
            boolean viewModelLastFourSSNJavaLangObjectNull = false;
            // viewModel.lastFourSSN
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLastFourSSN = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A null view model or a null lastFourSSN LiveData makes the typed value go
                // nowhere; nothing reports that the write was skipped.
                viewModelLastFourSSN = viewModel.getLastFourSSN();

                // viewModel.lastFourSSN != null
                viewModelLastFourSSNJavaLangObjectNull = (viewModelLastFourSSN) != (null);
                if (viewModelLastFourSSNJavaLangObjectNull) {




                    viewModelLastFourSSN.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the state spinner: it turns the spinner's selected position into an int
     * and stores it in viewModel.state, so the model holds an index into the spinner's items, not
     * a state object.
     */
    private InverseBindingListener stateSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.value
            //         is viewModel.state.setValue((int) callbackArg_0)
            int callbackArg_0 = com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.getSelectedItemPosition(stateSpinner);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel
            com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel viewModel = mViewModel;
            // viewModel.state
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelState = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                // viewModel.state != null
                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    // The int is boxed to Integer for setValue; the observer in slot 1 then sets
                    // bit 0x2, and executeBindings unboxes it again for setSelectedItemPosition.
                    viewModelState.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the first street line; it writes the field's text into
     * viewModel.address1, whose observer sets bit 0x100.
     */
    private InverseBindingListener streetAddress1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address1.value
            //         is viewModel.address1.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(streetAddress1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address1 != null
            boolean viewModelAddress1JavaLangObjectNull = false;
            // viewModel
            com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel viewModel = mViewModel;
            // viewModel.address1
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAddress1 = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress1 = viewModel.getAddress1();

                // viewModel.address1 != null
                viewModelAddress1JavaLangObjectNull = (viewModelAddress1) != (null);
                if (viewModelAddress1JavaLangObjectNull) {




                    viewModelAddress1.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the second street line; it writes into viewModel.address2, whose
     * observer sets bit 0x1. Unlike the other text fields, this one has no error LiveData bound.
     */
    private InverseBindingListener streetAddress2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address2.value
            //         is viewModel.address2.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(streetAddress2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address2 != null
            boolean viewModelAddress2JavaLangObjectNull = false;
            // viewModel
            com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel viewModel = mViewModel;
            // viewModel.address2
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAddress2 = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress2 = viewModel.getAddress2();

                // viewModel.address2 != null
                viewModelAddress2JavaLangObjectNull = (viewModelAddress2) != (null);
                if (viewModelAddress2JavaLangObjectNull) {




                    viewModelAddress2.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the zip field; it writes into viewModel.zipCode, whose observer sets
     * bit 0x20.
     */
    private InverseBindingListener zipcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.value
            //         is viewModel.zipCode.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.getText(zipcode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.zipCode != null
            boolean viewModelZipCodeJavaLangObjectNull = false;
            // viewModel
            com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel viewModel = mViewModel;
            // viewModel.zipCode
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelZipCode = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelZipCode = viewModel.getZipCode();

                // viewModel.zipCode != null
                viewModelZipCodeJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeJavaLangObjectNull) {




                    viewModelZipCode.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the root view once and fills an array of 12 slots,
     * taking tagged views and the ids listed in sViewsWithIds, and the private constructor then
     * takes that array.
     */
    public ActivityKycAddressLastFourSsnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityKycAddressLastFourSsnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order. Slots 1 to 7 are the bound views
        // and slots 8 to 11 come from sViewsWithIds; the root RelativeLayout in slot 0 is kept
        // here instead of in the superclass. A wrong index throws ClassCastException at
        // construction.
        super(bindingComponent, root, 12
            , (com.tormero.android.views.TormeRoEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (com.tormero.android.views.TormeRoEditText) bindings[6]
            , (com.tormero.android.views.TormeRoSpinner) bindings[4]
            , (com.tormero.android.views.TormeRoEditText) bindings[1]
            , (com.tormero.android.views.TormeRoEditText) bindings[2]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[7]
            , (com.tormero.android.views.buttons.TormeRoFlatButton) bindings[10]
            , (com.tormero.android.views.TormeRoEditText) bindings[5]
            );
        // executeBindings calls getConstructedBindingAdapters on mBindingComponent for the status
        // dialogs, so construction fails early if no component providing
        // ConstructedBindingAdapters was supplied.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // tag free for other use.
        this.city.setTag(null);
        // The root layout is bound only for the status dialogs shown at the end of
        // executeBindings, so it is held here rather than exposed by the superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ssnLastFour.setTag(null);
        this.stateSpinner.setTag(null);
        this.streetAddress1.setTag(null);
        this.streetAddress2.setTag(null);
        this.submit.setTag(null);
        this.zipcode.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Must come last: it sets bit 13 and requests the first pass, which installs the listeners
        // and registers the LiveData observers; without it the views would stay empty and
        // unlistened.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced, and that is enough because
                // every mask in executeBindings contains 0x2000. For example, 0x3800 & 0x2000 is
                // non-zero, so the city text is refreshed too. It also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x2000L;
        }
        // Rebinding is only scheduled here; views change when executeBindings runs, not during
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to take them, so a pass
        // that has already snapshotted and cleared them counts as not pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by callers that only know the variable id; 12 is the only id accepted,
     * and it routes to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // The cast throws ClassCastException if a different type is passed under id 12; null
            // passes the cast and unbinds the view model.
            setViewModel((com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id; nothing
            // is changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel ViewModel) {
        // The field is set before the flag so any pass that sees bit 0x1000 already reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every mask in executeBindings, so the next pass rereads each
            // LiveData from the new view model and moves every observer registration onto it.
            // Example: switching view models with bits 0x20 already pending gives 0x1020, which
            // still refreshes all views.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies property observers of this binding that variable 12 changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, so slot numbers here and there must agree;
     * each case casts the object to the type registered in that slot. Returning true tells the
     * caller a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 maps to bit 0x1; for example, when address2 emits, only views whose masks
                // include 0x1 (the second street line) are refreshed.
                return onChangeViewModelAddress2((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                // Slot 1 maps to bit 0x2, which refreshes only the spinner's selected position,
                // not its error or items.
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                // Slot 2 is the city error string, bit 0x4, applied through errorText on the city
                // field.
                return onChangeViewModelCityError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastFourSSNError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStateError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelZipCode((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                // Slot 6 is the status snapshot, bit 0x40, which drives the dialogs on the root
                // and three inline errors at once.
                return onChangeViewModelUserInformationStatus((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 7 :
                return onChangeViewModelLastFourSSN((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelAddress1((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelZipCodeError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAddress1Error((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeViewModelAddress2(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAddress2, int fieldId) {
        // LiveData changes always arrive as fieldId 0, so the bit is set and true is returned; any
        // other fieldId changes nothing and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps the other pending bits, so several emissions before the next pass
                    // are merged into one.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelState, int fieldId) {
        // Bit 0x2 leads executeBindings to reread state.value and apply it to the spinner's
        // selection.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelCityError, int fieldId) {
        // Bit 0x4 refreshes only the city error text; the city text stays as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastFourSSNError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelLastFourSSNError, int fieldId) {
        // Bit 0x8 refreshes only the last-four error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelStateError, int fieldId) {
        // Bit 0x10 refreshes only the spinner's error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipCode(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelZipCode, int fieldId) {
        // Bit 0x20 rewrites the zip field's text; the zip error under bit 0x200 is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInformationStatus(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelUserInformationStatus, int fieldId) {
        // Bit 0x40 reruns the status dialogs and the three status-driven inline errors together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastFourSSN(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLastFourSSN, int fieldId) {
        // Bit 0x80 rewrites the last-four field's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress1(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAddress1, int fieldId) {
        // Bit 0x100 rewrites the first street line's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipCodeError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelZipCodeError, int fieldId) {
        // Bit 0x200 refreshes only the zip error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress1Error(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelAddress1Error, int fieldId) {
        // Bit 0x400 refreshes only the first street line's error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCity, int fieldId) {
        // Bit 0x800 rewrites the city field's text; this is also the bit set when the city inverse
        // listener writes into the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change arriving mid-pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel viewModel = mViewModel;
        // viewModel.stateError.getValue()
        java.lang.String viewModelStateErrorGetValue = null;
        // viewModel.city
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCity = null;
        // viewModel.address2.value
        java.lang.CharSequence viewModelAddress2Value = null;
        // viewModel.cityError
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelCityError = null;
        // viewModel.cityError.getValue()
        java.lang.String viewModelCityErrorGetValue = null;
        // viewModel.lastFourSSN.value
        java.lang.CharSequence viewModelLastFourSSNValue = null;
        // viewModel.userInformationStatus.getValue()
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelUserInformationStatusGetValue = null;
        // viewModel.state
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelState = null;
        // viewModel.listOfStates
        java.util.List<com.tormero.android.utils.StateUtil.State> viewModelListOfStates = null;
        // viewModel.zipCode
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelZipCode = null;
        // viewModel.zipCode.value
        java.lang.CharSequence viewModelZipCodeValue = null;
        // viewModel.lastFourSSNError
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelLastFourSSNError = null;
        // viewModel.stateError
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelStateError = null;
        // viewModel.zipCodeError.getValue()
        java.lang.String viewModelZipCodeErrorGetValue = null;
        // viewModel.state.value
        java.lang.Integer viewModelStateValue = null;
        // safeUnbox(viewModel.state.value)
        int viewModelStateValueJavaLangIntegerUnboxingInt = 0;
        // viewModel.lastFourSSNError.getValue()
        java.lang.String viewModelLastFourSSNErrorGetValue = null;
        // viewModel.zipCodeError
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelZipCodeError = null;
        // viewModel.lastFourSSN
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLastFourSSN = null;
        // viewModel.address1Error.getValue()
        java.lang.String viewModelAddress1ErrorGetValue = null;
        // viewModel.userInformationStatus
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelUserInformationStatus = null;
        // viewModel.address1
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAddress1 = null;
        // viewModel.city.value
        java.lang.CharSequence viewModelCityValue = null;
        // viewModel.address1Error
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelAddress1Error = null;
        // viewModel.address2
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAddress2 = null;
        // viewModel.address1.value
        java.lang.CharSequence viewModelAddress1Value = null;


        // listOfStates is a plain list, not LiveData, so it is read only on a view model change or
        // full invalidation; changes to that list alone never refresh the spinner.
        if ((dirtyFlags & 0x3000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listOfStates
                    viewModelListOfStates = viewModel.getListOfStates();
                }
        }
        if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.address2
                    viewModelAddress2 = viewModel.getAddress2();
                }
                // Runs even when the view model or the LiveData is null; a null value drops the
                // observer held in slot 0, and a new LiveData replaces the old registration.
                updateLiveDataRegistration(0, viewModelAddress2);


                // A null LiveData leaves the value null, and setText then gets null for the second
                // street line.
                if (viewModelAddress2 != null) {
                    // read viewModel.address2.value
                    viewModelAddress2Value = viewModelAddress2.getValue();
                }
        }
        if ((dirtyFlags & 0x3002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }


                // read safeUnbox(viewModel.state.value)
                viewModelStateValueJavaLangIntegerUnboxingInt = ViewDataBinding.safeUnbox(viewModelStateValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cityError
                    viewModelCityError = viewModel.getCityError();
                }
                // The error LiveData are observed like the field values; slot 2 registers the city
                // error so its emissions set bit 0x4.
                updateLiveDataRegistration(2, viewModelCityError);


                if (viewModelCityError != null) {
                    // read viewModel.cityError.getValue()
                    viewModelCityErrorGetValue = viewModelCityError.getValue();
                }
        }
        if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastFourSSNError
                    viewModelLastFourSSNError = viewModel.getLastFourSSNError();
                }
                updateLiveDataRegistration(3, viewModelLastFourSSNError);


                if (viewModelLastFourSSNError != null) {
                    // read viewModel.lastFourSSNError.getValue()
                    viewModelLastFourSSNErrorGetValue = viewModelLastFourSSNError.getValue();
                }
        }
        if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateError
                    viewModelStateError = viewModel.getStateError();
                }
                updateLiveDataRegistration(4, viewModelStateError);


                if (viewModelStateError != null) {
                    // read viewModel.stateError.getValue()
                    viewModelStateErrorGetValue = viewModelStateError.getValue();
                }
        }
        if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.zipCode
                    viewModelZipCode = viewModel.getZipCode();
                }
                updateLiveDataRegistration(5, viewModelZipCode);


                if (viewModelZipCode != null) {
                    // read viewModel.zipCode.value
                    viewModelZipCodeValue = viewModelZipCode.getValue();
                }
        }
        if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInformationStatus
                    viewModelUserInformationStatus = viewModel.getUserInformationStatus();
                }
                // The status snapshot is observed in slot 6; a null view model or LiveData
                // unregisters it and passes a null snapshot to the dialog and inline-error calls
                // below.
                updateLiveDataRegistration(6, viewModelUserInformationStatus);


                if (viewModelUserInformationStatus != null) {
                    // read viewModel.userInformationStatus.getValue()
                    viewModelUserInformationStatusGetValue = viewModelUserInformationStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastFourSSN
                    viewModelLastFourSSN = viewModel.getLastFourSSN();
                }
                updateLiveDataRegistration(7, viewModelLastFourSSN);


                if (viewModelLastFourSSN != null) {
                    // read viewModel.lastFourSSN.value
                    viewModelLastFourSSNValue = viewModelLastFourSSN.getValue();
                }
        }
        if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.address1
                    viewModelAddress1 = viewModel.getAddress1();
                }
                updateLiveDataRegistration(8, viewModelAddress1);


                if (viewModelAddress1 != null) {
                    // read viewModel.address1.value
                    viewModelAddress1Value = viewModelAddress1.getValue();
                }
        }
        if ((dirtyFlags & 0x3200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.zipCodeError
                    viewModelZipCodeError = viewModel.getZipCodeError();
                }
                updateLiveDataRegistration(9, viewModelZipCodeError);


                if (viewModelZipCodeError != null) {
                    // read viewModel.zipCodeError.getValue()
                    viewModelZipCodeErrorGetValue = viewModelZipCodeError.getValue();
                }
        }
        if ((dirtyFlags & 0x3400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.address1Error
                    viewModelAddress1Error = viewModel.getAddress1Error();
                }
                updateLiveDataRegistration(10, viewModelAddress1Error);


                if (viewModelAddress1Error != null) {
                    // read viewModel.address1Error.getValue()
                    viewModelAddress1ErrorGetValue = viewModelAddress1Error.getValue();
                }
        }
        if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(11, viewModelCity);


                if (viewModelCity != null) {
                    // read viewModel.city.value
                    viewModelCityValue = viewModelCity.getValue();
                }
        }
        // Views are written only when their bit or a view-model/full bit is set, so typing in one
        // field never rewrites the others.
        if ((dirtyFlags & 0x3800L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.city, viewModelCityValue);
        }
        // Listeners are installed only on a full invalidation (bit 0x2000), not on setViewModel
        // alone; this is enough because each listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.city, cityandroidTextAttrChanged);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.ssnLastFour, ssnLastFourandroidTextAttrChanged);
            // Only the inverse listener is passed; both user callbacks are null, so a selection
            // change just updates viewModel.state.
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setOnItemSelectedListener(this.stateSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, stateSpinnerandroidSelectedItemPositionAttrChanged);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.streetAddress1, streetAddress1androidTextAttrChanged);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.streetAddress2, streetAddress2androidTextAttrChanged);
            // The submit button gets mCallback5, so its clicks reach _internalCallbackOnClick.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.submit, mCallback5, 0L);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.zipcode, zipcodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.city, viewModelCityErrorGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // One snapshot feeds the root-level dialogs and three inline errors, each picked out
            // by a key string; the street lines and city get no status-driven error here, only
            // their own error LiveData.
            this.mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.mboundView0, viewModelUserInformationStatusGetValue);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setInlineError(this.ssnLastFour, viewModelUserInformationStatusGetValue, "id_number");
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setInlineError(this.stateSpinner, viewModelUserInformationStatusGetValue, "state");
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setInlineError(this.zipcode, viewModelUserInformationStatusGetValue, "zip_code");
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.ssnLastFour, viewModelLastFourSSNValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.ssnLastFour, viewModelLastFourSSNErrorGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // The unboxed position is applied even when state is null, so a null state selects
            // position 0.
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setSelectedItemPosition(this.stateSpinner, viewModelStateValueJavaLangIntegerUnboxingInt);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The spinner's own error string is separate from the status snapshot's "state" inline
            // error at the line above; both can set an error on the spinner.
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setError(this.stateSpinner, viewModelStateErrorGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Runs on view model change or full invalidation only, giving the spinner the state
            // list, its item and dropdown layouts and a hint string; a null list is passed through
            // unchanged.
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setStateDataSource(this.stateSpinner, viewModelListOfStates, R.layout.kyc_dob_spinner_item, R.layout.simple_spinner_dropdown_item, R.string.state_hint);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.streetAddress1, viewModelAddress1Value);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.streetAddress1, viewModelAddress1ErrorGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Second street line: only its text is bound, with no error text from the view model
            // or the status snapshot.
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.streetAddress2, viewModelAddress2Value);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.zipcode, viewModelZipCodeValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Last step of the pass; the order of these blocks matters little because each writes
            // a different property or view.
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.zipcode, viewModelZipCodeErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once, so the null check and the submit call use the
        // same instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Runs only when a view model is bound; a tap with none bound does nothing, and the
            // clicked view is not passed on.
            viewModel.submitAddressAndLastFour();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.address2
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.cityError
        flag 3 (0x8L): viewModel.lastFourSSNError
        flag 4 (0x10L): viewModel.stateError
        flag 5 (0x20L): viewModel.zipCode
        flag 6 (0x40L): viewModel.userInformationStatus
        flag 7 (0x80L): viewModel.lastFourSSN
        flag 8 (0x100L): viewModel.address1
        flag 9 (0x200L): viewModel.zipCodeError
        flag 10 (0x400L): viewModel.address1Error
        flag 11 (0x800L): viewModel.city
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
