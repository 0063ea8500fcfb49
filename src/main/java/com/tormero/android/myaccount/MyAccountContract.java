/*
 * Declares the two roles of the account screen: a Presenter that reacts to lifecycle, taps and
 * returned results, and a Displayer that only shows, hides or updates parts of the view. The
 * presenter receives its displayer through setDisplayer. MyAccountActivity calls presenter methods
 * of these names: setDisplayer in onCreate, start and stop with its own start and stop, and
 * cleanup on destroy. The interface also holds the saved-state key for the model.
 */
package com.tormero.android.myaccount;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.SpannableString;

import com.tormero.abi.ui.ElementType;

/**
 * Declared without a modifier, so only code in this package can implement or refer to these roles.
 */
interface MyAccountContract {

    /**
     * Bundle key under which MyAccountActivity saves its model in onSaveInstanceState.
     */
    String EXTRA_MODEL_PARCELABLE = "MyAccountContract::MyAccountModel";

    interface Presenter {

        /**
         * The activity calls this in onCreate, which runs before onStart triggers the first
         * start().
         */
        void setDisplayer(Displayer displayer);

        /**
         * The activity calls this from onStart and again after several returned results, so it can
         * run more than once between two stop() calls.
         */
        void start();

        void stop();

        /**
         * Called from onDestroy, after the last stop().
         */
        void cleanup();

        void launchPublicProfile();

        void launchBoards();

        void launchChangeEmailScreen(ElementType type);

        void launchCommunityForums();

        void launchTruYouScreen(ElementType type);

        void launchTruyouLearnMore();

        void launchChangeProfilePicScreen(ElementType type);

        void launchChangeProfileBackgroundImage();

        void launchSetupPaymentsScreen();

        void launchPhoneVerificationScreen(ElementType type);

        void linkFacebookAccount(ElementType type);

        void launchIncentivizedReferral();

        void launchSettings();

        void launchHelpCenter();

        void launchAccountHelpPage();

        void launchManageSearchAlertsScreen();

        void launchProfileProgressBarHelp();

        void launchVanityUrlEditPage();

        void launchManageSubscription();

        void gotoApplicationSettingsPage();

        void checkForUserIdentityAttributes();

        void onSystemMessageClick();

        void dismissSystemMessage();

        /**
         * The activity calls this when request code 27 returns RESULT_OK.
         */
        void updateEmailAndShowSnackbarConfirmation();

        /**
         * Receives the phone number string returned with request code 22; the activity calls
         * start() right after it.
         */
        void updatePhone(String phoneNumber);
    }

    interface Displayer {

        void showUserProfilePic(String uri);

        void setHeaderBackground(Uri uri);

        void showDefaultProfilePic();

        void showEditBackgroundImage();

        void inflateFooterLayout();

        void updateJoinedDate(String joinedDate);

        void updateUserLocation(String locationText);

        void updateRating(float rating);

        void updateNumOfRatings(int numRatings);

        void hidePaymentsSection();

        void hideProfileProgressBar();

        void hideIdentityAttribute();

        void hideSystemMessagePrimaryIcon();

        void hideSystemMessageSecondaryIcon();

        void hideSystemMessageTertiaryIcon();

        void hideSystemMessageBottomDivider();

        void showCommunityForums();

        void showFacebookVerified();

        void showConnectFacebook();

        void connectFacebook();

        void showVerifiedEmail(String addressType);

        void showConfirmEmail();

        void enableTruYou();

        void disableTruYou();

        void showTruYouPending();

        void showSnackbar();

        void showAddProfilePic();

        void showProfilePicAdded();

        void updateName(String username);

        void showVerifiedPhoneNumber(String phone);

        void showConfirmPhoneNumber();

        void initializeLegacyComponents();

        void updateProfileProgressBar(int percentage, int maxProgress, SpannableString nudgeMessage, String helpDrawerText, Drawable nudgeBackground);

        void updateAndShowIncentivizedReferralMessage(String centsValue);

        void showIdentityAttribute(int identityAttrLabel, int identityAttrDescription, int iconDrawableId, int titleColor);

        void updateAndShowSystemMessage(SpannableString systemMessage, boolean shouldShowCloseButton);

        void hideBannerContainer();

        /**
         * Takes a non-null Uri; when there is no icon to show, hideSystemMessagePrimaryIcon is the
         * matching call, and the same pairing holds for the secondary and tertiary icons.
         */
        void displaySystemMessagePrimaryIcon(@NonNull Uri imageURI);

        void displaySystemMessageSecondaryIcon(@NonNull Uri imageURI);

        void displaySystemMessageTertiaryIcon(@NonNull Uri imageURI);

        void enablePaymentsSection();

        void showSetupPayments();

        void showResponseTime(final String responseTime);

        void hideResponseTime();

        void disablePushNotificationButton();

        void enablePushNotificationButton();

        void showManageSubscription();

        void hideManageSubscription();

        void hideJoinedDate();

        void hideUserLocationSection();
    }
}
