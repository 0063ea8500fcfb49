/*
 * Keeps a user basic-profile card in step with a UserBasicInfoViewModel whose eight fields are
 * LiveData: image URL, identity text color, identity icon, show-identity flag, rating average,
 * rating count, first name and identity text. Each LiveData owns one local field slot (0 to 7) and
 * one dirty bit (0x1 to 0x80); setting the view model marks 0x200, and invalidateAll marks 0x400.
 * onFieldChange turns an emission into its bit. executeBindings then snapshots the bits,
 * re-registers and reads only the affected LiveData, and updates only the views that depend on
 * them. Clicks on the root layout go to the view model's onProfileViewClicked.
 */
package com.tormero.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;

public class UserBasicProfileLayoutBindingImpl extends UserBasicProfileLayoutBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public UserBasicProfileLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Resolves the six views of the layout into indices 0 to 5. Five of them go to the base
        // class, and index 0, the root ConstraintLayout, is kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserBasicProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 8 is the number of LiveData slots this binding observes, matching cases 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Fails early when no binding component is supplied, since the image step of
        // executeBindings calls mBindingComponent.getConstructedBindingAdapters().
        this.ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        this.firstName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImage.setTag(null);
        this.profileRatingBar.setTag(null);
        this.profileRatingCount.setTag(null);
        this.userAttributeBadging.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.tormero.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only bit 0x400. Every mask in executeBindings includes 0x400, so the next
                // pass rereads all eight LiveData. It also sets the root visibility and the click
                // listener, which no other bit triggers.
                mDirtyFlags = 0x400L;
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
        // Ids 9 and 13 map to the two variables. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else if (13 == variableId) {
            setUserBasicInfoViewModel((com.tormero.android.user.basicinfo.UserBasicInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        // Only stores the value; it sets no dirty bit, announces no property change and requests
        // no rebind.
        this.mBinding = Binding;
    }
    @Override
    public void setUserBasicInfoViewModel(@Nullable com.tormero.android.user.basicinfo.UserBasicInfoViewModel UserBasicInfoViewModel) {
        this.mUserBasicInfoViewModel = UserBasicInfoViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every mask, so a new view model makes all eight LiveData
            // register against the new instance and refreshes every dependent view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeUserBasicInfoViewModelUserImageUrlNormal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserBasicInfoViewModelIdentityTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeUserBasicInfoViewModelUserIdentityIconDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeUserBasicInfoViewModelShouldShowIdentityAttribute((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeUserBasicInfoViewModelUserRatingAverage((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeUserBasicInfoViewModelRatingCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUserBasicInfoViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeUserBasicInfoViewModelIdentityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserBasicInfoViewModelUserImageUrlNormal(androidx.lifecycle.MutableLiveData<java.lang.String> UserBasicInfoViewModelUserImageUrlNormal, int fieldId) {
        // LiveData emissions arrive with fieldId 0, and any other id is left unhandled. Returning
        // true makes the base class schedule a rebind; bit 0x1 limits it to the profile image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBasicInfoViewModelIdentityTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserBasicInfoViewModelIdentityTextColor, int fieldId) {
        // Bit 0x2 reaches only the badge text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBasicInfoViewModelUserIdentityIconDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> UserBasicInfoViewModelUserIdentityIconDrawable, int fieldId) {
        // Bit 0x4 reaches only the badge start drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBasicInfoViewModelShouldShowIdentityAttribute(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserBasicInfoViewModelShouldShowIdentityAttribute, int fieldId) {
        // Bit 0x8 reaches only the badge visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBasicInfoViewModelUserRatingAverage(androidx.lifecycle.MutableLiveData<java.lang.Float> UserBasicInfoViewModelUserRatingAverage, int fieldId) {
        // Bit 0x10 reaches the rating bar progress and its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBasicInfoViewModelRatingCount(androidx.lifecycle.MutableLiveData<java.lang.String> UserBasicInfoViewModelRatingCount, int fieldId) {
        // Bit 0x20 reaches only the rating count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBasicInfoViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> UserBasicInfoViewModelFirstName, int fieldId) {
        // Bit 0x40 reaches only the first-name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBasicInfoViewModelIdentityText(androidx.lifecycle.MutableLiveData<java.lang.String> UserBasicInfoViewModelIdentityText, int fieldId) {
        // Bit 0x80 reaches only the badge text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means an emission during this pass sets a
            // fresh bit and schedules another pass, so the emission is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false. A null view model or a null LiveData value
        // therefore reaches the views as null text, color 0 or no drawable.
        java.lang.String userBasicInfoViewModelUserImageUrlNormalGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> userBasicInfoViewModelRatingCount = null;
        android.graphics.drawable.Drawable userBasicInfoViewModelUserIdentityIconDrawableGetValue = null;
        java.lang.Boolean userBasicInfoViewModelShouldShowIdentityAttributeGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> userBasicInfoViewModelUserIdentityIconDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> userBasicInfoViewModelUserRatingAverage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> userBasicInfoViewModelIdentityTextColor = null;
        com.tormero.android.user.basicinfo.UserBasicInfoViewModel userBasicInfoViewModel = mUserBasicInfoViewModel;
        int userBasicInfoViewModelIdentityTextColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> userBasicInfoViewModelShouldShowIdentityAttribute = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> userBasicInfoViewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> userBasicInfoViewModelIdentityText = null;
        boolean userBasicInfoViewModelUserRatingAverageGetValueJavaLangObjectNull = false;
        java.lang.Float userBasicInfoViewModelUserRatingAverageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> userBasicInfoViewModelUserImageUrlNormal = null;
        java.lang.String userBasicInfoViewModelRatingCountGetValue = null;
        java.lang.String userBasicInfoViewModelFirstNameGetValue = null;
        long binding = 0L;
        java.lang.String userBasicInfoViewModelIdentityTextGetValue = null;

        // The combined value is needed only by the image load, which runs under the same 0x601
        // mask, so it is always set when the image is loaded.
        if ((dirtyFlags & 0x601L) != 0) {

                    // combined image transform flags
                    binding = com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getFIT() |
                            com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCIRCLE() |
                            com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
        }
        // 0x6ff covers the eight LiveData bits plus 0x200 and 0x400. Each inner block then narrows
        // to one LiveData; for example, flags 0x40 after a first-name emission enter only the
        // 0x640 block.
        if ((dirtyFlags & 0x6ffL) != 0) {


                if ((dirtyFlags & 0x601L) != 0) {

                        if (userBasicInfoViewModel != null) {
                            // read userBasicInfoViewModel.userImageUrlNormal
                            userBasicInfoViewModelUserImageUrlNormal = userBasicInfoViewModel.getUserImageUrlNormal();
                        }
                        // Points slot 0 at the current LiveData, or at nothing when the view model
                        // or its field is null. The LiveData of a replaced view model therefore no
                        // longer reports here, and emissions from the new one return through
                        // onFieldChange.
                        updateLiveDataRegistration(0, userBasicInfoViewModelUserImageUrlNormal);


                        if (userBasicInfoViewModelUserImageUrlNormal != null) {
                            // read userBasicInfoViewModel.userImageUrlNormal.getValue()
                            userBasicInfoViewModelUserImageUrlNormalGetValue = userBasicInfoViewModelUserImageUrlNormal.getValue();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {

                        if (userBasicInfoViewModel != null) {
                            // read userBasicInfoViewModel.identityTextColor
                            userBasicInfoViewModelIdentityTextColor = userBasicInfoViewModel.getIdentityTextColor();
                        }
                        updateLiveDataRegistration(1, userBasicInfoViewModelIdentityTextColor);


                        if (userBasicInfoViewModelIdentityTextColor != null) {
                            // read userBasicInfoViewModel.identityTextColor.getValue()
                            userBasicInfoViewModelIdentityTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userBasicInfoViewModelIdentityTextColor.getValue());
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        if (userBasicInfoViewModel != null) {
                            // read userBasicInfoViewModel.userIdentityIconDrawable
                            userBasicInfoViewModelUserIdentityIconDrawable = userBasicInfoViewModel.getUserIdentityIconDrawable();
                        }
                        updateLiveDataRegistration(2, userBasicInfoViewModelUserIdentityIconDrawable);


                        if (userBasicInfoViewModelUserIdentityIconDrawable != null) {
                            // read userBasicInfoViewModel.userIdentityIconDrawable.getValue()
                            userBasicInfoViewModelUserIdentityIconDrawableGetValue = userBasicInfoViewModelUserIdentityIconDrawable.getValue();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        if (userBasicInfoViewModel != null) {
                            // read userBasicInfoViewModel.shouldShowIdentityAttribute
                            userBasicInfoViewModelShouldShowIdentityAttribute = userBasicInfoViewModel.getShouldShowIdentityAttribute();
                        }
                        updateLiveDataRegistration(3, userBasicInfoViewModelShouldShowIdentityAttribute);


                        if (userBasicInfoViewModelShouldShowIdentityAttribute != null) {
                            // read userBasicInfoViewModel.shouldShowIdentityAttribute.getValue()
                            userBasicInfoViewModelShouldShowIdentityAttributeGetValue = userBasicInfoViewModelShouldShowIdentityAttribute.getValue();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        if (userBasicInfoViewModel != null) {
                            // read userBasicInfoViewModel.userRatingAverage
                            userBasicInfoViewModelUserRatingAverage = userBasicInfoViewModel.getUserRatingAverage();
                        }
                        updateLiveDataRegistration(4, userBasicInfoViewModelUserRatingAverage);


                        if (userBasicInfoViewModelUserRatingAverage != null) {
                            // read userBasicInfoViewModel.userRatingAverage.getValue()
                            userBasicInfoViewModelUserRatingAverageGetValue = userBasicInfoViewModelUserRatingAverage.getValue();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        if (userBasicInfoViewModel != null) {
                            // read userBasicInfoViewModel.ratingCount
                            userBasicInfoViewModelRatingCount = userBasicInfoViewModel.getRatingCount();
                        }
                        updateLiveDataRegistration(5, userBasicInfoViewModelRatingCount);


                        if (userBasicInfoViewModelRatingCount != null) {
                            // read userBasicInfoViewModel.ratingCount.getValue()
                            userBasicInfoViewModelRatingCountGetValue = userBasicInfoViewModelRatingCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        if (userBasicInfoViewModel != null) {
                            // read userBasicInfoViewModel.firstName
                            userBasicInfoViewModelFirstName = userBasicInfoViewModel.getFirstName();
                        }
                        updateLiveDataRegistration(6, userBasicInfoViewModelFirstName);


                        if (userBasicInfoViewModelFirstName != null) {
                            // read userBasicInfoViewModel.firstName.getValue()
                            userBasicInfoViewModelFirstNameGetValue = userBasicInfoViewModelFirstName.getValue();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        if (userBasicInfoViewModel != null) {
                            // read userBasicInfoViewModel.identityText
                            userBasicInfoViewModelIdentityText = userBasicInfoViewModel.getIdentityText();
                        }
                        updateLiveDataRegistration(7, userBasicInfoViewModelIdentityText);


                        if (userBasicInfoViewModelIdentityText != null) {
                            // read userBasicInfoViewModel.identityText.getValue()
                            userBasicInfoViewModelIdentityTextGetValue = userBasicInfoViewModelIdentityText.getValue();
                        }
                }
                // Worked case: an average of 4.5 gives true here and progress 4.5, while a null
                // average gives false and progress 0 after safeUnbox.
                if ((dirtyFlags & 0x610L) != 0) {

                        // read userBasicInfoViewModel.userRatingAverage.getValue() != null
                        userBasicInfoViewModelUserRatingAverageGetValueJavaLangObjectNull = (userBasicInfoViewModelUserRatingAverageGetValue) != (null);
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, userBasicInfoViewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on bit 0x400, so the root visibility and the click listener are set on the
            // first pass and after any later invalidateAll, but not on data changes.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.mboundView0, true, true);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, this.mCallback71, 0L);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Uses R.drawable.new_profile_header_circle as the placeholder and no error drawable.
            // The load depends only on the URL bit, so other LiveData changes do not reload the
            // image.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.profileImage, userBasicInfoViewModelUserImageUrlNormalGetValue, binding, getDrawableFromResource(this.profileImage, R.drawable.new_profile_header_circle), (android.graphics.drawable.Drawable) null
                );
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.tormero.android.binding.BindingAdaptersKt.setRatingBarProgress(this.profileRatingBar, androidx.databinding.ViewDataBinding.safeUnbox(userBasicInfoViewModelUserRatingAverageGetValue));
            // The first argument is true only when the average read under the 0x610 block is
            // non-null.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.profileRatingBar, userBasicInfoViewModelUserRatingAverageGetValueJavaLangObjectNull, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileRatingCount, userBasicInfoViewModelRatingCountGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Color, text, start drawable and visibility of the badge each come from their own
            // LiveData and bit, so each updates without touching the others.
            this.userAttributeBadging.setTextColor(userBasicInfoViewModelIdentityTextColorGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAttributeBadging, userBasicInfoViewModelIdentityTextGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.userAttributeBadging, userBasicInfoViewModelUserIdentityIconDrawableGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // A null Boolean is passed on as it is, leaving its treatment to the visibility
            // adapter.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.userAttributeBadging, userBasicInfoViewModelShouldShowIdentityAttributeGetValue, (java.lang.Boolean) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // userBasicInfoViewModel != null
        boolean userBasicInfoViewModelJavaLangObjectNull = false;
        // userBasicInfoViewModel
        com.tormero.android.user.basicinfo.UserBasicInfoViewModel userBasicInfoViewModel = mUserBasicInfoViewModel;


        // The view model is read at click time, and with none set the click does nothing.
        userBasicInfoViewModelJavaLangObjectNull = (userBasicInfoViewModel) != (null);
        if (userBasicInfoViewModelJavaLangObjectNull) {


            userBasicInfoViewModel.onProfileViewClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
