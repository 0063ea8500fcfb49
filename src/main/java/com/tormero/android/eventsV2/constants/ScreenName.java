/*
 * Collects screen names as fields of an annotation type with no elements, so the type acts only as
 * a namespace. Each field is implicitly public static final and initialised from a literal, which
 * makes it a compile-time constant that javac inlines into callers and that can serve as a switch
 * label. Most values are PascalCase, but some are snake_case, lowercase camelCase or all capitals.
 * A few differ in wording from their constant names, so code that matches screens by string must
 * use each value exactly as written.
 */
package com.tormero.android.eventsV2.constants;

public @interface ScreenName {
    /**
     * Values are exact, case-sensitive strings; About and ABOUT, for instance, would be different
     * screen names to any string comparison.
     */
    String ABOUT = "About";
    String ADD_BANK_INFO = "AddBankInfo";
    String ADD_CREDIT_DEBIT_CARD = "AddCreditDebitCard";
    String APPLE_SIGN_IN_WEBVIEW = "AppleSignInWebview";
    String ASK = "Ask";
    /**
     * bankAccountAdd starts lowercase, unlike AddBankInfo for ADD_BANK_INFO, so the two do not
     * follow one casing rule.
     */
    String BANK_ACCOUNT_ADD = "bankAccountAdd";
    String BOARD_COLLABORATOR = "BoardCollaborator";
    String BOARD_CREATION = "BoardCreation";
    String BOARD_DETAIL = "BoardDetail";
    String BOARD_EDIT = "BoardEdit";
    String BOARD_SHARE = "BoardShare";
    String BROWSE = "Browse";
    String BUYER_DISCOUNT = "BuyerDiscount";
    String BUYER_REVIEW_HOLD_OFFER = "BuyerReviewHoldOffer";
    String BUYER_PROTECTION_PROMO = "BuyerProtectionPromo";
    String CATEGORIES = "Categories";
    String CHAT = "Chat";
    String CONGRATULATIONS_SOLD_SUBSCRIPTION_ITEM = "Congrats_Sold_SubscriptionItem";
    String CONNECTIONS = "Connections";
    String CONTACTS = "Contacts";
    String CURATED_FEED_RESULTS = "CuratedFeedResults";
    String DEALER_INTERACTION_RATING = "DealerInteractionRating";
    String DEEPLINK = "Deeplink";
    String DEPOSIT_METHOD_CONFIRMATION = "DepositMethodConfirmation";
    String EDIT_EMAIL = "EditEmail";
    /**
     * The EDIT_ITEM_1 to EDIT_ITEM_5 values carry the numbers 1 through 5 inside the string, so
     * each is a separate name rather than a base name plus an index.
     */
    String EDIT_ITEM_1 = "EditItem1";
    String EDIT_ITEM_2 = "EditItem2";
    String EDIT_ITEM_3 = "EditItem3";
    String EDIT_ITEM_4 = "EditItem4";
    String EDIT_ITEM_5 = "EditItem5";
    String EDIT_ITEM_CONFIRMATION = "EditItemConfirmation";
    String EDIT_NAME = "EditName";
    /**
     * The value VanityUrlPreferences does not contain the word Edit from the constant name.
     */
    String EDIT_VANITY_URL = "VanityUrlPreferences";
    String EMAIL_PREFERENCES = "EmailPreferences";
    String FASTER_DEPOSIT_TAKEOVER = "FasterDepositTakeOver";
    String FILTERED_SEARCH = "FilteredSearch";
    /**
     * HOW_PROMOTIONS_WORK maps to PromotionDescription, whose wording shares nothing with the
     * constant name.
     */
    String HOW_PROMOTIONS_WORK = "PromotionDescription";
    String INBOX = "Inbox";
    String INBOX_ARCHIVED_MESSAGES = "InboxArchivedMessages";
    String INBOX_ARCHIVED_NOTIFICATIONS = "InboxArchivedNotifications";
    String INCENTIVIZED_SHARE = "IncentivizedShare";
    String INCENTIVIZED_SIGNUP = "IncentivizedAuth";
    /**
     * INVITE is the only value written in all capitals.
     */
    String INVITE = "INVITE";
    String IN_PERSON_BUYER_VIEW_QR_CODE_PAY = "BuyerQRCode";
    String IN_PERSON_PAYMENT_BUY_AND_HOLD = "InPersonPaymentsBuyAndHold";
    String IN_PERSON_PAYMENT_INSPECT_AND_PAY = "InPersonPaymentsInspectAndPay";
    String ITEM_DASHBOARD = "ItemDashboard";
    /**
     * Marked deprecated, so javac reports each use of it in code that is not itself deprecated.
     * Its value ItemDetail differs by one letter from the value of ITEM_DETAILS, so the two are
     * separate screen names.
     */
    @Deprecated
    String ITEM_DETAIL = "ItemDetail";
    String ITEM_DETAILS = "ItemDetails";
    String ITEM_PROMO_SELECTION_V2_HELP = "ItemPromoSelectionV2Help";
    String ITEM_LOCATION_MAP = "ItemLocationMap";
    String ITEM_PERFORMANCE = "ItemPerformance";
    String ITEM_PROMO_SELECTION = "ItemPromoSelection";
    /**
     * Holds ItemPromoSelection, the same value as ITEM_PROMO_SELECTION, so the two constants are
     * equal strings and cannot be told apart by value.
     */
    String ITEM_PROMO_SELECTION_V2 = "ItemPromoSelection";
    String ITEM_TRANSACTIONS = "ItemTransactions";
    String KYC_ADDRESS_LAST_FOUR_SSN = "KYCAddressAndLast4SSN";
    String KYC_FULL_SSN = "KYCFullSSN";
    String KYC_NAME_AND_DOB = "KYCNameAndDOB";
    String LETGO_FTUE_BANNER = "LetgoFtueBanner";
    String LEVEL_UP_OFFER = "LevelUpOffer";
    String LOCATION_PICKER = "LocationPicker";
    String LOGIN = "Login";
    String MAKE_OFFER = "MakeOffer";
    String MANAGE_PROMOTE_PLUS = "ManagePromotePlus";
    String MEETUP_CHOICE_PICKER = "MeetupChoicePicker";
    String MEETUP_LOCATION_MAP_PICKER = "MeetupLocationMapPicker";
    /**
     * The value LoginMfaVerificationScreen puts Login first and ends with Screen, unlike the word
     * order of MFA_LOGIN.
     */
    String MFA_LOGIN = "LoginMfaVerificationScreen";
    String MY_ACCOUNT = "MyAccount";
    String MY_ACCOUNT_PROFILE_IMAGE = "MyAccountProfileImage";
    String MY_ACCOUNT_BACKGROUND_IMAGE = "MyAccountBackgroundImage";
    String MY_OFFERS_BOARDS = "MyOffersBoards";
    String MY_OFFERS_BUYING = "MyOffersBuying";
    String MY_OFFERS_BUYING_ARCHIVE = "MyOffersBuyingArchive";
    String MY_OFFERS_SELLING = "MyOffersSelling";
    String MY_OFFERS_SELLING_ARCHIVE = "MyOffersSellingArchive";
    String MY_USER_PROFILE = "MyUserProfile";
    /**
     * offer_sent_confirmation is snake_case, as are the shipping_ values further down and
     * subscription_terms_and_conditions.
     */
    String OFFER_SENT_CONFIRMATION = "offer_sent_confirmation";
    String OU_EXCEPTION = "ContextualOUException";
    String P2P_PAYMENTS_ACKNOWLEDGEMENT = "P2PPaymentsAcknowledgement";
    String PAY_SELLER = "PaySeller";
    String PAYMENT_ACCOUNTS = "PaymentAccounts";
    String PAYMENT_METHODS = "PaymentMethods";
    String PAYMENT_NO_REFUNDS = "PaymentNoRefunds";
    String PAYMENT_SELLER_LEARN_MORE = "PaymentSellerLearnMore";
    String PAYMENT_SELLER_PAID_POPUP = "PaymentSellerPaidPopup";
    String PAYMENT_SENT = "PaymentSent";
    String PAYMENT_TERMS_CONDITIONS = "PaymentTermsConditions";
    String PAYMENT_TRANSACTIONS = "PaymentTransactions";
    String PERFORMANCE_DASHBOARD = "PerformanceDashboard";
    String PHONE_VERIFICATION = "PhoneVerification";
    String PHOTO_GALLERY = "PhotoGallery";
    /**
     * POST_EDIT_SHIPPING maps to ShippingShortEdit, whose words come in a different order from the
     * constant name.
     */
    String POST_EDIT_SHIPPING = "ShippingShortEdit";
    /**
     * As in the edit flow, the post flow numbers its screens PostItem1 to PostItem5 inside the
     * string itself, followed by PostItemConfirmation.
     */
    String POST_ITEM_1 = "PostItem1";
    String POST_ITEM_2 = "PostItem2";
    String POST_ITEM_3 = "PostItem3";
    String POST_ITEM_4 = "PostItem4";
    String POST_ITEM_5 = "PostItem5";
    String POST_ITEM_CONFIRMATION = "PostItemConfirmation";
    String PROMOTE_HELP_NEAR_TOP = "PromoteHelpNearTop";
    String PROMOTE_HELP_TRACK_SUCCESS = "PromoteHelpTrackSuccess";
    String PROMOTE_PLUS_HELP_PROMOTE_CONTINUOUSLY = "PromotePlusHelpPromoteContinuously";
    String PROMOTE_PLUS_HELP_TRACK_SUCCESS = "PromotePlusHelpTrackSuccess";
    String PROMOTION_LEARN_MORE_HOW_PROMOTE_WORKS = "PromotionLearnMoreHowPromoteWorks";
    String PROMPTED_ITEM_ACTIONS = "PromptedItemActions";
    String PUSH_NOTIFICATION = "PushNotification";
    String PUSH_PREFERENCES = "PushPreferences";
    String QUERY = "Query";
    String RATE_BUYER = "RateBuyer";
    String RATE_SELLER = "RateSeller";
    String RATE_SHARE = "RateShare";
    String REDEMPTION_FAILURE = "RedemptionFailure";
    String REDEMPTION_SCREEN = "RedemptionScreen";
    String REGISTRATION_PHONE_INPUT = "RegistrationPhoneInput";
    String REGISTRATION_PHONE_VERIFY = "RegistrationPhoneVerify";
    String RESET_PASSWORD = "ResetPassword";
    String SEARCH = "Search";
    /**
     * The value of SEARCH_ALERT_MANAGER is plural, SearchAlertsManager, while SEARCH_ALERT_RESULTS
     * keeps SearchAlertResults singular.
     */
    String SEARCH_ALERT_MANAGER = "SearchAlertsManager";
    String SEARCH_ALERT_RESULTS = "SearchAlertResults";
    String SEARCH_CAROUSEL = "SearchCarousel";
    String SEARCH_PREVIEW = "SearchPreview";
    String SELECT_BUYER = "SelectBuyer";
    String SELECT_CATEGORY = "SelectCategory";
    String SELECT_PHOTO = "SelectPhoto";
    /**
     * The SELF_RES_ constants drop that prefix in their values, which begin instead with
     * BuyerView, BuyerReturn, SellerView or SellerReturn. Only SELF_RES_UNKNOWN_VIEW spells out
     * SelfResolution.
     */
    String SELF_RES_BUYER_VIEW_BUYER_REQUESTED_RETURN = "BuyerViewBuyerRequestedReturn";
    String SELF_RES_BUYER_VIEW_DESCRIBE_REASON = "BuyerReturnDescribeIssue";
    String SELF_RES_BUYER_VIEW_INSPECTION_CLOSED = "BuyerViewInspectionClosed";
    String SELF_RES_BUYER_VIEW_INSPECTION_EXPIRED = "BuyerViewInspectionExpired";
    String SELF_RES_BUYER_VIEW_PROTECTION_CLAIM_SUBMITTED = "BuyerViewBuyerProtectionClaimSubmitted";
    String SELF_RES_BUYER_VIEW_RETURN_REASON = "BuyerViewReturnReason";
    String SELF_RES_BUYER_VIEW_WAITING_FOR_INSPECTION = "BuyerViewWaitingForInspection";
    String SELF_RES_SELLER_VIEW_BUYER_REQUESTED_RETURN = "SellerViewBuyerRequestedReturn";
    String SELF_RES_SELLER_VIEW_BUYER_REQUESTED_RETURN_EXPIRED = "SellerViewBuyerRequestedReturnExpired";
    String SELF_RES_SELLER_VIEW_DECLINE_REASON = "SellerReturnDeclineReason";
    String SELF_RES_SELLER_VIEW_SELLER_ACCEPTED_RETURN = "SellerViewSellerAcceptedReturn";
    String SELF_RES_SELLER_VIEW_SELLER_ACCEPTED_RETURN_EXPIRED = "SellerViewSellerAcceptedReturnExpired";
    String SELF_RES_SELLER_VIEW_SELLER_DECLINED_RETURN = "SellerViewSellerDeclinedReturn";
    String SELF_RES_SELLER_VIEW_WHATS_NEXT = "SellerViewWhatsNext";
    String SELF_RES_UNKNOWN_VIEW = "SelfResolutionUnknownView";
    String SELLER_PAYMENT_POPUP = "SellerPaymentPopup";
    String SELLER_REVIEW_HOLD_OFFER = "SellerReviewHoldOffer";
    String SELLER_SCAN_QRCODE_SCREEN = "SellerQRCodeScanner";
    String SEND_FEEDBACK = "SendFeedback";
    String SETTINGS = "Settings";
    String SETUP_DEPOSIT_ACCOUNT = "SetupDepositAccount";
    /**
     * The shipping_ values are lowercase snake_case. SHIPPING_MARK_AS_SHIPPED,
     * SHIPPING_POSTFLOW_FTUE and SHIPPING_POSTFLOW_SELECT_METHODS instead map to PascalCase values
     * with different wording.
     */
    String SHIPPING_ADDRESS_CHANGE = "shipping_address_change";
    String SHIPPING_BUY_AND_SHIP = "shipping_buy_and_ship";
    String SHIPPING_DECLINE_REASON = "shipping_decline_reason";
    String SHIPPING_MARK_AS_SHIPPED = "MarkAsShipped";
    String SHIPPING_POSTFLOW_FTUE = "ShippingSellerTutorial";
    String SHIPPING_POSTFLOW_SELECT_METHODS = "PostItemSelectShipping";
    String SHIPPING_PRICE_CHANGE = "shipping_price_change";
    String SHIPPING_SELLER_ACCEPT = "shipping_seller_accept";
    String SHIPPING_SELLER_CONFIRM = "shipping_seller_confirm";
    String SHIPPING_SELLER_INFORMATION = "shipping_seller_information";
    String SIGNUP = "Signup";
    String SIGNUP_APPLE_NO_EMAIL = "SignupAppleNoEmail";
    String SIGNUP_FACEBOOK_NO_EMAIL = "SignupFacebookNoEmail";
    String SIGNUP_LOGIN = "SignupLogin";
    String SORT_AND_FILTER = "SortAndFilter";
    String SPLASH = "Splash";
    String SUBSCRIPTION_SELECTION = "SubscriptionSelection";
    String SUBSCRIPTION_SWAP = "SubscriptionSwap";
    String SUBSCRIPTION_TERMS_AND_CONDITIONS = "subscription_terms_and_conditions";
    String TAKE_PHOTO = "TakePhoto";
    String TAKEOVER = "TakeOver";
    String TRU_YOU_LANDING = "TruYouLanding";
    String TRU_YOU_CONFIRMATION = "TruYouConfirmation";
    String TRU_YOU_ABOUT = "TruYouAbout";
    String TRU_YOU_SUBMISSION = "TruYouSubmission";
    String USER_PROFILE = "UserProfile";
    String USER_PROFILE_IMAGE = "UserProfileImage";
    String VEHICLE_FEATURES = "VehilceFeatures";
    /**
     * VIN_SCANNER maps to VinScannerCamera, which adds Camera to the words of the constant's name.
     */
    String VIN_SCANNER = "VinScannerCamera";
    /**
     * WEBVIEW is Webview with a lowercase v, matching the end of the value AppleSignInWebview.
     */
    String WEBVIEW = "Webview";
    String WIMM_PAYMENT_DETAILS = "WimmPaymentDetails";
    String YOU_GOT_PAID = "YouGotPaid";
}
