/*
 * Keeps the connections screen's views in step with a ConnectionsManagementViewModel. Each of the
 * model's five LiveData values owns one dirty bit, from 0x1 to 0x10. The model reference owns
 * 0x20, and a full invalidation owns 0x40. Setters and LiveData change callbacks only set bits and
 * ask for a rebind. executeBindings later takes and clears the bits under the object lock,
 * re-reads only what those bits touch, and pushes values to the list, header, status dialogs and
 * link row, while clicks on that row come back through _internalCallbackOnClick to the model.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.ViewBindingAdaptersKt;
import com.tormero.generated.callback.OnClickListener;

public class ActivityConnectionsManagementBindingImpl
        extends ActivityConnectionsManagementBinding
        implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots 4 to 6 in the bindings
     * array; the size 7 passed to mapBindings must cover the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fb_icon, 4);
        sViewsWithIds.put(R.id.connect_facebook, 5);
        sViewsWithIds.put(R.id.subtext, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityConnectionsManagementBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityConnectionsManagementBindingImpl(DataBindingComponent bindingComponent,
                                                     View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 used with
        // updateLiveDataRegistration and onFieldChange; the casts fix which array slot backs which
        // view in the base class.
        super(bindingComponent, root, 5
                , (TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        // Checks up front that a binding component is present, because executeBindings fetches
        // ConstructedBindingAdapters from mBindingComponent for the list and the status dialogs.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // Clears the tags that mapBindings used to find these views.
        this.connectionList.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and also attaches
        // the click listener, which later passes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is in every mask executeBindings tests, so other
            // bits would add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local flags decide this; the layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id this binding accepts, the same id setViewModel reports
        // through notifyPropertyChanged; any other id leaves state untouched and returns false so
        // the caller knows it was not applied.
        if (12 == variableId) {
            setViewModel((com.tormero.android.connections.ConnectionsManagementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tormero.android.connections.ConnectionsManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in all four property masks, so the next pass re-reads every LiveData
            // from the new model; with a null model each registration is set to null, which drops
            // the observers on the old model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case maps one LiveData to its own dirty bit; returning true asks the base class to
        // schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConnections((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 1:
                return onChangeViewModelFollowDataState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 2:
                return onChangeViewModelConnectionsDataState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 3:
                return onChangeViewModelHeader((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelIsFacebookLinked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConnections(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelConnections, int fieldId) {
        // Field id 0 is what a LiveData change reports; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFollowDataState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelFollowDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnectionsDataState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelConnectionsDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeader(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFacebookLinked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFacebookLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a change arriving while views
            // are updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelConnectionsGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelHeader = null;
        com.tormero.android.connections.ConnectionsManagementViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelConnections = null;
        java.lang.Boolean viewModelIsFacebookLinkedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFacebookLinkedGetValue = false;
        java.lang.String headerText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFacebookLinked = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelConnectionsDataStateGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelFetchNewConnectionsListPage = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelFollowDataStateGetValue = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelFollowDataState = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelConnectionsDataState = null;

        // 0x7f covers all seven bits; with none set every read below is skipped, and so is every
        // view update.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x65 is 0x40 | 0x20 | 0x4 | 0x1: a full invalidation, a new model, or a change in
            // connectionsDataState or connections. For example, a new connections list sets only
            // 0x1, so 0x1 & 0x65 is nonzero and the list is rebound, while 0x62, 0x68 and 0x70
            // each give zero and the dialogs, header and link row stay as they were.
            if (((dirtyFlags & 0x65L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.connections
                    viewModelConnections = viewModel.getConnections();
                    // read viewModel.connectionsDataState
                    viewModelConnectionsDataState = viewModel.getConnectionsDataState();
                    // read viewModel.getFetchNewConnectionsListPage()
                    viewModelFetchNewConnectionsListPage = viewModel.getFetchNewConnectionsListPage();
                }
                // Registering on each pass moves the observer onto whatever LiveData the current
                // model returns; a null value unregisters the slot.
                updateLiveDataRegistration(0, viewModelConnections);
                updateLiveDataRegistration(2, viewModelConnectionsDataState);


                if (viewModelConnections != null) {
                    // read viewModel.connections.getValue()
                    viewModelConnectionsGetValue = viewModelConnections.getValue();
                }
                if (viewModelConnectionsDataState != null) {
                    // read viewModel.connectionsDataState.getValue()
                    viewModelConnectionsDataStateGetValue = viewModelConnectionsDataState.getValue();
                }
            }
            // 0x62 is 0x40 | 0x20 | 0x2, adding the followDataState bit.
            if (((dirtyFlags & 0x62L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.followDataState
                    viewModelFollowDataState = viewModel.getFollowDataState();
                }
                updateLiveDataRegistration(1, viewModelFollowDataState);


                if (viewModelFollowDataState != null) {
                    // read viewModel.followDataState.getValue()
                    viewModelFollowDataStateGetValue = viewModelFollowDataState.getValue();
                }
            }
            // 0x68 adds the header bit 0x8 to the two shared bits.
            if (((dirtyFlags & 0x68L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
                updateLiveDataRegistration(3, viewModelHeader);


                if (viewModelHeader != null) {
                    // read viewModel.header.getValue()
                    headerText = viewModelHeader.getValue();
                }
            }
            // 0x70 adds the isFacebookLinked bit 0x10 to the two shared bits.
            if (((dirtyFlags & 0x70L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isFacebookLinked
                    viewModelIsFacebookLinked = viewModel.isFacebookLinked();
                }
                updateLiveDataRegistration(4, viewModelIsFacebookLinked);


                if (viewModelIsFacebookLinked != null) {
                    // read viewModel.isFacebookLinked.getValue()
                    viewModelIsFacebookLinkedGetValue = viewModelIsFacebookLinked.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFacebookLinked.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFacebookLinkedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFacebookLinkedGetValue);
            }
        }

        if ((dirtyFlags & 0x65L) != 0) {
            // Uses the same 0x65 mask as the read block, so the list, its data state and the
            // page-fetch callback are always pushed together; the remaining optional inputs are
            // passed as null.
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(
                    this.connectionList, (java.util.List<com.tormero.android.adapters.bindabledata.BindableData>) viewModelConnectionsGetValue,
                    (com.tormero.android.binding.boundobjects.DataStatusSnapshot) viewModelConnectionsDataStateGetValue,
                    (java.util.List<com.tormero.android.adapters.bindabledata.BindableData>) null, (com.tormero.android.adapters.bindabledata.BindableData) null,
                    (kotlin.jvm.functions.Function0<kotlin.Unit>) viewModelFetchNewConnectionsListPage, 15,

                    (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) null, (java.lang.Boolean) null
            );
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // headerText stays null when the model or its header LiveData is null, which clears
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, headerText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Reached only on a follow-state change, a new model or a full invalidation; the
            // snapshot is passed as null when no model is set.
            this.mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.mboundView0, viewModelFollowDataStateGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation,
            // not on every model or data change.
            ViewBindingAdaptersKt.setClickListener(this.mboundView1, mCallback70, 0L);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // the connect row is shown only while Facebook is not linked
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.mboundView1, !androidxDatabindingViewDataBindingSafeUnboxViewModelIsFacebookLinkedGetValue, (java.lang.Boolean) null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tormero.android.connections.ConnectionsManagementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no model set the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.linkFacebook();
        }
    }
}
