/*
 * Declares the typed binding for the activity_item_dashboard_mvvm layout. Final fields hold the
 * views the layout exposes, and four bindable variables hold the item, promos and discussions view
 * models plus a ConstructedBindingAdapters instance. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, which returns the concrete subclass. That subclass supplies the
 * abstract setters. Views are reachable as soon as a binding exists, while bound values depend on
 * the variables being set.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.dashboard.discussions.DiscussionsViewModel;
import com.tormero.android.dashboard.item.ItemInfoViewModel;
import com.tormero.android.dashboard.promotions.PromosViewModel;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSecondaryButton;

public abstract class ActivityItemDashboardMvvmBinding extends ViewDataBinding {
    /**
     * A proxy for a ViewStub, so the alert bar's own views exist only after the stub is inflated;
     * the proxy field itself is always set.
     */
    @NonNull
    public final ViewStubProxy alertBar;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final RecyclerView discussionList;
    @NonNull
    public final View itemDashboardHeader;
    @NonNull
    public final SwipeRefreshLayout itemDashboardSwipeRefreshLayout;
    @NonNull
    public final View itemHeaderSeparator;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView itemPriceAndViewCount;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ImageButton overflowActionButton;
    @NonNull
    public final TormeRoPrimaryButton primaryActionButton;
    @NonNull
    public final TormeRoSecondaryButton secondaryActionButton;
    @Bindable
    protected ItemInfoViewModel mItemViewModel;
    @Bindable
    protected PromosViewModel mPromosViewModel;
    @Bindable
    protected DiscussionsViewModel mDiscussionsViewModel;
    @Bindable
    protected ConstructedBindingAdapters mBinding;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; each view argument
     * is stored once and never replaced.
     */
    protected ActivityItemDashboardMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ViewStubProxy alertBar, ImageView chevron, RecyclerView discussionList, View itemDashboardHeader,
                                               SwipeRefreshLayout itemDashboardSwipeRefreshLayout, View itemHeaderSeparator, ImageView itemImage,
                                               TextView itemPriceAndViewCount, TextView itemTitle, ImageButton overflowActionButton,
                                               TormeRoPrimaryButton primaryActionButton, TormeRoSecondaryButton secondaryActionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertBar = alertBar;
        this.chevron = chevron;
        this.discussionList = discussionList;
        this.itemDashboardHeader = itemDashboardHeader;
        this.itemDashboardSwipeRefreshLayout = itemDashboardSwipeRefreshLayout;
        this.itemHeaderSeparator = itemHeaderSeparator;
        this.itemImage = itemImage;
        this.itemPriceAndViewCount = itemPriceAndViewCount;
        this.itemTitle = itemTitle;
        this.overflowActionButton = overflowActionButton;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
    }

    public static ActivityItemDashboardMvvmBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which DataBindingUtil returns as null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemDashboardMvvmBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to one layout; root and attachToRoot follow the usual
        // LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_dashboard_mvvm, root, attachToRoot, component);
    }

    public static ActivityItemDashboardMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemDashboardMvvmBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Passing null and false here is what the single-argument overloads rely on.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_dashboard_mvvm, null, false, component);
    }

    public static ActivityItemDashboardMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemDashboardMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_item_dashboard_mvvm layout, otherwise
        // the cast fails.
        return (ActivityItemDashboardMvvmBinding) ViewDataBinding.bind(component, view, R.layout.activity_item_dashboard_mvvm);
    }

    @Nullable
    public ItemInfoViewModel getItemViewModel() {
        return mItemViewModel;
    }

    /**
     * Implemented by the concrete binding; null is accepted.
     */
    public abstract void setItemViewModel(@Nullable ItemInfoViewModel itemViewModel);

    @Nullable
    public PromosViewModel getPromosViewModel() {
        return mPromosViewModel;
    }

    public abstract void setPromosViewModel(@Nullable PromosViewModel promosViewModel);

    @Nullable
    public DiscussionsViewModel getDiscussionsViewModel() {
        return mDiscussionsViewModel;
    }

    public abstract void setDiscussionsViewModel(@Nullable DiscussionsViewModel discussionsViewModel);

    public ConstructedBindingAdapters getBinding() {
        return mBinding;
    }

    /**
     * The adapters object is held as an ordinary bindable variable, set like the view models.
     */
    public abstract void setBinding(@Nullable ConstructedBindingAdapters binding);
}
