/*
 * Drives the edit-email screen by checking each edit the user types, showing or hiding the inline
 * error and the send-confirmation control, and handing a new address to UserSettingsModel. The
 * constructor injects dependencies and subscribes EditEmailAction to the model's email subject.
 * Each emitted email state then shows or dismisses dialogs or closes the screen. setDisplayer must
 * be called before populateData, onEmailChangeFromUser or any state that reaches the displayer.
 * cleanup ends the subscription and stops the model.
 */
package com.tormero.android.user.settings.editemail;

import android.util.Patterns;

import com.tormero.R;
import com.tormero.android.user.settings.SettingsComponent;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EditEmailPresenter implements EditEmailContract.Presenter {
    @Inject
    UserSettingsModel model;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    private EditEmailContract.Displayer displayer;
    private Action1<UserSettingsModel> editEmailAction;
    /**
     * Held so cleanup can unsubscribe from the model's email subject.
     */
    private Subscription editEmailSubscription;
    /**
     * True while the last checked input was invalid, so the error and hide calls run once per
     * stretch of bad input rather than on every keystroke.
     */
    private boolean isErrored = false;

    public EditEmailPresenter(SettingsComponent settingsComponent) {
        // Fills model and genericDialogDisplayer, so it must run before the subscription below
        // reads model.
        settingsComponent.inject(this);

        this.editEmailAction = new EditEmailAction();

        // observeOn delivers each state on the Android main thread, where the dialogs and the
        // displayer's views are touched.
        editEmailSubscription = model.getEmailSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editEmailAction);
    }

    @Override
    public void setDisplayer(EditEmailContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void populateData() {
        displayer.populateEmailField(model.getEmail());

        // An unverified stored address keeps the send-confirmation control visible before any
        // edit.
        if(model.isEmailVerified()) {
            displayer.hideSendConfirmation();
        } else {
            displayer.showSendConfirmation();
        }
    }

    @Override
    public void updateEmail(String email) {
        // No check happens here; validation is done per keystroke in onEmailChangeFromUser.
        model.setEmail(email);
    }

    @Override
    public void onEmailChangeFromUser(String email) {
        if (StringUtils.isEmpty(email)
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (!isErrored) {
                displayer.showValidationError();
                isErrored = true;
                displayer.hideSendConfirmation();
            }
        } else {
            isErrored = false;
            displayer.clearFormValidation();
            // Confirmation is offered only when the valid address differs from the stored one.
            if (email.equals(model.getEmail())) {
                displayer.hideSendConfirmation();
            } else {
                displayer.showSendConfirmation();
            }
        }
    }

    @Override
    public void cleanup() {
        // Make sure to unsubscribe for the model
        if (editEmailSubscription != null) {
            // Unsubscribing before model.stop() means nothing emitted while stopping reaches
            // EditEmailAction.
            editEmailSubscription.unsubscribe();
        }

        model.stop();
    }

    private class EditEmailAction implements Action1<UserSettingsModel> {
        @Override
        public void call(UserSettingsModel model) {
            // The parameter shadows the outer model field and is the instance the subject emitted.
            // States with no case are ignored, and every case except IN_PROGRESS dismisses the
            // progress dialog first.
            switch (model.getEmailState()) {
                case UserSettingsModel.EmailState.IN_PROGRESS:
                    genericDialogDisplayer.showProgressDialog(R.string.please_wait);
                    break;
                case UserSettingsModel.EmailState.READY:
                    genericDialogDisplayer.dismissProgressDialog();
                    displayer.closeActivity();
                    break;
                case UserSettingsModel.EmailState.ERRORED:
                    genericDialogDisplayer.dismissProgressDialog();
                    genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
                            R.string.network_generic_error_message);
                    break;
                case UserSettingsModel.EmailState.API_ERROR:
                    genericDialogDisplayer.dismissProgressDialog();
                    // Unlike the other errors, the body is the model's API message rather than a
                    // string resource.
                    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                            model.getApiErrorMsg());
                    break;
                case UserSettingsModel.EmailState.NETWORK_UNAVAILABLE:
                    genericDialogDisplayer.dismissProgressDialog();
                    genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                            R.string.network_error_message);
                    break;
            }
        }
    }
}
