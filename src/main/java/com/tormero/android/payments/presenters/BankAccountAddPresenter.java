/*
 * Collects routing and account numbers, plus a typed confirmation of each, into a
 * BankAccountAddModel. When save is pressed it validates them and, if they pass, shows a progress
 * dialog and asks the model to submit. Results come back through the observer callbacks, and each
 * of the three result callbacks closes that progress dialog before it shows an error or ends the
 * screen. The presenter registers as the model's observer in onStart and unregisters in onStop, so
 * callbacks reach it only between those two calls. onStart also refills the form from the model,
 * so entered values survive a restart of the view.
 */
package com.tormero.android.payments.presenters;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.displayers.BankAccountAddDisplayer;
import com.tormero.android.payments.models.BankAccountAddModel;
import com.tormero.android.utils.GenericDialogDisplayer;

public class BankAccountAddPresenter implements BankAccountAddModel.BankAccountAddObserver {

    /**
     * Key under which the progress dialog is shown and later dismissed; the show and dismiss calls
     * must use the same key to pair up.
     */
    private static final String BANK_ACCOUNT_ADD_PROGRESS_KEY = "baProgressKey";

    private BankAccountAddDisplayer displayer;
    private BankAccountAddModel model;
    private GenericDialogDisplayer genericDialogDisplayer;
    private Navigator navigator;
    private ActivityController activityController;

    /**
     * Read once from the gate at construction, so a gate change while this presenter lives is not
     * seen.
     */
    private boolean isInstantPayoutsEnabled;

    public BankAccountAddPresenter(BankAccountAddDisplayer displayer, BankAccountAddModel model,
                                   GenericDialogDisplayer genericDialogDisplayer,
                                   Navigator navigator, ActivityController activityController,
                                   GateHelper gateHelper) {
        this.displayer = displayer;
        this.model = model;
        this.genericDialogDisplayer = genericDialogDisplayer;
        this.navigator = navigator;
        this.activityController = activityController;
        isInstantPayoutsEnabled = gateHelper.isInstantPayoutsEnabled();
    }

    /**
     * The four setters only store text in the model; nothing is checked until onSavePressed.
     */
    public void setRoutingNumber(String routingNumber) {
        model.setRoutingNumber(routingNumber);
    }

    public void setAccountNumber(String accountNumber) {
        model.setAccountNumber(accountNumber);
    }

    public void setConfirmedRoutingNumber(String confirmedRoutingNumber) {
        model.setConfirmedRoutingNumber(confirmedRoutingNumber);
    }

    public void setConfirmedAccountNumber(String confirmedAccountNumber) {
        model.setConfirmedAccountNumber(confirmedAccountNumber);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field error appears
     * per press: missing routing, missing account, missing confirmations, then mismatches. For
     * example, routing "111" with confirmation "112" and a null account number reports the missing
     * account number, not the mismatch. Only a null value triggers the missing-field errors.
     */
    public void onSavePressed() {
        if (model.getRoutingNumber() == null) {
            displayer.setRoutingNumberError();
            return;
        }

        if (model.getAccountNumber() == null) {
            displayer.setAccountNumberError();
            return;
        }

        if (model.getConfirmedRoutingNumber() == null) {
            displayer.setRoutingConfirmNumberError();
            return;
        }

        if (model.getConfirmedAccountNumber() == null) {
            displayer.setAccountConfirmNumberError();
            return;
        }

        // Both sides are known to be non-null here, so equals cannot throw; the comparison is an
        // exact string match.
        if (!model.getRoutingNumber().equals(model.getConfirmedRoutingNumber())) {
            displayer.setRoutingNumberNoMatchError();
            return;
        }

        if (!model.getAccountNumber().equals(model.getConfirmedAccountNumber())) {
            displayer.setAccountNumberNoMatchError();
            return;
        }

        // The dialog is shown before submitting, so a callback that arrives at once still finds a
        // dialog to dismiss.
        genericDialogDisplayer.showProgressDialog(BANK_ACCOUNT_ADD_PROGRESS_KEY, R.string.shipping_loading_progress_dialog_text);
        model.submitBankAccount();
    }

    public void onStart() {
        // A non-null updated deposit method means an earlier submission already finished, possibly
        // while no observer was attached; the success path runs directly and the observer is not
        // registered.
        if (model.getUpdatedDepositMethod() != null) {
            // The account has already been added
            onBankAccountAddSuccess();
        } else {
            displayer.setRoutingNumberText(model.getRoutingNumber());
            displayer.setAccountNumberText(model.getAccountNumber());
            displayer.setRoutingConfirmationNumberText(model.getConfirmedRoutingNumber());
            displayer.setAccountConfirmationNumberText(model.getConfirmedAccountNumber());
            // Must be matched by onStop; this registration is skipped when the success branch ran
            // instead.
            model.addObserver(this);
        }
    }

    public void onStop() {
        model.removeObserver(this);
    }

    @Override
    public void onBankAccountAddStripeError(Exception e) {
        genericDialogDisplayer.dismissProgressDialog(BANK_ACCOUNT_ADD_PROGRESS_KEY);
        // The exception's own message becomes the dialog body.
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, e.getMessage());
    }

    @Override
    public void onBankAccountAddError(Throwable e) {
        genericDialogDisplayer.dismissProgressDialog(BANK_ACCOUNT_ADD_PROGRESS_KEY);
        // Retrofit failures get their own dialog, tagged with the current screen's analytics
        // identifier; any other throwable gets a fixed failure message.
        if (e instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) e;
            genericDialogDisplayer.showRetrofitError(retrofitException, navigator.getAnalyticsIdentifier());
        } else {
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.payment_failed_add_bank_account);
        }
    }

    @Override
    public void onBankAccountAddSuccess() {
        genericDialogDisplayer.dismissProgressDialog(BANK_ACCOUNT_ADD_PROGRESS_KEY);
        displayer.endWithSuccess();
    }

    @Override
    public void launchDepositMethodConfirmation() {
        // Opens deposit method confirmation with the gate value read at construction; the other
        // two flags are always false from here.
        activityController.launchDepositMethodConfirmation(isInstantPayoutsEnabled, false, false);
    }
}
