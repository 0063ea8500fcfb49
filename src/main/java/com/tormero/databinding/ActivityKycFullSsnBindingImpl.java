/*
 * Binds the full-SSN screen to KycFullSSNViewModel. It watches three LiveData values, records
 * which ones changed in a bitmask, and pushes their values into the views when executeBindings
 * runs. Text typed into ssnFull flows back through an inverse listener that stores the raw form in
 * fullSSN, and the stored value is formatted again before it is displayed. The submit click and
 * the IME done action both end in submitSSN. Every read and write of mDirtyFlags holds this
 * object's monitor.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt;
import com.tormero.android.payments.utils.SSNConverter;
import com.tormero.generated.callback.Function0;
import com.tormero.generated.callback.OnClickListener;

public class ActivityKycFullSsnBindingImpl extends ActivityKycFullSsnBinding implements OnClickListener.Listener, Function0.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // header carries no bound expressions, so mapBindings finds it by its id and places it in slot
    // 3 of the four-slot bindings array.
    sViewsWithIds.put(R.id.header, 3);
  }
  // callbacks
  @Nullable
  private final android.view.View.OnClickListener mCallback15;
  @NonNull
  private final kotlin.jvm.functions.Function0 mCallback14;
  // Inverse Binding Event Handlers
  private InverseBindingListener ssnFullandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.fullSSN.getValue()
      //         is viewModel.fullSSN.setValue(SSNConverter.formattedToRaw(callbackArg_0))
      java.lang.CharSequence callbackArg_0 = TormeRoEditTextBindingAdaptersKt.getText(ssnFull);
      // localize variables
      // viewModel
      com.tormero.android.payments.viewmodel.KycFullSSNViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.fullSSN != null
      boolean viewModelFullSSNJavaLangObjectNull = false;
      // viewModel.fullSSN
      androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFullSSN = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelFullSSN = viewModel.getFullSSN();

        viewModelFullSSNJavaLangObjectNull = (viewModelFullSSN) != (null);
        if (viewModelFullSSNJavaLangObjectNull) {




          SSNConverter.formattedToRaw(callbackArg_0);
          // MutableLiveData.setValue must run on the main thread. It also fires this binding's own
          // fullSSN registration, which sets dirty bit 0x4, so the stored value is formatted and
          // written back to the view.
          viewModelFullSSN.setValue(((java.lang.CharSequence)(SSNConverter.formattedToRaw(callbackArg_0))));
        }
      }
    }
  };

  // Field id constants
  private static final int INDEX_VIEWMODEL_USER_INFORMATION_STATUS = 0;
  /**
   * These local field ids are passed to updateLiveDataRegistration and come back in onFieldChange.
   * They line up with the low dirty bits: id 0 sets 0x1, id 1 sets 0x2 and id 2 sets 0x4.
   */
  private static final int INDEX_VIEWMODEL_FULL_S_S_N_ERROR = 1;
  private static final int INDEX_VIEWMODEL_FULL_S_S_N = 2;

  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityKycFullSsnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree and fills four slots. The three tagged views go to
    // slots 0 to 2, and header goes to slot 3 via sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityKycFullSsnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 reserves listener slots for the three watched LiveData fields. The array order
    // fixes ssnContainer at slot 0, ssnFull at 1 and submit at 2.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.tormero.android.views.TormeRoEditText) bindings[1]
        , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[2]
        );
    // Fails at construction when the binding component cannot supply ConstructedBindingAdapters.
    // This matters because executeBindings calls getConstructedBindingAdapters on the component
    // without a null check.
    ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
    // Clears the layout's binding tags once the views are mapped; setRootTag then links the root
    // back to this binding.
    this.ssnContainer.setTag(null);
    this.ssnFull.setTag(null);
    this.submit.setTag(null);
    setRootTag(root);
    // listeners
    mCallback15 = new OnClickListener(this, 2);
    mCallback14 = new Function0(this, 1);
    // Forces the first full bind, which is the only pass that installs the text listener, the IME
    // action and the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-invalidation bit, and every mask checked in executeBindings includes it.
      // Assigning it, rather than OR-ing it in, loses nothing, because that one bit already
      // selects every branch.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no nested bindings, so pending work means exactly a non-zero dirty mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the id of the viewModel variable. Any other id is rejected by returning false.
    if (12 == variableId) {
      setViewModel((com.tormero.android.payments.viewmodel.KycFullSSNViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.tormero.android.payments.viewmodel.KycFullSSNViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 marks a new model. The masks 0x19, 0x1a and 0x1c all contain it, so all three
      // LiveData are re-read and re-registered against the new instance.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when a registered LiveData emits. The local id selects which dirty bit to set, and
    // returning true makes the base class schedule a rebind.
    switch (localFieldId) {
      case INDEX_VIEWMODEL_USER_INFORMATION_STATUS :
        return onChangeViewModelUserInformationStatus((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
      case INDEX_VIEWMODEL_FULL_S_S_N_ERROR :
        return onChangeViewModelFullSSNError((com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String>) object, fieldId);
      case INDEX_VIEWMODEL_FULL_S_S_N :
        return onChangeViewModelFullSSN((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUserInformationStatus(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelUserInformationStatus, int fieldId) {
    // fieldId 0 stands for a change of the whole observed object, the only kind handled here.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFullSSNError(com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> ViewModelFullSSNError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFullSSN(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelFullSSN, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. A change that arrives while the views are being updated
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelUserInformationStatusBound = null;
    com.tormero.android.payments.viewmodel.KycFullSSNViewModel viewModel = mViewModel;
    java.lang.CharSequence viewModelFullSSNRawToFormattedViewModelFullSSNGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFullSSN = null;
    androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelUserInformationStatus = null;
    java.lang.CharSequence viewModelFullSSNGetValue = null;
    com.tormero.android.lifecycle.AutoNullingMediatorLiveData<java.lang.String> viewModelFullSSNError = null;
    java.lang.String viewModelFullSSNErrorBound = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 is 0x10|0x8|0x1, meaning full invalidation, a new model, or a userInformationStatus
        // change.
        if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.userInformationStatus
          viewModelUserInformationStatus = viewModel.getUserInformationStatus();
        }
        // Registration runs even when the LiveData is null, which releases any observer left on
        // the previous model's instance.
        updateLiveDataRegistration(INDEX_VIEWMODEL_USER_INFORMATION_STATUS, viewModelUserInformationStatus);


        if (viewModelUserInformationStatus != null) {
          // read viewModel.userInformationStatus.getValue()
          viewModelUserInformationStatusBound = viewModelUserInformationStatus.getValue();
        }
      }
        // 0x1a is 0x10|0x8|0x2 and refreshes the error text source.
        if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.fullSSNError
          viewModelFullSSNError = viewModel.getFullSSNError();
        }
        updateLiveDataRegistration(INDEX_VIEWMODEL_FULL_S_S_N_ERROR, viewModelFullSSNError);


        if (viewModelFullSSNError != null) {
          // read viewModel.fullSSNError.getValue()
          viewModelFullSSNErrorBound = viewModelFullSSNError.getValue();
        }
      }
        // 0x1c is 0x10|0x8|0x4 and refreshes the SSN text. With a null model, getValue is never
        // reached and rawToFormatted receives null.
        if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.fullSSN
          viewModelFullSSN = viewModel.getFullSSN();
        }
        updateLiveDataRegistration(INDEX_VIEWMODEL_FULL_S_S_N, viewModelFullSSN);


        if (viewModelFullSSN != null) {
          // read viewModel.fullSSN.getValue()
          viewModelFullSSNGetValue = viewModelFullSSN.getValue();
        }


        // read com.tormero.android.payments.utils.SSNConverter.rawToFormatted(viewModel.fullSSN.getValue())
        viewModelFullSSNRawToFormattedViewModelFullSSNGetValue = com.tormero.android.payments.utils.SSNConverter.rawToFormatted(viewModelFullSSNGetValue);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {

      // Passes the latest status snapshot, which may be null, to the shared adapter, using the
      // root container as the anchor view.
      mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.ssnContainer, viewModelUserInformationStatusBound);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // Example: if only the status changed, dirtyFlags is 0x1, the 0x1c test fails, and the text
      // the user typed is left untouched.
      com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.ssnFull, viewModelFullSSNRawToFormattedViewModelFullSSNGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Listeners are set only on a 0x10 pass. They survive model swaps because each one reads the
      // current mViewModel at the moment it fires.
      com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.ssnFull, ssnFullandroidTextAttrChanged);
      com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setIMEDone(this.ssnFull, mCallback14);
      com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.submit, mCallback15, 0);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // Receives null when there is no model, no error LiveData, or no current error value.
      com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.ssnFull, viewModelFullSSNErrorBound);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables
    // viewModel
    com.tormero.android.payments.viewmodel.KycFullSSNViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click on submit (source id 2) is ignored while no model is bound.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.submitSSN();
    }
  }
  public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
    // localize variables
    // viewModel
    com.tormero.android.payments.viewmodel.KycFullSSNViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // IME done on ssnFull (source id 1) follows the same path as the submit button.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.submitSSN();
    }
    return null;
  }
}
