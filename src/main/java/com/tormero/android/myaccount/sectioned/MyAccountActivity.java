/*
 * Hosts the sectioned My Account screen: it builds the account component from its launch
 * arguments, injects itself, then binds the layout to a MyAccountViewModel that does the screen's
 * work. Lifecycle calls and menu choices are forwarded to the view model. The view model's state
 * is saved into the instance bundle and fed back as arguments when the activity is recreated.
 * Activity results go first to the callback manager, a successful result for request code 22
 * passes the returned phone number to the view model, and a logout event closes the screen.
 */
package com.tormero.android.myaccount.sectioned;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.CallbackManager;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.myaccount.DaggerMyAccountComponent;
import com.tormero.android.myaccount.MyAccountComponent;
import com.tormero.android.myaccount.MyAccountModel;
import com.tormero.android.myaccount.MyAccountModule;
import com.tormero.android.navigation.RootElement;
import com.tormero.android.providers.UserStateObserver;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.databinding.ActivityMyAccountSectionedBinding;

import javax.inject.Inject;

public class MyAccountActivity extends BaseTormeRoActivity {

    @Inject MyAccountModel model;
    @Inject CallbackManager fbCallbackManager;
    private MyAccountComponent component;
    private MyAccountViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigator must already be set by the time this runs, because it is configured straight
        // after super.onCreate.
        navigator.setAnalyticsIdentifier("MyAccount").setRootElement(RootElement.MY_ACCOUNT);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        final Bundle args;
        // Arguments are chosen in priority order: saved state (filled by onSaveInstanceState
        // below), then intent extras, then an empty bundle, so MyAccountModule never receives
        // null.
        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else if (getIntent().getExtras() != null){
            args = getIntent().getExtras();
        } else {
            args = new Bundle();
        }
        // The component is built only once per activity object and reused on later calls, so
        // arguments seen on a later call never reach the module.
        if (component == null) {
            this.component = DaggerMyAccountComponent.builder()
                    .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                    .baseTormeRoActivityModule(getBaseModule())
                    .myAccountModule(new MyAccountModule(args))
                    .build();
        }
        this.component.inject(this);
    }

    @Override
    protected void initializeLayout(int viewLayoutId) {
        // ViewModelProviders hands back the same view model across configuration changes, so
        // setComponent replaces the component from the previous activity object with this one's.
        viewModel = ViewModelProviders.of(this).get(MyAccountViewModel.class);
        viewModel.setComponent(this.component);
        // The binding adapters take picassoInstance, eventRouter and genericDialogDisplayer, so
        // injection must have filled those fields before this runs.
        ActivityMyAccountSectionedBinding dataBinding = DataBindingUtil
                .setContentView(this, viewLayoutId, new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewmodel(viewModel);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The view model writes its state into outState before super saves the rest, and inject
        // later reads this same bundle back as its arguments.
        final BundleWrapper wrapper = new BundleWrapper(outState);
        viewModel.save(wrapper);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_account_sectioned;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.my_account_menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.invite_friends:
                viewModel.launchIncentivizedReferral();
                return true;
            case R.id.settings:
                viewModel.launchSettings();
                return true;
            case R.id.help_center:
                viewModel.launchAccountHelpPage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.start();

    }

    @Override
    public void onStop() {
        viewModel.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        viewModel.cleanup();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the callback manager, whatever its request code, before the phone
        // check below runs.
        this.fbCallbackManager.onActivityResult(requestCode, resultCode, data);

        // Result of the TruYou phone verification flow
        if (requestCode == 22 &&
                resultCode == Activity.RESULT_OK) {
            String phoneNumber = data.getStringExtra("TruYouLandingContract::PhoneNumber");
            viewModel.updatePhone(phoneNumber);
            // start runs again after the number is stored so the view model works with the new
            // phone.
            viewModel.start();
        }
    }

    @Override
    public void onUserStateEvent(UserStateObserver.UserStateEvent event) {
        super.onUserStateEvent(event);
        // Other user-state events get only the base class handling above.
        if (event == UserStateObserver.UserStateEvent.LOGOUT) {
            finish();
        }
    }

    /**
     * Builds a URI with the path segment accounts and a parent query parameter carrying the search
     * screen's URI. Uri.encode escapes that URI so it forms one value, and appendQueryParameter
     * then encodes the value again.
     */
    public static Uri createUri() {
        String searchUri = Uri.encode(SearchActivity.createUri().toString());
        return new Uri.Builder()
                .appendPath("accounts")
                .appendQueryParameter("parent", searchUri)
                .build();
    }
}
