/*
 * Binds one discussion-thread row: a DiscussionThreadBindableData supplies texts, colours, a text
 * style, a background, a profile image, an identity icon, a price and a visual tag, and
 * executeBindings writes them into the views held by the base class and the root ConstraintLayout.
 * setBindableData and setVariable set dirty bit 0x2 and request a rebind, while invalidateAll sets
 * bit 0x4. executeBindings takes and clears the bits under the instance lock and applies only the
 * groups they select. The root's click listener reads the current data at click time and invokes
 * its onDiscussionClick. The profile picture is loaded through the binding component's
 * ConstructedBindingAdapters, so that component must be supplied.
 */
package com.tormero.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.ImageViewBindingAdaptersKt;
import com.tormero.android.binding.TextViewBindingAdaptersKt;
import com.tormero.android.binding.ViewBindingAdaptersKt;
import com.tormero.android.dto.VisualTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BindableDiscussionThreadBindingImpl extends BindableDiscussionThreadBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 8 and 9 in the bindings
        // array. The constructor hands them to the base class but, unlike slots 0 to 7, never
        // clears their tags.
        sViewsWithIds.put(R.id.secondary_visual_tag, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single click listener with source id 1 that routes back to _internalCallbackOnClick. It is
     * built once in the constructor and is installed on the root only in passes where bit 0x4 is
     * set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BindableDiscussionThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: slot 0 is the root layout, slots 1 to 7 are the views
        // with binding expressions, and slots 8 and 9 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BindableDiscussionThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.tormero.android.views.VisualTagView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.tormero.android.views.VisualTagView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        // The binding component is checked up front because executeBindings loads the profile
        // picture through mBindingComponent.getConstructedBindingAdapters().
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // mapBindings has already located the bound views, so their layout tags are cleared here.
        this.buyerNameTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.primaryVisualTag.setTag(null);
        this.profilePicture.setTag(null);
        this.userIdentityAttrIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 and schedules the first full pass, which is the only kind of pass that
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone selects every block in
                // executeBindings: both masks it tests, 0x6 and 0x4, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 5 and 8 are accepted; any other id returns false and leaves the state
        // untouched. A value of the wrong type fails with ClassCastException at the cast.
        if (5 == variableId) {
            setConstructedBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.DiscussionThreadBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConstructedBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters ConstructedBinding) {
        // This only stores the field: it sets no dirty bit and requests no rebind. executeBindings
        // reads its adapters from mBindingComponent, not from this field.
        this.mConstructedBinding = ConstructedBinding;
    }
    @Override
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.DiscussionThreadBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Bit 0x2 marks the data as changed. Property 8 is then announced to observers of this
            // binding before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0). Changes inside the data
        // object therefore do not reach the views until setBindableData is called again or the
        // binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setter running meanwhile
            // keeps its bit for the next pass instead of having it wiped after the read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        com.tormero.android.adapters.bindabledata.DiscussionThreadBindableData bindableData = mBindableData;
        // These are the defaults used when bindableData is null: zero ints, a null tag and null
        // strings. They are still written to every view.
        long constructedBindingAdaptersTransformModeCIRCLE = 0L;
        int bindableDataMessageTextColor = 0;
        int bindableDataNameTextColor = 0;
        int bindableDataBackground = 0;
        int bindableDataStyle = 0;
        java.lang.String bindableDataBuyerName = null;
        java.lang.String bindableDataLastMessageDate = null;
        java.lang.String bindableDataProfileImage = null;
        java.lang.String bindableDataPrice = null;
        java.lang.String bindableDataMessage = null;
        java.lang.Integer bindableDataIdentityAttributeBackground = null;
        java.lang.Integer bindableDataIdentityAttributeIcon = null;
        VisualTag bindableDataPrimaryVisualTag = null;
        boolean bindableDataIdentityAttributeIconJavaLangObjectNull = false;
        boolean bindableDataPriceJavaLangObjectNull = false;

        // Mask 0x6 covers a data change (0x2) and a full invalidate (0x4). Example: after only
        // setBindableData, dirtyFlags is 0x2, so 0x2 & 0x6 = 0x2 runs the view updates while 0x2 &
        // 0x4 = 0 skips reinstalling the listener.
        if ((dirtyFlags & 0x6L) != 0) {

                // The CIRCLE transform mode is read on every such pass, even when bindableData is
                // null.
                constructedBindingAdaptersTransformModeCIRCLE = ConstructedBindingAdapters.TransformMode.getCIRCLE();

                // With null data the getters are skipped and the defaults stay. The presence flags
                // for the identity icon and the price then come out false, and those flags drive
                // the visibility calls below.
                if (bindableData != null) {
                    bindableDataMessageTextColor = bindableData.getMessageTextColor();
                    bindableDataNameTextColor = bindableData.getNameTextColor();
                    bindableDataIdentityAttributeBackground = bindableData.getIdentityAttributeBackground();
                    bindableDataBuyerName = bindableData.getBuyerName();
                    bindableDataLastMessageDate = bindableData.getLastMessageDate();
                    bindableDataBackground = bindableData.getBackground();
                    bindableDataStyle = bindableData.getStyle();
                    bindableDataProfileImage = bindableData.getProfileImage();
                    bindableDataIdentityAttributeIcon = bindableData.getIdentityAttributeIcon();
                    bindableDataPrice = bindableData.getPrice();
                    bindableDataPrimaryVisualTag = bindableData.getPrimaryVisualTag();
                    bindableDataMessage = bindableData.getMessage();
                }
                // read bindableData.identityAttributeIcon != null
                bindableDataIdentityAttributeIconJavaLangObjectNull = (bindableDataIdentityAttributeIcon) != (null);
                // read bindableData.price != null
                bindableDataPriceJavaLangObjectNull = (bindableDataPrice) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdaptersKt.setStyle(this.buyerNameTextView, bindableDataStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerNameTextView, bindableDataBuyerName);
            TextViewBindingAdaptersKt.setTextColor(this.buyerNameTextView, bindableDataNameTextColor);
            // The date uses the message text colour, not the name colour.
            TextViewBindingAdaptersKt.setTextColor(this.dateTextView, bindableDataMessageTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, bindableDataLastMessageDate);
            // The data's background resource goes to the root layout through
            // ViewBindingAdaptersKt.setImageResource, with null as its second argument.
            ViewBindingAdaptersKt.setImageResource(this.mboundView0, bindableDataBackground, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, bindableDataMessage);
            TextViewBindingAdaptersKt.setTextColor(this.messageTextView, bindableDataMessageTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, bindableDataPrice);
            ViewBindingAdaptersKt.visibility(this.priceTextView, bindableDataPriceJavaLangObjectNull, (java.lang.Boolean) null);
            this.primaryVisualTag.setVisualTag(bindableDataPrimaryVisualTag);
            // Loads the profile image URI into the ImageView with the CIRCLE transform, passing
            // the light_grey_circle and no_profile drawables as the two drawable arguments.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.profilePicture, bindableDataProfileImage, constructedBindingAdaptersTransformModeCIRCLE, getDrawableFromResource(profilePicture, R.drawable.light_grey_circle), getDrawableFromResource(profilePicture, R.drawable.no_profile));
            // The identity icon view receives an image resource here and a background resource on
            // the next line. Both are null when the data is null, and its visibility follows the
            // icon's presence.
            ImageViewBindingAdaptersKt.setImageResource(this.userIdentityAttrIcon, bindableDataIdentityAttributeIcon, (Drawable) null);
            ViewBindingAdaptersKt.setImageResource(this.userIdentityAttrIcon, bindableDataIdentityAttributeBackground, (java.lang.Integer) null);
            ViewBindingAdaptersKt.visibility(this.userIdentityAttrIcon, bindableDataIdentityAttributeIconJavaLangObjectNull, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only after invalidateAll, so replacing the data reuses the listener
            // already on the root, which reads the data itself at click time.
            ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback55, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tormero.android.adapters.bindabledata.DiscussionThreadBindableData bindableData = mBindableData;
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;

        // Uses the copy of mBindableData taken at click time, so the handler belongs to whichever
        // data is bound now. Nothing happens when the data or its onDiscussionClick is null.
        // sourceId is not read because this binding has one callback.
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {

            Function0<Unit> bindableDataOnDiscussionClick = bindableData.getOnDiscussionClick();
            if (bindableDataOnDiscussionClick != null) {
                bindableDataOnDiscussionClick.invoke();
            }
        }
    }
}
