/*
 * Binds the views of a user detail screen to the LiveData properties of a UserDetailViewModel and
 * routes two button clicks back to that model. The constructor locates 22 views from the inflated
 * root, creates two click listeners and schedules a first full bind. Changes to the view model or
 * to any of its 15 observed LiveData set bits in mDirtyFlags under the object lock, and each
 * change requests a rebind. executeBindings then takes and clears those bits, re-reads only the
 * properties whose bits are set, re-attaches observers to the current LiveData instances and
 * writes the values into the matching views. Clicks on the profile picture and the call button
 * reach _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

/**
 * Implements the callback Listener so the two OnClickListener instances created in the constructor
 * can report clicks back here, tagged with source id 1 or 2.
 */
public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that carry no binding expression, so mapBindings finds them by view id
        // instead of by tag.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array. Slots 17 to 21 come after the slots
        // used by the bound views, which keeps the five views here from colliding with them.
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.appbar, 18);
        sViewsWithIds.put(R.id.user_location_container, 19);
        sViewsWithIds.put(R.id.sliding_tabs, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Root CoordinatorLayout from slot 0. executeBindings passes it to displayDataStatusDialogs as
     * the view that shows the follow-status dialogs.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * ImageView from slot 14 with no field in the parent class. Its visibility follows whether a
     * response time is present, the same as the responseTime text.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Click listener for profilePicture, created with source id 1, which leads to
     * enlargeProfilePicture.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Click listener for btnCall, created with source id 2, which leads to
     * onCallDealerButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 22 slots, indexes 0 to 21, from the root. Bound views come
     * from their tags and the others from sViewsWithIds.
     */
    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed here is the number of local field ids, 0 to 14, that onFieldChange and
        // updateLiveDataRegistration use for the observed LiveData. The casts must follow the
        // parent constructor's parameter order, and each slot index must match the view's position
        // in the layout.
        super(bindingComponent, root, 15
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[16]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RatingBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (com.tormero.android.views.SlidingTabLayout) bindings[20]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // executeBindings fetches ConstructedBindingAdapters from mBindingComponent. This check
        // makes a missing or unsuitable binding component fail at construction rather than during
        // the first bind.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag releases the tag that mapBindings used to find this view. After that
        // the view's tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.btnCall.setTag(null);
        this.divider.setTag(null);
        this.joinedDate.setTag(null);
        this.lastSeenTimeText.setTag(null);
        this.profileBackground.setTag(null);
        this.profileName.setTag(null);
        this.profilePicture.setTag(null);
        this.profileRatingBar.setTag(null);
        this.profileRatingCount.setTag(null);
        this.ratingContainer.setTag(null);
        this.responseTime.setTag(null);
        this.userIdentityAttrIcon.setTag(null);
        this.userIdentityAttrText.setTag(null);
        this.userLocation.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 are the only values that _internalCallbackOnClick switches on. Any other
        // id would make a click do nothing.
        mCallback75 = new com.tormero.generated.callback.OnClickListener(this, 2);
        // Starts with every binding pending, so the first executeBindings pass fills every view
        // and attaches every observer.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to bit 0x20000 instead of OR-ing it in. This loses nothing, because every
     * section mask in executeBindings includes 0x20000. Example: with mDirtyFlags = 0x20000, the
     * test 0x20000 & 0x30040 is non-zero, so the location section also runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the work. The views change when executeBindings runs, not during this
        // call.
        requestRebind();
    }

    /**
     * Any non-zero bit means some view still shows stale data. There are no child bindings, so
     * only this flag word is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 9 selects setBinding and id 12 selects setViewModel. Returning false for any
     * other id tells the caller that this layout has no such variable. A value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.tormero.android.user.detail.UserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field without setting a dirty bit or requesting a rebind. Calling this alone does
     * not change any view. The adapters that executeBindings uses come from mBindingComponent
     * instead.
     */
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        this.mBinding = Binding;
    }
    /**
     * Bit 0x10000 is part of every section mask. A new or null view model therefore makes the next
     * executeBindings pass re-read all 15 properties and move every observer onto the new model's
     * LiveData.
     */
    public void setViewModel(@Nullable com.tormero.android.user.detail.UserDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the lock and the flag inside it. executeBindings reads
            // mViewModel only after taking the flags, so it sees this model or a newer one.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies anything observing this binding that property id 12, the viewModel variable,
        // changed. This is separate from the rebind that follows.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered under localFieldId reports a change. Ids 0 to 14
     * match the slots passed to updateLiveDataRegistration in executeBindings. A return of true
     * means a bit was marked and a rebind should follow. An unknown id returns false and changes
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast for each case must match the LiveData type registered under that id.
        // Registering a different type under an id would fail here with a ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResponseTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackgroundImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIdentityBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelIdentityTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelFollowStatusSnapshot((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 6 :
                return onChangeViewModelLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelJoinDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRating((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 9 :
                return onChangeViewModelIdentityDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeViewModelRatingCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelLastActiveDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIdentityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 << localFieldId, here id 0 and bit 0x1, but only for fieldId 0,
     * meaning the whole value changed. Any other fieldId returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeViewModelResponseTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelResponseTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBackgroundImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelIdentityBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIdentityTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follow status is a MediatorLiveData under id 5, so it sets bit 0x20. executeBindings reads
     * it like the plain MutableLiveData fields.
     */
    private boolean onChangeViewModelFollowStatusSnapshot(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelFollowStatusSnapshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJoinDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJoinDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Rating under id 8 sets bit 0x100. A change here re-reads only the rating and updates only
     * profileRatingBar.
     */
    private boolean onChangeViewModelRating(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelIdentityDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRatingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastActiveDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastActiveDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is the highest field id and sets bit 0x4000. Bit 0x8000 is never set by any handler.
     */
    private boolean onChangeViewModelIdentityText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIdentityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags inside the lock means a change that arrives while the views
     * are updated sets a new bit and triggers another pass, instead of being wiped out at the end
     * of this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null, 0 or 0f default when its section is skipped or the view model
        // is null. The write blocks below use the same masks, so a default is never written over a
        // value that was not re-read.
        java.lang.Boolean viewModelResponseTimeIsNonNull = null;
        // Holds the transform flags passed to loadImageUri for profilePicture. It starts from
        // viewModelTransformModes, which stays 0.
        long viewModelTransformModesApiMediam2X = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBackgroundImageUrl = null;
        java.lang.String viewModelBackgroundImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIdentityTextColor = null;
        int viewModelIdentityTextColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelResponseTime = null;
        java.lang.String viewModelResponseTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocation = null;
        java.lang.String viewModelLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJoinDate = null;
        java.lang.String viewModelJoinDateGetValue = null;
        com.tormero.android.user.detail.UserDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelIdentityDrawable = null;
        android.graphics.drawable.Drawable viewModelIdentityDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRatingCount = null;
        java.lang.String viewModelRatingCountGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelIdentityBackground = null;
        android.graphics.drawable.Drawable viewModelIdentityBackgroundGetValue = null;
        java.lang.Boolean viewModelPhoneNumberIsNonNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRating = null;
        float viewModelRatingGetValue = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
        java.lang.String viewModelProfileImageUrlGetValue = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelFollowStatusSnapshot = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelFollowStatusSnapshotGetValue = null;
        long viewModelTransformModes = 0;
        java.lang.Boolean viewModelLocationIsNonNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.Boolean viewModelIdentityDrawableIsNonNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastActiveDate = null;
        java.lang.String viewModelLastActiveDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIdentityText = null;
        java.lang.String viewModelIdentityTextGetValue = null;
        java.lang.Boolean viewModelRatingCountIsNonNull = null;

        // 0x37fff covers field bits 0x1 to 0x4000 plus 0x10000 for a new view model and 0x20000
        // for invalidate-all. If none of these is set, every read is skipped.
        if ((dirtyFlags & 0x37fffL) != 0) {


            // Same mask as the profileImageUrl section, because the combined flags are used only
            // when that image is loaded.
            if ((dirtyFlags & 0x30800L) != 0) {

                // ORs CIRCLE, CENTER_CROP and FIT onto 0, so the picture is loaded with all three
                // transform modes together.
                viewModelTransformModesApiMediam2X = viewModelTransformModes | com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCIRCLE();
                viewModelTransformModesApiMediam2X = viewModelTransformModesApiMediam2X | com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
                viewModelTransformModesApiMediam2X = viewModelTransformModesApiMediam2X | com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getFIT();

            } else {
                // In this branch the value stays 0. No write block uses it, because loading
                // profilePicture needs the same 0x30800 bits that lead to the branch above.
                viewModelTransformModesApiMediam2X = viewModelTransformModes;
            }
            // Each section mask is the field's own bit ORed with 0x30000. Example: responseTime is
            // 0x1, so the section runs if that LiveData changed, the view model was replaced or
            // everything was invalidated.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.responseTime
                        viewModelResponseTime = viewModel.getResponseTime();
                    }
                    // Re-attaches observer slot 0 to whatever LiveData the current model returns,
                    // or detaches it when that is null. This must happen before the value is read,
                    // so later changes to the new LiveData are still observed.
                    updateLiveDataRegistration(0, viewModelResponseTime);

                    if (viewModelResponseTime != null) {
                        // read viewModel.responseTime.getValue()
                        viewModelResponseTimeGetValue = viewModelResponseTime.getValue();
                    }

                    // read viewModel.responseTime.getValue() != null
                    viewModelResponseTimeIsNonNull = ((viewModelResponseTimeGetValue) != (null));
            }
            // The phone number feeds both the call button's text and its visibility, so both are
            // derived in this one section.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }

                    // read viewModel.phoneNumber.getValue() != null
                    viewModelPhoneNumberIsNonNull = ((viewModelPhoneNumberGetValue) != (null));
            }
            // The background URL may be null here. The loadImageUri call below still runs with
            // that null.
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundImageUrl
                        viewModelBackgroundImageUrl = viewModel.getBackgroundImageUrl();
                    }
                    updateLiveDataRegistration(2, viewModelBackgroundImageUrl);

                    if (viewModelBackgroundImageUrl != null) {
                        // read viewModel.backgroundImageUrl.getValue()
                        viewModelBackgroundImageUrlGetValue = viewModelBackgroundImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityBackground
                        viewModelIdentityBackground = viewModel.getIdentityBackground();
                    }
                    updateLiveDataRegistration(3, viewModelIdentityBackground);

                    if (viewModelIdentityBackground != null) {
                        // read viewModel.identityBackground.getValue()
                        viewModelIdentityBackgroundGetValue = viewModelIdentityBackground.getValue();
                    }
            }
            // safeUnbox turns a missing LiveData or a null Integer into 0, so setTextColor gets
            // the int 0 instead of throwing on unboxing.
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityTextColor
                        viewModelIdentityTextColor = viewModel.getIdentityTextColor();
                    }
                    updateLiveDataRegistration(4, viewModelIdentityTextColor);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.identityTextColor.getValue())
                    viewModelIdentityTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIdentityTextColor != null ? viewModelIdentityTextColor.getValue() : null);
            }
            // Only the snapshot value is read here. Showing any dialog is left to the
            // ConstructedBindingAdapters call in the write phase.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followStatusSnapshot
                        viewModelFollowStatusSnapshot = viewModel.getFollowStatusSnapshot();
                    }
                    updateLiveDataRegistration(5, viewModelFollowStatusSnapshot);

                    if (viewModelFollowStatusSnapshot != null) {
                        // read viewModel.followStatusSnapshot.getValue()
                        viewModelFollowStatusSnapshotGetValue = viewModelFollowStatusSnapshot.getValue();
                    }
            }
            // The location's non-null test drives the divider's visibility, not the location text
            // view's.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(6, viewModelLocation);

                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }

                    // read viewModel.location.getValue() != null
                    viewModelLocationIsNonNull = ((viewModelLocationGetValue) != (null));
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.joinDate
                        viewModelJoinDate = viewModel.getJoinDate();
                    }
                    updateLiveDataRegistration(7, viewModelJoinDate);

                    if (viewModelJoinDate != null) {
                        // read viewModel.joinDate.getValue()
                        viewModelJoinDateGetValue = viewModelJoinDate.getValue();
                    }
            }
            // A missing LiveData or a null Float becomes 0f through safeUnbox before it reaches
            // the rating bar.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRating = viewModel.getRating();
                    }
                    updateLiveDataRegistration(8, viewModelRating);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rating.getValue())
                    viewModelRatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRating != null ? viewModelRating.getValue() : null);
            }
            // Only the drawable is read here. Its background comes from a separate section with
            // bit 0x8, so either one can change without re-reading the other.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityDrawable
                        viewModelIdentityDrawable = viewModel.getIdentityDrawable();
                    }
                    updateLiveDataRegistration(9, viewModelIdentityDrawable);

                    if (viewModelIdentityDrawable != null) {
                        // read viewModel.identityDrawable.getValue()
                        viewModelIdentityDrawableGetValue = viewModelIdentityDrawable.getValue();
                    }

                    // read viewModel.identityDrawable.getValue() != null
                    viewModelIdentityDrawableIsNonNull = ((viewModelIdentityDrawableGetValue) != (null));
            }
            // The count text and the rating container's visibility both depend on this one value.
            // A null count hides the whole container even when a rating value exists.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingCount
                        viewModelRatingCount = viewModel.getRatingCount();
                    }
                    updateLiveDataRegistration(10, viewModelRatingCount);

                    if (viewModelRatingCount != null) {
                        // read viewModel.ratingCount.getValue()
                        viewModelRatingCountGetValue = viewModelRatingCount.getValue();
                    }

                    // read viewModel.ratingCount.getValue() != null
                    viewModelRatingCountIsNonNull = ((viewModelRatingCountGetValue) != (null));
            }
            // Shares its mask with the transform-mode calculation above, so the URL and its
            // transform flags are always produced in the same pass.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    }
                    updateLiveDataRegistration(11, viewModelProfileImageUrl);

                    if (viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.getValue()
                        viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                    }
            }
            // A null name LiveData or value leaves viewModelNameGetValue null, and that null is
            // still written to profileName.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(12, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            // The same string is used both as text and for the hideIfEmpty decision below.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastActiveDate
                        viewModelLastActiveDate = viewModel.getLastActiveDate();
                    }
                    updateLiveDataRegistration(13, viewModelLastActiveDate);

                    if (viewModelLastActiveDate != null) {
                        // read viewModel.lastActiveDate.getValue()
                        viewModelLastActiveDateGetValue = viewModelLastActiveDate.getValue();
                    }
            }
            // The identity text is handled apart from its color, which has bit 0x10, so each can
            // update alone.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityText
                        viewModelIdentityText = viewModel.getIdentityText();
                    }
                    updateLiveDataRegistration(14, viewModelIdentityText);

                    if (viewModelIdentityText != null) {
                        // read viewModel.identityText.getValue()
                        viewModelIdentityTextGetValue = viewModelIdentityText.getValue();
                    }
            }
        }
        // Each write block tests the same mask as its read section, so it uses only values read in
        // this pass. Example: if only bit 0x2 is set, only btnCall is touched.
        if ((dirtyFlags & 0x30002L) != 0) {

            this.btnCall.setText(viewModelPhoneNumberGetValue);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.btnCall, viewModelPhoneNumberIsNonNull, (java.lang.Boolean) null);
        }
        // The listeners are attached only under the invalidate-all bit. They are final and read
        // mViewModel when clicked, so replacing the view model does not require attaching them
        // again.
        if ((dirtyFlags & 0x20000L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.btnCall, mCallback75, 0L);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.profilePicture, mCallback74, 0L);
        }
        // The divider becomes visible only when a location value is present. The location text
        // itself is set even when it is null.
        if ((dirtyFlags & 0x30040L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.divider, viewModelLocationIsNonNull, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLocation, viewModelLocationGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinedDate, viewModelJoinDateGetValue);
        }
        // The text is set first and hideIfEmpty then decides visibility from the same string.
        if ((dirtyFlags & 0x32000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastSeenTimeText, viewModelLastActiveDateGetValue);
            com.tormero.android.binding.ViewBindingAdaptersKt.hideIfEmpty(this.lastSeenTimeText, viewModelLastActiveDateGetValue);
        }
        // The adapter comes from the binding component that the constructor check required. The
        // root coordinator is the view used to show the follow-status dialogs.
        if ((dirtyFlags & 0x30020L) != 0) {

            com.tormero.android.binding.ConstructedBindingAdapters constructedBindingAdapters5 = (com.tormero.android.binding.ConstructedBindingAdapters) mBindingComponent.getConstructedBindingAdapters();
            constructedBindingAdapters5.displayDataStatusDialogs(this.mboundView0, viewModelFollowStatusSnapshotGetValue);
        }
        // The clock icon, mboundView14, and the responseTime text share the same non-null test, so
        // they appear and disappear together.
        if ((dirtyFlags & 0x30001L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.mboundView14, viewModelResponseTimeIsNonNull, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseTime, viewModelResponseTimeGetValue);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.responseTime, viewModelResponseTimeIsNonNull, (java.lang.Boolean) null);
        }
        // The app_green color is converted to a drawable and passed to loadImageUri for the
        // background, with null transform modes and null for the last drawable.
        if ((dirtyFlags & 0x30004L) != 0) {

            com.tormero.android.binding.ConstructedBindingAdapters constructedBindingAdapters4 = (com.tormero.android.binding.ConstructedBindingAdapters) mBindingComponent.getConstructedBindingAdapters();
            constructedBindingAdapters4.loadImageUri(this.profileBackground, viewModelBackgroundImageUrlGetValue, (java.lang.Long) null, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.profileBackground, R.color.app_green)), (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelNameGetValue);
        }
        // The circle drawable resource goes in the same argument position that gets the green
        // color drawable for the background. The transform flags come from the CIRCLE, CENTER_CROP
        // and FIT combination above.
        if ((dirtyFlags & 0x30800L) != 0) {

            com.tormero.android.binding.ConstructedBindingAdapters constructedBindingAdapters2 = (com.tormero.android.binding.ConstructedBindingAdapters) mBindingComponent.getConstructedBindingAdapters();
            constructedBindingAdapters2.loadImageUri(this.profilePicture, viewModelProfileImageUrlGetValue, viewModelTransformModesApiMediam2X, getDrawableFromResource(this.profilePicture, R.drawable.user_detail_header_circle), (android.graphics.drawable.Drawable) null);
        }
        // Receives 0f when the rating is missing, as set up by safeUnbox above.
        if ((dirtyFlags & 0x30100L) != 0) {

            com.tormero.android.binding.BindingAdaptersKt.setRatingBarProgress(this.profileRatingBar, viewModelRatingGetValue);
        }
        // The count goes into profileRatingCount, while the visibility is applied to the enclosing
        // ratingContainer.
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileRatingCount, viewModelRatingCountGetValue);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.ratingContainer, viewModelRatingCountIsNonNull, (java.lang.Boolean) null);
        }
        // The icon is shown only when a drawable is present. Its background is set separately
        // under bit 0x8.
        if ((dirtyFlags & 0x30200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.userIdentityAttrIcon, viewModelIdentityDrawableGetValue);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.userIdentityAttrIcon, viewModelIdentityDrawableIsNonNull, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.userIdentityAttrIcon, viewModelIdentityBackgroundGetValue);
        }
        // hideIfEmpty runs after setText on the same value, so the label's visibility follows the
        // identity text.
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdentityAttrText, viewModelIdentityTextGetValue);
            com.tormero.android.binding.ViewBindingAdaptersKt.hideIfEmpty(this.userIdentityAttrText, viewModelIdentityTextGetValue);
        }
        // Writes the unboxed color int directly. When the color LiveData or its value is null,
        // this is 0.
        if ((dirtyFlags & 0x30010L) != 0) {

            this.userIdentityAttrText.setTextColor(viewModelIdentityTextColorGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from the profile picture listener and id 2 from the call button
        // listener. Any other id falls through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tormero.android.user.detail.UserDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is copied into a local before the null test, so a concurrent
                // setViewModel cannot make it null between the test and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Does nothing while no view model is set. A click before setViewModel is
                    // ignored.
                    viewModel.enlargeProfilePicture();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tormero.android.user.detail.UserDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Like case 1, this reads the view model at click time, so a model set after
                    // the listeners were attached still receives the click.
                    viewModel.onCallDealerButtonClicked();
                }
                break;
            }
        }
    }
}
