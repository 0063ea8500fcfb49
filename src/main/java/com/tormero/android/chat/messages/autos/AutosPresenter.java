/*
 * Runs the car buyer profile, dealer geofence and click-to-call parts of a chat screen, and acts
 * only when the seller is a verified autos dealer and the item is in the cars and trucks category.
 * The chat screen forwards lifecycle and user events here, and these decide whether to load the
 * buyer's profile, send it with the first message, nudge, or open the profile screen. The profile
 * model reports progress back through onLoadingStateChanged, which drives the progress dialog and
 * the displayer. The include-profile choice is kept in step in three places: the checkbox, the
 * model's send flag and the saved current-user record. setDisplayer must come before any callback
 * that touches the displayer, and onStart and onStop register and remove both observers as a pair.
 */
package com.tormero.android.chat.messages.autos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.autos.dto.CarBuyerProfile;
import com.tormero.android.chat.ChatLoggingHelper;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ItemConstants;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.locationv2.AutosGeofenceController;
import com.tormero.android.network.ErrorState;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

public class AutosPresenter implements ChatMessagesContract.AutosPresenter,
        ChatCarBuyerProfileModel.ChatCarBuyerProfileModelObserver {

    /**
     * All three matchers are tested with contains() on the URI path, not with equality. The base
     * string is a substring of both the add and edit strings, so isCarBuyerProfileURI accepts both
     * kinds.
     */
    private static final String ADD_CAR_BUYER_PROFILE_ACTION_PATH_MATCHER =
            "autos/car_buyer_profile/add";
    private static final String EDIT_CAR_BUYER_PROFILE_ACTION_PATH_MATCHER =
            "autos/car_buyer_profile/edit";
    private static final String CAR_BUYER_PROFILE_BASE_ACTION_PATH_MATCHER =
            "autos/car_buyer_profile";

    /**
     * The same key is passed to each keyed show and dismiss of the progress dialog, so those calls
     * refer to one dialog.
     */
    private static final String progressDialogKey = "ChatMessages";

    /**
     * 14 × 24 × 60 × 60 = 1,209,600, then × 1000L = 1,209,600,000 ms; the last factor is long, so
     * the final multiply uses long arithmetic.
     */
    private static final long TWO_WEEKS_IN_MS = 14 * 24 * 60 * 60 * 1000L;
    private static final int CAR_BUYER_PROFILE_ASK_LINES = 5;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    GateHelper gateHelper;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    EventRouter eventRouter;
    @Inject
    ChatMessagesContract.Model chatMessagesModel;
    @Inject
    ChatCarBuyerProfileContract.Model chatCarBuyerProfileModel;
    @Inject
    EventFactory eventFactory;
    @Inject
    ClickToCallModel clickToCallModel;
    @Inject
    ActivityController activityController;
    @Inject
    AutosGeofenceController autosGeofenceController;
    @Inject
    ResourceProvider resourceProvider;

    /**
     * Created once in the constructor and reused, so removeObserver in onStop gets the same
     * instance that onStart added.
     */
    private final ClickToCallModel.ClickToCallModelObserver clickToCallModelObserver;
    private ChatMessagesContract.Displayer displayer;

    /**
     * The gate is read once at construction, so a gate change later in this presenter's life has
     * no effect.
     */
    private boolean isCarBuyerProfileEnabled;
    /**
     * Set when sending a chat message fails and cleared at the start of each first-message flow;
     * didShowErrorDialog returns it.
     */
    private boolean didShowErrorDialogForShareProfileAndSendMessageError;

    public AutosPresenter(ChatComponent component) {
        // Injection must come first because the lines below use gateHelper, which is null until
        // the component fills it.
        component.inject(this);
        clickToCallModelObserver = new ClickToCallModelObserverImpl();
        didShowErrorDialogForShareProfileAndSendMessageError = false;
        isCarBuyerProfileEnabled = gateHelper.isCarBuyerProfileEnabled();
    }

    @Override
    public void onStart() {
        chatCarBuyerProfileModel.setObserver(this);
        clickToCallModel.addObserver(clickToCallModelObserver);

        // Preloads the profile only for a new conversation (no thread yet) about a verified
        // dealer's car item. The load is skipped if the model has already finished one, so coming
        // back to the screen does not load it again.
        if (!chatMessagesModel.doesMessageThreadExist() &&
                chatMessagesModel.getItem() != null &&
                isCarBuyerProfileEnabled &&
                isVerifiedAutoItem() &&
                !chatCarBuyerProfileModel.hasCompletedCarBuyerProfileLoad()) {
            chatCarBuyerProfileModel.loadCarBuyerProfile();
        }
    }

    @Override
    public void setDisplayer(ChatMessagesContract.Displayer displayer) {
        this.displayer = displayer;

        if (isCarBuyerProfileEligibleItem()) {
            // Eligible items get a gray ask input five lines tall; other items keep the
            // displayer's defaults.
            displayer.setAskInputBackgroundGray();
            displayer.setAskInputLines(CAR_BUYER_PROFILE_ASK_LINES);
        }
    }

    @Override
    public void onFirstChatMessageSent() {
        // Cleared first so that a failure flag from an earlier send does not carry into this
        // attempt.
        didShowErrorDialogForShareProfileAndSendMessageError = false;

        if (!isVerifiedAutoItem()) {
            return;
        }

        // Decision order: first-time users (load finished, no profile, never seen) get the profile
        // screen. Opted-in users get their profile sent, or the screen again if the loaded profile
        // is empty. Everyone else gets a nudge. Nothing happens while the gate is off.
        if (isCarBuyerProfileEnabled) {
            if (isUserEligibleForFirstTimeCarBuyerProfileExperience()) {
                if (currentUserRepository.hasSeenCarBuyerProfile()) {
                    emitCarBuyerProfileEvent("AutoRelaunch");
                } else {
                    emitCarBuyerProfileEvent("AutoLaunchFirstTime");
                }

                activityController.launchCarBuyerProfileActivity(529, true, getItemId(), getSellerAvatarURI(), null);
            } else if (chatCarBuyerProfileModel.shouldSendCarBuyerProfile()) {
                // When the load has finished and there is no profile, the screen is reopened
                // instead of sending. If the load is still pending or a profile exists, the model
                // is asked to send what it has.
                if (chatCarBuyerProfileModel.hasCompletedCarBuyerProfileLoad() &&
                        chatCarBuyerProfileModel.getCarBuyerProfile() == null) {
                    emitCarBuyerProfileEvent("AutoRelaunch");

                    activityController.launchCarBuyerProfileActivity(529,
                            true,
                            getItemId(),
                            getSellerAvatarURI(),
                            null);
                } else {
                    emitCarBuyerProfileEvent("SendExisting");
                    chatCarBuyerProfileModel.sendExistingCarBuyerProfile(getItemId());
                }
            } else {
                emitCarBuyerProfileEvent("Nudge");
                chatCarBuyerProfileModel.triggerNudge(getItemId());
            }
        }
    }

    @Override
    public void onMessageSent() {
        if (isVerifiedAutoItem()) {
            final Item item = chatMessagesModel.getItem();

            // The geofence is registered only when the gate allows it, the item is known, the
            // owner id and the current user id compare unequal, and the seller has already replied
            // in this discussion.
            if (gateHelper.isAutosDealerItemGeofencingEnabled() &&
                    item != null &&
                    item.getOwnerId() != currentUserRepository.getUserId() &&
                    chatMessagesModel.hasSellerReponded()) {
                autosGeofenceController.registerGeofence(item, chatMessagesModel.getDiscussionId());
            }
        }
    }

    @Override
    public void onSendChatMessageFailed() {
        didShowErrorDialogForShareProfileAndSendMessageError = true;
    }

    @Override
    public void onCarBuyerProfileEditClicked() {
        emitCarBuyerProfileEvent("ChatAskEdit");
        activityController.launchCarBuyerProfileActivity(530, false, getItemId(), getSellerAvatarURI(), chatCarBuyerProfileModel.getCarBuyerProfile());
    }

    @Override
    public void onIncludeCarBuyerProfileToggled(boolean isIncluded) {
        // The choice goes to the displayer, the model and the stored user, so
        // initializeIncludeCarBuyerProfileCheckbox and showAvailableCarBuyerProfileInformation
        // restore it in later chats.
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();

        if (isIncluded) {
            displayer.showCarBuyerProfileViews();
        } else {
            displayer.hideCarBuyerProfileViews();
        }

        chatCarBuyerProfileModel.setShouldSendCarBuyerProfile(isIncluded);
        currentUser.setLastCarBuyerProfileToggleState(isIncluded);
        currentUserRepository.updateCurrentUserData(currentUser);
    }

    @Override
    public boolean isCarBuyerProfileEligibleItem() {
        return isCarBuyerProfileEnabled && isVerifiedAutoItem();
    }

    @Override
    public boolean isCarBuyerProfileURI(Uri uri) {
        // Substring test on the path; a URI with no path returns false instead of throwing.
        return uri.getPath() != null && uri.getPath().contains(CAR_BUYER_PROFILE_BASE_ACTION_PATH_MATCHER);
    }

    @Override
    public void handleCarBuyerProfileURI(Uri uri) {
        // Any path given here starts an edit load when the item is known, even a path matching
        // neither add nor edit; such a path only skips the event. The edit screen opens later,
        // when the model reports PROFILE_LOADED_FOR_EDIT.
        if (uri.getPath() != null && chatMessagesModel.getItem() != null) {
            if (uri.getPath().contains(ADD_CAR_BUYER_PROFILE_ACTION_PATH_MATCHER)) {
                emitCarBuyerProfileEvent("SystemMessageAdd");
            } else if (uri.getPath().contains(EDIT_CAR_BUYER_PROFILE_ACTION_PATH_MATCHER)) {
                emitCarBuyerProfileEvent("SystemMessageEdit");
            }

            chatCarBuyerProfileModel.loadCarBuyerProfileForEdit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 529 comes from the automatic launches in onFirstChatMessageSent. A cancel falls
        // back to a nudge, and the sent toast shows for every result code.
        if (requestCode == 529) {
            if (resultCode == Activity.RESULT_CANCELED) {
                emitCarBuyerProfileEvent("Nudge");
                chatCarBuyerProfileModel.triggerNudge(getItemId());
            }

            displayer.showMessageSentToast();
        } else if ((requestCode == 530 || requestCode == 502) && resultCode == Activity.RESULT_OK) {
            CarBuyerProfile carBuyerProfile = data.getParcelableExtra("carBuyerProfile");

            if (carBuyerProfile != null) {
                chatCarBuyerProfileModel.setCarBuyerProfile(carBuyerProfile);
                showAvailableCarBuyerProfileInformation(carBuyerProfile.phoneNumber, carBuyerProfile.email, carBuyerProfile.name);
            }
        }
    }

    @Override
    public boolean willNavigateAwayFromChat() {
        // True under the same profile conditions that make onFirstChatMessageSent open the profile
        // screen: the first-time case, or opted in with a finished load that found no profile.
        if (!isCarBuyerProfileEnabled) {
            return false;
        }

        return isUserEligibleForFirstTimeCarBuyerProfileExperience() ||
                (chatCarBuyerProfileModel.shouldSendCarBuyerProfile() &&
                        chatCarBuyerProfileModel.hasCompletedCarBuyerProfileLoad() &&
                        chatCarBuyerProfileModel.getCarBuyerProfile() == null);
    }

    @Override
    public boolean didShowErrorDialog() {
        return didShowErrorDialogForShareProfileAndSendMessageError;
    }

    @Override
    public void onStop() {
        clickToCallModel.removeObserver(clickToCallModelObserver);
        chatCarBuyerProfileModel.removeObserver();
    }

    private boolean isVerifiedAutoItem() {
        // Verified means a non-null seller whose identity attributes mark an autos dealer, plus an
        // item in the cars and trucks category.
        return chatMessagesModel.getSeller() != null &&
                isVerifiedDealer(chatMessagesModel.getSeller()) &&
                ItemConstants.isItemCategoryCarsAndTrucks(chatMessagesModel.getItem());
    }

    private boolean isVerifiedDealer(Person seller) {
        return seller.getIdentityAttributes() != null
                && seller.getIdentityAttributes().isAutosDealer();
    }

    private boolean isUserEligibleForFirstTimeCarBuyerProfileExperience() {
        // Needs a finished load, so this is false even for a new user until the load completes.
        return chatCarBuyerProfileModel.hasCompletedCarBuyerProfileLoad() &&
                chatCarBuyerProfileModel.getCarBuyerProfile() == null &&
                !currentUserRepository.hasSeenCarBuyerProfile();
    }

    @Override
    public void onLoadingStateChanged(ChatCarBuyerProfileContract.LoadingState loadingState) {
        // The profile model pushes these states. LOADING_PROFILE and SENDING_PROFILE share the
        // please-wait dialog, and later states dismiss it.
        switch (loadingState) {
            case PROFILE_LOADED_FOR_EDIT:
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                // There is no break here: after launching the edit screen with request 502,
                // control falls through to PROFILE_LOADED. That case refreshes the preview and
                // dismisses the dialog a second time.
                activityController.launchCarBuyerProfileActivity(502, true, getItemId(), getSellerAvatarURI(), chatCarBuyerProfileModel.getCarBuyerProfile());

                // show edit screen and fill appropriately
            case PROFILE_LOADED:
                handleCarBuyerProfileLoaded();

                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                break;
            case LOADING_PROFILE:
            case SENDING_PROFILE:
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                break;
            case ERROR_SENDING_PROFILE:
                genericDialogDisplayer.dismissProgressDialog();
                showSendCarBuyerProfileErrorDialog();
                break;
            case PROFILE_SENT:
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                displayer.showMessageSentToast();
                break;
            case ERROR:
                // Falls into the empty default, so READY and the nudge states cause no change here
                // either.
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
            default:

        }
    }

    private void showSendCarBuyerProfileErrorDialog() {
        // Retry resends the stored profile for this item, so another failure can bring this dialog
        // back through ERROR_SENDING_PROFILE. Cancel dismisses the dialog and shows the sent
        // toast.
        genericDialogDisplayer.showPositiveNegativeChoiceDialog(R.string.item_action_general_error_title,
                R.string.send_car_buyer_profile_error_body,
                R.string.network_error_retry,
                dialog -> {
                    dialog.dismiss();
                    chatCarBuyerProfileModel.sendExistingCarBuyerProfile(getItemId());
                },
                R.string.network_error_cancel,
                dialog -> {
                    dialog.dismiss();
                    displayer.showMessageSentToast();
                });
    }

    private void handleCarBuyerProfileLoaded() {
        // With a profile, its preview is shown. Without one, only the checkbox is shown, and only
        // for users who have seen the profile screen before. First-time users get nothing here.
        CarBuyerProfile carBuyerProfile = chatCarBuyerProfileModel.getCarBuyerProfile();

        if (carBuyerProfile != null) {
            showAvailableCarBuyerProfileInformation(carBuyerProfile.phoneNumber, carBuyerProfile.email, carBuyerProfile.name);
        } else if (currentUserRepository.hasSeenCarBuyerProfile()) {
            initializeIncludeCarBuyerProfileCheckbox();
        }
    }

    private void showAvailableCarBuyerProfileInformation(String phoneNumber, String email, String name) {
        // Runs first because it may reset the saved toggle to true. The state is then read back
        // from the repository to choose which views to show.
        initializeIncludeCarBuyerProfileCheckbox();
        boolean lastState = currentUserRepository.getCurrentUserData().getLastCarBuyerProfileToggleState();

        if (lastState) {
            displayer.showCarBuyerProfileViews();
        } else {
            displayer.hideCarBuyerProfileViews();
        }

        // Each non-blank field is shown through the same bulleted format string, and a blank one
        // clears its line; for example, a null email leads to setCarBuyerProfileEmailBlank.
        if (StringUtils.isNotBlank(phoneNumber)) {
            displayer.setCarBuyerProfilePhoneNumber(resourceProvider.getString(R.string.car_buyer_profile_bulleted_string, phoneNumber));
        } else {
            displayer.setCarBuyerProfilePhoneNumberBlank();
        }

        if (StringUtils.isNotBlank(email)) {
            displayer.setCarBuyerProfileEmail(resourceProvider.getString(R.string.car_buyer_profile_bulleted_string, email));
        } else {
            displayer.setCarBuyerProfileEmailBlank();
        }

        if (StringUtils.isNotBlank(name)) {
            displayer.setCarBuyerProfileName(resourceProvider.getString(R.string.car_buyer_profile_bulleted_string, name));
        } else {
            displayer.setCarBuyerProfileNameBlank();
        }
    }

    private void initializeIncludeCarBuyerProfileCheckbox() {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();

        // With no profile loaded and more than two weeks since the profile was last shown, the
        // saved toggle is reset to on. For example, 15 days gives 1,296,000,000 ms, which is above
        // 1,209,600,000, so it resets; 10 days does not.
        if (chatCarBuyerProfileModel.getCarBuyerProfile() == null) {
            long currentTimeInMs = System.currentTimeMillis();
            long timeDiffMs = currentTimeInMs - currentUser.getLastTimeCarBuyerProfileShown();

            if (timeDiffMs > TWO_WEEKS_IN_MS) {
                currentUser.setLastCarBuyerProfileToggleState(true);
                currentUserRepository.updateCurrentUserData(currentUser);
            }
        }

        boolean lastState = currentUser.getLastCarBuyerProfileToggleState();
        displayer.showIncludeCarBuyerProfileCheckbox(lastState);
        // The checkbox and the model's send flag get the same value, so what is shown matches what
        // onFirstChatMessageSent will do.
        chatCarBuyerProfileModel.setShouldSendCarBuyerProfile(lastState);
    }

    private String getSellerAvatarURI() {
        // Null when the seller or its profile is missing. That case is logged, and the null is
        // still passed to the profile screen launch.
        String sellerAvatarURI = null;
        if (chatMessagesModel.getSeller() != null && chatMessagesModel.getSeller().getGetProfile() != null) {
            sellerAvatarURI = chatMessagesModel.getSeller().getGetProfile().getAvatarNormal();
        } else {
            ChatLoggingHelper.logNullSellerAvatarError(getClass());
        }

        return sellerAvatarURI;
    }

    private long getItemId() {
        // Returns -1 when no item is loaded, and that value reaches events, sends and launches
        // unchanged.
        return chatMessagesModel.getItem() == null ? -1 : chatMessagesModel.getItem().getId();
    }

    private void emitCarBuyerProfileEvent(String label) {
        eventFactory.emitCarBuyerProfileEvent(getItemId(), currentUserRepository.getUserId(), label);
    }

    private class ClickToCallModelObserverImpl implements ClickToCallModel.ClickToCallModelObserver {

        @Override
        public void onNumberAvailable() {
            activityController.startDialer(clickToCallModel.useNumberAndClear());
        }

        @Override
        public void onFetchingNumber() {

        }

        @Override
        public void onFetchNumberError(ErrorState errorState) {
            // A missing network gets its own message, and every other error state shares the
            // generic one.
            if (errorState == ErrorState.NETWORK_UNAVAILABLE) {
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                        R.string.network_error_message, R.string.close);
            } else {
                genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                        R.string.generic_error_sorry_something_went_wrong, R.string.close);
            }

            // The model is reset after either error dialog, before the user can try again.
            clickToCallModel.resetState();
        }

    }
}
