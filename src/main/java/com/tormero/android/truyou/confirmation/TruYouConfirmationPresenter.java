/*
 * Decides what the confirmation screen shows based on the stored current user, and reports the
 * screen view and button clicks as analytics events. The constructor fills the @Inject fields
 * through the component. setDisplayer must come before any method that touches the screen.
 * checkForUserProfile picks one of two view states from the user's default-avatar flag and then
 * sends one Show event. The two click handlers each log a Click event and then navigate or close.
 */
package com.tormero.android.truyou.confirmation;

import android.net.Uri;

import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.TruYouUIEventData;
import com.tormero.android.navigation.Navigator;

import javax.inject.Inject;

public class TruYouConfirmationPresenter implements TruYouConfirmationContract.Presenter {

    @Inject
    ActivityController activityController;

    @Inject
    EventRouter eventRouter;

    @Inject
    EventFactory eventFactory;

    @Inject
    Navigator navigator;

    @Inject
    CurrentUserRepository currentUserRepository;

    private TruYouConfirmationContract.Displayer displayer;

    public TruYouConfirmationPresenter(TruYouConfirmationComponent component) {
        component.inject(this);
    }

    @Override
    public void setDisplayer(TruYouConfirmationContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void checkForUserProfile() {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        // Stays false only in the default-avatar branch. Example: a user whose
        // getHasDefaultAvatar() is true sees the large badge in the picture slot, the disclaimer
        // and add-picture prompt, and no separate badge, and the event reports false.
        boolean hasProfilePicture = false;
        if (currentUser.getHasDefaultAvatar()) {
            displayer.showTruYouBadgeAsProfilePicturePlaceholder();
            displayer.showDisclaimer();
            displayer.hideTruYouBadge();
        } else {
            hasProfilePicture = true;
            // The large avatar URL is parsed and loaded only for a user without a default avatar.
            // In that case the disclaimer and prompt are hidden and the badge is shown beside the
            // picture.
            displayer.displayProfilePicture(Uri.parse(currentUser.getAvatarLarge()));
            displayer.hideDisclaimer();
            displayer.showTruYouBadge();
        }

        // Built and sent on every call, whichever branch ran, tagged with the current screen's
        // analytics identifier.
        ClientUIEventData event = new TruYouUIEventData.Builder()
                .setHasProfilePicture(hasProfilePicture)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("Confirmation")
                .setElementType(ElementType.View)
                .setActionType(ActionType.Show)
                .build();
        eventRouter.onEvent(event);
    }

    @Override
    public void launchChangeProfileScreen() {
        // The click is logged before navigating to the profile-picture screen, whose request
        // carries the same analytics identifier.
        eventFactory.onUIEvent("TruYou_UI_Event", navigator.getAnalyticsIdentifier(),
                "ChangeProfilePicture", ElementType.Button, ActionType.Click);
        activityController.gotoUpdateProfilePicture(navigator.getAnalyticsIdentifier());
    }

    @Override
    public void exitConfirmationScreen() {
        // Logs the Done click, then hands closing to the displayer, which finishes the activity.
        eventFactory.onUIEvent("TruYou_UI_Event", navigator.getAnalyticsIdentifier(),
                "Done", ElementType.Button, ActionType.Click);
        displayer.exitConfirmationScreen();
    }
}
