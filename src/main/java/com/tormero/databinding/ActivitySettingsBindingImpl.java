/*
 * Keeps the settings screen's list items in step with a settings view model through Android data
 * binding, and sends their clicks back to that model. Each LiveData the layout reads has its own
 * bit in a shared dirty mask, along with one bit for a new view model and one for a full rebind.
 * Setters and change callbacks only set bits and ask for a rebind. executeBindings later takes and
 * clears the mask, reads only the affected LiveData values, applies fallback text and icons, and
 * writes them to the views. Clicks come in through _internalCallbackOnClick, keyed by a small
 * source number, and are passed to the view model only when one is set.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tormero.BR;
import com.tormero.R;
import com.tormero.android.binding.ViewBindingAdaptersKt;

/**
 * Implementing the click Listener lets one shared method serve all eleven listener objects; each
 * one passes in its own number.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-bindings, so mapBindings only has to locate this
     * layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of a binding tag; the toolbar is placed at slot 14 of the
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The root CoordinatorLayout (slot 0) and the AppBarLayout (slot 1) are bound here and not in
     * the parent class, because only this class refers to them.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * One listener per clickable list item, built once in the constructor and never replaced. They
     * are attached in executeBindings: nine on a full rebind, and the facebook and truyou ones
     * whenever their state changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bits 0x1 to 0x200 stand for LiveData fields 0 to 9, 0x400 for a new view model and 0x800 for
     * a full rebind. It starts at -1 (every bit set), so hasPendingBindings reports true even
     * before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * 15 is the size of the bindings array, slots 0 to 14; the toolbar is the highest slot.
     */
    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, matching the ids 0 to 9 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (com.tormero.android.views.ListItem) bindings[11]
            , (com.tormero.android.views.ListItem) bindings[8]
            , (com.tormero.android.views.ListItem) bindings[7]
            , (com.tormero.android.views.ListItem) bindings[4]
            , (com.tormero.android.views.ListItem) bindings[9]
            , (com.tormero.android.views.ListItem) bindings[6]
            , (com.tormero.android.views.buttons.TormeRoSpecialButton) bindings[12]
            , (com.tormero.android.views.ListItem) bindings[2]
            , (com.tormero.android.views.ListItem) bindings[3]
            , (com.tormero.android.views.ListItem) bindings[10]
            , (android.view.View) bindings[14]
            , (com.tormero.android.views.ListItem) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tags no longer
        // hold binding markers.
        this.about.setTag(null);
        this.changeLocation.setTag(null);
        this.changePassword.setTag(null);
        this.email.setTag(null);
        this.emailPreferences.setTag(null);
        this.facebook.setTag(null);
        this.logout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.phoneNumber.setTag(null);
        this.pushPreferences.setTag(null);
        this.truyou.setTag(null);
        this.versionBuildNum.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.tormero.generated.callback.OnClickListener(this, 8);
        // Each listener gets this binding and a number from 1 to 11. Those numbers are the cases
        // that _internalCallbackOnClick switches on; for example mCallback16 carries 1, which
        // opens the edit-name screen.
        mCallback19 = new com.tormero.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.tormero.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.tormero.generated.callback.OnClickListener(this, 9);
        mCallback17 = new com.tormero.generated.callback.OnClickListener(this, 2);
        mCallback25 = new com.tormero.generated.callback.OnClickListener(this, 10);
        mCallback21 = new com.tormero.generated.callback.OnClickListener(this, 6);
        mCallback20 = new com.tormero.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.tormero.generated.callback.OnClickListener(this, 11);
        mCallback22 = new com.tormero.generated.callback.OnClickListener(this, 7);
        mCallback18 = new com.tormero.generated.callback.OnClickListener(this, 3);
        // Schedules the first complete bind. Without this call no text or listener would be set
        // until some LiveData changed.
        invalidateAll();
    }

    /**
     * Asks for a rebind that repaints every view and re-attaches every click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any bits already set. Nothing is lost,
                // because every mask tested in executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings has work to do. There are no child bindings to check,
     * so this one test settles the answer.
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
     * Only variable id 4 (the id that setViewmodel also reports) is accepted. For any other id it
     * returns false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a SettingsViewModel fails the cast here with a ClassCastException;
        // null is passed through and clears the model.
        if (4 == variableId) {
            setViewmodel((com.tormero.android.user.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.tormero.android.user.settings.SettingsViewModel Viewmodel) {
        // The field is assigned before the flag is set, so the next executeBindings run reads the
        // new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x400 is part of all ten field masks, so a new model makes every LiveData be read
            // again and re-registered.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 4 changed, and only then asks for a
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration for the LiveData that fired. It
     * returns true only when a bit was set; that tells the base class to schedule a rebind. Ids
     * outside 0 to 9 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelEmailEndText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelTruYouJoined((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelPhoneNumberEndText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelTruYouTextResource((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelBuildVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelFacebookConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the email bit 0x1. Any other field id is
     * ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for location; executeBindings tests it with mask 0xc02.
     */
    private boolean onChangeViewmodelLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailEndText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmailEndText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the truyou item's end text, chevron and clickability through mask 0xc10.
     */
    private boolean onChangeViewmodelTruYouJoined(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelTruYouJoined, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneNumberEndText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneNumberEndText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTruYouTextResource(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelTruYouTextResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBuildVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBuildVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the facebook item's title, end text, chevron and clickability through mask
     * 0xd00.
     */
    private boolean onChangeViewmodelFacebookConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelFacebookConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 for name; mask 0xe00 is 0x800 plus 0x400 plus this bit.
     */
    private boolean onChangeViewmodelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs all pending view updates for one pass. It reads LiveData values, works out fallbacks
     * and branch choices, and then writes to each view whose mask matched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a change that arrives during this pass
        // sets a new bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEmailGetValue = null;
        boolean viewmodelEmailIsNull = false;
        boolean viewmodelLocationIsNull = false;
        java.lang.String viewmodelLocationGetValue = null;
        java.lang.String viewmodelEmailEndTextGetValue = null;
        boolean viewmodelPhoneNumberIsNull = false;
        java.lang.String viewmodelPhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumber = null;
        // Reads the model once into a local, so the whole pass sees one model even if setViewmodel
        // runs at the same time.
        com.tormero.android.user.settings.SettingsViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTruYouEndText = null;
        int viewmodelTruYouTextResourceValue = 0;
        java.lang.Integer viewmodelTruYouTextResourceGetValue = null;
        java.lang.String viewmodelPhoneNumberEndTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelTruYouJoined = null;
        java.lang.Boolean viewmodelTruYouJoinedGetValue = null;
        java.lang.String viewmodelBuildVersionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBuildVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailEndText = null;
        boolean viewmodelFacebookConnectedBoolean = false;
        java.lang.String viewmodelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneNumberEndText = null;
        java.lang.String viewmodelFacebookEndText = null;
        java.lang.String viewmodelFacebookText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelFacebookConnected = null;
        android.graphics.drawable.Drawable viewmodelTruYouDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLocation = null;
        boolean viewmodelTruYouJoinedBoolean_1 = false;
        java.lang.Boolean viewmodelFacebookConnectedGetValue = null;
        boolean viewmodelTruYouJoinedBoolean_2 = false;
        boolean viewmodelFacebookConnectedBoolean_1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelTruYouTextResource = null;
        android.graphics.drawable.Drawable viewmodelFacebookDrawable = null;

        // 0xfff covers all twelve low bits. When none are set, the reads are skipped and only the
        // branch blocks below run, each guarded by its own mask.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 means full rebind, new model, or email changed. For example, flags 0x1 after
            // an email update reads the email, registers it, and sets the email item's text, while
            // other items are left alone.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.email
                        viewmodelEmail = viewmodel.getEmail();
                    }
                    // Ties local field 0 to the model's current email LiveData, so its later
                    // changes reach onFieldChange case 0. With no model, null is passed here.
                    updateLiveDataRegistration(0, viewmodelEmail);


                    if (viewmodelEmail != null) {
                        // read viewmodel.email.getValue()
                        viewmodelEmailGetValue = viewmodelEmail.getValue();
                    }


                    // read viewmodel.email.getValue() == null
                    viewmodelEmailIsNull = (viewmodelEmailGetValue) == (null);
                // Bits 0x1000 and up are set only in the local copy. They record which side of
                // each null or boolean test was taken.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewmodelEmailIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Same pattern as email for location, on field 1 and mask 0xc02, with branch bits
            // 0x10000 and 0x20000.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.location
                        viewmodelLocation = viewmodel.getLocation();
                    }
                    updateLiveDataRegistration(1, viewmodelLocation);


                    if (viewmodelLocation != null) {
                        // read viewmodel.location.getValue()
                        viewmodelLocationGetValue = viewmodelLocation.getValue();
                    }


                    // read viewmodel.location.getValue() == null
                    viewmodelLocationIsNull = (viewmodelLocationGetValue) == (null);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewmodelLocationIsNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Unlike email, the email end text has no fallback: a null value goes straight to
            // endText.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emailEndText
                        viewmodelEmailEndText = viewmodel.getEmailEndText();
                    }
                    updateLiveDataRegistration(2, viewmodelEmailEndText);


                    if (viewmodelEmailEndText != null) {
                        // read viewmodel.emailEndText.getValue()
                        viewmodelEmailEndTextGetValue = viewmodelEmailEndText.getValue();
                    }
            }
            // Phone number uses field 3. A null value later becomes the settings_phone string.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phoneNumber
                        viewmodelPhoneNumber = viewmodel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(3, viewmodelPhoneNumber);


                    if (viewmodelPhoneNumber != null) {
                        // read viewmodel.phoneNumber.getValue()
                        viewmodelPhoneNumberGetValue = viewmodelPhoneNumber.getValue();
                    }


                    // read viewmodel.phoneNumber.getValue() == null
                    viewmodelPhoneNumberIsNull = (viewmodelPhoneNumberGetValue) == (null);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewmodelPhoneNumberIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // safeUnbox turns a null Boolean into false. So with no model or no value,
            // truYouJoined counts as not joined, and the item shows "add", a chevron, and stays
            // clickable.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.truYouJoined
                        viewmodelTruYouJoined = viewmodel.getTruYouJoined();
                    }
                    updateLiveDataRegistration(4, viewmodelTruYouJoined);


                    if (viewmodelTruYouJoined != null) {
                        // read viewmodel.truYouJoined.getValue()
                        viewmodelTruYouJoinedGetValue = viewmodelTruYouJoined.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.truYouJoined.getValue())
                    viewmodelTruYouJoinedBoolean_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTruYouJoinedGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewmodelTruYouJoinedBoolean_1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.truYouJoined.getValue())
                    viewmodelTruYouJoinedBoolean_2 = !androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTruYouJoinedGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewmodelTruYouJoinedBoolean_2) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // The phone end text, like the email end text, has no fallback text.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phoneNumberEndText
                        viewmodelPhoneNumberEndText = viewmodel.getPhoneNumberEndText();
                    }
                    updateLiveDataRegistration(5, viewmodelPhoneNumberEndText);


                    if (viewmodelPhoneNumberEndText != null) {
                        // read viewmodel.phoneNumberEndText.getValue()
                        viewmodelPhoneNumberEndTextGetValue = viewmodelPhoneNumberEndText.getValue();
                    }
            }
            // A null Integer unboxes to 0 and is still passed to truyou.setText as a resource id.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.truYouTextResource
                        viewmodelTruYouTextResource = viewmodel.getTruYouTextResource();
                    }
                    updateLiveDataRegistration(6, viewmodelTruYouTextResource);


                    if (viewmodelTruYouTextResource != null) {
                        // read viewmodel.truYouTextResource.getValue()
                        viewmodelTruYouTextResourceGetValue = viewmodelTruYouTextResource.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.truYouTextResource.getValue())
                    viewmodelTruYouTextResourceValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTruYouTextResourceGetValue);
            }
            // The build version is passed on as read; null is not replaced with a fallback.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.buildVersion
                        viewmodelBuildVersion = viewmodel.getBuildVersion();
                    }
                    updateLiveDataRegistration(7, viewmodelBuildVersion);


                    if (viewmodelBuildVersion != null) {
                        // read viewmodel.buildVersion.getValue()
                        viewmodelBuildVersionGetValue = viewmodelBuildVersion.getValue();
                    }
            }
            // 0xd00 is 0x800 plus 0x400 plus 0x100, the facebookConnected bit.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.facebookConnected
                        viewmodelFacebookConnected = viewmodel.getFacebookConnected();
                    }
                    updateLiveDataRegistration(8, viewmodelFacebookConnected);


                    if (viewmodelFacebookConnected != null) {
                        // read viewmodel.facebookConnected.getValue()
                        viewmodelFacebookConnectedGetValue = viewmodelFacebookConnected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.facebookConnected.getValue())
                    viewmodelFacebookConnectedBoolean_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFacebookConnectedGetValue);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewmodelFacebookConnectedBoolean_1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.facebookConnected.getValue())
                    viewmodelFacebookConnectedBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFacebookConnectedGetValue);
                // The negated value sets two branch bits each, one for the end text and one for
                // the drawable choice.
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewmodelFacebookConnectedBoolean) {
                            dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                    }
                }
            }
            // The name is passed to setText as read, with no fallback when null.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.name
                        viewmodelName = viewmodel.getName();
                    }
                    updateLiveDataRegistration(9, viewmodelName);


                    if (viewmodelName != null) {
                        // read viewmodel.name.getValue()
                        viewmodelNameGetValue = viewmodelName.getValue();
                    }
            }
        }

        // Runs when truYouJoined, the model, or a full rebind is flagged. Not joined gives the
        // string settings_add and the chevron_right_gray drawable; joined gives null for both,
        // which endText and endDrawable receive.
        if ((dirtyFlags & 0xc10L) != 0) {

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.truYouJoined.getValue()) ? @string/settings_add : null
                viewmodelTruYouEndText = ((viewmodelTruYouJoinedBoolean_2) ? (truyou.getResources().getString(R.string.settings_add)) : (null));


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.truYouJoined.getValue()) ? @drawable/chevron_right_gray : null
                viewmodelTruYouDrawable = ((viewmodelTruYouJoinedBoolean_2) ? (getDrawableFromResource(truyou, R.drawable.chevron_right_gray)) : (null));
        }

        // Connected shows settings_connect_facebook_completed with no end text and no chevron. Not
        // connected shows settings_facebook, settings_add and the chevron.
        if ((dirtyFlags & 0xd00L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.facebookConnected.getValue()) ? @string/settings_connect_facebook_completed : @string/settings_facebook
                viewmodelFacebookText = ((viewmodelFacebookConnectedBoolean_1) ? (facebook.getResources().getString(R.string.settings_connect_facebook_completed)) : (facebook.getResources().getString(R.string.settings_facebook)));


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.facebookConnected.getValue()) ? null : @string/settings_add
                viewmodelFacebookEndText = ((viewmodelFacebookConnectedBoolean_1) ? (null) : (facebook.getResources().getString(R.string.settings_add)));


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.facebookConnected.getValue()) ? null : @drawable/chevron_right_gray
                viewmodelFacebookDrawable = ((viewmodelFacebookConnectedBoolean_1) ? (null) : (getDrawableFromResource(facebook, R.drawable.chevron_right_gray)));
        }
        // Email null gives the settings_email string; otherwise the address itself is shown. The
        // same variable is reused to hold the final text.
        if ((dirtyFlags & 0xc01L) != 0) {

                // read viewmodel.email.getValue() == null ? @string/settings_email : viewmodel.email.getValue()
                viewmodelEmailGetValue = ((viewmodelEmailIsNull) ? (email.getResources().getString(R.string.settings_email)) : (viewmodelEmailGetValue));
        }
        // Phone number null gives the settings_phone string; otherwise the number itself is shown.
        if ((dirtyFlags & 0xc08L) != 0) {

                // read viewmodel.phoneNumber.getValue() == null ? @string/settings_phone : viewmodel.phoneNumber.getValue()
                viewmodelPhoneNumberGetValue = ((viewmodelPhoneNumberIsNull) ? (phoneNumber.getResources().getString(R.string.settings_phone)) : (viewmodelPhoneNumberGetValue));
        }
        // Location null gives the settings_location string; otherwise the stored location is
        // shown.
        if ((dirtyFlags & 0xc02L) != 0) {

                // read viewmodel.location.getValue() == null ? @string/settings_location : viewmodel.location.getValue()
                viewmodelLocationGetValue = ((viewmodelLocationIsNull) ? (changeLocation.getResources().getString(R.string.settings_location)) : (viewmodelLocationGetValue));
        }
        // These nine listeners never change, so they are attached only on a full rebind. The third
        // argument is always 0L.
        if ((dirtyFlags & 0x800L) != 0) {

            ViewBindingAdaptersKt.setClickListener(this.about, mCallback25, 0L);
            ViewBindingAdaptersKt.setClickListener(this.changeLocation, mCallback22, 0L);
            ViewBindingAdaptersKt.setClickListener(this.changePassword, mCallback21, 0L);
            ViewBindingAdaptersKt.setClickListener(this.email, mCallback18, 0L);
            ViewBindingAdaptersKt.setClickListener(this.emailPreferences, mCallback23, 0L);
            ViewBindingAdaptersKt.setClickListener(this.logout, mCallback26, 0L);
            ViewBindingAdaptersKt.setClickListener(this.name, mCallback16, 0L);
            ViewBindingAdaptersKt.setClickListener(this.phoneNumber, mCallback17, 0L);
            ViewBindingAdaptersKt.setClickListener(this.pushPreferences, mCallback24, 0L);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Writes the location text, or its fallback string when the stored value is null.
            this.changeLocation.setText(viewmodelLocationGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.email.setText(viewmodelEmailGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Sets the trailing text on the email item from the model's email end text.
            com.tormero.android.binding.ListItemBindingAdaptersKt.endText(this.email, viewmodelEmailEndTextGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The text, end text and drawable all come from the same connected value, so they
            // cannot disagree after a pass.
            this.facebook.setText(viewmodelFacebookText);
            com.tormero.android.binding.ListItemBindingAdaptersKt.endText(this.facebook, viewmodelFacebookEndText);
            // Installs the chevron when not connected; when connected, null is passed.
            com.tormero.android.binding.ListItemBindingAdaptersKt.endDrawable(this.facebook, viewmodelFacebookDrawable);
            // only clickable while not yet connected
            ViewBindingAdapter.setOnClick(this.facebook, mCallback20, viewmodelFacebookConnectedBoolean);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Sets the name item's text to the model's name, or null when no value is stored.
            this.name.setText(viewmodelNameGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.phoneNumber.setText(viewmodelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Sets the trailing text on the phone number item; no fallback is applied.
            com.tormero.android.binding.ListItemBindingAdaptersKt.endText(this.phoneNumber, viewmodelPhoneNumberEndTextGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Passes an int, so the value is treated as a string resource id, not as literal text.
            this.truyou.setText(viewmodelTruYouTextResourceValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // End text and chevron come from the negated joined flag, which is also passed as the
            // clickable argument below.
            com.tormero.android.binding.ListItemBindingAdaptersKt.endText(this.truyou, viewmodelTruYouEndText);
            com.tormero.android.binding.ListItemBindingAdaptersKt.endDrawable(this.truyou, viewmodelTruYouDrawable);
            // only clickable while not yet joined
            ViewBindingAdapter.setOnClick(this.truyou, mCallback19, viewmodelTruYouJoinedBoolean_2);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Goes through the binding adapter, which compares with the current text and skips the
            // write when nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionBuildNum, viewmodelBuildVersionGetValue);
        }
    }

    /**
     * Sends each click to the model method for its source number: 1 name, 2 phone, 3 email, 4
     * truyou, 5 facebook, 6 password, 7 location, 8 email preferences, 9 push preferences, 10
     * about, 11 logout dialog.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tormero.android.user.settings.SettingsViewModel viewmodel = mViewmodel;
        // With no model every click does nothing. The same check repeats in each case because the
        // model may have been cleared by setViewmodel(null).
        switch(sourceId) {
            case 1: {
                if (viewmodel != null) {
                    viewmodel.launchEditNameScreen();
                }
                break;
            }
            case 2: {
                if (viewmodel != null) {
                    viewmodel.launchPhoneVerificationScreen();
                }
                break;
            }
            case 3: {
                if (viewmodel != null) {
                    viewmodel.launchChangeEmailScreen();
                }
                break;
            }
            case 4: {
                if (viewmodel != null) {
                    viewmodel.launchTruYouScreen();
                }
                break;
            }
            case 5: {
                if (viewmodel != null) {
                    viewmodel.linkFacebookAccount();
                }
                break;
            }
            case 6: {
                if (viewmodel != null) {
                    viewmodel.launchChangePasswordScreen();
                }
                break;
            }
            case 7: {
                if (viewmodel != null) {
                    viewmodel.launchChangeLocationScreen();
                }
                break;
            }
            case 8: {
                if (viewmodel != null) {
                    viewmodel.launchEmailPreferences();
                }
                break;
            }
            case 9: {
                if (viewmodel != null) {
                    viewmodel.launchPushPreferences();
                }
                break;
            }
            case 10: {
                if (viewmodel != null) {
                    viewmodel.launchAboutScreen();
                }
                break;
            }
            case 11: {
                if (viewmodel != null) {
                    viewmodel.showLogoutDialog();
                }
                break;
            }
            // Numbers outside 1 to 11 are ignored.
            default:
                break;
        }
    }
}
