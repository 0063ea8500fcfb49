/*
 * Keeps a card entry form and a PaymentMethodCaptureViewModel in step. LiveData changes set bits
 * in mDirtyFlags through onFieldChange, and executeBindings later takes and clears those bits,
 * re-reads only the matching LiveData, and pushes formatted text, error resources, completion
 * flags and the data status into the views. Typed text flows the other way through the
 * InverseBindingListener fields, which store it in the view model's MutableLiveData; that marks
 * the matching bit and schedules another pass. The constructor has to end with invalidateAll so
 * the first pass binds every view and attaches the text listeners, which are attached only on a
 * full invalidate.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.TormeRoButtonBindingAdaptersKt;
import com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt;
import com.tormero.android.binding.boundobjects.DataStatusSnapshot;
import com.tormero.android.lifecycle.AutoNullingMediatorLiveData;
import com.tormero.android.payments.utils.CreditCardConverter;
import com.tormero.android.payments.utils.DateConverter;
import com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel;

/**
 * Binds the payment method entry screen to a PaymentMethodCaptureViewModel in both directions.
 * Eleven LiveData fields drive five TormeRoEditText fields, the submit button and the status
 * dialogs, and five inverse listeners write typed text back. mDirtyFlags holds one bit per local
 * field id (id n is bit 1 << n, for ids 0 to 10), plus 0x800 for a new view model and 0x1000 for a
 * full invalidate.
 */
public class ActivityPaymentMethodEntryBindingImpl extends ActivityPaymentMethodEntryBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 16 of the bindings array that mapBindings fills. These views
        // are only looked up by id. Slots 0 to 6 hold the root and the six views this binding
        // writes to: the root at 0, the button at 1 and edit texts at 2 to 6, as the constructor
        // casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pm_container, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.cc_additional_info_container, 9);
        sViewsWithIds.put(R.id.or_separator, 10);
        sViewsWithIds.put(R.id.android_pay_btn, 11);
        sViewsWithIds.put(R.id.pm_trust_icon, 12);
        sViewsWithIds.put(R.id.pm_trust_text, 13);
        sViewsWithIds.put(R.id.center_marker_dummy_view, 14);
        sViewsWithIds.put(R.id.stripe_attribution_logo, 15);
        sViewsWithIds.put(R.id.stripe_attribution_textview, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private InverseBindingListener pmEntryPostalCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the postal code field's text into viewModel.postalCode unchanged. If the view
        // model or its LiveData is null, the typed text is dropped without any error. A successful
        // setValue notifies the observer registered for local id 4, which sets bit 0x10 and leads
        // to a rebind that writes the value back into the same field.
        @Override
        public void onChange() {
            // Inverse of viewModel.postalCode.getValue()
            // viewModel
            com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel viewModel = mViewModel;
            // viewModel.postalCode
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPostalCode = null;
            // viewModel.postalCode != null
            boolean viewModelPostalCodeJavaLangObjectNull = false;
            // pm_entry_postal_code.textAttrChanged()
            java.lang.CharSequence pmEntryPostalCodeandroidText = null;
            // pm_entry_postal_code.text()
            java.lang.CharSequence pmEntryPostalCodeandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = null;

            // Reads the text at the moment of the change; the listener keeps no copy between
            // calls.
            pmEntryPostalCodeandroidText = TormeRoEditTextBindingAdaptersKt.getText(pmEntryPostalCode);

            // API post-process
            pmEntryPostalCodeandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = pmEntryPostalCodeandroidText;
            // viewModel != null
            viewModelPostalCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPostalCodeJavaLangObjectNull) {

                viewModelPostalCode = viewModel.getPostalCode();

                viewModelPostalCodeJavaLangObjectNull = (viewModelPostalCode) != (null);
                if (viewModelPostalCodeJavaLangObjectNull) {

                    viewModelPostalCode.setValue(((java.lang.CharSequence) (pmEntryPostalCodeandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence)));
                }
            }
        }
    };
    /**
     * Stores the cvv field's text as typed. Through local id 1 (bit 0x2) this also drives the
     * rebind that recomputes CreditCardConverter.isCvvFull for the field's completion flag.
     */
    private InverseBindingListener pmEntryCvvandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cvv.getValue()
            // viewModel
            com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel viewModel = mViewModel;
            // viewModel.cvv
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCvv = null;
            // pm_entry_cvv.text()
            java.lang.CharSequence pmEntryCvvandroidText = null;
            // pm_entry_cvv.textAttrChanged()
            java.lang.CharSequence pmEntryCvvandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = null;
            // viewModel.cvv != null
            boolean viewModelCvvJavaLangObjectNull = false;

            // mViewModel is read when the text changes, not when the listener was built, so
            // swapping the view model later redirects typing without re-attaching this listener.
            pmEntryCvvandroidText = TormeRoEditTextBindingAdaptersKt.getText(pmEntryCvv);

            // API post-process
            pmEntryCvvandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = pmEntryCvvandroidText;
            // viewModel != null
            viewModelCvvJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCvvJavaLangObjectNull) {

                viewModelCvv = viewModel.getCvv();

                viewModelCvvJavaLangObjectNull = (viewModelCvv) != (null);
                if (viewModelCvvJavaLangObjectNull) {

                    viewModelCvv.setValue(((java.lang.CharSequence) (pmEntryCvvandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence)));
                }
            }
        }
    };
    /**
     * Unlike the postal code and cvv listeners, this one does not store the displayed text. It
     * passes it through DateConverter.formattedToRaw, so viewModel.expirationDate holds that
     * method's output. The next bind shows DateConverter.rawToFormatted of the stored value, so
     * whatever the two converters do to the text together is what the user then sees in the field.
     */
    private InverseBindingListener pmEntryExpDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expirationDate.getValue()
            // viewModel.expirationDate != null
            boolean viewModelExpirationDateJavaLangObjectNull = false;
            // pm_entry_exp_date.textAttrChanged()
            java.lang.CharSequence pmEntryExpDateandroidText = null;
            // viewModel
            com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel viewModel = mViewModel;
            // viewModel.expirationDate
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelExpirationDate = null;
            // pm_entry_exp_date.text()
            java.lang.CharSequence pmEntryExpDateandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = null;

            // The converter receives the text exactly as getText returns it, including null if the
            // adapter yields null.
            pmEntryExpDateandroidText = TormeRoEditTextBindingAdaptersKt.getText(pmEntryExpDate);

            // API post-process
            pmEntryExpDateandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = com.tormero.android.payments.utils.DateConverter.formattedToRaw(pmEntryExpDateandroidText);
            // viewModel != null
            viewModelExpirationDateJavaLangObjectNull = (viewModel) != (null);
            if (viewModelExpirationDateJavaLangObjectNull) {

                viewModelExpirationDate = viewModel.getExpirationDate();

                viewModelExpirationDateJavaLangObjectNull = (viewModelExpirationDate) != (null);
                if (viewModelExpirationDateJavaLangObjectNull) {

                    viewModelExpirationDate.setValue(((java.lang.CharSequence) (pmEntryExpDateandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence)));
                }
            }
        }
    };
    /**
     * Stores CreditCardConverter.formattedToRaw of the card field's text in viewModel.cardNumber.
     * Worked trace: a keystroke here calls setValue, the observer for local id 7 sets bit 0x80,
     * and executeBindings then runs the 0x1882 and 0x1880 blocks. Those reformat the number into
     * the field, recompute isRawFull for the card field's completion flag, and recompute isCvvFull
     * for the cvv field.
     */
    private InverseBindingListener pmEntryCcandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.getValue()
            // pm_entry_cc.text()
            java.lang.CharSequence pmEntryCcandroidText = null;
            // viewModel
            com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel viewModel = mViewModel;
            // viewModel.cardNumber != null
            boolean viewModelCardNumberJavaLangObjectNull = false;
            // pm_entry_cc.textAttrChanged()
            java.lang.CharSequence pmEntryCcandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = null;
            // viewModel.cardNumber
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCardNumber = null;

            pmEntryCcandroidText = TormeRoEditTextBindingAdaptersKt.getText(pmEntryCc);

            // API post-process
            pmEntryCcandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = com.tormero.android.payments.utils.CreditCardConverter.formattedToRaw(pmEntryCcandroidText);
            // viewModel != null
            viewModelCardNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCardNumberJavaLangObjectNull) {

                viewModelCardNumber = viewModel.getCardNumber();

                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {

                    viewModelCardNumber.setValue(((java.lang.CharSequence) (pmEntryCcandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence)));
                }
            }
        }
    };
    /**
     * Stores the cardholder name field's text unchanged in viewModel.cardHolderName; local id 3
     * (bit 0x8) then drives the write back through setText.
     */
    private InverseBindingListener paymentsEnterCardholderNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardHolderName.getValue()
            // viewModel.cardHolderName != null
            boolean viewModelCardHolderNameJavaLangObjectNull = false;
            // payments_enter_cardholder_name.text()
            java.lang.CharSequence paymentsEnterCardholderNameandroidText = null;
            // viewModel.cardHolderName
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCardHolderName = null;
            // payments_enter_cardholder_name.textAttrChanged()
            java.lang.CharSequence paymentsEnterCardholderNameandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = null;
            // viewModel
            com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel viewModel = mViewModel;

            paymentsEnterCardholderNameandroidText = TormeRoEditTextBindingAdaptersKt.getText(paymentsEnterCardholderName);

            // API post-process
            paymentsEnterCardholderNameandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence = paymentsEnterCardholderNameandroidText;
            // viewModel != null
            viewModelCardHolderNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCardHolderNameJavaLangObjectNull) {

                viewModelCardHolderName = viewModel.getCardHolderName();

                viewModelCardHolderNameJavaLangObjectNull = (viewModelCardHolderName) != (null);
                if (viewModelCardHolderNameJavaLangObjectNull) {

                    viewModelCardHolderName.setValue(((java.lang.CharSequence) (paymentsEnterCardholderNameandroidTextGetTextTormeRoEditTextViewJavaLangCharSequence)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into 17 slots, indexes 0 to 16, using sIncludes and
     * sViewsWithIds.
     */
    public ActivityPaymentMethodEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentMethodEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local field ids this binding observes, matching cases 0 to 10 in
        // onFieldChange and bits 0x1 to 0x400 of mDirtyFlags.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (View) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.tormero.android.views.TormeRoEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.tormero.android.views.TormeRoEditText) bindings[3]
            , (com.tormero.android.views.TormeRoEditText) bindings[5]
            , (com.tormero.android.views.TormeRoEditText) bindings[4]
            , (com.tormero.android.views.TormeRoEditText) bindings[6]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // executeBindings calls mBindingComponent.getConstructedBindingAdapters() for the data
        // status dialogs. This check makes a missing component fail here at construction instead
        // of during the first bind.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // mapBindings found the bound views through their tags. Once each view is held in a field,
        // its tag is cleared.
        this.paymentsEnterCardholderName.setTag(null);
        // initialize components
        this.pmEntryCc.setTag(null);
        this.pmEntryCvv.setTag(null);
        this.pmEntryExpDate.setTag(null);
        this.pmEntryPostalCode.setTag(null);
        this.pmEntrySubmit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the pass it schedules reads
        // them all. Until then mDirtyFlags still holds its initial -1L, so hasPendingBindings
        // already reports true.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Every mask tested in executeBindings contains
                // 0x1000, so this bit alone makes every block run, and the other bits add nothing.
                mDirtyFlags = 0x1000L;
        }
        // Only schedules executeBindings; the views change on the later pass, not during this
        // call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to take and clear them, so
        // a bit set by onFieldChange or setViewModel is seen before that pass runs.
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
        // 12 is the only variable id this binding accepts, and it goes to setViewModel. Any other
        // id returns false and leaves state untouched. An object under id 12 that is not a
        // PaymentMethodCaptureViewModel makes the cast throw ClassCastException.
        if (12 == variableId) {
            setViewModel((com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel ViewModel) {
        // The field is set before the flag, so the pass that the flag triggers reads the new
        // model. Bit 0x800 is part of every mask except the listener block's 0x1000. As a result,
        // a new model re-fetches and re-registers all eleven LiveData, while the text listeners
        // stay attached, since they read mViewModel on each change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells property observers of this binding that variable 12 changed, separately from
        // scheduling the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed LiveData to the handler for its local id. The local id
        // must match the id used in the corresponding updateLiveDataRegistration call in
        // executeBindings. Example: a change to viewModel.cardNumber arrives as local id 7 and
        // sets bit 0x80. A true result makes the base class request a rebind. An unknown id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardHolderNameError((AutoNullingMediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCvv((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelCvvError((AutoNullingMediatorLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCardHolderName((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelPostalCode((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelExpirationDate((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelPostalCodeError((AutoNullingMediatorLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCardNumber((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelDataStatus((MediatorLiveData<DataStatusSnapshot>) object, fieldId);
            case 9 :
                return onChangeViewModelCardNumberError((AutoNullingMediatorLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelExpirationDateError((AutoNullingMediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardHolderNameError(AutoNullingMediatorLiveData<java.lang.Integer> ViewModelCardHolderNameError, int fieldId) {
        // LiveData changes arrive with field id 0. Each handler here marks its bit only for that
        // id and otherwise returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCvv(MutableLiveData<java.lang.CharSequence> ViewModelCvv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears in two masks: 0x1802, which writes the cvv text, and 0x1882,
                    // which recomputes cvv completeness from both cvv and card number.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCvvError(AutoNullingMediatorLiveData<java.lang.Integer> ViewModelCvvError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardHolderName(MutableLiveData<java.lang.CharSequence> ViewModelCardHolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalCode(MutableLiveData<java.lang.CharSequence> ViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is tested only by mask 0x1810, which re-reads viewModel.postalCode
                    // and writes it into the field; the postal code's inline error is driven by
                    // the data status block instead.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpirationDate(MutableLiveData<java.lang.CharSequence> ViewModelExpirationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalCodeError(AutoNullingMediatorLiveData<java.lang.Integer> ViewModelPostalCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(MutableLiveData<java.lang.CharSequence> ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 matches both 0x1880, which reformats the card field, and 0x1882,
                    // which re-checks cvv completeness. This is because isCvvFull takes the card
                    // number as its second argument.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataStatus(MediatorLiveData<DataStatusSnapshot> ViewModelDataStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 matches only 0x1900, the block that shows dialogs and sets inline
                    // errors on the cvv and postal code fields from the data status.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumberError(AutoNullingMediatorLiveData<java.lang.Integer> ViewModelCardNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpirationDateError(AutoNullingMediatorLiveData<java.lang.Integer> ViewModelExpirationDateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them to zero in one locked step. A change that arrives while
        // this pass runs sets a fresh bit and gets its own pass; clearing at the end instead would
        // wipe that bit and lose the update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCardHolderNameErrorGetValue = null;
        java.lang.CharSequence viewModelCvvGetValue = null;
        java.lang.CharSequence creditCardConverterRawToFormattedViewModelCardNumber = null;
        java.lang.Integer viewModelCvvErrorGetValue = null;
        java.lang.CharSequence viewModelCardHolderNameGetValue = null;
        java.lang.CharSequence dateConverterRawToFormattedViewModelExpirationDate = null;
        java.lang.Integer viewModelPostalCodeErrorGetValue = null;
        boolean dateConverterIsDateFullViewModelExpirationDate = false;
        DataStatusSnapshot viewModelDataStatusGetValue = null;
        boolean creditCardConverterIsCvvFullViewModelCvv = false;
        java.lang.Integer viewModelCardNumberErrorGetValue = null;
        boolean creditCardConverterIsRawFullViewModelCardNumber = false;
        java.lang.CharSequence viewModelPostalCodeGetValue = null;
        java.lang.Integer viewModelExpirationDateErrorGetValue = null;
        // Reads mViewModel once, so every block in this pass works on the same instance even if
        // setViewModel runs meanwhile.
        PaymentMethodCaptureViewModel viewModel = mViewModel;

        // 0x1fff covers all 13 bits. Each view update further down is gated by the same mask as
        // the block that computes its value, so the null and false defaults above never reach a
        // view.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // 0x1801 means a full invalidate, a new view model, or local id 0 changed. For
            // example, a pass after setViewModel has bit 0x800 and enters here.
            if ((dirtyFlags & 0x1801L) != 0) {
                // viewModel.cardHolderNameError
                AutoNullingMediatorLiveData<java.lang.Integer> viewModelCardHolderNameError = null;
                if (viewModel != null) {
                    viewModelCardHolderNameError = viewModel.getCardHolderNameError();
                }
                // Registers the observer for local id 0 on the LiveData of the current view model
                // before reading it. Passing null, when there is no view model, drops any earlier
                // registration, and the error value stays null.
                updateLiveDataRegistration(0, viewModelCardHolderNameError);
                if (viewModelCardHolderNameError != null) {
                    viewModelCardHolderNameErrorGetValue = viewModelCardHolderNameError.getValue();
                }
            }
            // Cvv and card number share a block because isCvvFull needs both values. Example: with
            // only bit 0x2 set, both LiveData are still read, but the inner 0x1880 check fails.
            // The formatted card number therefore stays null, and the card field's setText, gated
            // by the same 0x1880, is skipped too.
            if ((dirtyFlags & 0x1882L) != 0) {
                // viewModel.cvv and viewModel.cardNumber
                MutableLiveData<java.lang.CharSequence> viewModelCvv = null;
                MutableLiveData<java.lang.CharSequence> viewModelCardNumber = null;
                java.lang.CharSequence viewModelCardNumberGetValue = null;
                if (viewModel != null) {
                    viewModelCvv = viewModel.getCvv();
                    viewModelCardNumber = viewModel.getCardNumber();
                }
                updateLiveDataRegistration(1, viewModelCvv);
                updateLiveDataRegistration(7, viewModelCardNumber);
                if (viewModelCvv != null) {
                    viewModelCvvGetValue = viewModelCvv.getValue();
                }
                if (viewModelCardNumber != null) {
                    viewModelCardNumberGetValue = viewModelCardNumber.getValue();
                }
                // The formatting and isRawFull results depend on the card number alone, so they
                // are recomputed only when bit 0x80 or a full or view model rebind is present.
                if ((dirtyFlags & 0x1880L) != 0) {
                    creditCardConverterRawToFormattedViewModelCardNumber = CreditCardConverter.rawToFormatted(viewModelCardNumberGetValue);
                    creditCardConverterIsRawFullViewModelCardNumber = CreditCardConverter.isRawFull(viewModelCardNumberGetValue);
                }
                // Runs for any bit in 0x1882, so the cvv completion flag follows changes to either
                // field. Both arguments are null when there is no view model.
                creditCardConverterIsCvvFullViewModelCvv = CreditCardConverter.isCvvFull(viewModelCvvGetValue, viewModelCardNumberGetValue);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // viewModel.cvvError
                AutoNullingMediatorLiveData<java.lang.Integer> viewModelCvvError = null;
                if (viewModel != null) {
                    viewModelCvvError = viewModel.getCvvError();
                }
                updateLiveDataRegistration(2, viewModelCvvError);
                if (viewModelCvvError != null) {
                    viewModelCvvErrorGetValue = viewModelCvvError.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // viewModel.cardHolderName
                MutableLiveData<java.lang.CharSequence> viewModelCardHolderName = null;
                if (viewModel != null) {
                    viewModelCardHolderName = viewModel.getCardHolderName();
                }
                updateLiveDataRegistration(3, viewModelCardHolderName);
                if (viewModelCardHolderName != null) {
                    viewModelCardHolderNameGetValue = viewModelCardHolderName.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // viewModel.postalCode
                MutableLiveData<java.lang.CharSequence> viewModelPostalCode = null;
                if (viewModel != null) {
                    viewModelPostalCode = viewModel.getPostalCode();
                }
                updateLiveDataRegistration(4, viewModelPostalCode);
                if (viewModelPostalCode != null) {
                    viewModelPostalCodeGetValue = viewModelPostalCode.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // viewModel.expirationDate
                MutableLiveData<java.lang.CharSequence> viewModelExpirationDate = null;
                java.lang.CharSequence viewModelExpirationDateGetValue = null;
                if (viewModel != null) {
                    viewModelExpirationDate = viewModel.getExpirationDate();
                }
                // Registration goes to local id 5, the id that onFieldChange maps to
                // onChangeViewModelExpirationDate.
                updateLiveDataRegistration(5, viewModelExpirationDate);
                if (viewModelExpirationDate != null) {
                    viewModelExpirationDateGetValue = viewModelExpirationDate.getValue();
                }
                // The displayed text and the completion flag both come from the same raw value
                // read just above, so they cannot disagree within one pass.
                dateConverterRawToFormattedViewModelExpirationDate = DateConverter.rawToFormatted(viewModelExpirationDateGetValue);
                dateConverterIsDateFullViewModelExpirationDate = DateConverter.isDateFull(viewModelExpirationDateGetValue);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // viewModel.postalCodeError
                AutoNullingMediatorLiveData<java.lang.Integer> viewModelPostalCodeError = null;
                if (viewModel != null) {
                    viewModelPostalCodeError = viewModel.getPostalCodeError();
                }
                updateLiveDataRegistration(6, viewModelPostalCodeError);
                if (viewModelPostalCodeError != null) {
                    viewModelPostalCodeErrorGetValue = viewModelPostalCodeError.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // viewModel.dataStatus
                MediatorLiveData<DataStatusSnapshot> viewModelDataStatus = null;
                if (viewModel != null) {
                    viewModelDataStatus = viewModel.getDataStatus();
                }
                // Local id 8 is the only MediatorLiveData registration; the five error sources use
                // AutoNullingMediatorLiveData and ids 0, 2, 6, 9 and 10.
                updateLiveDataRegistration(8, viewModelDataStatus);
                if (viewModelDataStatus != null) {
                    viewModelDataStatusGetValue = viewModelDataStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // viewModel.cardNumberError
                AutoNullingMediatorLiveData<java.lang.Integer> viewModelCardNumberError = null;
                if (viewModel != null) {
                    viewModelCardNumberError = viewModel.getCardNumberError();
                }
                updateLiveDataRegistration(9, viewModelCardNumberError);
                if (viewModelCardNumberError != null) {
                    viewModelCardNumberErrorGetValue = viewModelCardNumberError.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // viewModel.expirationDateError
                AutoNullingMediatorLiveData<java.lang.Integer> viewModelExpirationDateError = null;
                if (viewModel != null) {
                    viewModelExpirationDateError = viewModel.getExpirationDateError();
                }
                // Mask 0x1c00 covers bit 0x400 plus the full and view model bits, the same mask
                // that gates the exp date field's errorRes call below.
                updateLiveDataRegistration(10, viewModelExpirationDateError);
                if (viewModelExpirationDateError != null) {
                    viewModelExpirationDateErrorGetValue = viewModelExpirationDateError.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1900L) != 0) {
            // The same status snapshot, possibly null, goes to the dialog adapter and to the
            // inline errors of two fields. Each inline error call passes its own key string along
            // with the snapshot.
            this.mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.rootLayout, viewModelDataStatusGetValue);
            TormeRoEditTextBindingAdaptersKt.setInlineError(this.pmEntryCvv, viewModelDataStatusGetValue, "security_code");
            TormeRoEditTextBindingAdaptersKt.setInlineError(this.pmEntryPostalCode, viewModelDataStatusGetValue, "zip_code");
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // The cardholder name is written as stored, with no converter, mirroring its inverse
            // listener.
            TormeRoEditTextBindingAdaptersKt.setText(this.paymentsEnterCardholderName, viewModelCardHolderNameGetValue);
        }
        // Attached only on bit 0x1000, which is set by the constructor's invalidateAll and any
        // later invalidateAll. A view model swap alone does not re-attach them.
        if ((dirtyFlags & 0x1000L) != 0) {
            TormeRoEditTextBindingAdaptersKt.setListener(this.paymentsEnterCardholderName, paymentsEnterCardholderNameandroidTextAttrChanged);
            TormeRoEditTextBindingAdaptersKt.setListener(this.pmEntryCc, pmEntryCcandroidTextAttrChanged);
            TormeRoEditTextBindingAdaptersKt.setListener(this.pmEntryCvv, pmEntryCvvandroidTextAttrChanged);
            TormeRoEditTextBindingAdaptersKt.setListener(this.pmEntryExpDate, pmEntryExpDateandroidTextAttrChanged);
            TormeRoEditTextBindingAdaptersKt.setListener(this.pmEntryPostalCode, pmEntryPostalCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Passes the Integer read from cardHolderNameError, or null when there is no view
            // model or that LiveData is unset.
            TormeRoEditTextBindingAdaptersKt.errorRes(this.paymentsEnterCardholderName, viewModelCardHolderNameErrorGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The card field gets CreditCardConverter.rawToFormatted output. nextOnComplete
            // receives the id of the exp date field with the isRawFull flag. The ids passed below
            // chain the fields: card number to exp date, exp date to cvv, cvv to postal code.
            TormeRoEditTextBindingAdaptersKt.setText(this.pmEntryCc, creditCardConverterRawToFormattedViewModelCardNumber);
            TormeRoEditTextBindingAdaptersKt.nextOnComplete(this.pmEntryCc, R.id.pm_entry_exp_date, creditCardConverterIsRawFullViewModelCardNumber);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TormeRoEditTextBindingAdaptersKt.errorRes(this.pmEntryCc, viewModelCardNumberErrorGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Mask 0x1802 leaves out bit 0x80, so a card number change alone re-checks cvv
            // completeness without rewriting the cvv text.
            TormeRoEditTextBindingAdaptersKt.setText(this.pmEntryCvv, viewModelCvvGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TormeRoEditTextBindingAdaptersKt.errorRes(this.pmEntryCvv, viewModelCvvErrorGetValue);
        }
        if ((dirtyFlags & 0x1882L) != 0) {
            // Runs on a change to either cvv or card number, because its flag was computed from
            // both.
            TormeRoEditTextBindingAdaptersKt.nextOnComplete(this.pmEntryCvv, R.id.pm_entry_postal_code, creditCardConverterIsCvvFullViewModelCvv);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TormeRoEditTextBindingAdaptersKt.setText(this.pmEntryExpDate, dateConverterRawToFormattedViewModelExpirationDate);
            // The exp date field shows DateConverter.rawToFormatted output, with R.id.pm_entry_cvv
            // as the next field in the chain.
            TormeRoEditTextBindingAdaptersKt.nextOnComplete(this.pmEntryExpDate, R.id.pm_entry_cvv, dateConverterIsDateFullViewModelExpirationDate);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TormeRoEditTextBindingAdaptersKt.errorRes(this.pmEntryExpDate, viewModelExpirationDateErrorGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Postal code text is written as stored, with no converter, mirroring its inverse
            // listener.
            TormeRoEditTextBindingAdaptersKt.setText(this.pmEntryPostalCode, viewModelPostalCodeGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TormeRoEditTextBindingAdaptersKt.errorRes(this.pmEntryPostalCode, viewModelPostalCodeErrorGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // formSubmit receives the view model object itself rather than any LiveData value. It
            // is therefore re-run only on a full invalidate or a new view model; a change inside
            // the model's LiveData does not reach this call.
            TormeRoButtonBindingAdaptersKt.formSubmit(this.pmEntrySubmit, viewModel);
        }
    }

}
