/*
 * Hosts the board edit screen: inject builds a Dagger component and fills this activity's fields,
 * then initializeLayout obtains a BoardEditViewModel, gives it the component, the activity, the
 * intent extras and the analytics identifier, binds it to the layout and registers a
 * BoardEditDisplayer to carry out the view model's UI actions. initializeLayout reads component
 * and picassoInstance, so it depends on inject having run before it. Menu selections go to the
 * view model first.
 */
package com.tormero.android.boards.boardedit;

import android.os.Bundle;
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
import com.tormero.databinding.ActivityBoardEditBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BoardEditActivity extends BaseTormeRoActivity {
    @Inject
    Picasso picassoInstance;
    /**
     * Shared by the navigator and the view model so both report under the same identifier.
     */
    private String analyticsIdentifier = "BoardEdit";
    private BoardEditViewModel viewModel;
    private BoardEditDisplayer displayer;
    /**
     * Built in inject and then passed to both the view model and the displayer, so all three use
     * the same graph.
     */
    private BoardDetailComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.navigator.setTitle(R.string.board_edit_title);
        this.navigator.setAnalyticsIdentifier(analyticsIdentifier);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        component = DaggerBoardDetailComponent
                .builder()
                .applicationComponent(((TormeRoApplication) this.getApplication()).getAppComponent())
                .baseTormeRoActivityModule(this.getBaseModule())
                .boardDetailModule(new BoardDetailModule(this))
                .build();

        component.inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The view model gets the first chance at the item; true marks it handled, otherwise the
        // base class decides.
        if (viewModel.handleOptionItemSelection(item.getItemId())) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initializeLayout(int resourceId) {
        // ViewModelProviders keeps this instance across configuration changes, so initDependency
        // runs each time the layout is built to hand it the current activity and extras.
        viewModel = ViewModelProviders.of(this).get(BoardEditViewModel.class);
        // initialize all the injected dependency within view model.
        viewModel.initDependency(component, this, new BundleWrapper(getIntent().getExtras()), analyticsIdentifier);
        // ConstructedBindingAdapters serves as the binding component, giving the layout's binding
        // adapters access to Picasso, the event router and the dialog displayer.
        ActivityBoardEditBinding binding = DataBindingUtil.setContentView(this,
                resourceId,
                new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        // Without a lifecycle owner, LiveData values exposed by the view model would not refresh
        // the bound views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        displayer = new BoardEditDisplayer(this, viewModel, component);
        viewModel.getUIActionListener().setEventReceiver(this, displayer);
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.board_edit_activity;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_board_edit;
    }
}
