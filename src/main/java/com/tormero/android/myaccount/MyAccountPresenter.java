/*
 * Drives the account screen: it fills a MyAccountContract.Displayer from values cached in
 * SharedUserPrefs and PaymentSharedUserPrefs, and for each user tap it logs an analytics event and
 * then opens another screen. start paints the cached data, registers an observer on MyAccountModel
 * and asks the model for fresh data; each update the observer receives runs populateData again, so
 * every display step is written to be repeated. setDisplayer must be called before start, since
 * nearly every method writes to the displayer. Linking a Facebook account runs in three stages: a
 * login callback receives the token, an Rx request sends it to UserService on an io thread, and a
 * subscriber back on the main thread updates prefs and re-fetches.
 */
package com.tormero.android.myaccount;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import android.text.SpannableString;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.CoreProfileAttributes;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.FacebookTokenPayload;
import com.tormero.android.dto.FeatureAttributes;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.SystemMessage;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.IdentityAttributeType;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.TormeRoFormatterUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.SystemMessageHelper;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAccountPresenter implements MyAccountContract.Presenter {

    /**
     * Constants
     */
    static final String FOLLOWERS_HELP_PATH = "/support/?return_to=/887966821";
    static final String REVIEWS_HELP_PATH = "/support/?return_to=/1006023961";
    static final String REPUTATION_HELP_PATH = "/support/?return_to=/1007585681";
    /**
     * Scales the completed-step ratio to a whole percentage in getProfileProgressBarPercentage.
     */
    private static final int PERCENTAGE_PARAMETER = 100;
    public static final String CONNECTION_MANAGEMENT_QUERY_PARAM_TYPE = "type";
    public static final String CONNECTION_MANAGEMENT_QUERY_PARAM_PAGE_CURSOR = "page_cursor";
    /**
     * Read once from GateHelper in the constructor, so a gate change only takes effect for a newly
     * built presenter.
     */
    private final String incentivizedReferralBanner;
    private boolean showIncentivizedReferralLink;
    /**
     * Set by populateData only when the cached attributes are present and the profile is not
     * complete; the progress bar helpers and launchProfileProgressBarHelp read it and depend on
     * that assignment having happened.
     */
    private CoreProfileAttributes coreProfileAttributes;
    private boolean isProfileManageSubscriptionEnabled;

    /**
     * Instance variables
     */
    private MyAccountContract.Displayer displayer;
    /**
     * One instance is created per presenter, so the same object is added in start and removed in
     * stop.
     */
    private MyAccountModel.MyAccountObserver observer;
    /**
     * Holds the Facebook link request in flight, so a second login result can unsubscribe the
     * earlier one and cleanup can cancel it.
     */
    private FacebookLinkSubscriber fbSubscriber;

    /**
     * Injected
     */
    @Inject Navigator navigator;
    @Inject EventFactory eventFactory;
    @Inject ActivityController activityController;
    @Inject TormeRoUtils tormeRoUtils;
    @Inject MyAccountModel model;
    @Inject ResourceProvider resourceProvider;
    @Inject UserService userService;
    @Inject CallbackManager fbCallbackManager;
    @Inject ActionPathController actionPathController;
    @Inject SharedUserPrefs sharedUserPrefs;
    @Inject PaymentSharedUserPrefs paymentSharedUserPrefs;
    @Inject ImageUtil imageUtil;
    @Inject PaymentHelper paymentHelper;
    @Inject UserUtilProvider userUtilProvider;
    @Inject SystemMessageHelper systemMessageHelper;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject GateHelper gateHelper;

    MyAccountPresenter(MyAccountComponent component) {
        // Injection has to run first: the gate reads below use the injected gateHelper, which is
        // still null before this call.
        component.inject(this);
        observer = new MyAccountObserverImpl();
        showIncentivizedReferralLink = gateHelper.areIncentivizedReferralsEnabled();
        incentivizedReferralBanner = gateHelper.getIncentivizedReferralBanner();
        isProfileManageSubscriptionEnabled = gateHelper.isProfileSubscriptionManagementEnabled();
    }

    @Override
    public void setDisplayer(MyAccountContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void start() {
        // The footer is inflated before populateData, which writes to views the displayer sets up.
        displayer.inflateFooterLayout();
        // Paints whatever is cached right away, so the screen is filled before the network fetch
        // returns.
        populateData();
        // The observer is registered before the fetch starts, so the update that fetch produces
        // reaches populateData.
        model.addObserver(observer);
        model.retrieveMyAccountData();
        // Connect Facebook if it was requested and isn't linked yet
        if (model.isConnectFacebook() && !sharedUserPrefs.isFacebookLinked()) {
            // The request flag is cleared before linking, so a later start of the same model does
            // not open the Facebook login again.
            model.setConnectFacebook(false);
            linkFacebookAccountInternal();
        }
    }

    @Override
    public void stop() {
        // Leaving the screen counts as seeing the intro education banner, and removing the
        // observer stops model updates from writing to a screen that is no longer shown.
        sharedUserPrefs.dismissMyAccountIntroEducationBanner();
        model.removeObserver(observer);
    }

    @Override
    public void checkForUserIdentityAttributes() {
        IdentityAttributeType identityAttributeType = getIdentityAttributeType();
        FeatureAttributes featureAttributes = sharedUserPrefs.getFeatureAttributes();

        // The sub-prime dealer flag wins over any identity attribute; a user with both sees only
        // the dealer badge.
        if (featureAttributes != null && featureAttributes.isSubPrimeDealer()) {
            int stringTextResource = IdentityAttributeType.SUB_PRIME_DEALER.getStringTextResource();
            int textColorResource = IdentityAttributeType.SUB_PRIME_DEALER.getTextColorResource();
            int iconRes = IdentityAttributeType.SUB_PRIME_DEALER.getIconRes();
            int backgroundRes =
                    IdentityAttributeType.SUB_PRIME_DEALER.getBackgroundRes();

            displayer.showIdentityAttribute(
                    stringTextResource,
                    textColorResource,
                    iconRes,
                    backgroundRes
            );
        } else if (identityAttributeType != IdentityAttributeType.UNKNOWN) {
            int stringTextResource = identityAttributeType.getStringTextResource();
            int textColorResource = identityAttributeType.getTextColorResource();
            int iconRes = identityAttributeType.getIconRes();
            int backgroundRes = identityAttributeType.getBackgroundRes();

            displayer.showIdentityAttribute(
                    stringTextResource,
                    textColorResource,
                    iconRes,
                    backgroundRes
            );
        } else {
            displayer.hideIdentityAttribute();
        }
    }

    @Override
    public void updateEmailAndShowSnackbarConfirmation() {
        // The email is read back from prefs, so it must already be stored there when this is
        // called.
        displayer.showVerifiedEmail(sharedUserPrefs.getEmail());
        displayer.showSnackbar();
    }

    @Override
    public void updatePhone(String phoneNumber) {
        // Marks the number verified before storing it; populateData shows it only when both the
        // flag and a verified number are present.
        sharedUserPrefs.updatePhoneNumberVerifiedStatus(true);
        sharedUserPrefs.updatePhoneNumber(phoneNumber);
    }

    @Override
    public void launchTruYouScreen(ElementType elementType) {
        // Each launch method follows the same pattern: log a Click event tagged with the screen's
        // analytics identifier and the model's event id, then navigate.
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "TruYou",
                elementType,
                ActionType.Click,
                model.getEventId());
        activityController.launchTruYouLandingPage(navigator.getAnalyticsIdentifier());
    }

    @Override
    public void launchPhoneVerificationScreen(ElementType elementType) {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "PhoneVerification",
                elementType,
                ActionType.Click,
                model.getEventId());
        activityController.launchPhoneVerification(false, R.string.my_account_phone_verification_title);
    }

    @Override
    public void launchSettings() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "Settings",
                ElementType.Button,
                ActionType.Click,
                model.getEventId());
        activityController.goToSettings();
    }

    @Override
    public void launchAccountHelpPage() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "Help",
                ElementType.Button,
                ActionType.Click,
                model.getEventId());
        activityController.launchContextualHelp(
                navigator.getAnalyticsIdentifier(),
                sharedUserPrefs.getUserId(),
                model.getEventId());
    }

    @Override
    public void launchHelpCenter() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "HelpCenter",
                ElementType.ListItem,
                ActionType.Click,
                model.getEventId());
        activityController.goToZenDesk();
    }

    @Override
    public void launchChangeProfilePicScreen(ElementType elementType) {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "ProfilePicture",
                elementType,
                ActionType.Click,
                model.getEventId());
        activityController.gotoUpdateProfilePicture(navigator.getAnalyticsIdentifier());
    }

    @Override
    public void launchChangeProfileBackgroundImage() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "EditBackgroundPicture",
                ElementType.Button,
                ActionType.Click,
                model.getEventId());
        activityController.gotoUpdateBackgroundImage(navigator.getAnalyticsIdentifier());
    }

    @Override
    public void launchSetupPaymentsScreen() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "Payments",
                ElementType.Button,
                ActionType.Click,
                model.getEventId());
        activityController.launchPaymentsActivity();
    }

    @Override
    public void launchTruyouLearnMore() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "TruYouLearnMore",
                ElementType.Button,
                ActionType.Click,
                model.getEventId());
        activityController.gotoTruYouZenDeskWebView();
    }

    @Override
    public void launchChangeEmailScreen(ElementType elementType) {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "Email",
                elementType,
                ActionType.Click,
                model.getEventId());
        activityController.launchChangeEmailScreen();
    }

    @Override
    public void launchCommunityForums() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "CommunityForums",
                ElementType.ListItem,
                ActionType.Click,
                model.getEventId());
        activityController.goToCommunityForums();
    }

    @Override
    public void launchBoards() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "Boards",
                ElementType.ListItem,
                ActionType.Click,
                model.getEventId());
        // The literal 2 is passed through to launchMyOffersActivity as given.
        activityController.launchMyOffersActivity(2, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void launchManageSearchAlertsScreen() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "SearchAlertManager",
                ElementType.Button,
                ActionType.Click,
                model.getEventId());
        activityController.launchManageSearchAlertsActivity();
    }

    @Override
    public void launchManageSubscription() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "ManagePromotePlus",
                ElementType.ListItem,
                ActionType.Click,
                model.getEventId());
        activityController.launchManageSubscriptionActivity();
    }

    @Override
    public void gotoApplicationSettingsPage() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "PushNotification",
                ElementType.Button,
                ActionType.Click,
                model.getEventId());
        activityController.gotoApplicationSettingsPage();
    }

    @Override
    public void linkFacebookAccount(ElementType elementType) {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "Facebook",
                elementType,
                ActionType.Click,
                model.getEventId());
        // Shares the login step with start, which calls linkFacebookAccountInternal without
        // logging a click.
        linkFacebookAccountInternal();
    }

    @Override
    public void onSystemMessageClick() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "SystemMessage",
                ElementType.View,
                ActionType.Click,
                model.getEventId());
        // Looks the message up again rather than keeping it, and relies on a message being present
        // when the banner is tapped.
        actionPathController.loadActionPath(getSystemMessage().getActionPath());
    }

    private void checkForPaymentStatus() {
        // Shown or hidden by PaymentHelper alone; populateData separately decides between the
        // enabled and setup states of the same section.
        if (paymentHelper.shouldShowPaymentsInfo()) {
            displayer.showPaymentsSection();
        } else {
            displayer.hidePaymentsSection();
        }
    }

    @Override
    public void dismissSystemMessage() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "SystemMessageClose",
                ElementType.View,
                ActionType.Dismiss,
                model.getEventId());
        // The message is acknowledged before it is cleared, because each call fetches it again
        // through getSystemMessage.
        systemMessageHelper.ackowledgeSystemMessage(getSystemMessage(), ActionType.Dismiss);
        systemMessageHelper.clearSystemMessage(getSystemMessage());
        // Dismissing the system message also marks the intro education banner as seen, then the
        // whole banner container is hidden.
        sharedUserPrefs.dismissMyAccountIntroEducationBanner();
        displayer.hideBannerContainer();
    }

    @Override
    public void cleanup() {
        if (fbSubscriber != null) {
            // Cancels a pending Facebook link, so its subscriber does not update prefs or dialogs
            // after the screen is gone.
            fbSubscriber.unsubscribe();
        }
        model.cleanup();
    }

    @Override
    public void launchPublicProfile() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "ViewPublicProfile",
                ElementType.ListItem,
                ActionType.Click,
                model.getEventId());
        activityController.launchFollowActivity(sharedUserPrefs.getUserId(), navigator.getAnalyticsIdentifier());
    }

    @Override
    public void launchProfileProgressBarHelp() {
        eventFactory.onMyAccountUIEvent(
                navigator.getAnalyticsIdentifier(),
                "ProfileProgressBar",
                ElementType.View,
                ActionType.Click,
                model.getEventId());
        // Uses the action path of the core attributes that populateData cached; this is reached
        // from the clickable text built in getProgressBarDescription, which exists only after that
        // field is set.
        activityController.gotoUrlFromActionPath(
                Uri.parse(coreProfileAttributes.getActionPath()),
                navigator.getAnalyticsIdentifier(),
                resourceProvider.getString(R.string.help_center));
    }

    @Override
    public void launchIncentivizedReferral() {
        activityController.launchShareNavigation(navigator.getAnalyticsIdentifier(), null);
    }

    @Override
    public void launchVanityUrlEditPage() {
        activityController.launchVanityUrlPreferences(null);
    }

    @NonNull
    private Uri getUserBackgroundImageUrl() {
        // Uri.EMPTY from ImageUtil means there is no background to show; populateData then leaves
        // the header background as it is.
        return imageUtil.getBackgroundImageToDisplay(sharedUserPrefs.getUserBackgroundImage());
    }

    /**
     * Private
     */
    private void populateData() {
        displayer.initializeLegacyComponents();
        // The URI is resolved twice, once to test against Uri.EMPTY and once to pass on.
        if (!Uri.EMPTY.equals(getUserBackgroundImageUrl())) {
            displayer.setHeaderBackground(getUserBackgroundImageUrl());
        }
        //Always show edit background image button
        displayer.showEditBackgroundImage();
        //Update Profile Picture
        if (sharedUserPrefs.hasDefaultAvatarFlag()) {
            displayer.showDefaultProfilePic();
        } else {
            displayer.showUserProfilePic(sharedUserPrefs.getAvatarLarge());
        }
        //Update user's first name
        displayer.updateName(sharedUserPrefs.getFirstName());
        //Update user's location
        if (StringUtils.isNotEmpty(sharedUserPrefs.getUserLocation())) {
            displayer.updateUserLocation(sharedUserPrefs.getUserLocation());
        } else {
            displayer.hideUserLocationSection();
        }
        //Update user rating
        displayer.updateRating(sharedUserPrefs.getAverageRating());
        displayer.updateNumOfRatings(sharedUserPrefs.getRatingCount());

        // A system message takes the banner slot first, the incentivized referral banner second;
        // otherwise the container is hidden.
        checkForSystemMessageOrBanner();

        //Set Joined date
        if (sharedUserPrefs.getDateJoined() != null) {
            // The join date is formatted with a fixed pattern in Locale.US, so month names stay in
            // English whatever the device language.
            displayer.updateJoinedDate(
                    resourceProvider.getString(R.string.user_detail_joined_date,
                            sharedUserPrefs.getDateJoined().format("MMM YYYY", Locale.US)
                    )
            );
        } else {
            displayer.hideJoinedDate();
        }
        //Update Response time
        if (StringUtils.isNotBlank(sharedUserPrefs.getResponseTime())) {
            displayer.showResponseTime(sharedUserPrefs.getResponseTime());
        } else {
            displayer.hideResponseTime();
        }
        //Update TruYou status
        handleTruYouVerification();

        //Update Core Attributes for progressbar
        if (!model.isAllCoreAttributesCompleted()) {
            if (sharedUserPrefs.getCoreProfileAttributes() != null) {
                coreProfileAttributes = sharedUserPrefs.getCoreProfileAttributes();
                // Percentage, description and check mark are computed from the field just
                // assigned, which is why the assignment comes first.
                displayer.updateProfileProgressBar(
                        coreProfileAttributes.getTotalProfileSteps(),
                        coreProfileAttributes.getCompletedProfileSteps(),
                        getProgressBarDescription(),
                        getProfileProgressBarPercentage(),
                        getCheckMarkBackground()
                );
            } else {
                displayer.hideProfileProgressBar();
            }

            if (sharedUserPrefs.hasDefaultAvatarFlag()) {
                displayer.showAddProfilePic();
            } else {
                displayer.showProfilePicAdded();
            }
            //Update Facebook verification check
            if (sharedUserPrefs.isFacebookLinked()) {
                displayer.showFacebookVerified();
            } else {
                displayer.showConnectFacebook();
            }
        }
        //Update Phone verification check
        if (sharedUserPrefs.isPhoneNumberVerified() && sharedUserPrefs.getVerifiedPhoneNumber() != null) {
            displayer.showVerifiedPhoneNumber(formattedPhoneNumber());
        } else {
            displayer.showConfirmPhoneNumber();
        }
        //Update Email verification check
        if (sharedUserPrefs.hasVerifiedEmail()) {
            displayer.showVerifiedEmail(sharedUserPrefs.getEmail());
        } else {
            displayer.showConfirmEmail();
        }
        // Payments count as set up only when seller payments are enabled and a card is on file;
        // either one missing shows the setup prompt.
        if (paymentSharedUserPrefs.isSellerPaymentEnabled() && paymentSharedUserPrefs.isCardOnFile()) {
            displayer.enablePaymentsSection();
        } else {
            displayer.showSetupPayments();
        }
        // Show Community Forums
        displayer.showCommunityForums();

        // Driven by the gate read in the constructor, not by any user data.
        if (isProfileManageSubscriptionEnabled) {
            displayer.showManageSubscription();
        } else {
            displayer.hideManageSubscription();
        }

        // These three run last, after the rest of the screen has been filled.
        checkForUserIdentityAttributes();
        checkForPushNotification();
        checkForPaymentStatus();
    }

    @VisibleForTesting
    SpannableString getProgressBarDescription() {
        // The action text becomes clickable; tapping it calls launchProfileProgressBarHelp through
        // an anonymous PrivacyTextClickListener.
        return TormeRoFormatterUtil.getFormattedProgressBarDescription(coreProfileAttributes.getProgressBarText(),
                coreProfileAttributes.getActionText(),
                new MyAccountPresenter.PrivacyTextClickListener() {
                    @Override
                    public void onSpannableTextClicked() {
                        launchProfileProgressBarHelp();
                    }
                });
    }

    @VisibleForTesting
    String getProfileProgressBarPercentage() {
        // Integer division truncates: 3 of 7 steps gives 300 / 7 = 42, and 7 of 7 gives 100; the
        // total must be nonzero, since integer division by zero throws.
        int percentage = coreProfileAttributes.getCompletedProfileSteps() * PERCENTAGE_PARAMETER / coreProfileAttributes.getTotalProfileSteps();
        return resourceProvider.getString(R.string.my_account_progress_bar_percentage, percentage);
    }

    @VisibleForTesting
    Drawable getCheckMarkBackground() {
        // The green check appears only when every step is complete, the same case in which the
        // percentage reaches 100.
        if (coreProfileAttributes.getCompletedProfileSteps() == coreProfileAttributes.getTotalProfileSteps()) {
            return resourceProvider.getDrawable(R.drawable.green_circle_with_white_border);
        } else {
            return resourceProvider.getDrawable(R.drawable.light_grey_circle_with_white_border);
        }
    }

    private String formattedPhoneNumber() {
        StringBuilder builder = new StringBuilder();
        // The national number is appended as digits, then dashes are placed by index.
        builder.append(sharedUserPrefs.getVerifiedPhoneNumber().getNationalNumber());
        // For a ten-digit number 1234567890, inserting at 3 gives 123-4567890, and inserting at 7
        // counts that first dash, giving 123-456-7890.
        builder.insert(3, "-");
        builder.insert(7, "-");
        return builder.toString();
    }

    private void checkForPushNotification() {
        // The button is enabled when notifications are off, so the user is offered the path to the
        // system settings page; when they are on it is disabled.
        if (!tormeRoUtils.isNotificationEnabled()) {
            displayer.enablePushNotificationButton();
        } else {
            displayer.disablePushNotificationButton();
        }
    }

    private SystemMessage getSystemMessage() {
        // The key selects the system message meant for this screen; every lookup in this class
        // goes through here.
        return systemMessageHelper.getSystemMessage("MyAccount");
    }

    /**
     * Fetches the status of the TruYou verification for the current user and sets the
     * TruYou button depending on that status.
     */
    private void handleTruYouVerification() {
        // Status 0 disables the button, 1 shows pending and 2 enables it; any other value is
        // logged and leaves the button unchanged.
        switch (UserUtil.getMyTruYouVerificationStatus(sharedUserPrefs.getVerificationStatus())) {
            case 0:
                displayer.disableTruYou();
                break;
            case 1:
                displayer.showTruYouPending();
                break;
            case 2:
                displayer.enableTruYou();
                break;
            default:
                LogHelper.e(getClass(), new Exception("TruYou status received is not recognized."));
                break;
        }
    }

    private IdentityAttributeType getIdentityAttributeType() {
        // Missing identity attributes map to UNKNOWN, which checkForUserIdentityAttributes treats
        // as nothing to show.
        IdentityAttributes identityAttributes = sharedUserPrefs.getIdentityAttributes();
        if (identityAttributes != null) {
            return identityAttributes.getIdentityAttributeType();
        }
        return IdentityAttributeType.UNKNOWN;
    }

    private void checkForSystemMessageOrBanner() {
        SystemMessage systemMessage = getSystemMessage();

        if (systemMessage != null) {
            SpannableString systemMessageText = TormeRoFormatterUtil.getFormattedSystemMessage(systemMessage, resourceProvider);

            // A Show event is logged each time a message is rendered, so a model update that
            // reruns populateData logs it again.
            eventFactory.onMyAccountUIEvent(
                    navigator.getAnalyticsIdentifier(),
                    "SystemMessage",
                    ElementType.View,
                    ActionType.Show,
                    model.getEventId());

            displayer.updateAndShowSystemMessage(systemMessageText, systemMessage.isDismissible());

            // Uri.EMPTY marks a message without a primary icon.
            if (Uri.EMPTY.equals(systemMessage.getIconUri())) {
                displayer.hideSystemMessagePrimaryIcon();
            } else {
                displayer.displaySystemMessagePrimaryIcon(systemMessage.getIconUri());
            }

            List<Uri> additionalTileIcons = systemMessage.getAdditionalTileIcons();
            // Up to two extra icons are used: none hides both slots, one fills the secondary slot
            // and hides the tertiary, two or more fill both and ignore the rest.
            if (additionalTileIcons.size() == 0) {
                displayer.hideSystemMessageSecondaryIcon();
                displayer.hideSystemMessageTertiaryIcon();
            } else if (additionalTileIcons.size() <= 1) {
                displayer.hideSystemMessageTertiaryIcon();
                displayer.displaySystemMessageSecondaryIcon(additionalTileIcons.get(0));
            } else {
                displayer.displaySystemMessageSecondaryIcon(additionalTileIcons.get(0));
                displayer.displaySystemMessageTertiaryIcon(additionalTileIcons.get(1));
            }
            // The bottom divider is hidden whenever a system message is shown; the referral and
            // empty branches leave it alone.
            displayer.hideSystemMessageBottomDivider();
        } else if (showIncentivizedReferralLink)  {
            displayer.updateAndShowIncentivizedReferralMessage(incentivizedReferralBanner);
        } else {
            displayer.hideBannerContainer();
        }
    }

    private void linkFacebookAccountInternal() {
        // The callback is registered with the injected CallbackManager before the login starts, so
        // the login result can be routed to LoginFacebookCallback.
        LoginManager.getInstance().registerCallback(fbCallbackManager, new LoginFacebookCallback());
        displayer.connectFacebook();
    }

    /**
     * Observer to get data update notification from MyAccountModel
     */
    private class MyAccountObserverImpl implements MyAccountModel.MyAccountObserver {

        @Override
        public void updateMyAccountData() {
            // Reruns the full screen fill with whatever the model stored in prefs, including the
            // re-fetch after a Facebook link.
            populateData();
        }
    }

    public interface PrivacyTextClickListener {
        void onSpannableTextClicked();
    }

    /**
     * Handles the server's answer to linking a Facebook token; it keeps the token so prefs are
     * updated only after the server accepts it.
     */
    private class FacebookLinkSubscriber extends Subscriber<EmptyResponse> {

        private String fbToken;

        FacebookLinkSubscriber(String fbToken) {
            this.fbToken = fbToken;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // The progress dialog shown in onSuccess is dismissed before any error dialog, so they
            // do not overlap.
            genericDialogDisplayer.dismissProgressDialog();
            // Retrofit failures get their own error display; any other throwable gets the generic
            // network error.
            if (e instanceof RetrofitException) {
                genericDialogDisplayer.showRetrofitError((RetrofitException) e);
            } else {
                genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title, R.string.network_generic_error_message);
            }
            LogHelper.e(getClass(), e);
        }

        @Override
        public void onNext(EmptyResponse emptyResponse) {
            // Update sharedUserPrefs
            sharedUserPrefs.setLoginViaFacebook(true);
            sharedUserPrefs.setFacebookLinkedStatus(true);
            sharedUserPrefs.setFbToken(fbToken);
            // Update core attributes data to fetch updated attributes
            model.retrieveMyAccountData();
            // The dialog closes as soon as the link succeeds, without waiting for the re-fetch to
            // finish.
            genericDialogDisplayer.dismissProgressDialog();
        }
    }

    private class LoginFacebookCallback implements FacebookCallback<LoginResult> {

        @Override
        public void onSuccess(LoginResult loginResult) {
            AccessToken accessToken = loginResult.getAccessToken();
            // A result without an access token is ignored: no dialog, no request.
            if (accessToken != null) {
                genericDialogDisplayer.showProgressDialog(R.string.please_wait);
                // A request still pending from an earlier login is cancelled before the new one
                // replaces it.
                if (fbSubscriber != null) {
                    fbSubscriber.unsubscribe();
                }
                String fbToken = accessToken.getToken();
                fbSubscriber = new FacebookLinkSubscriber(fbToken);
                // The request runs on an io thread and reports on the main thread, where the
                // subscriber updates dialogs and the screen.
                userService.linkFbAccount(new FacebookTokenPayload(fbToken))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fbSubscriber);
            }
        }

        @Override
        public void onCancel() {
            // Do nothing
        }

        @Override
        public void onError(FacebookException error) {
            LogHelper.e(getClass(), error);
            // Login failures show a Facebook-specific message and log the error; no progress
            // dialog has been shown at this stage, so none is dismissed.
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.facebook_login_error_message);
        }
    }
}
