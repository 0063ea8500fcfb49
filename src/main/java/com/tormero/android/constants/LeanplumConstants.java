/*
 * Holds public static fields tagged with OuConfigVar, whose initial values act as local defaults
 * for remotely configured Leanplum variables, and registers those fields with Leanplum through
 * reflection. initializeVariables first calls init so the shared instance exists. It then walks
 * the class's public fields and defines one Leanplum Var for each annotated field with a non-empty
 * name, using the field's current value as that Var's default. It writes the Var's value back into
 * the field and returns a map pairing each Var with the field it came from. Code that reads these
 * fields before initializeVariables runs sees the initializers written here.
 */
package com.tormero.android.constants;

import android.text.TextUtils;

import com.leanplum.Var;
import com.tormero.android.annotations.OuConfigVar;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Every value here is a static field read and written by reflection in initializeVariables. A
 * field must be public to be returned by getFields and so to be registered at all. Fields that are
 * not annotated with OuConfigVar, such as STRING_EXPERIMENT_OFF and isLeanplumInitialized, are
 * never handed to Leanplum.
 */
public class LeanplumConstants {

    /**
     * Has no OuConfigVar annotation, so it is never registered. It is the default of
     * vehicleExperimentId, while autosNationwideRadius and autosPaymentFinancingLinkExperiment
     * spell the same "off" inline.
     */
    public static final String STRING_EXPERIMENT_OFF = "off";

    /*
    Everything here MUST be public static
     */
    @OuConfigVar(friendlyName = "Enable letgo welcome banner", gate = "enableLetgoWelcomeBanner",
            name = "enableLetgoWelcomeBannerAD") public static boolean enableLetgoWelcomeBanner;

    /**
     * A boolean with no initializer starts as false, so Var.define receives false as this
     * variable's default.
     */
    @OuConfigVar(friendlyName = "Enable letgo login logo", gate = "enableLetgoLoginLogo",
            name = "enableLetgoLoginLogoAD") public static boolean enableLetgoLoginLogo;

    @OuConfigVar(friendlyName = "Enable Auth JWT Token", gate = "enableJWTRefresh",
            name = "enableJWTRefreshAD") public static boolean enableJWTRefresh;

    /**
     * Declares only a gate and no name, so it is registered only if the annotation's default name
     * passes the non-empty check in initializeVariables. Its value is the string "false", not a
     * boolean, so it would take the String branch rather than getBoolean.
     */
    @OuConfigVar(friendlyName = "Force Ad Error", gate = "forceAdError") public static String forceAdError =
            Boolean.FALSE.toString();
    /**
     * Leanplum sees only the name attribute, "persistLocationAD", which differs from both the gate
     * and the field name. Renaming the Java field does not change the remote key, but changing
     * name does.
     */
    @OuConfigVar(friendlyName = "Persist radius and location values", gate = "persistLocationFilters",
            name = "persistLocationAD") public static boolean persistLocationFilterValues;
    /**
     * The explicit false matches the default a boolean field would get anyway. Like the next
     * field, it declares a gate but no name.
     */
    @OuConfigVar(friendlyName = "Use Mock Ad Adapter", gate = "useMockAdAdapter") public static boolean useMockAdAdapter
            = false;
    @OuConfigVar(friendlyName = "Mock Ads Should Fail", gate = "mockAdsShouldFail") public static boolean mockAdsShouldFail
            = false;
    /**
     * Registered under enableSendFeedbackAD with a default of false, since there is no
     * initializer.
     */
    @OuConfigVar(friendlyName = "Allow send feedback", gate = "enableSendFeedback",
            name = "enableSendFeedbackAD") public static boolean enableSendFeedback;
    @OuConfigVar(friendlyName = "Allow publishing events on Ably", gate = "allowPublishingEventsOnAbly",
            name = "allowPublishingEventsOnAblyAD") public static boolean allowPublishingEventsOnAbly;
    /**
     * Defaults to an empty string, not null. The String branch therefore passes "" through
     * toString to Var.define, whereas a null field would take the null branch instead.
     */
    @OuConfigVar(friendlyName = "Additional system messages", gate = "includeAdditionalSystemMessages",
            name = "includeAdditionalSystemMessages") public static String includeAdditionalSystemMessages =
            "";

    /**
     * The name begins with a capital letter and is passed to Var.define exactly as written, so the
     * remote key must match this spelling.
     */
    @OuConfigVar(friendlyName = "Display Prices for Search Queries",
            gate = "displayPriceForSearchQueries",
            name = "DisplayPriceForSearchQueriesAD") public static boolean displayPriceForSearchQueries;
    @OuConfigVar(friendlyName = "Display Prices on Home Screen",
            gate = "displayPriceOnHomeScreen",
            name = "DisplayPriceOnHomeScreenAD") public static boolean displayPriceOnHomeScreen;

    /**
     * The Java field name, gate and Leanplum name are spelled differently, and initializeVariables
     * only reads name.
     */
    @OuConfigVar(friendlyName = "Fade In Data dependant ui in item detail", gate = "enableDelayedFadeInForItemDetailUI",
            name = "EnableDelayedFadeInForItemDetailAD") public static boolean isDelayedFadeInForItemDetailEnabled;

    /**
     * Separate from the int field minCropImageWidthHeightPx below. This one is a gate-only String
     * defaulting to "false", while the other is an int registered under
     * minCropImageWidthHeightPxAD with default 900.
     */
    @OuConfigVar(friendlyName = "Set Minimum Cropped Image Width & Height PX", gate = "minCropImageWidthHeightPx") public static String setMinWidthAndHeight =
            Boolean.FALSE.toString();

    /**
     * Gate and name are the same string here. This matters only for code that reads the gate,
     * because registration ignores it.
     */
    @OuConfigVar(friendlyName = "Enable Video Ads", gate = "enableVideoAd",
            name = "enableVideoAd") public static boolean enableVideoAd;

    /**
     * Registered under enableItemDetailAdsAD, which is also the gate value.
     */
    @OuConfigVar(friendlyName = "Enable ads on item detail", gate = "enableItemDetailAdsAD",
            name = "enableItemDetailAdsAD") public static boolean enableItemDetailAds;
    /**
     * The name, enableCollapsedNearbyLocationListAD, does not echo the field name. Search for the
     * name, not the field, when matching remote keys.
     */
    @OuConfigVar(friendlyName = "Collpase meetup search bottom sheet", gate = "enableCollapseBottomSheetMeetupSearch",
            name = "enableCollapsedNearbyLocationListAD") public static boolean collapseBottomSheetMeetupSearch;
    /**
     * Default false. The remote key carries a "2" that the field name does not.
     */
    @OuConfigVar(friendlyName = "Enable Category Shortcut on Search",
            gate = "enableCategoryShortcutSearch",
            name = "enableCategoryShortcutOnSearch2AD") public static boolean enableCategoryShortcutOnSearch;

    /**
     * Declares only a name, so it is registered with no gate or friendlyName. The String branch
     * calls toString on the value, which for a String is the same text, so the Var default is this
     * literal.
     */
    @OuConfigVar(name = "RateFlowSellerShareAD.title") public static String rateFlowSellerShareTitle =
            "Congrats on your sale!";

    /**
     * Same registration path as the title above. Leanplum may replace this text when
     * initializeVariables writes the Var value back.
     */
    @OuConfigVar(name = "RateFlowSellerShareAD.subtitle") public static String rateFlowSellerShareSubtitle =
            "Love TormeRo? Tell your friends and neighbors!";

    @OuConfigVar(name = "RateFlowBuyerShareAD.title") public static String rateFlowBuyerShareTitle =
            "Congrats on your purchase!";

    @OuConfigVar(name = "RateFlowBuyerShareAD.subtitle") public static String rateFlowBuyerShareSubtitle =
            "Love TormeRo? Tell your friends and neighbors!";

    /**
     * An int field, so initializeVariables takes the getInt branch. For example,
     * Var.define("maxPhotoSizeHeightAD", 900) is called, and the Var's value is then written back
     * into this field.
     */
    @OuConfigVar(name = "maxPhotoSizeHeightAD") public static int maxPhotoSizeHeight = 900;
    @OuConfigVar(name = "maxPhotoSizeWidthAD") public static int maxPhotoSizeWidth = 900;
    /**
     * Default 900, registered through the int branch like the two photo size fields above.
     */
    @OuConfigVar(name = "minCropImageWidthHeightPxAD") public static int minCropImageWidthHeightPx = 900;
    @OuConfigVar(name = "ItemPostDescriptionHintAD") public static String itemPostDescriptionVariant = "Description";
    /**
     * Boolean with only a name, so the default sent to Leanplum is false.
     */
    @OuConfigVar(name = "hideNearbyMeetupSpotsAD") public static boolean minimizeNearbyMeetupSpots;
    /**
     * Int default of 20, handed to Var.define through getInt and overwritten by the Var's value
     * afterwards.
     */
    @OuConfigVar(name = "SearchFeedElementSeenIntervalAD") public static int searchFeedElementSeenInterval = 20;

    /**
     * String default sent to Leanplum as the Var default through the toString path.
     */
    @OuConfigVar(friendlyName = "Prompted Seller Item Actions - Title Text",
            gate = "promptedItemActionsTitleText",
            name = "promptedItemActionsTitleTextAD") public static String promptedItemActionsTitleText =
            "3+ buyers waiting!";

    /**
     * One of the few booleans defaulting to true. Removing the initializer would silently change
     * the Var default to false.
     */
    @OuConfigVar(friendlyName = "Prompted Seller Item Actions - Enable Expiration Date in Body",
            gate = "promptedItemActionsBodyHasExpirationDate",
            name = "promptedItemActionsMessageTextAD") public static boolean promptedItemActionsTitleBodyHasExpirationDate =
            true;

    @OuConfigVar(friendlyName = "[Autos] Enable Autos Quick Call Buttons",
            gate = "enableAutosQuickCallButtons",
            name = "enableAutosQuickCallButtonsAD") public static boolean enableAutosQuickCallButtons;

    @OuConfigVar(friendlyName = "[Autos] Enable dealer item geofencing",
            gate = "enableAutosDealerItemGeofencing",
            name = "autosDealerItemGeofencingAD") public static boolean enableAutosDealerItemGeofencing;

    /**
     * Gate and name both read instantPayoutsAD.
     */
    @OuConfigVar(friendlyName = "Enable instant payouts opt-in toggle",
            gate = "instantPayoutsAD",
            name = "instantPayoutsAD") public static boolean instantPayouts;

    /**
     * The gate, incentivizedReferralKeyAD, and the name, incentivizedReferralsKeyAD, differ by one
     * letter. Only the name reaches Leanplum.
     */
    @OuConfigVar(friendlyName = "Incentivized Referral Promotion Key",
            gate = "incentivizedReferralKeyAD",
            name = "incentivizedReferralsKeyAD") public static String incentivizedReferralsKey = "shippingBuyerDiscount";

    /**
     * Same split between gate and name as the key field above; the String default becomes the Var
     * default.
     */
    @OuConfigVar(friendlyName = "Incentivized Referral Banner Text",
            gate = "incentivizedReferralBannerKeyAD",
            name = "incentivizedReferralsBannerAD") public static String incentivizedReferralsBanner =
            "Share TormeRo, Get Rewards";

    @OuConfigVar(friendlyName = "Make offer shipping button text",
            gate = "makeOfferShippingButtonText",
            name = "makeOfferShippingButtonTextAD") public static String makeOfferShippingButtonText = "Ship to me";

    /**
     * Default true, so Leanplum receives true as this Var's default.
     */
    @OuConfigVar(friendlyName = "Prompted Seller Item Actions - Enable client feature",
            gate = "enablePromptedSellerActions",
            name = "enablePromptedSellerActionsScreenAD") public static boolean enablePromptedSellerActionsScreen = true;

    @OuConfigVar(friendlyName = "Prompted Seller Item Actions - Enable archived tooltip updates",
            gate = "enableArchivedTooltipChanges",
            name = "archivedTooltipChangesAD") public static boolean enableArchivedTooltipChanges;

    /**
     * The Java field shares its spelling with the Leanplum name, while the gate is unrelated to
     * both.
     */
    @OuConfigVar(friendlyName = "Enable Alerts activity single character",
            gate = "enableCostumeParty",
            name = "enableAlertsSingleLetterDefaultProfileAD") public static boolean enableAlertsSingleLetterDefaultProfileAD;

    /**
     * Created by init and returned by getInstance. initializeVariables passes it to the reflective
     * getters, which ignore the receiver for static fields, and uses it for the class passed to
     * the error log.
     */
    private static LeanplumConstants instance;

    /**
     * Boolean with default false, registered under disablePostingNetworkAvailabilityCheckAD.
     */
    @OuConfigVar(friendlyName = "Disable network availability check for posting",
            gate = "disablePostingNetworkAvailabilityCheck",
            name = "disablePostingNetworkAvailabilityCheckAD") public static boolean disablePostingNetworkAvailabilityCheck;

    /**
     * An annotation type used only as a holder of String constants. Fields declared in an
     * annotation type are implicitly public static final. They belong to this nested type, not to
     * LeanplumConstants, so getFields does not return them and they are never registered.
     */
    public @interface SellFasterSimplification {
        String LEGACY = "legacy";
        String BUMP_ONE_PROMO = "subs_bump_3d";
        String ONE_PROMO = "subs_3d";
        String TWO_PROMO = "subs_1d_3d";
        String TWO_PROMO_1d_7d = "subs_1d_7d";
        String FOUR_PROMO = "subs_1d_3d_7d_14d";
    }

    /**
     * Defaults to TWO_PROMO, the string "subs_1d_3d". The value written back from Leanplum is not
     * checked against the SellFasterSimplification constants, so any string can end up here.
     */
    @OuConfigVar(friendlyName = "[sellFaster] promo simplification",
            gate = "sellFasterSimplificationVariantAD",
            name = "sellFasterSimplificationVariantAD") public static String sellFasterSimplificationVariant =
            SellFasterSimplification.TWO_PROMO;

    /**
     * Explicit false, sent as the Var default through the boolean branch.
     */
    @OuConfigVar(friendlyName = "[sellFaster] simplification redesign : is Subscription Last",
            gate = "sellFasterSimplficationRedesignIsSubscriptionLastAD",
            name = "sellFasterSimplficationRedesignIsSubscriptionLastAD") public static boolean isSellFasterSimplificationRedesignSubscriptionLast = false;

    @OuConfigVar(friendlyName = "[sellFaster] simplification redesign: is Seller Ads Ascending Order",
            gate = "sellFasterSimplficationRedesignSellerAdIsAscendingOrderAD",
            name = "sellFasterSimplficationRedesignSellerAdIsAscendingOrderAD") public static boolean isSellFasterSimplificationRedesignSellerAdsAscending = false;

    /**
     * Registered under showShippingDeclineReasonsAD, which differs from the gate.
     */
    @OuConfigVar(friendlyName = "Show shipping decline reasons activity",
            gate = "shouldShowShippingDeclineReasons",
            name = "showShippingDeclineReasonsAD") public static boolean showShippingDeclineReasons;
    /**
     * A String with no initializer starts as null, so initializeVariables takes the null branch
     * and calls Var.define with a null String default.
     */
    @OuConfigVar(friendlyName = "Shipping experiment ID",
            gate = "SearchExperimentId",
            name = "shippingExperimentId") public static String shippingExperimentId;

    /**
     * Default false; the remote key is sellerShippingEnabledAD.
     */
    @OuConfigVar(friendlyName = "Enable Seller Side Shipping",
            gate = "sellerSideShipping",
            name = "sellerShippingEnabledAD") public static boolean sellerSideShipping;

    @OuConfigVar(friendlyName = "Enable Buyer Side Shipping",
            gate = "buyerSideShipping",
            name = "buyerShippingEnabledAD") public static boolean buyerSideShipping;

    @OuConfigVar(friendlyName = "Show shipped label for shipped item instead of sold",
            gate = "showShippedLabelForSoldShippableItems",
            name = "showShippedLabelForSoldShippableItemsAD") public static boolean shouldShowShippedLabelForShippableItems;
    /**
     * The field name repeats the Leanplum name exactly.
     */
    @OuConfigVar(friendlyName = "[Promo Product] enable Multi Item Subscription Purchase", gate = "enableMultiItemSubscriptionPurchaseIteration1AD",
            name = "enableMultiItemSubscriptionPurchaseIteration1AD") public static boolean enableMultiItemSubscriptionPurchaseIteration1AD;

    /**
     * String default registered through toString.
     */
    @OuConfigVar(friendlyName = "[Promo Product] enable Multi Item Subscription Restriction Text", gate = "multiItemSubscriptionRestrictionTextAD",
            name = "multiItemSubscriptionRestrictionTextAD") public static String multiItemSubscriptionRestrictionTextAD = "*Limit 2 cars";

    @OuConfigVar(friendlyName = "[Autos] Enable Pay Per Post On Edit", gate = "enablePayPerPostOnEditAD",
            name = "enablePayPerPostOnEditAD") public static boolean enablePayPerPostOnEdit;

    /**
     * Defaults to the literal "off", equal to STRING_EXPERIMENT_OFF but not tied to it. Changing
     * that constant does not change this default.
     */
    @OuConfigVar(friendlyName = "[Autos] Nationwide Search Radius",
            gate = "autosNationwideSearchRadius",
            name = "AutosNationwideSearchRadiusAD") public static String autosNationwideRadius = "off";

    /**
     * Same inline "off" default as the radius field above.
     */
    @OuConfigVar(friendlyName = "Autos Payment Financing Link Experiment",
            gate = "autosFinancingLinkExperiment",
            name = "autosPaymentFinancingLinkExperimentAD") public static String autosPaymentFinancingLinkExperiment = "off";

    @OuConfigVar(friendlyName = "Shipping postflow use shippability model", gate = "shippingUseShippabilityModel",
            name = "shippabilityModelAD") public static boolean shippingPostflowUseShippabilityModel;

    @OuConfigVar(friendlyName = "[Autos] Enable car buyer profile", gate = "enableCarBuyerProfile",
            name = "enableCarBuyerProfileAD") public static boolean enableCarBuyerProfile;

    /**
     * Registered with the same default text as makeOfferShippingButtonText, but under a different
     * name, so the two can be set apart remotely.
     */
    @OuConfigVar(friendlyName = "Shipping Buyer Make Offer Button Text", gate = "shippingBuyerMakeOfferEntryPointTextAD",
            name = "shippingBuyerMakeOfferEntryPointTextAD") public static String shippingBuyerMakeOfferEntryPointText =
            "Ship to me";

    @OuConfigVar(friendlyName = "Enable search item preview",
            gate = "SearchItemPreviewEnabled",
            name = "SearchItemPreviewEnabledAD") public static boolean enableSearchItemPreview;

    @OuConfigVar(friendlyName = "Post flow shipping switch default",
            gate = "shippingNationwideToggleDefault",
            name = "postFlowShippingSwitchDefaultValueAD") public static boolean postFlowShippingSwitchDefaultValue;

    @OuConfigVar(friendlyName = "Use search location on first post",
            gate = "useSearchLocationInPost",
            name = "useSearchLocationInPostAD") public static boolean useSearchLocationInPost;

    /**
     * A dotted name, passed to Var.define exactly as written. The gate uses a different, undotted
     * spelling.
     */
    @OuConfigVar(friendlyName = "Kinesis Item View Enabled",
            gate = "kinesisItemViewEnabled",
            name = "KinesisStreamsAD.ItemViews.Enabled") public static boolean kinesisItemViewsEnabled;

    @OuConfigVar(friendlyName = "Kinesis Metrics View Enabled",
            gate = "kinesisClientApiMetricsEnabled",
            name = "KinesisStreamsAD.ClientApiMetrics.Enabled") public static boolean kinesisClientApiMetricsEnabled;

    /**
     * Int default of 60, used as the Var default through the getInt branch.
     */
    @OuConfigVar(name = "KinesisStreamsAD.ItemViews.IntervalSeconds") public static int kinesisItemViewsIntervalSeconds =
            60;

    /**
     * Same int path and default of 60 as the item views interval.
     */
    @OuConfigVar(name = "KinesisStreamsAD.ClientApiMetrics.IntervalSeconds") public static int kinesisClientApiMetricsIntervalSeconds =
            60;

    @OuConfigVar(friendlyName = "[Autos] Enable Mandatory VIN In Post Flow",
            gate = "enableMandatoryVinInPostFlow",
            name = "enableMandatoryVinInPostFlowAD") public static boolean enableMandatoryVinInPostFlow;

    @OuConfigVar(friendlyName = "[Autos] Enable mandatory owner/dealer in post flow",
            gate = "enableMandatoryOwnerDealer",
            name = "enableMandatoryOwnerDealerFieldAD") public static boolean enableMandatoryOwnerDealer;

    @OuConfigVar(friendlyName = "Use AuthEndpoints for signup and login",
            gate = "useAuthEndpointsForSignupAndLogin",
            name = "useAuthEndpointsForSignupAndLoginAD") public static boolean useAuthEndpointsForSignupAndLogin;

    /**
     * Defaults through STRING_EXPERIMENT_OFF, so changing that constant changes this Var's
     * default.
     */
    @OuConfigVar(friendlyName = "[Autos] Vehicle Experiment Id",
            gate = "vehicleExperiementId",
            name = "vehicleExperimentIdAD") public static String vehicleExperimentId = STRING_EXPERIMENT_OFF;

    /**
     * The remote key carries a "2" that the gate does not.
     */
    @OuConfigVar(friendlyName = "Show Estimated Monthly Payment",
            gate = "showEstimatedMonthlyPayment",
            name = "enableEstimatedMonthlyPayment2AD") public static boolean enableEstimatedMonthlyPaymentAD;

    /**
     * Gate only, like the other testing switches, so it is registered only if the annotation's
     * default name is non-empty.
     */
    @OuConfigVar(friendlyName = "Enable fetch jwt token on login for testing",
            gate = "enableFetchJwtTokenOnLoginForTesting") public static boolean enableFetchJwtTokenOnLoginForTesting =
            false;

    /**
     * Dotted name handed to Var.define verbatim; default false.
     */
    @OuConfigVar(friendlyName = "[Ads] Enable mopub ads",
            gate = "enableMopubAds",
            name = "InAppAdsMediationAD.EnableMopubAds") public static boolean enableMopubAds;

    @OuConfigVar(friendlyName = "[Ads] Enable google ads",
            gate = "enableGoogleAds",
            name = "InAppAdsMediationAD.EnableGoogleShoppingAds") public static boolean enableGoogleAds;

    @OuConfigVar(friendlyName = "[Ads] Enable google ads prefetch",
            gate = "enableGoogleAdsPrefetch",
            name = "InAppAdsMediationAD.EnableGoogleAdsPrefetch") public static boolean enableGoogleAdsPrefetch;

    @OuConfigVar(friendlyName = "[Chat] Enable Chat Suggested Responses",
            gate = "enableChatSuggestedResponses",
            name = "enableChatSuggestedResponsesAD") public static boolean enableChatSuggestedResponses;

    @OuConfigVar(friendlyName = "Enable VIN input in autos post flow",
            gate = "enableVINPostFlowAD",
            name = "enableVINPostFlowAD") public static boolean enableVinInPostFlow;

    @OuConfigVar(friendlyName = "[Autos] Enable Edit Flow V2",
            gate = "enableEditFlowV2AD",
            name = "enableEditFlowV2AD") public static boolean enableEditFlowV2;

    @OuConfigVar(friendlyName = "[Autos] Enable VIN scanning",
            gate = "enableVinScanning",
            name = "enableVinScanningAD") public static boolean enableVinScanning;

    /**
     * No initializer, so the Var is defined with a null String default.
     */
    @OuConfigVar(friendlyName = "Ad network mediation experiment ID",
            gate = "AdMediationExperiment",
            name = "InAppAdsMediationAD.AdMediationExperiment") public static String adMediationExperimentId;

    /**
     * Int default 4, registered through getInt under a dotted name.
     */
    @OuConfigVar(name = "InAppAdsMediationAD.EnableGoogleAdsLoadCount") public static int googleAdsRequestSize = 4;

    /**
     * Default 5000, read as milliseconds by the field name, which is 5 seconds.
     */
    @OuConfigVar(name = "InAppAdsMediationAD.AdTotalLoadTimeoutInMilliSec") public static int adTotalLoadTimeoutInMS =
            5000;

    /**
     * Name only, explicit false.
     */
    @OuConfigVar(name = "InviteEmailAD.DisplayInviteEmailAD") public static boolean allowInviteContacts = false;

    @OuConfigVar(friendlyName = "[Autos] Enable Item Categorization Enforcement",
            gate = "enableItemCategorizationEnforcementAD",
            name = "enableItemCategorizationEnforcementAD") public static boolean enableItemCategorizationEnforcement;

    @OuConfigVar(friendlyName = "Apply performance improvements to speed up initialization",
            gate = "speedUpInitialization",
            name = "speedUpInitializationAD") public static boolean speedUpInitialization;

    /**
     * Dotted name; the gate spells "Onsignup" in lower case while the name uses "OnSignup".
     */
    @OuConfigVar(friendlyName = "Require verify phone on signup",
            gate = "requireVerifyPhoneOnsignup",
            name = "MFASignup.requireVerifyPhoneOnSignupAD") public static boolean requireVerifyPhoneOnSignupAD;

    @OuConfigVar(friendlyName = "Show verify phone on signup",
            gate = "showVerifyPhoneOnsignup",
            name = "MFASignup.showVerifyPhoneOnSignupAD") public static boolean showVerifyPhoneOnSignupAD;

    @OuConfigVar(friendlyName = "Use fixed height ebay ads",
            gate = "useFixedHeightEbayAds",
            name = "useFixedHeightContainerForEbayAD") public static boolean useFixedHeightContainerForEbayAD;

    @OuConfigVar(friendlyName = "Use alternate buy now color",
            gate = "useAlternativeBuyNowColor",
            name = "useAlternativeBuyNowColorAD") public static boolean useAlternativeBuyNowColor;

    /**
     * Gate-only boolean with explicit false, in the same group as the next two billing switches.
     */
    @OuConfigVar(friendlyName = "[In App Billing] Force consume failure in IABHelper", gate = "forceConsumeFailure") public static boolean forceConsumeFailure =
            false;
    @OuConfigVar(friendlyName = "[In App Billing] Force activation failure in IABHelper", gate = "forceActivationFailure") public static boolean forceActivationFailure =
            false;

    @OuConfigVar(friendlyName = "[In App Billing] Set one minute iab retry time", gate = "useOneMinuteIabRetryInterval") public static boolean useOneMinuteIabRetryInterval =
            false;

    /**
     * Registered under enableOneClickLocationAD, while the gate uses a different wording.
     */
    @OuConfigVar(friendlyName = "Enable One Click Location Picker", gate = "enablePostOnePickLocation",
            name = "enableOneClickLocationAD") public static boolean enableOneClickLocation;

    @OuConfigVar(friendlyName = "[In-Person Payments] Enable Chat Ask Upsell ",
            gate = "showPaymentsUpsellOnAskScreenAD",
            name = "showPaymentsUpsellOnAskScreenAD") public static boolean enablePaymentUpsellOnAskScreen;

    /**
     * String default sent to Leanplum through toString.
     */
    @OuConfigVar(friendlyName = "[In-Person Payments] Payments Buyer Make Offer Entry point Button Text",
            gate = "paymentsBuyerMakeOfferEntryPointText",
            name = "paymentsBuyerMakeOfferEntryPointTextAD") public static String paymentsBuyerMakeOfferEntryPointText =
            "Make Offer";

    /**
     * Gate-only, so registration depends on the annotation's default name, as with the other
     * simulation switches.
     */
    @OuConfigVar(friendlyName = "Simulate Search Feed Failure", gate = "simulateSearchFeedFailure") public static boolean simulateSearchFeedFailure =
            false;

    /**
     * Default false, declared with a gate and no name.
     */
    @OuConfigVar(friendlyName = "Simulate Search Feed Failure on First Load",
            gate = "simulateSearchFeedFailureOnFirstLoad") public static boolean isSimulateSearchFeedFailureOnFirstLoad =
            false;

    /**
     * Gate and name match and equal the field name.
     */
    @OuConfigVar(friendlyName = "Enable Attestation Online Verification",
            gate = "enableAttestationOnlineVerification", name = "enableAttestationOnlineVerification") public static boolean enableAttestationOnlineVerification;

    @OuConfigVar(friendlyName = "[SellerAds] profile manage subscription",
            gate = "enableProfileSubscriptionManagementAD",
            name = "enableProfileSubscriptionManagementAD") public static boolean enableProfileManageSubscription;

    @OuConfigVar(friendlyName = "Enable attributes in item details profile",
            gate = "enableAttributesInItemDetailProfileAD",
            name = "enableAttributesInItemDetailProfileAD") public static boolean enableAttributesInItemDetailProfile;

    @OuConfigVar(friendlyName = "Enable badges in item details profile",
            gate = "enableBadgesInItemDetailProfileAD",
            name = "enableBadgesInItemDetailProfileAD") public static boolean enableBadgesInItemDetailProfile;

    /**
     * Defaults to true, so the Var default sent to Leanplum is true.
     */
    @OuConfigVar(friendlyName = "Enable chat URL Handling",
            gate = "enableChatURLHandling",
            name = "enableChatURLHandlingAD") public static boolean enableChatURLHandling = true;

    @OuConfigVar(friendlyName = "[Autos] Enable dealer paywall upsell",
            gate = "enableDealerPaywallUpsell",
            name = "enableDealerPaywallUpsellAD") public static boolean enableDealerPaywallUpsell;

    @OuConfigVar(friendlyName = "[Autos] Show additional autos fields in post flow",
            gate = "showAdditionAutosFieldsInPostFLow",
            name = "showAdditionalAutosFieldsInPostFlowAD") public static boolean showAdditionalAutosFieldsInPostFlow;

    /**
     * Also defaults to true.
     */
    @OuConfigVar(friendlyName = "Enable Facebook Shipping Event Tracking",
            gate = "enableFacebookShippingEventTracking",
            name = "enableFacebookShippingEventTrackingAD") public static boolean enableFacebookShippingEventTracking = true;

    /**
     * Default true; the name is an unrelated wording of the field.
     */
    @OuConfigVar(friendlyName = "Display Meetup Location icon on Chat",
            gate = "displayMeetupsSuggestMeetupSpotChatButtonOnAD",
            name = "displayMeetupsSuggestMeetupSpotChatButtonOnAD") public static boolean displayMeetupLocationIcon = true;

    @OuConfigVar(friendlyName = "Display Meetup Confirmation icon on Chat",
            gate = "displayMeetupConfirmationIcon",
            name = "displayMeetupsProposeMeetupChatButtonOnAD") public static boolean displayMeetupConfirmationIcon;

    @OuConfigVar(friendlyName = "Enable Interaction Rating",
            gate = "enableInteractionRatingAD",
            name = "enableInteractionRatingAD") public static boolean enableInteractionRating;

    @OuConfigVar(friendlyName = "[Autos] Enable Dealer Paywall",
            gate = "enableDealerPaywall",
            name = "enableDealerPaywallAD") public static boolean enableDealerPaywall;

    @OuConfigVar(friendlyName = "[Autos] Enable mandatory title status in post flow",
            gate = "enableMandatoryTitleStatus",
            name = "enableMandatoryTitleStatusAD") public static boolean enableMandatoryTitleStatus;

    @OuConfigVar(friendlyName = "[Autos] Enable always show owner/dealer in post flow",
            gate = "enableAlwaysShowOwnerDealer",
            name = "alwaysDisplayOwnerDealerToggleInPostFlowAD") public static boolean enableAlwaysDisplayOwnerDealerToggleInPostFlow;

    @OuConfigVar(friendlyName = "[Autos] Enable vehicle features on item detail",
            gate = "showVehicleFeaturesOnItemDetail",
            name = "showAutosFeaturesOnItemDetailAD") public static boolean showVehicleFeaturesOnItemDetail;

    @OuConfigVar(friendlyName = "Log advanced engineering metrics",
            gate = "logAdvancedEngineeringMetrics",
            name = "logAdvancedEngineeringMetricsAD") public static boolean logAdvancedEngineeringMetrics;

    @OuConfigVar(friendlyName = "[Autos] Enbable vehicle history full report high price",
            gate = "enbaleVehicleHistoryFullReportHighPriceAD",
            name = "enableVehicleHistoryFullReportHighPriceAD") public static boolean isEnableVehicleHistoryFullReportHighPrice;

    @OuConfigVar(friendlyName = "Enable refactored explore activity",
            gate = "enableExploreRefactor",
            name = "enableExploreRefactorAD") public static boolean enableExploreRefactor;

    @OuConfigVar(friendlyName = "[Autos] Enable vehicle history",
            gate = "enableVehicleHistoryAD",
            name = "enableVehicleHistoryAD") public static boolean enableVehicleHistory;

    /**
     * Defaults to true, with gate and name both djangoFallbackEnabled.
     */
    @OuConfigVar(friendlyName = "Enable Django Auth Fallback", gate = "djangoFallbackEnabled", name = "djangoFallbackEnabled") public static boolean djangoFallbackEnabled = true;

    @OuConfigVar(friendlyName = "[Autos] Enable Streamlined Autos Post Flow",
            gate = "enableAutosPostFlowStreamlineAD",
            name = "enableAutosPostFlowStreamlineAD") public static boolean enableAutosPostFlowStreamline;

    @OuConfigVar(friendlyName = "Enable Internal Attestation Endpoint", gate = "useInternalAttestationEndpoint",
            name = "useInternalAttestationEndpoint") public static boolean useInternalAttestationEndpoint;

    /**
     * Registered under enableSearchV6AD with default false.
     */
    @OuConfigVar(friendlyName = "Enable Search V6", gate = "enableSearchV6",
            name = "enableSearchV6AD") public static boolean enableSearchV6;

    @OuConfigVar(friendlyName = "Enable Search Map Picker (loc)", gate = "enableSearchMapPicker",
            name = "enableSearchMapPickerAD") public static boolean enableSearchMapPicker;

    @OuConfigVar(friendlyName = "Enable Samsung Pay", gate = "enableSamsungPay",
            name = "enableSamsungPayAD") public static boolean enableSamsungPay;

    @OuConfigVar(friendlyName = "Enable incentivized referrals", gate = "enableIncentivizedReferrals",
            name = "enableIncentivizedReferralsAD") public static boolean enableIncentivizedReferrals;

    /**
     * Not annotated, so initializeVariables never registers or writes it. It keeps false until
     * some other code assigns it.
     */
    public static boolean isLeanplumInitialized = false;

    /**
     * The remote name enableImageTransformAD omits the postflow wording of the field.
     */
    @OuConfigVar(friendlyName = "Enable image transform in postflow",
            gate = "enablePostflowImageTransform",
            name = "enableImageTransformAD") public static boolean enablePostflowImageTransform;

    @OuConfigVar(friendlyName = "Enable ItemDetail Re-design for Autos", gate = "enableItemDetailRedesignForAutos",
            name = "enableItemDetailRedesignForAutosAD") public static boolean enableItemDetailRedesignForAutos;

    @OuConfigVar(friendlyName = "Enable Bouncer Card Verification",
            gate = "enableBouncerCardVerifyAD",
            name = "enableBouncerCardVerifyAD") public static boolean enableBouncerCardVerify;

    @OuConfigVar(friendlyName = "Enable Inbox show Last message sent",
            gate = "enableInboxLastMessageSent",
            name = "enableInboxLastMessageSentAD") public static boolean enableInboxLastMessageSent;

    @OuConfigVar(friendlyName = "Enable item dashboard MVVM refactor",
            gate = "enableItemDashboardMVVMRefactor",
            name = "enableItemDashboardMVVMRefactorAD") public static boolean enableItemDashboardMVVMRefactor;

    @OuConfigVar(friendlyName = "[Autos] Enable autos owner/dealer search filter",
            gate = "enableAutosOwnerDealerFilter",
            name = "enableOwnerDealerFilterAD") public static boolean enableOwnerDealerFilter;

    @OuConfigVar(friendlyName = "[Photos in Chat]Enable photos in chat for Buyer",
            gate = "enablePhotosInChatBuyer",
            name = "enablePhotosInChatBuyerAD") public static boolean enablePhotosInChatBuyer;

    @OuConfigVar(friendlyName = "[Photos in Chat]Enable photos in chat for Seller",
            gate = "enablePhotosInChatSeller",
            name = "enablePhotosInChatSellerAD") public static boolean enablePhotosInChatSeller;

    /**
     * Defaults to true, sent to Leanplum as the Var default.
     */
    @OuConfigVar(friendlyName = "Enable sign in with Apple (SWA)",
            gate = "enableSignInWithApple",
            name = "enableSignInWithAppleAD") public static boolean enableSignInWithApple = true;

    /**
     * The name shortJWTExpiryEnabled has no AD suffix, unlike most names here.
     */
    @OuConfigVar(friendlyName = "Enable short JWT Expiry",
            gate = "enableShortJWTExpiry",
            name = "shortJWTExpiryEnabled") public static boolean shortJWTExpiryEnabled;

    /**
     * Builds one Leanplum Var per registrable field and returns them keyed to their fields. A
     * caller can use the map to find the Java field that belongs to a given Var.
     */
    public static Map<Var, Field> initializeVariables() {
        // Ensures instance is non-null before the loop, so the error log at the end can call
        // instance.getClass().
        init();

        Map<Var, Field> leanplumVars = new HashMap<>();

        try {
            // getFields returns only public fields, and the order of the array is not specified.
            // Private fields such as instance are never seen, and the order in which fields are
            // registered is not fixed.
            for (Field field : LeanplumConstants.class.getFields()) {
                if (field.isAnnotationPresent(OuConfigVar.class)) {
                    OuConfigVar annotation = field.getAnnotation(OuConfigVar.class);

                    // Only name is read here; gate and friendlyName play no part in registration.
                    String varName = annotation.name();

                    // Only fields with a Leanplum variable name are registered
                    if (!TextUtils.isEmpty(varName)) {
                        // Assigned exactly once in every branch that does not throw, so the put
                        // and the write-back below always have a Var.
                        final Var leanplumVar;

                        // reflection magic determines specific type requirements for Leanplum (can't have a generic type easily)
                        Class<?> fieldType = field.getType();
                        // Class.toString of a primitive gives the bare keyword, for example "int"
                        // or "boolean". For String it gives "class java.lang.String", so String
                        // fields match none of these tests and fall through to the final else.
                        String fieldTypeString = fieldType.toString();
                        if (fieldTypeString.equals("int")) {
                            // The reflective getter ignores its object argument for a static
                            // field. For example, searchFeedElementSeenInterval reaches
                            // Var.define("SearchFeedElementSeenIntervalAD", 20).
                            leanplumVar = Var.define(varName, field.getInt(instance));
                        } else if (fieldTypeString.equals("byte")) {
                            leanplumVar = Var.define(varName, field.getByte(instance));
                        } else if (fieldTypeString.equals("short")) {
                            leanplumVar = Var.define(varName, field.getShort(instance));
                        } else if (fieldTypeString.equals("long")) {
                            leanplumVar = Var.define(varName, field.getLong(instance));
                        } else if (fieldTypeString.equals("char")) {
                            leanplumVar = Var.define(varName, field.getChar(instance));
                        } else if (fieldTypeString.equals("float")) {
                            leanplumVar = Var.define(varName, field.getFloat(instance));
                        } else if (fieldTypeString.equals("double")) {
                            leanplumVar = Var.define(varName, field.getDouble(instance));
                        } else if (fieldTypeString.equals("boolean")) {
                            // Every boolean flag in this class goes through here. A field without
                            // an initializer passes false.
                            leanplumVar = Var.define(varName, field.getBoolean(instance));
                        } else if (fieldType.isPrimitive()) {
                            // All eight primitive field types are matched above. void is the only
                            // other primitive Class, and no field can have that type.
                            throw new RuntimeException("Unsupported Primitive Type"); // this shouldn't happen
                        } else if (fieldType.isArray()) {
                            // A RuntimeException is neither of the exception types caught below.
                            // It leaves initializeVariables entirely and no map is returned.
                            throw new RuntimeException("Arrays not currently supported");
                        } else {
                            // any other type is registered by its string value
                            Object fieldValue = field.get(instance);
                            if (fieldValue == null) {
                                // The cast selects the String overload of Var.define, which a bare
                                // null could not do unambiguously. Fields such as
                                // shippingExperimentId and expressoBackend001 come here.
                                leanplumVar = Var.define(varName, (String) null);
                            } else {
                                // For a String this is the value itself. For any other object it
                                // is that object's toString text.
                                leanplumVar = Var.define(varName, fieldValue.toString());
                            }
                        }

                        // One entry per registered field.
                        leanplumVars.put(leanplumVar, field);

                        // For a static field the first argument is ignored, so this stores the
                        // Var's current value into the field. If that value cannot be assigned to
                        // the field's type, set throws IllegalArgumentException, which the catch
                        // below handles.
                        field.set(field, leanplumVar.value());
                    }
                }
            }
        } catch (IllegalAccessException | IllegalArgumentException e) {
            // Safe to dereference because init ran at the start of this method; the logged class
            // is LeanplumConstants.
            LogHelper.e(instance.getClass(), e);
        }

        // Holds every registered field when no exception occurred, and a partial set after a
        // caught exception.
        return leanplumVars;
    }

    /**
     * Creates the instance once; later calls leave the existing object in place.
     */
    public static void init() {
        if (instance == null) {
            instance = new LeanplumConstants();
        }
    }

    /**
     * Returns null until init or initializeVariables has run.
     */
    public static LeanplumConstants getInstance() {
        return instance;
    }

    /**
     * Name-only String fields with null defaults, each registered through the null branch of
     * initializeVariables.
     */
    @OuConfigVar(name = "expressoBackend001") public static String expressoBackend001 = null;
    @OuConfigVar(name = "expressoBackend002") public static String expressoBackend002 = null;
    @OuConfigVar(name = "expressoBackend003") public static String expressoBackend003 = null;
    @OuConfigVar(name = "expressoBackend004") public static String expressoBackend004 = null;
    @OuConfigVar(name = "expressoBackend005") public static String expressoBackend005 = null;
    @OuConfigVar(name = "expressoBackend006") public static String expressoBackend006 = null;
    @OuConfigVar(name = "expressoBackend007") public static String expressoBackend007 = null;
    @OuConfigVar(name = "expressoBackend008") public static String expressoBackend008 = null;
    @OuConfigVar(name = "expressoBackend009") public static String expressoBackend009 = null;
    @OuConfigVar(name = "expressoBackend010") public static String expressoBackend010 = null;

    /**
     * Booleans for ad placement, each with default false and its own Leanplum name.
     */
    @OuConfigVar(friendlyName = "Show ad at top of search feed", gate = "showAdAtTopOfSearch",
            name = "showAdAtTopOfSearchAD") public static boolean showAdAtTopOfSearch;
    @OuConfigVar(friendlyName = "Show ad at bottom of search feed", gate = "showAdAtBottomOfSearch",
            name = "showAdAtBottomOfSearchAD") public static boolean showAdAtBottomOfSearch;
    @OuConfigVar(friendlyName = "Show ad below title on item detail", gate = "showAdBelowTitleOnItemDetail",
            name = "showAdBelowTitleOnItemDetailAD") public static boolean showAdBelowTitleOnItemDetail;
    @OuConfigVar(friendlyName = "Show ad below map on item detail", gate = "showAdBelowMapOnItemDetail",
            name = "showAdBelowMapOnItemDetailAD") public static boolean showAdBelowMapOnItemDetail;
    @OuConfigVar(friendlyName = "Show ad at bottom of item detail", gate = "showAdAtBottomOfItemDetail",
            name = "showAdAtBottomOfItemDetailAD") public static boolean showAdAtBottomOfItemDetail;
    /**
     * String variants with null defaults, registered through the null String overload.
     */
    @OuConfigVar(friendlyName = "Ad config variant at top of search feed", gate = "adAtTopOfSearch",
            name = "adAtTopOfSearchAD") public static String adAtTopOfSearch = null;
    @OuConfigVar(friendlyName = "Ad config variant at bottom of search feed", gate = "adAtBottomOfSearch",
            name = "adAtBottomOfSearchAD") public static String adAtBottomOfSearch = null;
    @OuConfigVar(friendlyName = "Ad config variant below title on item detail", gate = "adBelowTitleOnItemDetail",
            name = "adBelowTitleOnItemDetailAD") public static String adBelowTitleOnItemDetail = null;
    @OuConfigVar(friendlyName = "Ad config variant below map on item detail", gate = "adBelowMapOnItemDetail",
            name = "adBelowMapOnItemDetailAD") public static String adBelowMapOnItemDetail = null;
    @OuConfigVar(friendlyName = "Ad config variant at bottom of item detail", gate = "adAtBottomOfItemDetail",
            name = "adAtBottomOfItemDetailAD") public static String adAtBottomOfItemDetail = null;
    /**
     * Boolean payment switches, each with default false and gate equal to name.
     */
    @OuConfigVar(friendlyName = "[Payments] disable credit and debit cards for P2P", gate = "disableCreditAndDebitCardsForP2pAD",
            name = "disableCreditAndDebitCardsForP2pAD") public static boolean disableCreditAndDebitCardsForP2p;
    @OuConfigVar(friendlyName = "[Payments] disable credit and debit cards for P2P basic pay", gate = "disableCreditAndDebitCardsForP2pBasicPayAD",
            name = "disableCreditAndDebitCardsForP2pBasicPayAD") public static boolean disableCreditAndDebitCardsForP2pBasicPay;
    @OuConfigVar(friendlyName = "[Payments] enable payments in person", gate = "enablePaymentsInPersonAD",
            name = "enablePaymentsInPersonAD") public static boolean enablePaymentsInPerson;
    @OuConfigVar(friendlyName = "[Payments] enable payment hold for in-person offers", gate = "enablePaymentsInPersonHoldAD",
            name = "enablePaymentsInPersonHoldAD") public static boolean enablePaymentsInPersonHold;
    @OuConfigVar(friendlyName = "[Payments] enable QR code payments", gate = "enablePaymentsQRCodeAD",
            name = "enablePaymentsQRCodeAD") public static boolean enablePaymentsQRCode;
    /**
     * Default false; the gate lacks the AD suffix that the name carries.
     */
    @OuConfigVar(friendlyName = "[Payments] treat all items as local (testing)", gate = "treatAllItemsAsLocalForTestingP2p",
            name = "treatAllItemsAsLocalForTestingP2pAD") public static boolean treatAllItemsAsLocalForTestingP2p;
    /**
     * Gate and name match, and the String default is sent to Leanplum as the Var default.
     */
    @OuConfigVar(friendlyName = "[Post flow] who pays for shipping label", gate = "shippingPostflowWhoPaysForShippingTextAD",
            name = "shippingPostflowWhoPaysForShippingTextAD") public static String shippingPostflowWhoPaysForShippingText = "Who pays for shipping?";
}
