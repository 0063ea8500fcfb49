/*
 * Binds the KYC date-of-birth and name screen's views to a KycDobAndNameViewModel in both
 * directions. executeBindings reads LiveData values from the view model and pushes them into two
 * text fields and three spinners: text, error messages, selected positions and item lists. It also
 * hands a status snapshot to a dialog adapter on the container view. Five InverseBindingListener
 * fields copy user edits and spinner choices back into the view model's LiveData. All changes meet
 * in the mDirtyFlags bitmask: onFieldChange, setViewModel and invalidateAll set bits, and
 * executeBindings takes and clears the mask, then updates only the views whose bits are set.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tormero.R;
import com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt;
import com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt;
import com.tormero.android.payments.viewmodel.KycDobAndNameViewModel;
import com.tormero.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the OnClickListener held in mCallback can route the
 * next button's click back into _internalCallbackOnClick.
 */
public class ActivityKycDobNameBindingImpl extends ActivityKycDobNameBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts; it is only passed through to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array, slots 7 to 10, which the static block fills in.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to the next button only during a full refresh
     * (bit 0x1000).
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Reverse binding for the day spinner: it reads the selected position through the spinner
     * adapter and writes it into viewModel.selectedDay. When mViewModel or its selectedDay
     * LiveData is null the position is not stored anywhere, so a choice made before setViewModel
     * is lost.
     */
    private InverseBindingListener daySpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedDay.value
            //         is viewModel.selectedDay.setValue((Integer) daySpinner.getSelectedItemPosition())
            int viewModelSelectedDay = TormeRoSpinnerBindingAdaptersKt.getSelectedItemPosition(daySpinner);
            // viewModel
            KycDobAndNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedDay
            MutableLiveData<Integer> viewModelSelectedDay1 = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The check runs on the local copy read above, so a setViewModel on another thread
            // cannot swap the model between this test and its use.
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedDay1 = viewModel.getSelectedDay();

                // Once this binding observes selectedDay (slot 10), this setValue comes back
                // through onFieldChange as bit 0x400, and the day spinner's position is rebound
                // from the stored value.
                if ((viewModelSelectedDay1 != null)) {
                    // viewModel.selectedDay.setValue(Integer)
                    viewModelSelectedDay1.setValue(((int) (viewModelSelectedDay)));
                }
            }
        }
    };
    /**
     * Reverse binding for the first-name field: it reads the field's text through the edit-text
     * adapter and stores it in viewModel.firstName. It does nothing when there is no view model or
     * no firstName LiveData.
     */
    private InverseBindingListener kycFirstNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            //         is viewModel.firstName.setValue((CharSequence) kycFirstNameEditText.getText())
            CharSequence viewModelFirstName = TormeRoEditTextBindingAdaptersKt.getText(kycFirstNameEditText);
            // viewModel
            KycDobAndNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName
            MutableLiveData<CharSequence> viewModelFirstName1 = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFirstName1 = viewModel.getFirstName();

                // The text is stored as the CharSequence the adapter returned; no trimming or
                // validation happens here.
                if ((viewModelFirstName1 != null)) {
                    // viewModel.firstName.setValue(viewModelFirstName)
                    viewModelFirstName1.setValue(((CharSequence) (viewModelFirstName)));
                }
            }
        }
    };
    /**
     * Reverse binding for the last-name field. It works the same way as the first-name listener
     * but writes to viewModel.lastName, whose observer in slot 6 sets bit 0x40.
     */
    private InverseBindingListener kycLastNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            //         is viewModel.lastName.setValue((CharSequence) kycLastNameEditText.getText())
            CharSequence viewModelLastName = TormeRoEditTextBindingAdaptersKt.getText(kycLastNameEditText);
            // viewModel
            KycDobAndNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName
            MutableLiveData<CharSequence> viewModelLastName1 = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLastName1 = viewModel.getLastName();

                if ((viewModelLastName1 != null)) {
                    // viewModel.lastName.setValue(viewModelLastName)
                    viewModelLastName1.setValue(((CharSequence) (viewModelLastName)));
                }
            }
        }
    };
    /**
     * Reverse binding for the month spinner: it writes the selected position into
     * viewModel.selectedMonth, observed in slot 7 (bit 0x80). When the view model is null the
     * choice is dropped.
     */
    private InverseBindingListener monthSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedMonth.value
            //         is viewModel.selectedMonth.setValue((Integer) monthSpinner.getSelectedItemPosition())
            int viewModelSelectedMonth = TormeRoSpinnerBindingAdaptersKt.getSelectedItemPosition(monthSpinner);
            // viewModel
            KycDobAndNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedMonth
            MutableLiveData<Integer> viewModelSelectedMonth1 = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedMonth1 = viewModel.getSelectedMonth();

                if ((viewModelSelectedMonth1 != null)) {
                    // viewModel.selectedMonth.setValue(Integer)
                    viewModelSelectedMonth1.setValue(((int) (viewModelSelectedMonth)));
                }
            }
        }
    };
    /**
     * Reverse binding for the year spinner: it writes the selected position into
     * viewModel.selectedYear, observed in slot 0 (bit 0x1). When the view model is null the choice
     * is dropped.
     */
    private InverseBindingListener yearSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedYear.value
            //         is viewModel.selectedYear.setValue((Integer) yearSpinner.getSelectedItemPosition())
            int viewModelSelectedYear = TormeRoSpinnerBindingAdaptersKt.getSelectedItemPosition(yearSpinner);
            // viewModel
            KycDobAndNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedYear
            MutableLiveData<Integer> viewModelSelectedYear1 = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedYear1 = viewModel.getSelectedYear();

                if ((viewModelSelectedYear1 != null)) {
                    // viewModel.selectedYear.setValue(Integer)
                    viewModelSelectedYear1.setValue(((int) (viewModelSelectedYear)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * finishes. The constructor's invalidateAll then replaces the mask with 0x1000.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;
        // Slots 7 to 10 follow slots 0 to 6, which hold the views that carry binding expressions.
        // Together they make the 11 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dob_name_kyc_next_scroll, 7);
        sViewsWithIds.put(R.id.dob_name_kyc_header, 8);
        sViewsWithIds.put(R.id.kyc_name_container, 9);
        sViewsWithIds.put(R.id.payment_dob_label, 10);
    }

    /**
     * mapBindings walks the root's view tree once and fills an 11-slot array. Bound views are
     * found by their tags, and the others by id through sViewsWithIds.
     */
    public ActivityKycDobNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type the superclass field expects. If a layout edit moves a view
     * to another slot or changes its type, these casts fail with ClassCastException.
     */
    private ActivityKycDobNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (com.tormero.android.views.TormeRoSpinner) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[6]
                , (android.widget.ScrollView) bindings[7]
                , (com.tormero.android.views.TormeRoEditText) bindings[1]
                , (com.tormero.android.views.TormeRoEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (com.tormero.android.views.TormeRoSpinner) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (com.tormero.android.views.TormeRoSpinner) bindings[5]
        );
        // Fails early when no binding component with ConstructedBindingAdapters was supplied,
        // because executeBindings calls mBindingComponent.getConstructedBindingAdapters() to show
        // the status dialogs.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // Clears the tags that mapBindings used to locate each bound view, so they do not stay on
        // the views after setup.
        this.daySpinner.setTag(null);
        this.dobKycContainer.setTag(null);
        this.dobNameKycNextButton.setTag(null);
        this.kycFirstNameEditText.setTag(null);
        this.kycLastNameEditText.setTag(null);
        this.monthSpinner.setTag(null);
        this.yearSpinner.setTag(null);
        // Associates the root view with this binding, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the first full bind. Without it the views would stay empty and no listeners
        // would be attached until something else set a dirty bit.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 instead of OR-ing it in. One bit is enough, because every mask test in
     * executeBindings includes 0x1000: a full refresh re-reads every value, updates every view and
     * attaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including the initial all-ones value and 0x1000
     * before the first executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 12, the view model, which is the same id setViewModel passes to
     * notifyPropertyChanged. Any other id returns false, so the caller knows the value was not
     * applied; a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.tormero.android.payments.viewmodel.KycDobAndNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tormero.android.payments.viewmodel.KycDobAndNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells any observers of this binding that property 12 changed, before the rebind is
        // requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index that executeBindings passed to updateLiveDataRegistration,
     * and each slot n marks bit 1 << n. For example, a change in slot 6 (lastName) marks 0x40.
     * Returning true makes the base class schedule a rebind; an unknown slot returns false and
     * triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedYear(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 1:
                return onChangeViewModelDayError(((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object), fieldId);
            case 2:
                return onChangeViewModelLastNameError(((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object), fieldId);
            case 3:
                return onChangeViewModelMonthError(((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object), fieldId);
            case 4:
                return onChangeViewModelUserInformationStatus(((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object), fieldId);
            case 5:
                return onChangeViewModelYearError(((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object), fieldId);
            case 6:
                return onChangeViewModelLastName(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 7:
                return onChangeViewModelSelectedMonth(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 8:
                return onChangeViewModelFirstName(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 9:
                return onChangeViewModelFirstNameError(((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object), fieldId);
            case 10:
                return onChangeViewModelSelectedDay(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the id under which a LiveData observer reports a value change. Any other id
     * returns false, which leaves the mask alone and asks for no rebind.
     */
    private boolean onChangeViewModelSelectedYear(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedYear, int fieldId) {
        // Bit 0x1 selects only the year-position branches (mask 0x1801), so only the year
        // spinner's selection is re-read and set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 matches only mask 0x1802, which re-reads dayError and calls setError on the day
     * spinner.
     */
    private boolean onChangeViewModelDayError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelDayError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 matches only mask 0x1804, which re-reads lastNameError and shows it on the last-name
     * field.
     */
    private boolean onChangeViewModelLastNameError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 matches only mask 0x1808, which re-reads monthError and calls setError on the month
     * spinner.
     */
    private boolean onChangeViewModelMonthError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelMonthError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 matches only mask 0x1810, which passes the new status snapshot to
     * displayDataStatusDialogs on the container view.
     */
    private boolean onChangeViewModelUserInformationStatus(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelUserInformationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 matches only mask 0x1820, which re-reads yearError and calls setError on the year
     * spinner.
     */
    private boolean onChangeViewModelYearError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelYearError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 matches only mask 0x1840, which writes the new last name back into the last-name
     * field.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 matches only mask 0x1880, which re-reads selectedMonth and sets the month spinner's
     * position.
     */
    private boolean onChangeViewModelSelectedMonth(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 matches only mask 0x1900, which writes the new first name into the first-name
     * field.
     */
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 matches only mask 0x1a00, which re-reads firstNameError and shows it on the
     * first-name field.
     */
    private boolean onChangeViewModelFirstNameError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 matches only mask 0x1c00, which re-reads selectedDay and sets the day spinner's
     * position.
     */
    private boolean onChangeViewModelSelectedDay(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads from the view model each value whose mask matches the
     * dirty bits and re-registers that LiveData's observer. The second pushes those values into
     * the views under the same masks, so a view is only updated in a pass where its value was
     * actually read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the mask and clears it under the lock. A change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelUserInformationStatus = null;
        java.util.List<java.lang.String> viewModelListOfDays = null;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelFirstNameError = null;
        java.lang.String viewModelLastNameErrorGetValue = null;
        java.lang.String viewModelYearErrorGetValue = null;
        java.util.List<java.lang.String> viewModelListOfMonths = null;
        java.util.List<java.lang.String> viewModelListOfYears = null;
        java.lang.String viewModelMonthErrorGetValue = null;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelLastNameError = null;
        java.lang.String viewModelFirstNameErrorGetValue = null;
        int viewModelSelectedDayValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLastName1 = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelUserInformationStatusGetValue = null;
        java.lang.String viewModelDayErrorGetValue = null;
        int viewModelSelectedYearValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFirstName1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedYear = null;
        int viewModelSelectedMonthValue = 0;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelDayError = null;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelMonthError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedMonth = null;
        com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelYearError = null;
        java.lang.CharSequence viewModelLastNameGetValue = null;
        java.lang.CharSequence viewModelFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedDay = null;
        // Every local starts as null or 0. When viewModel is null, each matching branch therefore
        // writes null text, null errors and position 0, and it registers null, which drops the
        // observer for that slot.
        com.tormero.android.payments.viewmodel.KycDobAndNameViewModel viewModel = mViewModel;

        // 0x1fff covers all 13 bits, so a pass with nothing dirty skips every read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each read mask combines the field's own bit with 0x800 (new view model) and 0x1000
            // (full refresh). For example, with dirtyFlags 0x1, the test 0x1801 & 0x1 is nonzero
            // and the year is read, while 0x1802 & 0x1 is zero and the day error is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedYear
                        viewModelSelectedYear = viewModel.getSelectedYear();
                    }
                // Registers the observer for slot 0 and replaces any earlier one, so LiveData from
                // a replaced view model no longer marks this binding dirty. safeUnbox then turns a
                // null value into 0, which selects the first spinner item.
                updateLiveDataRegistration(0, viewModelSelectedYear);


                    // read viewModel.selectedYear.getValue()
                    viewModelSelectedYearValue = ViewDataBinding.safeUnbox(viewModelSelectedYear != null ? viewModelSelectedYear.getValue() : null);
            }
            // The three lists come from plain getters, not LiveData, so nothing observes them.
            // They are re-read only when the view model is set or on a full refresh, and later
            // changes to them do not reach the spinners until then.
            if (((dirtyFlags & 0x1800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.listOfMonths
                        viewModelListOfMonths = viewModel.getListOfMonths();
                        // read viewModel.listOfYears
                        viewModelListOfYears = viewModel.getListOfYears();
                        // read viewModel.listOfDays
                        viewModelListOfDays = viewModel.getListOfDays();
                    }
            }
            // A null dayError LiveData or a null value leaves the error null, and that null is
            // passed to the day spinner's setError.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayError
                        viewModelDayError = viewModel.getDayError();
                    }
                updateLiveDataRegistration(1, viewModelDayError);


                    if (viewModelDayError != null) {
                        // read viewModel.dayError.getValue()
                        viewModelDayErrorGetValue = viewModelDayError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastNameError
                        viewModelLastNameError = viewModel.getLastNameError();
                    }
                updateLiveDataRegistration(2, viewModelLastNameError);


                    if (viewModelLastNameError != null) {
                        // read viewModel.lastNameError.getValue()
                        viewModelLastNameErrorGetValue = viewModelLastNameError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthError
                        viewModelMonthError = viewModel.getMonthError();
                    }
                updateLiveDataRegistration(3, viewModelMonthError);


                    if (viewModelMonthError != null) {
                        // read viewModel.monthError.getValue()
                        viewModelMonthErrorGetValue = viewModelMonthError.getValue();
                    }
            }
            // The status snapshot stays null when there is no view model or no value, and it is
            // still passed on to displayDataStatusDialogs.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInformationStatus
                        viewModelUserInformationStatus = viewModel.getUserInformationStatus();
                    }
                updateLiveDataRegistration(4, viewModelUserInformationStatus);


                    if (viewModelUserInformationStatus != null) {
                        // read viewModel.userInformationStatus.getValue()
                        viewModelUserInformationStatusGetValue = viewModelUserInformationStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearError
                        viewModelYearError = viewModel.getYearError();
                    }
                updateLiveDataRegistration(5, viewModelYearError);


                    if (viewModelYearError != null) {
                        // read viewModel.yearError.getValue()
                        viewModelYearErrorGetValue = viewModelYearError.getValue();
                    }
            }
            // The last name is read as the CharSequence stored by the inverse listener or by the
            // view model, and it is written back unchanged.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName1 = viewModel.getLastName();
                    }
                updateLiveDataRegistration(6, viewModelLastName1);


                    if (viewModelLastName1 != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName1.getValue();
                    }
            }
            // A null selectedMonth value unboxes to 0, so the month spinner falls back to its
            // first position.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedMonth
                        viewModelSelectedMonth = viewModel.getSelectedMonth();
                    }
                updateLiveDataRegistration(7, viewModelSelectedMonth);


                    // read viewModel.selectedMonth.getValue()
                    viewModelSelectedMonthValue = ViewDataBinding.safeUnbox(viewModelSelectedMonth != null ? viewModelSelectedMonth.getValue() : null);
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName1 = viewModel.getFirstName();
                    }
                updateLiveDataRegistration(8, viewModelFirstName1);


                    if (viewModelFirstName1 != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName1.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstNameError
                        viewModelFirstNameError = viewModel.getFirstNameError();
                    }
                updateLiveDataRegistration(9, viewModelFirstNameError);


                    if (viewModelFirstNameError != null) {
                        // read viewModel.firstNameError.getValue()
                        viewModelFirstNameErrorGetValue = viewModelFirstNameError.getValue();
                    }
            }
            // Mask 0x1c00 is 0x1000, 0x800 and 0x400 together, so the day position is read on a
            // full refresh, on a new view model, or when selectedDay changes.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDay
                        viewModelSelectedDay = viewModel.getSelectedDay();
                    }
                updateLiveDataRegistration(10, viewModelSelectedDay);


                    // read viewModel.selectedDay.getValue()
                    viewModelSelectedDayValue = ViewDataBinding.safeUnbox(viewModelSelectedDay != null ? viewModelSelectedDay.getValue() : null);
            }
        }
        // The apply phase reuses each read mask, so a view is set only from a value read in this
        // same pass.
        if ((dirtyFlags & 0x1c00L) != 0) {
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setSelectedItemPosition(this.daySpinner, viewModelSelectedDayValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setError(this.daySpinner, viewModelDayErrorGetValue);
        }
        // The spinners' item lists are applied only when the view model changes or on a full
        // refresh. All three use the same item and dropdown layouts.
        if ((dirtyFlags & 0x1800L) != 0) {
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setDataSource(this.daySpinner, viewModelListOfDays, R.layout.kyc_dob_spinner_item, R.layout.simple_spinner_dropdown_item);
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setDataSource(this.monthSpinner, viewModelListOfMonths, R.layout.kyc_dob_spinner_item, R.layout.simple_spinner_dropdown_item);
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setDataSource(this.yearSpinner, viewModelListOfYears, R.layout.kyc_dob_spinner_item, R.layout.simple_spinner_dropdown_item);
        }
        // Listeners are attached only on a full refresh, which is the constructor's invalidateAll
        // or a later invalidateAll call. The item-selected and nothing-selected callbacks are
        // null, so each spinner reports changes only through its inverse listener.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setOnItemSelectedListener(this.daySpinner, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, daySpinnerandroidSelectedItemPositionAttrChanged);
            // Wires mCallback to the next button, so a tap reaches _internalCallbackOnClick.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.dobNameKycNextButton, mCallback, 0L);

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.kycFirstNameEditText, kycFirstNameEditTextandroidTextAttrChanged);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.kycLastNameEditText, kycLastNameEditTextandroidTextAttrChanged);
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setOnItemSelectedListener(this.monthSpinner, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, monthSpinnerandroidSelectedItemPositionAttrChanged);
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setOnItemSelectedListener(this.yearSpinner, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, yearSpinnerandroidSelectedItemPositionAttrChanged);
        }
        // The adapter receives the container view and the snapshot read in this pass, which is
        // null when there is no view model or no value.
        if ((dirtyFlags & 0x1810L) != 0) {
            this.mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.dobKycContainer, viewModelUserInformationStatusGetValue);
        }
        // Writes the first-name value into its field through the edit-text adapter. The field's
        // own edits reach the view model through kycFirstNameEditTextandroidTextAttrChanged.
        if ((dirtyFlags & 0x1900L) != 0) {
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.kycFirstNameEditText, viewModelFirstNameGetValue);
        }
        // Shows or clears the first-name error. The value is null when the view model or the error
        // LiveData is absent.
        if ((dirtyFlags & 0x1a00L) != 0) {
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.kycFirstNameEditText, viewModelFirstNameErrorGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.kycLastNameEditText, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.kycLastNameEditText, viewModelLastNameErrorGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setSelectedItemPosition(this.monthSpinner, viewModelSelectedMonthValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setError(this.monthSpinner, viewModelMonthErrorGetValue);
        }
        // Sets the year spinner's position. This value is 0 when selectedYear holds null.
        if ((dirtyFlags & 0x1801L) != 0) {
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setSelectedItemPosition(this.yearSpinner, viewModelSelectedYearValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            com.tormero.android.binding.TormeRoSpinnerBindingAdaptersKt.setError(this.yearSpinner, viewModelYearErrorGetValue);
        }
    }

    /**
     * The only click callback this binding creates uses source id 1, so sourceId is not checked.
     * When no view model is set the tap does nothing, and submitDobAndName is never called.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tormero.android.payments.viewmodel.KycDobAndNameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitDobAndName();
        }
    }

}

// flag mapping
//   flag 0 (0x1l): viewModel.selectedYear
//   flag 1 (0x2l): viewModel.dayError
//   flag 2 (0x4l): viewModel.lastNameError
//   flag 3 (0x8l): viewModel.monthError
//   flag 4 (0x10l): viewModel.userInformationStatus
//   flag 5 (0x20l): viewModel.yearError
//   flag 6 (0x40l): viewModel.lastName
//   flag 7 (0x80l): viewModel.selectedMonth
//   flag 8 (0x100l): viewModel.firstName
//   flag 9 (0x200l): viewModel.firstNameError
//   flag 10 (0x400l): viewModel.selectedDay
//   flag 11 (0x800l): viewModel
//   flag 12 (0x1000l): invalidateAll
