/*
 * Defines the autos share screen contract: a Presenter that is also a share-screen
 * PresenterObserver, the Displayer it drives, and the owner or dealer seller options. The
 * presenter receives the displayer and root view through setDisplayer. It then reacts to paywall
 * clicks, toggle choices and the post button by calling the Displayer's show, hide, set and update
 * methods. Values such as the post price and whether payment is needed are asked of the presenter,
 * not the displayer.
 */
package com.tormero.android.postflow.contract;

import android.net.Uri;
import android.text.SpannableString;
import android.view.View;

import com.tormero.R;

public interface PostShareAutosContract {

    /**
     * Because it extends PostShareContract.PresenterObserver, an implementation also receives the
     * share screen's validation, activity-result and post-response callbacks alongside the paywall
     * methods below.
     */
    interface Presenter extends PostShareContract.PresenterObserver{
        void setDisplayer(Displayer displayer, View rootView);

        void initializeInAppPurchaseForPost();

        boolean shouldPayToPost();

        String getPostPrice();

        /**
         * The flag tells the handler whether the paywall was already enabled when the left option
         * was picked; the right-option method takes the same flag.
         */
        void onPaywallLeftOptionSelected(boolean paywallAlreadyEnabled);

        void onPaywallRightOptionSelected(boolean paywallAlreadyEnabled);

        void onPaywallUpsellPhoneNumberClicked();

        void onPaywallDescriptionTextClicked(String phoneNumber, String descriptionText);

        void onPaywallActionLinkClicked(String url, String phoneNumber, boolean shouldEndPost);

        void onPaywallUpsellOverviewClicked();

        void onPaywallOverviewLinkClicked(Uri url);

        void setupPaywallSection();

        void showOwnerDealerToggle();

        void launchDealerProgramSignUpPage();

        void onPaywallUpsellLinkClicked();

        void emitPostShareViewedAutosEvent();

        void onPostButtonClicked(boolean requirePaymentToPost);
    }

    /**
     * The displayer has separate selected and unselected setters for each toggle and paired show
     * and hide calls for each section, so switching a state means the presenter issues both
     * halves.
     */
    interface Displayer {
        void initializeUIComponents(View rootView);

        void setLeftOptionText(String text);

        void setRightOptionText(String text);

        void setLeftToggleSelected();

        void setRightToggleSelected();

        void setLeftToggleUnSelected();

        void setRightToggleUnSelected();

        void showPaywallSection();

        void hidePaywallSection();

        void showPaywallUpsellModalWithClickablePhoneNumber(String title, String contents, String phoneNumberText,
                                                                   String alternatePhoneNumberText);

        void showPaywallUpsellModalWithNonClickablePhoneNumber(String title, String contents, String phoneNumberText,
                                                                      String alternatePhoneNumberText);

        void showPaywallOverviewTitle(String contents);

        void showPaywallOverviewDescriptionWithLink(String sellerPromoMessage, String linkText, Uri deepLink);

        void showPaywallOverviewDescriptionWithoutLink(String sellerPromoMessage);

        void showPaywallOverviewTag(String phoneNumberText, int colorIntValue);

        void showPaywallOverviewLink(String messageText, Uri deepLink);

        void showPaywallUpsellOverview(String message);

        void hidePaywallDescriptionSection();

        void showPaywallDescriptionSection();

        void setUnClickablePaywallDescriptionText(String contents);

        void setClickablePaywallDescriptionText(SpannableString clickablePhoneNumberText,
                                                       String historicLinkText, String historicPhoneNumber);

        void setupActionSection(String sellerPaywallActionTitle, String sellerPaywallActionDescription,
                                String sellerPaywallActionCTA, String sellerPaywallActionAltCTA,
                                String actionUrl, String actionPhone);

        void hideActionSection();

        void showPaidTag();

        void hidePaidTag();

        void updatePaidTagText(String paidTagText);

        void updatePaidTagBackground(int drawableId);

        void showPaidSection();

        void hidePaidSection();

        void updatePaidTitle(String titleText);

        void hideOptionsSection();

        void showOptionsSection();

        void showPaywallMakeSelectionError();

        void hidePaywallMakeSelectionError();

        void showPaywallIndicator();

        void showOwnerDealerToggle();
    }

    /**
     * Each seller type pairs a string resource id for display with its serverKey; for example
     * DEALER maps to R.string.seller_type_dealer and the key "dealer".
     */
    enum OwnerDealerOptions {
        OWNER(R.string.seller_type_owner, "owner"),
        DEALER(R.string.seller_type_dealer, "dealer");

        private final int displayString;
        private final String serverKey;

        OwnerDealerOptions(int displayString, String serverKey) {
            this.displayString = displayString;
            this.serverKey = serverKey;
        }

        /**
         * Returns a resource id, not text; it must be resolved through resources before it can be
         * shown.
         */
        public int getDisplayString() {
            return displayString;
        }

        public String getServerKey() {
            return serverKey;
        }
    }

}
