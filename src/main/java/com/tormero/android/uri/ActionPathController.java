/*
 * Turns an incoming android Uri into a call on ActivityController that opens the matching screen.
 * loadActionPath sends opaque URIs straight to URL handling, forwards any attribution_context
 * query value to the AttributionProvider, asks ActionPathMatcher for an int code and switches on
 * it to a private loader. Each loader reads ids from fixed path-segment positions or query
 * parameters and calls one activityController method. The isExternal flag, set through setExternal
 * before loading, decides whether most loaders first hand activityController a parent URI.
 * requiresLogin runs the same matcher without launching anything and lists which codes need a
 * signed-in user.
 */
package com.tormero.android.uri;

import android.net.Uri;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.alerts.AlertsActivity;
import com.tormero.android.chat.ChatLoggingHelper;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.myaccount.sectioned.MyAccountActivity;
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.payments.activities.PaymentsActivity;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.user.detail.UserDetailContract;
import com.tormero.android.user.settings.SettingsActivity;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ActionPathController {
    private ActivityController activityController;
    /**
     * Created in both constructors; the same instance serves loadActionPath and requiresLogin.
     */
    private ActionPathMatcher matcher;
    private AttributionProvider attributionProvider;
    /**
     * Assigned only by the deprecated constructor; with the Navigator constructor it stays null
     * and getScreenSource reads the navigator instead.
     */
    private String screenSource;
    /**
     * False until setExternal is called, so in-app links skip every parent-URI setup step.
     */
    private boolean isExternal;
    /**
     * Null when the deprecated constructor is used, which is how getScreenSource tells the two
     * set-ups apart.
     */
    private final Navigator navigator;
    /**
     * Used for the signed-in checks in loadReferralActivity and requiresLogin, and for the user-id
     * comparison in loadViewShippingOffer.
     */
    private CurrentUserRepository currentUserRepository;

    /**
     * Older set-up that stores a fixed screen source string and leaves navigator null.
     */
    @Deprecated
    public ActionPathController(ActivityController activityController,
                                String screenSource,
                                AttributionProvider attributionProvider, CurrentUserRepository currentUserRepository) {
        this.activityController = activityController;
        this.attributionProvider = attributionProvider;
        this.screenSource = screenSource;
        this.currentUserRepository = currentUserRepository;
        this.navigator = null;

        matcher = new ActionPathMatcher();
    }

    /**
     * Preferred set-up: the screen source is read from the navigator on each use, and the
     * screenSource field is left null.
     */
    public ActionPathController(ActivityController activityController,
                                Navigator navigator,
                                AttributionProvider attributionProvider, CurrentUserRepository currentUserRepository) {
        this.activityController = activityController;
        this.attributionProvider = attributionProvider;
        this.navigator = navigator;
        this.currentUserRepository = currentUserRepository;

        matcher = new ActionPathMatcher();
    }

    /**
     * Resolves the analytics source at call time, so with a navigator the value can change between
     * calls; without one the string given to the deprecated constructor is returned.
     */
    private String getScreenSource() {
        if (navigator == null) {
            return screenSource;
        }
        return navigator.getAnalyticsIdentifier();
    }

    /**
     * Must be called before loadActionPath to take effect, because each loader reads isExternal
     * when it runs.
     */
    public void setExternal(boolean external) {
        isExternal = external;
    }

    /**
     * Entry point for opening a link; attributes are used only by the search branch, to read a
     * last selected location.
     */
    @Deprecated
    public void loadActionPath(Uri uri, UriAttributes attributes){
        if (uri != null){
            String uriString = String.valueOf(uri);
            LogHelper.d(ActionPathController.class, "Attempting to load action path " + uriString);

            // Android's Uri throws UnsupportedOperationException from getQueryParameter on opaque
            // URIs such as mailto:, so these return before the attribution step and the matcher.
            if(uri.isOpaque()) {
                gotoUrlFromActionPath(uri);
                return;
            }

            // Runs before the screen is launched so the attribution value is already set when the
            // next activity starts.
            updateAttributionContext(uri);

            int uriType = matcher.match(uri);

            // match codes as returned by ActionPathMatcher
            switch (uriType) {
                case ActionPathMatcher.URI_ITEM_DETAIL:
                    loadItem(uri);
                    break;
                case ActionPathMatcher.URI_SEARCH:
                    loadSearch(uri, attributes);
                    break;
                // Feed links take the curated branch of loadSearch with no attributes, so a stored
                // last location never applies to them.
                case ActionPathMatcher.URI_ITEM_FEED:
                    loadSearch(uri, true, null);
                    break;
                case ActionPathMatcher.URI_PAYMENT_ADD_PAYMENT_METHOD:
                    loadAddPaymentMethod();
                    break;
                case ActionPathMatcher.URI_PAYMENT_DEPOSIT_METHOD:
                    loadDepositMethod(uri);
                    break;
                case ActionPathMatcher.URI_PAYMENT_DEPOSIT_METHOD_ACH:
                    loadDepositMethodAch();
                    break;
                case ActionPathMatcher.URI_ITEM_DASHBOARD:
                // Both dashboard codes share one loader; it reads the optional source from the
                // segment count, not from the code.
                case ActionPathMatcher.URI_ITEM_DASHBOARD_ACTIONS:
                    loadItemDashboard(uri);
                    break;
                case ActionPathMatcher.URI_ACCOUNT_RESET_PASSWORD:
                    loadResetPassword();
                    break;
                case ActionPathMatcher.URI_NOTIFICATIONS:
                    loadAlerts(uri);
                    break;
                case ActionPathMatcher.URI_ACCOUNTS:
                    loadAccount();
                    break;
                case ActionPathMatcher.URI_ITEM_DISCUSSIONS:
                    loadItemDiscussions(uri);
                    break;
                case ActionPathMatcher.URI_POST:
                    loadPostFlow();
                    break;
                case ActionPathMatcher.URI_SEARCH_CATEGORIES:
                    loadSearchCategoriesActivity();
                    break;
                case ActionPathMatcher.URI_PROFILE:
                    loadFollowActivity(uri);
                    break;
                case ActionPathMatcher.URI_BOARD_DETAIL:
                    loadBoard(uri);
                    break;
                case ActionPathMatcher.URI_BOARD_SHARE:
                    loadBoardWithLink(uri);
                    break;
                case ActionPathMatcher.URI_MY_OFFERS_BUYING:
                    loadMyOffersBuying();
                    break;
                case ActionPathMatcher.URI_MY_OFFERS_SELLING:
                    loadMyOffersSelling();
                    break;
                case ActionPathMatcher.URI_MY_OFFERS_BOARDS:
                    loadMyOffersBoards();
                    break;
                case ActionPathMatcher.URI_SHIPPING_VIEW_OFFER:
                    loadViewShippingOffer(uri);
                    break;
                case ActionPathMatcher.URI_VIEW_RECEIPT:
                    loadViewReceipt(uri);
                    break;
                case ActionPathMatcher.URI_SHIPPING_PAYMENTS_WIMM:
                    launchShippingWimmActivity(uri);
                    break;
                case ActionPathMatcher.URI_P2P_PAYMENTS_WIMM:
                    launchPtpPaymentsWimmActivity(uri);
                    break;
                case ActionPathMatcher.URI_REFERRAL:
                    loadReferralActivity();
                    break;
                case ActionPathMatcher.URI_TRUYOU:
                    loadTruYou(uri);
                    break;
                case ActionPathMatcher.URI_SHARE_APP:
                    loadSharePage();
                    break;
                case ActionPathMatcher.URI_RATINGS:
                    loadRatingsScreen(uri);
                    break;
                // These two codes and the scan code below all end in the same error dialog and
                // read nothing from the link.
                case ActionPathMatcher.URI_P2P_PAYMENTS_VIEW_OFFER:
                case ActionPathMatcher.URI_P2P_PAYMENTS_CREATE_QR:
                    showHoldOfferFeatureNotAvailableErrorDialog();
                    break;
                case ActionPathMatcher.URI_P2P_PAYMENTS_SCAN_QR:
                    showHoldOfferFeatureNotAvailableErrorDialog();
                    break;
                case ActionPathMatcher.URI_CONNECT_FACEBOOK:
                    loadConnectFacebook();
                    break;
                case ActionPathMatcher.URI_UPDATE_PROFILE_PICTURE:
                    loadUpdateProfilePicture();
                    break;
                case ActionPathMatcher.URI_UPDATE_PROFILE_BACKGROUND:
                    loadUpdateBackgroundImage();
                    break;
                case ActionPathMatcher.URI_VERIFY_PHONE:
                    loadVerifyPhone();
                    break;
                case ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_NAME_DOB:
                    loadKycNameDOB();
                    break;
                case ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_ADDRESS_LAST_FOUR_SSN:
                    loadKycAddressLastFourSSN();
                    break;
                case ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_FULL_SSN:
                    loadKycFullSSN();
                    break;
                case ActionPathMatcher.URI_PAYMENTS:
                    loadPayments();
                    break;
                case ActionPathMatcher.URI_VERIFY_EMAIL:
                    loadVerifyEmail();
                    break;
                case ActionPathMatcher.URI_ACCOUNT_SETTINGS:
                    loadSettings();
                    break;
                case ActionPathMatcher.URI_RATINGS_INTERACTION:
                    launchInteractionRating(uri);
                    break;
                case ActionPathMatcher.URI_PAYMENT_RECEIPT_NEW:
                    loadViewReceiptNew(uri);
                    break;
                case ActionPathMatcher.URI_ACCOUNT_VANITY_URL_SETTINGS:
                    launchVanitySettings();
                    break;
                case ActionPathMatcher.URI_SELLING_ARCHIVE:
                    launchSellingArchive();
                    break;
                case ActionPathMatcher.URI_PAYMENT_CANCEL:
                    loadCancelPayment(uri);
                    break;
                case ActionPathMatcher.URI_SEARCH_ALERTS:
                    loadSearchAlerts(uri);
                    break;
                case ActionPathMatcher.URI_SEARCH_ALERTS_MANAGER:
                    loadSearchAlertsManager();
                    break;
                case ActionPathMatcher.URI_ITEM_TRANSACTIONS:
                    loadItemTransactions(uri);
                    break;
                case ActionPathMatcher.URI_TRUSTED_CONNECTIONS:
                    loadConnectionManagement(uri);
                    break;
                case ActionPathMatcher.URI_ITEM_SURFACE_ENABLE_SHIPPING:
                    loadItemEnableShippingActivity(uri);
                    break;
                case ActionPathMatcher.URI_SHIPPING_BUYER_RETURN:
                    launchShippingBuyerReturnActivity(uri);
                    break;
                case ActionPathMatcher.URI_SHIPPING_SELLER_RETURN:
                    launchShippingSellerReturnActivity(uri);
                    break;
                case ActionPathMatcher.URI_SHIPPING_BUYER_DISCOUNT_PROMO_TAKEOVER:
                    launchShippingBuyerDiscountPromoTakeover(uri);
                    break;
                case ActionPathMatcher.URI_FREE_SHIPPING_BUYER_PROMO_TAKEOVER:
                    launchFreeShippingBuyerPromoTakeover(uri);
                    break;
                case ActionPathMatcher.URI_SHIPPING_INSTANT_PAYOUTS_PROMOTION:
                    loadInstantPayoutsTakeover(uri);
                    break;
                case ActionPathMatcher.URI_PROMPTED_ITEM_ACTIONS:
                    loadPromptedItemActionsActivity(uri);
                    break;
                case ActionPathMatcher.URI_PERFORMANCE_DASHBOARD:
                    launchPerformanceDashboard();
                    break;
                case ActionPathMatcher.URI_ITEM_PERFORMANCE:
                    launchItemPerformance(uri);
                    break;
                case ActionPathMatcher.URI_ITEM_PROMO:
                    launchItemPromo(uri);
                    break;
                case ActionPathMatcher.URI_SELLING_PROMOTE:
                    launchItemPromo();
                    break;
                case ActionPathMatcher.URI_MANAGE_SUBSCRIPTION:
                    launchManageSubscription();
                    break;
                case ActionPathMatcher.URI_LETGO:
                    launchLetgoWelcomeActivity();
                    break;
                default:
                    // unmatched action paths are opened as a URL
                    gotoUrlFromActionPath(uri);
                    break;
            }
        } else {
            // A null link is not treated as an error for the user; it is logged and the alerts
            // screen is opened instead.
            LogHelper.e(ActionPathController.class, "Attempted to open an action path without passing an action path in");
            activityController.gotoAlerts();
        }
    }

    /**
     * Only a present parameter is forwarded; an empty value such as ?attribution_context= is still
     * passed on, because only null is filtered.
     */
    private void updateAttributionContext(Uri uri) {
        if (uri.getQueryParameter("attribution_context") != null) {
            attributionProvider.updateAttributionContextForNextActivity(uri.getQueryParameter("attribution_context"));
        }
    }

    /**
     * Same as the two-argument form with null attributes, so a search link launched this way uses
     * location -1.
     */
    @Deprecated
    public void loadActionPath(Uri uri){
        loadActionPath(uri, null);
    }

    /**
     * Reads the rated user from path segment 3 and the item from segment 5; for a path like
     * /a/b/c/42/d/99 that gives 42 and 99. A short path throws IndexOutOfBoundsException and a
     * non-numeric segment throws NumberFormatException, and neither is caught here.
     */
    private void launchInteractionRating(Uri uri) {
        long ratedUserId = Long.parseLong(uri.getPathSegments().get(3));
        long itemId = Long.parseLong(uri.getPathSegments().get(5));

        activityController.gotoRatingScreen(ratedUserId, itemId, getScreenSource(),
                false, "interaction");
    }

    /**
     * promotion_amount must be present and numeric, or parseDouble throws before anything is
     * launched; expires_at may be null and is passed on as is.
     */
    private void launchShippingBuyerDiscountPromoTakeover(Uri uri) {
        double discountAmount = Double.parseDouble(uri.getQueryParameter("promotion_amount"));
        String expiresAt = uri.getQueryParameter("expires_at");
        activityController.launchShippingBuyerDiscountPromoTakeover(discountAmount, expiresAt);
    }

    private void launchFreeShippingBuyerPromoTakeover(Uri uri) {
        String expiresAt = uri.getQueryParameter("expires_at");
        activityController.launchFreeShippingBuyerPromoTakeover(expiresAt);
    }

    /**
     * When isExternal is set, SearchActivity.createUri() is given to activityController before the
     * launch; the same pattern, with different parent URIs, recurs in most loaders below.
     */
    private void launchPerformanceDashboard() {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }

        activityController.launchPerformanceDashboardActivity();
    }

    private void launchItemPerformance(Uri uri) {
        // The id comes from path segment 2 and is boxed into a Long for the call.
        final Long itemId = Long.parseLong(uri.getPathSegments().get(2));
        activityController.launchItemPerformanceActivityAndRetieveItem(itemId);
    }

    /**
     * Used for the selling-promote code; unlike the item overload below it takes the search URI as
     * parent and needs no id.
     */
    private void launchItemPromo() {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }

        activityController.launchMyOffersSellingDeepLink();
    }

    /**
     * Parent is the selling tab of My Offers; the item id comes from path segment 2 and the
     * dashboard is opened with the fixed source "itemPromoDeepLink".
     */
    private void launchItemPromo(Uri uri) {
        if(isExternal) {
            activityController.setUpUri(MyOffersActivity.createUri(MyOffersActivity.SelectedTab.SELLING_TAB));
        }

        final Long itemId = Long.parseLong(uri.getPathSegments().get(2));
        activityController.gotoItemDashboardDeeplink(itemId, "itemPromoDeepLink");
    }

    /**
     * Unlike the other loaders, this one sets the search parent URI every time, whether or not the
     * link is external.
     */
    private void loadSearchCategoriesActivity() {
        activityController.setUpUri(SearchActivity.createUri());
        activityController.launchSearchCategoriesActivity();
    }

    private void launchLetgoWelcomeActivity() {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        activityController.launchLetgoWelcomeActivity();
    }

    /**
     * Parent for external links is the search URI, while the account sub-screens below use the My
     * Account URI.
     */
    private void loadAccount() {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        activityController.gotoMyAccountPage();
    }

    /**
     * This and the next four loaders share the My Account parent for external links and take no
     * data from the URI.
     */
    private void loadVerifyEmail() {
        if(isExternal) {
            activityController.setUpUri(MyAccountActivity.createUri());
        }
        activityController.launchChangeEmailScreen();
    }

    private void loadVerifyPhone() {
        if(isExternal) {
            activityController.setUpUri(MyAccountActivity.createUri());
        }
        // The phone screen is opened with false and the account title resource.
        activityController.launchPhoneVerification(false, R.string.my_account_phone_verification_title);
    }

    private void loadConnectFacebook() {
        if(isExternal) {
            activityController.setUpUri(MyAccountActivity.createUri());
        }
        activityController.gotoConnectFacebook();
    }

    private void loadUpdateProfilePicture() {
        if(isExternal) {
            activityController.setUpUri(MyAccountActivity.createUri());
        }
        activityController.gotoUpdateProfilePicture(getScreenSource());
    }

    private void loadUpdateBackgroundImage() {
        if(isExternal) {
            activityController.setUpUri(MyAccountActivity.createUri());
        }
        activityController.gotoUpdateBackgroundImage(getScreenSource());
    }

    /**
     * The three My Offers loaders differ only in the tab passed; each uses the search URI as
     * external parent and the current screen source.
     */
    private void loadMyOffersBuying() {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        activityController.launchMyOffersActivity(MyOffersActivity.SelectedTab.BUYING_TAB, getScreenSource());
    }

    private void loadMyOffersSelling() {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        activityController.launchMyOffersActivity(MyOffersActivity.SelectedTab.SELLING_TAB, getScreenSource());
    }

    private void loadMyOffersBoards() {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        activityController.launchMyOffersActivity(MyOffersActivity.SelectedTab.BOARDS_TAB, getScreenSource());
    }

    /**
     * The payments screen itself uses the search parent, while the payment sub-flows below use the
     * payments URI as parent.
     */
    private void loadPayments() {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        activityController.launchPaymentsActivity();
    }

    private void loadKycFullSSN() {
        if(isExternal) {
            activityController.setUpUri(PaymentsActivity.createUri());
        }
        activityController.loadKycFullSSN();
    }

    private void loadAddPaymentMethod() {
        if(isExternal) {
            activityController.setUpUri(PaymentsActivity.createUri());
        }
        activityController.goToAddPaymentMethod();
    }

    private void loadKycAddressLastFourSSN() {
        if(isExternal) {
            activityController.setUpUri(PaymentsActivity.createUri());
        }
        activityController.loadKycAddressLastFourSSN();
    }

    private void loadKycNameDOB() {
        if(isExternal) {
            activityController.setUpUri(PaymentsActivity.createUri());
        }
        activityController.loadKycNameDOB();
    }

    /**
     * Any non-empty info_needed value, e.g. ?info_needed=x, passes null to setupDepositWizard; a
     * missing or empty value passes a new empty list. The parameter's content is never read beyond
     * that check.
     */
    private void loadDepositMethod(Uri uri){
        if(isExternal) {
            activityController.setUpUri(PaymentsActivity.createUri());
        }
        String infoNeeded = uri.getQueryParameter("info_needed");
        if (StringUtils.isNotEmpty(infoNeeded)) {
            activityController.setupDepositWizard(null, false);
        } else {
            activityController.setupDepositWizard(new ArrayList<>(), false);
        }
    }

    /**
     * tab is null when the link has no tab parameter and is forwarded unchanged; no parent URI is
     * set up for this code.
     */
    private void loadAlerts(Uri uri){
        String tab = uri.getQueryParameter("tab");
        activityController.gotoAlerts(tab);
    }

    private void loadDepositMethodAch(){
        if(isExternal) {
            activityController.setUpUri(PaymentsActivity.createUri());
        }
        activityController.goToAchDepositScreen();
    }

    /**
     * Opens the vanity settings with a null argument and the settings URI as external parent.
     */
    private void launchVanitySettings(){
        if(isExternal) {
            activityController.setUpUri(SettingsActivity.createUri());
        }
        activityController.launchVanityUrlPreferences(null);
    }

    /**
     * Item id is path segment 1 and discussion id is segment 3; both are parsed before the payment
     * check, so a bad link throws even when no chat would open. parseBoolean yields false for a
     * missing flag or any value other than "true" in any case.
     */
    private void loadItemDiscussions(Uri uri){
        if(isExternal) {
            activityController.setUpUri(AlertsActivity.createUri());
        }
        long itemId = Long.parseLong(uri.getPathSegments().get(1));
        long discussionId = Long.parseLong(uri.getPathSegments().get(3));
        boolean promptDidYouShipIt = Boolean.parseBoolean(uri.getQueryParameter("prompt_did_you_ship_it"));
        String paymentId = uri.getQueryParameter("payment_id");
        String amount = uri.getQueryParameter("amount");

        // chat is only opened when the link carries no payment information
        if (StringUtils.isBlank(paymentId) || StringUtils.isBlank(amount)) {
            // A zero or negative id is only logged; the chat is still opened with that id.
            if (discussionId <= 0) {
                LogHelper.logDebug(String.format("Going to chat from %s", getScreenSource()));
                LogHelper.logDebug("Trying to launch chat with invalid discussion Id " + discussionId + ", uri in ActionPathController is " + uri);
                ChatLoggingHelper.logStartingChatWithInvalidDiscussionIdFromUri(getClass());
            }

            activityController.openChatFromDeeplink(discussionId, promptDidYouShipIt);
        }
    }

    /**
     * Opens the posting flow with the current screen source and the search URI as external parent.
     */
    private void loadPostFlow(){
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }

        activityController.gotoPostItem(getScreenSource());
    }

    /**
     * Shared by opaque links and unmatched codes; logging happens first, so every fallback is
     * recorded even if the launch fails.
     */
    private void gotoUrlFromActionPath(Uri uri) {
        UriLoggingHelper.logOpenedUrlFromActionPath(this.getClass(), uri);
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        activityController.gotoUrlFromActionPath(uri, null);
    }

    /**
     * A tab value of "profile" in any case selects the profile tab; a missing or different tab
     * selects the offers tab. Segment 1 is read as a numeric user id when NumberUtils.isNumber
     * accepts it, otherwise it is passed as a username.
     */
    private void loadFollowActivity(Uri uri){
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        String tab = uri.getQueryParameter("tab");
        int activeTab;
        if ( tab != null && tab.equalsIgnoreCase("profile") ) {
            activeTab = UserDetailContract.UserDetailTab.PROFILE_TAB;
        } else {
            activeTab = UserDetailContract.UserDetailTab.MY_OFFER_TAB;
        }

        if(NumberUtils.isNumber(uri.getPathSegments().get(1))){
            long followingUserId = Long.parseLong(uri.getPathSegments().get(1));
            activityController.launchFollowActivity(followingUserId, activeTab, getScreenSource());
        } else {
            String followingUsername = uri.getPathSegments().get(1);
            activityController.launchFollowActivity(followingUsername, activeTab, getScreenSource());
        }
    }

    /**
     * The item id is path segment 2; utm_source is optional and passed as null when absent.
     */
    private void loadItem(Uri uri){
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }
        long itemId = Long.parseLong(uri.getPathSegments().get(2));
        String utmSource = uri.getQueryParameter("utm_source");
        activityController.gotoItemDetailDeeplink(itemId, utmSource);
    }

    /**
     * Settings use the My Account parent, whereas the reset-password loader below uses the
     * settings URI.
     */
    private void loadSettings(){
        if(isExternal) {
            activityController.setUpUri(MyAccountActivity.createUri());
        }

        activityController.goToSettings();
    }

    private void loadResetPassword(){
        if(isExternal) {
            activityController.setUpUri(SettingsActivity.createUri());
        }
        activityController.gotoResetPassword();
    }

    /**
     * Passes only expires_at, possibly null, and sets no parent URI even for external links.
     */
    private void loadInstantPayoutsTakeover(Uri uri) {
        String expiresAt = uri.getQueryParameter("expires_at");
        activityController.launchInstantPayoutsPromoTakeover(expiresAt);
    }

    /**
     * Item id is path segment 1 here, unlike the segment 2 used by the item-detail and wimm
     * loaders.
     */
    private void loadItemEnableShippingActivity(Uri uri) {
        long itemId = Long.parseLong(uri.getPathSegments().get(1));
        activityController.launchEnableShippingItemActivity(itemId);
    }

    private void launchShippingWimmActivity(Uri uri) {
        long itemId = Long.parseLong(uri.getPathSegments().get(2));
        activityController.launchShippingWimmActivity(itemId);
    }

    private void launchPtpPaymentsWimmActivity(Uri uri) {
        long itemId = Long.parseLong(uri.getPathSegments().get(2));
        activityController.launchPaymentsWimmActivity(itemId);
    }

    /**
     * The return id is taken as raw text from segment 2 with no number parsing, so any value is
     * accepted.
     */
    private void launchShippingBuyerReturnActivity(Uri uri) {
        String returnId = uri.getPathSegments().get(2);
        activityController.launchShippingBuyerReturnActivity(returnId);
    }

    private void launchShippingSellerReturnActivity(Uri uri) {
        String returnId = uri.getPathSegments().get(2);
        activityController.launchShippingSellerReturnActivity(returnId);
    }

    /**
     * The search alert id is kept as a string from segment 2.
     */
    private void loadSearchAlerts(Uri uri) {
        String searchAlertId = uri.getPathSegments().get(2);
        activityController.launchSearchAlertResultsActivity(searchAlertId);
    }

    private void loadSearchAlertsManager() {
        activityController.launchManageSearchAlertsActivity();
    }

    /**
     * Non-curated search; the attributes may supply the last selected location.
     */
    private void loadSearch(Uri uri, UriAttributes uriAttributes) {
        loadSearch(uri, false, uriAttributes);
    }

    /**
     * Every query name is visited once; getQueryParameter returns the first value, so ?q=a&q=b
     * searches for a. Known keys fill typed locals and every other key goes into
     * validFilterParameters. A value that fails number parsing, e.g. lat=abc or an empty lat=,
     * skips only that key and leaves its local null.
     */
    private void loadSearch(Uri uri, boolean curated, UriAttributes uriAttributes) {
        Double lat = null;
        Double lon = null;
        Integer cid = null;
        Integer lid = null;
        String searchText = "";
        String source = "";
        String curatedType = null;
        Boolean isShippableOnly = null;
        String deliveryParam = null;
        Map<String, String> validFilterParameters = new HashMap<>();

        Set<String> namedParameters = uri.getQueryParameterNames();

        Iterator<String> keys = namedParameters.iterator();

        while (keys.hasNext()) {
            String key = keys.next();
            String value = uri.getQueryParameter(key);
            try {
                switch (key) {
                    case "lat":
                        lat = Double.valueOf(value);
                        break;
                    case "lon":
                        lon = Double.valueOf(value);
                        break;
                    case "cid":
                        cid = Integer.valueOf(value);
                        break;
                    case "lid":
                        lid = Integer.valueOf(value);
                        break;
                    case "q":
                        searchText = value;
                        break;
                    case "source":
                        source = value;
                        break;
                    case "curated_type":
                        curatedType = value;
                        break;
                    case "is_shippable_only":
                        // parseBoolean never throws, so any present value sets the flag, and a
                        // value other than "true" sets it to false rather than leaving it null.
                        isShippableOnly = Boolean.parseBoolean(value);
                        break;
                    case "delivery_param":
                        deliveryParam = value;
                        break;
                    default:
                        validFilterParameters.put(key, value);
                }
            } catch (NumberFormatException e) {
                // parameters with unparsable numbers are skipped
            }

        }
        // Curated feeds launch whatever parameters arrived, a missing shippable flag counting as
        // false, and they never use the filter map or delivery_param.
        if (curated){
            activityController.launchCuratedItemFeed(searchText, lid, cid, lat, lon,
                    isShippableOnly == null ? false: isShippableOnly, source, curatedType);
            return;
        }

        // A plain search needs non-blank q, cid, lid, both coordinates, a shippable flag or
        // delivery_param. For ?lat=1.0 alone or ?color=red alone none holds, so only the search
        // screen is brought forward and the collected filters are dropped.
        if ((searchText != null && StringUtils.isNotBlank(searchText)) || cid != null
                || lid != null || (lat != null && lon != null) || isShippableOnly != null
                || deliveryParam != null) {
            // -1 is used when no attributes are given or they lack the SearchLastUserSelectedLid
            // entry.
            int location = -1;
            if (uriAttributes != null && uriAttributes.contains("SearchLastUserSelectedLid")) {
                location = (int) uriAttributes.get("SearchLastUserSelectedLid");
            }

            activityController.launchSearch(searchText, lid, cid, lat, lon, isShippableOnly == null
                    ? false : isShippableOnly, source, location, validFilterParameters, deliveryParam);
        } else {
            activityController.launchSearchToTopOfActivityStack();
        }
    }

    /**
     * Item id is path segment 1; the source is segment 3 only when the path has exactly four
     * segments, so /a/12/b/x gives source x and /a/12 gives null.
     */
    private void loadItemDashboard(Uri uri){
        if(isExternal) {
            activityController.setUpUri(MyOffersActivity.createUri(MyOffersActivity.SelectedTab.SELLING_TAB));
        }

        long itemId = Long.parseLong(uri.getPathSegments().get(1));
        String source = uri.getPathSegments().size() == 4 ? uri.getPathSegments().get(3) : null;
        activityController.gotoItemDashboardDeeplink(itemId, source);
    }

    /**
     * Only a three-segment path opens a board, with segment 1 as the username and segment 2 as the
     * slug; any other length falls back to the search screen.
     */
    private void loadBoardWithLink(Uri uri) {
        if(isExternal) {
            activityController.setUpUri(MyOffersActivity.createUri(MyOffersActivity.SelectedTab.BOARDS_TAB));
        }

        if (uri.getPathSegments().size() == 3) {
            String username = uri.getPathSegments().get(1);
            String boardSlug = uri.getPathSegments().get(2);
            activityController.gotoBoardDetail(username, boardSlug);
        } else {
            activityController.launchSearchToTopOfActivityStack();
        }
    }

    /**
     * Exactly two segments are needed; segment 1 is passed as the board id with a null second
     * argument, otherwise search is shown.
     */
    private void loadBoard(Uri uri) {
        if(isExternal) {
            activityController.setUpUri(MyOffersActivity.createUri(MyOffersActivity.SelectedTab.BOARDS_TAB));
        }

        if (2 == uri.getPathSegments().size()) {
            String boardId = uri.getPathSegments().get(1);
            activityController.gotoBoardDetail(boardId, null);
        } else {
            activityController.launchSearchToTopOfActivityStack();
        }
    }

    /**
     * getBooleanQueryParameter returns false when the flag is absent or set to false or 0, so
     * ?isFromAlerts=1 opens the dialog and no flag opens the landing page.
     */
    private void loadTruYou(Uri uri) {
        if(isExternal) {
            activityController.setUpUri(MyAccountActivity.createUri());
        }

        if (uri.getBooleanQueryParameter("isFromAlerts", false)) {
            activityController.launchTruYouDialog(getScreenSource());
        } else {
            activityController.launchTruYouLandingPage(getScreenSource());
        }
    }

    /**
     * The rated user is segment 1; the source comes from the link's screenSource parameter rather
     * than getScreenSource, and the rating is opened with item id 0 and type "transaction", unlike
     * the interaction variant above.
     */
    private void loadRatingsScreen(Uri uri) {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }

        long ratedUserId = Long.parseLong(uri.getPathSegments().get(1));
        String source = uri.getQueryParameter("screenSource");
        boolean isTakeover = Boolean.parseBoolean(uri.getQueryParameter("ratings_is_takeover"));
        activityController.gotoRatingScreen(ratedUserId, 0L, source, isTakeover, "transaction");
    }

    /**
     * Discussion, item and offer ids come from segments 3, 5 and 7 and are parsed before any
     * launch, so a malformed link fails before activityController is touched.
     */
    private void loadViewShippingOffer(Uri uri) {
        long discussionId = Long.parseLong(uri.getPathSegments().get(3));
        long itemId = Long.parseLong(uri.getPathSegments().get(5));
        long offerId = Long.parseLong(uri.getPathSegments().get(7));

        if (isExternal) {
            // For external links the parent is the chat URI for this discussion and item, carrying
            // the alerts URI escaped with Uri.encode as its parent query parameter.
            String encodedAlertsUri = Uri.encode(AlertsActivity.createUri().toString());

            activityController.setUpUri(ChatActivity.createUri(discussionId, itemId).buildUpon()
                    .appendQueryParameter("parent", encodedAlertsUri)
                    .build());
        }

        // Segment 7 is compared with the current user id: when they are equal the buy-and-ship
        // flow starts for the discussion, otherwise the seller screen receives the discussion and
        // that id.
        if (offerId == currentUserRepository.getUserId()) {
            activityController.startBuyAndShipActivityForResult(discussionId, false);
        } else {
            activityController.startSellerAcceptActivity(null, null, discussionId, offerId);
        }
    }

    /**
     * Builds the same chat-with-alerts parent as the shipping offer loader, then opens the receipt
     * by discussion id; the item id is only used for the parent URI.
     */
    private void loadViewReceipt(Uri uri) {
        long discussionId = Long.parseLong(uri.getPathSegments().get(3));
        long itemId = Long.parseLong(uri.getPathSegments().get(5));

        if (isExternal) {
            String encodedAlertsUri = Uri.encode(AlertsActivity.createUri().toString());
            activityController.setUpUri(ChatActivity.createUri(discussionId, itemId).buildUpon()
                    .appendQueryParameter("parent", encodedAlertsUri)
                    .build());
        }

        activityController.goToPaymentReceipt(discussionId);
    }

    /**
     * The choice depends only on the signed-in state; nothing is read from the link.
     */
    private void loadReferralActivity() {
        if (currentUserRepository.isLoggedIn()) {
            activityController.gotoReferralRedemptionFailedActivity();
        } else {
            activityController.gotoIncentivizedLoginActivity();
        }
    }

    private void loadSharePage() {
        activityController.launchShareNavigation(getScreenSource());
    }

    /**
     * The payment id from segment 1 is parsed before the parent is set, so a bad id throws without
     * side effects on activityController.
     */
    private void loadViewReceiptNew(Uri uri) {
        long paymentId = Long.parseLong(uri.getPathSegments().get(1));

        if(isExternal) {
            activityController.setUpUri(AlertsActivity.createUri());
        }

        activityController.goToPaymentReceiptNew(paymentId);
    }

    /**
     * Same order as the receipt loader: parse segment 1, set the alerts parent for external links,
     * then launch.
     */
    private void loadCancelPayment(Uri uri) {
        long paymentId = Long.parseLong(uri.getPathSegments().get(1));

        if(isExternal) {
            activityController.setUpUri(AlertsActivity.createUri());
        }

        activityController.goToCancelPayment(paymentId);
    }

    /**
     * User id is segment 1 and type may be null; page_cursor defaults to 0 when absent, so
     * ?page_cursor=3 gives page 3 and a non-numeric value throws.
     */
    private void loadConnectionManagement(Uri uri) {
        if(isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }

        long userId = Long.parseLong(uri.getPathSegments().get(1));
        String socialType = uri.getQueryParameter("type");

        String pageCursor = uri.getQueryParameter("page_cursor");
        int page = pageCursor != null ? Integer.parseInt(pageCursor) : 0;

        activityController.gotoConnectionManagementScreen(userId, socialType, page);
    }

    /**
     * The whole URI text, not just its path, is passed after UriUtil.ensureNoLeadingSlashInPath
     * has processed it.
     */
    private void loadItemTransactions(Uri uri) {
        if (isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }

        String path = UriUtil.ensureNoLeadingSlashInPath(uri.toString());

        activityController.gotoItemTransactions(path);
    }

    private void launchManageSubscription() {
        if (isExternal) {
            activityController.setUpUri(SearchActivity.createUri());
        }

        activityController.launchManageSubscriptionActivity();
    }

    /**
     * Shared by the view-offer and both QR codes.
     */
    private void showHoldOfferFeatureNotAvailableErrorDialog() {
        activityController.showErrorDialogForPtpFeatureNotAvailable();
    }

    /**
     * item_id is a query parameter here, not a path segment; if it is missing or non-numeric,
     * parseLong throws before the parent step. The full URI is also passed along with the parsed
     * values.
     */
    private void loadPromptedItemActionsActivity(Uri uri) {
        String expirationDate = uri.getQueryParameter("expiration_date");
        long itemId = Long.parseLong(uri.getQueryParameter("item_id"));

        if (isExternal) {
            activityController.setUpUri(MyOffersActivity.createUri(MyOffersActivity.SelectedTab.SELLING_TAB));
        }

        activityController.goToPromptedItemActionsActivity(itemId, expirationDate, uri);
    }

    /**
     * Opens the archive with 0 and sets no parent URI for external links.
     */
    private void launchSellingArchive() {
        activityController.goToArchivedItems(0);
    }

    /**
     * Signed-in users get false without the matcher running. Otherwise the link's code is checked
     * against the twenty codes listed below, and every other code returns false. Nothing is
     * launched and no attribution is updated, so a caller must still call loadActionPath itself.
     */
    public boolean requiresLogin(Uri uri) {
        if (currentUserRepository.isLoggedIn()) {
            return false;
        }

        int match = matcher.match(uri);

        return match == ActionPathMatcher.URI_ITEM_DISCUSSIONS
                || match == ActionPathMatcher.URI_ACCOUNT_SETTINGS
                || match == ActionPathMatcher.URI_ACCOUNT_VANITY_URL_SETTINGS
                || match == ActionPathMatcher.URI_ACCOUNTS
                || match == ActionPathMatcher.URI_ITEM_DASHBOARD
                || match == ActionPathMatcher.URI_PAYMENT_DEPOSIT_METHOD
                || match == ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_ADDRESS_LAST_FOUR_SSN
                || match == ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_NAME_DOB
                || match == ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_FULL_SSN
                || match == ActionPathMatcher.URI_MY_OFFERS_BOARDS
                || match == ActionPathMatcher.URI_MY_OFFERS_BUYING
                || match == ActionPathMatcher.URI_MY_OFFERS_SELLING
                || match == ActionPathMatcher.URI_BOARD_SHARE
                || match == ActionPathMatcher.URI_SHARE_APP
                || match == ActionPathMatcher.URI_SHIPPING_VIEW_OFFER
                || match == ActionPathMatcher.URI_VIEW_RECEIPT
                || match == ActionPathMatcher.URI_P2P_PAYMENTS_VIEW_OFFER
                || match == ActionPathMatcher.URI_PAYMENTS
                || match == ActionPathMatcher.URI_P2P_PAYMENTS_CREATE_QR
                || match == ActionPathMatcher.URI_P2P_PAYMENTS_SCAN_QR;
    }
}
