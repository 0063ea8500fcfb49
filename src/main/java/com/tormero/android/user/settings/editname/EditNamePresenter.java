/*
 * Runs the edit-name screen. populateData fills the field from UserSettingsModel, updateName
 * rejects empty input or passes the name to the model, and logUIEvent reports the done click
 * through EventRouter. The constructor injects dependencies and subscribes EditNameAction to the
 * model's name subject. Each emitted state shows or dismisses the progress dialog, shows an error,
 * or closes the activity. setDisplayer must come before any call or state that reaches the
 * displayer, and cleanup ends the subscription and stops the model.
 */
package com.tormero.android.user.settings.editname;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.user.settings.SettingsComponent;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EditNamePresenter implements EditNameContract.Presenter {
    @Inject
    UserSettingsModel model;
    @Inject
    Navigator navigator;
    @Inject
    EventRouter eventRouter;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    private EditNameContract.Displayer displayer;
    private Action1<UserSettingsModel> editNameAction;
    /**
     * Kept so cleanup can unsubscribe from the name subject.
     */
    private Subscription editNameSubscription;

    public EditNamePresenter(SettingsComponent settingsComponent) {
        // Sets model and the other injected fields; the subscription below reads model, so this
        // must come first.
        settingsComponent.inject(this);

        this.editNameAction = new EditNameAction();

        editNameSubscription = model.getNameSubject()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(editNameAction);
    }

    @Override
    public void setDisplayer(EditNameContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void populateData() {
        displayer.populateNameField(model.getName());
    }

    @Override
    public void logUIEvent() {
        // The screen name is whatever the navigator holds, which is "EditName" when the screen is
        // opened through EditNameActivity.
        ClientUIEventData uiEvent = new ClientUIEventData.Builder()
            .setScreenName(navigator.getAnalyticsIdentifier())
            .setActionType(ActionType.Click)
            .setElementType(ElementType.Button)
            .setElementName("Done")
            .build();
        eventRouter.onEvent(uiEvent);
    }

    @Override
    public void updateName(String name) {
        // Example: "" shows the error and leaves the model untouched; "Ana" clears any error and
        // calls model.setName("Ana").
        if (StringUtils.isEmpty(name)) {
            displayer.showValidationError();
        } else {
            displayer.clearFormValidation();
            model.setName(name);
        }
    }

    @Override
    public void cleanup() {
        // Make sure to unsubscribe for the model
        if (editNameSubscription != null) {
            // Unsubscribing before model.stop() means nothing emitted while stopping reaches
            // EditNameAction.
            editNameSubscription.unsubscribe();
        }

        model.stop();
    }

    private class EditNameAction implements Action1<UserSettingsModel> {
        @Override
        public void call(UserSettingsModel model) {
            // Uses the emitted model, which shadows the outer field. Unmatched states are ignored,
            // and each case except IN_PROGRESS dismisses the progress dialog before acting.
            switch (model.getNameState()) {
                case UserSettingsModel.NameState.IN_PROGRESS:
                    genericDialogDisplayer.showProgressDialog(R.string.please_wait);
                    break;
                case UserSettingsModel.NameState.READY:
                    genericDialogDisplayer.dismissProgressDialog();
                    // Success closes the screen with RESULT_OK through the displayer.
                    displayer.closeActivity();
                    break;
                case UserSettingsModel.NameState.ERRORED:
                    genericDialogDisplayer.dismissProgressDialog();
                    genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
                            R.string.network_generic_error_message);
                    break;
                case UserSettingsModel.NameState.API_ERROR:
                    genericDialogDisplayer.dismissProgressDialog();
                    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                            model.getApiErrorMsg());
                    break;
                case UserSettingsModel.NameState.NETWORK_UNAVAILABLE:
                    genericDialogDisplayer.dismissProgressDialog();
                    genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                        R.string.network_error_message);
                    break;
            }
        }
    }
}
