/*
 * Defines a flat set of string constants whose values are short identifiers, mostly PascalCase
 * words such as "Login" or "ShareItem", with some snake_case and lowercase ones. The type has no
 * methods and no state; it only groups the values so code can refer to them by constant name.
 * Because the fields sit in an annotation type, Java makes them implicitly public, static and
 * final, and since each is a compile-time constant String, its text is copied into any class that
 * reads it. A changed value therefore reaches a caller only after that caller is recompiled.
 * Several constants share the same text, so a receiver given just the string cannot tell those
 * constants apart.
 */
package com.tormero.android.eventsV2.constants;

public @interface ElementName {

    /**
     * Values are compared as exact text, and String.equals is case-sensitive: "TOS" does not equal
     * "Tos". Renaming a constant leaves behaviour unchanged, while editing its text changes what
     * readers compare against.
     */
    String LOGIN_TOS_ELEMENT_NAME = "TOS";
    String LOGIN_PRIVACY_POLICY_ELEMENT_NAME = "PrivacyPolicy";
    String LOGIN_RESET_PASSWORD_ELEMENT_NAME = "ResetPassword";
    String LOGIN_ELEMENT_NAME = "Login";
    String CONNECTION_MANAGEMENT_CONNECT_FACEBOOK_ELEMENT_NAME = "ConnectFacebook";
    String CONNECTION_MANAGEMENT_APP_INVITE_ELEMENT_NAME = "AppInvite";
    String CONNECTION_MANAGEMENT_USER_PROFILE_ELEMENT_NAME = "UserProfile";
    /**
     * Same text, "AppInvite", as CONNECTION_MANAGEMENT_APP_INVITE_ELEMENT_NAME. Because identical
     * string literals are interned, the two are even == to each other, and nothing downstream can
     * distinguish them.
     */
    String APP_INVITE = "AppInvite";
    String ITEM_TRANSACTIONS_LIST_ITEM_ELEMENT_NAME = "ItemTransaction";
    String SIGNUP_ELEMENT_NAME = "Signup";
    String FEATURE_RESULTS = "FeatureResults";
    String ACH_DEPOSIT_WIZARD = "AchDepositWizard";
    String DEBIT_CARD_DEPOSIT_WIZARD = "DebitCardDepositWizard";
    String ACCEPT = "Accept";
    String ACCEPT_PAYMENT = "AcceptPayment";
    String COMMUNITY_SPOT_PROMO = "CommunitySpotPromo";
    String DECLINE = "Decline";
    String DEALER_CONFIRM = "DealerConfirm";
    String DEALER_TRIAL = "DealerTrial";
    String MIRRORED_QUERY_TEXT = "MirroredQueryText";
    String SET_UP_DEPOSIT = "SetupDeposit";
    String SHIPPING_WEIGHT_LIST_ITEM = "ShippingParcelListItem";

    String END_OF_FEED_BUTTON = "EndOfFeedButton";
    String PROMOTION_RESULTS = "PromotionResults";
    String PROMOTION_HOW_IT_WORKS = "PromotionHowItWorks";
    String BUY_NOW_V2 = "BuyNowV2";
    String MAX_ITEM_VIEWED_CHANGE = "MaxItemViewedChange";
    String INVENTORY_PROMO_USE_QUESTION_MARK = "InventoryPromoUseQuestionMark";
    /**
     * The constant name says Promote but the value says Promo
     * ("ItemPromoSelectionV2QuestionMark"). Only the value is seen by whoever receives it.
     */
    String ITEM_PROMOTE_SELECTION_V2_QUESTION_MARK ="ItemPromoSelectionV2QuestionMark";
    String ANDROID_PAY = "AndroidPay";
    String IDENTITY_BANNER_COLLAPSE = "IdentityBannerCollapse";
    String IDENTITY_BANNER_EXPAND = "IdentityBannerExpand";
    String IDENTITY_BANNER_CLOSE = "IdentityBannerClose";
    String VERIFY_DRIVERS_LICENSE = "VerifyDriversLicense";
    String VERIFY_PHONE_NUMBER = "VerifyPhoneNumber";
    String CHANGE_PROFILE_PICTURE = "ChangeProfilePicture";
    String EDIT_BACKGROUND_PICTURE = "EditBackgroundPicture";
    String SETTINGS_VANITY_URL_PREFERENCES = "SettingsVanityUrlPreferences";
    String SETTINGS_VANITY_URL_CREATED = "VanityUrlCreate";
    String SHARE_REFERRAL_LINK = "ShareReferralLink";
    String COPY_REFERRAL_LINK = "CopyReferralLink";
    String SHARE = "Share";
    String SHARE_BOARD = "ShareBoard";
    String SHARE_ITEM = "ShareItem";
    String SHARE_ON = "ShareOn";
    String PROMOTE = "Promote";
    /**
     * This value is the prefix of the next three ("PromoteBannerCountdown",
     * "PromoteBannerPromote", "PromoteBannerClose"). Exact equality keeps them apart, but a
     * startsWith("PromoteBanner") test would match all four.
     */
    String PROMOTE_BANNER = "PromoteBanner";
    String PROMOTE_BANNER_COUNTDOWN = "PromoteBannerCountdown";
    String PROMOTE_BANNER_PROMOTE = "PromoteBannerPromote";
    String PROMOTE_BANNER_CLOSE = "PromoteBannerClose";
    String PROMOTE_QUESTION_MARK = "PromoteQuestionMark";
    String TERMS_OF_SALE = "TermsOfSale";
    String TRUYOU_VERIFICATION_PROCESS_ABORT = "TruYouVerificationProcessAbort";
    String TRUYOU_VERIFICATION_PROCESS = "TruYouVerificationProcess";
    String TRU_YOU = "TruYou";
    String TRU_YOU_LEARN_MORE = "TruYouLearnMore";
    String UPDATE_LOCATION = "UpdateLocation";
    String CHANGE_PAYMENT_METHOD = "ChangePaymentMethod";
    /**
     * The name mentions click-to-call but the value is "PhoneIcon". Code that compares strings
     * sees only "PhoneIcon", so search by value, not by name, when tracing uses.
     */
    String CHAT_CLICK_TO_CALL = "PhoneIcon";
    String CONFIRM_ARCHIVE = "ConfirmArchive";
    String TERMS_AND_CONDITIONS = "TermsAndConditions";
    String SUGGESTED_MESSAGE_ASK = "SuggestedMessageAsk";
    String SEND_MESSAGE_ASK = "SendMessageAsk";
    String SELL_ANOTHER = "SellAnother";
    String POST_WITH_MANDATORY_VIN = "PostWithMandatoryVIN";
    String LOCATION_ZIPCODE = "LocationZipCode";
    String EDIT_LOCATION = "EditLocation";
    String DATE_ENTRY = "DateEntry";
    String TIME_ENTRY = "TimeEntry";
    String PAYMENTS_ICON = "PaymentsIcon";
    String PAYMENTS_LEARN_MORE = "PaymentsLearnMore";
    String DELETE_CARD = "DeleteCard";
    String CHANGE_DEPOSIT_ACCOUNT = "ChangeDepositAccount";
    /**
     * This group uses lower snake_case ("expiration_date", "security_code", "id_number"), unlike
     * the PascalCase around it. A PascalCase spelling such as "ExpirationDate" would not equal
     * these.
     */
    String EXPIRATION_DATE = "expiration_date";
    String SET_AS_DEFAULT = "SetAsDefault";
    String SECURITY_CODE = "security_code";
    String ID_NUMBER = "id_number";
    String SETTINGS_NEWSLETTER = "Newsletter";
    String TOO_LOW_PRICE_ERROR_CHANGE_PRICE_BUTTON = "InvalidFreeShippingPriceChangePriceButton";
    String TOO_LOW_PRICE_ERROR_BUYER_PAYS_BUTTON = "InvalidFreeShippingPriceBuyerPaysButton";
    String CASH_OUT = "CashOut";
    String PAY_USER = "PayUser";
    String COMMUNITY_FORUMS = "CommunityForums";
    String APPLY = "Apply";
    String REMOVE_USER = "RemoveUser";
    String VIEW_MESSAGES = "ViewMessages";
    String MANDATORY_VIN_SHOWING = "MandatoryVinShowing";
    String VIEW_COLLABORATORS = "ViewCollaborators";
    String ADD_DEPOSIT_ACCOUNT_SAVE = "AddDepositAccountSave";
    String ADD_DEPOSIT_ACCOUNT = "AddDepositAccount";
    /**
     * Names say Fast but values say Faster, for example "FasterDepositSwitch" here and
     * "FasterDeposit" for FAST_DEPOSIT. The dialog button value also embeds "AddDebitCard".
     */
    String FAST_DEPOSIT_SWITCH = "FasterDepositSwitch";
    String DO_IT_LATER = "DoItLater";
    String FAST_DEPOSIT_DIALOG_BUTTON = "FasterDepositAddDebitCardDialogButton";
    String FAST_DEPOSIT = "FasterDeposit";
    String PAYMENTS = "Payments";
    String RESPOND_TO_BUYERS = "RespondToBuyers";
    String COVER_PHOTO = "CoverPhoto";
    String SECONDARY_PHOTO = "SecondaryPhoto";
    String TRAY_PHOTO = "TrayPhoto";
    String IMAGE_THUMBNAIL = "ImageThumbnail";
    String DELETE_PHOTO = "DeletePhoto";
    String SET_NEW_COVER_PHOTO = "SetNewCoverPhoto";
    String MANAGE_PROMOTE_PLUS = "ManagePromotePlus";
    /**
     * Each confirmation value is its base value with "_confirmation" appended. For example,
     * "routing_number" becomes "routing_number_confirmation", so the pair stays distinct under
     * exact comparison.
     */
    String ROUTING_NUMBER_CONFIRMATION = "routing_number_confirmation";
    String BANK_ACCOUNT_NUMBER_CONFIRMATION = "bank_account_number_confirmation";
    String ZIP_CODE = "zip_code";
    String ROUTING_NUMBER = "routing_number";
    String BANK_ACCOUNT_NUMBER = "bank_account_number";
    String POSTAL_CODE = "postal_code";
    String SAVE = "Save";
    String VIEW_ITEM_DETAILS = "ViewItemDetails";
    String POST = "Post";
    String DELETE_COVER = "DeleteCover";
    String POST_ANOTHER = "PostAnother";
    String CARD_NUMBER = "card_number";
    String HOLD_FOR_PICKUP = "HoldForPickup";
    String HOW_IT_WORKS = "HowItWorks";
    String LOCATION_SEARCH_VIEW = "LocationSearchView";
    String DESCRIPTION = "Description";
    String BUY = "Buy";
    String FOLLOWING = "Following";
    String FOLLOWERS = "Followers";
    String CARD_HOLDER_NAME = "card_holder_name";
    String CALL_BUTTON = "CallButton";
    String SELLING_ARCHIVE = "SellingArchive";
    String TRANSACTION_CELL_WHERE_IS_MY_MONEY ="TransactionCellWhereIsMyMoney";
    String LOCATION_PIN = "LocationPin";
    String STORE_MAP = "StoreMap";
    String RECOMMENDED_MEETUP_SPOT = "RecommendedMeetupSpot";
    String USE_CURRENT_LOCATION = "UseCurrentLocation";
    String RECENT_LOCATIONS = "RecentLocations";
    String SELECTED_SPOT_VIEW  = "SelectedSpotView";
    String CONFIRM_MEETUP = "ConfirmMeetup";
    String POST_PAID = "PostPaid";
    String PAY_TO_POST = "PayToPost";
    String PAY_POST = "PayPost";
    String EDIT_MAP = "EditMap";
    String MEETUP_STATUS_BAR = "MeetupStatusBar";
    String MEETUP_STATUS_BAR_DETAILS = "MeetupStatusBarDetails";
    String MEETUP_DETAILS_DIALOG = "MeetupDetailsDialog";
    String CLOSE_MEETUP_DIALOG = "CloseMeetupDialog";
    String MEETUP_LOCATION = "MeetupLocation";
    String LOGOUT = "Logout";
    /**
     * Name and address parts are lowercase single words ("last_name", "year", "city"), while
     * CONFIRMATION just below is capitalised "Confirmation".
     */
    String LAST_NAME = "last_name";
    String FIRST_NAME = "first_name";
    String YEAR = "year";
    String ADDRESS = "address";
    String CITY = "city";
    String STATE = "state";
    String CONFIRMATION = "Confirmation";
    String MONTH = "month";
    String DAY = "day";
    String SEND_PHOTO = "SendPhoto";
    String CREDIT_CARD_ROW = "CreditCardRow";
    String PASSWORD_SHOW_CLICK_EVENT = "PasswordShow";
    String PASSWORD_HIDE_CLICK_EVENT = "PasswordHide";
    String SEARCH_QUERY = "SearchQuery";
    String SEARCH_HISTORY_CANCEL = "SearchHistoryCancel";
    String SEARCH_INSTEAD = "SearchInstead";
    String SEARCH_ITEM_SELECTED = "SearchItemSelected";
    /**
     * The spelling-suggestion type values are "ShowingResultsFor", "IncludingResultsFor" and
     * "None". Only the value is compared.
     */
    String SEARCH_SPELLER_TYPE_SHOWING_RESULTS_FOR = "ShowingResultsFor";
    String SEARCH_SPELLER_TYPE_INCLUDING_RESULTS_FOR = "IncludingResultsFor";
    /**
     * "None" is a real four-letter string, not null and not empty. A check for a missing speller
     * type must test null or empty separately from equality with this constant.
     */
    String SEARCH_SPELLER_TYPE_NONE = "None";
    String SEARCH_SPELLER_DID_YOU_MEAN = "DidYouMean";
    String SEARCH_USE_SUGGESTION_INSTEAD = "UseSuggestionInstead";
    String SEARCH_SUGGESTION_ACCEPTED = "SuggestionAccepted";
    /**
     * The name says Signup but the value says Auth: "CancelIncentivizedAuth".
     */
    String CANCEL_INCENTIVIZED_SIGNUP = "CancelIncentivizedAuth";
    String SAFETY_TIP = "SafetyTip";
    String LAUNCH_PLAY_STORE = "LaunchPlayStore";
    String SUBMIT_RATING = "SubmitRating";
    String SUBMIT_CANCELLATION = "SubmitCancellation";
    String SUBMIT_EMAIL = "SubmitEmail";
    String RATE = "Rate";
    String MESSAGE = "Message";
    String CANCEL_MEETUP = "CancelMeetup";
    /**
     * The value "IDidntBuyThis" shares no words with the constant name.
     */
    String SELLER_WRONG_ITEM = "IDidntBuyThis";
    String SYSTEM_MESSAGE = "SystemMessage";
    /**
     * The constant name is spelled SYSEM, and code must use it exactly that way. Its value
     * "SystemMessageClose" is spelled normally and is distinct from SYSTEM_MESSAGE's
     * "SystemMessage".
     */
    String SYSEM_MESSAGE_CLOSE = "SystemMessageClose";
    String CONTEXT_CHAT_SYSTEM_MESSAGE_REVIEW_OFFER = "ChatSystemMessage";
    String CONTEXT_ITEM_DETAIL_ASK = "ItemDetailAsk";
    String CONTEXT_ITEM_DETAIL_INLINE_MAKE_OFFER = "ItemDetailInlineMakeOffer";
    String CONTEXT_ITEM_DETAIL_PRIMARY_MAKE_OFFER = "ItemDetailPrimaryMakeOffer";
    String CONTEXT_CHAT_HEADER_HOLD_OFFER = "ChatMakeOffer";
    String LEANPLUM_LAST_ACTIVE = "LastActive";
    /**
     * The value is "BuyItNowSwitch" even though the name describes auto-accepting a first offer.
     * It does not collide with BUY_NOW ("BuyNow") or BUY_NOW_V2 ("BuyNowV2") under exact
     * comparison.
     */
    String AUTO_ACCEPT_FIRST_OFFER_SWITCH = "BuyItNowSwitch";
    String POST_4_VIEW = "Post4View";
    String GET_DIRECTIONS = "GetDirections";
    String RECEIPT_ICON = "ReceiptIcon";
    String VIEW_RECEIPT = "ViewReceipt";
    String RATING_STARS = "RatingStars";
    String EMAIL = "Email";
    /**
     * These values mix capitals and underscores ("KYC_2_Submit"), as do COMPLETED_REGISTRATION and
     * COMPLETED_LOGIN further on. They are declared in the order 2, 1, 3, which has no effect on
     * constants.
     */
    String KYC_2_SUBMIT = "KYC_2_Submit";
    String KYC_1_SUBMIT = "KYC_1_Submit";
    String KYC_3_SUBMIT = "KYC_3_Submit";
    String AD = "Ad";
    String EMPTY_STATE = "EmptyState";
    String OVERFLOW = "Overflow";
    String REMOVE = "Remove";
    String MORE = "More";
    String SHOW_MORE = "ShowMore";
    String COMPLETED_REGISTRATION = "Completed_Registration";
    String COMPLETED_LOGIN = "Completed_Login";
    String ALERTS = "Alerts";
    String MARK_SOLD = "MarkSold";
    String PAYWALL_ACTION = "PaywallAction";
    String MARK_AS_SHIPPED = "MarkAsShippedButton";
    String SOLD_SOMEWHERE_ELSE = "SoldSomewhereElse";
    String LEARN_MORE = "LearnMore";
    String PAYWALL_DESCRIPTION = "PaywallDescription";
    String RATE_BUYER = "RateBuyer";
    String HOLD = "Hold";
    String PUSH_NOTIFICATION = "PushNotification";
    String DONE = "Done";
    String REQUEST_CREDENTIAL_SMARTLOCK_DIALOG = "RequestCredentialSmartlockDialog";
    String SAVE_CREDENTIAL_SMARTLOCK_DIALOG = "SaveCredentialSmartlockDialog";
    String DIDNT_RECEIVE_CODE = "DidntReceiveCode";
    String SEND_CODE = "SendCode";
    String RESEND = "Resend";
    String ENABLE = "Enable";
    String USER_AVATAR = "UserAvatar";
    /**
     * Same text, "UserProfile", as CONNECTION_MANAGEMENT_USER_PROFILE_ELEMENT_NAME, so the two are
     * interchangeable once passed as strings.
     */
    String USER_PROFILE = "UserProfile";
    String CREATE_BOARD = "CreateBoard";
    String WHY = "Why";
    String BACK = "Back";
    String GOT_IT = "GotIt";
    String PAY_SELLER = "PaySeller";
    String SELECT_PHOTO = "SelectPhoto";
    String TAKE_PHOTO = "TakePhoto";
    String SHARE_A_LOCATION = "ShareALocation";
    /**
     * Entirely lowercase "bump", whereas BUMP_QUESTION_MARK is "BumpQuestionMark". Equality with
     * "Bump" is false.
     */
    String BUMP = "bump";
    String BID = "Bid";
    String CONFIRM_PURCHASE = "ConfirmPurchase";
    String MAKE_OFFER = "MakeOffer";
    String BUY_NOW = "BuyNow";
    String UPDATE_BOARD = "UpdateBoard";
    String VIEW_CHAT = "ViewChat";
    String VIEW_DETAILS = "ViewDetails";
    String VIEW_MAP = "ViewMap";
    String VIEW_PUBLIC_PROFILE = "ViewPublicProfile";
    String VIEW_USERS = "ViewUsers";
    String CONFIRM_MARK_SOLD = "ConfirmMarkSold";
    String KEEP_SHOPPING = "KeepShopping";
    String CONFIRM_AND_PAY = "ConfirmAndPay";
    String SEND_MESSAGE = "SendMessage";
    String SEND_RESPONSE = "SendResponse";
    String BUMP_QUESTION_MARK = "BumpQuestionMark";
    String ITEM = "Item";
    String DELETE_BOARD = "DeleteBoard";
    String EDIT_BOARD = "EditBoard";
    String ITEM_DETAIL = "ItemDetail";
    String ITEM_PERFORMANCE = "ItemPerformance";
    String ITEM_DETAIL_MAP = "ItemDetailMap";
    String MANAGE_ITEM = "ManageItem";
    String MY_OFFER = "MyOffer";
    String MY_OFFERS = "MyOffers";
    String MYOFFERS_TAB = "MyOffersTab";
    String RELIST = "Relist";
    String SELECT_ITEM = "SelectItem";
    String BOARDS = "Boards";
    String BOARD_SAVE = "BoardSave";
    String BOARD_ITEM = "BoardItem";
    String SAVE_TO_BOARD = "SaveToBoard";
    String CANCEL = "Cancel";
    /**
     * The value is "BackCancel", which differs from CANCEL ("Cancel") and CANCEL_GO_BACK
     * ("CancelGoBack").
     */
    String CANCEL_IPP = "BackCancel";
    String CANCEL_SAVE = "CancelSave";
    String CANCEL_TAKE_PHOTO = "CancelTakePhoto";
    String HOME = "Home";
    String FLOATING_TABLE = "FloatingTable";
    String CENTER_MY_LOCATION = "CenterMyLocation";
    String REDO_SEARCH_HERE = "RedoSearchHere";
    String CAROUSEL_COLLAPSE = "CarouselCollapse";
    String CAROUSEL_EXPAND = "CarouselExpand";

    String CANCEL_PAYMENT = "CancelPayment";
    String CONFIRM_OFFER = "ConfirmOffer";
    String CATEGORY_TILE = "CategoryTile";
    String CATEGORIES = "Categories";
    String SEND_LOCATION = "SendLocation";
    String FACEBOOK = "Facebook";
    String FB_NO_EMAIL_CREATE_ACCOUNT = "CreateAccount";
    String LOCATION_BACK = "LocationBack";
    String SEARCH_PREVIEW ="SearchPreview";
    /**
     * The value "FTUEDialog" does not contain the word Search or Shipping. A lookup by value must
     * use "FTUEDialog" itself.
     */
    String SEARCH_SHIPPING_FTUE_DIALOG = "FTUEDialog";
    String ABOUT_FOLLOWERS = "AboutFollowers";
    String ABOUT_REPUTATION = "AboutReputation";
    String ABOUT_REVIEWS = "AboutReviews";
    String READ_MORE_REVIEWS = "ReadMoreReviews";
    /**
     * The three values share the prefix "PostShippingFTUE" and end in "SkipButton",
     * "HardwareBackButton" and "FinishButton". The DONE constant therefore maps to "Finish".
     */
    String SHIPPING_FTUE_SKIP = "PostShippingFTUESkipButton";
    String SHIPPING_FTUE_BACK = "PostShippingFTUEHardwareBackButton";
    String SHIPPING_FTUE_DONE = "PostShippingFTUEFinishButton";
    String FOLLOW = "Follow";
    String UNFOLLOW = "Unfollow";
    String AUTOSUGGEST_CATEGORY = "AutosuggestCategory";
    String PHONE_VERIFICATION = "PhoneVerification";
    String EDIT = "Edit";
    String POST_ITEM = "PostItem";
    /**
     * The value "ProfileNetworkSettings" differs from NETWORK_SETTINGS ("NetworkSettings") only by
     * its "Profile" prefix. The two are separate values under equality, though this one ends with
     * the other.
     */
    String WIRELESS_NETWORK = "ProfileNetworkSettings";
    String NETWORK_SETTINGS = "NetworkSettings";
    String ARCHIVE = "Archive";
    String UNARCHIVE = "Unarchive";
    String CHANGE_PRICE = "ChangePrice";
    String PROFILE = "Profile";
    String PROFILE_PROGRESS_BAR = "ProfileProgressBar";
    String PROFILE_TAB = "ProfileTab";
    /**
     * The name says GPS but the value is "GetMyLocation". It is unrelated in text to
     * USE_CURRENT_LOCATION ("UseCurrentLocation").
     */
    String LOCATION_GPS = "GetMyLocation";
    String QUICK_SAVE = "QuickSave";
    String SETTINGS = "Settings";
    String BUYER_RATING = "BuyerRating";
    String SELLER_RATING = "SellerRating";
    String UPDATE_REQUIRED =  "UpdateRequired";
    String ADD_CARD = "AddCard";
    String ADD_CARD_IN_ADVANCE = "AddCardInAdvance";
    String ADD_CARD_SAVE = "AddCardSave";
    String FIND_ITEM = "FindItem";
    String BUYER_PAYS_SHIPPING = "BuyerPaysShippingButton";
    String SELLER_PAYS_SHIPPING = "SellerPaysShippingButton";
    String PROFILE_PICTURE = "ProfilePicture";
    /**
     * PICTURE and PROFILE_PICTURE both hold "ProfilePicture", so either constant yields an
     * identical, interned string.
     */
    String PICTURE = "ProfilePicture";
    String APPLE = "Apple";
    String ASK = "Ask";
    String GOOGLE = "Google";
    String REPORT = "Report";
    String REPORT_ITEM = "ReportItem";
    String REPORT_USER = "ReportUser";
    String KEYBOARD_RETURN = "KeyboardReturn";
    String CONTINUE = "Continue";
    String NEXT = "Next";
    String SKIP = "Skip";
    String NO_THANKS = "NoThanks";
    String BUYER_LIST = "BuyerList";
    String SELECTED_BUYER = "SelectedBuyer";
    String CANCEL_GO_BACK = "CancelGoBack";
    String SEND_CONFIRMATION = "SendConfirmation";
    String GOOGLE_PIN = "GooglePin";
    String WEBSITE_LINK = "WebsiteLink";
    String EXTERNAL_LINK_CONFIRMATION_NO = "ExternalLinkConfirmationNo";
    String EXTERNAL_LINK_CONFIRMATION_YES = "ExternalLinkConfirmationYes";
    String CENTER_ITEM_LOCATION = "CenterItemLocation";
    String CANCEL_CROP = "CancelCrop";
    String CROP = "Crop";
    String CAMERA = "Camera";
    String CAMERA_PLUS = "CameraPlus";
    String CAMERA_PLUS_MENU_TAKE_PHOTO = "CameraPlusMenuTakePhoto";
    String CAMERA_PLUS_MENU_SELECT_PHOTO = "CameraPlusMenuSelectPhoto";
    String CAMERA_PLUS_MENU_CANCEL = "CameraPlusMenuCancel";
    String PHOTO_GALLERY = "PhotoGallery";
    String CLOSE = "Close";
    String PHOTO_CAROUSEL = "PhotoCarousel";
    String TAKE_ME_THERE = "TakeMeThere";
    String HELP = "Help";
    String HELP_CENTER = "HelpCenter";
    String SEND_PHONE_NUMBER = "SendPhoneNumber";
    String CATEGORY_SHORTCUT = "CategoryShortcut";
    String PURCHASES_AND_SALES = "PurchasesAndSales";
    String SEARCH_ALERT_HEADER_SET_ALERT = "SearchAlertHeaderSetAlert";
    String SEARCH_ALERT_HEADER_REMOVE_ALERT = "SearchAlertHeaderRemoveAlert";
    String SEARCH_ALERT_MANAGER = "SearchAlertManager";
    String SEARCH_ALERT_MANAGER_REMOVE_ALERT = "SearchAlertManagerRemoveAlert";
    String SEARCH_ALERT_RESULTS_REMOVE_ALERT = "SearchAlertResultsRemoveAlert";
    /**
     * The empty-feed variants are the inline values with "EmptyFeed" appended. For example,
     * "SearchAlertActionBannerSetAlert" becomes "SearchAlertActionBannerSetAlertEmptyFeed", so the
     * inline value is a prefix of its empty-feed twin.
     */
    String SEARCH_ALERT_ACTION_BANNER_INLINE_SET_ALERT = "SearchAlertActionBannerSetAlert";
    String SEARCH_ALERT_ACTION_BANNER_EMPTY_FEED_SET_ALERT = "SearchAlertActionBannerSetAlertEmptyFeed";
    String SEARCH_ALERT_ACTION_BANNER_INLINE_REMOVE_ALERT = "SearchAlertActionBannerRemoveAlert";
    String SEARCH_ALERT_ACTION_BANNER_EMPTY_FEED_REMOVE_ALERT = "SearchAlertActionBannerRemoveAlertEmptyFeed";
    /**
     * The spelling of VIN varies between values: "VINAvailable" here, "VinInput" and "VinScanner"
     * below, and "PostWithMandatoryVIN" and "MandatoryVinShowing" above. Because comparison is
     * case-sensitive, the exact casing of each must be kept.
     */
    String VIN_AVAILABLE = "VINAvailable";
    String VIN_INPUT = "VinInput";
    String VIN_SCANNER_BUTTON = "VinScanner";
    /**
     * Holds "Cancel", the same text as CANCEL, so scanner cancel and a generic cancel produce
     * identical strings. The scanner values here carry no Vin prefix, for example "ScanAgain".
     */
    String VIN_SCANNER_CANCEL = "Cancel";
    String VIN_SCANNER_SCAN_AGAIN = "ScanAgain";
    String VIN_SCANNER_SUCCESS = "ScanSuccess";

    String FACEBOOK_SHARE_SUCCESS = "FacebookShareSuccess";
    String AUTOS_SELECT_VEHICLE_COLOR = "SelectVehicleColor";
    String AUTOS_SHOW_VEHICLE_COLOR = "ShowVehicleColor";
    String AUTOS_SELECT_TITLE_STATUS = "SelectTitleStatus";
    String AUTOS_SHOW_TITLE_STATUS = "ShowTitleStatus";
    String AUTOS_TAP_SELLER_TYPE = "TapOnSellerType";
    String AUTOS_CAR_BUYER_PROFILE = "ViewCarBuyerProfileForm";
    String AUTOS_CARFAX_FULL_REPORT_CLICK = "CarFaxReportLink";
    String AUTOS_FINANCING_LINK_REPORT_CLICK = "AutosFinancingLink";
    String AUTOS_CLICK_TO_CALL = "ClickToCall";
    /**
     * The value starts with "Paywall", like PAYWALL_ACTION and PAYWALL_DESCRIPTION. A prefix test
     * on "Paywall" would match all three.
     */
    String AUTOS_JOIN_DEALER_PROGRAM = "PaywallJoinDP";
    String AUTOS_VIEW_CAR_BELOW_DESCRIPTION = "ViewCarBelowDescription";
    String AUTOS_ESTIMATED_PAYMENT_SEEN_UI_ELEMENT = "EstMonthlyPayment";
    String AUTOS_ESTIMATED_PAYMENT_ELIGIBLE = "MonthlyPaymentEligibleCarView";
    String PAID_DEALER_CAR_VIEW_EVENT = "PaidDealerCarView";
    String AUTOS_JOIN_TODAY = "JoinToday";
    String ITEM_DETAIL_CALL_BUTTON_CLICK = "CallPaidDealer";
    String BUY_VEHICLE_HISTORY_REPORT_HIGH_PRICE = "BuyVehicleHistoryReport499";
    String BUY_VEHICLE_HISTORY_REPORT_LOW_PRICE = "BuyVehicleHistoryReport199";
    /**
     * The two values differ only by the trailing "_5". SELLERAD values follow a "seller_ad_"
     * prefix with a day suffix such as "1d" or "14d", plus "seller_ad_subscription".
     */
    String SUBSCRIPTION_1 = "subscription_promo_plus";
    String SUBSCRIPTION_5 = "subscription_promo_plus_5";
    String SELLERAD_1_DAY = "seller_ad_1d";
    String SELLERAD_3_DAY = "seller_ad_3d";
    String SELLERAD_7_DAY = "seller_ad_7d";
    String SELLERAD_14_DAY = "seller_ad_14d";
    String SELLERAD_SUBSCRIPTION = "seller_ad_subscription";
    /**
     * Written as a full literal equal to "subscriptionManage-" + SUBSCRIPTION_1. It is not built
     * from that constant, so editing SUBSCRIPTION_1 would leave this value unchanged and the two
     * would no longer line up.
     */
    String SUBSCRIPTION_MANAGE_1 = "subscriptionManage-subscription_promo_plus";
    String SUBSCRIPTION_MANAGE_5 = "subscriptionManage-subscription_promo_plus_5";
    String SUBSCRIPTION_PURCHASE_QUESTION_MARK = "SubscriptionPurchaseQuestionMark";
    /**
     * Values follow prefix-product-action, for example "subscriptionPurchaseConfirmation" + "-" +
     * "subscription_promo_plus" + "-" + "PURCHASE". The UPGRADE entry pairs the base product and
     * the DOWNGRADE entry pairs the _5 product; no other product and action combinations are
     * declared here.
     */
    String SUBSCRIPTION_PURCHASE_CONFIRMATION_1 = "subscriptionPurchaseConfirmation-subscription_promo_plus-PURCHASE";
    String SUBSCRIPTION_PURCHASE_CONFIRMATION_5 = "subscriptionPurchaseConfirmation-subscription_promo_plus_5-PURCHASE";
    String SUBSCRIPTION_PURCHASE_CONFIRMATION_1_UP = "subscriptionPurchaseConfirmation-subscription_promo_plus-UPGRADE";
    String SUBSCRIPTION_PURCHASE_CONFIRMATION_5_DOWN = "subscriptionPurchaseConfirmation-subscription_promo_plus_5-DOWNGRADE";
    /**
     * Lowercase "swap", a plain word rather than one of the composed subscription strings above.
     */
    String SUBSCRIPTION_SWAP ="swap";
    String STORE_SUBSCRIPTION_CONFIRMATION = "store_subscription_confirmation";

    String SHIPPING_SWITCH = "ShippingSwitch";
    String SHIP_TO_ME = "ShipToMe";
    // shipping self-resolution
    String SHIPPING_SELF_RES_LOOKS_GOOD = "LooksGood";
    /**
     * Inside this group the values carry no shipping prefix, so some equal general constants.
     * SHIPPING_SELF_RES_GOT_IT equals GOT_IT ("GotIt"), and SHIPPING_SELF_RES_LEARN_MORE equals
     * LEARN_MORE ("LearnMore"), so those pairs cannot be told apart by value.
     */
    String SHIPPING_SELF_RES_WHATS_NEXT = "WhatsNext";
    String SHIPPING_SELF_RES_GOT_IT = "GotIt";
    String SHIPPING_SELF_RES_REPORT_PROBLEM = "ReportAProblem";
    String SHIPPING_SELF_RES_LEARN_MORE = "LearnMore";
    String SHIPPING_SELF_RES_REQUEST_REFUND = "RequestRefund";
    /**
     * Accept and decline here are "AcceptRefund" and "DeclineRefund", distinct from ACCEPT
     * ("Accept") and DECLINE ("Decline") under exact comparison.
     */
    String SHIPPING_SELF_RES_ACCEPT = "AcceptRefund";
    String SHIPPING_SELF_RES_DECLINE = "DeclineRefund";
    String SHIPPING_SELF_RES_RATE_SELLER = "RateTheSeller";

    /**
     * Distinct from SUGGESTED_MESSAGE_ASK ("SuggestedMessageAsk") under equality. That value
     * starts with this one, though, so a startsWith("SuggestedMessage") check would match both.
     */
    String SUGGESTED_MESSAGE = "SuggestedMessage";

}
