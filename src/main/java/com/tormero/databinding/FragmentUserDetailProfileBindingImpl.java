/*
 * Keeps a user-profile screen's views in step with two view models, a profile one and a business
 * one, whose LiveData fields supply text, list contents, visibility flags and a map image. Setters
 * and LiveData change callbacks do not touch views: under a lock they set bits in the shared mask
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears that mask, re-reads
 * only the LiveData whose bits (or a view-model bit or the full-invalidate bit) are set,
 * re-registers those LiveData for observation and writes the matching views. Twelve click
 * listeners, attached on a full invalidate, call back into _internalCallbackOnClick, which looks
 * up the current view model at click time and calls one of its action methods.
 */
package com.tormero.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.BindableData;
import com.tormero.android.binding.BindingAdaptersKt;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.DataBindingUtils;
import com.tormero.android.binding.TextViewBindingAdaptersKt;
import com.tormero.android.binding.ViewBindingAdaptersKt;
import com.tormero.android.binding.boundobjects.DataStatusSnapshot;
import com.tormero.android.user.detail.profile.UserDetailProfileBusinessViewModel;
import com.tormero.android.user.detail.profile.UserDetailProfileViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Implements the listener callback interface so that each click listener built in the constructor
 * can pass its numeric source id back into _internalCallbackOnClick on this same object.
 */
public class FragmentUserDetailProfileBindingImpl extends FragmentUserDetailProfileBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Always null here, so mapBindings is given no included layouts to resolve while it walks the
     * root view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to fixed slots 36 to 39 of the 40-entry bindings array, so mapBindings
     * can place those views by id; the private constructor then hands slots 36 to 39 to the parent
     * class along with the rest.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reviews_ratings_container, 36);
        sViewsWithIds.put(R.id.reviews_divider, 37);
        sViewsWithIds.put(R.id.connections_header, 38);
        sViewsWithIds.put(R.id.error_text, 39);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * This and the neighbouring mboundView fields hold views the parent class does not expose,
     * taken from their slot in the bindings array; executeBindings drives mboundView1 from the
     * loading state, mboundView7 from isSmallBusiness, mboundView8 and mboundView15 from the
     * empty-state flags, mboundView13 from transactionStats and mboundView17 from ratingAttributes
     * combined with isMyAccount.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final View.OnClickListener mCallback43;
    /**
     * Each listener field wraps this binding with a fixed source id that is its own number minus
     * 40, for example mCallback43 carries id 3 and mCallback52 carries id 12; executeBindings
     * attaches them to views only when the full-invalidate bit is set.
     */
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;

    /**
     * Bit mask of pending work, always read and written under synchronized(this): bits 0 to 21
     * mark a LiveData slot that emitted, bit 22 a new profile view model, bit 23 a new business
     * view model and bit 25 a full invalidate. The all-ones start value never reaches
     * executeBindings, because the constructor's invalidateAll overwrites it with bit 25 alone.
     * Bits 26 to 37 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root view and fills a 40-slot array of views,
     * using sViewsWithIds for slots 36 to 39, and the private constructor below casts each slot to
     * its view type.
     */
    public FragmentUserDetailProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Hands typed views from the mapped array to the parent class in its parameter order; the 22
     * passed to super is the number of observed local fields, which matches the slot ids 0 to 21
     * handled in onFieldChange and registered in executeBindings.
     */
    private FragmentUserDetailProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.tormero.android.views.buttons.TormeRoSpecialButton) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (com.tormero.android.views.buttons.TormeRoFlatButton) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RatingBar) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.view.View) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Throws at construction time when no binding component was supplied, because
        // executeBindings calls mBindingComponent.getConstructedBindingAdapters() to fill the
        // lists and to load the map image; failing here is earlier and clearer than a null
        // dereference during the first bind.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // Clears the layout tags that mapBindings used to find each bound view, now that the views
        // are held in fields; the same is done for every view this binding writes to.
        this.aboutUsDescription.setTag(null);
        this.aboutUsHeader.setTag(null);
        this.address.setTag(null);
        this.badgesDivider.setTag(null);
        this.badgesEmptyStateText.setTag(null);
        this.badgesRecyclerView.setTag(null);
        this.followButton.setTag(null);
        this.followers.setTag(null);
        this.followersCount.setTag(null);
        this.following.setTag(null);
        this.followingCount.setTag(null);
        this.header.setTag(null);
        this.mapView.setTag(null);
        // Views without a parent-class field are cast from their slot and kept privately, then
        // have their tag cleared like the others.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.moreReviews.setTag(null);
        this.networkSettings.setTag(null);
        this.openingHoursContainer.setTag(null);
        this.ratingAttributesRecyclerview.setTag(null);
        this.ratingsBar.setTag(null);
        this.ratingsValue.setTag(null);
        this.reviewsEmptyStateText.setTag(null);
        this.reviewsHeader.setTag(null);
        this.reviewsRecyclerView.setTag(null);
        this.userDetailAboutDivider.setTag(null);
        this.userDetailConnectionsBanner.setTag(null);
        this.userDetailLoading.setTag(null);
        this.userDetailNoNetwork.setTag(null);
        this.userDetailReview.setTag(null);
        this.viewMore.setTag(null);
        this.websiteLink.setTag(null);
        // Tags the root view with this binding, which lets the binding be looked up again from the
        // root.
        setRootTag(root);
        // listeners
        mCallback43 = new com.tormero.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 12 given here are exactly the case labels of _internalCallbackOnClick,
        // so a listener's id decides which view-model method its click reaches.
        mCallback42 = new com.tormero.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.tormero.generated.callback.OnClickListener(this, 4);
        mCallback49 = new com.tormero.generated.callback.OnClickListener(this, 9);
        mCallback52 = new com.tormero.generated.callback.OnClickListener(this, 12);
        mCallback41 = new com.tormero.generated.callback.OnClickListener(this, 1);
        mCallback47 = new com.tormero.generated.callback.OnClickListener(this, 7);
        mCallback50 = new com.tormero.generated.callback.OnClickListener(this, 10);
        mCallback48 = new com.tormero.generated.callback.OnClickListener(this, 8);
        mCallback51 = new com.tormero.generated.callback.OnClickListener(this, 11);
        mCallback45 = new com.tormero.generated.callback.OnClickListener(this, 5);
        mCallback46 = new com.tormero.generated.callback.OnClickListener(this, 6);
        // Replaces the initial mask with bit 25 and schedules the first executeBindings, which is
        // the pass that attaches all click listeners and the two HTML empty-state texts.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of every view on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: every section guard in executeBindings includes
                // 0x2000000, so bit 25 alone recomputes all values, and any field bits still
                // pending would add nothing.
                mDirtyFlags = 0x2000000L;
        }
        // Schedules executeBindings rather than running it inline, so the lock above is released
        // before any view work begins.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work; executeBindings resets the mask to zero when it
            // takes its snapshot, so this turns false again after a pass until a setter or
            // LiveData emission sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 14 goes to setProfileViewModel, 2 to setBusinessViewModel and 9 to
     * setBinding. An object of the wrong type for a known id fails with ClassCastException at the
     * cast, while an unknown id returns false so the caller can tell that nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setProfileViewModel((com.tormero.android.user.detail.profile.UserDetailProfileViewModel) variable);
        }
        else if (2 == variableId) {
            setBusinessViewModel((com.tormero.android.user.detail.profile.UserDetailProfileBusinessViewModel) variable);
        }
        else if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the profile view model sets bit 22, which is part of every profile section guard
     * in executeBindings, so the next pass re-reads all of its LiveData and moves each slot's
     * observer from the old object's field to the new one's. Passing null leaves those slots
     * unobserved and their views at the default values declared at the top of executeBindings.
     */
    public void setProfileViewModel(@Nullable com.tormero.android.user.detail.profile.UserDetailProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Tells any outer listeners of this binding that variable 14 changed, before the rebind
        // request schedules the view update.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Works like setProfileViewModel but sets bit 23, which every business section guard includes,
     * and notifies variable 2.
     */
    public void setBusinessViewModel(@Nullable com.tormero.android.user.detail.profile.UserDetailProfileBusinessViewModel BusinessViewModel) {
        this.mBusinessViewModel = BusinessViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        this.mBinding = Binding;
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot number passed to
     * updateLiveDataRegistration in executeBindings, so each case here must stay aligned with that
     * slot. A handler sets bit 1 shifted left by the slot, for example slot 13 (ratingAttributes)
     * sets 0x2000, and a true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelReviewsSummaryLabel((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelFollowingCount((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeProfileViewModelFollowerCount((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBusinessViewModelCanShowMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBusinessViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBusinessViewModelStoreReviews((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 6 :
                return onChangeProfileViewModelIsMyAccount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBusinessViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBusinessViewModelRatingsSummaryLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeProfileViewModelIsFollowing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeProfileViewModelConnectionsBanners((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 11 :
                return onChangeBusinessViewModelWebsiteLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeBusinessViewModelStoreHours((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 13 :
                return onChangeProfileViewModelRatingAttributes((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 14 :
                return onChangeProfileViewModelBadges((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 15 :
                return onChangeProfileViewModelUserLoadingState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 16 :
                return onChangeBusinessViewModelAverageRating((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 17 :
                return onChangeBusinessViewModelIsSmallBusiness((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeProfileViewModelLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeBusinessViewModelGoogleMapUri((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeProfileViewModelFollowing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeProfileViewModelTransactionStats((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
        }
        // Slots outside 0 to 21 are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeProfileViewModelReviewsSummaryLabel(androidx.lifecycle.MediatorLiveData<java.lang.String> ProfileViewModelReviewsSummaryLabel, int fieldId) {
        // LiveData changes arrive with BR._all as the field id, so only that id marks slot 0; any
        // other id returns false and leaves the mask untouched.
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which the followingCount section guard 0x2400002 picks up on the next pass.
     */
    private boolean onChangeProfileViewModelFollowingCount(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ProfileViewModelFollowingCount, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, re-deriving the follower count text on the next pass.
     */
    private boolean onChangeProfileViewModelFollowerCount(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ProfileViewModelFollowerCount, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8 for the business viewMore visibility.
     */
    private boolean onChangeBusinessViewModelCanShowMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BusinessViewModelCanShowMore, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelDescription, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelStoreReviews(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> BusinessViewModelStoreReviews, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which is part of the ratingAttributes, badges and loggedIn section guards,
     * because the review empty state, the badge views and the follow button all combine their own
     * data with isMyAccount.
     */
    private boolean onChangeProfileViewModelIsMyAccount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProfileViewModelIsMyAccount, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelAddress, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelRatingsSummaryLabel(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelRatingsSummaryLabel, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200 for the follow button text; slot 20 below observes the same getter for its
     * checked state.
     */
    private boolean onChangeProfileViewModelIsFollowing(androidx.lifecycle.LiveData<java.lang.Boolean> ProfileViewModelIsFollowing, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelConnectionsBanners(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ProfileViewModelConnectionsBanners, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelWebsiteLink(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelWebsiteLink, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelStoreHours(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> BusinessViewModelStoreHours, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which re-runs both the rating list section and the review empty-state
     * logic.
     */
    private boolean onChangeProfileViewModelRatingAttributes(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ProfileViewModelRatingAttributes, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelBadges(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ProfileViewModelBadges, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, re-deriving the loading, ready and error flags together.
     */
    private boolean onChangeProfileViewModelUserLoadingState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ProfileViewModelUserLoadingState, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelAverageRating(androidx.lifecycle.MutableLiveData<java.lang.Float> BusinessViewModelAverageRating, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelIsSmallBusiness(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BusinessViewModelIsSmallBusiness, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets 0x40000, re-deriving the follow button's visibility.
     */
    private boolean onChangeProfileViewModelLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProfileViewModelLoggedIn, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 sets 0x80000, which reloads the map image and recomputes its transform mode.
     */
    private boolean onChangeBusinessViewModelGoogleMapUri(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelGoogleMapUri, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets 0x100000 for the follow button's checked state.
     */
    private boolean onChangeProfileViewModelFollowing(androidx.lifecycle.LiveData<java.lang.Boolean> ProfileViewModelFollowing, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets 0x200000, the highest slot bit; bit 22 and above belong to the setters and
     * invalidateAll.
     */
    private boolean onChangeProfileViewModelTransactionStats(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ProfileViewModelTransactionStats, int fieldId) {
        if (fieldId == com.tormero.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so a change arriving during this pass sets fresh
     * bits and schedules another pass instead of being lost. Values are then computed in two
     * batches, profile then business, each section guarded by its slot bit OR-ed with bit 22 or 23
     * and bit 25. Along the way, branch bits 26 to 37 are set on the local copy to record which
     * side of each size or loggedIn test was taken, and they decide whether isMyAccount is read.
     * Finally each view is written only when its section's guard matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view models are copied to locals once, so the whole pass works with one pair even if
        // a setter replaces a field meanwhile.
        UserDetailProfileViewModel profileViewModel = mProfileViewModel;
        UserDetailProfileBusinessViewModel businessViewModel = mBusinessViewModel;
        // These defaults stand in for an absent view model or an absent LiveData value: null text
        // and lists, false flags and a 0.0f rating, which are then written to the views as they
        // are.
        String profileViewModelReviewsSummaryLabelGetValue = null;
        boolean profileViewModelReviewsSummaryLabelGetValueNotNull = false;
        String profileViewModelFollowingCountGetValueToString = null;
        String profileViewModelFollowerCountGetValueToString = null;
        String followingFollowButtonAndroidStringFollowingFollowButtonAndroidStringFollow = null;
        List<BindableData> profileViewModelConnectionsBannersGetValue = null;
        boolean profileViewModelConnectionsBannersSizeNumRecordsGreaterThan0 = false;
        List<BindableData> profileViewModelRatingAttributesGetValue = null;
        boolean profileViewModelRatingAttributesSizeNumRecordsGreaterThan0 = false;
        boolean profileViewModelRatingAttributesSizeNumRecordsZero = false;
        List<BindableData> profileViewModelBadgesGetValue = null;
        boolean profileViewModelBadgesSizeNumRecordsZero = false;
        boolean profileViewModelBadgesSizeNumRecordsGreaterThan0 = false;
        boolean profileViewModelUserLoadingStateGetValueLoading = false;
        boolean profileViewModelUserLoadingStateGetValueReady = false;
        boolean profileViewModelUserLoadingStateGetValueError = false;
        boolean profileViewModelLoggedInGetValue = false;
        boolean profileViewModelFollowingGetValue = false;
        List<BindableData> profileViewModelTransactionStatsGetValue = null;
        boolean profileViewModelTransactionStatsSizeNumRecordsGreaterThan0 = false;
        boolean businessViewModelCanShowMoreGetValue = false;
        String businessViewModelDescriptionGetValue = null;
        boolean businessViewModelDescriptionGetValueNotNull = false;
        List<BindableData> businessViewModelStoreReviewsGetValue = null;
        boolean businessViewModelStoreReviewsSizeNumRecordsGreaterThan0 = false;
        String businessViewModelAddressGetValue = null;
        boolean businessViewModelAddressGetValueNotNull = false;
        String businessViewModelRatingsSummaryLabelGetValue = null;
        String businessViewModelWebsiteLinkGetValue = null;
        boolean businessViewModelWebsiteLinkGetValueNotNull = false;
        List<BindableData> businessViewModelStoreHoursGetValue = null;
        boolean businessViewModelStoreHoursGetValueNotNull = false;
        float businessViewModelAverageRatingGetValue = 0.0f;
        String businessViewModelAverageRatingGetValueJavaLangString = null;
        boolean businessViewModelIsSmallBusinessGetValue = false;
        String businessViewModelGoogleMapUriGetValue = null;
        boolean businessViewModelGoogleMapUriGetValueNotNull = false;
        long mapViewTransformMode = 0L;
        Boolean profileViewModelIsMyAccountGetValue = null;
        boolean profileViewModelIsMyAccountGetValueUnboxed = false;
        boolean followButtonVisible = false;
        // Starts true because a non-empty badge list keeps the divider on without reading
        // isMyAccount at all.
        boolean badgesDividerVisible = true;
        // Boxed so they can be handed to the visibility adapter as Boolean; they remain null when
        // their sections did not run, and in that case they are not applied.
        Boolean badgesEmptyStateVisible = null;
        Boolean reviewsEmptyStateVisible = null;
        boolean mboundView17Visible = false;

        // Profile batch: 0x274e647 is the union of every profile slot bit with bits 22 and 25, so
        // none of this runs when only business data changed.
        if ((dirtyFlags & 0x274e647L) != 0) {

            if ((dirtyFlags & 0x2400001L) != 0) {
                    MediatorLiveData<String> profileViewModelReviewsSummaryLabel = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.reviewsSummaryLabel
                        profileViewModelReviewsSummaryLabel = profileViewModel.getReviewsSummaryLabel();
                    }
                    // Re-registering before reading makes slot 0 follow whatever LiveData the
                    // current view model returns, dropping the observer of a LiveData that was
                    // replaced; a null view model registers null and leaves the slot unobserved.
                    updateLiveDataRegistration(0, profileViewModelReviewsSummaryLabel);

                    if (profileViewModelReviewsSummaryLabel != null) {
                        // read profileViewModel.reviewsSummaryLabel.getValue()
                        profileViewModelReviewsSummaryLabelGetValue = profileViewModelReviewsSummaryLabel.getValue();
                    }

                    // read profileViewModel.reviewsSummaryLabel.getValue() != null
                    profileViewModelReviewsSummaryLabelGetValueNotNull = (profileViewModelReviewsSummaryLabelGetValue) != (null);
            }
            if ((dirtyFlags & 0x2400002L) != 0) {
                    MediatorLiveData<Integer> profileViewModelFollowingCount = null;
                    Integer profileViewModelFollowingCountGetValue = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.followingCount
                        profileViewModelFollowingCount = profileViewModel.getFollowingCount();
                    }
                    updateLiveDataRegistration(1, profileViewModelFollowingCount);

                    if (profileViewModelFollowingCount != null) {
                        // read profileViewModel.followingCount.getValue()
                        profileViewModelFollowingCountGetValue = profileViewModelFollowingCount.getValue();
                    }

                    // The count text is the Integer's toString, for example 12 becomes "12"; a
                    // null count leaves the text null rather than "0".
                    if (profileViewModelFollowingCountGetValue != null) {
                        // read profileViewModel.followingCount.getValue().toString()
                        profileViewModelFollowingCountGetValueToString = profileViewModelFollowingCountGetValue.toString();
                    }
            }
            if ((dirtyFlags & 0x2400004L) != 0) {
                    MediatorLiveData<Integer> profileViewModelFollowerCount = null;
                    Integer profileViewModelFollowerCountGetValue = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.followerCount
                        profileViewModelFollowerCount = profileViewModel.getFollowerCount();
                    }
                    updateLiveDataRegistration(2, profileViewModelFollowerCount);

                    if (profileViewModelFollowerCount != null) {
                        // read profileViewModel.followerCount.getValue()
                        profileViewModelFollowerCountGetValue = profileViewModelFollowerCount.getValue();
                    }

                    if (profileViewModelFollowerCountGetValue != null) {
                        // read profileViewModel.followerCount.getValue().toString()
                        profileViewModelFollowerCountGetValueToString = profileViewModelFollowerCountGetValue.toString();
                    }
            }
            // The button's label section: guard 0x2400200 fires on slot 9, a new profile view
            // model or a full invalidate.
            if ((dirtyFlags & 0x2400200L) != 0) {
                    LiveData<Boolean> profileViewModelIsFollowing = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.isFollowing
                        profileViewModelIsFollowing = profileViewModel.isFollowing();
                    }
                    updateLiveDataRegistration(9, profileViewModelIsFollowing);

                    Boolean profileViewModelIsFollowingGetValue = null;
                    if (profileViewModelIsFollowing != null) {
                        // read profileViewModel.isFollowing.getValue()
                        profileViewModelIsFollowingGetValue = profileViewModelIsFollowing.getValue();
                    }

                    // safeUnbox turns a null value into false, so an isFollowing LiveData with no
                    // value yet selects the follow label.
                    boolean followingFollowButtonAndroidStringFollowingFollowButtonAndroidStringFollowJavaLangBooleanTrueJavaLangBooleanGetValue = ViewDataBinding.safeUnbox(profileViewModelIsFollowingGetValue);

                    // Records the taken branch in bit 33 (true) or bit 32 (false) of the local
                    // copy only; mDirtyFlags never sees these bits.
                    if((dirtyFlags & 0x2400200L) != 0) {
                        if(followingFollowButtonAndroidStringFollowingFollowButtonAndroidStringFollowJavaLangBooleanTrueJavaLangBooleanGetValue) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    // Example: isFollowing true selects R.string.following and false or null
                    // selects R.string.follow, both looked up through the follow button's own
                    // resources.
                    if(followingFollowButtonAndroidStringFollowingFollowButtonAndroidStringFollowJavaLangBooleanTrueJavaLangBooleanGetValue) {
                            followingFollowButtonAndroidStringFollowingFollowButtonAndroidStringFollow = followButton.getResources().getString(R.string.following);
                    }
                    else {
                            followingFollowButtonAndroidStringFollowingFollowButtonAndroidStringFollow = followButton.getResources().getString(R.string.follow);
                    }
            }
            // Banner list section; the banner view's visibility flag is whether sizeOrDefault
            // reports a nonzero size for the current list.
            if ((dirtyFlags & 0x2400400L) != 0) {
                    MediatorLiveData<List<BindableData>> profileViewModelConnectionsBanners = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.connectionsBanners
                        profileViewModelConnectionsBanners = profileViewModel.getConnectionsBanners();
                    }
                    updateLiveDataRegistration(10, profileViewModelConnectionsBanners);

                    if (profileViewModelConnectionsBanners != null) {
                        // read profileViewModel.connectionsBanners.getValue()
                        profileViewModelConnectionsBannersGetValue = profileViewModelConnectionsBanners.getValue();
                    }

                    // read profileViewModel.connectionsBanners.size > 0
                    profileViewModelConnectionsBannersSizeNumRecordsGreaterThan0 = DataBindingUtils.sizeOrDefault(profileViewModelConnectionsBannersGetValue) != 0;
            }
            // Guard 0x2402040 includes 0x40 (isMyAccount) besides 0x2000, because the review empty
            // state and mboundView17 computed later mix the list size with isMyAccount.
            if ((dirtyFlags & 0x2402040L) != 0) {
                    MediatorLiveData<List<BindableData>> profileViewModelRatingAttributes = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.ratingAttributes
                        profileViewModelRatingAttributes = profileViewModel.getRatingAttributes();
                    }
                    updateLiveDataRegistration(13, profileViewModelRatingAttributes);

                    if (profileViewModelRatingAttributes != null) {
                        // read profileViewModel.ratingAttributes.getValue()
                        profileViewModelRatingAttributesGetValue = profileViewModelRatingAttributes.getValue();
                    }

                    // The size is taken once and both comparisons derive from it, so exactly one
                    // of the two flags is true after this point.
                    int ratingAttributesSizeNumRecords = DataBindingUtils.sizeOrDefault(profileViewModelRatingAttributesGetValue);

                    // read profileViewModel.ratingAttributes.size > 0
                    profileViewModelRatingAttributesSizeNumRecordsGreaterThan0 = (ratingAttributesSizeNumRecords) != (0);
                    // read profileViewModel.ratingAttributes.size == 0
                    profileViewModelRatingAttributesSizeNumRecordsZero = (ratingAttributesSizeNumRecords) == (0);
                    // Bit 35 or 34 records size greater than zero; bit 34 (empty) later makes the
                    // isMyAccount block read and unbox its value for mboundView17.
                    if((dirtyFlags & 0x2402040L) != 0) {
                        if(profileViewModelRatingAttributesSizeNumRecordsGreaterThan0) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    // Bit 27 (empty) later makes the isMyAccount block read the value for the
                    // review empty-state views; bit 26 is only recorded.
                    if((dirtyFlags & 0x2402040L) != 0) {
                        if(profileViewModelRatingAttributesSizeNumRecordsZero) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
            }
            // Badge section, also re-run on isMyAccount changes because the badge empty state and
            // divider depend on it.
            if ((dirtyFlags & 0x2404040L) != 0) {
                    MediatorLiveData<List<BindableData>> profileViewModelBadges = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.badges
                        profileViewModelBadges = profileViewModel.getBadges();
                    }
                    updateLiveDataRegistration(14, profileViewModelBadges);

                    if (profileViewModelBadges != null) {
                        // read profileViewModel.badges.getValue()
                        profileViewModelBadgesGetValue = profileViewModelBadges.getValue();
                    }

                    // As for rating attributes, one size feeds both comparisons, so exactly one of
                    // the two badge flags is true.
                    int badgesSizeNumRecords = DataBindingUtils.sizeOrDefault(profileViewModelBadgesGetValue);

                    // read profileViewModel.badges.size == 0
                    profileViewModelBadgesSizeNumRecordsZero = (badgesSizeNumRecords) == (0);
                    // read profileViewModel.badges.size > 0
                    profileViewModelBadgesSizeNumRecordsGreaterThan0 = (badgesSizeNumRecords) != (0);
                    // Bit 31 (empty) makes the isMyAccount block read the value for
                    // badgesEmptyStateVisible; bit 30 is only recorded.
                    if((dirtyFlags & 0x2404040L) != 0) {
                        if(profileViewModelBadgesSizeNumRecordsZero) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    // Bit 36 (empty) makes the unboxed isMyAccount available for the divider; bit
                    // 37 needs nothing more because the divider then keeps its true default.
                    if((dirtyFlags & 0x2404040L) != 0) {
                        if(profileViewModelBadgesSizeNumRecordsGreaterThan0) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
            }
            // Loading-state section: the three flags come from one DataStatusSnapshot and are
            // applied to three views together.
            if ((dirtyFlags & 0x2408000L) != 0) {
                    MediatorLiveData<DataStatusSnapshot> profileViewModelUserLoadingState = null;
                    DataStatusSnapshot profileViewModelUserLoadingStateGetValue = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.userLoadingState
                        profileViewModelUserLoadingState = profileViewModel.getUserLoadingState();
                    }
                    updateLiveDataRegistration(15, profileViewModelUserLoadingState);

                    if (profileViewModelUserLoadingState != null) {
                        // read profileViewModel.userLoadingState.getValue()
                        profileViewModelUserLoadingStateGetValue = profileViewModelUserLoadingState.getValue();
                    }

                    // A null snapshot leaves loading, ready and error all false, so mboundView1,
                    // userDetailLoading and userDetailNoNetwork all receive false from the
                    // visibility adapter.
                    if (profileViewModelUserLoadingStateGetValue != null) {
                        // read profileViewModel.userLoadingState.getValue().isLoading
                        profileViewModelUserLoadingStateGetValueLoading = profileViewModelUserLoadingStateGetValue.isLoading();
                        // read profileViewModel.userLoadingState.getValue().isReady
                        profileViewModelUserLoadingStateGetValueReady = profileViewModelUserLoadingStateGetValue.isReady();
                        // read profileViewModel.userLoadingState.getValue().isError
                        profileViewModelUserLoadingStateGetValueError = profileViewModelUserLoadingStateGetValue.isError();
                    }
            }
            // Guard 0x2440040 includes isMyAccount because the follow button's visibility combines
            // loggedIn with isMyAccount.
            if ((dirtyFlags & 0x2440040L) != 0) {
                    MutableLiveData<Boolean> profileViewModelLoggedIn = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.loggedIn
                        profileViewModelLoggedIn = profileViewModel.getLoggedIn();
                    }
                    updateLiveDataRegistration(18, profileViewModelLoggedIn);

                    // read profileViewModel.loggedIn.getValue()
                    profileViewModelLoggedInGetValue = ViewDataBinding.safeUnbox(profileViewModelLoggedIn != null ? profileViewModelLoggedIn.getValue() : null);

                    // Bit 29 (logged in) lets the isMyAccount block compute followButtonVisible;
                    // with bit 28 instead, isMyAccount is not read for the button and it stays
                    // false.
                    if((dirtyFlags & 0x2440040L) != 0) {
                        if(profileViewModelLoggedInGetValue) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
            }
            // Reads isFollowing() again under slot 20 for the button's checked state; since slots
            // 9 and 20 both observe what that getter returns, one emission dirties both 0x200 and
            // 0x100000 and updates text and checked state in the same pass.
            if ((dirtyFlags & 0x2500000L) != 0) {
                    LiveData<Boolean> profileViewModelFollowing = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.following
                        profileViewModelFollowing = profileViewModel.isFollowing();
                    }
                    updateLiveDataRegistration(20, profileViewModelFollowing);

                    // read profileViewModel.following.getValue()
                    profileViewModelFollowingGetValue = ViewDataBinding.safeUnbox(profileViewModelFollowing != null ? profileViewModelFollowing.getValue() : null);
            }
            // Transaction stats section; the list feeds mboundView13 and its nonzero size is that
            // view's visibility flag.
            if ((dirtyFlags & 0x2600000L) != 0) {
                    MediatorLiveData<List<BindableData>> profileViewModelTransactionStats = null;
                    if (profileViewModel != null) {
                        // read profileViewModel.transactionStats
                        profileViewModelTransactionStats = profileViewModel.getTransactionStats();
                    }
                    updateLiveDataRegistration(21, profileViewModelTransactionStats);

                    if (profileViewModelTransactionStats != null) {
                        // read profileViewModel.transactionStats.getValue()
                        profileViewModelTransactionStatsGetValue = profileViewModelTransactionStats.getValue();
                    }

                    // read profileViewModel.transactionStats.size > 0
                    profileViewModelTransactionStatsSizeNumRecordsGreaterThan0 = DataBindingUtils.sizeOrDefault(profileViewModelTransactionStatsGetValue) != 0;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x28b19b8L) != 0) {

                // Business batch, entered only when a bit in 0x28b19b8 (every business slot plus
                // bits 23 and 25) is set. canShowMore keeps its false default when its value is
                // null, so viewMore then gets false.
                if ((dirtyFlags & 0x2800008L) != 0) {
                        MutableLiveData<Boolean> businessViewModelCanShowMore = null;
                        Boolean businessViewModelCanShowMoreValue = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.canShowMore
                            businessViewModelCanShowMore = businessViewModel.getCanShowMore();
                        }
                        updateLiveDataRegistration(3, businessViewModelCanShowMore);

                        if (businessViewModelCanShowMore != null) {
                            // read businessViewModel.canShowMore.getValue()
                            businessViewModelCanShowMoreValue = businessViewModelCanShowMore.getValue();
                        }

                        if (businessViewModelCanShowMoreValue != null) {
                            businessViewModelCanShowMoreGetValue = businessViewModelCanShowMoreValue;
                        }
                }
                // A non-null description switches the description text, its header and
                // userDetailAboutDivider together; a null one gives all three a false visibility
                // flag.
                if ((dirtyFlags & 0x2800010L) != 0) {
                        MutableLiveData<String> businessViewModelDescription = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.description
                            businessViewModelDescription = businessViewModel.getDescription();
                        }
                        updateLiveDataRegistration(4, businessViewModelDescription);

                        if (businessViewModelDescription != null) {
                            // read businessViewModel.description.getValue()
                            businessViewModelDescriptionGetValue = businessViewModelDescription.getValue();
                        }

                        // read businessViewModel.description.getValue() != null
                        businessViewModelDescriptionGetValueNotNull = (businessViewModelDescriptionGetValue) != (null);
                }
                // The review list feeds reviewsRecyclerView, but its nonzero size drives
                // userDetailReview's visibility rather than the list view's own.
                if ((dirtyFlags & 0x2800020L) != 0) {
                        MutableLiveData<List<BindableData>> businessViewModelStoreReviews = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.storeReviews
                            businessViewModelStoreReviews = businessViewModel.getStoreReviews();
                        }
                        updateLiveDataRegistration(5, businessViewModelStoreReviews);

                        if (businessViewModelStoreReviews != null) {
                            // read businessViewModel.storeReviews.getValue()
                            businessViewModelStoreReviewsGetValue = businessViewModelStoreReviews.getValue();
                        }

                        // read businessViewModel.storeReviews.size > 0
                        businessViewModelStoreReviewsSizeNumRecordsGreaterThan0 = DataBindingUtils.sizeOrDefault(businessViewModelStoreReviewsGetValue) != 0;
                }
                // Address text and its visibility both come from this one value, with visibility
                // following a null test.
                if ((dirtyFlags & 0x2800080L) != 0) {
                        MutableLiveData<String> businessViewModelAddress = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.address
                            businessViewModelAddress = businessViewModel.getAddress();
                        }
                        updateLiveDataRegistration(7, businessViewModelAddress);

                        if (businessViewModelAddress != null) {
                            // read businessViewModel.address.getValue()
                            businessViewModelAddressGetValue = businessViewModelAddress.getValue();
                        }

                        // read businessViewModel.address.getValue() != null
                        businessViewModelAddressGetValueNotNull = (businessViewModelAddressGetValue) != (null);
                }
                // The ratings summary label has no visibility flag; a null value just sets null
                // text on reviewsHeader.
                if ((dirtyFlags & 0x2800100L) != 0) {
                    MutableLiveData<String> businessViewModelRatingsSummaryLabel = null;
                    if (businessViewModel != null) {
                        // read businessViewModel.ratingsSummaryLabel
                        businessViewModelRatingsSummaryLabel = businessViewModel.getRatingsSummaryLabel();
                    }
                    updateLiveDataRegistration(8, businessViewModelRatingsSummaryLabel);

                    if (businessViewModelRatingsSummaryLabel != null) {
                        // read businessViewModel.ratingsSummaryLabel.getValue()
                        businessViewModelRatingsSummaryLabelGetValue = businessViewModelRatingsSummaryLabel.getValue();
                    }
                }
                // The website link text and visibility follow the value and a null test; clicks on
                // it go through source id 2.
                if ((dirtyFlags & 0x2800800L) != 0) {
                        MutableLiveData<String> businessViewModelWebsiteLink = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.websiteLink
                            businessViewModelWebsiteLink = businessViewModel.getWebsiteLink();
                        }
                        updateLiveDataRegistration(11, businessViewModelWebsiteLink);

                        if (businessViewModelWebsiteLink != null) {
                            // read businessViewModel.websiteLink.getValue()
                            businessViewModelWebsiteLinkGetValue = businessViewModelWebsiteLink.getValue();
                        }

                        // read businessViewModel.websiteLink.getValue() != null
                        businessViewModelWebsiteLinkGetValueNotNull = (businessViewModelWebsiteLinkGetValue) != (null);
                }
                // The opening hours container passes a null test, not a size test, to the
                // visibility adapter, so an empty list and a filled list give it the same flag.
                if ((dirtyFlags & 0x2801000L) != 0) {
                        MutableLiveData<List<BindableData>> businessViewModelStoreHours = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.storeHours
                            businessViewModelStoreHours = businessViewModel.getStoreHours();
                        }
                        updateLiveDataRegistration(12, businessViewModelStoreHours);

                        if (businessViewModelStoreHours != null) {
                            // read businessViewModel.storeHours.getValue()
                            businessViewModelStoreHoursGetValue = businessViewModelStoreHours.getValue();
                        }

                        // read businessViewModel.storeHours.getValue() != null
                        businessViewModelStoreHoursGetValueNotNull = (businessViewModelStoreHoursGetValue) != (null);
                }
                // safeUnbox maps a null rating to 0.0f, so the bar gets 0.0f and the text reads
                // "0.0"; a rating of 4.5f gives progress 4.5f and the text "4.5".
                if ((dirtyFlags & 0x2810000L) != 0) {
                        MutableLiveData<Float> businessViewModelAverageRating = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.averageRating
                            businessViewModelAverageRating = businessViewModel.getAverageRating();
                        }
                        updateLiveDataRegistration(16, businessViewModelAverageRating);

                        // read businessViewModel.averageRating.getValue()
                        businessViewModelAverageRatingGetValue = ViewDataBinding.safeUnbox(businessViewModelAverageRating != null ? businessViewModelAverageRating.getValue() : null);

                        // read String.valueOf(businessViewModel.averageRating.getValue())
                        businessViewModelAverageRatingGetValueJavaLangString = java.lang.String.valueOf(businessViewModelAverageRatingGetValue);
                }
                // A null isSmallBusiness value keeps the false default for mboundView7.
                if ((dirtyFlags & 0x2820000L) != 0) {
                        MutableLiveData<Boolean> businessViewModelIsSmallBusiness = null;
                        Boolean businessViewModelIsSmallBusinessValue = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.isSmallBusiness
                            businessViewModelIsSmallBusiness = businessViewModel.isSmallBusiness();
                        }
                        updateLiveDataRegistration(17, businessViewModelIsSmallBusiness);

                        if (businessViewModelIsSmallBusiness != null) {
                            // read businessViewModel.isSmallBusiness.getValue()
                            businessViewModelIsSmallBusinessValue = businessViewModelIsSmallBusiness.getValue();
                        }

                        if (businessViewModelIsSmallBusinessValue != null) {
                            businessViewModelIsSmallBusinessGetValue = businessViewModelIsSmallBusinessValue;
                        }
                }
                // The map URI feeds the image load and its null test feeds mapView's visibility.
                if ((dirtyFlags & 0x2880000L) != 0) {
                        MutableLiveData<String> businessViewModelGoogleMapUri = null;
                        if (businessViewModel != null) {
                            // read businessViewModel.googleMapUri
                            businessViewModelGoogleMapUri = businessViewModel.getGoogleMapUri();
                        }
                        updateLiveDataRegistration(19, businessViewModelGoogleMapUri);

                        if (businessViewModelGoogleMapUri != null) {
                            // read businessViewModel.googleMapUri.getValue()
                            businessViewModelGoogleMapUriGetValue = businessViewModelGoogleMapUri.getValue();
                        }

                        // read businessViewModel.googleMapUri.getValue() != null
                        businessViewModelGoogleMapUriGetValueNotNull = (businessViewModelGoogleMapUriGetValue) != (null);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x2880000L) != 0) {
            // The transform mode is the bitwise OR of the FIT and CENTER_CROP flags, recomputed
            // whenever the map section runs so it is at hand for loadImageUri below.
            mapViewTransformMode = ConstructedBindingAdapters.TransformMode.getFIT() | ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
        }

        // isMyAccount is only read when one of its dependent conditional branches is taken
        if ((dirtyFlags & 0x14a8000000L) != 0) {
            // 0x14a8000000 combines bits 27, 29, 31, 34 and 36: rating list empty, logged in,
            // badge list empty, rating list not positive and badge list not positive. Example:
            // logged in with two badges and three rating attributes sets only bit 29 of these, so
            // isMyAccount is read just for the follow button.
            MutableLiveData<Boolean> profileViewModelIsMyAccount = null;
            if (profileViewModel != null) {
                // read profileViewModel.isMyAccount
                profileViewModelIsMyAccount = profileViewModel.isMyAccount();
            }
            updateLiveDataRegistration(6, profileViewModelIsMyAccount);

            if (profileViewModelIsMyAccount != null) {
                // read profileViewModel.isMyAccount.getValue()
                profileViewModelIsMyAccountGetValue = profileViewModelIsMyAccount.getValue();
            }

            // 0x1420000000 is bits 29, 34 and 36, the branches that use the unboxed value; the
            // cases behind bits 27 and 31 call safeUnbox inline further down.
            if ((dirtyFlags & 0x1420000000L) != 0) {
                profileViewModelIsMyAccountGetValueUnboxed = ViewDataBinding.safeUnbox(profileViewModelIsMyAccountGetValue);
                // Example: with bit 29 set and isMyAccount false the result is true; a null
                // isMyAccount also unboxes to false and gives true.
                followButtonVisible = (dirtyFlags & 0x20000000L) != 0 && !profileViewModelIsMyAccountGetValueUnboxed;
            }
        }

        // Each value below uses isMyAccount only on the branch whose bit made the block above read
        // it, so the read value is always the one consulted.
        if ((dirtyFlags & 0x2402040L) != 0) {
            // ratingAttributes.size == 0 ? isMyAccount : false
            reviewsEmptyStateVisible = profileViewModelRatingAttributesSizeNumRecordsZero ? ViewDataBinding.safeUnbox(profileViewModelIsMyAccountGetValue) : false;
            // ratingAttributes.size > 0 ? true : isMyAccount
            mboundView17Visible = profileViewModelRatingAttributesSizeNumRecordsGreaterThan0 ? true : profileViewModelIsMyAccountGetValueUnboxed;
        }
        // loggedIn && !isMyAccount
        if ((dirtyFlags & 0x2440040L) == 0 || !profileViewModelLoggedInGetValue) {
            // Clears the flag whenever loggedIn is false or its section did not run; the flag is
            // applied only when that section ran, so the button is shown only for a logged-in
            // viewer whose isMyAccount is false.
            followButtonVisible = false;
        }
        if ((dirtyFlags & 0x2404040L) != 0) {
            // badges.size == 0 ? isMyAccount : false
            badgesEmptyStateVisible = profileViewModelBadgesSizeNumRecordsZero ? ViewDataBinding.safeUnbox(profileViewModelIsMyAccountGetValue) : false;
            // badges.size > 0 ? true : isMyAccount
            if (!profileViewModelBadgesSizeNumRecordsGreaterThan0) {
                // Example: no badges with isMyAccount true keeps the divider on; no badges with
                // isMyAccount false turns it off.
                badgesDividerVisible = profileViewModelIsMyAccountGetValueUnboxed;
            }
        }
        else {
            badgesDividerVisible = false;
        }

        // View writes start here; each is guarded so views tied to unchanged data are left
        // untouched.
        if ((dirtyFlags & 0x2800010L) != 0) {
            TextViewBindingAdapter.setText(this.aboutUsDescription, businessViewModelDescriptionGetValue);
            ViewBindingAdaptersKt.visibility(this.aboutUsDescription, businessViewModelDescriptionGetValueNotNull, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.aboutUsHeader, businessViewModelDescriptionGetValueNotNull, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.userDetailAboutDivider, businessViewModelDescriptionGetValueNotNull, (Boolean) null);
        }
        if ((dirtyFlags & 0x2800080L) != 0) {
            TextViewBindingAdapter.setText(this.address, businessViewModelAddressGetValue);
            ViewBindingAdaptersKt.visibility(this.address, businessViewModelAddressGetValueNotNull, (Boolean) null);
        }
        // The badge divider, the badge empty-state text and mboundView8 all update whenever the
        // badges list or isMyAccount changes.
        if ((dirtyFlags & 0x2404040L) != 0) {
            ViewBindingAdaptersKt.visibility(this.badgesDivider, badgesDividerVisible, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.badgesEmptyStateText, badgesEmptyStateVisible, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.mboundView8, badgesEmptyStateVisible, (Boolean) null);
        }
        // Bit 25 alone gates this one-time setup: the two empty-state texts are parsed from HTML
        // string resources and every click listener is attached. The listeners look up the view
        // models only at click time, so swapping a view model does not need this block to run
        // again.
        if ((dirtyFlags & 0x2000000L) != 0) {
            TextViewBindingAdaptersKt.parseHtml(this.badgesEmptyStateText, badgesEmptyStateText.getResources().getString(R.string.my_account_badges_empty_state_text));
            ViewBindingAdaptersKt.setClickListener(this.followButton, mCallback51, 0L);
            ViewBindingAdaptersKt.setClickListener(this.followers, mCallback48, 0L);
            ViewBindingAdaptersKt.setClickListener(this.followersCount, mCallback47, 0L);
            ViewBindingAdaptersKt.setClickListener(this.following, mCallback50, 0L);
            ViewBindingAdaptersKt.setClickListener(this.followingCount, mCallback49, 0L);
            ViewBindingAdaptersKt.setClickListener(this.mapView, mCallback41, 0L);
            ViewBindingAdaptersKt.setClickListener(this.moreReviews, mCallback46, 0L);
            ViewBindingAdaptersKt.setClickListener(this.networkSettings, mCallback52, 0L);
            ViewBindingAdaptersKt.setClickListener(this.openingHoursContainer, mCallback43, 0L);
            TextViewBindingAdaptersKt.parseHtml(this.reviewsEmptyStateText, reviewsEmptyStateText.getResources().getString(R.string.my_account_reviews_empty_state_text));
            ViewBindingAdaptersKt.setClickListener(this.reviewsEmptyStateText, mCallback45, 0L);
            ViewBindingAdaptersKt.setClickListener(this.viewMore, mCallback44, 0L);
            ViewBindingAdaptersKt.setClickListener(this.websiteLink, mCallback42, 0L);
        }
        // The badge list itself is rebound under 0x2404000, without 0x40, since an isMyAccount
        // change alone does not change its contents.
        if ((dirtyFlags & 0x2404000L) != 0) {
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.badgesRecyclerView, profileViewModelBadgesGetValue, (DataStatusSnapshot) null, (List) null, (BindableData) null, (Function0) null, (Integer) null, (SwipeRefreshLayout) null, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.badgesRecyclerView, profileViewModelBadgesSizeNumRecordsGreaterThan0, (Boolean) null);
        }
        // Text follows slot 9, while the checked state below follows slot 20.
        if ((dirtyFlags & 0x2400200L) != 0) {
            this.followButton.setText(followingFollowButtonAndroidStringFollowingFollowButtonAndroidStringFollow);
        }
        if ((dirtyFlags & 0x2500000L) != 0) {
            this.followButton.setChecked(profileViewModelFollowingGetValue);
        }
        // Visibility is written under the loggedIn section guard, which is also the only case in
        // which followButtonVisible can be true.
        if ((dirtyFlags & 0x2440040L) != 0) {
            ViewBindingAdaptersKt.visibility(this.followButton, followButtonVisible, (Boolean) null);
        }
        if ((dirtyFlags & 0x2400004L) != 0) {
            TextViewBindingAdapter.setText(this.followersCount, profileViewModelFollowerCountGetValueToString);
        }
        if ((dirtyFlags & 0x2400002L) != 0) {
            TextViewBindingAdapter.setText(this.followingCount, profileViewModelFollowingCountGetValueToString);
        }
        // The header shows the profile's review summary label and gets a false visibility flag
        // when that label is null.
        if ((dirtyFlags & 0x2400001L) != 0) {
            TextViewBindingAdapter.setText(this.header, profileViewModelReviewsSummaryLabelGetValue);
            ViewBindingAdaptersKt.visibility(this.header, profileViewModelReviewsSummaryLabelGetValueNotNull, (Boolean) null);
        }
        if ((dirtyFlags & 0x2880000L) != 0) {
            // The two Drawable arguments are passed as null; the URI may be null too, in which
            // case mapView's visibility flag is false.
            mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.mapView, businessViewModelGoogleMapUriGetValue, mapViewTransformMode, (Drawable) null, (Drawable) null);
            ViewBindingAdaptersKt.visibility(this.mapView, businessViewModelGoogleMapUriGetValueNotNull, (Boolean) null);
        }
        // Exactly one of the three views normally gets true, depending on the snapshot's state;
        // with no snapshot all three get false.
        if ((dirtyFlags & 0x2408000L) != 0) {
            ViewBindingAdaptersKt.visibility(this.mboundView1, profileViewModelUserLoadingStateGetValueReady, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.userDetailLoading, profileViewModelUserLoadingStateGetValueLoading, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.userDetailNoNetwork, profileViewModelUserLoadingStateGetValueError, (Boolean) null);
        }
        // Transaction stats fill mboundView13 through the shared adapter, and its visibility
        // follows the list size.
        if ((dirtyFlags & 0x2600000L) != 0) {
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.mboundView13, profileViewModelTransactionStatsGetValue, (DataStatusSnapshot) null, (List) null, (BindableData) null, (Function0) null, (Integer) null, (SwipeRefreshLayout) null, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.mboundView13, profileViewModelTransactionStatsSizeNumRecordsGreaterThan0, (Boolean) null);
        }
        // mboundView15 and reviewsEmptyStateText share one flag, which is true only for an empty
        // rating list with isMyAccount true.
        if ((dirtyFlags & 0x2402040L) != 0) {
            ViewBindingAdaptersKt.visibility(this.mboundView15, reviewsEmptyStateVisible, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.mboundView17, mboundView17Visible, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.reviewsEmptyStateText, reviewsEmptyStateVisible, (Boolean) null);
        }
        if ((dirtyFlags & 0x2820000L) != 0) {
            ViewBindingAdaptersKt.visibility(this.mboundView7, businessViewModelIsSmallBusinessGetValue, (Boolean) null);
        }
        if ((dirtyFlags & 0x2801000L) != 0) {
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.openingHoursContainer, businessViewModelStoreHoursGetValue, (DataStatusSnapshot) null, (List) null, (BindableData) null, (Function0) null, (Integer) null, (SwipeRefreshLayout) null, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.openingHoursContainer, businessViewModelStoreHoursGetValueNotNull, (Boolean) null);
        }
        // Like the badge list, the rating list is rebound under 0x2402000, without 0x40, because
        // isMyAccount does not affect its contents.
        if ((dirtyFlags & 0x2402000L) != 0) {
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.ratingAttributesRecyclerview, profileViewModelRatingAttributesGetValue, (DataStatusSnapshot) null, (List) null, (BindableData) null, (Function0) null, (Integer) null, (SwipeRefreshLayout) null, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.ratingAttributesRecyclerview, profileViewModelRatingAttributesSizeNumRecordsGreaterThan0, (Boolean) null);
        }
        // The rating bar and the numeric text always show the same float, so they cannot disagree.
        if ((dirtyFlags & 0x2810000L) != 0) {
            BindingAdaptersKt.setRatingBarProgress(this.ratingsBar, businessViewModelAverageRatingGetValue);
            TextViewBindingAdapter.setText(this.ratingsValue, businessViewModelAverageRatingGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x2800100L) != 0) {
            TextViewBindingAdapter.setText(this.reviewsHeader, businessViewModelRatingsSummaryLabelGetValue);
        }
        if ((dirtyFlags & 0x2800020L) != 0) {
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.reviewsRecyclerView, businessViewModelStoreReviewsGetValue, (DataStatusSnapshot) null, (List) null, (BindableData) null, (Function0) null, (Integer) null, (SwipeRefreshLayout) null, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.userDetailReview, businessViewModelStoreReviewsSizeNumRecordsGreaterThan0, (Boolean) null);
        }
        if ((dirtyFlags & 0x2400400L) != 0) {
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.userDetailConnectionsBanner, profileViewModelConnectionsBannersGetValue, (DataStatusSnapshot) null, (List) null, (BindableData) null, (Function0) null, (Integer) null, (SwipeRefreshLayout) null, (Boolean) null);
            ViewBindingAdaptersKt.visibility(this.userDetailConnectionsBanner, profileViewModelConnectionsBannersSizeNumRecordsGreaterThan0, (Boolean) null);
        }
        // viewMore gets true only when canShowMore holds a true value.
        if ((dirtyFlags & 0x2800008L) != 0) {
            ViewBindingAdaptersKt.visibility(this.viewMore, businessViewModelCanShowMoreGetValue, (Boolean) null);
        }
        // websiteLink is written last; its text and visibility update together from one read.
        if ((dirtyFlags & 0x2800800L) != 0) {
            TextViewBindingAdapter.setText(this.websiteLink, businessViewModelWebsiteLinkGetValue);
            ViewBindingAdaptersKt.visibility(this.websiteLink, businessViewModelWebsiteLinkGetValueNotNull, (Boolean) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id fixed in the constructor; each case copies the view model
        // field into a local first and does nothing when it is null, so a click that comes before
        // a view model is set is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                UserDetailProfileBusinessViewModel businessViewModel = mBusinessViewModel;
                if (businessViewModel != null) {
                    businessViewModel.launchInternalMap();
                }
                break;
            }
            case 2: {
                UserDetailProfileBusinessViewModel businessViewModel = mBusinessViewModel;
                if (businessViewModel != null) {
                    businessViewModel.launchDealerWebsite();
                }
                break;
            }
            case 3: {
                UserDetailProfileBusinessViewModel businessViewModel = mBusinessViewModel;
                if (businessViewModel != null) {
                    businessViewModel.expandOrCollapseStoreHours();
                }
                break;
            }
            // viewMore (id 4) and openingHoursContainer (id 3) call the same toggle method.
            case 4: {
                UserDetailProfileBusinessViewModel businessViewModel = mBusinessViewModel;
                if (businessViewModel != null) {
                    businessViewModel.expandOrCollapseStoreHours();
                }
                break;
            }
            // The review empty-state text (id 5) is clickable and goes to the profile view model,
            // not the business one.
            case 5: {
                UserDetailProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.launchAboutReviews();
                }
                break;
            }
            case 6: {
                UserDetailProfileBusinessViewModel businessViewModel = mBusinessViewModel;
                if (businessViewModel != null) {
                    businessViewModel.showMoreReviews();
                }
                break;
            }
            case 7: {
                UserDetailProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.launchFollowersConnectionManagement();
                }
                break;
            }
            // followersCount (id 7) and followers (id 8) both call the same followers method.
            case 8: {
                UserDetailProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.launchFollowersConnectionManagement();
                }
                break;
            }
            case 9: {
                UserDetailProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.launchFollowingsConnectionManagement();
                }
                break;
            }
            // followingCount (id 9) and following (id 10) both call the same followings method.
            case 10: {
                UserDetailProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.launchFollowingsConnectionManagement();
                }
                break;
            }
            // The follow button (id 11) only reports the press; its text and checked state change
            // once the view model's isFollowing LiveData emits.
            case 11: {
                UserDetailProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.onFollowButtonPressed();
                }
                break;
            }
            // networkSettings (id 12) is the only listener for the no-network state, which shows
            // when the loading snapshot reports an error.
            case 12: {
                UserDetailProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.launchWirelessSettings();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): profileViewModel.reviewsSummaryLabel
        flag 1 (0x2L): profileViewModel.followingCount
        flag 2 (0x4L): profileViewModel.followerCount
        flag 3 (0x8L): businessViewModel.canShowMore
        flag 4 (0x10L): businessViewModel.description
        flag 5 (0x20L): businessViewModel.storeReviews
        flag 6 (0x40L): profileViewModel.isMyAccount
        flag 7 (0x80L): businessViewModel.address
        flag 8 (0x100L): businessViewModel.ratingsSummaryLabel
        flag 9 (0x200L): profileViewModel.isFollowing
        flag 10 (0x400L): profileViewModel.connectionsBanners
        flag 11 (0x800L): businessViewModel.websiteLink
        flag 12 (0x1000L): businessViewModel.storeHours
        flag 13 (0x2000L): profileViewModel.ratingAttributes
        flag 14 (0x4000L): profileViewModel.badges
        flag 15 (0x8000L): profileViewModel.userLoadingState
        flag 16 (0x10000L): businessViewModel.averageRating
        flag 17 (0x20000L): businessViewModel.isSmallBusiness
        flag 18 (0x40000L): profileViewModel.loggedIn
        flag 19 (0x80000L): businessViewModel.googleMapUri
        flag 20 (0x100000L): profileViewModel.following
        flag 21 (0x200000L): profileViewModel.transactionStats
        flag 22 (0x400000L): profileViewModel
        flag 23 (0x800000L): businessViewModel
        flag 25 (0x2000000L): invalidateAll
        flag 26 (0x4000000L): profileViewModel.ratingAttributes.size == 0 is false
        flag 27 (0x8000000L): profileViewModel.ratingAttributes.size == 0 is true
        flag 28 (0x10000000L): profileViewModel.loggedIn.getValue() is false
        flag 29 (0x20000000L): profileViewModel.loggedIn.getValue() is true
        flag 30 (0x40000000L): profileViewModel.badges.size == 0 is false
        flag 31 (0x80000000L): profileViewModel.badges.size == 0 is true
        flag 32 (0x100000000L): profileViewModel.isFollowing.getValue() is false
        flag 33 (0x200000000L): profileViewModel.isFollowing.getValue() is true
        flag 34 (0x400000000L): profileViewModel.ratingAttributes.size > 0 is false
        flag 35 (0x800000000L): profileViewModel.ratingAttributes.size > 0 is true
        flag 36 (0x1000000000L): profileViewModel.badges.size > 0 is false
        flag 37 (0x2000000000L): profileViewModel.badges.size > 0 is true
    flag mapping end*/
}
