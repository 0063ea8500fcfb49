/*
 * Declares the view handles and the bindable view-model field for the board-collaborator layout,
 * plus static factories that return a binding for R.layout.activity_board_collaborator. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call inflateInternal or bind. Storing the view model in
 * mBoardCollaboratorViewModel is left to the subclass's setBoardCollaboratorViewModel;
 * getBoardCollaboratorViewModel only returns that field.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.tormero.R;
import com.tormero.android.boards.collaborator.BoardCollaboratorViewModel;

public abstract class ActivityBoardCollaboratorBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView collaboratorList;
    @NonNull
    public final com.tormero.android.views.TormeRoProgressBar screenProgressBar;
    @Bindable
    protected BoardCollaboratorViewModel mBoardCollaboratorViewModel;

    /**
     * _localFieldCount is passed to the base class unchanged, and the two views come from the
     * subclass's layout mapping.
     */
    protected ActivityBoardCollaboratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView collaboratorList, com.tormero.android.views.TormeRoProgressBar screenProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collaboratorList = collaboratorList;
        this.screenProgressBar = screenProgressBar;
    }

    public @NonNull static ActivityBoardCollaboratorBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public @NonNull static ActivityBoardCollaboratorBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; when it is false, root
        // may still supply layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityBoardCollaboratorBinding>inflateInternal(inflater, R.layout.activity_board_collaborator, root, attachToRoot, component);
    }

    public @NonNull static ActivityBoardCollaboratorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public @NonNull static ActivityBoardCollaboratorBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view somewhere
        // itself.
        return androidx.databinding.ViewDataBinding.<ActivityBoardCollaboratorBinding>inflateInternal(inflater, R.layout.activity_board_collaborator, null, false, component);
    }

    public static ActivityBoardCollaboratorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBoardCollaboratorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, using this layout's id to pick the binding type before
        // the cast.
        return (ActivityBoardCollaboratorBinding)bind(component, view, R.layout.activity_board_collaborator);
    }

    /**
     * Abstract here; the implementing subclass decides how a new view model is stored and
     * observed.
     */
    public abstract void setBoardCollaboratorViewModel(@Nullable BoardCollaboratorViewModel boardCollaboratorViewModel);

    @Nullable
    public BoardCollaboratorViewModel getBoardCollaboratorViewModel() {
        return mBoardCollaboratorViewModel;
    }
}
