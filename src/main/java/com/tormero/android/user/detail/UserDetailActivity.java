/*
 * Activity that shows a user's profile in tabs. inject builds a UserDetailComponent from the
 * application component, a UserDetailModule given the launch extras, and the base activity module,
 * and then fills this activity's fields. initializeLayout obtains the shared UserDetailViewModel,
 * hands it the component, binds the layout, and observes whether the profile belongs to the
 * current user to choose the analytics identifier. onCreate then builds the displayer, applies an
 * optional starting tab, and wires the tabs and binding. Later lifecycle callbacks, activity
 * results and menu actions are forwarded to the view model.
 */
package com.tormero.android.user.detail;

import android.app.Activity;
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
import com.tormero.android.uri.UriUtil;
import com.tormero.databinding.ActivityUserDetailBinding;

import javax.inject.Inject;

public class UserDetailActivity extends BaseTormeRoActivity
{
    private UserDetailComponent component;

    private UserDetailViewModel viewModel;

    private UserDetailDisplayer displayer;

    @Inject
    UriUtil uriUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // UserDetailActivity sends its analytics screen view event differently
        reportScreenViewsInBaseActivity = false;
        // Default identifier. The isMyItem observer in initializeLayout replaces it once ownership
        // is known.
        navigator.setAnalyticsIdentifier("UserProfile");

        // uriUtil is assigned in inject, and viewModel is assigned in initializeLayout. The code
        // from here on needs both to have run already, or it receives null.
        displayer = new UserDetailDisplayer(this, uriUtil);

        // If there is no "tab" extra, no initial tab is set and the displayer keeps its own
        // default.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("tab")){
            final int tab = getIntent().getExtras().getInt("tab");
            displayer.setInitialTab(tab);
        }

        // Tabs are set up before the binding, and both read from the same view model.
        displayer.initializeTabs(viewModel);
        displayer.initializeBinding(viewModel, this);
    }

    @Override
    protected void inject(Bundle savedData){
        // The module receives the raw intent extras, which may be null when the activity was
        // started without any.
        component = DaggerUserDetailComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .userDetailModule(new UserDetailModule(getApplicationContext(), getIntent().getExtras()))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void initializeLayout(int layoutResID)
    {
        // ViewModelProviders returns the same UserDetailViewModel across configuration changes, so
        // its state survives rotation while the component is rebuilt.
        viewModel = ViewModelProviders.of(this).get(UserDetailViewModel.class);

        // The component must already exist, so inject has to run before this method.
        viewModel.initializeComponent(component, UserDetailActivity.this);

        ActivityUserDetailBinding binding = DataBindingUtil
                .setContentView(this, layoutResID,
                        new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));

        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // The analytics identifier depends on whether this is the current user's profile, so it needs to be set
        // before the viewed event is fired.
        viewModel.isMyItem().observe(this, (Boolean isMyItem) -> {
            // A null value means ownership is not yet known, so no identifier is set and no view
            // event is sent. The event fires each time a non-null value is emitted.
            if (isMyItem != null){
                navigator.setAnalyticsIdentifier(isMyItem ? "MyUserProfile" : "UserProfile");
                viewModel.publicProfileScreenViewedEvent();
            }
        });
    }

    /**
     * Gives other objects access to this activity's component so they can inject themselves from
     * it.
     */
    public UserDetailComponent getUserDetailComponent() { return component; }

    @Override
    public void onStart()
    {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 545: recheck the relationship; 504 with RESULT_OK: reload the user data
        if (requestCode == 545) {
            viewModel.checkRelationshipWithCurrentUser();
        } else if (requestCode == 504 && resultCode == Activity.RESULT_OK) {
            viewModel.retrieveUserData(true);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuItem flagItem = menu.findItem(R.id.flag_user);
        // The displayer receives the flag item again on every menu preparation, because the item
        // object may change when the menu is rebuilt.
        displayer.setFlagUserMenuItem(flagItem);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handled items return true to consume the click. Anything else goes to the superclass.
        switch (item.getItemId()) {
            case R.id.share:
                viewModel.shareProfile();
                return true;
            case R.id.help_center:
                viewModel.launchHelpCenter();
                return true;
            case R.id.flag_user:
                viewModel.reportUser();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stops the app-indexing tracking while the activity is not visible. viewModel.onStart
        // runs when the activity becomes visible again.
        viewModel.stopAppIndexingTracker();
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.user_detail_menu;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_user_detail;
    }
}
