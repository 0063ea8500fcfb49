/*
 * Holds typed references to the views of the activity_board_detail layout and a slot for its
 * BoardDetailViewModel, along with static factories that create them. Each inflate overload and
 * each bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_board_detail. The view fields are final and set once by the constructor. A
 * concrete subclass implements setBoardDetailViewModel, which writes mBoardDetailViewModel;
 * getBoardDetailViewModel returns that field.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.boards.boarddetail.BoardDetailViewModel;
import com.tormero.android.views.TormeRoProgressBar;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public abstract class ActivityBoardDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView boardItemsRecyclerView;
    @NonNull
    public final RecyclerView collaboratorRecyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final Barrier dividerBarrier;
    @NonNull
    public final LinearLayout emptyStateContainer;
    @NonNull
    public final TormeRoPrimaryButton findItem;
    @NonNull
    public final TextView numOfItems;
    @NonNull
    public final TextView numOfItemsLabel;
    @NonNull
    public final TormeRoProgressBar screenProgressBar;
    @NonNull
    public final TormeRoPrimaryButton shareButton;
    @Bindable
    protected BoardDetailViewModel mBoardDetailViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The subclass passes
     * in the views it located in the inflated layout, and this constructor keeps them in the
     * public fields.
     */
    protected ActivityBoardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView boardItemsRecyclerView, RecyclerView collaboratorRecyclerView, View divider, Barrier dividerBarrier, LinearLayout emptyStateContainer, TormeRoPrimaryButton findItem, TextView numOfItems, TextView numOfItemsLabel, TormeRoProgressBar screenProgressBar, TormeRoPrimaryButton shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardItemsRecyclerView = boardItemsRecyclerView;
        this.collaboratorRecyclerView = collaboratorRecyclerView;
        this.divider = divider;
        this.dividerBarrier = dividerBarrier;
        this.emptyStateContainer = emptyStateContainer;
        this.findItem = findItem;
        this.numOfItems = numOfItems;
        this.numOfItemsLabel = numOfItemsLabel;
        this.screenProgressBar = screenProgressBar;
        this.shareButton = shareButton;
    }

    /**
     * Implemented by the concrete binding, which stores the model in mBoardDetailViewModel and
     * schedules the views to be rebound.
     */
    public abstract void setBoardDetailViewModel(@Nullable BoardDetailViewModel boardDetailViewModel);

    @Nullable
    public BoardDetailViewModel getBoardDetailViewModel() {
        return mBoardDetailViewModel;
    }

    @NonNull
    public static ActivityBoardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil, then delegates to
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBoardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attachment to root follows attachToRoot. When root is null, the layout is inflated
        // without a parent.
        return ViewDataBinding.<ActivityBoardDetailBinding>inflateInternal(inflater, R.layout.activity_board_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. The result has no parent and is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBoardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // null root and false attachToRoot give a detached view tree, which the caller must add to
        // a hierarchy itself.
        return ViewDataBinding.<ActivityBoardDetailBinding>inflateInternal(inflater, R.layout.activity_board_detail, null, false, bindingComponent);
    }

    public static ActivityBoardDetailBinding bind(@NonNull View view) {
        // This overload is for a view that is already inflated; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBoardDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the existing view is bound as activity_board_detail. The result
        // is then cast to this type.
        return (ActivityBoardDetailBinding)bind(bindingComponent, view, R.layout.activity_board_detail);
    }
}
