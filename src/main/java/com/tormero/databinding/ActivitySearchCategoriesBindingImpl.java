/*
 * Pushes view-model data into the RecyclerView of the search-categories layout through a binding
 * adapter. Pending changes are bits in one dirty-flag word guarded by synchronizing on this.
 * setViewModel sets 0x4, a change in either observed LiveData sets 0x1 or 0x2, and invalidateAll
 * sets 0x8. executeBindings takes and clears those bits, re-reads both LiveData objects and their
 * values, re-registers observation slots 0 and 1, and hands the values to
 * setRecyclerViewProperties.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

public class ActivitySearchCategoriesBindingImpl extends ActivitySearchCategoriesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Gives the toolbar slot 2 of the three-entry bindings array; the private constructor casts
    // slot 0 as the root and slot 1 as the RecyclerView.
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivitySearchCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySearchCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed slots, matching the two cases in onFieldChange and the two
    // updateLiveDataRegistration calls.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[2]
        );
    // Checks up front for a binding component, since executeBindings calls
    // getConstructedBindingAdapters on mBindingComponent.
    ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);

    this.listsStaggeredGridView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first bind at once, so the RecyclerView receives values even before a view
    // model is set; both values are null in that case.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing: 0x8 alone is enough, because executeBindings acts on any bit
      // within mask 0xf.
      mDirtyFlags = 0x8L;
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
    // Only variable id 12 is accepted and routed to setViewModel; any other id returns false so
    // the caller knows nothing was set.
    if (12 == variableId) {
      setViewModel((com.tormero.android.searchcategories.SearchCategoriesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.tormero.android.searchcategories.SearchCategoriesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next executeBindings fetch both LiveData objects from the new view model
      // instead of keeping the old ones.
      mDirtyFlags |= 0x4L;
    }
    // Uses property id 12, the same id that setVariable routes here.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItemListsState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
      case 1 :
        return onChangeViewModelItemLists((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItemListsState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelItemListsState, int fieldId) {
    // Only fieldId 0 marks bit 0x1; any other id leaves the flags untouched and reports no change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItemLists(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelItemLists, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the lock, so a change arriving during the bind sets fresh bits and
    // causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tormero.android.searchcategories.SearchCategoriesViewModel viewModel = mViewModel;
    com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelItemListsStateValue = null;
    java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelItemListsValue = null;
    androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelItemListsState = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelItemLists = null;

    // Every defined bit lies within 0xf, so any change re-reads both values; for example, flags
    // 0x2 from an itemLists update still re-read itemListsState.
    if ((dirtyFlags & 0xfL) != 0) {

        // read viewModel != null
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // read viewModel.getItemListsState()
          viewModelItemListsState = viewModel.getItemListsState();
          // read viewModel.getItemLists()
          viewModelItemLists = viewModel.getItemLists();
        }

        // Registration follows the current view model on each pass, so with a null view model both
        // slots are registered with null and the old LiveData objects stop being observed.
        updateLiveDataRegistration(0, viewModelItemListsState);
        updateLiveDataRegistration(1, viewModelItemLists);

        if (viewModelItemListsState != null) {
          // read viewModel.itemListsState.getValue()
          viewModelItemListsStateValue = viewModelItemListsState.getValue();
        }
        if (viewModelItemLists != null) {
          // read viewModel.itemLists.getValue()
          viewModelItemListsValue = viewModelItemLists.getValue();
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // Passes only the list and its status snapshot; the remaining six adapter parameters are
      // always null here.
      this.mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.listsStaggeredGridView, viewModelItemListsValue, viewModelItemListsStateValue, (java.util.List) null, (com.tormero.android.adapters.bindabledata.BindableData) null, (kotlin.jvm.functions.Function0) null, (java.lang.Integer) null, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) null, (java.lang.Boolean) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.itemListsState
      flag 1 (0x2L): viewModel.itemLists
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
