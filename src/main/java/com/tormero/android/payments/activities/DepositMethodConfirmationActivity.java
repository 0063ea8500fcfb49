/*
 * Shows a confirmation screen and implements the displayer callbacks through which its body text
 * and fast-deposit button are changed. onCreate restores three boolean flags, taken from the saved
 * state when there is one and otherwise from the launch extras. It then builds a
 * DepositMethodConfirmationPresenter with the support flag and attaches this activity as its
 * displayer. Each onStart asks the presenter, using the other two flags, whether to show the
 * fast-deposit button. Both buttons record a payments UI click and close the screen; the
 * fast-deposit button first launches the takeover through the presenter.
 */
package com.tormero.android.payments.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.presenters.DepositMethodConfirmationPresenter;
import com.tormero.android.payments.statemanagers.DepositMethodConfirmationContract;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import javax.inject.Inject;

public class DepositMethodConfirmationActivity extends BaseTormeRoActivity implements DepositMethodConfirmationContract.Displayer {

    private DepositMethodConfirmationPresenter presenter;

    private View fastDepositButton;
    private View doneButton;
    private TextView bodyText;

    @Inject
    Gson gson;

    private boolean isInstantPayoutsSupported;
    private boolean hasOptedInToInstantPayouts;
    private boolean isFromInstantPayoutsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.confirmation_title).setAnalyticsIdentifier("DepositMethodConfirmation");
        // Saved state takes precedence over the launch extras, so a recreated activity keeps the
        // flags written by onSaveInstanceState even though the intent still carries the originals.
        if (savedInstanceState != null) {
            loadBundle(savedInstanceState);
        } else {
            loadBundle(getIntent().getExtras());
        }

        // Built after loadBundle so it receives the restored isInstantPayoutsSupported; gson and
        // activityController must already be injected when super.onCreate returns. The display
        // callbacks use views assigned only in initializeComponents, so they must not fire before
        // that call.
        presenter = new DepositMethodConfirmationPresenter(isInstantPayoutsSupported, activityController, ItemPostPropertiesPrefs.init(getApplicationContext()), gson);
        presenter.setDisplayer(this);
        initializeComponents();
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        super.inject(savedInstanceState);

        DaggerPaymentComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .paymentModule(new PaymentModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build().inject(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_deposit_method_confirmation;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen re-evaluates the button from the
        // current flags.
        presenter.determineFastDepositButton(hasOptedInToInstantPayouts, isFromInstantPayoutsDialog);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in loadBundle; isFromInstantPayoutsDialog is stored
        // under instantPayoutsToggle.
        outState.putBoolean("instantPayoutsSupported", isInstantPayoutsSupported);
        outState.putBoolean("hasOptedInToInstantPayouts", hasOptedInToInstantPayouts);
        outState.putBoolean("instantPayoutsToggle", isFromInstantPayoutsDialog);
        super.onSaveInstanceState(outState);
    }

    private void loadBundle(Bundle bundle) {
        // A launch without extras gives a null bundle and leaves all three flags false; a missing
        // key also reads as false.
        if (bundle != null) {
            isInstantPayoutsSupported = bundle.getBoolean("instantPayoutsSupported");
            hasOptedInToInstantPayouts = bundle.getBoolean("hasOptedInToInstantPayouts", false);
            isFromInstantPayoutsDialog = bundle.getBoolean("instantPayoutsToggle");
        }
    }


    @Override
    public void showFastDepositButton() {
        fastDepositButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFastDepositButton() {
        // GONE removes the button from the layout as well as hiding it, so neighbouring views can
        // take its space.
        fastDepositButton.setVisibility(View.GONE);
    }

    @Override
    public void updateBodyText(int stringId) {
        // stringId must be a string resource id; setText resolves it and throws
        // Resources.NotFoundException for an unknown id.
        bodyText.setText(stringId);
    }

    private void initializeComponents() {
        fastDepositButton = findViewById(R.id.fast_deposit);
        doneButton = findViewById(R.id.done);
        bodyText = (TextView) findViewById(R.id.body);
        fastDepositButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The click is recorded before the takeover launches and the screen closes, using
                // the analytics identifier set in onCreate.
                eventFactory.onPaymentsUiEvent(navigator.getAnalyticsIdentifier(), "FasterDeposit",
                        ElementType.Button, ActionType.Click);
                presenter.launchInstantPayoutsTakeover();
                finish();
            }
        });
        doneButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                eventFactory.onPaymentsUiEvent(navigator.getAnalyticsIdentifier(), "Done",
                        ElementType.Button, ActionType.Click);
                finish();
            }
        });
    }
}
