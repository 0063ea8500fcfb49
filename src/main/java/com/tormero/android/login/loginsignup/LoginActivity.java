/*
 * Hosts the login screen: it builds the authentication component for injection, creates a
 * LoginPresenter with its displayer, and forwards lifecycle events and activity results to the
 * presenter. The presenter is started in onStart, stopped in onStop and asked to write its state
 * into the outgoing bundle when the activity saves.
 */
package com.tormero.android.login.loginsignup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.eventsV2.data.event.ui.SmartLockUIEventData;
import com.tormero.android.login.AuthenticationComponent;
import com.tormero.android.login.AuthenticationModule;
import com.tormero.android.login.DaggerAuthenticationComponent;
import com.tormero.android.utils.BundleWrapper;

public class LoginActivity extends BaseTormeRoActivity {

    private AuthenticationComponent authenticationComponent;

    private LoginPresenter loginPresenter;
    private LoginDisplayerImpl loginDisplayer;
    private String authSource;

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_login_detail;
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // After recreation the restored bundle takes precedence over the launching intent's
        // extras, so the module is built from the saved state.
        Bundle args = savedInstanceState != null ? savedInstanceState
                                                 : getIntent().getExtras();
        authenticationComponent =
                DaggerAuthenticationComponent.builder()
                                             .authenticationModule(new AuthenticationModule(args))
                                             .applicationComponent(((TormeRoApplication) getApplication())
                                                                           .getAppComponent())
                                             .baseTormeRoActivityModule(getBaseModule())
                                             .build();
        authenticationComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // authSource is read only from the launching intent, not from saved state. It stays null
        // when the extras or the key are missing.
        if(getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null) {
                authSource = bundle.getString("authSource");
            }
        }

        // The presenter gets the component built in inject. It is then linked to a displayer that
        // also holds a reference back to the presenter.
        loginPresenter = new LoginPresenter(authenticationComponent, authSource);
        loginDisplayer = new LoginDisplayerImpl(this, loginPresenter);
        loginPresenter.attachDisplayer(loginDisplayer);

        // Autofill settings exist only from API 26, hence this check alongside @TargetApi on the
        // helper.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            disableAutoFillFeature();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        loginPresenter.start();
    }

    @Override
    public void onStop() {
        loginPresenter.stop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes into outState through the wrapper before the superclass saves the
        // view state.
        BundleWrapper state = new BundleWrapper(outState);
        loginPresenter.save(state);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 506: result of the Smart Lock save-credentials dialog
        if(requestCode == 506
                && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)){
            // Only OK and cancelled results are logged; any other result code for this request is
            // ignored. OK also records the signup channel, while cancel records only the event
            // name.
            SmartLockUIEventData.Builder smartLockUiEventData = new SmartLockUIEventData.Builder();
            if (resultCode == Activity.RESULT_OK){
                smartLockUiEventData.setSignupChannel("SaveEmailCredential")
                                    .setSmartLockEvent("SaveCredentialEvent");
            } else {
                smartLockUiEventData.setSmartLockEvent("SaveCredentialCancelledEvent");
            }
            eventRouter.onEvent(smartLockUiEventData
                                        .setScreenName(navigator.getAnalyticsIdentifier())
                                        .setElementName("SaveCredentialSmartlockDialog")
                                        .setElementType(ElementType.Dialog)
                                        .setActionType(ActionType.Click)
                                        .build());
            // Whichever way the dialog ended, the presenter is told it is done, after the event
            // has been sent.
            loginPresenter.googleSmartLockResolutionDone();
        } else if (requestCode == 22 ||
                    requestCode == 523) {
            // For these two request codes the presenter is told to report success to the calling
            // activity, whatever resultCode came back.
            loginPresenter.setResultOKForCallingActivityToHandle();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void disableAutoFillFeature() {
        // Excludes the whole window, meaning the decor view and all of its descendants, from
        // autofill.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
