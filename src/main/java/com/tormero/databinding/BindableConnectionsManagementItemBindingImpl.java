/*
 * Binds one row of a connections-management list: a profile photo, a name, a location and a follow
 * button are filled from a ConnectionsManagementUserBindableData, and clicks are sent back to
 * actions that object supplies. Setting the data marks bit 0x1 and requests a rebind, and
 * invalidateAll marks bit 0x4. executeBindings later takes a snapshot of those bits under the
 * object's lock and pushes the values into the views. The three click listeners are attached only
 * on a full invalidation. They read the current data object when a click arrives, so replacing the
 * data does not require reattaching them.
 */
package com.tormero.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.generated.callback.OnClickListener;

public class BindableConnectionsManagementItemBindingImpl extends BindableConnectionsManagementItemBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null because the layout has no included layouts and no views mapped
     * by id alone, so mapBindings returns only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Row container; a click on it arrives in _internalCallbackOnClick as source id 1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: 1 for the row
     * layout, 2 for the profile photo and 3 for the follow button.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Collects the six views of the inflated layout into an array indexed 0 to 5 and hands that
     * array to the private constructor.
     */
    public BindableConnectionsManagementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindableConnectionsManagementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 5 down to 2 become the button, two text views and image view that the base class
        // exposes as public fields; indices 0 and 1 are the root frame and the row layout kept
        // here.
        super(bindingComponent, root, 0
            , (com.tormero.android.views.buttons.TormeRoSpecialButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Fails during construction if no binding component was supplied, because executeBindings
        // loads the profile photo through that component's ConstructedBindingAdapters.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // Tags are cleared once mapBindings has used them to find the views.
        this.followButton.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.profilePhoto.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 3);
        mCallback31 = new OnClickListener(this, 2);
        // Only queues the first full binding; the views are filled later, in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. Bit 0x4 alone is enough because both
                // masks checked in executeBindings (0x5 and 0x4) include it, so a pending 0x1 is
                // still honoured.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 8 and 9 are the only variables this layout accepts, and any other id returns false
        // so the caller knows it was ignored. A value of the wrong type fails with a
        // ClassCastException.
        boolean variableSet = true;
        // 8 is the bindableData variable, 9 the binding variable
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData) variable);
        }
        else if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Bit 0x1 marks only the data-driven views dirty; the click listeners stay as they are
            // because they read mBindableData at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about property 8 before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        // Only stores the value: no dirty bit is set and no rebind is requested. executeBindings
        // gets its adapters from the binding component, not from this field.
        this.mBinding = Binding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base constructor received a local field
        // count of 0, so this always returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while bindings
            // execute sets its bit afresh and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bindableDataCanFollow = false;
        boolean bindableDataIsFollowing = false;
        java.lang.String followButtonAndroidStringFollowingBindableDataIsFollowingFollowingFollow = null;
        // The data is read once into a local, so every view in this pass is filled from the same
        // object even if setBindableData runs meanwhile.
        com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData bindableData = mBindableData;
        java.lang.String bindableDataName = null;
        java.lang.String bindableDataProfilePhotoUrl = null;
        java.lang.String bindableDataLocation = null;
        boolean locationGetValue0CharSequenceLocationLocationNullBoolean = false;

        // Holds the bitwise OR of the CIRCLE, FIT and CENTER_CROP transform flags. It stays 0 when
        // neither 0x1 nor 0x4 is set, but in that case no image load runs.
        long bindingGetConstructedBindingAdaptersLoadImageUriProfilePhotoBindableDataProfilePhotoUrlBitmapTransformModeGetCIRCLEBitmapTransformModeGetCENTER_CROPBitmapTransformModeGetFITProfilePhotoAndroidDrawableNoProfileCircleNullDrawableAndroidJavaLangObjectOldAndroidJavaLangObjectNew = 0;

        // Mask 0x5 matches a data change (0x1) or a full invalidation (0x4). With null data every
        // value falls back to false or null: the button shows R.string.follow and is unchecked,
        // and name and location are set to null.
        if ((dirtyFlags & 0x5L) != 0) {


                // read bindableData.canFollow
                bindableDataCanFollow = bindableData != null ? bindableData.getCanFollow() : false;
                // read bindableData.isFollowing
                bindableDataIsFollowing = bindableData != null ? bindableData.isFollowing() : false;
                // read bindableData.profilePhotoUrl
                bindableDataProfilePhotoUrl = bindableData != null ? bindableData.getProfilePhotoUrl() : null;
                // read bindableData.location
                bindableDataLocation = bindableData != null ? bindableData.getLocation() : null;
                // read bindableData.name
                bindableDataName = bindableData != null ? bindableData.getName() : null;

                // Records in the local snapshot which follow label applies: 0x10 for following and
                // 0x8 for not following.
                if((dirtyFlags & 0x5L) != 0) {
                    if(bindableDataIsFollowing) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read R.string.following : R.string.follow
                followButtonAndroidStringFollowingBindableDataIsFollowingFollowingFollow = bindableDataIsFollowing ? followButton.getResources().getString(R.string.following) : followButton.getResources().getString(R.string.follow);
                // read bindableData.location != null
                locationGetValue0CharSequenceLocationLocationNullBoolean = bindableDataLocation != null;

                // profile photo is shown as a fitted, center-cropped circle
                bindingGetConstructedBindingAdaptersLoadImageUriProfilePhotoBindableDataProfilePhotoUrlBitmapTransformModeGetCIRCLEBitmapTransformModeGetCENTER_CROPBitmapTransformModeGetFITProfilePhotoAndroidDrawableNoProfileCircleNullDrawableAndroidJavaLangObjectOldAndroidJavaLangObjectNew = ConstructedBindingAdapters.TransformMode.getCIRCLE() | ConstructedBindingAdapters.TransformMode.getFIT() | ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
        }
        // Uses the same mask as the read block above, so views are written exactly when their
        // values were just read.
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: isFollowing true gives the R.string.following text and a checked button;
            // false gives R.string.follow and an unchecked button.
            this.followButton.setText(followButtonAndroidStringFollowingBindableDataIsFollowingFollowingFollow);
            this.followButton.setChecked(bindableDataIsFollowing);
            // The follow button's visibility depends on canFollow alone.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.followButton, bindableDataCanFollow, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, bindableDataLocation);
            // Location visibility depends only on whether the string is non-null, so an empty but
            // non-null location still counts as present.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.location, locationGetValue0CharSequenceLocationLocationNullBoolean, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, bindableDataName);

            // Passes the photo URL (possibly null), the combined transform flags, the
            // no_profile_circle drawable and a null drawable to the adapter's image loader.
            this.mBindingComponent.getConstructedBindingAdapters()
                    .loadImageUri(this.profilePhoto, bindableDataProfilePhotoUrl, bindingGetConstructedBindingAdaptersLoadImageUriProfilePhotoBindableDataProfilePhotoUrlBitmapTransformModeGetCIRCLEBitmapTransformModeGetCENTER_CROPBitmapTransformModeGetFITProfilePhotoAndroidDrawableNoProfileCircleNullDrawableAndroidJavaLangObjectOldAndroidJavaLangObjectNew, getDrawableFromResource(profilePhoto, R.drawable.no_profile_circle), (Drawable) null);
        }
        // Click listeners are attached only on a full invalidation (bit 0x4), which happens once
        // after construction and again on each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids 3, 1 and 2 link the follow button, the row layout and the profile photo
            // to their branches in _internalCallbackOnClick.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.followButton, mCallback32, 0);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView1, mCallback30, 0);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.profilePhoto, mCallback31, 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData cMUser = mBindableData;
        // cMUser != null
        boolean cMUserJavaLangObjectNull = false;
        // com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData.getOnFollowUserAction()
        kotlin.jvm.functions.Function0<kotlin.Unit> cMUserOnFollowUserAction = null;
        // com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData.getOnUserClickedAction()
        kotlin.jvm.functions.Function0<kotlin.Unit> cMUserOnUserClickedAction = null;
        // getOnFollowUserAction() == null
        boolean cMUserOnFollowUserActionNull = false;
        // getOnUserClickedAction() == null
        boolean cMUserOnUserClickedActionNull = false;
        // com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData.getOnUserClickedAction().invoke()
        kotlin.Unit cMUserOnUserClickedActionInvoke = null;
        // com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData.getOnFollowUserAction().invoke()
        kotlin.Unit cMUserOnFollowUserActionInvoke = null;



        // The data and its action are read when the click arrives, and a null data object or a
        // null action turns the click into a no-op. Example: a tap on the profile photo arrives as
        // source id 2 and runs onUserClickedAction, the same action as a tap on the row.
        switch(sourceId) {
            case 1: {
                cMUserJavaLangObjectNull = (cMUser) != (null);
                if (cMUserJavaLangObjectNull) {
                    // cMUser.getOnUserClickedAction()
                    cMUserOnUserClickedAction = cMUser.getOnUserClickedAction();
                    cMUserOnUserClickedActionNull = (cMUserOnUserClickedAction) == (null);
                    if (!cMUserOnUserClickedActionNull) {
                        // cMUser.getOnUserClickedAction().invoke()
                        cMUserOnUserClickedActionInvoke = cMUserOnUserClickedAction.invoke();


                    }
                }
                break;
            }
            case 2: {
                cMUserJavaLangObjectNull = (cMUser) != (null);
                if (cMUserJavaLangObjectNull) {
                    // cMUser.getOnUserClickedAction()
                    cMUserOnUserClickedAction = cMUser.getOnUserClickedAction();
                    cMUserOnUserClickedActionNull = (cMUserOnUserClickedAction) == (null);
                    if (!cMUserOnUserClickedActionNull) {
                        // cMUser.getOnUserClickedAction().invoke()
                        cMUserOnUserClickedActionInvoke = cMUserOnUserClickedAction.invoke();


                    }
                }
                break;
            }
            // Only the follow button, source id 3, runs onFollowUserAction.
            case 3: {
                cMUserJavaLangObjectNull = (cMUser) != (null);
                if (cMUserJavaLangObjectNull) {
                    // cMUser.getOnFollowUserAction()
                    cMUserOnFollowUserAction = cMUser.getOnFollowUserAction();
                    cMUserOnFollowUserActionNull = (cMUserOnFollowUserAction) == (null);
                    if (!cMUserOnFollowUserActionNull) {
                        // cMUser.getOnFollowUserAction().invoke()
                        cMUserOnFollowUserActionInvoke = cMUserOnFollowUserAction.invoke();


                    }
                }
                break;
            }
        }
    }
}
