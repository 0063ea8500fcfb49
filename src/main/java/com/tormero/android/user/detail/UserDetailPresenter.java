/*
 * Drives a user profile screen: it forwards user actions to UserDetailModel, sends UI analytics
 * events, and fills the Displayer when the model reports new data through an inner observer. Calls
 * must follow a set order: initializeTabs stores the displayer, start registers the observer, and
 * stop removes it and stops the model. Loading runs from retrieveUserData through the model to
 * onUserDataStateChanged, which restarts the relation check and then calls populateData. Sharing
 * works the same way: shareProfile shows a progress dialog and asks the model, and a share
 * callback dismisses the dialog and acts on the result.
 */
package com.tormero.android.user.detail;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.BackgroundImage;
import com.tormero.android.dto.FeatureAttributes;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.UserProfileViewedEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.IdentityAttributeType;
import com.tormero.android.utils.OuSessionVariables;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class UserDetailPresenter implements UserDetailContract.Presenter {

    /**
     * Null until initializeTabs runs, and every displayer call in this class, including those made
     * from observer callbacks, needs it set first.
     */
    private UserDetailContract.Displayer displayer;
    /**
     * Kept as a single instance so that stop removes the very observer that start added.
     */
    private UserDetailModel.UserDetailObserver observer;

    @Inject ActivityController activityController;
    @Inject EventRouter eventRouter;
    @Inject EventFactory eventFactory;
    @Inject UserDetailModel model;
    @Inject GoogleAppIndexTracker googleAppIndexTracker;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject SharedUserPrefs sharedUserPrefs;
    @Inject Navigator navigator;
    @Inject ResourceProvider resourceProvider;
    @Inject GateHelper gateHelper;

    /**
     * Injection runs before the observer is built, and the observer reads presenter fields only
     * when the model calls it.
     */
    public UserDetailPresenter(UserDetailComponent userDetailComponent) {
        userDetailComponent.inject(this);
        observer = new UserDetailObserverImpl();
    }

    @Override
    public void initializeTabs(UserDetailContract.Displayer displayer) {
        this.displayer = displayer;
        displayer.initializeTabs();
    }

    @Override
    public void start() {
        model.addObserver(observer);
    }

    /**
     * Returns nothing, and the loaded profile reaches the screen only through
     * onUserDataStateChanged, which calls populateData.
     */
    @Override
    public void retrieveUserData(boolean needRefresh) {
        model.retrieveUserData(resourceProvider.getScreenSize(), needRefresh,
                OuSessionVariables.enableGraphQLOnUserProfile());
    }

    /**
     * Badge priority is as follows: a sub-prime dealer flag from the model's feature attributes
     * wins, then any known identity type, and otherwise the badge is hidden. For example, a
     * verified user with no identity attributes and no dealer flag gets the TRUYOU badge.
     */
    @Override
    public void checkForUserIdentityAttributes() {
        // This is computed before the branch even when the dealer case wins, so the model's user
        // profile must already be loaded.
        IdentityAttributeType identityAttributeType = getIdentityAttributeType();
        FeatureAttributes attributes = model.getFeatureAttributes();

        if (attributes != null && attributes.isSubPrimeDealer()) {
            int textResource = IdentityAttributeType.SUB_PRIME_DEALER.getStringTextResource();
            int textColorResource = IdentityAttributeType.SUB_PRIME_DEALER.getTextColorResource();
            int iconResource = IdentityAttributeType.SUB_PRIME_DEALER.getIconRes();
            int backgroundColorResource =
                    IdentityAttributeType.SUB_PRIME_DEALER.getBackgroundRes();
            displayer.showIdentityAttributeBadge(
                    textResource, textColorResource, iconResource, backgroundColorResource);
        } else if (identityAttributeType != IdentityAttributeType.UNKNOWN) {
            int textResource = identityAttributeType.getStringTextResource();
            int textColorResource = identityAttributeType.getTextColorResource();
            int iconResource = identityAttributeType.getIconRes();
            int backgroundColorResource = identityAttributeType.getBackgroundRes();
            displayer.showIdentityAttributeBadge(
                    textResource, textColorResource, iconResource, backgroundColorResource);
        } else {
            displayer.hideUserIdentityAttribute();
        }
    }

    @Override
    public void trackReferrer() {
        googleAppIndexTracker.trackReferrer(model.getReferrer());
    }

    @Override
    public void kickOffUserRelationshipCall() {
        // Clearing the token first keeps launchReportUserWebView from reusing a token left by an
        // earlier check.
        model.resetBlockToken();
        model.checkUserRelation();
    }

    @Override
    public void startReportUser() {
        // The report result arrives in onReportUserStateChanged below, which opens the report web
        // view only when the model holds a non-empty report token.
        model.reportUser();
    }

    @Override
    public void enlargeProfilePicture() {
        // The screen name comes from navigator, which populateData sets to "MyUserProfile" or
        // "UserProfile"; before that, navigator holds whatever value was set earlier.
        ClientUIEventData clientUIEventData =
                new ClientUIEventData
                        .Builder()
                        .setElementName("ProfilePicture")
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .setElementType(ElementType.Button)
                        .setActionType(ActionType.Click)
                        .build();
        eventRouter.onEvent(clientUIEventData);
        // Needs a loaded profile, and the extra-large avatar URL string is parsed into a Uri for
        // the gallery.
        activityController.launchImageGallery(
                Uri.parse(model.getUserProfile().getAvatarExtraLarge()));
    }

    @Override
    public void startAppIndexingTracker() {
        googleAppIndexTracker.onStart();
    }

    @Override
    public void stopAppIndexingTracker() {
        googleAppIndexTracker.onStop();
    }

    @Override
    public void shareProfile() {
        ClientUIEventData clientUIEventData =
                new ClientUIEventData
                        .Builder()
                        .setElementName("Share")
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .setElementType(ElementType.Button)
                        .setActionType(ActionType.Click)
                        .build();
        eventRouter.onEvent(clientUIEventData);

        // The dialog is tagged with this class's simple name, and the two share callbacks dismiss
        // it by the same tag, so changing one tag leaves the dialog open.
        genericDialogDisplayer.showProgressDialog(
                UserDetailPresenter.class.getSimpleName(), R.string.please_wait);
        // Completion reaches either launchShareVanityLink or launchShareUserId in the observer.
        model.fetchVanityUrl();
    }

    @Override
    public void launchHelpCenter() {
        ClientUIEventData clientUIEventData =
                new ClientUIEventData
                        .Builder()
                        .setElementName("HelpCenter")
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .setElementType(ElementType.Button)
                        .setActionType(ActionType.Click)
                        .build();
        eventRouter.onEvent(clientUIEventData);

        // Passes the signed-in user's id from SharedUserPrefs, not the id of the profile being
        // viewed.
        activityController.launchContextualHelp(
                navigator.getAnalyticsIdentifier(), sharedUserPrefs.getUserId());
    }

    @Override
    public void launchReportUserWebView() {
        // Uses the block token from kickOffUserRelationshipCall, whereas onReportUserStateChanged
        // opens the same web view with the report token from startReportUser.
        activityController.openReportUserWebview(model.getBlockToken(), model.getUserId());
    }

    @Override
    public void trackReportUser() {
        // Only logs the click, while opening the report flow is left to the other report methods.
        ClientUIEventData clientUIEventData =
                new ClientUIEventData
                        .Builder()
                        .setElementName("ReportUser")
                        .setElementType(ElementType.Button)
                        .setActionType(ActionType.Click)
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .build();
        eventRouter.onEvent(clientUIEventData);
    }

    @Override
    public void updateItemCount(int itemCount) {
        displayer.updateItemCount(itemCount);
    }

    @Override
    public void stop() {
        // The observer is removed first, so later model callbacks no longer reach this presenter
        // or its displayer.
        model.removeObserver(observer);
        model.stop();
        // With the GraphQL flag on, the model's user-detail state is also set to 0, and with the
        // flag off the state is kept.
        if (OuSessionVariables.enableGraphQLOnUserProfile()) {
            model.setUserDetailState(0);
        }
    }

    @Override
    public void trackMyOffersTabEvent() {
        ClientUIEventData clientUIEventData =
                new ClientUIEventData
                        .Builder()
                        .setElementName("MyOffersTab")
                        .setElementType(ElementType.Tab)
                        .setActionType(ActionType.Click)
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .build();
        eventRouter.onEvent(clientUIEventData);
    }

    @Override
    public void trackProfileTabEvent() {
        ClientUIEventData clientUIEventData =
                new ClientUIEventData
                        .Builder()
                        .setElementName("ProfileTab")
                        .setElementType(ElementType.Tab)
                        .setActionType(ActionType.Click)
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .build();
        eventRouter.onEvent(clientUIEventData);
    }

    @Override
    public void trackLastActiveClickedEvent() {
        ClientUIEventData clientUIEventData =
                new ClientUIEventData
                        .Builder()
                        .setElementName("LastActive")
                        .setElementType(ElementType.View)
                        .setActionType(ActionType.Click)
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .build();
        eventRouter.onEvent(clientUIEventData);
    }

    @Override
    public void onCallDealerButtonClicked() {
        // Unlike the other clicks, this one is logged through EventFactory under the
        // "Autos_UI_Event" name.
        eventFactory.onUIEvent(
                "Autos_UI_Event",
                navigator.getAnalyticsIdentifier(),
                "CallButton",
                ElementType.Button,
                ActionType.Click);
        // The call button is shown only when isClickToCallEnabled holds, and that check requires
        // this national number to be non-empty.
        activityController.startDialer(
                model.getUserProfile().getC2cPhoneNumber().getNationalNumber());
    }

    /**
     * Runs on each user data change and reads the model's profile throughout, so the profile must
     * be loaded. Each optional field below is shown when present, and its section is hidden
     * otherwise.
     */
    private void populateData() {
        // The id comparison matches isMyItem, and the value set here is what the click events
        // above read back from navigator.
        navigator.setAnalyticsIdentifier(
                model.getUserId() == sharedUserPrefs.getUserId() ? "MyUserProfile" : "UserProfile");

        BackgroundImage backgroundImage = model.getUserProfile().getBackgroundImage();
        // Only set the background if there is a valid background image to show!
        if (backgroundImage != null
                && backgroundImage.getSmall() != null
                && backgroundImage.getSmall().getUri() != null) {
            displayer.setUserBackground(backgroundImage.getSmall().getUri());
        }
        displayer.setProfilePicture(model.getUserProfile().getAvatarExtraLarge());
        // The picture click is disabled for the default avatar, which leaves enlargeProfilePicture
        // for custom avatars only.
        if (!model.getUserProfile().isUsingDefaultAvatar()) {
            displayer.enableProfilePictureClickBehavior();
        } else {
            displayer.disableProfilePictureClickBehavior();
        }
        displayer.updateName(model.getUserProfile().getName());
        if (StringUtils.isNotBlank(model.getUserProfile().getPublicLocationName())) {
            displayer.updateUserLocation(model.getUserProfile().getPublicLocationName());
        } else {
            displayer.hideUserLocationSection();
        }
        if (StringUtils.isNotBlank(model.getUserProfile().getLastActive())) {
            displayer.updateLastActive(model.getUserProfile().getLastActive());
            displayer.setLastActiveTextOnClick();
        } else {
            displayer.hideLastActive();
        }
        // A count of 0 hides both the average and the count; for example, a count of 3 with an
        // average of 4.5 shows both 4.5 and 3.
        if (model.getUserProfile().getRating().getCount() != 0) {
            displayer.updateRating(model.getUserProfile().getRating().getAverage());
            displayer.updateNumOfRatings(model.getUserProfile().getRating().getCount());
        } else {
            displayer.hideRating();
            displayer.hideNumOfRatings();
        }
        if (StringUtils.isNotBlank(model.getUserProfile().getResponseTime())) {
            displayer.updateResponseTime(model.getUserProfile().getResponseTime());
        } else {
            displayer.hideResponseTime();
        }
        if (isClickToCallEnabled()) {
            // The national number is passed through PhoneNumberUtils.formatNumber for display,
            // while the dialer receives it unformatted.
            displayer.showCallDealerButton(
                    PhoneNumberUtils.formatNumber(
                            model.getUserProfile().getC2cPhoneNumber().getNationalNumber()));
        } else {
            displayer.hideCallDealerButton();
        }

        // The joined date is formatted with a fixed pattern and Locale.US and then substituted
        // into the joined-date string resource.
        displayer.updateJoinedDate(
                resourceProvider.getString(
                        R.string.user_detail_joined_date,
                        model.getUserProfile().getJoinedDate().format("MMM YYYY", Locale.US)));

        // These run last, after all fields are set, and the view event itself is sent at most once
        // per model flag.
        checkForUserIdentityAttributes();
        publicProfileScreenViewedEvent();
    }

    private IdentityAttributeType getIdentityAttributeType() {
        // Explicit identity attributes win; without them, a verified user maps to TRUYOU and
        // anyone else to UNKNOWN.
        IdentityAttributes identityAttributes = model.getUserProfile().getIdentityAttributes();

        if (identityAttributes != null) {
            return identityAttributes.getIdentityAttributeType();
        } else {
            if (model.getUserProfile().isVerifiedUser()) {
                return IdentityAttributeType.TRUYOU;
            }
            return IdentityAttributeType.UNKNOWN;
        }
    }

    private void publicProfileScreenViewedEvent() {
        // The model's flag makes repeated data changes send this event only once, and the flag is
        // set only after the event is sent.
        if (model.isPublicProfileEventReported()) return;
        String screenSource = model.getScreenSource();

        // The identity badge reported here comes from the identity type alone, so it can differ
        // from a SUB_PRIME_DEALER badge shown by checkForUserIdentityAttributes.
        UserProfileViewedEventData userProfileViewedEventData =
                new UserProfileViewedEventData.Builder()
                        .setOriginScreenView(screenSource)
                        .setProfileUserId(model.getUserId())
                        .setActorId(sharedUserPrefs.getUserId())
                        .setIdentityBadge(getIdentityAttributeType().getMetricName())
                        .setActiveTab("Profile")
                        .build();
        eventRouter.onEvent(userProfileViewedEventData);
        model.setisPublicProfileEventReported(true);
    }

    private boolean isMyItem() {
        // Passed to both share launches as the own-profile flag.
        return model.getUserId() == sharedUserPrefs.getUserId();
    }

    private boolean isClickToCallEnabled() {
        // The checks run in order, so a null number object is caught before getNationalNumber is
        // called. The feature attributes read here are the profile's own, not the
        // model.getFeatureAttributes value used for the dealer badge.
        return model.getUserProfile().getC2cPhoneNumber() != null
                && StringUtils.isNotEmpty(
                        model.getUserProfile().getC2cPhoneNumber().getNationalNumber())
                && model.getUserProfile().getFeatureAttributes() != null
                && model.getUserProfile().getFeatureAttributes().canClickToCall();
    }

    /**
     * Only the share, data, error and report callbacks act, and the remaining empty ones leave
     * those states unhandled by this presenter.
     */
    private class UserDetailObserverImpl implements UserDetailModel.UserDetailObserver {

        @Override
        public void launchShareVanityLink(@NonNull String vanityUrl) {
            // Closes the tagged dialog from shareProfile before handing off the URL.
            genericDialogDisplayer.dismissProgressDialog(UserDetailPresenter.class.getSimpleName());
            displayer.launchShareVanityProfile(vanityUrl, isMyItem());
        }

        @Override
        public void launchShareUserId(long userId) {
            genericDialogDisplayer.dismissProgressDialog(UserDetailPresenter.class.getSimpleName());
            displayer.launchShareProfile(userId, isMyItem());
        }

        @Override
        public void onNoNetworkConnectivity() {}

        @Override
        public void onFetchInProgress() {}

        @Override
        public void onUserDataStateChanged() {
            // The dialog is dismissed without a tag here, unlike in the share callbacks.
            genericDialogDisplayer.dismissProgressDialog();
            // The relation check is restarted on every data change, before the fields are filled.
            kickOffUserRelationshipCall();
            populateData();
        }

        @Override
        public void onUserRelationStateChanged() {}

        @Override
        public void onErrorState() {
            genericDialogDisplayer.dismissProgressDialog();
            // The model's API message is preferred, and an empty one falls back to the generic
            // network error strings.
            if (StringUtils.isNotEmpty(model.getApiErrorMsg())) {
                genericDialogDisplayer.showAppStyleError(
                        R.string.generic_error_title, model.getApiErrorMsg());
            } else {
                genericDialogDisplayer.showAppStyleError(
                        R.string.network_generic_error_title,
                        R.string.network_generic_error_message);
            }
        }

        @Override
        public void onReportUserStateChanged() {
            genericDialogDisplayer.dismissProgressDialog();
            // With an empty token, the dialog is only dismissed and nothing opens.
            if (StringUtils.isNotEmpty(model.getReportToken())) {
                activityController.openReportUserWebview(
                        model.getReportToken(), model.getUserId());
            }
        }

        @Override
        public void onGetUserDataFailed() {}

        @Override
        public void onItemAvailable() {}

        @Override
        public void onFetchItemNoNetworkConnectivity() {}

        @Override
        public void onFetchItemInProgress() {}

        @Override
        public void onFetchItemsFailed() {}

        @Override
        public void onFetchPaginatedItemsInProgress() {}

        @Override
        public void onNewPaginatedItem(List<Item> items) {}

        @Override
        public void onNewPaginatedError() {}

        @Override
        public void onNewPaginatedNoNetworkError() {}

        @Override
        public void onFollowUnfollowInProgress() {}

        @Override
        public void onFollowFollowingStateChanged() {}
    }
}
