/*
 * Keeps an item dashboard screen's views in step with three view models: one for the item, one for
 * promotions and one for discussions. Setters and LiveData change handlers each set a bit in a
 * shared dirty mask under the object's lock and request a rebind. executeBindings then takes and
 * clears that mask, and re-reads and re-observes only the LiveData whose bits are set. It pushes
 * the results into the title, price, image, action buttons, overflow menu, discussion list, swipe
 * refresh and a lazily inflated alert bar. Button clicks and pull-to-refresh come back through
 * numbered callbacks that act on whichever model is current when they fire.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.abi.ui.ElementType;
import com.tormero.android.adapters.bindabledata.BindableData;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.DataBindingUtils;
import com.tormero.android.binding.TormeRoButtonBindingAdaptersKt;
import com.tormero.android.binding.SwipeRefreshBindingAdaptersKt;
import com.tormero.android.binding.ViewBindingAdaptersKt;
import com.tormero.android.binding.boundobjects.ConfigurableAction;
import com.tormero.android.binding.boundobjects.DataStatusSnapshot;
import com.tormero.android.dashboard.discussions.DiscussionsViewModel;
import com.tormero.android.dashboard.item.ItemInfoViewModel;
import com.tormero.android.dashboard.promotions.PromosViewModel;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.views.TormeRoProgressBar;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSecondaryButton;
import com.tormero.generated.callback.Function0;
import com.tormero.generated.callback.OnClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Implements both callback listener interfaces so the four callback objects made in the
 * constructor route back here by source id: 1 to 3 for clicks and 4 for the refresh function.
 */
public class ActivityItemDashboardMvvmBindingImpl extends ActivityItemDashboardMvvmBinding implements Function0.Listener, OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expressions of their own, so mapBindings can still place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The alert bar stub, chevron and header separator take slots 10 to 12, after the ten
        // tagged views in slots 0 to 9.
        sViewsWithIds.put(com.tormero.R.id.alert_bar, 10);
        sViewsWithIds.put(com.tormero.R.id.chevron, 11);
        sViewsWithIds.put(com.tormero.R.id.item_header_separator, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private Function0Impl mLogOverflowMenuFunction;
    // callback impls
    private final View.OnClickListener mViewDetailCallback;
    /**
     * Handed to the swipe-to-refresh adapter; its source id 4 lands in _internalCallbackInvoke,
     * which calls onSwipeToRefresh on the discussions model if one is set.
     */
    private final kotlin.jvm.functions.Function0 mRefreshCallback;
    /**
     * Source id 2: a click runs the primary action's click function, read fresh from the item
     * model at click time.
     */
    private final View.OnClickListener mPrimaryActionCallback;
    /**
     * Source id 3: works like the primary callback but reads the secondary action.
     */
    private final View.OnClickListener mSecondaryActionCallback;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * 13 is the size of the bindings array, matching slots 0 to 12 filled from layout tags and
     * sViewsWithIds.
     */
    public ActivityItemDashboardMvvmBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityItemDashboardMvvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of LiveData observer slots, one per localFieldId 0 to 14 used by
        // updateLiveDataRegistration and onFieldChange. Each cast below must match the view type
        // found at that slot index.
        super(bindingComponent, root, 15
            , new ViewStubProxy((ViewStub) bindings[10])
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[9]
            , (View) bindings[1]
            , (SwipeRefreshLayout) bindings[8]
            , (View) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageButton) bindings[7]
            , (TormeRoPrimaryButton) bindings[5]
            , (TormeRoSecondaryButton) bindings[6]
            );
        // executeBindings calls mBindingComponent.getConstructedBindingAdapters() for the list,
        // the image and the status dialogs, so a component without it is rejected here instead of
        // failing on the first rebind.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // Lets the alert bar's own binding, once the stub inflates, know this binding as its
        // parent.
        this.alertBar.setContainingBinding(this);
        // Clears the tags mapBindings used to find each bound view, so the views carry no binding
        // marker after setup.
        this.discussionList.setTag(null);
        this.itemDashboardHeader.setTag(null);
        this.itemDashboardSwipeRefreshLayout.setTag(null);
        this.itemImage.setTag(null);
        this.itemPriceAndViewCount.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overflowActionButton.setTag(null);
        this.primaryActionButton.setTag(null);
        this.secondaryActionButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mRefreshCallback = new com.tormero.generated.callback.Function0(this, 4);
        mViewDetailCallback = new com.tormero.generated.callback.OnClickListener(this, 1);
        mPrimaryActionCallback = new com.tormero.generated.callback.OnClickListener(this, 2);
        mSecondaryActionCallback = new com.tormero.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; until executeBindings runs, the views show their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80000 is the full-refresh bit, and every mask tested in executeBindings contains
            // it, so the next pass recomputes everything. That pass also attaches the click and
            // refresh listeners, which are only set under this bit. Assigning rather than OR-ing
            // loses nothing in effect, since this bit already selects every section.
            mDirtyFlags = 0x80000L;
        }
        // Schedules a pass of executeBindings through the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a variable setter, a LiveData
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setItemViewModel((ItemInfoViewModel) variable);
        }
        else if (10 == variableId) {
            setPromosViewModel((PromosViewModel) variable);
        }
        else if (9 == variableId) {
            setBinding((ConstructedBindingAdapters) variable);
        }
        else if (16 == variableId) {
            setDiscussionsViewModel((DiscussionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable ItemInfoViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x8000 appears in every mask that reads item-model LiveData, so swapping the
            // model re-reads and re-registers all of its fields in the next pass.
            mDirtyFlags |= 0x8000L;
        }
        // Announces the change under the same id that setVariable dispatches for this model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPromosViewModel(@Nullable PromosViewModel PromosViewModel) {
        this.mPromosViewModel = PromosViewModel;
        synchronized(this) {
            // Bit 0x10000 drives the promo overflow list, footer, performance header and error
            // state, plus the alert bar's promos variable.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setBinding(@Nullable ConstructedBindingAdapters Binding) {
        // Only stores the object: no dirty bit is set and no rebind is requested. executeBindings
        // reaches the adapters through mBindingComponent, not this field.
        this.mBinding = Binding;
    }
    @Override
    public void setDiscussionsViewModel(@Nullable DiscussionsViewModel DiscussionsViewModel) {
        this.mDiscussionsViewModel = DiscussionsViewModel;
        synchronized(this) {
            // Bit 0x40000 drives the discussion list, its state and the swipe-refresh progress.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. Each handler sets
        // bit 1 shifted left by that slot, so slot 9 (price and view count) sets 0x200. Unknown
        // slots return false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelActionState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 1 :
                return onChangeItemViewModelItemState((androidx.lifecycle.LiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 2 :
                return onChangeItemViewModelActionFinishedText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDiscussionsViewModelDiscussionsList((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 4 :
                return onChangeItemViewModelSecondaryActionButton((androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.ConfigurableAction>) object, fieldId);
            case 5 :
                return onChangePromosViewModelOverflowMenuActions((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tormero.android.binding.boundobjects.ConfigurableAction>>) object, fieldId);
            case 6 :
                return onChangeDiscussionsViewModelDiscussionsState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 7 :
                return onChangeItemViewModelItemImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemViewModelPrimaryActionButton((androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.ConfigurableAction>) object, fieldId);
            case 9 :
                return onChangeItemViewModelItemPriceAndViewCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemViewModelOverflowMenuActions((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.binding.boundobjects.ConfigurableAction>>) object, fieldId);
            case 11 :
                return onChangeItemViewModelItemTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangePromosViewModelPromoFooter((androidx.lifecycle.MutableLiveData<com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper.PromoFooterDisplayData>) object, fieldId);
            case 13 :
                return onChangePromosViewModelItemPerformanceHeader((androidx.lifecycle.MutableLiveData<com.tormero.android.adapters.bindabledata.BindableData>) object, fieldId);
            case 14 :
                return onChangePromosViewModelErrorState((androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelActionState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ItemViewModelActionState, int fieldId) {
        // fieldId 0 is the whole-value notification a LiveData observer sends. Returning true
        // marks the change as relevant, so the base class schedules a rebind; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, like 0x1 above, feeds the prioritized state shown through the status dialogs.
     */
    private boolean onChangeItemViewModelItemState(androidx.lifecycle.LiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ItemViewModelItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is the only change bit that reaches the long toast; otherwise it shows only on a
     * model swap or full refresh.
     */
    private boolean onChangeItemViewModelActionFinishedText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViewModelActionFinishedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the discussion list block, which rebinds the whole RecyclerView call.
     */
    private boolean onChangeDiscussionsViewModelDiscussionsList(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> DiscussionsViewModelDiscussionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates both the title and the visibility of the secondary button.
     */
    private boolean onChangeItemViewModelSecondaryActionButton(androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.ConfigurableAction> ItemViewModelSecondaryActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-merges the promo overflow list with the item's own list.
     */
    private boolean onChangePromosViewModelOverflowMenuActions(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tormero.android.binding.boundobjects.ConfigurableAction>> PromosViewModelOverflowMenuActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds both the list adapter call and the swipe-refresh progress.
     */
    private boolean onChangeDiscussionsViewModelDiscussionsState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> DiscussionsViewModelDiscussionsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelItemImage(androidx.lifecycle.MutableLiveData<java.lang.String> ItemViewModelItemImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPrimaryActionButton(androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.ConfigurableAction> ItemViewModelPrimaryActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes only the price and view count text.
     */
    private boolean onChangeItemViewModelItemPriceAndViewCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ItemViewModelItemPriceAndViewCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-merges the item's overflow list with the promo list and rebinds the menu.
     */
    private boolean onChangeItemViewModelOverflowMenuActions(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.binding.boundobjects.ConfigurableAction>> ItemViewModelOverflowMenuActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelItemTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemViewModelItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 controls whether the alert bar shows and what footer it holds.
     */
    private boolean onChangePromosViewModelPromoFooter(androidx.lifecycle.MutableLiveData<com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper.PromoFooterDisplayData> PromosViewModelPromoFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 selects the discussion list block, because the performance header is passed to
     * the list as its header.
     */
    private boolean onChangePromosViewModelItemPerformanceHeader(androidx.lifecycle.MutableLiveData<com.tormero.android.adapters.bindabledata.BindableData> PromosViewModelItemPerformanceHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-runs the state prioritization together with the two item states.
     */
    private boolean onChangePromosViewModelErrorState(androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> PromosViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock, so a change arriving while
        // views are updated sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the model fields to locals so a setter running on another thread mid-pass cannot
        // mix two models into one pass.
        ItemInfoViewModel itemViewModel = mItemViewModel;
        PromosViewModel promosViewModel = mPromosViewModel;
        DiscussionsViewModel discussionsViewModel = mDiscussionsViewModel;
        // These defaults stand when a model or LiveData is null: null values, false visibility,
        // and 0 for title resources and the toast text.
        DataStatusSnapshot itemViewModelActionStateValue = null;
        DataStatusSnapshot itemViewModelItemStateValue = null;
        List<ConfigurableAction> itemViewModelOverflowMenuActionsValue = null;
        String itemViewModelItemTitleValue = null;
        String itemViewModelItemPriceAndViewCountValue = null;
        boolean primaryActionVisible = false;
        String itemViewModelItemImageValue = null;
        boolean secondaryActionVisible = false;
        int secondaryActionTitle = 0;
        int primaryActionTitle = 0;
        Function0Impl logOverflowMenuEvent = null;
        int actionFinishedText = 0;

        // 0x9cfb7 is the union of every item-model mask below, so the whole item block is skipped
        // when none of them is dirty.
        if ((dirtyFlags & 0x9cfb7L) != 0) {

            // The item action state and item state are read together because both feed the
            // prioritized state. The mask also carries the promo error bit 0x4000 and the promos
            // model bit, so a change to any of the three inputs re-reads all of them.
            if ((dirtyFlags & 0x9c003L) != 0) {
                MediatorLiveData<DataStatusSnapshot> itemViewModelActionState = null;
                LiveData<DataStatusSnapshot> itemViewModelItemState = null;
                if (itemViewModel != null) {
                    // read itemViewModel.actionState
                    itemViewModelActionState = itemViewModel.getActionState();
                    // read itemViewModel.itemState
                    itemViewModelItemState = itemViewModel.getItemState();
                }
                // Registering on a slot replaces any observer held there earlier; passing null, as
                // when the model is null, drops the observation.
                updateLiveDataRegistration(0, itemViewModelActionState);
                updateLiveDataRegistration(1, itemViewModelItemState);

                if (itemViewModelActionState != null) {
                    // read itemViewModel.actionState.getValue()
                    itemViewModelActionStateValue = itemViewModelActionState.getValue();
                }
                if (itemViewModelItemState != null) {
                    // read itemViewModel.itemState.getValue()
                    itemViewModelItemStateValue = itemViewModelItemState.getValue();
                }
            }
            // Mask 0x88004 is the finished-text bit plus item model and full refresh.
            if ((dirtyFlags & 0x88004L) != 0) {
                MutableLiveData<Integer> itemViewModelActionFinishedText = null;
                if (itemViewModel != null) {
                    // read itemViewModel.actionFinishedText
                    itemViewModelActionFinishedText = itemViewModel.getActionFinishedText();
                }
                // safeUnbox turns a missing Integer into 0, so a null model, LiveData or value all
                // yield 0 rather than a NullPointerException.
                updateLiveDataRegistration(2, itemViewModelActionFinishedText);

                // read itemViewModel.actionFinishedText.getValue()
                actionFinishedText = ViewDataBinding.safeUnbox(itemViewModelActionFinishedText != null ? itemViewModelActionFinishedText.getValue() : null);
            }
            if ((dirtyFlags & 0x88010L) != 0) {
                MutableLiveData<ConfigurableAction> itemViewModelSecondaryActionButton = null;
                ConfigurableAction itemViewModelSecondaryActionButtonValue = null;
                if (itemViewModel != null) {
                    // read itemViewModel.secondaryActionButton
                    itemViewModelSecondaryActionButton = itemViewModel.getSecondaryActionButton();
                }
                updateLiveDataRegistration(4, itemViewModelSecondaryActionButton);

                if (itemViewModelSecondaryActionButton != null) {
                    // read itemViewModel.secondaryActionButton.getValue()
                    itemViewModelSecondaryActionButtonValue = itemViewModelSecondaryActionButton.getValue();
                }

                // The title stays 0 when no secondary action is set. Visibility follows the
                // presence of the action, not its title, so a non-null action with title 0 is
                // still marked visible.
                if (itemViewModelSecondaryActionButtonValue != null) {
                    // read itemViewModel.secondaryActionButton.getValue().getTitle()
                    secondaryActionTitle = itemViewModelSecondaryActionButtonValue.getTitle();
                }

                // read itemViewModel.secondaryActionButton.getValue() != null
                secondaryActionVisible = (itemViewModelSecondaryActionButtonValue) != (null);
            }
            // Mask 0x88080 is the image bit plus item model and full refresh; the same mask also
            // gates the transform mode and the image load below.
            if ((dirtyFlags & 0x88080L) != 0) {
                MutableLiveData<String> itemViewModelItemImage = null;
                if (itemViewModel != null) {
                    // read itemViewModel.itemImage
                    itemViewModelItemImage = itemViewModel.getItemImage();
                }
                updateLiveDataRegistration(7, itemViewModelItemImage);

                if (itemViewModelItemImage != null) {
                    // read itemViewModel.itemImage.getValue()
                    itemViewModelItemImageValue = itemViewModelItemImage.getValue();
                }
            }
            if ((dirtyFlags & 0x88100L) != 0) {
                MutableLiveData<ConfigurableAction> itemViewModelPrimaryActionButton = null;
                ConfigurableAction itemViewModelPrimaryActionButtonValue = null;
                if (itemViewModel != null) {
                    // read itemViewModel.primaryActionButton
                    itemViewModelPrimaryActionButton = itemViewModel.getPrimaryActionButton();
                }
                updateLiveDataRegistration(8, itemViewModelPrimaryActionButton);

                // As with the secondary button, the primary button is visible exactly when its
                // action value is non-null.
                if (itemViewModelPrimaryActionButton != null) {
                    // read itemViewModel.primaryActionButton.getValue()
                    itemViewModelPrimaryActionButtonValue = itemViewModelPrimaryActionButton.getValue();
                }

                // read itemViewModel.primaryActionButton.getValue() != null
                primaryActionVisible = (itemViewModelPrimaryActionButtonValue) != (null);

                // Title 0 is what the button adapter receives when there is no action.
                if (itemViewModelPrimaryActionButtonValue != null) {
                    // read itemViewModel.primaryActionButton.getValue().getTitle()
                    primaryActionTitle = itemViewModelPrimaryActionButtonValue.getTitle();
                }
            }
            // Mask 0x88200 selects the price and view count read.
            if ((dirtyFlags & 0x88200L) != 0) {
                MediatorLiveData<String> itemViewModelItemPriceAndViewCount = null;
                if (itemViewModel != null) {
                    // read itemViewModel.itemPriceAndViewCount
                    itemViewModelItemPriceAndViewCount = itemViewModel.getItemPriceAndViewCount();
                }
                updateLiveDataRegistration(9, itemViewModelItemPriceAndViewCount);

                if (itemViewModelItemPriceAndViewCount != null) {
                    // read itemViewModel.itemPriceAndViewCount.getValue()
                    itemViewModelItemPriceAndViewCountValue = itemViewModelItemPriceAndViewCount.getValue();
                }
            }
            // Mask 0x98420 includes the promo overflow bit 0x20 and the promos model bit, because
            // the item list read here is merged with the promo list further down.
            if ((dirtyFlags & 0x98420L) != 0) {
                MutableLiveData<List<ConfigurableAction>> itemViewModelOverflowMenuActions = null;
                if (itemViewModel != null) {
                    // read itemViewModel.overflowMenuActions
                    itemViewModelOverflowMenuActions = itemViewModel.getOverflowMenuActions();
                    // read itemViewModel::logOverflowMenuEvent
                    if (mLogOverflowMenuFunction == null) {
                        // The Function0Impl is created once and kept in a field, so later passes
                        // reuse the same instance.
                        mLogOverflowMenuFunction = new Function0Impl();
                    }
                    // setValue points the shared instance at the current item model and returns
                    // it, or returns null when the model is null.
                    logOverflowMenuEvent = mLogOverflowMenuFunction.setValue(itemViewModel);
                }
                updateLiveDataRegistration(10, itemViewModelOverflowMenuActions);

                if (itemViewModelOverflowMenuActions != null) {
                    // read itemViewModel.overflowMenuActions.getValue()
                    itemViewModelOverflowMenuActionsValue = itemViewModelOverflowMenuActions.getValue();
                }
            }
            // Mask 0x88800 selects the title read.
            if ((dirtyFlags & 0x88800L) != 0) {
                MutableLiveData<String> itemViewModelItemTitle = null;
                if (itemViewModel != null) {
                    // read itemViewModel.itemTitle
                    itemViewModelItemTitle = itemViewModel.getItemTitle();
                }
                updateLiveDataRegistration(11, itemViewModelItemTitle);

                if (itemViewModelItemTitle != null) {
                    // read itemViewModel.itemTitle.getValue()
                    itemViewModelItemTitleValue = itemViewModelItemTitle.getValue();
                }
            }
        }

        long itemImageTransformMode = 0;
        // Computed only in passes that reload the image; the three transform flags are OR-ed into
        // one bitmask for loadImageUri.
        if ((dirtyFlags & 0x88080L) != 0) {
            // rounded corners, center crop and fit
            itemImageTransformMode = ConstructedBindingAdapters.TransformMode.getROUNDED_CORNERS() | ConstructedBindingAdapters.TransformMode.getFIT() | ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
        }

        ItemPromoLogicDisplayHelper.PromoFooterDisplayData promosViewModelPromoFooterValue = null;
        int alertBarVisibility = 0;
        boolean hasPromoOverflowActions = false;
        boolean overflowActionVisible = false;
        DataStatusSnapshot prioritizedState = null;
        BindableData promosViewModelItemPerformanceHeaderValue = null;
        List<ConfigurableAction> overflowMenuActions = null;

        // 0xdf46b is the union of the promo-side masks below; it also carries the discussions and
        // item bits those masks share.
        if ((dirtyFlags & 0xdf46bL) != 0) {

            // Uses the same mask as the item overflow read, so both lists are always re-read in
            // the same pass.
            long overflowDirtyFlags = dirtyFlags & 0x98420L;
            if (overflowDirtyFlags != 0) {
                MutableLiveData<ArrayList<ConfigurableAction>> promosViewModelOverflowMenuActions = null;
                ArrayList<ConfigurableAction> promosViewModelOverflowMenuActionsValue = null;
                if (promosViewModel != null) {
                    // read promosViewModel.overflowMenuActions
                    promosViewModelOverflowMenuActions = promosViewModel.getOverflowMenuActions();
                }
                updateLiveDataRegistration(5, promosViewModelOverflowMenuActions);

                // Only null counts as absent: a non-null but empty promo list still makes
                // hasPromoOverflowActions true.
                if (promosViewModelOverflowMenuActions != null) {
                    // read promosViewModel.overflowMenuActions.getValue()
                    promosViewModelOverflowMenuActionsValue = promosViewModelOverflowMenuActions.getValue();
                }

                // read promosViewModel.overflowMenuActions.getValue() != null
                hasPromoOverflowActions = (promosViewModelOverflowMenuActionsValue) != (null);

                // Builds the menu from both sources, promo list first and item list second; either
                // may be null here.
                overflowMenuActions = DataBindingUtils.addAllAndReturn(promosViewModelOverflowMenuActionsValue, itemViewModelOverflowMenuActionsValue);
                if (overflowDirtyFlags != 0) {
                    // Records the branch in bit 0x200000 or 0x100000, above every bit the change
                    // handlers use. These bits exist only in this local copy and are read once
                    // more below to decide the overflow button's visibility.
                    if (hasPromoOverflowActions) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Mask 0x91000 is the footer bit, the promos model bit and full refresh.
            if ((dirtyFlags & 0x91000L) != 0) {
                MutableLiveData<ItemPromoLogicDisplayHelper.PromoFooterDisplayData> promosViewModelPromoFooter = null;
                if (promosViewModel != null) {
                    // read promosViewModel.promoFooter
                    promosViewModelPromoFooter = promosViewModel.getPromoFooter();
                }
                updateLiveDataRegistration(12, promosViewModelPromoFooter);

                // The alert bar is shown exactly when a footer value exists; convertToVisibility
                // maps that boolean to a view visibility.
                if (promosViewModelPromoFooter != null) {
                    // read promosViewModel.promoFooter.getValue()
                    promosViewModelPromoFooterValue = promosViewModelPromoFooter.getValue();
                }

                // read promosViewModel.promoFooter.getValue() != null
                alertBarVisibility = DataBindingUtils.convertToVisibility(promosViewModelPromoFooterValue != null);
            }
            // The performance header is read under the discussion list mask 0xd2048 because it is
            // passed to the list adapter.
            if ((dirtyFlags & 0xd2048L) != 0) {
                MutableLiveData<BindableData> promosViewModelItemPerformanceHeader = null;
                if (promosViewModel != null) {
                    // read promosViewModel.itemPerformanceHeader
                    promosViewModelItemPerformanceHeader = promosViewModel.getItemPerformanceHeader();
                }
                updateLiveDataRegistration(13, promosViewModelItemPerformanceHeader);

                if (promosViewModelItemPerformanceHeader != null) {
                    // read promosViewModel.itemPerformanceHeader.getValue()
                    promosViewModelItemPerformanceHeaderValue = promosViewModelItemPerformanceHeader.getValue();
                }
            }
            if ((dirtyFlags & 0x9c003L) != 0) {
                MutableLiveData<DataStatusSnapshot> promosViewModelErrorState = null;
                if (promosViewModel != null) {
                    // read promosViewModel.errorState
                    promosViewModelErrorState = promosViewModel.getErrorState();
                }
                // Slot 14 is re-registered under the same mask as the item states, so all three
                // inputs to the prioritization stay observed together.
                updateLiveDataRegistration(14, promosViewModelErrorState);

                // read promosViewModel.errorState.getValue()
                DataStatusSnapshot promosViewModelErrorStateValue = promosViewModelErrorState != null ? promosViewModelErrorState.getValue() : null;

                // read DataBindingUtils.prioritizeStates(itemViewModel.itemState.getValue(), promosViewModel.errorState.getValue(), itemViewModel.actionState.getValue())
                prioritizedState = DataBindingUtils.prioritizeStates(new DataStatusSnapshot[] {itemViewModelItemStateValue, promosViewModelErrorStateValue, itemViewModelActionStateValue});
            }
        }

        // Includes promos bits 0x10000 and 0x2000 because the performance header from the promos
        // model is bound in the same adapter call.
        long discussionsDirtyFlags = dirtyFlags & 0xd2048L;
        DataStatusSnapshot discussionsViewModelDiscussionsStateValue = null;
        kotlin.jvm.functions.Function0<Unit> discussionsViewModelOnPageThresholdReached = null;
        List<BindableData> discussionsViewModelDiscussionsListValue = null;
        // Reads the list, state and page-threshold callback together; a null model leaves all
        // three null and unregisters slots 3 and 6.
        if (discussionsDirtyFlags != 0) {
            MutableLiveData<List<BindableData>> discussionsViewModelDiscussionsList = null;
            MediatorLiveData<DataStatusSnapshot> discussionsViewModelDiscussionsState = null;
            if (discussionsViewModel != null) {
                // read discussionsViewModel.discussionsList
                discussionsViewModelDiscussionsList = discussionsViewModel.getDiscussionsList();
                // read discussionsViewModel.discussionsState
                discussionsViewModelDiscussionsState = discussionsViewModel.getDiscussionsState();
                // read discussionsViewModel.onPageThresholdReached
                discussionsViewModelOnPageThresholdReached = discussionsViewModel.getOnPageThresholdReached();
            }
            updateLiveDataRegistration(3, discussionsViewModelDiscussionsList);
            updateLiveDataRegistration(6, discussionsViewModelDiscussionsState);

            if (discussionsViewModelDiscussionsList != null) {
                // read discussionsViewModel.discussionsList.getValue()
                discussionsViewModelDiscussionsListValue = discussionsViewModelDiscussionsList.getValue();
            }
            if (discussionsViewModelDiscussionsState != null) {
                // read discussionsViewModel.discussionsState.getValue()
                discussionsViewModelDiscussionsStateValue = discussionsViewModelDiscussionsState.getValue();
            }
        }

        // without promo actions, the overflow button shows only when the item has its own actions
        boolean itemOverflowActionsPresent = (dirtyFlags & 0x100000L) != 0 && itemViewModelOverflowMenuActionsValue != null;
        long overflowDirtyFlags = dirtyFlags & 0x98420L;
        if (overflowDirtyFlags != 0) {
            // For example, a null promo list with an item list of two actions sets bit 0x100000
            // and shows the button. A non-null empty promo list shows it even when the item list
            // is null, and with both null the button is hidden.
            overflowActionVisible = hasPromoOverflowActions ? true : itemOverflowActionsPresent;
        }
        // batch finished
        if ((dirtyFlags & 0x91000L) != 0) {
            // Before inflation the stub itself takes the visibility; making a ViewStub visible
            // inflates it.
            if (!this.alertBar.isInflated()) {
                this.alertBar.getViewStub().setVisibility(alertBarVisibility);
            }
            // Checked again instead of using else, so a stub inflated by the call just above still
            // receives the footer in this same pass.
            if (this.alertBar.isInflated()) {
                this.alertBar.getBinding().setVariable(1, promosViewModelPromoFooterValue);
            }
        }
        // The alert bar's own binding receives the promos model whenever that model or full
        // refresh is dirty, but only once the bar exists.
        if ((dirtyFlags & 0x90000L) != 0 && this.alertBar.isInflated()) {
            this.alertBar.getBinding().setVariable(10, promosViewModel);
        }
        if (discussionsDirtyFlags != 0) {
            // The rows, their state, the promo header and the threshold callback reach the
            // RecyclerView in one call, with the swipe layout passed alongside; the nulls fill
            // parameters this screen does not use.
            this.mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.discussionList, discussionsViewModelDiscussionsListValue, discussionsViewModelDiscussionsStateValue, (List) null, promosViewModelItemPerformanceHeaderValue, discussionsViewModelOnPageThresholdReached, 10, this.itemDashboardSwipeRefreshLayout, (Boolean) null);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Listeners are attached only on full refresh. The callback objects are fixed for the
            // life of this binding and read the current model when fired, so a model swap needs no
            // rebinding here.
            ViewBindingAdaptersKt.setClickListener(this.itemDashboardHeader, mViewDetailCallback, 0L);
            SwipeRefreshBindingAdaptersKt.configureSwipeToRefresh(this.itemDashboardSwipeRefreshLayout, mRefreshCallback);
            ViewBindingAdaptersKt.setClickListener(this.primaryActionButton, mPrimaryActionCallback, 0L);
            ViewBindingAdaptersKt.setClickListener(this.secondaryActionButton, mSecondaryActionCallback, 0L);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // Mask 0xc0040 is the discussions model, discussions state and full refresh; the
            // refresh progress follows only the discussions state.
            SwipeRefreshBindingAdaptersKt.bindSwipeToRefreshProgress(this.itemDashboardSwipeRefreshLayout, discussionsViewModelDiscussionsStateValue, (TormeRoProgressBar) null);
        }
        if ((dirtyFlags & 0x88080L) != 0) {
            // A rounded grey background and a fallback icon are passed alongside the URI, which
            // may be null when the model or value is missing.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.itemImage, itemViewModelItemImageValue, itemImageTransformMode, getDrawableFromResource(this.itemImage, com.tormero.R.drawable.rounded_light_grey_background), getDrawableFromResource(this.itemImage, com.tormero.R.drawable.id_alrt_noload_icn));
        }
        if ((dirtyFlags & 0x88200L) != 0) {
            TextViewBindingAdapter.setText(this.itemPriceAndViewCount, itemViewModelItemPriceAndViewCountValue);
        }
        if ((dirtyFlags & 0x88800L) != 0) {
            TextViewBindingAdapter.setText(this.itemTitle, itemViewModelItemTitleValue);
        }
        if ((dirtyFlags & 0x88004L) != 0) {
            // Runs whenever the finished-text bit, the item model or full refresh is dirty, with 0
            // when no value is set.
            ViewBindingAdaptersKt.showLongToast(this.mboundView0, actionFinishedText);
        }
        if ((dirtyFlags & 0x9c003L) != 0) {
            // Runs when either item state, the promo error state, either of their models, or full
            // refresh is dirty.
            this.mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.mboundView0, prioritizedState);
        }
        if (overflowDirtyFlags != 0) {
            // Menu contents and button visibility come from the same merged data in the same pass.
            ViewBindingAdaptersKt.showPopupMenuOnClick(this.overflowActionButton, overflowMenuActions, logOverflowMenuEvent);
            ViewBindingAdaptersKt.visibility(this.overflowActionButton, overflowActionVisible, (Boolean) null);
        }
        if ((dirtyFlags & 0x88100L) != 0) {
            // Title and visibility of the primary button are updated together from the same action
            // value.
            TormeRoButtonBindingAdaptersKt.handleZeroStringResText(this.primaryActionButton, primaryActionTitle);
            ViewBindingAdaptersKt.visibility(this.primaryActionButton, primaryActionVisible, (Boolean) null);
        }
        if ((dirtyFlags & 0x88010L) != 0) {
            TormeRoButtonBindingAdaptersKt.handleZeroStringResText(this.secondaryActionButton, secondaryActionTitle);
            // The secondary button passes true as the third visibility argument where the primary
            // and overflow buttons pass null.
            ViewBindingAdaptersKt.visibility(this.secondaryActionButton, secondaryActionVisible, true);
        }
        // Runs the alert bar's pending bindings right away, so the footer and model set above
        // reach its views in this pass; skipped while the stub is uninflated.
        if (this.alertBar.getBinding() != null) {
            executeBindingsOn(this.alertBar.getBinding());
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // discussionsViewModel
        com.tormero.android.dashboard.discussions.DiscussionsViewModel discussionsViewModel = mDiscussionsViewModel;
        // discussionsViewModel != null
        boolean discussionsViewModelNotNull = false;

        // sourceId is not checked because id 4 is the only function callback; with no discussions
        // model set, a pull to refresh does nothing.
        discussionsViewModelNotNull = (discussionsViewModel) != (null);
        if (discussionsViewModelNotNull) {

            discussionsViewModel.onSwipeToRefresh();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        com.tormero.android.dashboard.item.ItemInfoViewModel itemViewModel = mItemViewModel;

        // Reads the model field when the click happens, not values captured at bind time, so a
        // click acts on the current model and its current button action.
        switch(sourceId) {
            case 1: {

                if (itemViewModel != null) {

                    // Source 1, the header, reports a detail-view click tagged with the button
                    // element type.
                    itemViewModel.onViewItemDetailClicked(ElementType.Button);
                }
                break;
            }
            case 2: {

                if (itemViewModel != null) {
                    // read itemViewModel.primaryActionButton
                    MutableLiveData<ConfigurableAction> itemViewModelPrimaryActionButton = itemViewModel.getPrimaryActionButton();
                    // Each link of model, LiveData, value and click function is checked for null;
                    // a null anywhere makes the click do nothing.
                    if (itemViewModelPrimaryActionButton != null) {
                        // read itemViewModel.primaryActionButton.getValue()
                        ConfigurableAction itemViewModelPrimaryActionButtonValue = itemViewModelPrimaryActionButton.getValue();
                        if (itemViewModelPrimaryActionButtonValue != null) {
                            // read itemViewModel.primaryActionButton.getValue().getClickAction()
                            kotlin.jvm.functions.Function0<Unit> itemViewModelPrimaryActionButtonClickAction = itemViewModelPrimaryActionButtonValue.getClickAction();
                            if (itemViewModelPrimaryActionButtonClickAction != null) {
                                itemViewModelPrimaryActionButtonClickAction.invoke();
                            }
                        }
                    }
                }
                break;
            }
            case 3: {

                // Mirrors source 2 but reads the secondary action, so the two buttons can carry
                // different click functions.
                if (itemViewModel != null) {
                    // read itemViewModel.secondaryActionButton
                    MutableLiveData<ConfigurableAction> itemViewModelSecondaryActionButton = itemViewModel.getSecondaryActionButton();
                    if (itemViewModelSecondaryActionButton != null) {
                        // read itemViewModel.secondaryActionButton.getValue()
                        ConfigurableAction itemViewModelSecondaryActionButtonValue = itemViewModelSecondaryActionButton.getValue();
                        if (itemViewModelSecondaryActionButtonValue != null) {
                            // read itemViewModel.secondaryActionButton.getValue().getClickAction()
                            kotlin.jvm.functions.Function0<Unit> itemViewModelSecondaryActionButtonClickAction = itemViewModelSecondaryActionButtonValue.getClickAction();
                            if (itemViewModelSecondaryActionButtonClickAction != null) {
                                itemViewModelSecondaryActionButtonClickAction.invoke();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Wraps the item model's logOverflowMenuEvent method as a Kotlin Function0 so it can be handed
     * to the popup menu adapter.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.tormero.android.dashboard.item.ItemInfoViewModel value;
        public Function0Impl setValue(com.tormero.android.dashboard.item.ItemInfoViewModel value) {
            this.value = value;
            // Returns null for a null model, so the menu receives no logging callback at all.
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Calls whichever model was set most recently; because one instance is shared across
            // passes, references handed out earlier also follow the newest model.
            this.value.logOverflowMenuEvent();
            return null;
        }
    }
}
