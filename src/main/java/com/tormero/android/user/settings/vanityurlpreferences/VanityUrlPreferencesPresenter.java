/*
 * Coordinates the vanity link screen between a displayer and a VanityUrlModel. It starts fetches,
 * availability checks and link creation on the model, and answers the model's observer callbacks
 * by updating the displayer and showing dialogs. A progress dialog tagged with the activity's
 * simple class name is shown when a fetch starts, and most result callbacks dismiss it with the
 * same tag. A displayer must be set before any callback arrives. onStart and onStop subscribe the
 * presenter to the model and unsubscribe it.
 */
package com.tormero.android.user.settings.vanityurlpreferences;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.user.settings.SettingsComponent;
import com.tormero.android.user.settings.data.VanityUrlModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoDialogInterface;

import javax.inject.Inject;

public class VanityUrlPreferencesPresenter implements VanityUrlPreferencesContract.Presenter,
        VanityUrlPreferencesContract.Model.Observer {

    private VanityUrlPreferencesContract.Displayer displayer;
    private VanityUrlModel model;
    @Inject UserVanityService vanityService;
    @Inject CurrentUserRepository currentUserRepository;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject ActivityController activityController;
    @Inject
    Navigator navigator;
    @Inject
    EventRouter eventRouter;

    VanityUrlPreferencesPresenter(final SettingsComponent settingsComponent){
        settingsComponent.inject(this);
        // Injection has to come first: the model is built from the injected service and
        // repository, and isSmallBusiness reads that repository.
        model = new VanityUrlModel(vanityService, currentUserRepository, isSmallBusiness());
    }

    @Override
    public void setDisplayer(VanityUrlPreferencesContract.Displayer displayer) {
        // init runs before the displayer is stored. Example: a user whose identity attributes are
        // null does not count as a small business and gets the user link format.
        displayer.init(isSmallBusiness() ? R.string.settings_custom_link_store_format : R.string.settings_custom_link_user_format);
        this.displayer = displayer;
    }

    private boolean isSmallBusiness(){
        CurrentUser currentUserData = currentUserRepository.getCurrentUserData();
        // True only when identity attributes exist and mark either a small business or an autos
        // dealer.
        return  currentUserData.getIdentityAttributes() != null &&
                       (currentUserData.getIdentityAttributes().isSmallBusiness()
                               || currentUserData.getIdentityAttributes().isAutosDealer());
    }

    @Override
    public void populateUrlField(String vanityUrl) {
        genericDialogDisplayer.dismissProgressDialog(VanityUrlPreferencesActivity.class.getSimpleName());
        displayer.populateUrlField(vanityUrl);
    }

    @Override
    public void checkUrlAvailability(String vanityUrl) {
        model.checkVanityAvailability(vanityUrl);
    }

    @Override
    public void updateVanityUrl(final String vanityUrl) {
        // Empty text is rejected here with a null error, which the displayer turns into its fixed
        // not-supported message. Any other text is sent only after the user confirms.
        if(StringUtils.isEmpty(vanityUrl)) {
            displayer.showValidationError(null);
        } else {
            genericDialogDisplayer.showPositiveNegativeChoiceDialog(R.string.are_you_sure, R.string.create_vanity_url_confirmation_dialog,
                    R.string.dialog_continue, (oudi)-> {
                        model.createVanityUrl(vanityUrl);
                        oudi.dismiss();
                    },R.string.cancel, TormeRoDialogInterface::dismiss);
        }
    }

    @Override
    public void onTermsOfServiceClicked() {
        activityController.goToTerms(false);
    }

    @Override
    public void onStart() {
        // Registers this presenter for the model's result callbacks, and onStop removes it. Keep
        // the two calls paired.
        model.subscribe(this);
    }

    @Override
    public void onStop() {
        model.unsubscribe(this);
    }

    @Override
    public void fetchVanityUrl() {
        model.fetchVanityUrl();
        // The request starts before the dialog appears. The fetched, fetch-failed and populate
        // paths dismiss it with the same tag.
        genericDialogDisplayer.showProgressDialog(VanityUrlPreferencesActivity.class.getSimpleName(), R.string.please_wait);
    }

    /**
     * Called only after a successful creation. It records a Button Click named VanityUrlCreate on
     * the navigator's current screen.
     */
    private void logFinishedUiEvent() {
        ClientUIEventData event;
        event = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setActionType(ActionType.Click)
                .setElementType(ElementType.Button)
                .setElementName("VanityUrlCreate")
                .build();

        eventRouter.onEvent(event);
    }

    @Override
    public void onVanityUrlUpdateSuccess(String vanityUrl) {
        genericDialogDisplayer.dismissProgressDialog(VanityUrlPreferencesActivity.class.getSimpleName());
        logFinishedUiEvent();
        displayer.showVanityUrlCreateSuccess(vanityUrl);
    }

    @Override
    public void onVanityUrlFetchFailed(Throwable t) {
        genericDialogDisplayer.dismissProgressDialog(VanityUrlPreferencesActivity.class.getSimpleName());

        genericDialogDisplayer.showPositiveNegativeChoiceDialog(R.string.network_generic_error_title,
                R.string.network_generic_error_message, R.string.network_error_retry, (oudi) -> {
                    // Retry asks the model for the link again. Cancel leaves the screen through
                    // navigator.goUp instead of only closing the dialog.
                    model.fetchVanityUrl();
                    oudi.dismiss();
                }, R.string.cancel, (oudi) -> { navigator.goUp(); });
    }

    @Override
    public void onVanityUrlUpdateFailed(Throwable t) {
        genericDialogDisplayer.dismissProgressDialog(VanityUrlPreferencesActivity.class.getSimpleName());

        genericDialogDisplayer.showPositiveNegativeChoiceDialog(R.string.network_generic_error_title,
                R.string.network_generic_error_message, R.string.network_error_retry, (oudi) -> {
                    // Retry goes back through the displayer, so the field's current text and error
                    // state are checked again before the confirmation dialog returns.
                    displayer.updateVanityUrl();
                    oudi.dismiss();
                }, R.string.cancel, TormeRoDialogInterface::dismiss);
    }

    @Override
    public void onVanityUrlUpdateFailed(ErrorResponse errorResponse) {
        genericDialogDisplayer.dismissProgressDialog(VanityUrlPreferencesActivity.class.getSimpleName());
        // This overload handles errors the server describes: they appear in an error dialog with
        // no retry, and the generic message resource is passed along with them.
        genericDialogDisplayer.showErrorResponseDialog(errorResponse, R.string.network_generic_error_message);
    }

    @Override
    public void onVanityUrlFetched(String vanityUrl) {
        genericDialogDisplayer.dismissProgressDialog(VanityUrlPreferencesActivity.class.getSimpleName());
        displayer.populateUrlField(vanityUrl);
    }

    @Override
    public void onVanityAvailable() {
        displayer.showVanityAvailable();
    }

    @Override
    public void onVanityAvailabilityCheckFailed(ErrorResponse errorResponse) {
        genericDialogDisplayer.dismissProgressDialog(VanityUrlPreferencesActivity.class.getSimpleName());
        // Availability errors appear on the input field, not in a dialog.
        displayer.showValidationError(errorResponse);
    }
}
