/*
 * Turns navigation requests from one FragmentActivity into Intents and starts them, so callers do
 * not build screen Intents themselves. Screen Intents made through createIntent carry the optional
 * up Uri set by setUpUri; each method then adds extras under string keys and either starts the
 * screen or, when a signed-in user is needed and userUtilProvider reports none, passes the whole
 * Intent to login as a deferred Intent. Web pages are opened by composing a Uri from the API base
 * builder, a path constant and flavour parameters, then launching the in-app webview, some through
 * WebViewIntentBuilder and startWebView, which first checks that a webview is available.
 * Dependencies are injected in the constructor and mostly read lazily, while referrer and upUri
 * are per-instance state reused by every later launch from the same controller.
 */
package com.tormero.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.getbouncer.cardscan.base.CardNetwork;
import com.getbouncer.cardverify.CardVerify;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.tormero.R;
import com.tormero.android.alerts.AlertsActivity;
import com.tormero.android.alerts.archivedAlerts.ArchivedAlertsActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.attribution.AttributionActivity;
import com.tormero.android.autos.AutosYMMNameAndId;
import com.tormero.android.autos.carbuyerprofile.CarBuyerProfileActivity;
import com.tormero.android.autos.dto.CarBuyerProfile;
import com.tormero.android.boards.boarddetail.BoardDetailActivity;
import com.tormero.android.boards.boardedit.BoardEditActivity;
import com.tormero.android.boards.collaborator.BoardCollaboratorActivity;
import com.tormero.android.boards.creation.BoardCreationActivity;
import com.tormero.android.boards.list.ItemBoardViewModel;
import com.tormero.android.boards.list.expanded.BoardExpandedListActivity;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.connections.ConnectionsManagementActivity;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.dashboard.ItemDashboardActivity;
import com.tormero.android.dashboard.ItemDashboardMVVMActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.dto.ImageCollection;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.Photo;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.P2PPaymentTransactionData;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.ftue.FtueActivity;
import com.tormero.android.ftue.FtueDeck;
import com.tormero.android.ftue.PromotePlusFtueActivity;
import com.tormero.android.ftue.SellerAdsFtueActivity;
import com.tormero.android.ftue.ShippingPostflowFTUEActivity;
import com.tormero.android.galleryviewer.GalleryActivity;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.item.itemdetail.ItemDetailActivity;
import com.tormero.android.item.itemdetail.ItemDetailLoggingHelper;
import com.tormero.android.item.transactions.ItemTransactionsActivity;
import com.tormero.android.itemfeed.CuratedItemFeedActivity;
import com.tormero.android.itemperformance.activity.ItemPerformanceActivity;
import com.tormero.android.itempromo.ManageSubscriptionActivity;
import com.tormero.android.itempromo.PromotedItemSoldCongratulationsActivity;
import com.tormero.android.itempromo.SubscriptionPurchaseActivity;
import com.tormero.android.itempromo.SubscriptionSwapActivity;
import com.tormero.android.itempromo.dto.ConfirmationInterstitial;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.location.ChangeLocationActivity;
import com.tormero.android.locationv2.GetZipActivity;
import com.tormero.android.login.AppleSignInActivity;
import com.tormero.android.login.GetUserEmailActivity;
import com.tormero.android.login.LoginFlowState;
import com.tormero.android.login.loginsignup.LoginActivity;
import com.tormero.android.login.multifactorauth.MFAActivity;
import com.tormero.android.login.splash.IncentivizedLoginSplashActivity;
import com.tormero.android.login.splash.LoginSplashActivity;
import com.tormero.android.makeoffer.MakeOfferActivity;
import com.tormero.android.meetup.confirmation.ProposeActivity;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.meetup.spot.SpotActivity;
import com.tormero.android.myaccount.image.MyAccountImageActivity;
import com.tormero.android.myaccount.sectioned.MyAccountActivity;
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.payments.activities.BankAccountAddActivity;
import com.tormero.android.payments.activities.InspectAndPayActivity;
import com.tormero.android.payments.activities.SellerHoldOfferSetupDepositEducationActivity;
import com.tormero.android.payments.activities.YouGotPaidActivity;
import com.tormero.android.payments.activities.DepositMethodActivity;
import com.tormero.android.payments.activities.DepositMethodConfirmationActivity;
import com.tormero.android.payments.activities.InstantPayoutsPromoTakeoverActivity;
import com.tormero.android.payments.activities.KycAddressLastFourSSNActivity;
import com.tormero.android.payments.activities.KycDateOfBirthAndNameActivity;
import com.tormero.android.payments.activities.KycFullSSNActivity;
import com.tormero.android.payments.activities.PaymentMethodCaptureActivity;
import com.tormero.android.payments.activities.PaymentMethodsActivity;
import com.tormero.android.payments.activities.PaymentsActivity;
import com.tormero.android.payments.activities.SellerPromoActivity;
import com.tormero.android.payments.activities.ShippingBuyerProtectionLearnMoreActivity;
import com.tormero.android.performancedashboard.PerformanceDashboardActivity;
import com.tormero.android.postflow.activities.BarcodeScannerActivity;
import com.tormero.android.postflow.activities.CameraActivity;
import com.tormero.android.postflow.activities.DealerProgramCongratsActivity;
import com.tormero.android.postflow.activities.ImageTransformActivity;
import com.tormero.android.postflow.activities.PhotoPickerActivity;
import com.tormero.android.postflow.activities.PostFlowActivity;
import com.tormero.android.postflow.activities.PostflowSingleSelectListActivity;
import com.tormero.android.postflow.activities.VehicleFeaturesActivity;
import com.tormero.android.postflow.activities.VehicleStylesActivity;
import com.tormero.android.postflow.activities.YearMakeModelActivity;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsActivity;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.rating.RatingActivity;
import com.tormero.android.referrals.AcceptRewardActivity;
import com.tormero.android.referrals.IncentivizedShareActivity;
import com.tormero.android.referrals.ReferralRedemptionFailedActivity;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.search.navigation.SearchTransformUtils;
import com.tormero.android.search.query.QueryActivity;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.searchalerts.SearchAlertResultsActivity;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsActivity;
import com.tormero.android.searchcategories.SearchCategoriesActivity;
import com.tormero.android.sellfaster.SellFasterActivity;
import com.tormero.android.sellfaster.promopurchase.PromoPurchaseActivity;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.shipping.activities.AddressActivity;
import com.tormero.android.shipping.activities.BuyAndShipActivity;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.activities.EnableShippingItemActivity;
import com.tormero.android.shipping.activities.PriceChangeActivity;
import com.tormero.android.shipping.activities.SellerAcceptActivity;
import com.tormero.android.shipping.activities.SellerConfirmActivity;
import com.tormero.android.shipping.activities.SellerInformationActivity;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.activities.ShippingSellerDeclineReasonActivity;
import com.tormero.android.shipping.activities.ShippingTakeoverActivity;
import com.tormero.android.shipping.statemanagers.SellerAcceptState;
import com.tormero.android.sortfilter.SortAndFilterActivity;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.truyou.confirmation.TruYouConfirmationActivity;
import com.tormero.android.truyou.landing.TruYouLandingActivity;
import com.tormero.android.truyou.phone.NewUserPhoneVerificationActivity;
import com.tormero.android.truyou.phone.PhoneVerificationActivity;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.uri.ActionPathMatcher;
import com.tormero.android.uri.InternalWebviewPathMatcher;
import com.tormero.android.uri.InternalWebviewPathMatcher.InternalPathType;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.user.detail.UserDetailActivity;
import com.tormero.android.user.detail.UserDetailContract;
import com.tormero.android.user.settings.SettingsActivity;
import com.tormero.android.user.settings.editemail.EditEmailActivity;
import com.tormero.android.user.settings.editname.EditNameActivity;
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesActivity;
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesModel;
import com.tormero.android.user.settings.vanityurlpreferences.VanityUrlPreferencesActivity;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.Validate;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.wimm.activities.WimmActivity;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Centralized location for all controller methods that launch Activitys, constructs their Intents,
 * and sets any special flags.
 */
public class ActivityController {

    /**
     * FLAVOUR and APP form the flavour=app query pair that gotoUrlFromActionPath,
     * gotoHelpCenterWebView, goToAchDepositScreen and launchChangePasswordScreen append
     * themselves; the other web builders get their flavour parameters from
     * uriUtil.appendFlavourAppParameters instead.
     */
    public static final String APP = "app";
    public static final String FLAVOUR = "flavour";

    /**
     * Path pieces joined onto the API base builder. TRU_YOU_ZENDESK_PATH, RATINGS_HELP_PATH and
     * COMMUNITY_SPOTS_PATH already contain their query text, flavour pair included, and are handed
     * to appendEncodedPath as one string, so the methods that use them add no flavour parameter of
     * their own.
     */
    private static final String ZENDESK_URL_PATH = "support/";
    /**
     * This constant and WEB_SELLER_SHIPPING_BUY_NOW_HELP begin with a slash while the other paths
     * do not; each is passed to appendEncodedPath unchanged.
     */
    private static final String BUYER_DISCOUNT_SHIPPING_HELP_PATH = "/app/help/buyer/discount/";
    private static final String TRU_YOU_ZENDESK_PATH = ZENDESK_URL_PATH + "?return_to=/887968071&flavour=app";
    private static final String RATINGS_HELP_PATH = ZENDESK_URL_PATH + "?return_to=/887968161&flavour=app";
    private static final String CHANGE_PASSWORD_PATH = "accounts/password/change/";
    private static final String COMMUNITY_FORUMS_PATH = "svc/lithiumauth/ui/login/";
    private static final String COMMUNITY_SPOTS_PATH = ZENDESK_URL_PATH + "?return_to=/957081741&flavour=app";
    private static final String NANOREP_CONTEXTUAL_HELP_PATH = "svc/nanocontext/ui/query/";
    private static final String MFA_HELP = "app/help/2fa/";
    /**
     * Query parameter names used by fillCarProfile (item_id) and launchContextualHelp (userID,
     * screenName, platform); the platform parameter is only ever given the value android.
     */
    private static final String ITEM_ID_QUERY_PARAM = "item_id";
    private static final String SCREENNAME_QUERY_PARAM = "screenName";
    private static final String PLATFORM_QUERY_PARAM = "platform";
    private static final String PLATFORM_QUERY_PARAM_VALUE = "android";
    private static final String USER_ID_QUERY_PARAM = "userID";

    /**
     * Payment path pieces. PAYMENT_RECEIPT_PATH puts the receipt segment before the payment id,
     * while goToPaymentReceiptNew and goToCancelPayment place the id between PAYMENT_PATH and
     * RECEIPT_PATH or CANCEL_PATH.
     */
    private static final String RECEIPT_PATH = "receipt/";
    private static final String PAYMENT_PATH = "payments/";
    private static final String PAYMENT_RECEIPT_PATH = PAYMENT_PATH + RECEIPT_PATH;
    private static final String PAYMENT_ACH_DEPOSIT = PAYMENT_PATH + "deposit-method/ach/";
    private static final String PAYMENT_SELLER_FAQ = PAYMENT_PATH + "faq/seller/";
    private static final String PROMPTED_ITEM_ACTIONS_HELP_CENTER = "app/help/seller/auto-archiving/";

    /**
     * CANCEL_PATH is appended after a payment id; the privacy, terms and about paths go straight
     * onto the flavoured API base, and PASSWORD_RESET_PATH is parsed as a relative Uri in
     * gotoResetPassword.
     */
    private static final String CANCEL_PATH = "cancel/";
    private static final String PRIVACY_PATH = "privacy/";
    private static final String TERMS_PATH = "terms/";
    private static final String ABOUT_PATH = "about/";
    private static final String PASSWORD_RESET_PATH = "accounts/password/reset/";

    /**
     * Each openReport*Webview method appends the numeric id as the next segment and then the token
     * query. Example: item 42 with REPORT_ITEM_PATH adds report/item/42 to the path, with token
     * added after the flavour parameters.
     */
    private static final String REPORT_ITEM_PATH = "report/item/";
    private static final String REPORT_DISCUSSION_PATH = "report/discussion/";
    private static final String REPORT_USER_PATH = "report/user/";

    /**
     * Query key for the session token on the report URLs.
     */
    public static final String TOKEN = "token";

    /**
     * Help-center paths. All of these go through gotoHelpCenterWebView except
     * WEB_BUYER_PROTECTION_CLAIM and SELF_RES_REQUEST_RETURN_HELP_PATH, which go through
     * gotoUrlFromActionPath so the path matcher picks the scheme and host.
     */
    private static final String WEB_BUYER_SHIPPING = "app/help/buyer/shipping";
    private static final String WEB_INSTANT_PAYOUTS = "app/help/seller/instant_payouts";
    private static final String WEB_BUYER_PROTECTION = "app/help/buyer/protection";
    private static final String WEB_SELLER_SHIPPING = "app/help/seller/shipping";
    private static final String WEB_SELLER_SHIPPING_BUY_NOW_HELP = "/app/help/seller/shipping_buy_now/";
    private static final String WEB_SELLER_SHIPPING_GET_PAID = "app/help/seller/shipping_get_paid";
    private static final String WEB_BUYER_PROTECTION_CLAIM = "ask/shipping-contact/";
    private static final String SELF_RES_REQUEST_RETURN_HELP_PATH = "app/help/shipping/return_request/";
    private static final String WEB_BUYER_PAYMENTS_HOLD = "app/help/buyer/payments/hold";
    private static final String WEB_SELLER_PAYMENTS_HOLD = "app/help/seller/payments/hold";
    private static final String WEB_SELLER_QR_CODE = "app/help/seller/payments/qr_code";

    /**
     * Optional parent Uri for up navigation. Once setUpUri stores a value, every Intent made by
     * createIntent afterwards carries it under upUriPath; Intents built with new Intent directly
     * never do.
     */
    private Uri upUri;
    /**
     * Host used as the Context for Intents, as the caller of startActivity and
     * startActivityForResult so results return to it, and as the source of the support
     * FragmentManager for dialogs.
     */
    private FragmentActivity activity;
    /**
     * Null unless the two-argument constructor is used. It is passed as the referrer extra on user
     * and deeplink item screens, to ActionPathController, to search deeplinks, and as the provider
     * name of the Location built in launchCuratedItemFeed.
     */
    private String referrer;
    /**
     * Lazy wrappers defer building each dependency until its first get(), so a controller that
     * starts a single screen constructs only what that screen needs; uriUtil and userUtilProvider
     * below are plain instances, ready as soon as the constructor returns.
     */
    @Inject Lazy<FBEventHelper> fbEventHelper;
    @Inject Lazy<Picasso> picasso;
    @Inject Lazy<IntentUtil> intentUtil;
    @Inject Lazy<AttributionProvider> attributionProvider;
    @Inject Lazy<ResourceProvider> resourceProvider;
    @Inject Lazy<CurrentUserRepository> currentUserRepository;
    @Inject Lazy<LocationRepository> locationRepository;
    @Inject Lazy<GateHelper> gateHelper;
    @Inject Lazy<ItemCache> itemCache;
    @Inject Lazy<EventFactory> eventFactory;
    @Inject UriUtil uriUtil;
    @Inject UserUtilProvider userUtilProvider;

    public ActivityController(FragmentActivity activity) {
        this.activity = activity;

        // Dagger: inject all dependencies
        TormeRoApplication tormeRoApp = (TormeRoApplication) activity.getApplicationContext();
        tormeRoApp.getAppComponent().inject(this);
    }

    /**
     * Calls the one-argument constructor first, so injection is finished before referrer is
     * stored.
     */
    public ActivityController(FragmentActivity activity, String referrer) {
        this(activity);
        this.referrer = referrer;
    }

    /**
     * Affects only Intents created after this call; passing null stops createIntent from adding
     * the upUriPath extra.
     */
    public void setUpUri(Uri uri) {
        upUri = uri;
    }

    /**
     * Creates an Intent for the given class and attaches the up Uri when one is set.
     *
     * @param c the Activity class to launch
     * @return the new Intent
     */
    private Intent createIntent(Class<?> c) {
        Intent intent = new Intent(activity, c);
        if(upUri != null) {
            intent.putExtra("upUriPath", upUri);
        }
        return intent;
    }

 /**
  * Same as login(null, screen): no loginCompleteIntent extra is attached to the splash Intent.
  */
 public void login(String screen) {
        login(null, screen);
    }

    /**
     * Fallback for every gated launch in this class. The deferred Intent rides along as the
     * loginCompleteIntent extra and the splash starts for result with code 2, the same code used
     * by gotoLoginFlow, launchLoginFlowWithErrorMessage and gotoSignUpFlow, so the host receives
     * all four under one code. Only the Intent is forwarded; the request code the caller would
     * have used when signed in is not passed. screen may be null and is stored as authSource
     * either way.
     */
    public void login(Intent successIntent, String screen) {
        Intent intent = createIntent(LoginSplashActivity.class);
        if (successIntent != null) {
            intent.putExtra("loginCompleteIntent", successIntent);
        }
        intent.putExtra("authSource", screen);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Second-factor step started for result 523. It carries what the first step collected: email,
     * password, auth source, and the provider token under providerForLogin.
     */
    public void navigateToMFA(String email, String userPassword, String screen, String userToken) {
        Intent intent = createIntent(MFAActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("password", userPassword);
        intent.putExtra("authSource", screen);
        intent.putExtra("providerForLogin", userToken);
        activity.startActivityForResult(intent, 523);
    }

    /**
     * Plain start with no extras and no result; the same holds for the two referral screens below.
     */
    public void gotoIncentivizedLoginActivity() {
        Intent intent = createIntent(IncentivizedLoginSplashActivity.class);
        activity.startActivity(intent);
    }

    public void gotoReferralRedemptionFailedActivity() {
        Intent intent = createIntent(ReferralRedemptionFailedActivity.class);
        activity.startActivity(intent);
    }

    public void launchAcceptRewardActivity() {
        Intent intent = createIntent(AcceptRewardActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Web-based sign-in screen started for result 532. scopes is stored as a String array extra
     * and loginAuthState is passed through unchanged alongside the client id and redirect Uri.
     */
    public void launchAppleSigninWebview(String clientId, String redirectUri, String loginAuthState,
            String[] scopes) {
        Intent intent = createIntent(AppleSignInActivity.class);
        intent.putExtra("clientId", clientId);
        intent.putExtra("redirectUri", redirectUri);
        intent.putExtra("loginAuthState", loginAuthState);
        intent.putExtra("scopes", scopes);
        activity.startActivityForResult(intent, 532);
    }

    /**
     * REORDER_TO_FRONT brings an archived-offers screen already in the task to the front instead
     * of creating another one; the tab index is sent as an int.
     */
    public void goToArchivedItems(int tabIndex) {
        Intent intent = createIntent(MyArchivedOffersActivity.class);
        intent.putExtra("tab", tabIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    /**
     * Opens a user profile by numeric id on the given tab, with the origin screen key and the
     * controller's referrer under EXTRA_REFERRER_NAME; referrer is null unless the two-argument
     * constructor was used.
     */
    public void launchFollowActivity(long id, int tabIndex, String originScreenViewKey) {
        Intent intent = createIntent(UserDetailActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("tab", tabIndex);
        intent.putExtra("originScreenViewKey", originScreenViewKey);
        intent.putExtra(Intent.EXTRA_REFERRER_NAME, referrer);
        activity.startActivity(intent);
    }

    /**
     * Defaults the tab to UserDetailContract.UserDetailTab.PROFILE_TAB.
     */
    public void launchFollowActivity(long id, String originScreenViewKey) {
        launchFollowActivity(id, UserDetailContract.UserDetailTab.PROFILE_TAB, originScreenViewKey);
    }

    /**
     * Same launch keyed by vanity name: userVanityName is sent in place of userId, with the same
     * tab, origin key and referrer extras.
     */
    public void launchFollowActivity(String vanityName, int tabIndex, String originScreenViewKey) {
        Intent intent = createIntent(UserDetailActivity.class);
        intent.putExtra("userVanityName", vanityName);
        intent.putExtra("tab", tabIndex);
        intent.putExtra("originScreenViewKey", originScreenViewKey);
        intent.putExtra(Intent.EXTRA_REFERRER_NAME, referrer);
        activity.startActivity(intent);
    }

    /**
     * Deeplink entry to a chat: screenSource is fixed to deeplink and chatShippingPrompt carries
     * autoSendAction. A signed-out user goes to login with source Chat, and the fully built chat
     * Intent becomes the deferred Intent.
     */
    public void openChatFromDeeplink(long discussionId, boolean autoSendAction) {
        Intent chatIntent = createChatIntent(discussionId);
        chatIntent.putExtra("chatShippingPrompt", autoSendAction);
        chatIntent.putExtra("screenSource", "deeplink");

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(chatIntent);
        } else {
            login(chatIntent, "Chat");
        }
    }

    /**
     * Shared base for discussion-based chat launches: ChatActivity with the discussion id and the
     * current attribution context header. Callers add screenSource and other extras afterwards.
     */
    private Intent createChatIntent(long discussionId) {
        Intent intent = createIntent(ChatActivity.class);
        intent.putExtra("discussionId", discussionId);
        addAttributionContexToIntent(intent);
        return intent;
    }

    /**
     * Opens the system location-source settings for the caller's request code. The Intent is built
     * without createIntent, so no up Uri is attached.
     */
    public void launchToLocationSettings(int requestCode) {
        // set location
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Chat by discussion id with a caller-chosen screenSource; signed-out users are routed through
     * login with source Chat.
     */
    public void openChatActivity(long discussionId, String screenSource) {
        Intent chatIntent = createChatIntent(discussionId);
        chatIntent.putExtra("screenSource", screenSource);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(chatIntent);
        } else {
            login(chatIntent, "Chat");
        }
    }

    /**
     * Seeds a new ItemPost with only the title, category, condition and price of an existing item;
     * nothing else is copied, and the post flow opens as a new listing because isEdit is false.
     */
    public void goToPostToSellAnother(Item item, String screenSource) {
        ItemPost itemPost = new ItemPost(gateHelper.get(), currentUserRepository.get());
        itemPost.setTitle(item.getTitle());
        itemPost.setCategory(item.getCategory());
        itemPost.setCondition(item.getCondition());
        itemPost.setPrice(item.getPrice());
        startPostFlow(itemPost, screenSource, false);
    }

    /**
     * Starts the post flow with no ItemPost; goToPostFlowScreen then skips setIsEdit and, since
     * isEdit is false, logs nothing.
     */
    public void gotoPostItem(String screenSource) {
        startPostFlow(null, screenSource, false);
    }

    /**
     * Year/make/model picker started for result 507. Built with new Intent rather than
     * createIntent, so no up Uri is attached. Because itemId is a boxed Long, Java picks the
     * Serializable overload of putExtra, so a null id is stored instead of being unboxed.
     */
    public void launchYearMakeModelActivity(int yearMakeModelType,
                                            AutosItemPost autosItemPost, AutosYMMNameAndId year, AutosYMMNameAndId make, Long itemId, boolean isStreamlineFlow) {
        Intent intent = new Intent(activity, YearMakeModelActivity.class);
        intent.putExtra("yearMakeModelType", yearMakeModelType);
        intent.putExtra("yearKey", year);
        intent.putExtra("makeKey", make);
        intent.putExtra("autosItemKey", autosItemPost);
        intent.putExtra("itemId", itemId);
        intent.putExtra("useStreamlineFlow", isStreamlineFlow);
        activity.startActivityForResult(intent, 507);
    }

    /**
     * Vehicle style picker for result 508; like the picker above it skips createIntent, and a null
     * itemId is stored through the Serializable overload.
     */
    public void launchVehicleStyleActivity(AutosItemPost autosItemPost, Long itemId, boolean isStreamlinePostFlow) {
        Intent intent = new Intent(activity, VehicleStylesActivity.class);
        intent.putExtra("autosItemKey", autosItemPost);
        intent.putExtra("itemId", itemId);
        intent.putExtra("useStreamlineFlow", isStreamlinePostFlow);
        activity.startActivityForResult(intent, 508);
    }

    /**
     * Generic list picker started with the caller's own request code; itemListPosition carries the
     * previously selected row.
     */
    public void launchSingleSelectActivity(int requestCode, String title, ArrayList<String> list, int previouslySelectedItemListRow) {
        Intent intent = new Intent(activity, PostflowSingleSelectListActivity.class);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("itemListPosition", previouslySelectedItemListRow);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Vehicle features screen for result 509; unlike the two pickers above, this one goes through
     * createIntent and so carries the up Uri when one is set.
     */
    public void launchVehicleFeaturesActivity(
            AutosItemPost autosItemPost, Long itemId, boolean isStreamlinePostFlow) {
        Intent intent = createIntent(VehicleFeaturesActivity.class);
        intent.putExtra("autosItemKey", autosItemPost);
        intent.putExtra("itemId", itemId);
        intent.putExtra("useStreamlineFlow", isStreamlinePostFlow);
        activity.startActivityForResult(intent, 509);
    }

    /**
     * Opens the post flow in edit mode. A null itemPost here makes goToPostFlowScreen log an edit
     * error while still opening the flow.
     */
    public void gotoEditItem(ItemPost itemPost, String screenSource) {
        startPostFlow(itemPost, screenSource, true);
    }

    /**
     * All new and edit post flows begin at the PHOTO_TITLE screen.
     */
    private void startPostFlow(ItemPost itemPost, String screenSource, boolean isEdit) {
        goToPostFlowScreen("PHOTO_TITLE", itemPost, screenSource, isEdit);
    }

    /**
     * Opens the post flow at the given start screen, asking the user to log in first if needed.
     *
     * @param startScreen
     * @param itemPost
     * @param screenSource
     * @param isEdit
     */
    public void goToPostFlowScreen(String startScreen, ItemPost itemPost, String screenSource, boolean isEdit) {
        // The edit flag lives on the post itself rather than in an extra. A null post cannot carry
        // it, so an edit request without a post is only logged and the flow still opens with a
        // null post extra.
        if (itemPost != null) {
            itemPost.setIsEdit(isEdit);
        } else {
            if (isEdit) {
                PostFlowErrorHelper.logEditItemPostNullError(this.getClass(), startScreen);
            }
        }

        // Built with new Intent, not createIntent, so the post flow never receives the up Uri.
        Intent intent = new Intent(activity, PostFlowActivity.class);
        // Blank or null sources are left out instead of being stored as empty strings.
        if(StringUtils.isNotBlank(screenSource)) {
            intent.putExtra("screenSource", screenSource);
        }
        // The cast selects the Parcelable overload of putExtra; a null post is stored as a null
        // Parcelable extra.
        intent.putExtra("PostFlowActivity::EXTRA_ITEM_POST", (Parcelable) itemPost);
        intent.putExtra("PostFlowActivity::EXTRA_START_SCREEN", startScreen);

        // Signed-out users are sent to login with source TabPostFlowStart and this post-flow
        // Intent as the deferred Intent.
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "TabPostFlowStart");
        }
    }

    /**
     * Shows the item share sheet as a dialog on the host's FragmentManager. The factory takes
     * description before title, the reverse of this method's parameter order.
     */
    public void shareItem(long itemId, String title, String description, boolean isShippingOn, Uri uri, String screenSource) {
        ShareSheetFragment shareSheetFragment = ShareSheetFragment.newItemShareInstance(
                activity, itemId, description, title, isShippingOn, uri, screenSource);
        DialogHelper.show(shareSheetFragment, activity.getSupportFragmentManager());
    }

    public void gotoAlerts() {
        gotoAlerts(null);
    }

    /**
     * alertToScrollTo is stored under tab as a String, unlike the int tab extras used elsewhere;
     * null leaves it out. REORDER_TO_FRONT reuses an alerts screen already in the task.
     */
    public void gotoAlerts(String alertToScrollTo) {
        Intent intent = createIntent(AlertsActivity.class);
        if (alertToScrollTo != null) {
            intent.putExtra("tab", alertToScrollTo);
        }
        setRootActivityIntentAttributes(intent);
        activity.startActivity(intent);
    }

    /**
     * The alert screen type is sent as an int; no login check and no result.
     */
    public void gotoArchivedAlerts(int alertScreenType) {
        Intent intent = createIntent(ArchivedAlertsActivity.class);
        intent.putExtra("alertScreenType", alertScreenType);
        activity.startActivity(intent);
    }

    /**
     * REORDER_TO_FRONT is set before the login check, so the flag also travels inside the deferred
     * Intent when login is needed.
     */
    public void gotoMyAccountPage() {
        Intent intent = createIntent(MyAccountActivity.class);
        setRootActivityIntentAttributes(intent);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "TabMyAccount");
        }
    }

    /**
     * Same screen and flag as gotoMyAccountPage with one extra boolean set; the login fallback
     * passes a null auth source.
     */
    public void gotoConnectFacebook() {
        Intent intent = createIntent(MyAccountActivity.class);
        setRootActivityIntentAttributes(intent);
        intent.putExtra("connectFacebook", true);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * Returns early, with a non-fatal report, if the item or its photo array is not loaded. The
     * loop both finds the start index and collects the full-size Uris, and does not stop on a uuid
     * match, so if several photos share the uuid the last one wins; with no match the gallery
     * opens at 0. Example: three photos with the uuid on the second gives photo_index 1 and three
     * Uris. One photo lacking a full-size Uri aborts the whole launch after logging.
     */
    public void showImageGallery(Item item, String uuid, String searchKey,
                                 PromotedTileData promotedTileData, boolean isItemDetailFilterShippable) {
        ArrayList<Uri> photos = new ArrayList<>();
        if (item == null || item.getPhotos() == null) {
            LogHelper.eReportNonFatal(
                    getClass(), new Exception("user clicked item photo before item was fully loaded"));
            return;
        }

        int index = 0;
        for (int i = 0; i < item.getPhotos().length; i++) {
            Photo photo = item.getPhotos()[i];

            if (StringUtils.equals(photo.getUuid(), uuid)) {
                index = i;
            }

            ImageCollection images = photo.getImages();

            if (images == null || images.getDetailFull() == null || images.getDetailFull().getUri() == null) {
                ItemDetailLoggingHelper.logNonNullItemPhotoWasMissingUri(getClass());
                return;
            }

            photos.add(images.getDetailFull().getUri());
        }

        Intent intent = createIntent(GalleryActivity.class);

        //put photo uris
        intent.putExtra("photo_index", index);
        intent.putExtra("photos", photos.toArray(new Uri[photos.size()]));
        // track is true on this path and false in getImageGalleryWithCommonFields; the whole Item
        // also travels under item.
        intent.putExtra("track", true);
        intent.putExtra("item", item);
        intent.putExtra("extra_is_shippable_only", isItemDetailFilterShippable);
        // searchKey and promotedTileData are added only when non-null.
        if (searchKey != null) {
            intent.putExtra("searchKey", searchKey);
        }

        if(promotedTileData != null) {
            intent.putExtra("promotedTileData", promotedTileData);
        }

        // Request 17 is used by every gallery launch that expects a result.
        activity.startActivityForResult(intent, 17);
    }

    /**
     * One-photo gallery for the post flow. The loop copies the matching Uri into the single slot;
     * if nothing matches, or the list is null, that slot stays null. The start index is passed as
     * 0 because the array holds one entry.
     */
    public void showImageGallery(List<ItemPostPhoto> itemPostPhoto, Uri photoSelected, boolean editable) {
        Intent intent;

        Uri[] photos = new Uri[1];
        if (itemPostPhoto != null) {
            for (ItemPostPhoto photo : itemPostPhoto) {
                if (photo.getImageUri().equals(photoSelected)) {
                    photos[0] = photo.getImageUri();
                    break;
                }
            }
        }
        intent = getImageGalleryWithCommonFields(photos, 0, editable);
        activity.startActivityForResult(intent, 17);
    }

    /**
     * Read-only gallery started without a result.
     */
    public void showImageGallery(List<Uri> photos, Uri photoSelected) {
        showImageGallery(false, photos, photoSelected);
    }

    /**
     * indexOf returns the first position equal to photoSelected, so duplicates resolve to the
     * earliest; with no match or a null selection the index stays 0. Example: photos [a, b, b]
     * with b selected gives index 1.
     */
    public void showImageGallery(boolean startForResult, List<Uri> photos, Uri photoSelected) {
        Intent intent;
        int photoSelectedIndex = 0;
        for (Uri photo : photos) {
            if (photo.equals(photoSelected)) {
                photoSelectedIndex = photos.indexOf(photoSelected);
                break;
            }
        }
        intent = getImageGalleryWithCommonFields(photos.toArray(new Uri[photos.size()]), photoSelectedIndex, false);

        // Only the result variant reports back, on request 17.
        if (startForResult) {
            activity.startActivityForResult(intent, 17);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Shared by the editable and read-only overloads: sets photo_editable from the caller and
     * track to false. The item-based overload above builds its own Intent instead.
     */
    private Intent getImageGalleryWithCommonFields(Uri[] photos, int photoSelectedIndex, boolean editable) {
        Intent intent = createIntent(GalleryActivity.class);

        intent.putExtra("photo_index", photoSelectedIndex);
        intent.putExtra("photos", photos);
        intent.putExtra("photo_editable", editable);
        intent.putExtra("track", false);

        return intent;
    }

    /**
     * Method to Launch Profile Image Gallery Activity
     *
     * @param userProfileImageUri
     */
    public void launchImageGallery(Uri userProfileImageUri) {
        Intent intent = createIntent(UserProfileGalleryActivity.class);
        intent.putExtra("userProfileImageUri", userProfileImageUri);
        activity.startActivity(intent);
    }

    /**
     * Rating invite started for result 16 with the rated user's id and the seller flag.
     */
    public void gotoRatingInvite(long userId, boolean isSeller) {
        Intent intent = createIntent(RatingInviteActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isSeller", isSeller);
        activity.startActivityForResult(intent, 16);
    }

    /**
     * Chat launch from item detail with no event logging; gotoChatAskActivity below fires the
     * ask-click event first.
     */
    public void completeOfferFromItemDetail(Item item, String screenSource, String searchKey) {
        Intent intent = createIntentForChatActivityWithMustExtras(item, searchKey, screenSource);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "Chat");
        }
    }

    /**
     * The ask-click event is sent before the login check, so it is recorded even when the user
     * then has to sign in. Promoted tile data is added only when present.
     */
    public void gotoChatAskActivity(Item item, String screenSource, String searchKey, PromotedTileData promotedTileData) {
        eventFactory.get().onAskClickedEvent("ItemDetails", screenSource,
                                             item.getId());

        Intent intent = createIntentForChatActivityWithMustExtras(item, searchKey, screenSource);

        if(promotedTileData != null) {
            intent.putExtra("promotedTileData", promotedTileData);
        }

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "ItemAsk");
        }
    }

    /**
     * CLEAR_TOP with NEW_TASK: activities above an existing ChatActivity in the target task are
     * cleared. The whole Item is parcelled under item, while searchKey and screenSource are stored
     * even when null.
     */
    private Intent createIntentForChatActivityWithMustExtras(Item item, String searchKey, String screenSource) {
        Intent intent = createIntent(ChatActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("item", item);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("screenSource", screenSource);

        addAttributionContexToIntent(intent);
        return intent;
    }

    /**
     * Builds the Uri with the number as a path segment under UriUtil.SCHEME_TEL, so Uri.Builder
     * percent-encodes it, and opens the dialer without the telephony check that
     * launchDialerIfAvailable makes. setFlags replaces any earlier flags with NEW_TASK.
     */
    public void startDialer(String phoneNumber) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(UriUtil.SCHEME_TEL)
                  .appendPath(phoneNumber);

        Intent intent = new Intent(Intent.ACTION_DIAL, uriBuilder.build());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The location cast selects the Parcelable overload and is skipped when null; the filter list
     * is put even when null, and the result returns on request 7.
     */
    public void gotoSortAndFilter(TormeRoLocation location, ArrayList<FeedOption> filterList) {
        Intent intent = createIntent(SortAndFilterActivity.class);
        if (location != null) {
            intent.putExtra("location", (Parcelable) location);
        }
        intent.putParcelableArrayListExtra("SortAndFilterContract::FilterList", filterList);
        activity.startActivityForResult(intent, 7);
    }

    /**
     * Base item-detail Intent: item id, origin screen key and the current attribution context
     * header.
     */
    private Intent getItemDetailIntentWithCommonExtras(long itemId, String originScreenViewKey) {
        Intent intent = createIntent(ItemDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("originScreenViewKey", originScreenViewKey);
        addAttributionContexToIntent(intent);
        return intent;
    }

    /**
     * Ids of 0 or below are rejected by isValidItemId and only reported as a non-fatal; the caller
     * gets no return value showing that nothing opened. Valid ids open with REORDER_TO_FRONT,
     * reusing an item detail already in the task.
     */
    public void gotoItemDetail(long itemId, String originScreenViewKey) {
        if (isValidItemId(itemId)) {
            Intent intent = getItemDetailIntentWithCommonExtras(itemId, originScreenViewKey);
            setRootActivityIntentAttributes(intent);
            activity.startActivity(intent);
            return;
        }
        LogHelper.eReportNonFatal(getClass(), new Exception("itemId is 0"));
    }

    /**
     * Same as gotoItemDetail(long) without REORDER_TO_FRONT, so the launch follows the screen's
     * normal launch mode instead of reordering an existing instance.
     */
    public void gotoNewItemDetailActivity(long itemId, String originScreenViewKey) {
        if (isValidItemId(itemId)) {
            Intent intent = getItemDetailIntentWithCommonExtras(itemId, originScreenViewKey);
            activity.startActivity(intent);
            return;
        }
        LogHelper.eReportNonFatal(getClass(), new Exception("itemId is 0"));
    }

    /**
     * item must be non-null because getId is read before any check; a valid item is cached before
     * the id-only Intent is started.
     */
    public void gotoNewItemDetailActivity(Item item, String originScreenViewKey) {
        if (isValidItemId(item.getId())) {
            putInCache(item);
            Intent intent = getItemDetailIntentWithCommonExtras(item.getId(), originScreenViewKey);
            activity.startActivity(intent);
            return;
        }
        LogHelper.eReportNonFatal(getClass(), new Exception("itemId is 0"));
    }

    /**
     * Caches the item, then delegates to gotoItemDetail(long), which repeats the id check and adds
     * REORDER_TO_FRONT.
     */
    public void gotoItemDetail(Item item, String originScreenViewKey) {
        if (isValidItemId(item.getId())) {
            putInCache(item);
            gotoItemDetail(item.getId(), originScreenViewKey);
            return;
        }
        LogHelper.eReportNonFatal(getClass(), new Exception("itemId is 0"));
    }

    /**
     * Launches item detail for a result with the given request code.
     */
    public void gotoItemDetailWithRequestCode(Item item, String originScreenViewKey,
                                              int requestCode) {
        // Unlike the other variants, an invalid id is logged with LogHelper.e rather than reported
        // as a non-fatal.
        if (isValidItemId(item.getId())) {
            putInCache(item);
            Intent intent = getItemDetailIntentWithCommonExtras(item.getId(), originScreenViewKey);
            setRootActivityIntentAttributes(intent);
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        LogHelper.e(getClass(), new Exception("itemId is 0"));
    }

    /**
     * Item detail Intents carry only the id, so callers that hold a full Item put it here first.
     */
    private void putInCache(Item item) {
        itemCache.get().addItemToCache(item);
    }

    /**
     * Origin key is fixed to Deeplink and the controller's referrer goes under EXTRA_REFERRER, not
     * EXTRA_REFERRER_NAME as on user screens. For one specific referrer source string the item id
     * is also passed to the injected event helper. REORDER_TO_FRONT reuses a running item detail.
     */
    public void gotoItemDetailDeeplink(long itemId, String referrerStringSource) {

        if (isValidItemId(itemId)) {
            Intent intent = getItemDetailIntentWithCommonExtras(itemId, "Deeplink");
            intent.putExtra(Intent.EXTRA_REFERRER, referrer);
            if ("facebook".equals(referrerStringSource)) {
                fbEventHelper.get().trackItemId(itemId);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);

            return;
        }
        LogHelper.e(getClass(), new Exception("itemId is 0"));
    }
    
    /**
     * Adds the search context (list position, session key, tile type, browse origin) and
     * REORDER_TO_FRONT; shared by both search entry points below.
     */
    private void addItemDetailSearchFlags(Intent intent, boolean originBrowse, String searchSessionKey,
                                          int itemListPosition, String tileType) {
        intent.putExtra("itemListPosition", itemListPosition);
        intent.putExtra("searchKey", searchSessionKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        intent.putExtra("tile_type", tileType);
        intent.putExtra("browse_origin", originBrowse);
    }

    /**
     * Only a null item is rejected here; the id is not passed through isValidItemId as in the
     * other entry points. shippingState encodes the filter flag as 1 for true and 2 for false.
     */
    public void gotoItemDetailFromSearch(Item item, String originScreenViewKey, boolean originBrowse, String searchSessionKey,
                                         int itemListPosition, boolean filterItemDetailShipping, String tileType) {
        if (item != null) {
            putInCache(item);
            Intent intent = getItemDetailIntentWithCommonExtras(item.getId(), originScreenViewKey);
            addItemDetailSearchFlags(intent, originBrowse, searchSessionKey, itemListPosition, tileType);
            intent.putExtra("shippingState", filterItemDetailShipping == true ? 1 : 2);
            activity.startActivity(intent);
            return;
        }
        LogHelper.e(getClass(), new Exception("item is null"));
    }

    /**
     * Same as gotoItemDetailFromSearch, plus promoted tile data when present.
     */
    public void gotoItemDetailFromPromotedSearchTileItem(Item item, String originScreenViewKey, boolean originBrowse, String searchSessionKey,
                                                         int itemListPosition, PromotedTileData promotedTileData,
                                                         boolean filterItemDetailShipping, String tileType) {
        if (item != null) {
            putInCache(item);

            Intent intent = getItemDetailIntentWithCommonExtras(item.getId(), originScreenViewKey);
            addItemDetailSearchFlags(intent, originBrowse, searchSessionKey, itemListPosition, tileType);
            intent.putExtra("shippingState", filterItemDetailShipping == true ? 1 : 2);
            if (promotedTileData != null) {
                intent.putExtra("promotedTileData", promotedTileData);
            }
            activity.startActivity(intent);
            return;
        }
        LogHelper.e(getClass(), new Exception("item is null"));
    }

    /**
     * Chat from a notice: the notice id travels as an int under noticeType next to screenSource.
     */
    public void gotoChatActivity(int noticeId, long discussionId, String screenSource) {
        Intent intent = createChatIntent(discussionId);
        intent.putExtra("noticeType", noticeId);
        intent.putExtra("screenSource", screenSource);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "Chat");
        }
    }

    /**
     * Rating screen started for result 12; isFullScreenTakeover and ratingSituation travel
     * unchanged.
     */
    public void gotoRatingScreen(long itemId, long ratedUserId, String screenSource, boolean isFullScreenTakeover, String ratingSituation) {
        Intent intent = createIntent(RatingActivity.class);
        intent.putExtra("ratingSituation", ratingSituation);
        intent.putExtra("ratedUserId", ratedUserId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("screenSource", screenSource);
        intent.putExtra("isFullScreenTakeover", isFullScreenTakeover);
        activity.startActivityForResult(intent, 12);
    }

    /**
     * The incentivized share screen opens only when all three hold: a signed-in user, the gate
     * enabled and a non-blank referral key. Otherwise the generic app share sheet is shown as a
     * dialog, so a signed-out user never reaches login from here.
     */
    public void launchShareNavigation(String screenSource) {
        if (userUtilProvider.isLoggedIn() && gateHelper.get().areIncentivizedReferralsEnabled() && !StringUtils.isBlank(
                gateHelper.get().getIncentivizedReferralKey())) {
            Intent intent = createIntent(IncentivizedShareActivity.class);
            activity.startActivity(intent);
        } else {
            ShareSheetFragment appShareFragment = ShareSheetFragment.newAppShareInstance(screenSource);
            DialogHelper.show(appShareFragment, activity.getSupportFragmentManager());
        }
    }

    /**
     * Starts the webview directly, without the availability check made by startWebView. The
     * analytics name extra is left out for null or empty, so goToPrivacy and
     * gotoPaymentKycAddressLastFourLearnMore send none.
     */
    @Deprecated
    private void goToUrl(String title, Uri url, String analyticsScreenName) {
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("title", title);
        intent.putExtra("hideMenuOptions", true);
        if (StringUtils.isNotEmpty(analyticsScreenName)) {
            intent.putExtra("webviewScreenName", analyticsScreenName);
        }
        activity.startActivity(intent);
    }

    /**
     * Two-argument form passes an empty title.
     */
    public void gotoUrlFromActionPath(Uri actionPathUrl, String screenName) {
        gotoUrlFromActionPath(actionPathUrl, screenName, "");
    }

    // allows a title override if needed
    public void gotoUrlFromActionPath(Uri actionPathUrl, String screenName, String title) {

        // match type 12 keeps the given uri as base, everything else uses the API base
        InternalWebviewPathMatcher webviewMatcher = new InternalWebviewPathMatcher(resourceProvider.get());
        // The matcher is built with the resource provider and classifies the incoming Uri as an
        // int type.
        int matchedType = webviewMatcher.match(actionPathUrl);
        // Only the fully qualified match keeps the caller's scheme and host; every other match
        // takes them from the API base builder, so a relative path such as
        // accounts/password/reset/ is resolved against the API host.
        Uri.Builder uriBuilder = (InternalPathType.FULLY_QUALIFIED_URL == matchedType)
                                 ? actionPathUrl.buildUpon() : VariantConstants.getApiBuilder();

        // Query, fragment and path are copied in encoded form, so nothing is re-encoded, and
        // flavour=app is appended after the copied query. Example: a path with query a=1 ends with
        // a=1&flavour=app; with no query it ends with flavour=app. encodedPath replaces whatever
        // path the base builder held.
        Uri uri = uriBuilder
                .encodedQuery(actionPathUrl.getEncodedQuery())
                .appendQueryParameter(FLAVOUR, APP)
                .encodedFragment(actionPathUrl.getEncodedFragment())
                .encodedPath(actionPathUrl.getEncodedPath())
                .build();

        // The title may be empty from the two-argument overload; a null or empty screen name is
        // dropped by setAnalyticsScreenNameExtra.
        WebViewIntentBuilder intentBuilder = new WebViewIntentBuilder(createIntent(TormeRoWebViewActivity.class))
                .setWebViewTitle(title)
                .setUriExtra(uri)
                .setHideMenuOptionFlagExtra(true)
                .setAnalyticsScreenNameExtra(screenName);

        // Started for result 545, the code shared by the report and payment webviews, after the
        // webview check keyed by the full Uri string.
        startWebViewForResult(intentBuilder, uri.toString(), 545);
    }

    /**
     * Uses the Uri exactly as given: no flavour parameter, no webview check and no result.
     */
    public void goToFullyQualifiedUrl(String title, Uri url) {
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("title", title);
        intent.putExtra("hideMenuOptions", true);
        activity.startActivity(intent);
    }

    /**
     * Same as goToFullyQualifiedUrl but started for the caller's request code.
     */
    public void goToFullyQualifiedUrlWithRequestCode(String title, Uri url, int requestCode) {
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("title", title);
        intent.putExtra("hideMenuOptions", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Flavoured API base plus the discount help path; no title or hideMenuOptions extra is set.
     */
    public void goToBuyerDiscountHelp() {
        Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(
                BUYER_DISCOUNT_SHIPPING_HELP_PATH);

        Uri url = uriBuilder.build();
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("uri", url);
        activity.startActivity(intent);
    }

    /**
     * Logs the support-tap keyword event before building the page. Uses the drawer webview variant
     * with a white background and allowBrowserBackType 1.
     */
    public void goToZenDesk() {

        EventTracker.queryKeywordEvent("ou_account_tap_support", null);

        Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(
                ZENDESK_URL_PATH);

        Uri url = uriBuilder.build();
        Intent intent = createIntent(NavigationDrawerWebViewActivity.class);
        intent.putExtra("whiteBackground", true);
        intent.putExtra("uri", url);
        intent.putExtra("title", activity.getString(R.string.webview_zendesk_title));
        intent.putExtra("hideMenuOptions", true);
        intent.putExtra("allowBrowserBackType", 1);
        activity.startActivity(intent);
    }


    /**
     * Any exception while building or starting is caught and only logged, so a failure shows
     * nothing to the user. Example: discussion 42 adds report/discussion/42 to the path, with
     * token after the flavour parameters; the title reuses the flag-user string.
     */
    public void openReportDiscussionWebview(String token, long discussionId) {
        try {
            Intent intent = createIntent(TormeRoWebViewActivity.class);
            Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(
                    REPORT_DISCUSSION_PATH).appendEncodedPath(String.valueOf(discussionId))
                    .appendQueryParameter(TOKEN, token);
            intent.putExtra("uri", uriBuilder.build());
            intent.putExtra("hideMenuOptions", true);
            intent.putExtra("title", activity.getText(R.string.action_flag_user));
            activity.startActivityForResult(intent, 545);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * Same shape for a user: report/user/<id> with token, result 545, errors only logged.
     */
    public void openReportUserWebview(String token, long userId) {
        try {
            Intent intent = createIntent(TormeRoWebViewActivity.class);
            Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(REPORT_USER_PATH)
                    .appendEncodedPath(String.valueOf(userId))
                    .appendQueryParameter(TOKEN, token);
            intent.putExtra("uri", uriBuilder.build());
            intent.putExtra("hideMenuOptions", true);
            intent.putExtra("title", activity.getText(R.string.action_flag_user));
            activity.startActivityForResult(intent, 545);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * Same shape for an item, titled with the flag-listing string.
     */
    public void openReportItemWebview(String token, long itemId) {
        try {
            Intent intent = createIntent(TormeRoWebViewActivity.class);
            Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(REPORT_ITEM_PATH)
                    .appendEncodedPath(String.valueOf(itemId))
                    .appendQueryParameter(TOKEN, token);
            intent.putExtra("uri", uriBuilder.build());
            intent.putExtra("hideMenuOptions", true);
            intent.putExtra("title", activity.getText(R.string.action_flag_listing));
            activity.startActivityForResult(intent, 545);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * The page Uri comes from uriUtil.createActionPathUri applied to a string resource; the menu
     * options are not hidden here.
     */
    public void goToVinInfoWebview() {

        Intent intent;
        Uri uri = uriUtil.createActionPathUri(activity.getString(R.string.vin_info_url));
        intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", activity.getText(R.string.item_vin_header));
        activity.startActivity(intent);
    }

    /**
     * Request 113 is shared by every card and bank capture launch below. The try/catch only logs,
     * so a failure leaves the user on the current screen.
     */
    public void goToAddPaymentMethod() {
        try {
            Intent intent = createIntent(PaymentMethodCaptureActivity.class);
            if (userUtilProvider.isLoggedIn()) {
                activity.startActivityForResult(intent, 113);
            } else {
                login(intent, "AddCard");
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * Not wrapped in try/catch, unlike its siblings; adds the item id and firstTimeBuyerWizard
     * before the usual gated start on 113.
     */
    public void goToAddPaymentMethodFromShippingFTUE(long itemId) {
        Intent intent = createIntent(PaymentMethodCaptureActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("firstTimeBuyerWizard", true);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 113);
        } else {
            login(intent, "AddCard");
        }

    }
    /**
     * Same capture screen with isSourceBuyerPromo set.
     */
    public void goToAddPaymentMethodFromBuyerPromo() {
        try {
            Intent intent = createIntent(PaymentMethodCaptureActivity.class);
            intent.putExtra("isSourceBuyerPromo", true);
            if (userUtilProvider.isLoggedIn()) {
                activity.startActivityForResult(intent, 113);
            } else {
                login(intent, "AddCard");
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * Capture screen in deposit mode: isDeposit is true and instantPayoutsToggle carries the
     * caller's payout setting.
     */
    public void addDepositMethodDebitCard(boolean isPayoutsOn) {
        try {
            Intent intent = createIntent(PaymentMethodCaptureActivity.class);
            intent.putExtra("isDeposit", true);
            intent.putExtra("instantPayoutsToggle", isPayoutsOn);
            if (userUtilProvider.isLoggedIn()) {
                activity.startActivityForResult(intent, 113);
            } else {
                login(intent, "AddCard");
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * Bank account capture; it reuses request 113 and the AddCard login source of the card flows.
     */
    public void addDepositMethodBankAccount() {
        try {
            Intent intent = createIntent(BankAccountAddActivity.class);
            if (userUtilProvider.isLoggedIn()) {
                activity.startActivityForResult(intent, 113);
            } else {
                login(intent, "AddCard");
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }


    /**
     * Shares request 24 with launchVanityUrlPreferences.
     */
    public void goToSettings() {
        Intent intent = createIntent(SettingsActivity.class);
        activity.startActivityForResult(intent, 24);
    }

    /**
     * Email and push preferences open the same screen and differ only in the
     * NotificationPreferenceType enum value.
     */
    public void launchEmailPreferences() {
        Intent intent = createIntent(NotificationPreferencesActivity.class);
        intent.putExtra("notificationPreferenceType",
                        NotificationPreferencesModel.NotificationPreferenceType.EMAIL);
        activity.startActivity(intent);
    }

    public void launchPushPreferences() {
        Intent intent = createIntent(NotificationPreferencesActivity.class);
        intent.putExtra("notificationPreferenceType",
                        NotificationPreferencesModel.NotificationPreferenceType.PUSH);
        activity.startActivity(intent);
    }

    /**
     * The login check is written inverted but gates the same way: signed-out users go to login
     * with source VanityUrlSettings. A null edit-text value is left out.
     */
    public void launchVanityUrlPreferences(String vanityUrlEditTextContent) {
        Intent intent = createIntent(VanityUrlPreferencesActivity.class);
        if (vanityUrlEditTextContent != null) {
            intent.putExtra("VanityUrlKey", vanityUrlEditTextContent);
        }
        if (!userUtilProvider.isLoggedIn()) {
            login(intent, "VanityUrlSettings");
        } else {
            activity.startActivityForResult(intent,
                                            24);
        }
    }

    /**
     * ACTION_MAIN with an explicit class instead of createIntent, so no up Uri or other extras are
     * attached.
     */
    public void gotoSplash() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The path constant already holds its query text and is appended with appendEncodedPath, so no
     * separate flavour parameter is added. Going through startWebView means a missing webview
     * shows a toast instead of starting.
     */
    public void gotoTruYouZenDeskWebView() {
        Uri.Builder uriBuilder = VariantConstants.getApiBuilder()
                                                 .appendEncodedPath(TRU_YOU_ZENDESK_PATH);

        Uri url = uriBuilder.build();
        WebViewIntentBuilder intentBuilder = new WebViewIntentBuilder(
                createIntent(TormeRoWebViewActivity.class))
                .setUriExtra(url)
                .setHideMenuOptionFlagExtra(true);

        startWebView(intentBuilder, TRU_YOU_ZENDESK_PATH);
    }

    /**
     * Page Uri from uriUtil.createActionPathUri on a string resource, with the help-center title.
     */
    public void goToAboutReputationWebview() {
        Uri uri = uriUtil.createActionPathUri(activity.getString(R.string.my_account_info_url));
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", activity.getString(R.string.webview_zendesk_title));
        activity.startActivity(intent);
    }

    /**
     * Logs the about-tap keyword event, then opens the flavoured about page with hidden menu
     * options.
     */
    public void goToAbout() {
        EventTracker.queryKeywordEvent("ou_account_tap_about_us", null);

        Intent intent = createIntent(TormeRoWebViewActivity.class);
        Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(ABOUT_PATH);

        intent.putExtra("uri", uriBuilder.build());
        intent.putExtra("title", activity.getString(R.string.about));
        intent.putExtra("hideMenuOptions", true);
        activity.startActivity(intent);
    }

    /**
     * The path carries its own query text, so only the API base is used; no title extra.
     */
    public void goToCommunitySpotLearnMore() {
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        Uri.Builder uriBuilder = VariantConstants.getApiBuilder().appendEncodedPath(
                COMMUNITY_SPOTS_PATH);
        intent.putExtra("uri", uriBuilder.build());
        intent.putExtra("hideMenuOptions", true);
        activity.startActivity(intent);
    }

    /**
     * Flavoured API base plus the forums path, titled from resources.
     */
    public void goToCommunityForums() {
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(
                COMMUNITY_FORUMS_PATH);
        intent.putExtra("uri", uriBuilder.build());
        intent.putExtra("hideMenuOptions", true);
        intent.putExtra("title", activity.getString(R.string.community_forums));
        activity.startActivity(intent);
    }

    /**
     * carUrl is appended as an encoded path after the flavour parameters, then item_id is added as
     * a query. Example: itemId 42 adds item_id=42. Started for result 502 with
     * fillCarProfileWithWebForm set.
     */
    public void fillCarProfile(String carUrl, long itemId) {
        Uri url = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(carUrl)
                .appendQueryParameter(ITEM_ID_QUERY_PARAM, String.valueOf(itemId)).build();

        final Intent intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("title", activity.getString(R.string.webview_car_buy_details));
        intent.putExtra("hideMenuOptions", true);
        intent.putExtra("fillCarProfileWithWebForm", true);

        activity.startActivityForResult(intent, 502);
    }

    /**
     * The screen name PaymentTermsConditions is sent only when displayPaymentTerms is true;
     * otherwise null, which goToUrl leaves out.
     */
    public void goToTerms(boolean displayPaymentTerms) {
        Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(TERMS_PATH);
        goToUrl(activity.getString(R.string.webview_tos_title), uriBuilder.build(),
                displayPaymentTerms ? "PaymentTermsConditions" : null);
    }

    /**
     * Privacy page through the deprecated goToUrl, with no analytics screen name.
     */
    public void goToPrivacy() {
        Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(PRIVACY_PATH);
        goToUrl(activity.getString(R.string.webview_privacy_title), uriBuilder.build(), null);
    }

    /**
     * setActivityTitle is a static setter on the open-source licenses activity and is called
     * before startActivity.
     */
    public void goToGoogleLicensePage() {
        Intent licenseIntent = new Intent(activity, OssLicensesMenuActivity.class);
        OssLicensesMenuActivity.setActivityTitle(
                activity.getString(R.string.attribution_google_maps_license));
        activity.startActivity(licenseIntent);
    }

    /**
     * Use this to go to the TormeRo page in Google Play.
     */
    public void goToPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.tormero"));

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY //
                        | Intent.FLAG_ACTIVITY_NEW_TASK //
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        activity.startActivity(intent);
    }

    public void gotoShippingBuyerProtectionLearnMore() {
        Intent intent = createIntent(ShippingBuyerProtectionLearnMoreActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The title is a literal English string and the screen name is empty, which goToUrl omits. The
     * fragment additional_info is set on the seller FAQ page.
     */
    public void gotoPaymentKycAddressLastFourLearnMore() {
        Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder())
                                        .appendEncodedPath(PAYMENT_SELLER_FAQ)
                                        .fragment("additional_info");
        String learnMoreTitle = "Learn More";
        goToUrl(learnMoreTitle, uriBuilder.build(), "");
    }

    /**
     * Parses the relative path so gotoUrlFromActionPath can resolve it; unless the matcher reports
     * a fully qualified URL it lands on the API base, and the webview starts for result 545.
     */
    public void gotoResetPassword() {
        Uri url = Uri.parse(PASSWORD_RESET_PATH);
        gotoUrlFromActionPath(url, "ResetPassword");
    }

    /**
     * encodedPath replaces any path on the base builder; setting the query before the path makes
     * no difference to Uri.Builder. Menu options stay visible here because the hide flag is false,
     * and startWebView gates on the path.
     */
    public void goToAchDepositScreen() {
        Uri.Builder builder = VariantConstants.getApiBuilder();
        Uri url = builder.appendQueryParameter(FLAVOUR, APP).encodedPath(PAYMENT_ACH_DEPOSIT).build();
        String title = activity.getString(R.string.deposit_method_ach_title);
        WebViewIntentBuilder webViewIntentBuilder =
                new WebViewIntentBuilder(createIntent(TormeRoWebViewActivity.class))
                .setUriExtra(url)
                .setHideMenuOptionFlagExtra(false)
                .setWebViewTitle(title)
                .setAnalyticsScreenNameExtra("AddBankInfo");

        this.startWebView(webViewIntentBuilder, PAYMENT_ACH_DEPOSIT);
    }

    /**
     * These wrappers differ only in the path constant handed to gotoHelpCenterWebView.
     */
    public void gotoBuyerShippingWebview() {
        gotoHelpCenterWebView(WEB_BUYER_SHIPPING);
    }

    public void gotoInstantPayoutsWebview() {
        gotoHelpCenterWebView(WEB_INSTANT_PAYOUTS);
    }

    public void gotoBuyingProtectionWebview() {
        gotoHelpCenterWebView(WEB_BUYER_PROTECTION);
    }

    public void gotoSellerShippingWebview() {
        gotoHelpCenterWebView(WEB_SELLER_SHIPPING);
    }

    public void gotoSellerBuyNowHelpWebview() {
        gotoHelpCenterWebView(WEB_SELLER_SHIPPING_BUY_NOW_HELP);
    }

    public void gotoSellerShippingGetPaidWebview() {
        gotoHelpCenterWebView(WEB_SELLER_SHIPPING_GET_PAID);
    }

    public void gotoMfaHelpWebview() {
        gotoHelpCenterWebView(MFA_HELP);
    }

    public void launchPromptedItemActionsHelpCenter() {
        gotoHelpCenterWebView(PROMPTED_ITEM_ACTIONS_HELP_CENTER);
    }

    /**
     * Builds the full Uri first, then hands it to gotoUrlFromActionPath, which keeps only its
     * path, query and fragment and picks scheme and host from the matcher result. bp_claim_reason
     * is added only when non-empty, and flavour=app is appended by gotoUrlFromActionPath, not
     * here.
     */
    public void gotoSubmitBuyerProtectionClaim(String originScreen, String shippingPaymentId, String claimReason) {
        String title = activity.getString(R.string.webview_zendesk_title);
        Uri.Builder uriBuilder = VariantConstants.getApiBuilder()
                                                 .appendQueryParameter("payment_id", shippingPaymentId)
                                                 .appendQueryParameter("shipping_on_tormero", "shipping_on_tormero_submit_a_buyer_protection_claim")
                                                 .appendEncodedPath(WEB_BUYER_PROTECTION_CLAIM);

        if(StringUtils.isNotEmpty(claimReason)) {
            uriBuilder.appendQueryParameter("bp_claim_reason", claimReason);
        }

        Uri url = uriBuilder.build();
        gotoUrlFromActionPath(url, originScreen, title);
    }

    // The Self Resolution URl for Return Request
    public void gotoSelfResolutionReturnRequestHelpCenter(String originScreen) {
        // Same route as the claim page: gotoUrlFromActionPath keeps the path and adds flavour=app,
        // with the help-center title.
        String title = activity.getString(R.string.webview_zendesk_title);
        Uri url = VariantConstants.getApiBuilder().appendEncodedPath(SELF_RES_REQUEST_RETURN_HELP_PATH).build();
        gotoUrlFromActionPath(url, originScreen, title);
    }

    /**
     * Flavour is added here, so the constants passed in are bare paths. allowBrowserBackType 1 is
     * set on the raw Intent before wrapping, and startWebView checks availability with the path,
     * not the full Uri.
     */
    private void gotoHelpCenterWebView(final String path) {
        String title = activity.getString(R.string.webview_zendesk_title);
        Uri url = VariantConstants.getApiBuilder()
                                         .appendQueryParameter(FLAVOUR, APP)
                                         .appendEncodedPath(path)
                                         .build();

        Intent intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("allowBrowserBackType", 1);

        WebViewIntentBuilder intentBuilder = new WebViewIntentBuilder(intent)
                .setUriExtra(url)
                .setWebViewTitle(title)
                .setHideMenuOptionFlagExtra(true);
        startWebView(intentBuilder, path);
    }

    /**
     * Profile and background image edits share the screen and request 6;
     * userProfileIsProfileImageEdit is true here and false in gotoUpdateBackgroundImage.
     */
    public void gotoUpdateProfilePicture(String screenSource) {
        Intent intent = createIntent(MyAccountImageActivity.class);
        intent.putExtra("userProfileIsProfileImageEdit", true);
        intent.putExtra("screenSource", screenSource);
        activity.startActivityForResult(intent, 6);
    }

    public void gotoUpdateBackgroundImage(String screenSource) {
        Intent intent = createIntent(MyAccountImageActivity.class);
        intent.putExtra("userProfileIsProfileImageEdit", false);
        intent.putExtra("screenSource", screenSource);
        activity.startActivityForResult(intent, 6);
    }

    protected void launchTermsOfServicePage() {
        Intent intent = createIntent(TermsOfServiceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Root screens such as this one and the welcome screen below use REORDER_TO_FRONT to reuse an
     * instance already in the task.
     */
    public final void launchSearchCategoriesActivity() {
        Intent intent = createIntent(SearchCategoriesActivity.class);
        setRootActivityIntentAttributes(intent);
        activity.startActivity(intent);
    }

    public final void launchLetgoWelcomeActivity() {
        Intent intent = createIntent(LetgoWelcomeActivity.class);
        setRootActivityIntentAttributes(intent);
        activity.startActivity(intent);
    }

    /**
     * Free-shipping takeover: promo type FREE_SHIPPING and the expiration string, passed through
     * as received.
     */
    public void launchFreeShippingBuyerPromoTakeover(String promoExpirationDate) {
       Intent intent = createIntent(ShippingTakeoverActivity.class);
       intent.putExtra("buyerPromoType", ShippingTakeoverActivity.ShippingTakeoverType.FREE_SHIPPING);
       intent.putExtra("buyerPromoExpirationDate", promoExpirationDate);
       activity.startActivity(intent);
    }

    /**
     * Discount takeover: same screen with type DISCOUNT and the amount as a double.
     */
    public void launchShippingBuyerDiscountPromoTakeover(double discountAmount, String promoExpirationDate) {
        Intent intent = createIntent(ShippingTakeoverActivity.class);
        intent.putExtra("buyerPromoType", ShippingTakeoverActivity.ShippingTakeoverType.DISCOUNT);
        intent.putExtra("buyerPromoExpirationDate", promoExpirationDate);
        intent.putExtra("buyerDiscountAmount", discountAmount);

        activity.startActivity(intent);
    }

    public void launchInstantPayoutsPromoTakeover(String sellerExpirationDate) {
        Intent intent = createIntent(InstantPayoutsPromoTakeoverActivity.class);
        intent.putExtra("instantPayoutsExpirationDate", sellerExpirationDate);

        activity.startActivity(intent);
    }

    public void launchEnableShippingItemActivity(long itemId) {
        Intent intent = createIntent(EnableShippingItemActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * Shipping and payments variants open the same screen and differ only in the wimmTypeKey
     * string.
     */
    public void launchShippingWimmActivity(long paymentId) {
        Intent intent = createIntent(WimmActivity.class);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("wimmTypeKey", "shippingWimmType");
        activity.startActivity(intent);
    }
    public void launchPaymentsWimmActivity(long paymentId){
        Intent intent = createIntent(WimmActivity.class);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("wimmTypeKey", "paymentsWimmType");
        activity.startActivity(intent);
    }

    /**
     * Seller and buyer return screens are both keyed by the transaction id string.
     */
    public void launchShippingSellerReturnActivity(String transactionId) {
        Intent intent = createIntent(SellerReturnActivity.class);
        intent.putExtra("transactionId", transactionId);
        activity.startActivity(intent);
    }

    public void launchShippingBuyerReturnActivity(String transactionId) {
        Intent intent = createIntent(BuyerReturnActivity.class);
        intent.putExtra("transactionId", transactionId);
        activity.startActivity(intent);
    }

    public void launchAttributionActivity() {
        Intent intent = createIntent(AttributionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Launch meetup deeplink screen with location city name query and selected location.
     *
     * @param query
     * @param meetup
     * @param defaultLatitude
     * @param defaultLongitude
     */
    public void launchMeetupDeeplink(String query, Meetup meetup, double defaultLatitude, double defaultLongitude) {
        // All parameters ride in one Bundle under SpotActivity::OUBundle rather than as separate
        // extras; the result comes back on request 18, the code used by every spot picker and
        // editor launch.
        Intent intent = createIntent(SpotActivity.class);
        Bundle params = new Bundle();
        params.putString("MeetupModel::MeetupId", meetup.getId());
        params.putString("MeetupModel::StateHash", meetup.getStateHash());
        params.putDouble("MeetupModel::DefaultLatitude", defaultLatitude);
        params.putDouble("MeetupModel::DefaultLongitude", defaultLongitude);
        params.putString("MeetupModel::Query", query);
        // QueryAndSearch is derived from the query: true only when it is non-blank.
        params.putBoolean("MeetupModel::QueryAndSearch", StringUtils.isNotBlank(query));
        params.putBoolean("MeetupModel:EnableQuery", true);
        params.putBoolean("MeetupModel::EnableApi", true);
        intent.putExtra("SpotActivity::OUBundle", params);
        activity.startActivityForResult(intent, 18);
    }

    /**
     * Id-only variant: no state hash, IsFromEdit set and EnableApi false, the opposite API setting
     * to the Meetup overload.
     */
    public void launchMeetupDeeplink(String query, String meetupId, double defaultLatitude, double defaultLongitude) {
        Intent intent = createIntent(SpotActivity.class);
        Bundle params = new Bundle();
        params.putString("MeetupModel::MeetupId", meetupId);
        params.putDouble("MeetupModel::DefaultLatitude", defaultLatitude);
        params.putDouble("MeetupModel::DefaultLongitude", defaultLongitude);
        params.putString("MeetupModel::Query", query);
        params.putBoolean("MeetupModel::QueryAndSearch", StringUtils.isNotBlank(query));
        params.putBoolean("MeetupModel::IsFromEdit", true);
        params.putBoolean("MeetupModel:EnableQuery", true);
        params.putBoolean("MeetupModel::EnableApi", false);
        intent.putExtra("SpotActivity::OUBundle", params);
        activity.startActivityForResult(intent, 18);

    }

    /**
     * REORDER_TO_FRONT is added before the login check, so it also travels in the deferred Intent.
     */
    public void launchMyOffersActivity(@MyOffersActivity.SelectedTab int tabIndex, String screenSource) {
        Intent intent = createIntent(MyOffersActivity.class);
        setRootActivityIntentAttributes(intent);
        intent.putExtra("screenSource", screenSource);
        intent.putExtra("MyOffersActivity::SelectedTab", tabIndex);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "TabMyOffers");
        }
    }

    /**
     * setFlags(CLEAR_TOP) replaces any flags already on the Intent, and REORDER_TO_FRONT is not
     * used; it opens tab 0 with the promote flag set.
     */
    public void launchMyOffersSellingDeepLink() {
        Intent intent = createIntent(MyOffersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("MyOffersActivity::SelectedTab", 0);
        intent.putExtra("SELLING_FRAGMENT_LAUNCH_PROMOTE", true);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "TabMyOffers");
        }
    }

    /**
     * overridePendingTransition runs right after the start, so the new screen slides in from below
     * while the current one does not animate.
     */
    public void launchCarBuyerProfileActivity(int requestCode, boolean sendToDealer, long itemId, String carBuyerProfileUri, CarBuyerProfile carBuyerProfile) {
        Intent intent = createIntent(CarBuyerProfileActivity.class);
        intent.putExtra("sendToDealer", sendToDealer);
        intent.putExtra("itemId", itemId);
        intent.putExtra("profile_uri", carBuyerProfileUri);
        intent.putExtra("carBuyerProfile", carBuyerProfile);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.item_promo_slide_in_up, R.anim.no_change);
    }

    /**
     * Payments screen on its default tab; the login fallback passes a null source.
     */
    public final void launchPaymentsActivity() {
        Intent intent = createIntent(PaymentsActivity.class);
        setRootActivityIntentAttributes(intent);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * Launch payments activity with my sales tab selected.
     */
    public final void launchMySalesActivity() {
        Intent intent = createIntent(PaymentsActivity.class);
        setRootActivityIntentAttributes(intent);
        // Tab 1 selects the sales view described in the Javadoc.
        intent.putExtra("tab", 1);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * Launch payments activity with instant payouts toggle on.
     */
    public final void launchPaymentsActivityAndToggleInstantPayouts() {
        Intent intent = createIntent(PaymentsActivity.class);
        setRootActivityIntentAttributes(intent);
        // Turns the instant payouts toggle on and forces tab 0.
        intent.putExtra("instantPayoutsToggle", true);
        intent.putExtra("tab", 0);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * The search entry points below delegate to SearchTransformUtils and pass this controller so
     * the helper can build Intents through it.
     */
    public void launchSearchToTopOfActivityStack() {
        SearchTransformUtils.loadSearchActivity(activity, this);
    }

    public void launchSearchWithResetLocalFeed() {
      SearchTransformUtils.launchSearchWithResetLocalFeed(this, activity);
    }

    public void launchSearchOnAppStart(TormeRoLocation tormeRoLocation) {
     SearchTransformUtils.navigateToNewSearchActivityWithLocation(tormeRoLocation, activity, this);
    }

    public void launchSearchAsNewTaskAndClearBackStack(TormeRoLocation tormeRoLocation) {
        SearchTransformUtils.navigateToSearchAsNewTask(tormeRoLocation, activity, this);
    }

    /**
     * Validate.notNull runs first, so a null bundle is rejected before any Intent is built. The
     * bundle entries are copied into the Intent and the action is set; REORDER_TO_FRONT from
     * createSearchActivityIntent is kept.
     */
    public void navigateToSearchWithParameters(Bundle searchParams, String action) {
        Validate.notNull(searchParams);

        Intent intent = createSearchActivityIntent();
        intent.putExtras(searchParams);
        intent.setAction(action);
        activity.startActivity(intent);
    }

    /**
     * setFlags replaces the REORDER_TO_FRONT added by createSearchActivityIntent with NEW_TASK |
     * CLEAR_TASK, so search starts as the only activity of a fresh task.
     */
    public void navigateToSearchAsNewTaskWithParameters(Bundle searchParams, String action) {
        Validate.notNull(searchParams);

        Intent intent = createSearchActivityIntent();
        intent.putExtras(searchParams);
        intent.setAction(action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Chain of overloads: this one adds a null category filter map, the next adds sort option -1
     * and a null id, and the last forwards everything plus referrer to
     * SearchTransformUtils.launchSearchDeeplink.
     */
    public void launchSearch(String queryText, Integer lid, Integer parentCategory,
                             Double searchLocationLat, Double searchLocationLon, boolean shippingOn,
                             String source) {
      launchSearch(queryText, lid, parentCategory, searchLocationLat, searchLocationLon, shippingOn,
                   source, null);
    }

  public void launchSearch(String queryText, Integer lid, Integer parentCategory,
      Double searchLocationLat, Double searchLocationLon, boolean shippingOn,
      String source, Map<String, String> categoryFilterMap) {
   launchSearch(queryText, lid, parentCategory, searchLocationLat, searchLocationLon, shippingOn, source, -1,
                        categoryFilterMap, null);
  }

  public void launchSearch(String queryText, Integer lid, Integer parentCategory,
                           Double searchLocationLat, Double searchLocationLon,
                           boolean isItemDetailFilterShippable, String source, int sortFilterOption,
                           Map<String, String> categoryFilterMap, String id) {
      SearchTransformUtils.launchSearchDeeplink(
          this, activity, queryText, lid, parentCategory, referrer, searchLocationLat,
          searchLocationLon, isItemDetailFilterShippable, source, sortFilterOption,
          categoryFilterMap, id);
    }

    /**
     * cid is added only for a non-null category, and a location only when both coordinates are
     * non-null, so one missing coordinate drops the location. The Location's provider name is the
     * controller's referrer, which can be null. upUriPath is written last and overrides any up Uri
     * set by createIntent.
     */
    public void launchCuratedItemFeed(String queryText, Integer lid, Integer parentCategory,
                           Double searchLocationLat, Double searchLocationLon, boolean isItemDetailFilterShippable, String source, String curatedType) {
        Intent intent = createIntent(CuratedItemFeedActivity.class);
        intent.putExtra("query", queryText);

        if (parentCategory != null) {
            intent.putExtra("cid", parentCategory.intValue());
        }

        if (searchLocationLat != null && searchLocationLon != null) {
            Location searchLocation = new Location(referrer);
            searchLocation.setLatitude(searchLocationLat);
            searchLocation.setLongitude(searchLocationLon);
            TormeRoLocation tormeRoLocation = new TormeRoLocation(searchLocation);
            intent.putExtra("loc", (Parcelable) tormeRoLocation);
        }

        addCommonSearchParameters(lid, isItemDetailFilterShippable, intent);
        intent.putExtra("curatedType", curatedType);
        intent.putExtra("source", source);
        intent.putExtra("upUriPath", AlertsActivity.createUri());
        activity.startActivity(intent);
    }

    /**
     * A null location id falls back to 57. Example: null gives lid 57 and 12 gives lid 12.
     */
    private void addCommonSearchParameters(Integer locationId, boolean isShippingOn, Intent intent) {
        intent.putExtra("extra_is_shippable_only", isShippingOn);
        if (locationId != null) {
            intent.putExtra("lid", locationId.intValue());
        } else {
            intent.putExtra("lid", 57);
        }
    }

    public void openSearchList(String itemText, int imageResourceId) {
        SearchTransformUtils.openSuggestedSearchList(itemText, imageResourceId, activity, this);
    }

    /**
     * Search Intents start with REORDER_TO_FRONT; navigateToSearchAsNewTaskWithParameters later
     * replaces it with setFlags.
     */
    private Intent createSearchActivityIntent() {
        Intent intent = createIntent(SearchActivity.class);
        setRootActivityIntentAttributes(intent);

        return intent;
    }

    /**
     * Only adds REORDER_TO_FRONT: a running instance of the target in the task is moved to the
     * front instead of a new one being created.
     */
    private void setRootActivityIntentAttributes(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    /**
     * Plain spot picker with no query; EnableQuery and EnableApi are both true.
     */
    public void sendMeetupSpot(String meetupId, String stateHash, double defaultLatitude, double defaultLongitude) {
        Intent intent = createIntent(SpotActivity.class);
        Bundle params = new Bundle();
        params.putString("MeetupModel::MeetupId", meetupId);
        params.putString("MeetupModel::StateHash", stateHash);
        params.putDouble("MeetupModel::DefaultLatitude", defaultLatitude);
        params.putDouble("MeetupModel::DefaultLongitude", defaultLongitude);
        params.putBoolean("MeetupModel:EnableQuery", true);
        params.putBoolean("MeetupModel::EnableApi", true);
        intent.putExtra("SpotActivity::OUBundle", params);
        activity.startActivityForResult(intent, 18);
    }

    /**
     * Four-argument form: enableApi false and stateHash null.
     */
    public void editMeetupSpot(String meetupId, MeetupSpot spot, double defaultLatitude, double defaultLongitude) {
        editMeetupSpot(meetupId, spot, defaultLatitude, defaultLongitude, false, null);
    }

    public void editMeetupSpot(String meetupId, MeetupSpot selectedSpot, double defaultLatitude, double defaultLongitude, boolean enableApi, String stateHash) {
        // The list holds zero or one spot, and SelectedSpotId is set only when a spot is given.
        // The list is copied into a new ArrayList before putParcelableArrayList.
        ArrayList<MeetupSpot> spots = new ArrayList<MeetupSpot>();
        if (selectedSpot != null) {
            spots.add(selectedSpot);
        }

        Intent intent = createIntent(SpotActivity.class);
        Bundle params = new Bundle();
        params.putString("MeetupModel::MeetupId", meetupId);
        params.putString("MeetupModel::StateHash", stateHash);
        if (selectedSpot != null) {
            params.putString("MeetupModel::SelectedSpotId", selectedSpot.getId());
        }
        params.putParcelableArrayList("MeetupModel::SpotsParcelables", new ArrayList<MeetupSpot>(spots));
        params.putDouble("MeetupModel::DefaultLatitude", defaultLatitude);
        params.putDouble("MeetupModel::DefaultLongitude", defaultLongitude);
        params.putBoolean("MeetupModel::IsFromEdit", true);
        params.putBoolean("MeetupModel:EnableQuery", true);
        params.putBoolean("MeetupModel::EnableApi", enableApi);
        intent.putExtra("SpotActivity::OUBundle", params);
        activity.startActivityForResult(intent, 18);
    }

    /**
     * @param spot
     * @param defaultLatitude
     * @param defaultLongitude
     * @param screenSource
     */
    public void viewMeetup(MeetupSpot spot, double defaultLatitude, double defaultLongitude, String screenSource) {
        // A null spot returns silently. The spot id is passed both as the meetup id and as the
        // selected spot id.
        if(spot == null) {
            return;
        }

        ArrayList<MeetupSpot> spots = new ArrayList<MeetupSpot>();
        spots.add(spot);

        goToSpotOnMap(spot.getId(), spots, spot.getId(), defaultLatitude, defaultLongitude, false, screenSource);
    }

    /**
     * @param spot
     * @param defaultLatitude
     * @param defaultLongitude
     * @param disableItemAndCurrentLocation
     * @param screenSource
     */
    public void viewMeetup(MeetupSpot spot, double defaultLatitude, double defaultLongitude,
            boolean disableItemAndCurrentLocation, String screenSource) {
        // Same as the overload above, with the caller's disableItemAndCurrentLocation flag.
        if (spot == null) {
            return;
        }

        ArrayList<MeetupSpot> spots = new ArrayList<MeetupSpot>();
        spots.add(spot);

        goToSpotOnMap(spot.getId(), spots, spot.getId(), defaultLatitude, defaultLongitude,
                disableItemAndCurrentLocation, screenSource);
    }

    /**
     * @param meetupId
     * @param spots
     * @param selectedSpotId
     * @param defaultLatitude
     * @param defaultLongitude
     * @param disableItemAndCurrentLocation
     * @param screenSource
     */
    private void goToSpotOnMap(String meetupId, ArrayList<MeetupSpot> spots, String selectedSpotId, double defaultLatitude,
                               double defaultLongitude, boolean disableItemAndCurrentLocation, String screenSource) {
        // Read-only map, since EnableQuery and EnableApi are both false, started without a result.
        // Default coordinates and the query are written only when the selected id is non-empty.
        // The linear search finds the spot whose id equals selectedSpotId, and its place name and
        // formatted address become the query. Example: name N and address A give N, A.
        Intent intent = createIntent(SpotActivity.class);
        Bundle params = new Bundle();
        params.putString("screenSource", screenSource);
        params.putString("MeetupModel::MeetupId", meetupId);
        params.putBoolean("MeetupModel::disableItemAndCurrentLocation", disableItemAndCurrentLocation);
        params.putParcelableArrayList("MeetupModel::SpotsParcelables", new ArrayList<MeetupSpot>(spots));
        if (StringUtils.isNotEmpty(selectedSpotId)) {
            params.putString("MeetupModel::SelectedSpotId", selectedSpotId);
            MeetupSpot selectedSpot = null;
            for(int i = 0; i < spots.size(); i++) {
                String id = spots.get(i).getId();
                if (StringUtils.equals(id, selectedSpotId)) {
                    selectedSpot = spots.get(i);
                    break;
                }
            }

            params.putDouble("MeetupModel::DefaultLatitude", defaultLatitude);
            params.putDouble("MeetupModel::DefaultLongitude", defaultLongitude);
            if (selectedSpot != null) {
                params.putString("MeetupModel::Query", String.format("%s, %s", selectedSpot.getPlace().getName(), selectedSpot.getPlace().getFormattedAddress()));
            }
        }

        params.putBoolean("MeetupModel:EnableQuery", false);
        params.putBoolean("MeetupModel::EnableApi", false);
        intent.putExtra("SpotActivity::OUBundle", params);
        activity.startActivity(intent);
    }

    /**
     * Launch a common view of default map view to display item location on item definition or item detail in read only mode.
     *
     * @param defaultLatitude default latitude of the item location
     * @param defaultLongitude default longitude of the item location
     * @param screenSource screen where it is being launched so that it can behave accordingly
     * @param analyticsScreenName analytics screenname to be used
     * @param defaultQuery default query to set in map view if any.
     */
    public void gotoItemLocationOnMap(double defaultLatitude, double defaultLongitude, String screenSource,
            String analyticsScreenName, String defaultQuery) {
        // Read-only map centred on the given coordinates; the query is added only when non-blank.
        Intent intent = createIntent(SpotActivity.class);
        Bundle params = new Bundle();
        params.putDouble("MeetupModel::DefaultLatitude", defaultLatitude);
        params.putDouble("MeetupModel::DefaultLongitude", defaultLongitude);
        params.putString("screenSource", screenSource);
        params.putString("analyticsScreenName", analyticsScreenName);
        params.putBoolean("MeetupModel:EnableQuery", false);
        params.putBoolean("MeetupModel::EnableApi", false);
        if (StringUtils.isNotBlank(defaultQuery)) {
             params.putString("MeetupModel::Query", defaultQuery);
        }
        intent.putExtra("SpotActivity::OUBundle", params);
        activity.startActivity(intent);
    }

    public void launchFtueActivity(FtueDeck postflowDeck, int requestCode) {
        // The deck is sent under card_list and the result returns on the caller's request code.
        Intent intent = createIntent(FtueActivity.class);
        intent.putExtra("card_list", postflowDeck);
        activity.startActivityForResult(intent, requestCode);
    }

  public void launchShippingPostflowFtueActivity() {
    // Shipping post-flow intro started for result 38.
    Intent intent = createIntent(ShippingPostflowFTUEActivity.class);
    activity.startActivityForResult(intent, 38);
  }

    public void launchSellerAdsFtueActivity() {
        Intent intent = createIntent(SellerAdsFtueActivity.class);
        activity.startActivity(intent);
    }

    public void launchPromotePlusFtueActivity() {
        Intent intent = createIntent(PromotePlusFtueActivity.class);
        activity.startActivity(intent);
    }

    public void lauchDealerProgramCongratsActivity() {
        // Dealer program congrats screen started for result 515.
        Intent intent = createIntent(DealerProgramCongratsActivity.class);
        activity.startActivityForResult(intent, 515);
    }

    /**
     * @param meetup
     * @param latitude
     * @param longitude
     */
    public void gotoDraftConfirmation(Meetup meetup, double latitude, double longitude) {
        // The date string takes the confirmed meetup time first, then the first suggested time,
        // else stays empty; toString is used as-is. The result returns on request 19.
        Intent intent = createIntent(ProposeActivity.class);
        DeveloperUtil.Assert(meetup != null, "Meetup can not be null.");

        String date = "";
        if (meetup.getMeetupTime() != null) {
            date = meetup.getMeetupTime().toString();
        } else if(meetup.getSuggestedTimes() != null && meetup.getSuggestedTimes().size() > 0) {
            date = meetup.getSuggestedTimes().get(0).toString();
        }

        intent.putExtra("meetup", meetup);
        intent.putExtra("ProposeContract::DateAsString", date);
        intent.putExtra("ProposeContract::ItemLatitudeAsDouble", latitude);
        intent.putExtra("ProposeContract::ItemLongitudeAsDouble", longitude);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * @param meetup
     * @param date
     * @param query
     * @param latitude
     * @param longitude
     */
    public void gotoDraftConfirmationFromSystemMessage(Meetup meetup, String date, String query, double latitude,
                                                       double longitude) {
        // Same screen and request 19, but the date and the search query come from the caller
        // instead of the Meetup.
        Intent intent = createIntent(ProposeActivity.class);
        DeveloperUtil.Assert(meetup != null, "Meetup can not be null.");

        intent.putExtra("meetup", meetup);
        intent.putExtra("ProposeContract::DateAsString", date);
        intent.putExtra("ProposeContract::MeetupQuery", query);
        intent.putExtra("ProposeContract::ItemLatitudeAsDouble", latitude);
        intent.putExtra("ProposeContract::ItemLongitudeAsDouble", longitude);
        activity.startActivityForResult(intent, 19);
    }
    /**
     * launching COF in case of buyer side shipping
     * @param shippingTransactionInfo
     */
    public void selectPaymentMethodFromBuyerSideShipping(ShippingTransactionInfo shippingTransactionInfo,
                                                         boolean preloadedAddress, boolean isFromItemDetail,
                                                         boolean priceChangeEditable) {
        // isCCDisabled is set to false on this path; the picker returns on 459, shared with the
        // in-person payment picker below.
        Intent intent = createIntent(PaymentMethodsActivity.class);
        intent.putExtra("transactionInfo", shippingTransactionInfo);
        intent.putExtra("preloaded_address", preloadedAddress);
        intent.putExtra("is_from_item_detail", isFromItemDetail);
        intent.putExtra("price_editable", priceChangeEditable);
        intent.putExtra("isCCDisabled", false);
        activity.startActivityForResult(intent, 459);
    }

    // ---- in-person payments (hold offer, inspect and pay, QR code) ----

    /** The card picker for an in-person payment; the choice comes back under "paymentMethod". */
    public void selectPaymentMethodFromBuyerSideInPersonPayments(long itemId, boolean isCreditAndDebitCardsDisabled) {
        // Same picker and request 459 as the shipping variant, keyed by item id instead of
        // transaction info, with card disabling chosen by the caller.
        Intent intent = createIntent(PaymentMethodsActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("isCCDisabled", isCreditAndDebitCardsDisabled);
        activity.startActivityForResult(intent, 459);
    }

    /** The price editor for an in-person offer; the new price comes back as "inperson_edited_price". */
    public void startPriceChangeActivityForResult(boolean isForIpp, double offerPrice) {
        // Shares request 461 with the ShippingTransactionInfo overload of this method.
        Intent intent = createIntent(PriceChangeActivity.class);
        intent.putExtra("is_for_ipp", isForIpp);
        intent.putExtra("inperson_payments_offer_price", offerPrice);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 461);
        } else {
            login(intent, null);
        }
    }

    /**
     * buyerId is added only when the transaction data and its buyer id are present. The string id
     * goes through Long.parseLong, which throws NumberFormatException for non-numeric text, and
     * nothing here catches it.
     */
    public void launchInspectAndPayActivity(long itemId, P2PPaymentTransactionData transactionData, String screenSource) {
        Intent intent = createIntent(InspectAndPayActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("p2pTransactionData", transactionData);
        if (transactionData != null && transactionData.getBuyerId() != null) {
            intent.putExtra("buyerId", Long.parseLong(transactionData.getBuyerId()));
        }
        intent.putExtra("screenSource", screenSource);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * The amount is passed as a ready-made String next to the item, discussion and payment ids.
     */
    public void launchYouGotPaidActivity(long itemId, long discussionId, long paymentId, String amountPaid) {
        Intent intent = createIntent(YouGotPaidActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("discussionId", discussionId);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("amountPaid", amountPaid);
        activity.startActivity(intent);
    }

    /** Its answer ("showDepositFlow") comes back to the seller's hold offer screen on 519. */
    public void startSellerHoldOfferAddDepositMethodEducationActivity() {
        activity.startActivityForResult(createIntent(SellerHoldOfferSetupDepositEducationActivity.class), 519);
    }

    public void gotoBuyerPaymentsHoldHelpCenter() {
        gotoHelpCenterWebView(WEB_BUYER_PAYMENTS_HOLD);
    }

    public void gotoSellerPaymentsHoldHelpCenter() {
        gotoHelpCenterWebView(WEB_SELLER_PAYMENTS_HOLD);
    }

    public void gotoSellerPaymentsHelpCenter() {
        gotoHelpCenterWebView(PAYMENT_SELLER_FAQ);
    }

    public void goToSellerQRCodeHelpCenter() {
        gotoHelpCenterWebView(WEB_SELLER_QR_CODE);
    }

    /**
     * Example: payment 42 appends payments/receipt/42. allowBrowserBackType is 0 here, against 1
     * on help pages; the result returns on 545 and exceptions are only logged.
     */
    public void goToPaymentReceipt(long paymentID) {
        try {
            Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder())
                    .appendEncodedPath(PAYMENT_RECEIPT_PATH)
                    .appendEncodedPath(String.valueOf(paymentID));

            Intent intent = createIntent(TormeRoWebViewActivity.class);
            intent.putExtra("uri", uriBuilder.build());
            intent.putExtra("hideMenuOptions", true);
            intent.putExtra("allowBrowserBackType", 0);
            intent.putExtra("title", activity.getString(R.string.webview_receipt_title));

            activity.startActivityForResult(intent, 545);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * Example: payment 42 appends payments/42/receipt/, with the id between the two constants,
     * unlike goToPaymentReceipt.
     */
    public void goToPaymentReceiptNew(long paymentID) {
        try {
            Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder())
                    .appendEncodedPath(PAYMENT_PATH)
                    .appendEncodedPath(String.valueOf(paymentID))
                    .appendEncodedPath(RECEIPT_PATH);

            Intent intent = createIntent(TormeRoWebViewActivity.class);
            intent.putExtra("uri", uriBuilder.build());
            intent.putExtra("hideMenuOptions", true);
            intent.putExtra("allowBrowserBackType", 0);
            intent.putExtra("title", activity.getString(R.string.webview_receipt_title));

            activity.startActivityForResult(intent, 545);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * Same shape with the cancel segment: payment 42 appends payments/42/cancel/.
     */
    public void goToCancelPayment(long paymentID) {
        try {
            Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder())
                    .appendEncodedPath(PAYMENT_PATH)
                    .appendEncodedPath(String.valueOf(paymentID))
                    .appendEncodedPath(CANCEL_PATH);

            Intent intent = createIntent(TormeRoWebViewActivity.class);
            intent.putExtra("uri", uriBuilder.build());
            intent.putExtra("hideMenuOptions", true);
            intent.putExtra("allowBrowserBackType", 0);
            intent.putExtra("title", activity.getString(R.string.cancel_payment));

            activity.startActivityForResult(intent, 545);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * The package: Uri names this app, so the system opens its details page. If no activity
     * resolves the Intent, a short toast is shown instead.
     */
    public void gotoApplicationSettingsPage() {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
        if(intentUtil.get().isImplicitIntentSupported(settingsIntent)){
            activity.startActivity(settingsIntent);
        } else {
            Toast.makeText(activity, R.string.missing_activity_settings, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_SENDTO with the caller's Uri; a toast is shown when no app can handle it.
     */
    public void launchEmailIntent(Uri to) {
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, to);
        if (intentUtil.get().isImplicitIntentSupported(emailIntent)) {
            activity.startActivity(emailIntent);
        } else {
            Toast.makeText(activity, R.string.missing_activity_generic_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The handler check runs after only the type is set, before any extras. An attachment also
     * adds FLAG_GRANT_READ_URI_PERMISSION so the receiving app can read the content Uri. No
     * chooser is used; the system resolves the ACTION_SEND target.
     */
    public void launchEmail(String[] recipients, String subject, String body, Uri attachmentUri) {
        final Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");
        //Send a regular text email
        if (intentUtil.get().isImplicitIntentSupported(intent)) {

            if (attachmentUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            //Attach the text to the intent
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);

            activity.startActivity(intent);
        }
        //If no mail client is installed, alert the user
        else {
            Toast.makeText(activity,
                           R.string.missing_activity_generic_message,
                           Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-null KYC list is passed along with queryForKyc false; null sends queryForKyc true
     * instead. The result returns on 518.
     */
    public void setupDepositWizard(ArrayList<InformationNeeded> kycInfo, boolean isSourceP2PAcknowledgement) {

        Intent intent = createIntent(DepositMethodActivity.class);

        if (kycInfo != null) {
            intent.putParcelableArrayListExtra("kyc", kycInfo);
            intent.putExtra("queryForKyc", false);
        } else {
            intent.putExtra("queryForKyc", true);
        }
        intent.putExtra("sourceP2PAcknowledgement", isSourceP2PAcknowledgement);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 518);
        } else {
            login(intent, null);
        }
    }

    /**
     * Routes the action path carried by the InformationNeeded through gotoActionPath.
     */
    public void kyc(InformationNeeded informationNeeded) {
        gotoActionPath(informationNeeded.getActionPath());
    }

    /**
     * Three identity-check paths open native screens; any other match value goes to a new
     * ActionPathController built with this controller, referrer, the attribution provider and the
     * current user repository.
     */
    public void gotoActionPath(Uri actionPath) {
        ActionPathMatcher actionPathMatcher = new ActionPathMatcher();
        int actionId = actionPathMatcher.match(actionPath);

        switch (actionId) {
            case ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_NAME_DOB:
                loadKycNameDOB();
                break;
            case ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_ADDRESS_LAST_FOUR_SSN:
                loadKycAddressLastFourSSN();
                break;
            case ActionPathMatcher.URI_PAYMENT_IDENTITY_KYC_FULL_SSN:
                loadKycFullSSN();
                break;
            default:
                ActionPathController controller =
                        new ActionPathController(this, referrer, attributionProvider.get(),
                                                 currentUserRepository.get());

                controller.loadActionPath(actionPath);
                break;
        }
    }

    /**
     * Skips the identity-check matching and delegates every path to ActionPathController.
     */
    public void gotoActionPathFromChat(Uri actionPath) {
        ActionPathController controller =
                new ActionPathController(this, referrer, attributionProvider.get(),
                                         currentUserRepository.get());

        controller.loadActionPath(actionPath);
    }

    /**
     * The three identity-check screens share request 14 and the same login fallback with a null
     * source.
     */
    public void loadKycNameDOB() {
        Intent intent = createIntent(KycDateOfBirthAndNameActivity.class);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 14);
        } else {
            login(intent, null);
        }
    }

    public void loadKycAddressLastFourSSN() {
        Intent intent = createIntent(KycAddressLastFourSSNActivity.class);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 14);
        } else {
            login(intent, null);
        }
    }

    public void loadKycFullSSN() {
        Intent intent = createIntent(KycFullSSNActivity.class);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 14);
        } else {
            login(intent, null);
        }
    }

    /**
     * screenSource is attached only in the signed-in branch, so the Intent handed to login does
     * not carry it. The result returns on 5.
     */
    public void launchTruYouLandingPage(String screenSource) {
        Intent truYouLandingPageIntent = createIntent(TruYouLandingActivity.class);
        if (userUtilProvider.isLoggedIn()) {
            truYouLandingPageIntent.putExtra("screenSource", screenSource);
            activity.startActivityForResult(truYouLandingPageIntent, 5);
        } else {
            login(truYouLandingPageIntent, null);
        }
    }

    /**
     * Shows a dialog asking the user to start TruYou.
     */
    public void launchTruYouDialog(String screenSource) {
        new CameraUtil(activity);
        // The dialog builder gets the application context, and the dialog is shown on the host's
        // FragmentManager. The negative button dismisses; the positive one calls
        // launchTruYouLandingPage, which does its own login check.
        DialogHelper.show(new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                .setMessage(R.string.truyou_dialog_body)
                .setImageHeader(R.drawable.truyou_badge_medium)
                .setTitle(R.string.truyou_dialog_title)
                .setNegativeButton(R.string.truyou_dialog_neg_button, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.truyou_dialog_pos_button, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        launchTruYouLandingPage(screenSource);

                    }
                })
                .build(), activity.getSupportFragmentManager());
    }

    public void launchTruYouConfirmationPage() {
        Intent intent = createIntent(TruYouConfirmationActivity.class);
        activity.startActivity(intent);
    }

    public void launchCardVerifyForPaymentMethod(PaymentMethod paymentMethod, CardNetwork network) {
        // Does nothing when the payment method has no credit card. The expiry is month/year when
        // both are present, month or year alone when only one is, and empty when neither is.
        // Example: month M and year Y give M/Y. CardVerify.start gets the host activity, a null
        // second argument, the last four digits and the network.
        if(paymentMethod.getCreditCard() != null) {
            CreditCard creditCard = paymentMethod.getCreditCard();
            String expirationDate = "";

            if(StringUtils.isNotEmpty(creditCard.getExpirationMonth())) {
                expirationDate = expirationDate.concat(creditCard.getExpirationMonth());
                if(StringUtils.isNotEmpty(creditCard.getExpirationYear())) {
                    expirationDate = expirationDate.concat("/").concat(creditCard.getExpirationYear());
                }
            } else if(StringUtils.isNotEmpty(creditCard.getExpirationYear())){
                expirationDate = creditCard.getExpirationYear();
            }

            CardVerify.start(activity, null, creditCard.getLastFour(), expirationDate, network);
        }
    }

    /**
     * Board editor for result 202, gated behind login.
     */
    public void gotoBoardEdit() {
        Intent intent = createIntent(BoardEditActivity.class);
        if(userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 202);
        } else {
            login(intent, null);
        }
    }

    /**
     * Board detail for result 205; the deeplink overload below starts without a result.
     */
    public void gotoBoardDetail(String boardId) {
        Intent intent = createIntent(BoardDetailActivity.class);
        intent.putExtra("BoardDetailConstants::BoardId", boardId);

        if(userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 205);
        } else {
            login(intent, null);
        }
    }

    public void gotoBoardDetail(String boardId, String deepLinkId) {
        Intent intent = createIntent(BoardDetailActivity.class);
        intent.putExtra("BoardDetailConstants::BoardId", boardId);
        // LinkId is added only when non-empty.
        if (StringUtils.isNotEmpty(deepLinkId)) {
          intent.putExtra("BoardDetailConstants::LinkId", deepLinkId);
        }

        if(userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    public void gotoBoardCollaborator(boolean canRemoveCollaborators) {
        Intent intent = createIntent(BoardCollaboratorActivity.class);
        intent.putExtra("BoardDetailConstants::CanRemoveCollaborators", canRemoveCollaborators);
        if(userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * Cover photo and item id are each optional and added only when non-null; the result returns
     * on 105 and the login source is ItemSave.
     */
    public void gotoBoardCreation(Uri coverPhotoUri, Long itemId) {
        Intent intent = createIntent(BoardCreationActivity.class);
        if (coverPhotoUri != null) {
            intent.putExtra("uri", coverPhotoUri);
        }
        if (itemId != null) {
            intent.putExtra("itemId", itemId);
        }
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 105);
        } else {
            login(intent, "ItemSave");
        }
    }

    public void gotoBoardCreation() {
        Intent intent = createIntent(BoardCreationActivity.class);
        if(userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 105);
        } else {
            login(intent, "ItemSave");
        }
    }

    /***
     *  Launch board expanded list to show all boards without pagination
     * @param boardList
     * @param item
     */
    public void openFullBoardList(List<ItemBoardViewModel> boardList, Item item) {
        // The cast means the list passed in must be an ArrayList at runtime, or a
        // ClassCastException is thrown. The result returns on 201.
        Intent intent = createIntent(BoardExpandedListActivity.class);
        intent.putParcelableArrayListExtra("BoardExpandedListContract::BoardList", (ArrayList<? extends Parcelable>) boardList);
        intent.putExtra("item", item);

        if(userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 201);
        } else {
            login(intent, "ItemSave");
        }
    }

    private Intent getItemDashboardIntent() {
      // The dashboard class is chosen by a gate.
      if (gateHelper.get().isItemDashboardMVVMRefactorEnabled()) {
        return createIntent(ItemDashboardMVVMActivity.class);
      } else {
        return createIntent(ItemDashboardActivity.class);
      }
    }

    /**
     * The gate is read again to pick the matching payload: the newer screen gets the id with the
     * item cached, the older one the whole parcelled item. item must be non-null in both branches.
     */
    public void gotoItemDashboard(Item item) {
        Intent intent = getItemDashboardIntent();
      if (gateHelper.get().isItemDashboardMVVMRefactorEnabled()) {
        intent.putExtra("itemId", item.getId());
        itemCache.get().addItemToCache(item);
      } else {
        intent.putExtra("item", item);
      }

      if (userUtilProvider.isLoggedIn()) {
        activity.startActivity(intent);
      } else {
            login(intent, "ItemPreview");
      }
    }

    /**
     * setFlags(SINGLE_TOP) replaces prior flags; a dashboard already on top receives this Intent
     * instead of a new instance. Only the id is sent, whichever screen the gate picks, and the
     * action extra is added only when non-null.
     */
    public void gotoItemDashboardDeeplink(long itemId, String deeplinkAction) {
        Intent intent = getItemDashboardIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("itemId", itemId);

        if (deeplinkAction != null) {
            intent.putExtra("itemDashboardDeeplinkAction", deeplinkAction);
        }
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "Deeplink");
        }
    }

    /**
     * Hands the Uri to the in-app router as an ACTION_VIEW Intent with the Uri as data.
     */
    public void openDeeplinkRouter(Uri url) {
        Intent linkRouterIntent = createIntent(DeeplinkRouterActivity.class);
        linkRouterIntent.setData(url);
        linkRouterIntent.setAction(Intent.ACTION_VIEW);
        activity.startActivity(linkRouterIntent);
    }

  /**
   *
   * @param url to check if any activity is configured to handle it
   * @return true - if url is handled by another activity
   */
  public boolean isInternalActivityAvailableToHandleUri(Uri url) {
    // Nothing is launched; intentUtil only reports whether an internal activity would resolve a
    // VIEW Intent for this Uri.
    return intentUtil.get().isInternalActivityAvailableForIntent(
        new Intent(Intent.ACTION_VIEW).setData(url));
  }

    /**
     * Overload chain: this one fills isFromItemDetail and priceChangeEditable with false, the next
     * adds itemId 0 and isFtue false, and the seven-argument form builds the Intent for result
     * 460.
     */
    public void startAddressActivityForResult(ShippingTransactionInfo shippingTransactionInfo,
                                              boolean isBuyer, boolean preloadedAddress) {
        startAddressActivityForResult(shippingTransactionInfo, isBuyer, preloadedAddress, false, false);
    }

    public void startAddressActivityForResult(ShippingTransactionInfo shippingTransactionInfo,
                                              boolean isBuyer, boolean preloadedAddress,
                                              boolean isFromItemDetail, boolean priceChangeEditable) {
        startAddressActivityForResult(shippingTransactionInfo, 0l, isBuyer, preloadedAddress, isFromItemDetail,
                                      priceChangeEditable, false);
    }

    public void startAddressActivityForResult(ShippingTransactionInfo shippingTransactionInfo, long itemId, boolean isBuyer,
                                              boolean preloadedAddress, boolean isFromItemDetail,
                                              boolean priceChangeEditable, boolean isFtue) {
        Intent intent = createIntent(AddressActivity.class);
        intent.putExtra("transactionInfo", shippingTransactionInfo);
        intent.putExtra("buyerAddress", isBuyer);
        intent.putExtra("preloaded_address", preloadedAddress);
        intent.putExtra("is_from_item_detail", isFromItemDetail);
        intent.putExtra("price_editable", priceChangeEditable);
        intent.putExtra("itemId", itemId);
        intent.putExtra("firstTimeBuyerWizard", isFtue);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 460);
        } else {
            login(intent, null);
        }
    }

    /**
     * The previous offer travels as a String under price; the result returns on 461.
     */
    public void startPriceChangeActivityForResult(ShippingTransactionInfo shippingTransactionInfo,
                                                  String pastFinalOffer,
                                                  boolean preloadedAddress, boolean isFromItemDetail,
                                                  boolean isForIpp) {
        Intent intent = createIntent(PriceChangeActivity.class);
        intent.putExtra("transactionInfo", shippingTransactionInfo);
        intent.putExtra("preloaded_address", preloadedAddress);
        intent.putExtra("is_from_item_detail", isFromItemDetail);
        intent.putExtra("is_for_ipp", isForIpp);
        intent.putExtra("price", pastFinalOffer);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 461);
        } else {
            login(intent, null);
        }
    }

    /**
     * Public variant with a caller-chosen request code; the private helper below fixes the code at
     * 206.
     */
    public void startBuyAndShipActivityForResult(long itemId, ShippingTransactionInfo shippingTransactionInfo,
                                                 boolean isFromItemDetail, int requestCode) {
        Intent intent = createIntent(BuyAndShipActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("transactionInfo", shippingTransactionInfo);
        intent.putExtra("fromItemDetail", isFromItemDetail);
        addAttributionContexToIntent(intent);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            login(intent, null);
        }
    }

    /**
     * The three variants after this one add firstTimeBuyerWizard, transaction info or buyNow
     * before the same helper.
     */
    public void startBuyAndShipActivityForResult(long itemId, boolean isFromItemDetail) {
        final Intent intent = createIntent(BuyAndShipActivity.class);
        startBuyAndShipActivityForResult(intent, itemId, isFromItemDetail);
    }

    public void startBuyAndShipActivityForResultFromWizard(long itemId, boolean isFromItemDetail) {
        final Intent intent = createIntent(BuyAndShipActivity.class);
        intent.putExtra("firstTimeBuyerWizard", true);
        startBuyAndShipActivityForResult(intent, itemId, isFromItemDetail);
    }

    public void startBuyAndShipActivityForResultFromWizardWithShippingTransactionInfo(long itemId, ShippingTransactionInfo shippingTransactionInfo, boolean isFromItemDetail) {
        final Intent intent = createIntent(BuyAndShipActivity.class);
        intent.putExtra("transactionInfo", shippingTransactionInfo);
        intent.putExtra("firstTimeBuyerWizard", true);
        startBuyAndShipActivityForResult(intent, itemId, isFromItemDetail);
    }

    public void startBuyAndShipThroughBuyNow(long itemId, boolean isFromItemDetail) {
        final Intent intent = createIntent(BuyAndShipActivity.class);
        intent.putExtra("buyNow", true);
        startBuyAndShipActivityForResult(intent, itemId, isFromItemDetail);
    }

    /**
     * Adds item id, item-detail origin and attribution, then starts for result 206 or defers to
     * login.
     */
    private void startBuyAndShipActivityForResult(Intent intent, long itemId, boolean isFromItemDetail) {
        intent.putExtra("itemId", itemId);
        intent.putExtra("fromItemDetail", isFromItemDetail);
        addAttributionContexToIntent(intent);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 206);
        } else {
            login(intent, null);
        }
    }

    /**
     * Sends both the parcelled item and buyer and their ids separately.
     */
    public void startSellerAcceptActivity(Item item, Person buyer, long itemId, long buyerId) {
        Intent intent = createIntent(SellerAcceptActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("itemId", itemId);
        intent.putExtra("buyer", buyer);
        intent.putExtra("buyerId", buyerId);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * Seller confirmation started for result 463.
     */
    public void startSellerConfirmationActivityForResult(ShippingTransactionInfo shippingTransactionInfo, boolean preloadedAddress) {
        Intent intent = createIntent(SellerConfirmActivity.class);
        intent.putExtra("transactionInfo", shippingTransactionInfo);
        intent.putExtra("preloaded_address", preloadedAddress);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 463);
        } else {
            login(intent, null);
        }
    }

    public void showSellerDeclineReasonActivity(SellerAcceptState state) {
        Intent intent = createIntent(ShippingSellerDeclineReasonActivity.class);
        intent.putExtra("sellerAcceptKey",state);
        if(userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent,null);
        }
    }

    public void startSellerInformationActivity() {
        Intent intent = createIntent(SellerInformationActivity.class);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * Loads the cached location of type device and opens the picker on request 21; a missing cache
     * gives null, which the next overload leaves out.
     */
    public void gotoChangeLocation() {
        final String LOCATION_DEFAULT_TYPE = "device";
        TormeRoLocation savedLocation
                = locationRepository.get().getCachedLocation(LOCATION_DEFAULT_TYPE);

        gotoChangeLocation(savedLocation, LOCATION_DEFAULT_TYPE);
    }

    public void gotoChangeLocation(TormeRoLocation tormeRoLocation, String locationType) {
        gotoChangeLocation(tormeRoLocation, locationType, 21);
    }

    /**
     * The location is added only when non-null, while location_type is always stored.
     */
    public void gotoChangeLocation(TormeRoLocation tormeRoLocation, String locationType, int requestCode) {
        Intent intent;
        intent = returnLocationIntent(locationType);
        if (tormeRoLocation != null) {
            intent.putExtra("location", tormeRoLocation);
        }
        intent.putExtra("location_type", locationType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * feedOption is stored even when null.
     */
    public void gotoChangeLocation(TormeRoLocation tormeRoLocation, FeedOption selectedFeedOption,
                                   String locationType, int requestCode) {
        Intent intent;
        intent = returnLocationIntent(locationType);
        if (tormeRoLocation != null) {
            intent.putExtra("location", tormeRoLocation);
        }
        intent.putExtra("feedOption", selectedFeedOption);
        intent.putExtra("location_type", locationType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The map-based zip screen is used only when the type is search and the gate allows it; every
     * other case, a null type included, gets ChangeLocationActivity. Built with new Intent, so no
     * up Uri is attached.
     */
    private Intent returnLocationIntent(final String locationType) {
        Intent intent;
        if ("search".equals(locationType)
                && gateHelper.get().enableSearchMapPicker()) {
            intent = new Intent(activity, GetZipActivity.class);
            intent.putExtra("location_map_enabled", true);
        } else {
            intent = new Intent(activity, ChangeLocationActivity.class);
        }
        return intent;
    }

    /**
     * Invalid spots return without feedback. The Uri from createUri(spot, true) is tried first,
     * then the one from createUri(spot, false); the first that resolves is launched, and if
     * neither does a toast is shown.
     */
    public void getDirections(MeetupSpot spot) {
        MeetupSpotHelper spotHelper = new MeetupSpotHelper();
        if (!spotHelper.isValidSpot(spot)) {
            return;
        }

        Uri data = spotHelper.createUri(spot, true);
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        if (intentUtil.get().isImplicitIntentSupported(intent)) {
            activity.startActivity(intent);
            return;
        }

        data = spotHelper.createUri(spot, false);
        intent = new Intent(Intent.ACTION_VIEW, data);
        if (intentUtil.get().isImplicitIntentSupported(intent)) {
            activity.startActivity(intent);
            return;
        }

        Toast.makeText(activity, R.string.missing_feature_generic_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param showBadge
     * @param titleResourceId
     */
    public void launchPhoneVerification(boolean showBadge, int titleResourceId) {
        // Phone verification for result 22 with a badge flag and a title resource id.
        Intent intent = createIntent(PhoneVerificationActivity.class);
        intent.putExtra("PhoneVerificationContract::ShowBadge", showBadge);
        intent.putExtra("PhoneVerificationContract::Title", titleResourceId);
        activity.startActivityForResult(intent, 22);
    }

    public void launchNewUserPhoneVerification() {
        // New-user variant: fixed title resource and badge shown, also on request 22.
        Intent intent = createIntent(NewUserPhoneVerificationActivity.class);
        intent.putExtra("PhoneVerificationContract::Title", R.string.new_user_phone_verification_pagetitle);
        intent.putExtra("PhoneVerificationContract::ShowBadge", true);

        activity.startActivityForResult(intent, 22);
    }

    /**
     * Fires an intent to launch the phone dialer if the device is has telephony capabilities.
     *
     * @param phoneNumber the onscreen phone number to call
     * @return boolean true if dialer launched successfully, false otherwise
     * @see Intent#ACTION_DIAL
     */
    public boolean launchDialerIfAvailable(String phoneNumber) {
        // Returns false and launches nothing on devices without telephony. The tel: prefix is
        // concatenated without encoding the number, unlike startDialer.
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Intent callDialIntent = new Intent(Intent.ACTION_DIAL);
            callDialIntent.setData(Uri.parse("tel:" + phoneNumber));
            activity.startActivity(callDialIntent);
            return true;
        }
        return false;
    }

    /**
     * Launch the phone dialer if the device has telephony capabilities.
     *
     * @param uri the uri to resolve via the ACTION_DIAL intent.
     * @return {@code true} if sub activity launched successfully, {@code false} otherwise
     * @see #launchDialerIfAvailable(String)
     */
    public boolean launchDialerIfAvailable(Uri uri) {
        // Re-parses the Uri from its string form before use.
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Intent callDialIntent = new Intent(Intent.ACTION_DIAL);
            callDialIntent.setData(Uri.parse(uri.toString()));
            activity.startActivity(callDialIntent);
            return true;
        }
        return false;
    }

    // change password within a webview page
    public void launchChangePasswordScreen() {
        // Flavour pair added here, then startWebView with the path constant for the availability
        // check.
        Uri.Builder uriBuilder = VariantConstants.getApiBuilder()
                                                 .appendQueryParameter(FLAVOUR, APP)
                                                 .appendEncodedPath(CHANGE_PASSWORD_PATH);

        Uri changePasswordUrlPath = uriBuilder.build();

        Intent intent = createIntent(TormeRoWebViewActivity.class);
        WebViewIntentBuilder intentBuilder = new WebViewIntentBuilder(intent)
                .setUriExtra(changePasswordUrlPath)
                .setHideMenuOptionFlagExtra(true)
                .setWebViewTitle(activity.getString(R.string.settings_change_password))
                .setAnalyticsScreenNameExtra("Settings");
        startWebView(intentBuilder, CHANGE_PASSWORD_PATH);
    }

    // native edit screen instead of webview page
    public void launchChangeNameScreen() {
        // Native name editor for result 25; the email editor below uses 27.
        Intent intent = createIntent(EditNameActivity.class);
        activity.startActivityForResult(intent, 25);
    }

    // native edit screen instead of webview page
    public void launchChangeEmailScreen() {
        Intent intent = createIntent(EditEmailActivity.class);
        activity.startActivityForResult(intent, 27);
    }

    /**
     * Photo picker returns on 533 and the camera on 534; both share addMultiPhotoExtras.
     */
    public void gotoPhotoPickerActivity(ArrayList<ItemPostPhoto> itemPostPhotoArray, boolean startedFromEdit, int maxPhotos,
            boolean isMultiPhoto) {
        final Intent intent = createIntent(PhotoPickerActivity.class);
        addMultiPhotoExtras(intent, itemPostPhotoArray, startedFromEdit, maxPhotos, isMultiPhoto);
        activity.startActivityForResult(intent, 533);
    }

    public void gotoCameraActivity(ArrayList<ItemPostPhoto> itemPostPhotoArray, boolean startedFromEdit, int maxPhotos,
            boolean isMultiPhoto) {
        final Intent intent = createIntent(CameraActivity.class);
        addMultiPhotoExtras(intent, itemPostPhotoArray, startedFromEdit, maxPhotos, isMultiPhoto);
        activity.startActivityForResult(intent, 534);
    }

    /**
     * shouldReturnResultOnBackPressed mirrors isMultiPhoto; a null photo list is stored as a null
     * extra.
     */
    private void addMultiPhotoExtras(Intent intent, ArrayList<ItemPostPhoto> itemPostPhotoArray, boolean startedFromEdit, int maxPhotos,
            boolean isMultiPhoto) {
        intent.putParcelableArrayListExtra("photoArrayKey", itemPostPhotoArray);
        intent.putExtra("isEdit", startedFromEdit);
        intent.putExtra("maxPhotos", maxPhotos);
        intent.putExtra("shouldReturnResultOnBackPressed", isMultiPhoto);
    }

    public void gotoImageTransformActivity(Uri originalImageUri) {
        // A null image Uri trips DeveloperUtil.Assert; otherwise the transform screen starts for
        // result 548.
        DeveloperUtil.Assert(originalImageUri != null, "selected image cannot be null");
        Intent intent = createIntent(ImageTransformActivity.class);
        intent.putExtra("originalImageUri", originalImageUri);
        activity.startActivityForResult(intent, 548);
    }

    /**
     * Starts for result 28 only when seller acknowledgement is requested; otherwise a plain start
     * that returns no result.
     */
    public void gotoSellerPromoActivity(boolean withSellerAcknowledgement) {
        Intent intent = createIntent(SellerPromoActivity.class);
        intent.putExtra("GetPaidSecurelyActivity::SellerAcknowledgement", withSellerAcknowledgement);
        if (withSellerAcknowledgement) {
            activity.startActivityForResult(intent, 28);
        } else {
            activity.startActivity(intent);
        }

    }

    /**
     * Example: userId 42 and screen name S add userID=42, screenName=S and platform=android after
     * the flavour parameters. Opens in the drawer webview with allowBrowserBackType 0.
     */
    public void launchContextualHelp(String analyticsScreenName, long userId) {
        Uri.Builder uriBuilder = uriUtil.appendFlavourAppParameters(VariantConstants.getApiBuilder()).appendEncodedPath(
                NANOREP_CONTEXTUAL_HELP_PATH)
                .appendQueryParameter(USER_ID_QUERY_PARAM, String.valueOf(userId))
                .appendQueryParameter(SCREENNAME_QUERY_PARAM, analyticsScreenName)
                .appendQueryParameter(PLATFORM_QUERY_PARAM, PLATFORM_QUERY_PARAM_VALUE);

        Uri url = uriBuilder.build();
        Intent intent = createIntent(NavigationDrawerWebViewActivity.class);
        intent.putExtra("whiteBackground", true);
        intent.putExtra("uri", url);
        intent.putExtra("allowBrowserBackType", 0);
        intent.putExtra("title", activity.getString(R.string.webview_zendesk_title));
        intent.putExtra("hideMenuOptions", true);
        activity.startActivity(intent);
    }

    /**
     * Path constant carries its own query, so only the API base is used.
     */
    public void launchRatingHelp() {
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        Uri.Builder uriBuilder = VariantConstants.getApiBuilder().appendEncodedPath(RATINGS_HELP_PATH);
        intent.putExtra("uri", uriBuilder.build());
        intent.putExtra("hideMenuOptions", true);
        intent.putExtra("title", activity.getString(R.string.webview_zendesk_title));
        activity.startActivity(intent);
    }

    /**
     * No handler check is made before startActivity, unlike launchEmailIntent and
     * gotoApplicationSettingsPage; the Uri opens in whichever app the system resolves.
     */
    public void launchExternalWebsite(Uri webUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(webUrl);
        activity.startActivity(intent);
    }

    public void gotoSearchQuery() {
        Intent intent = createIntent(QueryActivity.class);
        activity.startActivity(intent);
    }

    /**
     * System Wi-Fi settings, started without a result.
     */
    public void launchWirelessSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }

    /**
     * Login, error-message login and sign-up all start LoginActivity for result 2, distinguished
     * by loginFlowState.
     */
    public void gotoLoginFlow(String email, String screen) {
        Intent intent = createIntent(LoginActivity.class);
        intent.putExtra("loginFlowState", LoginFlowState.LOGIN);
        intent.putExtra("email", email);
        intent.putExtra("authSource", screen);
        activity.startActivityForResult(intent, 2);
    }

    public void launchLoginFlowWithErrorMessage(String emailAddress, String errorMessage, String screen, String loginAuthState) {
        Intent intent = createIntent(LoginActivity.class);
        intent.putExtra("loginFlowState", LoginFlowState.LOGIN);
        intent.putExtra("email", emailAddress);
        intent.putExtra("errorMessage", errorMessage);
        intent.putExtra("authSource", screen);
        intent.putExtra("loginAuthState", loginAuthState);
        activity.startActivityForResult(intent, 2);
    }

    public void gotoSignUpFlow(String email, String screen) {
        final Intent intent = createIntent(LoginActivity.class);
        intent.putExtra("loginFlowState", LoginFlowState.SIGNUP);
        intent.putExtra("email", email);
        intent.putExtra("authSource", screen);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Carries the social sign-in name, picture Uri, provider token, auth state and auth code;
     * result returns on 30.
     */
    public void launchGetUserEmailActivity(String facebookName, Uri facebookPictureUrl,
                                           String providerToken, String loginAuthState, String authCode) {
        final Intent intent = createIntent(GetUserEmailActivity.class);
        intent.putExtra("facebookName", facebookName);
        intent.putExtra("facebookUrl", facebookPictureUrl);
        intent.putExtra("providerForLogin", providerToken);
        intent.putExtra("loginAuthState", loginAuthState);
        intent.putExtra("authCode", authCode);
        activity.startActivityForResult(intent, 30);
    }

    /**
     * The connections count is sent under connections_cursor; the result returns on 504.
     */
    public void gotoConnectionManagementScreen(long userId, String connectionType,
                                               int connectionsCount) {
        Intent intent = createIntent(ConnectionsManagementActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("connections_type",
                        connectionType);
        intent.putExtra("connections_cursor",
                        connectionsCount);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 504);
        } else {
            login(intent,null);
        }
    }

    /**
     * The transactions screen receives a URL string; signed-out users go through login.
     */
    public void gotoItemTransactions(String url) {
        Intent intent = createIntent(ItemTransactionsActivity.class);
        intent.putExtra("url", url);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, null);
        }
    }

    /**
     * @param requestCode request code used when starting the promote screen
     */

    public void launchItemPromoteActivity(Item item, String source, int requestCode) {
        // Caches the whole item and sends only its id; the slide-up animation runs right after the
        // start.
        putInCache(item);

        Intent intent = createIntent(SellFasterActivity.class);
        intent.putExtra("itemId", item.getId());
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.item_promo_slide_in_up, R.anim.item_promo_fade_out);
    }

    /**
     * Promo purchase for result 531 with the same slide-up animation.
     */
    public void launchPromoPurchaseActivity(ConfirmationInterstitial confirmationInterstitional) {
        Intent intent = createIntent(PromoPurchaseActivity.class);
        intent.putExtra("confirmation_interstitional", confirmationInterstitional);
        activity.startActivityForResult(intent, 531);
        activity.overridePendingTransition(R.anim.item_promo_slide_in_up, R.anim.item_promo_fade_out);
    }

    public void launchItemPromoteActivity(Item item, String source) {
        // Uses the item's state value as the request code.
        launchItemPromoteActivity(item, source, item.getState());
    }

    public void launchSubscriptionPurchaseActivity(Item item) {
        // itemId is added only when item is non-null; the result returns on 527.
        putInCache(item);

        Intent intent = createIntent(SubscriptionPurchaseActivity.class);
        if (item != null) {
            intent.putExtra("itemId", item.getId());
        }

        activity.startActivityForResult(intent, 527);
    }

    /**
     * Caches the item, then opens the offer screen by id.
     */
    public void launchNewMakeOfferScreen(Item item, String cid, PromotedTileData promotedTileData, String screenSource) {
        itemCache.get().addItemToCache(item);
        launchNewMakeOfferScreen(item.getId(), cid, promotedTileData, screenSource);
    }

    /**
     * Chat-header variant: suppressLocalOffer true, with no attribution, searchKey or promoted
     * tile data.
     */
    public void launchNewMakeOfferScreenFromChatHeader(Item item, String screenSource) {
        itemCache.get().addItemToCache(item);
        final Intent intent = createIntent(MakeOfferActivity.class);
        intent.putExtra("itemId", item.getId());
        intent.putExtra("screenSource", screenSource);
        intent.putExtra("suppressLocalOffer", true);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 514);
        } else {
            login(intent, "ItemMakeOffer");
        }
    }

    /**
     * cid is stored under searchKey, attribution is attached, and promoted tile data is added when
     * present; the result returns on 514.
     */
    public void launchNewMakeOfferScreen(long itemId, String cid, PromotedTileData promotedTileData, String screenSource) {
        final Intent intent = createIntent(MakeOfferActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("searchKey", cid);

        addAttributionContexToIntent(intent);

        if(promotedTileData != null) {
            intent.putExtra("promotedTileData", promotedTileData);
        }

        intent.putExtra("screenSource", screenSource);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 514);
        } else {
            login(intent, "ItemMakeOffer");
        }
    }

    public void launchSubscriptionHelpCenter() {

        // Help-center Uri from a string resource, titled with the help-center text.
        Uri url = uriUtil.createActionPathUri(activity.getString(R.string.subscription_help_center_link));
        Intent intent = createIntent(TormeRoWebViewActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("title", activity.getText(R.string.help_center));
        activity.startActivity(intent);
    }

    public void launchManageSearchAlertsActivity() {
        Intent intent = createIntent(ManageSearchAlertsActivity.class);
        activity.startActivity(intent);
    }

    public void launchSearchAlertResultsActivity(final String searchId) {
        Intent intent = createIntent(SearchAlertResultsActivity.class);
        intent.putExtra("Id", searchId);
        activity.startActivity(intent);
    }

    public void launchPerformanceDashboardActivity() {
        Intent intent = createIntent(PerformanceDashboardActivity.class);
        // SINGLE_TOP keeps a dashboard already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void launchPromotedItemSoldCongratulationsActivity(Item soldItem, ArrayList<Item> unsoldItems) {
        // The unsold items go as a Parcelable list next to the sold item.
        Intent intent = createIntent(PromotedItemSoldCongratulationsActivity.class);
        intent.putExtra("soldItem", soldItem);
        intent.putParcelableArrayListExtra(
                "unsoldItems", unsoldItems);



        activity.startActivity(intent);
    }

    public void startVinScanner(int requestCode, Activity activity) {
        // Uses the Activity argument, not the controller's host, so the scan result returns to
        // that Activity on the given request code. Decoding is limited to CODE_39, rotation is
        // allowed, and BarcodeScannerActivity is the capture screen.
        IntentIntegrator intentIntegrator = new IntentIntegrator(activity);

        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setCaptureActivity(BarcodeScannerActivity.class);
        intentIntegrator.setRequestCode(requestCode);
        intentIntegrator.setDesiredBarcodeFormats("CODE_39");
        intentIntegrator.initiateScan();
    }

    public void launchItemPerformanceActivity(Item item) {
        // Full item with SINGLE_TOP; the id-only variant below sets no flag.
        Intent intent = createIntent(ItemPerformanceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }

    public void launchItemPerformanceActivityAndRetieveItem(long itemId) {
        Intent intent = createIntent(ItemPerformanceActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    public void launchDepositMethodConfirmation(boolean isSourceInstantPayoutsEligible, boolean hasUserOptedInToPayouts, boolean isPayoutsOn) {
        // Deposit method confirmation for result 517 with the three payout flags.
        Intent intent = createIntent(DepositMethodConfirmationActivity.class);
        intent.putExtra("instantPayoutsSupported", isSourceInstantPayoutsEligible);
        intent.putExtra("hasOptedInToInstantPayouts", hasUserOptedInToPayouts);
        intent.putExtra("instantPayoutsToggle", isPayoutsOn);
        activity.startActivityForResult(intent, 517);
    }

    public void launchManageSubscriptionActivity() {
        // Signed-out users go to login with source Deeplink.
        Intent intent = createIntent(ManageSubscriptionActivity.class);
        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(intent);
        } else {
            login(intent, "Deeplink");
        }
    }

    /**
     * ArrayList is Serializable, so the slots go through the Serializable overload of putExtra;
     * the result returns on 528.
     */
    public void launchSubscriptionSwapActivityForResult(long itemId, String subscriptionTitle, ArrayList<InventoryPromo> swapSlots) {
        Intent intent = createIntent(SubscriptionSwapActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("title", subscriptionTitle);
        intent.putExtra("inventory_promo_array", swapSlots);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivityForResult(intent, 528);
        } else {
            login(intent, "Deeplink");
        }
    }

    public void launchPlayStoreAppSubscription() {
        // The subscription URL comes from a string resource and opens with no handler check.
        Uri subscriptionUrl = Uri.parse(activity.getString(R.string.playstore_subscription_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, subscriptionUrl);
        activity.startActivity(intent);
    }

    public void goToPromptedItemActionsActivity(long itemId, String expirationDate, Uri actionURI) {
        // With the gate off, falls back to opening actionURI through gotoUrlFromActionPath with a
        // null screen name and returns before any native screen or login check.
        if (!gateHelper.get().isPromptedSellerActionsScreenEnabled()) {
            this.gotoUrlFromActionPath(actionURI, null);
            return;
        }

        Intent promptedItemActionsIntent = createIntent(PromptedItemActionsActivity.class);
        promptedItemActionsIntent.putExtra("itemId", itemId);
        promptedItemActionsIntent.putExtra("expirationDate", expirationDate);

        if (userUtilProvider.isLoggedIn()) {
            activity.startActivity(promptedItemActionsIntent);
        } else {
            login(promptedItemActionsIntent, null);
        }
    }

    public void showErrorDialogForPtpFeatureNotAvailable() {
        // The builder gets the application context; the neutral OK button dismisses, and touching
        // outside cancels.
        DialogHelper.show(new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                          .setMessage(R.string.hold_feature_not_available)
                          .setTitle(R.string.hold_offer_expired)
                          .setCancelOnTouchOutside(true)
                          .setNeutralButton(R.string.dialog_ok, (dialog) -> dialog.dismiss())
                          .build(), activity.getSupportFragmentManager());
    }

    private void addAttributionContexToIntent(Intent intent) {
        // Attribution header string from the provider, stored under attributionContext even when
        // null.
        String attributionContext = attributionProvider.get().getAttributionContextHeader();
        intent.putExtra("attributionContext", attributionContext);
    }

    /**
     * A null request code means a plain start.
     */
    private void startWebView(WebViewIntentBuilder webViewIntentBuilder, String path) {
        startWebViewForResult(webViewIntentBuilder, path, null);
    }

    private void startWebViewForResult(WebViewIntentBuilder webViewIntentBuilder, String path, Integer requestCode) {

        // The check uses the application context and the given path string; on failure a toast is
        // shown and nothing starts.
        if(!TormeRoUtils.isWebViewLibraryAvailable(activity.getApplicationContext(), path)) {
            Toast.makeText(activity, R.string.webview_loading_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // A non-null requestCode is unboxed for startActivityForResult.
        if (requestCode != null) {
            activity.startActivityForResult(webViewIntentBuilder.build(), requestCode.intValue());
        } else {
            activity.startActivity(webViewIntentBuilder.build());
        }
    }

    /**
     * Only strictly positive ids pass: 0 and negatives such as -1 are rejected.
     */
    private boolean isValidItemId(long itemId) {
        return (itemId > 0L);
    }

    /**
     * Fluent wrapper that writes extras straight into the Intent it was given; build returns that
     * same Intent, so every setter mutates it. As an inner class it keeps a reference to the
     * enclosing controller.
     */
    private class WebViewIntentBuilder {

        private Intent intent;

        WebViewIntentBuilder(Intent intent) {
            super();
            this.intent = intent;
        }

        WebViewIntentBuilder setUriExtra(Uri uri) {
            this.intent.putExtra("uri", uri);
            return this;
        }

        WebViewIntentBuilder setHideMenuOptionFlagExtra(boolean hideMenuOptions) {
            this.intent.putExtra("hideMenuOptions", hideMenuOptions);
            return this;
        }

        WebViewIntentBuilder setAnalyticsScreenNameExtra(String analyticsScreenName) {
            // Null or empty screen names are left out entirely.
            if (StringUtils.isNotEmpty(analyticsScreenName)) {
                this.intent.putExtra("webviewScreenName", analyticsScreenName);
            }
            return this;
        }

        WebViewIntentBuilder setWebViewTitle(String title) {
            this.intent.putExtra("title", title);
            return this;
        }

        public Intent build() {
            return this.intent;
        }

    }
}
