/*
 * Binds the add-bank-account screen's four entry fields and save button to a
 * BankAccountAddPresenter. Every edit in a field is pushed to the presenter as a string, and the
 * save button calls onSavePressed. The presenter answers through the text setters, the error
 * methods and endWithSuccess defined here. The constructor only looks up views, so initialize must
 * be called before any input or endWithSuccess, since the presenter field is assigned only there.
 */
package com.tormero.android.payments.displayers;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.tormero.R;
import com.tormero.android.payments.activities.BankAccountAddActivity;
import com.tormero.android.payments.presenters.BankAccountAddPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoButton;

public class BankAccountAddDisplayer {
    private BankAccountAddPresenter presenter;
    private BankAccountAddActivity activity;
    private TormeRoEditText routingNumberText;
    private TormeRoEditText accountNumberText;
    private TormeRoEditText routingConfirmationNumberText;
    private TormeRoEditText accountConfirmationNumberText;
    private TormeRoButton saveButton;

    public BankAccountAddDisplayer(BankAccountAddActivity activity) {
        this.activity = activity;
        // Each id must exist in the activity's current layout; a missing one leaves the field null
        // and initialize would then throw when attaching its listener.
        routingNumberText = activity.findViewById(R.id.routing_number);
        accountNumberText = activity.findViewById(R.id.account_number);
        routingConfirmationNumberText = activity.findViewById(R.id.routing_number_confirmation);
        accountConfirmationNumberText = activity.findViewById(R.id.account_number_confirmation);
        saveButton = activity.findViewById(R.id.save);
    }

    /**
     * Registers one watcher per field; after each edit it passes the field's whole current text,
     * not just the change, so the presenter's copy tracks the field.
     */
    public void initialize(final BankAccountAddPresenter presenter) {
        this.presenter = presenter;
        routingNumberText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(routingNumberText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setRoutingNumber(editable.toString());
            }
        });
        accountNumberText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(accountNumberText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setAccountNumber(editable.toString());
            }
        });
        routingConfirmationNumberText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(routingConfirmationNumberText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setConfirmedRoutingNumber(editable.toString());
            }
        });
        accountConfirmationNumberText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(accountConfirmationNumberText) {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.setConfirmedAccountNumber(editable.toString());
            }
        });

        // Clicks reach the presenter through ThrottleClickListener's onClicked hook rather than a
        // plain onClick.
        saveButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onSavePressed();
            }
        });
    }

    public void setRoutingNumberText(String number) {
        routingNumberText.setText(number);
    }

    public void setAccountNumberText(String number) {
        accountNumberText.setText(number);
    }

    public void setRoutingConfirmationNumberText(String number) {
        routingConfirmationNumberText.setText(number);
    }

    public void setAccountConfirmationNumberText(String number) {
        accountConfirmationNumberText.setText(number);
    }

    /**
     * Incomplete-field errors go on the field they describe, all using the same
     * bank_info_incomplete_field string.
     */
    public void setRoutingNumberError() {
        routingNumberText.setError(R.string.bank_info_incomplete_field);
    }

    public void setAccountNumberError() {
        accountNumberText.setError(R.string.bank_info_incomplete_field);
    }

    public void setRoutingConfirmNumberError() {
        routingConfirmationNumberText.setError(R.string.bank_info_incomplete_field);
    }

    public void setAccountConfirmNumberError() {
        accountConfirmationNumberText.setError(R.string.bank_info_incomplete_field);
    }

    /**
     * Mismatch errors are shown on the confirmation field, so routing_number_confirmation can
     * carry either this message or the incomplete-field one from setRoutingConfirmNumberError.
     */
    public void setRoutingNumberNoMatchError() {
        routingConfirmationNumberText.setError(R.string.bank_info_no_match);
    }

    public void setAccountNumberNoMatchError() {
        accountConfirmationNumberText.setError(R.string.bank_info_no_match);
    }

    /**
     * Marks the activity's result as RESULT_OK with an empty Intent, then hands control to the
     * presenter to open the deposit-method confirmation; the activity is not finished here.
     */
    public void endWithSuccess() {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        presenter.launchDepositMethodConfirmation();
    }
}
