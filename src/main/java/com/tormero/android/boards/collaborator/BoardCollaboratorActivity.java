/*
 * Shows a board's collaborators in a data-bound list backed by a retained view model, and opens a
 * user's follow screen when the view model reports a tap. inject builds the board-detail component
 * and fills picassoInstance. initializeLayout then gives that component, the intent extras and the
 * analytics identifier to the view model, so inject must have run first or the view model gets a
 * null component.
 */
package com.tormero.android.boards.collaborator;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.boards.dagger.BoardDetailComponent;
import com.tormero.android.boards.dagger.BoardDetailModule;
import com.tormero.android.boards.dagger.DaggerBoardDetailComponent;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.RecyclerViewDividerItemDecoration;
import com.tormero.databinding.ActivityBoardCollaboratorBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BoardCollaboratorActivity extends BaseTormeRoActivity implements UIActionListener {

    @Inject Picasso picassoInstance;
    
    private BoardDetailComponent component;
    
    private BoardCollaboratorViewModel viewModel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {

        // BoardDetailModule is given this activity, and the built component is kept in a field
        // because initializeLayout later hands it to the view model.
        component = DaggerBoardDetailComponent.builder()
                .applicationComponent(
                        ((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .boardDetailModule(new BoardDetailModule(this))
                .build();
        component.inject(this);
    }

    @Override
    protected void initializeLayout(int contentViewLayoutId) {

        navigator.setTitle(R.string.board_collaborator_title);
        navigator.setAnalyticsIdentifier("BoardCollaborator");

        // ViewModelProviders returns the same instance after a configuration change, so
        // initDependency runs again on each creation with the new component and the new activity.
        viewModel = ViewModelProviders.of(this).get(BoardCollaboratorViewModel.class);
        viewModel.initDependency(component, this, new BundleWrapper(getIntent().getExtras()), navigator.getAnalyticsIdentifier());

        // The third argument is the binding component. Its adapters receive Picasso, the event
        // router and the dialog displayer, so the layout's adapters can load images and route
        // events.
        ActivityBoardCollaboratorBinding binding = DataBindingUtil
                .setContentView(this, contentViewLayoutId,
                        new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        binding.setBoardCollaboratorViewModel(viewModel);
        binding.collaboratorList.addItemDecoration(new RecyclerViewDividerItemDecoration(this.getApplicationContext(), R.color.divider_background));

        // Registers this activity for the view model's UI actions, of which
        // launchUserDetailActivity below is one.
        viewModel.getUIActionListener().setEventReceiver(this, this);
    }

    @Override
    public void launchUserDetailActivity(long userId) {
        activityController.launchFollowActivity(userId, navigator.getAnalyticsIdentifier());
    }

    @Override
    public int getBaseActionMenuId() {

        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {

        return R.layout.activity_board_collaborator;
    }
}
