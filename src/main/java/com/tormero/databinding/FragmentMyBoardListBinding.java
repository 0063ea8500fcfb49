/*
 * Declares the typed views and the bindable MyBoardsViewModel for the fragment_my_board_list
 * layout, with static factories that inflate that layout or bind an existing view. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those call inflateInternal or bind with the fragment_my_board_list layout id and cast
 * the result to this type. setViewModel is abstract so the concrete binding can set its dirty bit
 * and rebind.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.android.boards.myboardlist.MyBoardsViewModel;

public abstract class FragmentMyBoardListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView boardItemsRecyclerView;
    @NonNull
    public final SwipeRefreshLayout myOffersSwipeRefreshLayout;
    @Bindable
    protected MyBoardsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed-field slots the concrete binding
     * uses; the two views come already located in the inflated layout.
     */
    protected FragmentMyBoardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView boardItemsRecyclerView, SwipeRefreshLayout myOffersSwipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardItemsRecyclerView = boardItemsRecyclerView;
        this.myOffersSwipeRefreshLayout = myOffersSwipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable MyBoardsViewModel viewModel);

    @Nullable
    public MyBoardsViewModel getViewModel() {
        // Returns the view model last stored by setViewModel, or null before any has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentMyBoardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyBoardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentMyBoardListBinding>inflateInternal(inflater, com.tormero.R.layout.fragment_my_board_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyBoardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyBoardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached; the caller must
        // add it to a container.
        return androidx.databinding.ViewDataBinding.<FragmentMyBoardListBinding>inflateInternal(inflater, com.tormero.R.layout.fragment_my_board_list, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentMyBoardListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBoardListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view belonging to the fragment_my_board_list layout id passed
        // here.
        return (FragmentMyBoardListBinding)bind(bindingComponent, view, com.tormero.R.layout.fragment_my_board_list);
    }
}
