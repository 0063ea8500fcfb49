/*
 * Hosts the account screen. It builds its injection component once, from the application's network
 * component, the base activity module and a MyAccountModule seeded with a Bundle, then links a
 * MyAccountPresenter and a MyAccountDisplayerImpl to each other. Lifecycle callbacks start, stop
 * and clean up the presenter. Menu picks and results from launched screens become presenter calls,
 * and the injected model is written into the saved-state Bundle.
 */
package com.tormero.android.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.MenuItem;

import com.facebook.CallbackManager;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.providers.UserStateObserver;
import com.tormero.android.search.SearchActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class MyAccountActivity extends BaseTormeRoActivity {

    // for dependency injection
    @Inject
    MyAccountModel model;

    @Inject
    Picasso picassoInstance;

    @Inject
    CallbackManager fbCallbackManager;

    /**
     * Created in onCreate and used by every later lifecycle, menu and result callback, so those
     * rely on onCreate having run.
     */
    private MyAccountPresenter presenter;
    /**
     * Assigned only in inject() and reused after that; it is also handed to the presenter.
     */
    private MyAccountComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set Navigator for the activity
        navigator.setAnalyticsIdentifier("MyAccount").setRootElement(1);

        // The presenter gets whatever component holds at this moment, because the field is only
        // set in inject().
        presenter = new MyAccountPresenter(component);
        // The displayer gets the presenter and the injected Picasso, and the next line gives the
        // presenter the displayer, so each can call the other.
        MyAccountDisplayerImpl myAccountDisplayer = new MyAccountDisplayerImpl(this, presenter, picassoInstance);
        presenter.setDisplayer(myAccountDisplayer);
    }


    @Override
    protected void inject(@Nullable Bundle savedInstanceState) {
        // Chooses the Bundle for MyAccountModule: saved state if present, else the launching
        // intent's extras, else an empty Bundle, so the module never gets null.
        if(savedInstanceState == null) {
            if(getIntent().getExtras() != null) {
                savedInstanceState = getIntent().getExtras();
            } else {
                savedInstanceState = new Bundle();
            }
        }
        // Keeps one component per activity instance; a later inject() call reuses it and ignores
        // any newer Bundle.
        if(component == null) {
            component = DaggerMyAccountComponent.builder()
                    .monolithNetworkComponent(((TormeRoApplication) getApplication()).getMonolithNetworkComponent())
                    .baseTormeRoActivityModule(getBaseModule())
                    .myAccountModule(new MyAccountModule(savedInstanceState))
                    .build();
        }

        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the injected model as a Parcelable under the contract key, before the base class
        // saves its own state.
        outState.putParcelable(MyAccountContract.EXTRA_MODEL_PARCELABLE, model);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three known items are consumed by returning true; any other id falls through to the
        // base implementation.
        switch (item.getItemId()) {
            case R.id.invite_friends:
                presenter.launchIncentivizedReferral();
                return true;
            case R.id.settings:
                presenter.launchSettings();
                return true;
            case R.id.help_center:
                presenter.launchAccountHelpPage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_account_bottom_wrapper;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.my_account_menu;
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.cleanup();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook callback manager first, whatever its request code.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);

        // Codes 5, 6 and 24 call start() again on OK or cancel; 27 on OK refreshes the email; 22
        // on OK stores the returned phone number and then calls start(). Any other code or result
        // value does nothing more here.
        switch (requestCode) {
            case 6:
            case 5:
            case 24:
                if(resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED ) {
                    presenter.start();
                }
                break;

            case 27:
                if(resultCode == Activity.RESULT_OK) {
                    presenter.updateEmailAndShowSnackbarConfirmation();
                }
                break;

            case 22:
                if(resultCode == Activity.RESULT_OK) {
                    String phoneNumber = data.getStringExtra("TruYouLandingContract::PhoneNumber");
                    presenter.updatePhone(phoneNumber);
                    presenter.start();
                }
                break;
        }
    }

    @Override
    public void onUserStateEvent(UserStateObserver.UserStateEvent userStateEvent) {
        super.onUserStateEvent(userStateEvent);
        // Only LOGOUT is acted on, by closing the screen after the base class has handled the
        // event.
        switch (userStateEvent) {
            case LOGOUT:
                finish();
                break;
            default:
                break;
        }
    }

    public static Uri createUri() {
        // Builds a relative URI with path "accounts" and a "parent" query parameter holding the
        // search screen's URI, escaped by Uri.encode before appendQueryParameter applies its own
        // encoding.
        String encodedParentUri = Uri.encode(SearchActivity.createUri().toString());
        return new Uri.Builder().appendPath("accounts")
                .appendQueryParameter("parent", encodedParentUri)
                .build();
    }
}
