/*
 * Declares the binding for the bindable_my_offers_selling_row layout. It exposes nineteen final
 * view fields and two bindable variables: the row data and a ConstructedBindingAdapters instance.
 * A subclass supplies setBindableData and setBinding, and the getters return whatever those
 * setters stored. The static inflate and bind overloads resolve to inflateInternal or bind with
 * R.layout.bindable_my_offers_selling_row, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.myoffers.bindabledata.MyOffersSellingRowBindableData;

public abstract class BindableMyOffersSellingRowBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected MyOffersSellingRowBindableData mBindableData;    @Bindable
    protected ConstructedBindingAdapters mBinding;    // views
    /**
     * Each view field is set once in the constructor and never reassigned, so callers can hold the
     * references for the binding's lifetime.
     */
    @NonNull
    public final android.widget.TextView banner;
    @NonNull
    public final android.widget.ImageView chevronIndicator;
    /**
     * Typed as the custom EngagedBuyerAvatarsView, so the layout must declare that class for the
     * subclass's cast to succeed.
     */
    @NonNull
    public final com.tormero.android.views.EngagedBuyerAvatarsView engagedBuyersAvatars;
    @NonNull
    public final android.widget.TextView engagedBuyersNoMessages;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.view.View itemSeparator;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.RelativeLayout itemTitleAvatarsAndButtonsContainer;
    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final android.widget.LinearLayout leftButtonContainer;
    @NonNull
    public final android.widget.RelativeLayout outerContainer;
    @NonNull
    public final android.widget.TextView promoteTimerText;
    @NonNull
    public final android.widget.TextView promotedLabel;
    @NonNull
    public final android.widget.LinearLayout promotedLabelView;
    @NonNull
    public final android.widget.ImageView promotionsIcon;
    @NonNull
    public final android.widget.TextView rightButton;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView viewCount;
    /**
     * The custom VisualTagView has the same requirement as engagedBuyersAvatars.
     */
    @NonNull
    public final com.tormero.android.views.VisualTagView visualTag;

    /**
     * The views arrive in the same order as the fields; a subclass passing them out of order would
     * compile wherever two neighbouring parameters share a type, so the order matters.
     */
    protected BindableMyOffersSellingRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView banner
        , android.widget.ImageView chevronIndicator
        , com.tormero.android.views.EngagedBuyerAvatarsView engagedBuyersAvatars
        , android.widget.TextView engagedBuyersNoMessages
        , android.widget.ImageView image
        , android.view.View itemSeparator
        , android.widget.TextView itemTitle
        , android.widget.RelativeLayout itemTitleAvatarsAndButtonsContainer
        , android.widget.TextView leftButton
        , android.widget.LinearLayout leftButtonContainer
        , android.widget.RelativeLayout outerContainer
        , android.widget.TextView promoteTimerText
        , android.widget.TextView promotedLabel
        , android.widget.LinearLayout promotedLabelView
        , android.widget.ImageView promotionsIcon
        , android.widget.TextView rightButton
        , android.view.View separator
        , android.widget.TextView viewCount
        , com.tormero.android.views.VisualTagView visualTag
        ) {
        // The superclass receives the component, the root and the number of observed local fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.chevronIndicator = chevronIndicator;
        this.engagedBuyersAvatars = engagedBuyersAvatars;
        this.engagedBuyersNoMessages = engagedBuyersNoMessages;
        this.image = image;
        this.itemSeparator = itemSeparator;
        this.itemTitle = itemTitle;
        this.itemTitleAvatarsAndButtonsContainer = itemTitleAvatarsAndButtonsContainer;
        this.leftButton = leftButton;
        this.leftButtonContainer = leftButtonContainer;
        this.outerContainer = outerContainer;
        this.promoteTimerText = promoteTimerText;
        this.promotedLabel = promotedLabel;
        this.promotedLabelView = promotedLabelView;
        this.promotionsIcon = promotionsIcon;
        this.rightButton = rightButton;
        this.separator = separator;
        this.viewCount = viewCount;
        this.visualTag = visualTag;
    }

    /**
     * Sets the row data that the subclass binds into the views above.
     */
    public abstract void setBindableData(@Nullable com.tormero.android.myoffers.bindabledata.MyOffersSellingRowBindableData BindableData);
    /**
     * A separate bindable variable carrying a ConstructedBindingAdapters instance, independent of
     * the data binding component.
     */
    public abstract void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding);

    /**
     * Returns null until setBindableData has been called.
     */
    @Nullable
    public MyOffersSellingRowBindableData getBindableData() {
        return mBindableData;
    }
    /**
     * Returns null until setBinding has been called.
     */
    @Nullable
    public ConstructedBindingAdapters getBinding() {
        return mBinding;
    }



    @NonNull
    public static BindableMyOffersSellingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated row is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindableMyOffersSellingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout and returns its binding typed as this class.
        return ViewDataBinding.<BindableMyOffersSellingRowBinding>inflateInternal(inflater, R.layout.bindable_my_offers_selling_row, root, attachToRoot, component);
    }
    @NonNull
    public static BindableMyOffersSellingRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places the row, for
        // example in a list adapter.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindableMyOffersSellingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so parent-dependent layout parameters on the root are
        // not applied.
        return ViewDataBinding.<BindableMyOffersSellingRowBinding>inflateInternal(inflater, R.layout.bindable_my_offers_selling_row, null, false, component);
    }
    public static BindableMyOffersSellingRowBinding bind(@NonNull View view) {
        // Uses the default component, so any adapters that the layout resolves through the
        // component come from that default.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindableMyOffersSellingRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of a bindable_my_offers_selling_row layout.
        return (BindableMyOffersSellingRowBinding)bind(component, view, R.layout.bindable_my_offers_selling_row);
    }


}
