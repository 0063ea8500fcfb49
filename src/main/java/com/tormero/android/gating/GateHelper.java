/*
 * Resolves the app's feature gates and experiment values, letting a locally stored override win
 * over the value held in LeanplumConstants. Most public accessors pair a LeanplumConstants field
 * with a key string from the nested Gates annotation. They pass both to one of three private
 * fetchLeanplumValueWithOverride overloads, which ask OverrideHelper whether that key has an
 * override and return either the override or the value passed in. A few accessors read an override
 * key with no fallback, and getSearchFeedElementSeenInterval skips overrides and clamps instead.
 * The nested Dagger module supplies one application-scoped instance, which also carries a View
 * reference that callers set and read.
 */
package com.tormero.android.gating;

import android.app.Application;
import android.view.View;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.utils.OverrideHelper;

import dagger.Provides;

/**
 * This Handler is used as a wrapper class to check whether a leanplum value has an override
 */
public class GateHelper {

    /**
     * Source of every override lookup. It is package-private and not final, so the no-argument
     * constructor can leave it null for same-package code to assign. Every gate accessor except
     * getSearchFeedElementSeenInterval dereferences it on each call, so it must be set before any
     * of them run.
     */
    OverrideHelper overrideHelper;
    private View parentViewForSnackBarControls; // todo need to understand where this is being used and whether this is the best place to have it as this doesn't follow any gate specific code

    /**
     * Creates no OverrideHelper, so overrideHelper stays null until something assigns it directly;
     * until then any accessor that consults it throws NullPointerException.
     */
    GateHelper(){}

    /**
     * Builds the OverrideHelper from the Application. This is the constructor the Dagger module
     * below uses, so injected instances always have a usable overrideHelper.
     */
    public GateHelper(Application application) {
        overrideHelper = new OverrideHelper(application);
    }


    /**
     * Read straight from the override store with no hasLeanplumOverride check and no
     * LeanplumConstants fallback, so the result is whatever getLeanplumOverrideValue returns for
     * this key, whether or not anything was stored. The six accessors after it follow the same
     * pattern.
     */
    public boolean useMockAdAdapter() {
        return overrideHelper.getLeanplumOverrideValue(Gates.USE_MOCK_AD_ADAPTER);
    }

    public boolean mockAdsShouldFail() {
        return overrideHelper.getLeanplumOverrideValue(Gates.MOCK_ADS_SHOULD_FAIL);
    }

    public boolean useOneMinuteIABRetryInterval() {
        return overrideHelper.getLeanplumOverrideValue(Gates.USE_ONE_MINUTE_IAB_RETRY_INTERVAL);
    }

    public boolean forceActivationFailure() {
        return overrideHelper.getLeanplumOverrideValue(Gates.FORCE_ACTIVATION_FAILURE);
    }

    public boolean forceConsumeFailure() {
        return overrideHelper.getLeanplumOverrideValue(Gates.FORCE_CONSUME_FAILURE);
    }

    public boolean shouldSearchFeedFailToLoad() {
        return overrideHelper.getLeanplumOverrideValue(Gates.SIMULATE_SEARCH_FEED_FAILURE);
    }

    public boolean shouldSearchFeedFailToLoadOnFirstLoad() {
        return overrideHelper.getLeanplumOverrideValue(Gates.SIMULATE_SEARCH_FEED_FAILURE_ON_FIRST_LOAD);
    }

    /**
     * First accessor that goes through fetchLeanplumValueWithOverride.
     * LeanplumConstants.minimizeNearbyMeetupSpots is read at call time and used only when no
     * override is stored under the Gates key. Java picks the overload from the compile-time type
     * of the constant, and only the boolean overload can satisfy a boolean return, so that is the
     * one called.
     */
    public boolean minimizeNearbySpots() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.minimizeNearbyMeetupSpots, Gates.MINIMIZE_NEARBY_MEETUP_SPOTS));
    }

    /**
     * Same boolean rule. An override stored under this key wins in both directions: a stored false
     * beats a LeanplumConstants true, and the reverse.
     */
    public boolean useFixedHeightEbayAds() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.useFixedHeightContainerForEbayAD, Gates.USE_FIXED_HEIGHT_EBAY_ADS));
    }

    public boolean persistLocationFeedOptions() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.persistLocationFilterValues, Gates.PERSIST_LOCATION_FILTER_VALUES));
    }

    public boolean isDelayedFadeInEnableForItemDetail() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.isDelayedFadeInForItemDetailEnabled, Gates.ENABLE_DELAYED_FADE_IN_FOR_ITEM_DETAIL_UI));
    }

    /**
     * String variant. When an override exists, its stored string is returned as is; otherwise the
     * current LeanplumConstants experiment id is returned. Pointing this at a different Gates key
     * would stop any override saved under the old key from being found.
     */
    public String getAdMediationExperimentId() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.adMediationExperimentId, Gates.AD_MEDIATION_EXPERIMENT_ID));
    }

    /**
     * The key string passed here is the value of Gates.SHIPPING_EXPERIMENT_ID as defined below,
     * and that string, not the constant's name, is what the override store matches.
     */
    public String getShippingExperimentId() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.shippingExperimentId, Gates.SHIPPING_EXPERIMENT_ID));
    }

    public boolean enableAlertsSingleLetterDefaultProfile() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableAlertsSingleLetterDefaultProfileAD, Gates.ENABLE_ALERTS_COSTUME_PARTY);
    }

    public boolean displayPriceOnHomeScreen() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.displayPriceOnHomeScreen, Gates.DISPLAY_PRICE_ON_HOME_SCREEN);
    }

    public boolean displayPriceForSearchQueries() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.displayPriceForSearchQueries,
                Gates.DISPLAY_PRICE_FOR_SEARCH_QUERIES);
    }

    public boolean isSearchItemPreviewEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableSearchItemPreview,
                Gates.ENABLE_SEARCH_ITEM_PREVIEW);
    }

    /**
     * Another String gate. The referral key, banner text and enable flag below are three separate
     * keys, so overriding one leaves the other two on their LeanplumConstants values.
     */
    public String getIncentivizedReferralKey() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.incentivizedReferralsKey, Gates.INCENTIVIZED_REFERRAL_PROMO_KEY));
    }

    public String getIncentivizedReferralBanner() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.incentivizedReferralsBanner, Gates.INCENTIVIZED_REFERRAL_BANNER));
    }

    /**
     * Declared as the boxed Boolean, but only the boolean overload returns something convertible
     * to Boolean, so its result is autoboxed and a value returned from here is never null.
     */
    public Boolean areIncentivizedReferralsEnabled() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.enableIncentivizedReferrals, Gates.ENABLE_INCENTIVIZED_REFERRAL_KEY));
    }

    public boolean showMeetupConfirmationIcon() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.displayMeetupConfirmationIcon, Gates.DISPLAY_MEETUP_CONFIRMATION_ICON));
    }

    public boolean showMeetupLocationIcon() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.displayMeetupLocationIcon, Gates.DISPLAY_MEETUP_LOCATION_ICON));
    }

    public boolean isSendFeedbackEnabled(){
        return (fetchLeanplumValueWithOverride(LeanplumConstants.enableSendFeedback, Gates.ENABLE_SEND_FEEDBACK));
    }

    /**
     * Integer variant. The override is held as a string and parsed with Integer.valueOf, so a
     * stored "30" yields 30. A non-numeric, empty or out-of-range override throws
     * NumberFormatException instead of falling back to
     * LeanplumConstants.kinesisItemViewsIntervalSeconds.
     */
    public int getKinesisItemViewIntervalSeconds() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.kinesisItemViewsIntervalSeconds, Gates.KINESIS_ITEM_VIEW_INTERVAL));
    }

    /**
     * Same parsing rule as the item-view interval, with its own key, so the two intervals can be
     * overridden separately.
     */
    public int getKinesisClientApiMetricsIntervalSeconds() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.kinesisClientApiMetricsIntervalSeconds, Gates.KINESIS_CLIENT_API_METRICS_INTERVAL));
    }

    /**
     * Resolved independently of the interval accessors: the interval accessors still return a
     * number when this flag is false, so callers must check both.
     */
    public boolean isKinesisItemViewEnabled() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.kinesisItemViewsEnabled, Gates.KINESIS_ITEM_VIEW_ENABLED));
    }

    public boolean isKinesisClientApiMetricsEnabled() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.kinesisClientApiMetricsEnabled, Gates.KINESIS_CLIENT_API_METRICS_ENABLED));
    }

    public boolean shouldLogAdvancedEngineeringMetrics() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.logAdvancedEngineeringMetrics, Gates.LOG_ADVANCED_ENGINEERING_METRICS));
    }

    public boolean useSearchLocationInFirstPost() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.useSearchLocationInPost, Gates.USE_SEARCH_LOCATION_IN_POST));
    }

    public boolean enablePostOneClickLocation() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.enableOneClickLocation, Gates.ENABLE_POST_ONE_CLICK_LOCATION));
    }

    public boolean enableSearchMapPicker() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.enableSearchMapPicker, Gates.ENABLE_SEARCH_MAP_PICKER));
    }

    public boolean isShowEstimatedMonthlyPayment() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.enableEstimatedMonthlyPaymentAD, Gates.SHOW_ESTIMATED_MONTHLY_PAYMENT));
    }

    public String getAutosFinancingLinkExperimentId() {
        return(fetchLeanplumValueWithOverride(LeanplumConstants.autosPaymentFinancingLinkExperiment, Gates.AUTOS_FINANCING_LINK_EXPERIMENT));
    }

    /**
     * Ignores overrides entirely and clamps the LeanplumConstants value to a floor. For example,
     * with a minimum of 3, a configured 1 returns 3 and a configured 5 returns 5; a value equal to
     * the minimum takes the else branch and is returned unchanged.
     */
    public int getSearchFeedElementSeenInterval() {
        if(LeanplumConstants.searchFeedElementSeenInterval < GenericConstants.MINIMUM_SEARCH_FEED_ELEMENT_SEEN_INTERVAL) {
            return GenericConstants.MINIMUM_SEARCH_FEED_ELEMENT_SEEN_INTERVAL;
        }
        else {
            return LeanplumConstants.searchFeedElementSeenInterval;
        }
    }

    public  boolean enableMultiItemSubscriptionPurchase() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableMultiItemSubscriptionPurchaseIteration1AD,
                Gates.ENABLE_MULTI_ITEM_SUBSCRIPTION_PURCHASE_ITERATION_1);
    }

    /**
     * Returns text, not a flag: the constant and key are both String-typed, so the String overload
     * supplies the restriction text.
     */
    public String enableMultiItemSubscriptionRestrictionTest() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.multiItemSubscriptionRestrictionTextAD, Gates.MULTI_ITEM_SUBSCRIPTION_RESTRICTION_TEXT));
    }

    public boolean getPostflowImageTransform() {
        return (fetchLeanplumValueWithOverride(LeanplumConstants.enablePostflowImageTransform, Gates.ENABLE_POSTFLOW_IMAGE_TRANSFORM));
    }

    /**
     * Int gate resolved like the interval accessors, so an override must be a plain integer string
     * such as "500"; anything else throws NumberFormatException.
     */
    public int getMinCropImageWidthHeightPx(){
        return (fetchLeanplumValueWithOverride(LeanplumConstants.minCropImageWidthHeightPx, Gates.MIN_CROP_IMAGE_WIDTH_HEIGHT_PX));
    }

    public boolean postflowShippingToggleDefault(){
        return (fetchLeanplumValueWithOverride(LeanplumConstants.postFlowShippingSwitchDefaultValue,Gates.SHIPPING_POSTFLOW_SHIPPING_TOGGLE_DEFAULT ));
    }

    /**
     * Seller-side and buyer-side shipping are separate keys and values, so either can be on while
     * the other is off; nothing here ties them together.
     */
    public boolean isSellerSideShippingEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.sellerSideShipping, Gates.ENABLE_SELLER_SIDE_SHIPPING);
    }

    public boolean isBuyerSideShippingEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.buyerSideShipping, Gates.ENABLE_BUYER_SIDE_SHIPPING);
    }

    public boolean isInstantPayoutsEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.instantPayouts, Gates.INSTANT_PAYOUTS);
    }

    public boolean shouldShowShippedLabelForShippableItems() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.shouldShowShippedLabelForShippableItems, Gates.SHOULD_SHOW_SHIPPED_LABEL_FOR_SHIPPABLE_ITEMS);
    }

    public boolean useAlternativeBuyNowColor() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.useAlternativeBuyNowColor, Gates.USE_ALTERNATIVE_BUY_NOW_COLOR
        );
    }

    public boolean enableFacebookShippingEventTracking() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableFacebookShippingEventTracking, Gates.ENABLE_FACEBOOK_SHIPPING_EVENT_TRACKING
        );
    }

    public boolean enableSearchV6() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableSearchV6, Gates.ENABLE_SEARCH_V6
        );
    }

    /**
     * String gate. Presence of an override, not its content, decides, so whatever string is stored
     * is returned without trimming or checks.
     */
    public String makeOfferShippingButtonText() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.makeOfferShippingButtonText,
                Gates.MAKE_OFFER_SHIPPING_BUTTON_TEXT);
    }

    public boolean isCategoryShortcutOnSearchEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableCategoryShortcutOnSearch, Gates.ENABLE_CATEGORY_SHORTCUT_SEARCH
        );
    }

    public boolean speedUpInitialization() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.speedUpInitialization,
                Gates.SPEED_UP_INITIALIZATION);
    }

    public boolean isPaymentUpsellOnAskEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enablePaymentUpsellOnAskScreen,
                Gates.ENABLE_SHOW_PAYMENTS_UPSELL_ON_ASK_SCREEN);
    }

    public boolean enableChatSuggestedResponses() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableChatSuggestedResponses,
                Gates.ENABLE_SUGGESTED_RESPONSES_IN_CHAT);
    }

    public boolean isBadgesEnabledInItemDetailProfile() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableBadgesInItemDetailProfile,
                Gates.ENABLE_BADGES_ITEM_DETAIL_PROFILE);
    }

    public boolean isAttributesEnabledInItemDetailProfile() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableAttributesInItemDetailProfile,
                Gates.ENABLE_ATTRIBUTES_ITEM_DETAIL_PROFILE);
    }

    /**
     * The JWT refresh gate, the short-expiry gate below and the login-testing gate further down
     * each use their own key; enabling short expiry does not turn on refresh here.
     */
    public boolean isAuthJwtTokenEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableJWTRefresh,
                Gates.ENABLE_AUTH_JWT_TOKEN);
    }

    public boolean isDjangoFallbackEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.djangoFallbackEnabled,
                Gates.DJANGO_FALLBACK_ENABLED);
    }

    public boolean isShortJWTExpiryEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.shortJWTExpiryEnabled,
                Gates.ENABLE_SHORT_JWT_EXPIRY);
    }

    /**
     * Passes the stored or configured string straight through; nothing in this class splits or
     * validates it.
     */
    public String getAllowedAdditionalSystemMessages() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.includeAdditionalSystemMessages,
                Gates.INCLUDE_ADDITIONAL_SYSTEM_MESSAGES);
    }

    public boolean showShippingDeclineReasons() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.showShippingDeclineReasons,
                Gates.SHOULD_SHOW_SHIPPING_DECLINE_REASONS);
    }

    /**
     * Seller and buyer photo gates are resolved separately, so a test can enable one side only by
     * overriding a single key.
     */
    public boolean isPhotosInChatForSellerEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enablePhotosInChatSeller,
                Gates.ENABLE_PHOTOS_IN_CHAT_SELLER);
    }

    public boolean isPhotosInChatForBuyerEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enablePhotosInChatBuyer,
                Gates.ENABLE_PHOTOS_IN_CHAT_BUYER);
    }

    /**
     * The full-report high-price gate below is independent of this one; it can resolve to true
     * while vehicle history itself is false.
     */
    public boolean isVehicleHistoryEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableVehicleHistory,
                Gates.ENABLE_VEHICLE_HISTORY);
    }

    public boolean isVehicleHistoryFullReportHighPriceEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.isEnableVehicleHistoryFullReportHighPrice,
                Gates.ENABLE_VEHICLE_HISTORY_FULL_REPORT_HIGH_PRICE);
    }

    public boolean shouldUseShippingPostflowShippabilityModel() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.shippingPostflowUseShippabilityModel,
                Gates.SHIPPING_POSTFLOW_USE_SHIPPABILITY_MODEL);
    }

    public boolean isShowVehicleFeaturesOnItemDetailEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.showVehicleFeaturesOnItemDetail,
                Gates.ENABLE_VEHICLE_FEATURES_ON_ITEM_DETAIL);
    }

    /**
     * VIN in the post flow, VIN scanning and mandatory VIN are three separate gates; none of them
     * forces another on, so callers combine them as needed.
     */
    public boolean isVinInPostFLowEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableVinInPostFlow, Gates.ENABLE_VIN_IN_POST_FLOW);
    }

    public boolean isVinScanningEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableVinScanning,
                Gates.ENABLE_VIN_SCANNING);
    }

    /**
     * Showing and requiring phone verification are separate keys, so require can resolve to true
     * while show resolves to false; the check for that combination lies outside this class.
     */
    public boolean showVerifyPhoneOnSignup() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.showVerifyPhoneOnSignupAD,
                Gates.SHOW_VERIFY_PHONE_ON_SIGNUP);
    }

    public boolean requireVerifyPhoneOnSignup() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.requireVerifyPhoneOnSignupAD,
                Gates.REQUIRE_VERIFY_PHONE_ON_SIGNUP);
    }

    public boolean isInteractionRatingEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableInteractionRating, Gates.ENABLE_INTERATION_RATING);
    }

    public boolean isMeetupSearchBottomSheetCollapsed() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.collapseBottomSheetMeetupSearch,
                Gates.ENABLE_COLLAPSE_BOTTOM_SHEET_MEETUP_SEARCH);
    }

    /**
     * The online-verification gate and the internal-endpoint gate below are independent overrides.
     */
    public boolean isAttestationOnlineVerificationEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableAttestationOnlineVerification,
                Gates.ENABLE_ATTESTATION_ONLINE_VERIFICATION);
    }

    public boolean useInternalAttestationEndpoint() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.useInternalAttestationEndpoint,
                Gates.USE_INTERNAL_ATTESTATION_ENDPOINT);
    }

    public boolean enableExploreRefactor() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableExploreRefactor,
                Gates.ENABLE_EXPLORE_REFACTOR);
    }

    public String getVehicleExperimentId() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.vehicleExperimentId,
                Gates.VEHICLE_EXPERIMENT_ID);
    }

    /**
     * The radius comes back as a String because its constant is String-typed, so unlike the int
     * gates its override is never parsed here and reaches the caller as stored.
     */
    public String getAutosNationwideSearchRadius() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.autosNationwideRadius,
                Gates.AUTOS_NATIONWIDE_SEARCH_RADIUS);
    }

    public boolean isAutosOwnerDealerFilterEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableOwnerDealerFilter,
                Gates.ENABLE_AUTOS_OWNER_DEALER_FILTER);
    }

    public boolean isVideoAdEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableVideoAd, Gates.ENABLE_VIDEO_AD);
    }

    public boolean areGoogleAdsEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableGoogleAds, Gates.ENABLE_GOOGLE_ADS);
    }

    public boolean areMopubAdsEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableMopubAds, Gates.ENABLE_MOPUB_ADS);
    }

    public String paymentsBuyerMakeOfferEntryPointText() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.paymentsBuyerMakeOfferEntryPointText,
                Gates.PAYMENTS_BUYER_MAKE_OFFER_ENTRY_POINT_TEXT);
    }

    /**
     * Paywall and paywall upsell are resolved separately; the upsell gate does not consult the
     * paywall gate.
     */
    public boolean isDealerPaywallEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableDealerPaywall,
                Gates.ENABLE_DEALER_PAYWALL);
    }

    public boolean isDealerPaywallUpsellEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableDealerPaywallUpsell,
                Gates.ENABLE_DEALER_PAYWALL_UPSELL);
    }

    public boolean isItemDetailRedesignForAutosEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableItemDetailRedesignForAutos,
                Gates.ENABLE_ITEM_DETAIL_REDESIGN_FOR_AUTOS);
    }

    public boolean isMandatoryVinEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableMandatoryVinInPostFlow,
                Gates.ENABLE_MANDATORY_VIN_IN_POST_FLOW);
    }

    public boolean areAdditionalAutosFieldsInPostflowEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.showAdditionalAutosFieldsInPostFlow,
                Gates.SHOW_ADDITION_AUTOS_FIELDS_IN_POST_FLOW);
    }

    public boolean isMandatoryTitleStatusEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableMandatoryTitleStatus,
            Gates.ENABLE_MANDATORY_TITLE_STATUS);
    }

    public boolean isMandatoryOwnerDealerEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableMandatoryOwnerDealer,
                Gates.ENABLE_MANDATORY_OWNER_DEALER);
    }

    public boolean isAlwaysShowOwnerDealerEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableAlwaysDisplayOwnerDealerToggleInPostFlow,
                Gates.ENABLE_ALWAYS_SHOW_OWNER_DEALER);
    }

    /**
     * Variant identifier returned as a String through the same override-first rule.
     */
    public String sellFasterSimplificationVariant() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.sellFasterSimplificationVariant,
                Gates.SELL_FASTER_SIMPLIFICATION
        );
    }

    public boolean isAutosPostFlowStreamlineEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableAutosPostFlowStreamline,
                Gates.ENABLE_AUTOS_POST_FLOW_STREAMLINE);
    }

    public boolean isProfileSubscriptionManagementEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableProfileManageSubscription,
                Gates.ENABLE_PROFILE_SUBSCRIPTION_MANGEMENT
        );
    }

    public boolean isAutosQuickCallButtonsEnabled() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.enableAutosQuickCallButtons,
                Gates.ENABLE_AUTOS_QUICK_CALL_BUTTONS
        );
    }

    /**
     * One of two boolean switches for the same redesign; each has its own key, so the seller-ad
     * order and subscription position can be overridden independently.
     */
    public boolean isSellFasterSimpliedRedesignIsSellerAdsAscending() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.isSellFasterSimplificationRedesignSellerAdsAscending,
                Gates.SELL_FASTER_REDESIGN_SELLER_AD_IS_ASCENDING_ORDER
        );
    }

    public boolean isSellFasterSimpliedRedesignIsSubscriptionLast() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.isSellFasterSimplificationRedesignSubscriptionLast,
                Gates.SELL_FASTER_REDESIGN_IS_SUBSCRIPTION_LAST
        );
    }

    public boolean isChatURLHandlingEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableChatURLHandling,
                Gates.ENABLE_CHAT_URL_HANDLING);
    }

    public String getPromptedItemActionsTitleText() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.promptedItemActionsTitleText,
                Gates.PROMPTED_ITEM_ACTIONS_TITLE_TEXT);
    }

    public boolean shouldPromptedItemActionsBodyShowTheExpirationDate() {
        return fetchLeanplumValueWithOverride(
                LeanplumConstants.promptedItemActionsTitleBodyHasExpirationDate,
                Gates.PROMPTED_ITEM_ACTIONS_BODY_HAS_EXPIRATION_DATE);
    }

    public boolean isPromptedSellerActionsScreenEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enablePromptedSellerActionsScreen,
                Gates.ENABLE_PROMPTED_SELLER_ACTIONS);
    }

    public boolean areArchivedTooltipChangesEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableArchivedTooltipChanges,
                Gates.ENABLE_ARCHIVED_TOOLTIP_CHANGES);
    }

    public boolean isInboxLastMessageSentEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableInboxLastMessageSent,
                Gates.ENABLE_INBOX_LAST_MESSAGE_SENT);
    }

    public boolean isSamsungPayEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableSamsungPay, Gates.ENABLE_SAMSUNG_PAY);
    }

    public boolean isAutosDealerItemGeofencingEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableAutosDealerItemGeofencing,
                Gates.ENABLE_AUTOS_DEALER_ITEM_GEOFENCING);
    }

    public boolean isCarBuyerProfileEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableCarBuyerProfile,
                Gates.ENABLE_CAR_BUYER_PROFILE);
    }

    public boolean isGoogleAdsPrefetchEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableGoogleAdsPrefetch,
                Gates.ENABLE_GOOGLE_ADS_PREFETCH);
    }

    public boolean isItemDashboardMVVMRefactorEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enableItemDashboardMVVMRefactor,
                Gates.ENABLE_ITEM_DASHBOARD_MVVM_REFACTOR);
    }

    /**
     * Each of the five ad placements has a boolean show gate here and a String gate in the getAd
     * accessors below. They use different keys, so overriding one does not change the other.
     */
    public boolean shouldShowAdAtTopOfSearch() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.showAdAtTopOfSearch, Gates.SHOW_AD_AT_TOP_OF_SEARCH);
    }

    public boolean shouldShowAdAtBottomOfSearch() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.showAdAtBottomOfSearch, Gates.SHOW_AD_AT_BOTTOM_OF_SEARCH);
    }

    public boolean shouldShowAdBelowTitleOnItemDetail() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.showAdBelowTitleOnItemDetail, Gates.SHOW_AD_BELOW_TITLE_ON_ITEM_DETAIL);
    }

    public boolean shouldShowAdBelowMapOnItemDetail() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.showAdBelowMapOnItemDetail, Gates.SHOW_AD_BELOW_MAP_ON_ITEM_DETAIL);
    }

    public boolean shouldShowAdAtBottomOfItemDetail() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.showAdAtBottomOfItemDetail, Gates.SHOW_AD_AT_BOTTOM_OF_ITEM_DETAIL);
    }

    /**
     * String counterpart of shouldShowAdAtTopOfSearch, read from its own key with the String
     * overload.
     */
    public String getAdAtTopOfSearch() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.adAtTopOfSearch, Gates.AD_AT_TOP_OF_SEARCH);
    }

    public String getAdAtBottomOfSearch() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.adAtBottomOfSearch, Gates.AD_AT_BOTTOM_OF_SEARCH);
    }

    public String getAdBelowTitleOnItemDetail() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.adBelowTitleOnItemDetail, Gates.AD_BELOW_TITLE_ON_ITEM_DETAIL);
    }

    public String getAdBelowMapOnItemDetail() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.adBelowMapOnItemDetail, Gates.AD_BELOW_MAP_ON_ITEM_DETAIL);
    }

    public String getAdAtBottomOfItemDetail() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.adAtBottomOfItemDetail, Gates.AD_AT_BOTTOM_OF_ITEM_DETAIL);
    }

    /**
     * The general and basic-pay card gates are separate keys; disabling cards for one does not
     * affect the other here.
     */
    public boolean isCreditAndDebitCardsForP2pDisabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.disableCreditAndDebitCardsForP2p, Gates.DISABLE_CREDIT_AND_DEBIT_CARDS_FOR_P2P);
    }

    public boolean isCreditAndDebitCardsForP2pBasicPayDisabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.disableCreditAndDebitCardsForP2pBasicPay, Gates.DISABLE_CREDIT_AND_DEBIT_CARDS_FOR_P2P_BASIC_PAY);
    }

    /**
     * In-person payments, the hold on them, and QR codes are three independent gates; the hold
     * gate does not check the in-person gate.
     */
    public boolean isPaymentsInPersonEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enablePaymentsInPerson, Gates.ENABLE_PAYMENTS_IN_PERSON);
    }

    public boolean isPaymentsInPersonHoldEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enablePaymentsInPersonHold, Gates.ENABLE_PAYMENTS_IN_PERSON_HOLD);
    }

    public boolean isPaymentsQRCodeEnabled() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.enablePaymentsQRCode, Gates.ENABLE_PAYMENTS_QR_CODE);
    }

    /**
     * Boolean gate with a LeanplumConstants fallback like the rest, so it can be on without any
     * override being stored.
     */
    public boolean shouldTreatAllItemsAsLocalForTestingP2p() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.treatAllItemsAsLocalForTestingP2p, Gates.TREAT_ALL_ITEMS_AS_LOCAL_FOR_TESTING_P2P);
    }

    /**
     * String text gate using the String overload; an override replaces the configured text
     * entirely.
     */
    public String shippingPostflowWhoPaysForShippingText() {
        return fetchLeanplumValueWithOverride(LeanplumConstants.shippingPostflowWhoPaysForShippingText, Gates.SHIPPING_POSTFLOW_WHO_PAYS_FOR_SHIPPING_TEXT);
    }

    /**
     * Core rule for the boolean gates: hasLeanplumOverride decides, and the stored value is read
     * only when it returns true. Otherwise the caller's value, already evaluated from
     * LeanplumConstants when the call was made, is returned unchanged. An override of false
     * therefore beats a configured true.
     */
    private boolean fetchLeanplumValueWithOverride(boolean value, String key) {
        return (overrideHelper.hasLeanplumOverride(key) ? overrideHelper.getLeanplumOverrideValue(key) :  value);
    }

    /**
     * Parses the override string with Integer.valueOf and unboxes it to int. An empty, non-numeric
     * or out-of-range string throws NumberFormatException rather than returning value; only a
     * missing override yields the fallback.
     */
    private int fetchLeanplumValueWithOverride(int value, String key) {
        return (overrideHelper.hasLeanplumOverride(key) ? Integer.valueOf(overrideHelper.getLeanplumOverrideStringValue(key)) :  value);
    }

    /**
     * Returns the override string exactly as OverrideHelper gives it; only whether an override
     * exists decides between it and value.
     */
    private String fetchLeanplumValueWithOverride(String value, String key) {
        return (overrideHelper.hasLeanplumOverride(key) ? overrideHelper.getLeanplumOverrideStringValue(key) :  value);
    }

    /**
     * Same rule as the boolean fetchLeanplumValueWithOverride, written out inline. The ten
     * accessors after it repeat the pattern, except isFetchJwtTokenOnLoginForTestingEnabled, which
     * has no LeanplumConstants value to fall back on.
     */
    public boolean isPayPerPostOnEditEnabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_PAY_PER_POST_ON_EDIT)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_PAY_PER_POST_ON_EDIT);
        }

        return LeanplumConstants.enablePayPerPostOnEdit;
    }

    public boolean isEditFlowV2Enabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_EDIT_FLOW_V2)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_EDIT_FLOW_V2);
        }

        return LeanplumConstants.enableEditFlowV2;
    }

    public boolean isItemCategorizationEnforcementEnabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_ITEM_CATEGORIZATION_ENFORCEMENT)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_ITEM_CATEGORIZATION_ENFORCEMENT);
        }

        return LeanplumConstants.enableItemCategorizationEnforcement;
    }

    public boolean shouldUseAuthEndpointsForSignupAndLogin() {
        if (overrideHelper.hasLeanplumOverride(Gates.USE_AUTH_ENDPOINTS_FOR_SIGNUP_AND_LOGIN)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.USE_AUTH_ENDPOINTS_FOR_SIGNUP_AND_LOGIN);
        }
        return LeanplumConstants.useAuthEndpointsForSignupAndLogin;
    }

    /**
     * Falls back to false rather than a LeanplumConstants field, so this resolves to true only
     * when an override of true is stored under its key.
     */
    public boolean isFetchJwtTokenOnLoginForTestingEnabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_FETCH_JWT_TOKEN_ON_LOGIN_FOR_TESTING)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_FETCH_JWT_TOKEN_ON_LOGIN_FOR_TESTING);
        }
        return false;
    }

    public boolean isBouncerCardVerifyEnabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_BOUNCER_CARD_VERIFY)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_BOUNCER_CARD_VERIFY);
        }
        return LeanplumConstants.enableBouncerCardVerify;
    }

    public boolean isItemDetailAdsEnabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_ITEM_DETAIL_ADS)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_ITEM_DETAIL_ADS);
        }
        return LeanplumConstants.enableItemDetailAds;
    }

    public boolean isPostingNetworkAvailabilityCheckDisabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.DISABLE_POSTING_NETWORK_AVAILABILITY_CHECK)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.DISABLE_POSTING_NETWORK_AVAILABILITY_CHECK);
        }
        return LeanplumConstants.disablePostingNetworkAvailabilityCheck;
    }

    public boolean isSignInWithAppleEnabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_SIGN_IN_WITH_APPLE)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_SIGN_IN_WITH_APPLE);
        }
        return LeanplumConstants.enableSignInWithApple;
    }

    public boolean isLetgoLoginLogoEnabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_LETGO_LOGIN_LOGO)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_LETGO_LOGIN_LOGO);
        }
        return LeanplumConstants.enableLetgoLoginLogo;
    }

    public boolean isLetgoWelcomeBannerEnabled() {
        if (overrideHelper.hasLeanplumOverride(Gates.ENABLE_LETGO_WELCOME_BANNER)) {
            return overrideHelper.getLeanplumOverrideValue(Gates.ENABLE_LETGO_WELCOME_BANNER);
        }
        return LeanplumConstants.enableLetgoWelcomeBanner;
    }

    /**
     * Stores the reference as given, with no null check, replacing any earlier view. None of the
     * gate accessors read it.
     */
    public void setParentViewForSnackBarControls(View parentViewForSnackBarControls) {
        this.parentViewForSnackBarControls = parentViewForSnackBarControls;
    }

    /**
     * Returns null until the setter has been called on this instance with a view.
     */
    public View getParentViewForSnackBarControls() {
        return parentViewForSnackBarControls;
    }

    /**
     * Dagger module. The scope annotation on the provider means a component of that scope hands
     * out one GateHelper rather than building a new one per injection.
     */
    @dagger.Module
    public static class GateHelperModule {
        @ApplicationScope
        @Provides
        public GateHelper gateHelper(TormeRoApplication application) {
            return new GateHelper(application);
        }
    }

    /**
     * Serves only as a namespace for override key strings. Members of an annotation type are
     * implicitly public static final, so each is a compile-time constant. OverrideHelper matches
     * the string value, not the Java name, so editing a value makes overrides stored under the old
     * string unreachable, and two entries with the same value would share one override.
     */
    public @interface Gates {
        /**
         * Keys read by the accessors that call getLeanplumOverrideValue directly, with no
         * LeanplumConstants fallback.
         */
        String USE_MOCK_AD_ADAPTER = "useMockAdAdapter";
        String MOCK_ADS_SHOULD_FAIL = "mockAdsShouldFail";

        String ENABLE_INCENTIVIZED_REFERRAL_KEY = "enableIncentivizedReferrals";
        String INCENTIVIZED_REFERRAL_PROMO_KEY = "incentivizedReferralKeyAD";
        String INCENTIVIZED_REFERRAL_BANNER = "incentivizedReferralBannerKeyAD";
        String USE_ONE_MINUTE_IAB_RETRY_INTERVAL = "useOneMinuteIabRetryInterval";
        String FORCE_ACTIVATION_FAILURE = "forceActivationFailure";
        String FORCE_CONSUME_FAILURE = "forceConsumeFailure";
        String ENABLE_DELAYED_FADE_IN_FOR_ITEM_DETAIL_UI = "enableDelayedFadeInForItemDetailUI";
        String SIMULATE_SEARCH_FEED_FAILURE = "simulateSearchFeedFailure";
        String SIMULATE_SEARCH_FEED_FAILURE_ON_FIRST_LOAD = "simulateSearchFeedFailureOnFirstLoad";
        String MINIMIZE_NEARBY_MEETUP_SPOTS = "minimizeNearbyMeetupSpots";
        String USE_FIXED_HEIGHT_EBAY_ADS = "useFixedHeightEbayAds";
        String PERSIST_LOCATION_FILTER_VALUES = "persistLocationFilters";
        String AD_MEDIATION_EXPERIMENT_ID = "AdMediationExperiment";
        /**
         * The override is stored under this string, whatever the constant's name suggests, and
         * getShippingExperimentId passes it as its key.
         */
        String SHIPPING_EXPERIMENT_ID = "SearchExperimentId";
        String ENABLE_ALERTS_COSTUME_PARTY = "enableCostumeParty";
        String ENABLE_CATEGORY_SHORTCUT_SEARCH = "enableCategoryShortcutSearch";
        String DISPLAY_PRICE_ON_HOME_SCREEN = "displayPriceOnHomeScreen";
        String DISPLAY_PRICE_FOR_SEARCH_QUERIES = "displayPriceForSearchQueries";
        String ENABLE_SEARCH_ITEM_PREVIEW = "SearchItemPreviewEnabled";
        String DISPLAY_MEETUP_CONFIRMATION_ICON = "displayMeetupConfirmationIcon";
        String DISPLAY_MEETUP_LOCATION_ICON = "displayMeetupsSuggestMeetupSpotChatButtonOnAD";
        String ENABLE_SEND_FEEDBACK = "enableSendFeedback";
        /**
         * Keys for the int gates; overrides stored under them must parse as integers or the lookup
         * throws.
         */
        String KINESIS_ITEM_VIEW_INTERVAL = "kinesisItemViewInterval";
        String KINESIS_CLIENT_API_METRICS_INTERVAL = "kinesisClientApiMetricsInterval";
        String KINESIS_CLIENT_API_METRICS_ENABLED = "kinesisClientApiMetricsEnabled";
        String LOG_ADVANCED_ENGINEERING_METRICS = "logAdvancedEngineeringMetrics";
        String KINESIS_ITEM_VIEW_ENABLED = "kinesisItemViewEnabled";
        String USE_SEARCH_LOCATION_IN_POST = "useSearchLocationInPost";
        String ENABLE_POST_ONE_CLICK_LOCATION = "enablePostOnePickLocation";
        String ENABLE_SEARCH_MAP_PICKER = "enableSearchMapPicker";
        String ENABLE_MULTI_ITEM_SUBSCRIPTION_PURCHASE_ITERATION_1 = "enableMultiItemSubscriptionPurchaseIteration1AD";
        String MULTI_ITEM_SUBSCRIPTION_RESTRICTION_TEXT = "multiItemSubscriptionRestrictionTextAD";
        String INSTANT_PAYOUTS = "instantPayoutsAD";
        String ENABLE_POSTFLOW_IMAGE_TRANSFORM = "enablePostflowImageTransform";
        /**
         * Also an int key; its override is parsed with Integer.valueOf by
         * getMinCropImageWidthHeightPx.
         */
        String MIN_CROP_IMAGE_WIDTH_HEIGHT_PX = "minCropImageWidthHeightPx";
        String SHIPPING_POSTFLOW_SHIPPING_TOGGLE_DEFAULT = "shippingNationwideToggleDefault";
        String SHIPPING_POSTFLOW_NEW_SHIPPING_SELLER_TUTORIAL = "shippingNewShippingSellerTutorial";
        String ENABLE_SELLER_SIDE_SHIPPING = "sellerSideShipping";
        String ENABLE_BUYER_SIDE_SHIPPING = "buyerSideShipping";
        String SHIPPING_BUYER_MAKE_OFFER_ENTRY_POINT_TEXT =
                "shippingBuyerMakeOfferEntryPointTextAD";
        String SHOULD_SHOW_SHIPPED_LABEL_FOR_SHIPPABLE_ITEMS =
                "showShippedLabelForSoldShippableItems";
        String USE_ALTERNATIVE_BUY_NOW_COLOR = "useAlternativeBuyNowColor";
        String ENABLE_FACEBOOK_SHIPPING_EVENT_TRACKING = "enableFacebookShippingEventTracking";
        String ENABLE_SEARCH_V6 = "enableSearchV6";
        String SPEED_UP_INITIALIZATION =
                "speedUpInitialization";
        String MAKE_OFFER_SHIPPING_BUTTON_TEXT = "makeOfferShippingButtonText";
        String ENABLE_SHOW_PAYMENTS_UPSELL_ON_ASK_SCREEN = "showPaymentsUpsellOnAskScreenAD";
        String ENABLE_ATTRIBUTES_ITEM_DETAIL_PROFILE = "enableAttributesInItemDetailProfileAD";
        String ENABLE_BADGES_ITEM_DETAIL_PROFILE = "enableBadgesInItemDetailProfileAD";
        /**
         * Read by the inline if-based accessors rather than the private helper, along with the
         * next two keys.
         */
        String ENABLE_BOUNCER_CARD_VERIFY = "enableBouncerCardVerifyAD";
        String ENABLE_ITEM_DETAIL_ADS = "enableItemDetailAdsAD";
        String DISABLE_POSTING_NETWORK_AVAILABILITY_CHECK = "disablePostingNetworkAvailabilityCheck";
        String ENABLE_AUTH_JWT_TOKEN = "enableJWTRefresh";
        String DJANGO_FALLBACK_ENABLED = "djangoFallbackEnabled";
        String ENABLE_SHORT_JWT_EXPIRY = "enableShortJWTExpiry";
        String SHOW_VERIFY_PHONE_ON_SIGNUP = "showVerifyPhoneOnsignup";
        String REQUIRE_VERIFY_PHONE_ON_SIGNUP = "requireVerifyPhoneOnsignup";
        String INCLUDE_ADDITIONAL_SYSTEM_MESSAGES = "includeAdditionalSystemMessages";
        String SHOULD_SHOW_SHIPPING_DECLINE_REASONS = "shouldShowShippingDeclineReasons";
        String ENABLE_PHOTOS_IN_CHAT_SELLER = "enablePhotosInChatSeller";
        String ENABLE_PHOTOS_IN_CHAT_BUYER = "enablePhotosInChatBuyer";
        String ENABLE_VEHICLE_HISTORY = "enableVehicleHistoryAD";
        String ENABLE_VEHICLE_HISTORY_FULL_REPORT_HIGH_PRICE = "enbaleVehicleHistoryFullReportHighPriceAD";
        String ENABLE_VEHICLE_FEATURES_ON_ITEM_DETAIL = "showVehicleFeaturesOnItemDetail";
        String SHIPPING_POSTFLOW_USE_SHIPPABILITY_MODEL = "shippingUseShippabilityModel";
        String ENABLE_VIN_IN_POST_FLOW = "enableVINPostFlowAD";
        String ENABLE_VIN_SCANNING = "enableVinScanning";
        String SHOW_ESTIMATED_MONTHLY_PAYMENT = "showEstimatedMonthlyPayment";
        String AUTOS_FINANCING_LINK_EXPERIMENT = "autosFinancingLinkExperiment";
        String ENABLE_SUGGESTED_RESPONSES_IN_CHAT = "enableChatSuggestedResponses";
        String ENABLE_INTERATION_RATING = "enableInteractionRatingAD";
        String ENABLE_COLLAPSE_BOTTOM_SHEET_MEETUP_SEARCH = "enableCollapseBottomSheetMeetupSearch";
        String ENABLE_ATTESTATION_ONLINE_VERIFICATION = "enableAttestationOnlineVerification";
        String USE_INTERNAL_ATTESTATION_ENDPOINT = "useInternalAttestationEndpoint";

        String ENABLE_EXPLORE_REFACTOR = "enableExploreRefactor";
        String VEHICLE_EXPERIMENT_ID = "vehicleExperiementId";
        /**
         * Read through the String overload, so unlike the int keys its override is never parsed as
         * a number.
         */
        String AUTOS_NATIONWIDE_SEARCH_RADIUS = "autosNationwideSearchRadius";
        String ENABLE_AUTOS_OWNER_DEALER_FILTER = "enableAutosOwnerDealerFilter";
        String ENABLE_VIDEO_AD = "enableVideoAd";
        String ENABLE_GOOGLE_ADS = "enableGoogleAds";
        String ENABLE_MOPUB_ADS = "enableMopubAds";
        String PAYMENTS_BUYER_MAKE_OFFER_ENTRY_POINT_TEXT =
                "paymentsBuyerMakeOfferEntryPointText";
        String ENABLE_INBOX_LAST_MESSAGE_SENT = "enableInboxLastMessageSent";
        String ENABLE_GUIDED_SEARCH = "enableGuidedSearch";
        String ENABLE_TAKE_OVER = "enableTakeOver";
        String ENABLE_DEALER_PAYWALL = "enableDealerPaywall";
        String ENABLE_DEALER_PAYWALL_UPSELL = "enableDealerPaywallUpsell";
        String ENABLE_ITEM_DETAIL_REDESIGN_FOR_AUTOS = "enableItemDetailRedesignForAutos";
        String ENABLE_PRICE_DROP_DISPLAY = "enablePriceDropDisplay";
        String ENABLE_MANDATORY_VIN_IN_POST_FLOW = "enableMandatoryVinInPostFlow";
        String SHOW_ADDITION_AUTOS_FIELDS_IN_POST_FLOW = "showAdditionAutosFieldsInPostFLow";
        String ENABLE_MANDATORY_TITLE_STATUS = "enableMandatoryTitleStatus";
        String ENABLE_MANDATORY_OWNER_DEALER = "enableMandatoryOwnerDealer";
        String ENABLE_ALWAYS_SHOW_OWNER_DEALER = "enableAlwaysShowOwnerDealer";
        String SELL_FASTER_SIMPLIFICATION = "sellFasterSimplificationVariantAD";
        String ENABLE_AUTOS_POST_FLOW_STREAMLINE = "enableAutosPostFlowStreamlineAD";
        String ENABLE_PROFILE_SUBSCRIPTION_MANGEMENT = "enableProfileSubscriptionManagementAD";
        String ENABLE_AUTOS_QUICK_CALL_BUTTONS = "enableAutosQuickCallButtons";
        String SELL_FASTER_REDESIGN_SELLER_AD_IS_ASCENDING_ORDER = "sellFasterSimplficationRedesignSellerAdIsAscendingOrderAD";
        String SELL_FASTER_REDESIGN_IS_SUBSCRIPTION_LAST = "sellFasterSimplficationRedesignIsSubscriptionLastAD";
        String ENABLE_CHAT_URL_HANDLING = "enableChatURLHandling";
        String PROMPTED_ITEM_ACTIONS_TITLE_TEXT = "promptedItemActionsTitleText";
        String PROMPTED_ITEM_ACTIONS_BODY_HAS_EXPIRATION_DATE = "promptedItemActionsBodyHasExpirationDate";
        String ENABLE_PROMPTED_SELLER_ACTIONS = "enablePromptedSellerActions";
        String ENABLE_ARCHIVED_TOOLTIP_CHANGES = "enableArchivedTooltipChanges";
        String ENABLE_SAMSUNG_PAY = "enableSamsungPay";
        String ENABLE_AUTOS_DEALER_ITEM_GEOFENCING =
                "enableAutosDealerItemGeofencing";
        String ENABLE_CAR_BUYER_PROFILE =
                "enableCarBuyerProfile";
        String ENABLE_GOOGLE_ADS_PREFETCH = "enableGoogleAdsPrefetch";
        String ENABLE_ITEM_DASHBOARD_MVVM_REFACTOR = "enableItemDashboardMVVMRefactor";
        /**
         * Read by the inline accessors for pay-per-post on edit, edit flow v2 and item
         * categorization enforcement, not through fetchLeanplumValueWithOverride.
         */
        String ENABLE_PAY_PER_POST_ON_EDIT = "enablePayPerPostOnEditAD";
        String ENABLE_EDIT_FLOW_V2 = "enableEditFlowV2AD";
        String ENABLE_ITEM_CATEGORIZATION_ENFORCEMENT = "enableItemCategorizationEnforcementAD";
        String USE_AUTH_ENDPOINTS_FOR_SIGNUP_AND_LOGIN
                = "useAuthEndpointsForSignupAndLogin";
        String ENABLE_LOCATION_PICKER = "enableLocationPicker";
        /**
         * The only key whose accessor falls back to false instead of a LeanplumConstants field.
         */
        String ENABLE_FETCH_JWT_TOKEN_ON_LOGIN_FOR_TESTING =
                "enableFetchJwtTokenOnLoginForTesting";
        String ENABLE_RATINGS_ITEM_DETAIL_PROFILE = "enableRatingsInItemDetailProfileAD";
        String FORCE_AD_ERROR = "forceAdError";
        String ENABLE_SIGN_IN_WITH_APPLE = "enableSignInWithApple";
        String ENABLE_GOOGLE_SMART_LOCK = "enableGoogleSmartLock";
        String ENABLE_LETGO_LOGIN_LOGO = "enableLetgoLoginLogo";
        String ENABLE_LETGO_WELCOME_BANNER = "enableLetgoWelcomeBanner";
        String ENABLE_CARFAX_LINK = "enableCarFaxLink";
        /**
         * Boolean show-gate keys for the five ad placements; the adAt and adBelow keys after them
         * hold each placement's String value under a separate key.
         */
        String SHOW_AD_AT_TOP_OF_SEARCH = "showAdAtTopOfSearch";
        String SHOW_AD_AT_BOTTOM_OF_SEARCH = "showAdAtBottomOfSearch";
        String SHOW_AD_BELOW_TITLE_ON_ITEM_DETAIL = "showAdBelowTitleOnItemDetail";
        String SHOW_AD_BELOW_MAP_ON_ITEM_DETAIL = "showAdBelowMapOnItemDetail";
        String SHOW_AD_AT_BOTTOM_OF_ITEM_DETAIL = "showAdAtBottomOfItemDetail";
        String AD_AT_TOP_OF_SEARCH = "adAtTopOfSearch";
        String AD_AT_BOTTOM_OF_SEARCH = "adAtBottomOfSearch";
        String AD_BELOW_TITLE_ON_ITEM_DETAIL = "adBelowTitleOnItemDetail";
        String AD_BELOW_MAP_ON_ITEM_DETAIL = "adBelowMapOnItemDetail";
        String AD_AT_BOTTOM_OF_ITEM_DETAIL = "adAtBottomOfItemDetail";
        /**
         * Payment keys read through the boolean helper; each maps to exactly one accessor above.
         */
        String DISABLE_CREDIT_AND_DEBIT_CARDS_FOR_P2P = "disableCreditAndDebitCardsForP2pAD";
        String DISABLE_CREDIT_AND_DEBIT_CARDS_FOR_P2P_BASIC_PAY = "disableCreditAndDebitCardsForP2pBasicPayAD";
        String ENABLE_PAYMENTS_IN_PERSON = "enablePaymentsInPersonAD";
        String ENABLE_PAYMENTS_IN_PERSON_HOLD = "enablePaymentsInPersonHoldAD";
        String ENABLE_PAYMENTS_QR_CODE = "enablePaymentsQRCodeAD";
        String TREAT_ALL_ITEMS_AS_LOCAL_FOR_TESTING_P2P = "treatAllItemsAsLocalForTestingP2p";
        /**
         * Read through the String overload by shippingPostflowWhoPaysForShippingText.
         */
        String SHIPPING_POSTFLOW_WHO_PAYS_FOR_SHIPPING_TEXT = "shippingPostflowWhoPaysForShippingTextAD";
    }

}
