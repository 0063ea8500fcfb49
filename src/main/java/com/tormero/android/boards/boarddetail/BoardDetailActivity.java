/*
 * Runs the board detail screen. It builds a Dagger component, connects a view model from
 * ViewModelProviders to a data-bound layout, and passes the view model's UI events to a
 * BoardDetailDisplayer. The fields set in inject are read by initializeLayout, which must in turn
 * set viewModel before onCreate builds the displayer. Board data is fetched again on every
 * onStart, and again when a child screen returns RESULT_OK for request code 202 or 205.
 */
package com.tormero.android.boards.boarddetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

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
import com.tormero.android.utils.StringUtils;
import com.tormero.databinding.ActivityBoardDetailBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BoardDetailActivity extends BaseTormeRoActivity {
    @Inject
    Picasso picassoInstance;

    private BoardDetailViewModel viewModel;
    private BoardDetailDisplayer displayer;
    private BoardDetailComponent component;

    @Override
    protected void inject(Bundle bundle) {
        // The component is kept in a field because initializeLayout passes it on to
        // viewModel.initDependency. It combines the application's component, the base activity
        // module and a module built around this activity.
        component = DaggerBoardDetailComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .boardDetailModule(new BoardDetailModule(this))
                .build();
        // This fills the @Inject fields, including picassoInstance. initializeLayout reads that
        // field when it builds the binding adapters, so this must run first or a null is passed.
        component.inject(this);
    }

    @Override
    protected void initializeLayout(int layoutResID) {
        navigator.setAnalyticsIdentifier("BoardDetail");
        // ViewModelProviders returns the same view model across configuration changes of this
        // activity. So initDependency runs again on each recreation, with the new component and
        // activity.
        viewModel = ViewModelProviders.of(this).get(BoardDetailViewModel.class);
        viewModel.initDependency(
            component,
            this,
            new BundleWrapper(getIntent().getExtras()),
            navigator.getAnalyticsIdentifier());

        ActivityBoardDetailBinding binding =
                DataBindingUtil.setContentView(
                    this, layoutResID,
                    new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.setLifecycleOwner(this);
        binding.setBoardDetailViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel must already be non-null here, which means initializeLayout has to have run
        // inside super.onCreate.
        displayer = new BoardDetailDisplayer(this, viewModel, activityController, navigator);
        viewModel.getUIActionListener().setEventReceiver(this, displayer);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not just the first, so coming back from another screen also
        // reloads the board.
        viewModel.fetchCombinedBoardData();
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.board_detail_activity;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_board_detail;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        displayer.initializeOptionsMenu(menu, this);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The view model decides whether it handles the menu id. A true result consumes the click;
        // otherwise the base class gets a chance.
        if (viewModel.onActionBarMenuOptionSelected(item.getItemId())) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // For example, code 202 with the extra set to "Garden" sets the title, refetches and
            // marks this screen's result OK. Non-null data with an empty or missing name does
            // nothing. Null data finishes this screen with RESULT_OK.
            if (requestCode == 202) {
                // A returned board name updates the title; no data means the board is gone.
                if (data != null) {
                    String boardName = data.getStringExtra("BoardDetailConstants:BoardName");
                    if (StringUtils.isNotEmpty(boardName)) {
                        navigator.setTitle(boardName);
                        viewModel.fetchCombinedBoardData();
                        setResult(RESULT_OK);
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else if (requestCode == 205){
                viewModel.fetchCombinedBoardData();
                setResult(RESULT_OK);
            }
        }
    }
}
