/*
 * Binds the LiveData fields of a MyAccountViewModel to a profile screen layout, covering the
 * header, the rating, the verification rows and the system message. It also routes 27 view clicks
 * back to view-model methods. Each LiveData is watched under a local field id from 0 to 27. A
 * change sets that field's bit in mDirtyFlags, and the next executeBindings pass reads and clears
 * those bits and updates only the views that depend on them. Setting a new view model sets bit
 * 0x20000000L and invalidateAll sets bit 0x40000000L, and every refresh mask includes both bits,
 * so either one redraws everything. A DataBindingComponent that supplies
 * ConstructedBindingAdapters must be passed in, because image loading goes through it.
 */
package com.tormero.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tormero.R;
import com.tormero.android.binding.BindingAdaptersKt;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.TextViewBindingAdaptersKt;
import com.tormero.android.binding.ViewBindingAdaptersKt;
import com.tormero.android.myaccount.sectioned.MyAccountViewModel;

/**
 * Implementing the callback Listener lets one method, _internalCallbackOnClick, serve every click
 * listener this binding creates. Each listener tells its source apart by the integer it was built
 * with.
 */
public class ActivityMyAccountSectionedBindingImpl extends ActivityMyAccountSectionedBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout's included layouts need no separate binding objects here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings must find by id. For
     * example, R.id.toolbar maps to slot 49, which the constructor casts to Toolbar. Slots 38 to
     * 49 come from here, and slots 0 to 37 hold views reached by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number must match the cast the private constructor applies to that index; a
        // mismatch fails with a ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.bottom_navigation, 38);
        sViewsWithIds.put(R.id.relativeLayout, 39);
        sViewsWithIds.put(R.id.header_barrier, 40);
        sViewsWithIds.put(R.id.group, 41);
        sViewsWithIds.put(R.id.profile_progress_bar_top_border, 42);
        sViewsWithIds.put(R.id.identity_section_barrier, 43);
        sViewsWithIds.put(R.id.profile_progress_bar_bottom_border, 44);
        sViewsWithIds.put(R.id.buying_selling_header, 45);
        sViewsWithIds.put(R.id.saves_section_title, 46);
        sViewsWithIds.put(R.id.account_section_title, 47);
        sViewsWithIds.put(R.id.help_section_title, 48);
        sViewsWithIds.put(R.id.toolbar, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bits 0 to 27 mark changed LiveData fields, bit 29 marks a new view model and bit 30 marks
     * full invalidation. The field starts at -1L, and the constructor's invalidateAll replaces
     * that with 0x40000000L. Reads and writes go through synchronized(this), because LiveData
     * callbacks and setters can arrive while a binding pass is running.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Each listener field is final and is built once in the constructor. Its number minus 77
     * equals the sourceId it reports, so mCallback82 reports 5 and sits on emailVerifyIcon.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback97;

    /**
     * mapBindings walks the inflated root and fills a 50-slot array, indices 0 to 49. Tagged views
     * land in slots 0 to 37 and the views with ids listed in sViewsWithIds land in slots 38 to 49.
     */
    public ActivityMyAccountSectionedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * The private constructor takes the filled bindings array, hands typed views to the superclass
     * fields, then wires the tags, the listeners and the first full bind.
     */
    private ActivityMyAccountSectionedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 28 is the number of local observable fields, ids 0 to 27, which matches the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 28
            , (android.widget.TextView) bindings[47]
            , (com.tormero.android.views.ListItem) bindings[28]
            , (com.tormero.android.views.ListItem) bindings[26]
            , (android.support.design.widget.OUBottomNavigationView) bindings[38]
            , (android.widget.TextView) bindings[45]
            , (com.tormero.android.views.ListItem) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (com.tormero.android.views.ListItem) bindings[32]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (com.tormero.android.views.ListItem) bindings[25]
            , (com.tormero.android.views.ListItem) bindings[31]
            , (com.tormero.android.views.ListItem) bindings[27]
            , (com.tormero.android.views.ListItem) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[42]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.tormero.android.views.ListItem) bindings[29]
            , (com.tormero.android.views.ListItem) bindings[24]
            , (com.tormero.android.views.buttons.TormeRoSpecialButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[49]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Fails right away when no binding component was supplied. Otherwise the calls to
        // mBindingComponent.getConstructedBindingAdapters() in executeBindings would fail later.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // mapBindings has already located these views, so their binding tags are cleared and the
        // views keep no layout-tag value.
        this.accountSettingsListItem.setTag(null);
        this.boardsListItem.setTag(null);
        this.communityListItem.setTag(null);
        this.emailVerifyIcon.setTag(null);
        this.emailVerifyText.setTag(null);
        this.facebookVerifyIcon.setTag(null);
        this.facebookVerifyText.setTag(null);
        this.helpListItem.setTag(null);
        this.identityLearnMore.setTag(null);
        this.managePaymentsListItem.setTag(null);
        this.managePromotePlusListItem.setTag(null);
        this.manageSearchAlertsListItem.setTag(null);
        this.manageVanityUrlListItem.setTag(null);
        // Slot 0 is the root RelativeLayout. No expression binds it, so this class keeps its own
        // reference instead of a superclass field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneVerifyIcon.setTag(null);
        this.phoneVerifyText.setTag(null);
        this.profileBackground.setTag(null);
        this.profileBackgroundEdit.setTag(null);
        this.profileImageVerifyIcon.setTag(null);
        this.profileImageVerifyText.setTag(null);
        this.profileName.setTag(null);
        this.profilePicture.setTag(null);
        this.profilePictureGradient.setTag(null);
        this.profileProgressBarDescriptionText.setTag(null);
        this.profileRatingBar.setTag(null);
        this.profileRatingCount.setTag(null);
        this.publicProfileListItem.setTag(null);
        this.purchasesAndSalesListItem.setTag(null);
        this.pushNotification.setTag(null);
        this.systemMessage.setTag(null);
        this.systemMessageClose.setTag(null);
        this.systemMessageDescription.setTag(null);
        this.systemMessageIcon.setTag(null);
        this.truyouVerifyIcon.setTag(null);
        this.truyouVerifyText.setTag(null);
        this.userIdentityAttrIcon.setTag(null);
        this.userIdentityAttrText.setTag(null);
        this.userLocation.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback94 = new com.tormero.generated.callback.OnClickListener(this, 17);
        // The integer is the sourceId that _internalCallbackOnClick switches on. Here 5 leads to
        // launchChangeEmailScreen.
        mCallback82 = new com.tormero.generated.callback.OnClickListener(this, 5);
        mCallback83 = new com.tormero.generated.callback.OnClickListener(this, 6);
        mCallback95 = new com.tormero.generated.callback.OnClickListener(this, 18);
        mCallback92 = new com.tormero.generated.callback.OnClickListener(this, 15);
        mCallback80 = new com.tormero.generated.callback.OnClickListener(this, 3);
        mCallback81 = new com.tormero.generated.callback.OnClickListener(this, 4);
        mCallback93 = new com.tormero.generated.callback.OnClickListener(this, 16);
        mCallback90 = new com.tormero.generated.callback.OnClickListener(this, 13);
        mCallback91 = new com.tormero.generated.callback.OnClickListener(this, 14);
        mCallback79 = new com.tormero.generated.callback.OnClickListener(this, 2);
        mCallback100 = new com.tormero.generated.callback.OnClickListener(this, 23);
        mCallback101 = new com.tormero.generated.callback.OnClickListener(this, 24);
        mCallback89 = new com.tormero.generated.callback.OnClickListener(this, 12);
        mCallback78 = new com.tormero.generated.callback.OnClickListener(this, 1);
        mCallback104 = new com.tormero.generated.callback.OnClickListener(this, 27);
        mCallback87 = new com.tormero.generated.callback.OnClickListener(this, 10);
        mCallback99 = new com.tormero.generated.callback.OnClickListener(this, 22);
        mCallback86 = new com.tormero.generated.callback.OnClickListener(this, 9);
        mCallback88 = new com.tormero.generated.callback.OnClickListener(this, 11);
        mCallback102 = new com.tormero.generated.callback.OnClickListener(this, 25);
        mCallback96 = new com.tormero.generated.callback.OnClickListener(this, 19);
        mCallback84 = new com.tormero.generated.callback.OnClickListener(this, 7);
        mCallback103 = new com.tormero.generated.callback.OnClickListener(this, 26);
        mCallback98 = new com.tormero.generated.callback.OnClickListener(this, 21);
        mCallback85 = new com.tormero.generated.callback.OnClickListener(this, 8);
        mCallback97 = new com.tormero.generated.callback.OnClickListener(this, 20);
        // Marks everything dirty so the first binding pass sets every view and attaches all 27
        // click listeners. That click wiring only runs when bit 0x40000000L is present.
        invalidateAll();
    }

    /**
     * Requests a full rebind. Assigning the value, rather than OR-ing it, is enough because every
     * mask in executeBindings includes bit 0x40000000L, which makes each field bit redundant while
     * this bit is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
        }
        // Only schedules a pass. The views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set. This holds right after construction, after
     * setViewmodel or after a watched LiveData changes, until executeBindings clears the flags.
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
     * Dispatches a variable id to its setter. Id 9 goes to setBinding and id 4 goes to
     * setViewmodel. Any other id returns false, so the caller knows this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else if (4 == variableId) {
            setViewmodel((com.tormero.android.myaccount.sectioned.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the adapter object without setting a dirty bit or requesting a rebind, so storing it
     * alone does not trigger a binding pass. Image loading in executeBindings uses
     * mBindingComponent, not this field.
     */
    @Override
    public void setBinding(@Nullable ConstructedBindingAdapters Binding) {
        this.mBinding = Binding;
    }

    /**
     * Swaps in a view model and schedules a pass that re-reads every LiveData getter. A null view
     * model is accepted and clears the bound values.
     */
    @Override
    public void setViewmodel(@Nullable com.tormero.android.myaccount.sectioned.MyAccountViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20000000L is part of every refresh mask. On the next pass, each
            // updateLiveDataRegistration call therefore moves its observer from the old view
            // model's LiveData to the new one's.
            mDirtyFlags |= 0x20000000L;
        }
        // Id 4 is the same id that setVariable routes to setViewmodel, so observers of this
        // binding see the view-model property change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData changes. localFieldId is the id given to
     * updateLiveDataRegistration in executeBindings; for example, 7 is getRating. It maps that id
     * to its own dirty bit, and a true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIdentityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTruYouTextStyling((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelRatingCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelProfileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelTruYouLinked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelIdentityDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewmodelFacebookLinked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelRating((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeViewmodelIdentityBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewmodelProfileImageTextStyling((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewmodelIdentityTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewmodelPushNotificationsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewmodelSystemMessageIcon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewmodelSystemMessageIconResource((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 14 :
                return onChangeViewmodelProfileImageLinked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewmodelTruYouText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewmodelReputationComplete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewmodelPhoneNumberTextStyling((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewmodelFacebookTextStyling((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewmodelSystemMessageText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 20 :
                return onChangeViewmodelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewmodelBackgroundImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewmodelEmailTextStyling((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeViewmodelUserLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewmodelEmailLinked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewmodelPhoneNumberLinked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewmodelSystemMessageDismissable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeViewmodelShowProfileSubscriptionManagement((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 27 changes nothing and schedules no rebind.
        return false;
    }
    /**
     * Bit 0x1L refreshes the text of userIdentityAttrText and hides that view when empty. A
     * fieldId other than 0 is ignored, and the same check applies to each handler below.
     */
    private boolean onChangeViewmodelIdentityText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelIdentityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2L re-applies setStyle to truyouVerifyText from getTruYouTextStyling.
     */
    private boolean onChangeViewmodelTruYouTextStyling(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelTruYouTextStyling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4L re-sets the text of profileRatingCount.
     */
    private boolean onChangeViewmodelRatingCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRatingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8L re-sets the text of profileName.
     */
    private boolean onChangeViewmodelProfileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10L swaps the truyouVerifyIcon drawable between ic_truyou_small and
     * ic_truyou_greyscale.
     */
    private boolean onChangeViewmodelTruYouLinked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelTruYouLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20L re-sets the userIdentityAttrIcon drawable, and its visibility, which is true only
     * for a non-null drawable.
     */
    private boolean onChangeViewmodelIdentityDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelIdentityDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40L re-picks both the facebookVerifyIcon drawable and the facebookVerifyText string
     * from the linked flag.
     */
    private boolean onChangeViewmodelFacebookLinked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelFacebookLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80L pushes the rating into profileRatingBar through setRatingBarProgress.
     */
    private boolean onChangeViewmodelRating(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewmodelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100L re-sets the background of userIdentityAttrIcon.
     */
    private boolean onChangeViewmodelIdentityBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelIdentityBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200L re-applies setStyle to profileImageVerifyText.
     */
    private boolean onChangeViewmodelProfileImageTextStyling(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelProfileImageTextStyling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400L re-sets the text color of userIdentityAttrText.
     */
    private boolean onChangeViewmodelIdentityTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelIdentityTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800L recomputes the visibility of pushNotification, which is shown when notifications
     * are not enabled.
     */
    private boolean onChangeViewmodelPushNotificationsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPushNotificationsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000L shares mask 0x60003000L with bit 0x2000L, so a change to either the icon URL or
     * the fallback drawable reloads systemMessageIcon and recomputes its visibility.
     */
    private boolean onChangeViewmodelSystemMessageIcon(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSystemMessageIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000L follows the same path as bit 0x1000L above.
     */
    private boolean onChangeViewmodelSystemMessageIconResource(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelSystemMessageIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000L re-picks the profileImageVerifyIcon drawable and the profileImageVerifyText
     * string, and re-sets the visibility of profilePictureGradient.
     */
    private boolean onChangeViewmodelProfileImageLinked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProfileImageLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000L re-sets truyouVerifyText, falling back to the join_truyou string when the value
     * is null.
     */
    private boolean onChangeViewmodelTruYouText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTruYouText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000L swaps the profileProgressBarDescriptionText string between the complete string
     * and the default header string.
     */
    private boolean onChangeViewmodelReputationComplete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelReputationComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000L re-applies setStyle to phoneVerifyText.
     */
    private boolean onChangeViewmodelPhoneNumberTextStyling(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelPhoneNumberTextStyling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000L re-applies setStyle to facebookVerifyText.
     */
    private boolean onChangeViewmodelFacebookTextStyling(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelFacebookTextStyling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000L re-sets systemMessageDescription and hides the systemMessage container when the
     * text is empty.
     */
    private boolean onChangeViewmodelSystemMessageText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewmodelSystemMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000L reloads profilePicture with the circle transformation and its placeholder
     * drawable.
     */
    private boolean onChangeViewmodelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000L reloads profileBackground from the URL.
     */
    private boolean onChangeViewmodelBackgroundImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBackgroundImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000L re-applies setStyle to emailVerifyText.
     */
    private boolean onChangeViewmodelEmailTextStyling(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelEmailTextStyling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000L re-sets userLocation and hides it when empty.
     */
    private boolean onChangeViewmodelUserLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelUserLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000L re-picks the emailVerifyIcon drawable and the emailVerifyText string.
     */
    private boolean onChangeViewmodelEmailLinked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelEmailLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000L re-picks the phoneVerifyIcon drawable and the phoneVerifyText string.
     */
    private boolean onChangeViewmodelPhoneNumberLinked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPhoneNumberLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000L re-sets the visibility of systemMessageClose.
     */
    private boolean onChangeViewmodelSystemMessageDismissable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSystemMessageDismissable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000L re-sets the visibility of managePromotePlusListItem.
     */
    private boolean onChangeViewmodelShowProfileSubscriptionManagement(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProfileSubscriptionManagement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads only the LiveData whose masks match the snapshot of
     * dirty bits, and re-registers each one so future changes are observed. The second pushes
     * values only to views whose masks match. For example, with only bit 0x80L dirty, the only
     * work done is reading getRating and updating profileRatingBar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A LiveData change that lands during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local so the whole pass works on one view model, even if
        // setViewmodel runs on another thread.
        MyAccountViewModel viewmodel = mViewmodel;
        long profilePictureTransformation = 0L;
        // This uses the same mask as the profilePicture load below, so the transformation is
        // always computed whenever that load runs. The three TransformMode values are OR-ed
        // together as bit flags.
        if ((dirtyFlags & 0x60100000L) != 0) {
            profilePictureTransformation = ConstructedBindingAdapters.TransformMode.getCIRCLE()
                    | ConstructedBindingAdapters.TransformMode.getFIT()
                    | ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
        }
        // These defaults (null, 0, false) are what a view receives when the view model or its
        // LiveData is null. Each view update below is guarded by the same mask as the read that
        // fills its value.
        String identityTextValue = null;
        int truYouTextStyling = 0;
        String ratingCountValue = null;
        String profileNameValue = null;
        Drawable truYouIcon = null;
        Drawable identityDrawable = null;
        boolean identityDrawableVisible = false;
        String facebookText = null;
        Drawable facebookIcon = null;
        float rating = 0.0F;
        Drawable identityBackground = null;
        int profileImageTextStyling = 0;
        int identityTextColor = 0;
        boolean pushNotificationsDisabled = false;
        String systemMessageIconUrl = null;
        Drawable systemMessageIconResource = null;
        boolean hasSystemMessageIconUrl = false;
        Boolean profileImageLinked = null;
        String profileImageText = null;
        Drawable profileImageIcon = null;
        String truYouTextValue = null;
        boolean truYouTextMissing = false;
        String reputationText = null;
        int phoneNumberTextStyling = 0;
        int facebookTextStyling = 0;
        CharSequence systemMessageTextValue = null;
        String profileImageUrl = null;
        String backgroundImageUrl = null;
        int emailTextStyling = 0;
        String userLocationValue = null;
        String emailText = null;
        Drawable emailIcon = null;
        String phoneText = null;
        Drawable phoneIcon = null;
        Boolean systemMessageDismissable = null;
        Boolean showProfileSubscriptionManagement = null;

        // Mask 0x6fffffffL covers bits 0 to 27 plus bits 29 and 30, so the read phase is skipped
        // entirely when nothing relevant is dirty.
        if ((dirtyFlags & 0x6fffffffL) != 0) {
            if ((dirtyFlags & 0x60000001L) != 0) {
                // A null view model yields a null LiveData. The registration call then drops any
                // earlier observer for id 0, and the text becomes null.
                MutableLiveData<String> identityTextData = (viewmodel != null) ? viewmodel.getIdentityText() : null;
                // Registering under id 0 is what later routes changes of this LiveData to
                // onFieldChange case 0, and so to bit 0x1L.
                updateLiveDataRegistration(0, identityTextData);
                identityTextValue = (identityTextData != null) ? identityTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x60000002L) != 0) {
                MutableLiveData<Integer> truYouTextStylingData = (viewmodel != null) ? viewmodel.getTruYouTextStyling() : null;
                updateLiveDataRegistration(1, truYouTextStylingData);
                // safeUnbox turns a missing Integer into 0, so a null value gives style 0 instead
                // of a NullPointerException.
                truYouTextStyling = ViewDataBinding.safeUnbox(truYouTextStylingData != null ? truYouTextStylingData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000004L) != 0) {
                MutableLiveData<String> ratingCountData = (viewmodel != null) ? viewmodel.getRatingCount() : null;
                updateLiveDataRegistration(2, ratingCountData);
                ratingCountValue = (ratingCountData != null) ? ratingCountData.getValue() : null;
            }
            if ((dirtyFlags & 0x60000008L) != 0) {
                MutableLiveData<String> profileNameData = (viewmodel != null) ? viewmodel.getProfileName() : null;
                updateLiveDataRegistration(3, profileNameData);
                profileNameValue = (profileNameData != null) ? profileNameData.getValue() : null;
            }
            if ((dirtyFlags & 0x60000010L) != 0) {
                MutableLiveData<Boolean> truYouLinkedData = (viewmodel != null) ? viewmodel.getTruYouLinked() : null;
                updateLiveDataRegistration(4, truYouLinkedData);
                Boolean truYouLinkedValue = (truYouLinkedData != null) ? truYouLinkedData.getValue() : null;
                // A null Boolean counts as not linked, so ic_truyou_greyscale is chosen. The
                // facebook, profile-image, reputation, email and phone flags below follow the same
                // rule.
                boolean truYouLinked = (truYouLinkedValue != null) ? truYouLinkedValue : false;
                dirtyFlags |= truYouLinked ? 274877906944L : 137438953472L;
                truYouIcon = getDrawableFromResource(this.truyouVerifyIcon,
                        truYouLinked ? R.drawable.ic_truyou_small : R.drawable.ic_truyou_greyscale);
            }
            if ((dirtyFlags & 0x60000020L) != 0) {
                MutableLiveData<Drawable> identityDrawableData = (viewmodel != null) ? viewmodel.getIdentityDrawable() : null;
                updateLiveDataRegistration(5, identityDrawableData);
                identityDrawable = (identityDrawableData != null) ? identityDrawableData.getValue() : null;
                // The icon is shown only when a drawable exists. With a null drawable it becomes
                // hidden rather than showing an empty image.
                identityDrawableVisible = identityDrawable != null;
            }
            if ((dirtyFlags & 0x60000040L) != 0) {
                MutableLiveData<Boolean> facebookLinkedData = (viewmodel != null) ? viewmodel.getFacebookLinked() : null;
                updateLiveDataRegistration(6, facebookLinkedData);
                Boolean facebookLinkedValue = (facebookLinkedData != null) ? facebookLinkedData.getValue() : null;
                boolean facebookLinked = (facebookLinkedValue != null) ? facebookLinkedValue : false;
                dirtyFlags |= facebookLinked
                        ? (0x100000000000L | 1125899906842624L)
                        : (0x80000000000L | 562949953421312L);
                // The string is looked up through the target view's resources, so it follows that
                // view's configuration. With facebookLinked false, the result is
                // R.string.connect_facebook.
                facebookText = this.facebookVerifyText.getResources()
                        .getString(facebookLinked ? R.string.my_account_connect_facebook_completed
                        : R.string.connect_facebook);
                facebookIcon = getDrawableFromResource(this.facebookVerifyIcon,
                        facebookLinked ? R.drawable.fb_icn : R.drawable.ic_facebook_greyscale);
            }
            if ((dirtyFlags & 0x60000080L) != 0) {
                MutableLiveData<Float> ratingData = (viewmodel != null) ? viewmodel.getRating() : null;
                updateLiveDataRegistration(7, ratingData);
                rating = ViewDataBinding.safeUnbox(ratingData != null ? ratingData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000100L) != 0) {
                MutableLiveData<Drawable> identityBackgroundData = (viewmodel != null) ? viewmodel.getIdentityBackground() : null;
                updateLiveDataRegistration(8, identityBackgroundData);
                identityBackground = (identityBackgroundData != null) ? identityBackgroundData.getValue() : null;
            }
            if ((dirtyFlags & 0x60000200L) != 0) {
                MutableLiveData<Integer> profileImageTextStylingData = (viewmodel != null) ? viewmodel.getProfileImageTextStyling() : null;
                updateLiveDataRegistration(9, profileImageTextStylingData);
                profileImageTextStyling = ViewDataBinding.safeUnbox(profileImageTextStylingData != null
                        ? profileImageTextStylingData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000400L) != 0) {
                MutableLiveData<Integer> identityTextColorData = (viewmodel != null) ? viewmodel.getIdentityTextColor() : null;
                updateLiveDataRegistration(10, identityTextColorData);
                identityTextColor = ViewDataBinding.safeUnbox(identityTextColorData != null ? identityTextColorData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000800L) != 0) {
                MutableLiveData<Boolean> pushNotificationsEnabledData = (viewmodel != null) ? viewmodel.getPushNotificationsEnabled() : null;
                updateLiveDataRegistration(11, pushNotificationsEnabledData);
                // Negated after safeUnbox, so a null LiveData or null value counts as disabled.
                // The pushNotification row is then shown, and it is hidden only when the value is
                // true.
                pushNotificationsDisabled = !ViewDataBinding.safeUnbox(pushNotificationsEnabledData != null
                        ? pushNotificationsEnabledData.getValue() : null);
            }
            // Both icon sources are read and registered together under ids 12 and 13, because
            // loadImageUri below needs the URL and the fallback drawable in the same call.
            if ((dirtyFlags & 0x60003000L) != 0) {
                MutableLiveData<String> systemMessageIconData = null;
                MutableLiveData<Drawable> systemMessageIconResourceData = null;
                if (viewmodel != null) {
                    systemMessageIconData = viewmodel.getSystemMessageIcon();
                    systemMessageIconResourceData = viewmodel.getSystemMessageIconResource();
                }
                updateLiveDataRegistration(12, systemMessageIconData);
                updateLiveDataRegistration(13, systemMessageIconResourceData);
                systemMessageIconUrl = (systemMessageIconData != null) ? systemMessageIconData.getValue() : null;
                systemMessageIconResource = (systemMessageIconResourceData != null)
                        ? systemMessageIconResourceData.getValue() : null;
                // A non-null URL, even an empty one, counts as having an icon URL.
                hasSystemMessageIconUrl = systemMessageIconUrl != null;
                // When there is no URL, bit 0x80000000L is set in the local dirtyFlags copy. The
                // visibility line after this block uses that bit to decide that only the fallback
                // drawable matters. Example: with URL null and resource non-null, the bit is set
                // and the icon becomes visible. With URL null and resource null, it becomes
                // hidden.
                dirtyFlags |= hasSystemMessageIconUrl ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x60004000L) != 0) {
                MutableLiveData<Boolean> profileImageLinkedData = (viewmodel != null) ? viewmodel.getProfileImageLinked() : null;
                updateLiveDataRegistration(14, profileImageLinkedData);
                profileImageLinked = (profileImageLinkedData != null) ? profileImageLinkedData.getValue() : null;
                // profileImageLinked keeps its raw Boolean, possibly null, for the gradient's
                // visibility call. Only this unboxed copy picks the string and the icon.
                boolean linked = (profileImageLinked != null) ? profileImageLinked : false;
                dirtyFlags |= linked
                        ? (0x1000000000000L | 18014398509481984L)
                        : (0x800000000000L | 9007199254740992L);
                profileImageText = this.profileImageVerifyText.getResources()
                        .getString(linked ? R.string.my_account_profile_picture_completed
                        : R.string.my_account_default_add_profile_image);
                profileImageIcon = getDrawableFromResource(this.profileImageVerifyIcon,
                        linked ? R.drawable.ic_camera_complete : R.drawable.ic_camera_greyscale);
            }
            if ((dirtyFlags & 0x60008000L) != 0) {
                MutableLiveData<String> truYouTextData = (viewmodel != null) ? viewmodel.getTruYouText() : null;
                updateLiveDataRegistration(15, truYouTextData);
                truYouTextValue = (truYouTextData != null) ? truYouTextData.getValue() : null;
                // A null TruYou text is flagged here, and the fallback string is substituted after
                // the read phase.
                truYouTextMissing = truYouTextValue == null;
                dirtyFlags |= truYouTextMissing ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x60010000L) != 0) {
                MutableLiveData<Boolean> reputationCompleteData = (viewmodel != null) ? viewmodel.getReputationComplete() : null;
                updateLiveDataRegistration(16, reputationCompleteData);
                Boolean reputationCompleteValue = (reputationCompleteData != null) ? reputationCompleteData.getValue() : null;
                // With reputationComplete true, the text becomes
                // my_account_verify_reputation_complete; with false or null, it becomes
                // my_account_verify_info_default_header.
                boolean reputationComplete = (reputationCompleteValue != null) ? reputationCompleteValue : false;
                dirtyFlags |= reputationComplete ? 4398046511104L : 2199023255552L;
                Resources resources = this.profileProgressBarDescriptionText.getResources();
                reputationText = resources.getString(reputationComplete
                        ? R.string.my_account_verify_reputation_complete
                        : R.string.my_account_verify_info_default_header);
            }
            if ((dirtyFlags & 0x60020000L) != 0) {
                MutableLiveData<Integer> phoneNumberTextStylingData = (viewmodel != null) ? viewmodel.getPhoneNumberTextStyling() : null;
                updateLiveDataRegistration(17, phoneNumberTextStylingData);
                phoneNumberTextStyling = ViewDataBinding.safeUnbox(phoneNumberTextStylingData != null
                        ? phoneNumberTextStylingData.getValue() : null);
            }
            if ((dirtyFlags & 0x60040000L) != 0) {
                MutableLiveData<Integer> facebookTextStylingData = (viewmodel != null) ? viewmodel.getFacebookTextStyling() : null;
                updateLiveDataRegistration(18, facebookTextStylingData);
                facebookTextStyling = ViewDataBinding.safeUnbox(facebookTextStylingData != null
                        ? facebookTextStylingData.getValue() : null);
            }
            if ((dirtyFlags & 0x60080000L) != 0) {
                MutableLiveData<CharSequence> systemMessageTextData = (viewmodel != null) ? viewmodel.getSystemMessageText() : null;
                updateLiveDataRegistration(19, systemMessageTextData);
                systemMessageTextValue = (systemMessageTextData != null) ? systemMessageTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x60100000L) != 0) {
                MutableLiveData<String> profileImageUrlData = (viewmodel != null) ? viewmodel.getProfileImageUrl() : null;
                updateLiveDataRegistration(20, profileImageUrlData);
                profileImageUrl = (profileImageUrlData != null) ? profileImageUrlData.getValue() : null;
            }
            if ((dirtyFlags & 0x60200000L) != 0) {
                MutableLiveData<String> backgroundImageUrlData = (viewmodel != null) ? viewmodel.getBackgroundImageUrl() : null;
                updateLiveDataRegistration(21, backgroundImageUrlData);
                backgroundImageUrl = (backgroundImageUrlData != null) ? backgroundImageUrlData.getValue() : null;
            }
            if ((dirtyFlags & 0x60400000L) != 0) {
                MutableLiveData<Integer> emailTextStylingData = (viewmodel != null) ? viewmodel.getEmailTextStyling() : null;
                updateLiveDataRegistration(22, emailTextStylingData);
                emailTextStyling = ViewDataBinding.safeUnbox(emailTextStylingData != null ? emailTextStylingData.getValue() : null);
            }
            if ((dirtyFlags & 0x60800000L) != 0) {
                MutableLiveData<String> userLocationData = (viewmodel != null) ? viewmodel.getUserLocation() : null;
                updateLiveDataRegistration(23, userLocationData);
                userLocationValue = (userLocationData != null) ? userLocationData.getValue() : null;
            }
            if ((dirtyFlags & 0x61000000L) != 0) {
                MutableLiveData<Boolean> emailLinkedData = (viewmodel != null) ? viewmodel.getEmailLinked() : null;
                updateLiveDataRegistration(24, emailLinkedData);
                Boolean emailLinkedValue = (emailLinkedData != null) ? emailLinkedData.getValue() : null;
                boolean emailLinked = (emailLinkedValue != null) ? emailLinkedValue : false;
                dirtyFlags |= emailLinked
                        ? (0x1000000000L | 1099511627776L)
                        : (0x800000000L | 549755813888L);
                emailText = this.emailVerifyText.getResources()
                        .getString(emailLinked ? R.string.my_account_verify_email_completed
                        : R.string.my_account_verify_email);
                ImageView emailIconView = this.emailVerifyIcon;
                emailIcon = getDrawableFromResource(emailIconView,
                        emailLinked ? R.drawable.ic_email_complete : R.drawable.ic_email_greyscale);
            }
            if ((dirtyFlags & 0x62000000L) != 0) {
                MutableLiveData<Boolean> phoneNumberLinkedData = (viewmodel != null) ? viewmodel.getPhoneNumberLinked() : null;
                updateLiveDataRegistration(25, phoneNumberLinkedData);
                Boolean phoneNumberLinkedValue = (phoneNumberLinkedData != null) ? phoneNumberLinkedData.getValue() : null;
                boolean phoneNumberLinked = (phoneNumberLinkedValue != null) ? phoneNumberLinkedValue : false;
                dirtyFlags |= phoneNumberLinked
                        ? (0x400000000L | 70368744177664L)
                        : (0x200000000L | 35184372088832L);
                phoneIcon = getDrawableFromResource(this.phoneVerifyIcon,
                        phoneNumberLinked ? R.drawable.ic_phone_complete : R.drawable.ic_phone_greyscale);
                Resources resources = this.phoneVerifyText.getResources();
                phoneText = resources.getString(phoneNumberLinked
                        ? R.string.my_account_verify_phone_completed
                        : R.string.my_account_verify_phone);
            }
            if ((dirtyFlags & 0x64000000L) != 0) {
                MutableLiveData<Boolean> systemMessageDismissableData = (viewmodel != null) ? viewmodel.getSystemMessageDismissable() : null;
                updateLiveDataRegistration(26, systemMessageDismissableData);
                systemMessageDismissable = (systemMessageDismissableData != null) ? systemMessageDismissableData.getValue() : null;
            }
            if ((dirtyFlags & 0x68000000L) != 0) {
                MutableLiveData<Boolean> showProfileSubscriptionManagementData = (viewmodel != null)
                        ? viewmodel.getShowProfileSubscriptionManagement() : null;
                updateLiveDataRegistration(27, showProfileSubscriptionManagementData);
                showProfileSubscriptionManagement = (showProfileSubscriptionManagementData != null)
                        ? showProfileSubscriptionManagementData.getValue() : null;
            }
        }
        // Without an icon URL the icon is shown only when a fallback drawable is set
        boolean systemMessageIconVisible = (dirtyFlags & 0x80000000L) != 0 && systemMessageIconResource != null;
        // This is the same mask as the truyouVerifyText setText below. A null value is replaced by
        // the join_truyou string only when that setText will run.
        if ((dirtyFlags & 0x60008000L) != 0) {
            if (truYouTextMissing) {
                truYouTextValue = this.truyouVerifyText.getResources().getString(R.string.join_truyou);
            }
        } else {
            // When the TruYou text was not read in this pass, the value is cleared. It is not
            // pushed anyway, because setText is skipped under the same mask.
            truYouTextValue = null;
        }
        // A present URL always makes the icon visible, whatever the fallback drawable is.
        if ((dirtyFlags & 0x60003000L) != 0) {
            if (hasSystemMessageIconUrl) {
                systemMessageIconVisible = true;
            }
        } else {
            // Without bits 12, 13, 29 or 30, the icon state was not recomputed. The false value is
            // never applied, because the visibility call shares this mask.
            systemMessageIconVisible = false;
        }
        // Click listeners are attached only on a full invalidation, that is once after
        // construction or after a later invalidateAll. A view-model swap alone keeps the existing
        // listeners, which read mViewmodel at click time.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // Each view gets its own listener, and paired icon and text views map to the same
            // view-model action in _internalCallbackOnClick. For example, emailVerifyIcon (5) and
            // emailVerifyText (6) both open the change-email screen.
            ViewBindingAdaptersKt.setClickListener(this.accountSettingsListItem, mCallback97, 0L);
            ViewBindingAdaptersKt.setClickListener(this.boardsListItem, mCallback95, 0L);
            ViewBindingAdaptersKt.setClickListener(this.communityListItem, mCallback102, 0L);
            ViewBindingAdaptersKt.setClickListener(this.emailVerifyIcon, mCallback82, 0L);
            ViewBindingAdaptersKt.setClickListener(this.emailVerifyText, mCallback83, 0L);
            ViewBindingAdaptersKt.setClickListener(this.facebookVerifyIcon, mCallback90, 0L);
            ViewBindingAdaptersKt.setClickListener(this.facebookVerifyText, mCallback91, 0L);
            ViewBindingAdaptersKt.setClickListener(this.helpListItem, mCallback101, 0L);
            ViewBindingAdaptersKt.setClickListener(this.identityLearnMore, mCallback92, 0L);
            ViewBindingAdaptersKt.setClickListener(this.managePaymentsListItem, mCallback94, 0L);
            ViewBindingAdaptersKt.setClickListener(this.managePromotePlusListItem, mCallback100, 0L);
            ViewBindingAdaptersKt.setClickListener(this.manageSearchAlertsListItem, mCallback96, 0L);
            ViewBindingAdaptersKt.setClickListener(this.manageVanityUrlListItem, mCallback99, 0L);
            ViewBindingAdaptersKt.setClickListener(this.phoneVerifyIcon, mCallback86, 0L);
            ViewBindingAdaptersKt.setClickListener(this.phoneVerifyText, mCallback87, 0L);
            ViewBindingAdaptersKt.setClickListener(this.profileBackgroundEdit, mCallback78, 0L);
            ViewBindingAdaptersKt.setClickListener(this.profileImageVerifyIcon, mCallback84, 0L);
            ViewBindingAdaptersKt.setClickListener(this.profileImageVerifyText, mCallback85, 0L);
            ViewBindingAdaptersKt.setClickListener(this.profilePicture, mCallback79, 0L);
            ViewBindingAdaptersKt.setClickListener(this.profilePictureGradient, mCallback80, 0L);
            ViewBindingAdaptersKt.setClickListener(this.publicProfileListItem, mCallback98, 0L);
            ViewBindingAdaptersKt.setClickListener(this.purchasesAndSalesListItem, mCallback93, 0L);
            ViewBindingAdaptersKt.setClickListener(this.pushNotification, mCallback81, 0L);
            ViewBindingAdaptersKt.setClickListener(this.systemMessage, mCallback103, 0L);
            ViewBindingAdaptersKt.setClickListener(this.systemMessageClose, mCallback104, 0L);
            ViewBindingAdaptersKt.setClickListener(this.truyouVerifyIcon, mCallback88, 0L);
            ViewBindingAdaptersKt.setClickListener(this.truyouVerifyText, mCallback89, 0L);
        }
        // The icon and the text both come from the single emailLinked read, so they always update
        // together.
        if ((dirtyFlags & 0x61000000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.emailVerifyIcon, emailIcon);
            TextViewBindingAdapter.setText(this.emailVerifyText, emailText);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            TextViewBindingAdaptersKt.setStyle(this.emailVerifyText, emailTextStyling);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.facebookVerifyIcon, facebookIcon);
            TextViewBindingAdapter.setText(this.facebookVerifyText, facebookText);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            TextViewBindingAdaptersKt.setStyle(this.facebookVerifyText, facebookTextStyling);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {
            // The raw Boolean is passed, possibly null, so the adapter decides how a missing value
            // affects visibility.
            ViewBindingAdaptersKt.visibility(this.managePromotePlusListItem, showProfileSubscriptionManagement, (Boolean) null);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.phoneVerifyIcon, phoneIcon);
            TextViewBindingAdapter.setText(this.phoneVerifyText, phoneText);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {
            TextViewBindingAdaptersKt.setStyle(this.phoneVerifyText, phoneNumberTextStyling);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            // mBindingComponent is checked non-null in the constructor, so this call relies on
            // that check. The background load passes no transformation or drawables.
            mBindingComponent.getConstructedBindingAdapters()
                    .loadImageUri(this.profileBackground, backgroundImageUrl, (Long) null, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x60004000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.profileImageVerifyIcon, profileImageIcon);
            TextViewBindingAdapter.setText(this.profileImageVerifyText, profileImageText);
            // The gradient over the profile picture follows the raw profileImageLinked Boolean.
            ViewBindingAdaptersKt.visibility(this.profilePictureGradient, profileImageLinked, (Boolean) null);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            TextViewBindingAdaptersKt.setStyle(this.profileImageVerifyText, profileImageTextStyling);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            TextViewBindingAdapter.setText(this.profileName, profileNameValue);
        }
        // profilePicture is the only image load that passes the transformation flags and a
        // drawable resource, new_profile_header_circle.
        if ((dirtyFlags & 0x60100000L) != 0) {
            mBindingComponent.getConstructedBindingAdapters()
                    .loadImageUri(this.profilePicture, profileImageUrl, profilePictureTransformation,
                    getDrawableFromResource(this.profilePicture, R.drawable.new_profile_header_circle), (Drawable) null);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            TextViewBindingAdapter.setText(this.profileProgressBarDescriptionText, reputationText);
        }
        if ((dirtyFlags & 0x60000080L) != 0) {
            BindingAdaptersKt.setRatingBarProgress(this.profileRatingBar, rating);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            TextViewBindingAdapter.setText(this.profileRatingCount, ratingCountValue);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {
            // pushNotificationsDisabled is true when enabled is false or missing, as computed
            // above, so the row shows in those cases.
            ViewBindingAdaptersKt.visibility(this.pushNotification, pushNotificationsDisabled, (Boolean) null);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {
            // The container's visibility and the description text come from the same CharSequence,
            // so an empty message hides the whole systemMessage block.
            ViewBindingAdaptersKt.hideIfEmpty(this.systemMessage, systemMessageTextValue);
            TextViewBindingAdapter.setText(this.systemMessageDescription, systemMessageTextValue);
        }
        if ((dirtyFlags & 0x64000000L) != 0) {
            ViewBindingAdaptersKt.visibility(this.systemMessageClose, systemMessageDismissable, (Boolean) null);
        }
        if ((dirtyFlags & 0x60003000L) != 0) {
            mBindingComponent.getConstructedBindingAdapters()
                    .loadImageUri(this.systemMessageIcon, systemMessageIconUrl, (Long) null, systemMessageIconResource, (Drawable) null);
            // The load and the visibility run under one mask, so the icon image and its visibility
            // change together.
            ViewBindingAdaptersKt.visibility(this.systemMessageIcon, systemMessageIconVisible, (Boolean) null);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.truyouVerifyIcon, truYouIcon);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            TextViewBindingAdapter.setText(this.truyouVerifyText, truYouTextValue);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            TextViewBindingAdaptersKt.setStyle(this.truyouVerifyText, truYouTextStyling);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.userIdentityAttrIcon, identityDrawable);
            // The drawable and its visibility are set together, so a null drawable leaves the icon
            // hidden.
            ViewBindingAdaptersKt.visibility(this.userIdentityAttrIcon, identityDrawableVisible, (Boolean) null);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {
            ViewBindingAdapter.setBackground(this.userIdentityAttrIcon, identityBackground);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            TextViewBindingAdapter.setText(this.userIdentityAttrText, identityTextValue);
            // The text is set before hideIfEmpty runs on the same value, so a null or empty
            // identity text hides the view.
            ViewBindingAdaptersKt.hideIfEmpty(this.userIdentityAttrText, identityTextValue);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {
            // A null color becomes 0 through safeUnbox, and color int 0 is fully transparent, so
            // the text would not be visible.
            this.userIdentityAttrText.setTextColor(identityTextColor);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            TextViewBindingAdapter.setText(this.userLocation, userLocationValue);
            ViewBindingAdaptersKt.hideIfEmpty(this.userLocation, userLocationValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Runs on every click from the listeners built in the constructor and picks the action by
        // sourceId. Each case first checks mViewmodel, so a click while no view model is set does
        // nothing. A sourceId outside 1 to 27 matches no case and is ignored.
        boolean viewmodelNotNull;
        switch(sourceId) {
            // Comes from profileBackgroundEdit, through mCallback78.
            case 1: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchChangeProfileBackgroundImage();
        }
                break;
            }
            // Comes from profilePicture, through mCallback79.
            case 2: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.onProfileImageClicked();
        }
                break;
            }
            // Comes from profilePictureGradient, through mCallback80, and does the same as a click
            // on the picture.
            case 3: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.onProfileImageClicked();
        }
                break;
            }
            // Comes from pushNotification, through mCallback81, the row shown while notifications
            // are disabled.
            case 4: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchApplicationSettingsPage();
        }
                break;
            }
            // Comes from emailVerifyIcon, through mCallback82.
            case 5: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchChangeEmailScreen();
        }
                break;
            }
            // Comes from emailVerifyText, through mCallback83.
            case 6: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchChangeEmailScreen();
        }
                break;
            }
            // Comes from profileImageVerifyIcon, through mCallback84.
            case 7: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchChangeProfilePicScreen();
        }
                break;
            }
            // Comes from profileImageVerifyText, through mCallback85.
            case 8: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchChangeProfilePicScreen();
        }
                break;
            }
            // Comes from phoneVerifyIcon, through mCallback86.
            case 9: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchPhoneVerificationScreen();
        }
                break;
            }
            // Comes from phoneVerifyText, through mCallback87.
            case 10: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchPhoneVerificationScreen();
        }
                break;
            }
            // Comes from truyouVerifyIcon, through mCallback88.
            case 11: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.onTruYouClicked();
        }
                break;
            }
            // Comes from truyouVerifyText, through mCallback89.
            case 12: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.onTruYouClicked();
        }
                break;
            }
            // Comes from facebookVerifyIcon, through mCallback90.
            case 13: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.onFacebookClicked();
        }
                break;
            }
            // Comes from facebookVerifyText, through mCallback91.
            case 14: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.onFacebookClicked();
        }
                break;
            }
            // Comes from identityLearnMore, through mCallback92.
            case 15: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchIdentityLearnMore();
        }
                break;
            }
            // Comes from purchasesAndSalesListItem, through mCallback93.
            case 16: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchPurchasesAndSalesScreen();
        }
                break;
            }
            // Comes from managePaymentsListItem, through mCallback94.
            case 17: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchSetupPaymentsScreen();
        }
                break;
            }
            // Comes from boardsListItem, through mCallback95.
            case 18: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchBoards();
        }
                break;
            }
            // Comes from manageSearchAlertsListItem, through mCallback96.
            case 19: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchManageSearchAlertsScreen();
        }
                break;
            }
            // Comes from accountSettingsListItem, through mCallback97.
            case 20: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchSettings();
        }
                break;
            }
            // Comes from publicProfileListItem, through mCallback98.
            case 21: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchPublicProfile();
        }
                break;
            }
            // Comes from manageVanityUrlListItem, through mCallback99.
            case 22: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchVanityUrlEditPage();
        }
                break;
            }
            // Comes from managePromotePlusListItem, through mCallback100, whose visibility follows
            // getShowProfileSubscriptionManagement.
            case 23: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchManageSubscription();
        }
                break;
            }
            // Comes from helpListItem, through mCallback101.
            case 24: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchHelpCenter();
        }
                break;
            }
            // Comes from communityListItem, through mCallback102.
            case 25: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.launchCommunityForums();
        }
                break;
            }
            // Comes from the systemMessage container, through mCallback103, which is hidden when
            // the message text is empty.
            case 26: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.onSystemMessageClick();
        }
                break;
            }
            // Comes from systemMessageClose, through mCallback104, whose visibility follows
            // getSystemMessageDismissable.
            case 27: {
        viewmodelNotNull = mViewmodel != null;
        if (viewmodelNotNull) {

            mViewmodel.dismissSystemMessage();
        }
                break;
            }
        }
    }
}
