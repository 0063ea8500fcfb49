/*
 * Keeps the board edit screen's views in step with a BoardEditViewModel in both directions. A new
 * view model, or a change in one of its four observed LiveData values, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views tied to them. Text typed in boardName flows back into the view model's boardName LiveData
 * through boardNameInverseListener. The save button, the collaborator row and the keyboard done
 * action go through numbered callbacks to saveChanges or onCollaboratorClicked, and mDirtyFlags is
 * only touched while synchronized on this.
 */
package com.tormero.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt;
import com.tormero.android.boards.boardedit.BoardEditViewModel;
import com.tormero.generated.callback.Function0;
import com.tormero.generated.callback.OnClickListener;

/**
 * Implements both callback listener interfaces, so each numbered OnClickListener or Function0 it
 * creates calls back into _internalCallbackOnClick or _internalCallbackInvoke with its source id.
 */
public class ActivityBoardEditBindingImpl extends ActivityBoardEditBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Keyboard done action with source id 1, attached to boardName; it also leads to saveChanges.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback88;
    /**
     * Click listener with source id 2, attached to collaboratorRecyclerViewLayout; it leads to
     * onCollaboratorClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    // Inverse Binding Event Handlers
    private InverseBindingListener boardNameInverseListener = new InverseBindingListener() {
        // Reads the current text through the getText adapter and stores it into
        // viewModel.boardName. If either the view model or its boardName LiveData is null, the
        // typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.boardName.getText()
            //         is viewModelBoardName.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = TormeRoEditTextBindingAdaptersKt.getText(boardName);
            // localize variables for thread safety
            // viewModelBoardName != null
            boolean viewModelBoardNameJavaLangObjectNull = false;
            // viewModelBoardName
            androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> viewModelBoardName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BoardEditViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBoardName = viewModel.getBoardName();

                viewModelBoardNameJavaLangObjectNull = (viewModelBoardName) != (null);
                if (viewModelBoardNameJavaLangObjectNull) {




                    viewModelBoardName.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    static {
        // Both lookup tables stay null: no layouts are included and no view is located by resource
        // id, so mapBindings finds all eight views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending from creation, until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * Unpacks the eight views that mapBindings collected. Seven go to the superclass fields, and
     * index 0, the root ConstraintLayout, is kept here as mboundView0. The 4 passed to super
     * reserves one observable slot for each LiveData, matching slots 0 to 3 in onFieldChange.
     */
    private ActivityBoardEditBindingImpl(DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.tormero.android.views.TormeRoEditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[7]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[6]
        );
        // Checked up front because executeBindings calls
        // mBindingComponent.getConstructedBindingAdapters() for the recycler view and the status
        // dialogs.
        this.ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // Once a view has been located, its lookup tag is cleared so that tag does not stay on the
        // view.
        this.boardName.setTag(null);
        this.collaboratorHeader.setTag(null);
        this.collaboratorRecyclerView.setTag(null);
        this.collaboratorRecyclerViewLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveBoard.setTag(null);
        this.separator1.setTag(null);
        this.separator2.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 3);
        // The second argument is the source id that the dispatch methods below switch on.
        mCallback88 = new Function0(this, 1);
        mCallback86 = new OnClickListener(this, 2);
        // Schedules the first full pass. Listeners are only attached on a pass with bit 0x20 set,
        // so without this call the views would stay unwired.
        invalidateAll();
    }

    /**
     * mapBindings walks root and fills an array of 8 slots, which the private constructor unpacks.
     */
    public ActivityBoardEditBindingImpl(DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Overwriting the flags with 0x20 is enough, because every mask in executeBindings includes
     * 0x20; the next pass therefore refreshes every view and reattaches the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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

    /**
     * Only variable id 12 is accepted and routed to setViewModel. Any other id returns false and
     * the value is ignored, and a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.tormero.android.boards.boardedit.BoardEditViewModel) variable);
        } else
        {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 0x10, which each LiveData mask in executeBindings includes. A new or null view
     * model therefore makes all four LiveData be re-read and re-registered.
     */
    public void setViewModel(@Nullable com.tormero.android.boards.boardedit.BoardEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration and picks which bit gets
     * marked. A true return means a bit was set; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleCollaborators((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 1 :
                return onChangeViewModelBoardNameInputError((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBoardName((androidx.lifecycle.MediatorLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelBoardDataState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1, and any other fieldId returns false. The next three handlers
     * have the same shape and use bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelVisibleCollaborators(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelVisibleCollaborators, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelBoardNameInputError(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelBoardNameInputError, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelBoardName(androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> ViewModelBoardName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelBoardDataState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelBoardDataState, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Reads the dirty bits and zeroes them in one locked step. A change that arrives while the
     * views are being written sets fresh bits and gets its own pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelBoardNameGetValue = null;
        boolean viewModelVisibleCollaboratorsJavaUtilListIntViewModelVisibleCollaboratorsGetValueSizeOrDefault0 = false;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelVisibleCollaboratorsGetValue = null;
        java.lang.String viewModelBoardNameInputErrorGetValue1 = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelBoardDataStateGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelVisibleCollaborators = null;
        androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> viewModelBoardName = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelBoardDataState = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelBoardNameInputError = null;

        // localize fields to access
        com.tormero.android.boards.boardedit.BoardEditViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, and each inner mask pairs one LiveData bit with 0x30. Example:
        // after setViewModel the flags are 0x10, which matches 0x31, 0x32, 0x34 and 0x38, so all
        // four are re-read. A lone boardName change, 0x04, matches only 0x34.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVisibleCollaborators()
                    viewModelVisibleCollaborators = viewModel.getVisibleCollaborators();
                }
                // Runs even when the LiveData is null, so replacing or clearing the view model
                // moves the slot 0 observer instead of leaving it on the old LiveData.
                updateLiveDataRegistration(0, viewModelVisibleCollaborators);


                // The visibility flag becomes true only when sizeOrDefault of the value is above
                // 0. For example, 3 collaborators gives true and an empty list gives false.
                if (viewModelVisibleCollaborators != null) {
                    // read viewModel.visibleCollaborators.getValue()
                    viewModelVisibleCollaboratorsGetValue = viewModelVisibleCollaborators.getValue();
                }
                // read DataBindingUtils.sizeOrDefault(viewModel.visibleCollaborators.getValue()) > 0
                viewModelVisibleCollaboratorsJavaUtilListIntViewModelVisibleCollaboratorsGetValueSizeOrDefault0 = com.tormero.android.binding.DataBindingUtils.sizeOrDefault(viewModelVisibleCollaboratorsGetValue) > 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBoardNameInputError()
                    viewModelBoardNameInputError = viewModel.getBoardNameInputError();
                }
                updateLiveDataRegistration(1, viewModelBoardNameInputError);


                if (viewModelBoardNameInputError != null) {
                    // read viewModel.boardNameInputError.getValue()
                    viewModelBoardNameInputErrorGetValue1 = viewModelBoardNameInputError.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBoardName()
                    viewModelBoardName = viewModel.getBoardName();
                }
                updateLiveDataRegistration(2, viewModelBoardName);


                if (viewModelBoardName != null) {
                    // read viewModel.boardName.getValue()
                    viewModelBoardNameGetValue = viewModelBoardName.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBoardDataState()
                    viewModelBoardDataState = viewModel.getBoardDataState();
                }
                updateLiveDataRegistration(3, viewModelBoardDataState);


                if (viewModelBoardDataState != null) {
                    // read viewModel.boardDataState.getValue()
                    viewModelBoardDataStateGetValue = viewModelBoardDataState.getValue();
                }
            }
        }
        // Each write uses the same mask as its read. A value left at its null default because its
        // bit was clear is therefore never pushed to a view.
        if ((dirtyFlags & 0x34L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setText(this.boardName, viewModelBoardNameGetValue);
        }
        // Runs only on the first pass or after invalidateAll. The inverse listener, the done
        // action and both click listeners then stay attached through later partial rebinds.
        if ((dirtyFlags & 0x20L) != 0) {

            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setListener(this.boardName, boardNameInverseListener);
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.setIMEDone(this.boardName, mCallback88);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.collaboratorRecyclerViewLayout, mCallback86, 0L);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.saveBoard, mCallback87, 0L);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null error value is passed through unchanged to errorText.
            com.tormero.android.binding.TormeRoEditTextBindingAdaptersKt.errorText(this.boardName, viewModelBoardNameInputErrorGetValue1);
        }
        // One boolean drives the header, the recycler's container and both separators, so they
        // show or hide together. The list itself goes to setRecyclerViewProperties with every
        // other option null.
        if ((dirtyFlags & 0x31L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.collaboratorHeader, viewModelVisibleCollaboratorsJavaUtilListIntViewModelVisibleCollaboratorsGetValueSizeOrDefault0, (java.lang.Boolean) null);
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.collaboratorRecyclerView, viewModelVisibleCollaboratorsGetValue, (com.tormero.android.binding.boundobjects.DataStatusSnapshot) null, (java.util.List) null, (com.tormero.android.adapters.bindabledata.BindableData) null, (kotlin.jvm.functions.Function0) null, (java.lang.Integer) null, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) null, (java.lang.Boolean) null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.collaboratorRecyclerViewLayout, viewModelVisibleCollaboratorsJavaUtilListIntViewModelVisibleCollaboratorsGetValueSizeOrDefault0, (java.lang.Boolean) null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.separator1, viewModelVisibleCollaboratorsJavaUtilListIntViewModelVisibleCollaboratorsGetValueSizeOrDefault0, (java.lang.Boolean) null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.separator2, viewModelVisibleCollaboratorsJavaUtilListIntViewModelVisibleCollaboratorsGetValueSizeOrDefault0, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The board data state snapshot goes to displayDataStatusDialogs on the root view. It
            // is null when the view model or its LiveData is null.
            mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.mboundView0, viewModelBoardDataStateGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 3 is the saveBoard listener and 2 is the collaborator row, and the clicked
        // view is not used. With no view model set, a click does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tormero.android.boards.boardedit.BoardEditViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveChanges();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tormero.android.boards.boardedit.BoardEditViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCollaboratorClicked();
                }
                break;
            }
        }
    }
    /**
     * Serves the keyboard done action from mCallback88. sourceId is not checked because that is
     * the only Function0 created here. It calls the same saveChanges as the save button and
     * returns null as its result.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tormero.android.boards.boardedit.BoardEditViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.saveChanges();
        }
        return null;
    }
}
// flag mapping
//   bit 0 = ViewModel.visibleCollaborators
//   bit 1 = ViewModel.boardNameInputError
//   bit 2 = ViewModel.boardName
//   bit 3 = ViewModel.boardDataState
//   bit 4 = ViewModel
//   bit 5 = invalidate all
// flag mapping end
