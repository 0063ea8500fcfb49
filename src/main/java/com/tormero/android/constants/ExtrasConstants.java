/*
 * Collects string keys under which values are stored and looked up, along with a few non-key
 * values: three action strings, a long sentinel id, an int id, two system action strings and a
 * reason string. Each constant is a static final value set from a literal, so it is a compile-time
 * constant that the compiler copies into every class that references it, and changing a value
 * means recompiling those classes. Lookups match exact, case-sensitive strings. As a result, two
 * constants with the same value address the same entry, and keys that differ by one character
 * address different entries.
 */
package com.tormero.android.constants;

/**
 * Identifiers and constants used for extras.
 */
public class ExtrasConstants {

    // Bundle keys that can be reused across modules within TormeRo (e.g data/login/sb/...)
    public static final String AD_ID = "ad_id";
    public static final String ADDRESS_INFO = "addressInfo";
    public static final String ALERT_SCREEN_TYPE = "alertScreenType";
    public static final String ALLOW_BROWSER_BACK_TYPE_KEY = "allowBrowserBackType";
    public static final String ANALYTICS_SCREEN_NAME = "analyticsScreenName";
    public static final String ATTRIBUTION_CONTEXT = "attributionContext";
    public static final String AUTH_CODE = "authCode";
    public static final String BROWSE_ORIGIN = "browse_origin";
    public static final String BUYER_ADDRESS = "buyerAddress";
    public static final String BUYER_DISCOUNT_AMOUNT = "buyerDiscountAmount";
    public static final String BUY_NOW = "buyNow";
    public static final String CAR_BUYER_PROFILE = "carBuyerProfile";
    public static final String CATEGORY_KEY = "category";
    public static final String CLIENT_ID = "clientId";
    public static final String CONDITION_KEY = "condition";
    public static final String CONNECT_FACEBOOK = "connectFacebook";
    public static final String CONTEXT_IDENTIFIER = "context";
    public static final String CURRENT_BUY_REQUEST_KEY = "currentBuyRequest";
    public static final String DELIVERY_METHOD_PRICE_CHANGE_STATE = "deliveryMethodPriceChangeState";
    public static final String DELIVERY_PARAM = "extra_delivery_param";
    public static final String CONNECTIONS_TYPE = "connections_type";
    public static final String CONNECTIONS_CURSOR = "connections_cursor";
    public static final String DESCRIPTION_KEY = "description";
    public static final String DISTANCE_KEY = "distance";
    public static final String EMAIL_KEY = "email";
    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    public static final String EVENT_ID = "eventId";
    /**
     * The value is worded differently from the constant name. Containers match only the string
     * value, so writer and reader must both go through this constant rather than rebuild a key
     * from its name.
     */
    public static final String EXTRA_IPP_BASIC_PAYMENT_MODEL_PARCELABLE = "BuyerHoldOfferAndPayModel";
    public static final String EXTRA_IPP_BASIC_PAYMENT_ACK_MODEL_PARCELABLE = "IPPBasicPaymentAckModel";
    public static final String EXTRA_SELLER_HOLD_OFFER_MODEL_PARCELABLE = "holdOfferSellerSideModelKey";
    public static final String EXTRA_ITEM_POST_PARCELABLE = "ItemPost";
    public static final String EXTRA_SHIPPING_PROMPT_BOOLEAN = "chatShippingPrompt";
    public static final String EXTRA_PAYMENT_METHODS_MODEL = "PaymentMethodsModel";
    public static final String EXTRA_PHOTO_ARRAY_KEY = "photoArrayKey";
    public static final String EXTRA_SELLER_SCAN_QRCODE_MODEL_PARCELABLE = "sellerScanQRCodeModel";
    public static final String FACEBOOK_PROFILE_PICTURE_URL = "facebookUrl";
    public static final String FACEBOOK_USERNAME = "facebookName";
    public static final String FEED_OPTION_KEY = "feedOption";
    public static final String FILL_CAR_PROFILE = "fillCarProfileWithWebForm";
    /**
     * FROM_ITEM_DETAIL stores under fromItemDetail, while IS_FROM_ITEM_DETAIL further down uses
     * is_from_item_detail. These are separate entries, so a flag written under one is not seen
     * when reading the other.
     */
    public static final String FROM_ITEM_DETAIL = "fromItemDetail";
    public static final String FTUE_DECK = "card_list";
    public static final String GEOFENCE_REQUEST_ID = "geofenceRequestId";
    public static final String HAS_CAR_PROFILE = "hasCarProfile";
    public static final String HAS_RECEIPT_KEY = "hasReceipt";
    public static final String HIDE_MENU_OPTIONS_KEY = "hideMenuOptions";
    /**
     * Being deprecated, every use draws a compiler warning. Its value, images, differs from
     * IMAGE_KEY's image by one letter, so the two address separate entries.
     */
    @Deprecated
    public static final String IMAGES_KEY = "images";
    public static final String IMAGE_KEY = "image";
    public static final String INSTANT_PAYOUTS_SUPPORTED = "instantPayoutsSupported";
    public static final String INSTANT_PAYOUTS_TOGGLE = "instantPayoutsToggle";
    public static final String HAS_OPTED_IN_TO_INSTANT_PAYOUTS = "hasOptedInToInstantPayouts";
    public static final String CARD_ALREADY_ON_FILE = "cardAlreadyOnFile";
    public static final String INSTANT_PAYOUTS_EXPIRATION_DATE = "instantPayoutsExpirationDate";
    public static final String INVENTORY_PROMO_ARRAY = "inventory_promo_array";
    public static final String IS_DISMISSIBLE = "isDismissible";
    public static final String IS_EDIT_KEY = "isEdit";
    public static final String IS_FROM_ALERTS = "isFromAlerts";
    public static final String IS_FULL_SCREEN_TAKE_OVER = "isFullScreenTakeover";
    public static final String IS_MY_PROFILE_KEY = "is_my_profile";
    public static final String IS_SELLER_KEY = "isSeller";
    public static final String IS_SOURCE_BUYER_PROMO = "isSourceBuyerPromo";
    public static final String ITEM_DASHBOARD_DEEPLINK_ACTION_KEY = "itemDashboardDeeplinkAction";
    public static final String ITEM_ID_KEY = "itemId";
    public static final String ITEM_KEY = "item";
    public static final String ITEM_LIST_POSITION = "itemListPosition";
    public static final String ITEM_OWNER_ID_KEY = "itemOwnerId";
    /**
     * Shares the value price with PRICE, so both names address one entry. A value put under
     * ITEM_PRICE comes back when reading PRICE, and a second put under either name replaces the
     * first.
     */
    public static final String ITEM_PRICE = "price";
    public static final String ITEM_URI_KEY = "item_uri";
    public static final String LISTING_TYPE_KEY = "listing_type";
    public static final String LID_KEY = "lid";
    public static final String LIST_ID_KEY = "listId";
    public static final String LIST_KEY = "list";
    public static final String LIST_NAME_KEY = "listName";
    public static final String LOCATION_KEY = "location";
    public static final String LOCATION_TYPE_KEY = "location_type";
    public static final String LOGIN_COMPLETE_INTENT_KEY = "loginCompleteIntent";
    public static final String LOGIN_UI_KEY = "loginUiKey";
    /**
     * MAX_PHOTOS_NUMBER uses maxPhotos and MAX_SELECTABLE_PHOTOS_KEY uses maxSelectablePhotos. Two
     * different limits can therefore sit in one container, and reading one never picks up the
     * other.
     */
    public static final String MAX_PHOTOS_NUMBER = "maxPhotos";
    public static final String MAX_SELECTABLE_PHOTOS_KEY = "maxSelectablePhotos";
    public static final String NOTICE_TYPE = "noticeType";
    public static final String ORDER_ID_KEY = "orderId";
    public static final String ORIGIN_SCREEN_VIEW_KEY = "originScreenViewKey";
    public static final String P2P_TRANSACTION_DATA = "p2pTransactionData";
    public static final String PAID_EVENT = "paidEvent";
    public static final String PASSWORD_KEY = "password";
    public static final String PAYMENT_ID_KEY = "paymentId";
    public static final String PAYMENT_METHOD = "paymentMethod";
    /**
     * Same value as PAYMENT_METHOD (paymentMethod), so the two names are interchangeable as keys
     * and cannot hold two different values in one container.
     */
    public static final String PAYMENT_METHOD_KEY = "paymentMethod";
    public static final String PAYMENT_METHOD_TOKEN = "paymentMethodToken";
    public static final String PERMISSION_PRIMER_KEY = "permissionPrimer";
    public static final String PERSON_KEY = "person";
    public static final String PHOTO_KEY = "photo";
    public static final String PHOTOS_KEY = "photos";
    public static final String PRELOADED_ADDRESS = "preloaded_address";
    public static final String PRICE = "price";
    public static final String PRODUCT_ID_KEY = "productId";
    public static final String PROFILE_URI_KEY = "profile_uri";
    public static final String PROVIDER_FOR_LOGIN = "providerForLogin";
    public static final String RADIUS_KEY = "radius_extra";
    public static final String RATED_USER_KEY = "ratedUser";
    public static final String RATED_USER_ID_KEY = "ratedUserId";
    public static final String RATING_TYPE = "ratingSituation";
    public static final String RATING_VALUE_ATTRIBUTES_LIST_KEY = "ratingValueAttributes";
    public static final String REDIRECT_URI = "redirectUri";
    public static final String REWARD_ID = "RewardId";
    public static final String LOCATION_NAME_KEY = "location_name";
    public static final String LOCATION_MAP_ENABLED = "location_map_enabled";
    public static final String SCREENSHOT_URI = "screenshotUri";
    public static final String SCREEN_SOURCE ="screenSource";
    public static final String SEARCH_KEY = "searchKey";
    /**
     * SEARCH_LOCATION_KEY stores under loc, which is distinct from LOCATION_KEY's location and
     * LOCATION_NAME_KEY's location_name. A search location therefore does not overwrite a general
     * one.
     */
    public static final String SEARCH_LOCATION_KEY = "loc";
    public static final String SEND_TO_DEALER = "sendToDealer";
    public static final String SHARE_ID = "share_id";
    public static final String SHARE_PROFILE = "shareProfile";
    public static final String SHARE_TO_FACEBOOK_KEY = "share_to_facebook";
    public static final String SHIPPING_WIMM_TYPE = "shippingWimmType";
    public static final String SHOW_DEPOST_FLOW ="showDepositFlow";
    public static final String SOLD_ITEM = "soldItem";
    public static final String SORT_KEY = "sort";
    public static final String SUPPRESS_LOCAL_OFFER = "suppressLocalOffer";
    public static final String TAB_KEY = "tab";
    public static final String TITLE_KEY = "title";
    public static final String TRACK_INTERACTION = "track";
    public static final String TRANSACTION_ID = "transactionId";
    public static final String TRANSACTION_INFO = "transactionInfo";
    public static final String UNSOLD_ITEMS = "unsoldItems";
    public static final  String YOU_GOT_PAID_MODEL ="YouGotPaidModel";
    public static final String UP_URI = "upUriPath";
    public static final String URI_KEY = "uri";
    public static final String URL_KEY = "url";
    public static final String USER_EMAIL = "userEmail";
    public static final String USER_ID_KEY = "userId";
    public static final String USER_KEY = "user";
    public static final String USER_VANITY_NAME = "userVanityName";
    /**
     * VIEW_SOURCE uses source and SCREEN_SOURCE uses screenSource, so despite the similar names
     * they are distinct keys.
     */
    public static final String VIEW_SOURCE = "source";
    public static final String WHITE_BACKGROUND_KEY = "whiteBackground";
    public static final String WEBVIEW_LP_SCREEN_NAME = "webviewScreenName";
    public static final String QR_CODE_TRANSACTION_ID = "qr_code_transaction_id";
    public static final String QR_CODE_MESSAGE_THREAD_ID = "qr_code_message_thread_id";
    public static final String PROMOTED_TILE_DATA = "promotedTileData";

    // Extras for City Buyer Profile
    public static final String FIRST_TIME_BUYER_WIZARD = "firstTimeBuyerWizard";

    // Non-shared build constants
    public static final String PHOTO_INDEX_KEY = "photo_index";
    /**
     * These three values are pairwise distinct, so comparing an incoming string against them with
     * equals() matches at most one.
     */
    public static final String ARCHIVE_DEEPLINK_ACTION = "archive";
    public static final String MARK_AS_SOLD_DEEPLINK_ACTION = "markAsSold";
    public static final String ITEM_PROMO_DEEPLINK_ACTION = "itemPromoDeepLink";

    //deeplink extra, used on Tabbed Activity
    public static final String DEEPLINK_SOURCE = "deeplink";

    /**
     * A long sentinel for an absent id. When passed as the default to a lookup such as
     * Bundle.getLong(key, INVALID_LONG_ID), -1 comes back if the key is missing, and it stays
     * distinguishable from a stored 0 or positive id.
     */
    public static final long INVALID_LONG_ID = -1L;

    //credit_card
    public static final String CONFIRMATION_INTERSTITIONAL_KEY = "confirmation_interstitional";
    // Payments Mobile
    public static final String AUTO_ARCHIVE_EXPIRATION_DATE = "expirationDate";
    //Offer redesign extras
    public static final String CURATED_TYPE_KEY = "curatedType";
    public static final String OFFER_EXPIRY_TIME = "offerExpiryTime";
    public static final String SHOULD_REDIRECT = "shouldRedirect";
    public static final String SHOULD_RETURN_RESULT_ON_BACK_PRESSED = "shouldReturnResultOnBackPressed";
    /**
     * Transformed and original image URIs use separate keys, so both can travel together in one
     * container.
     */
    public static final String TRANSFORMED_IMAGE_URI_KEY = "transformedImageUri";
    public static final String ORIGINAL_IMAGE_URI_KEY = "originalImageUri";
    public static final String USER_FIRST_NAME = "firstName";
    public static final String USER_PROFILE_IMAGE_URI_KEY = "userProfileImageUri";
    public static final String USER_PROFILE_IS_PROFILE_IMAGE_EDIT = "userProfileIsProfileImageEdit";

    //Shipping related
    public static final String SHIPPING_STATE_FOR_ITEM_DETAIL = "shippingState";

    /**
     * These five values carry a package-style prefix, unlike the short keys above. This keeps them
     * from clashing with same-named keys, for example PHOTO_CHAT_MESSAGE_RESULT_RECEIVER's
     * resultReceiver, when both sit in one container.
     */
    public static final String PHOTOS_TO_BE_UPLOADED = "com.tormero.android.postflow.services.photosToBeUploaded";
    public static final String UPLOADED_PHOTOS_LIST = "com.tormero.android.postflow.services.uploadedPhotosList";
    public static final String PHOTOS_UPLOAD_INTENT_IDENTIFIER = "com.tormero.android.postflow.services.photosUploadIntentIdentifier";
    public static final String PHOTOS_UPLOAD_RESULT_RECEIVER = "com.tormero.android.postflow.services.photosUploadResultReceiver";
    public static final String PHOTOS_UPLOAD_RESULT_CODE = "com.tormero.android.postflow.services.photosUploadResultCode";

    public static final String PHOTO_EDITABLE = "photo_editable";
    public static final String PRICE_EDITABLE = "price_editable";
    public static final String PHOTO_LOADING_STATUS = "image_loading_status";

    // PhotoChatMessage extras
    public static final String PHOTO_CHAT_MESSAGE_RESULT_RECEIVER = "resultReceiver";
    public static final String PENDING_PHOTO_MESSAGES_LIST = "unsentPhotoMessagesList";
    public static final String SENT_PHOTO_MESSAGE_RESPONSE = "sent_photo_message_response";
    /**
     * The send-failure keys are separate, so a failed message's UUID, its error state and its
     * exception can all be stored together and read back independently.
     */
    public static final String SEND_PHOTO_MESSAGE_FAILED_UUID = "send_photo_message_failed_uuid";
    public static final String SEND_PHOTO_MESSAGE_ERROR_STATE = "send_photo_message_error_state";
    public static final String SEND_PHOTO_MESSAGE_ERROR_EXCEPTION = "send_photo_message_error_exception";

    // Photo Preview activity
    public static final String PHOTO_ITEM_SELECTED_POSITION = "photo_item_selected_position";
    /**
     * PHOTO_ITEM_SELECTED_POSITION and PHOTO_PREVIEW_INDEX are separate keys, and neither equals
     * PHOTO_INDEX_KEY's photo_index. Each index is therefore stored under its own constant.
     */
    public static final String PHOTO_PREVIEW_INDEX = "photo_preview_index";

    // System intent extras
    public static final String ACTION_ANDROID_SEARCH = "android.intent.action.SEARCH";
    /**
     * The search action string used by Google Play services. It differs from the Android action
     * above, so an action that matches one never matches the other.
     */
    public static final String ACTION_VOICE_SEARCH = "com.google.android.gms.actions.SEARCH_ACTION";

    // Ygp Extras
    public static final String YGP_AMOUNT_PAID = "amountPaid";

    // For login dialog sb
    public static final String LOGIN_FAILED_DIALOG_MESSAGE_INTENT_KEY = "login_failed_dialog_message_intent_key";
    public static final String LOGIN_FLOW_STATE = "loginFlowState";
    public static final String LOGIN_AUTH_STATE = "loginAuthState";
    public static final String LOGIN_AUTH_SOURCE = "authSource";
    public static final String LOGIN_SCOPES = "scopes";

    public static final String REMOVE_FB_GOOGLE_LOGIN_BUTTON = "removeFbGoogleLoginButton";

    //Show message popup based on msgKey
    public static final String SHIPPING_PROGRESS_DIALOG_KEY = "SHIPPING_PROGRESS_DIALOG";
    //For yougotpaid_alert analytics screen source
    public static final String SHIPPING_SELLER_ACCEPT_KEY = "sellerAcceptKey";

    //Buying Screen IA modal extras
    public static final int DEFAULT_ITEMS_NEAR_LIST_ID = 57;
    public static final String ORDER_KEY = "orderKey";
    public static final String CID_KEY = "cid";

    public static final String EVENT_METADATA_KEY = "metadata_key";
    public static final String DISCUSSION_ID_KEY = "discussionId";
    /**
     * Same value as DISCUSSION_ID_KEY, so both names read and write one entry.
     */
    public static final String DISCUSSION_ID = "discussionId";
    public static final String TILE_TYPE = "tile_type";

    // In-Person Payments
    public static final String IS_CC_DISABLED = "isCCDisabled";
    /**
     * WIMM_TYPE_KEY, PAYMENTS_WIMM_TYPE and SHIPPING_WIMM_TYPE each have their own value, so all
     * three types can be stored in one container without overwriting each other.
     */
    public static final String WIMM_TYPE_KEY = "wimmTypeKey";
    public static final String PAYMENTS_WIMM_TYPE = "paymentsWimmType";
    public static final String IS_AUTO_DEALER = "isAutoDealer";

    public static final String BUYER_PROMO_TYPE = "buyerPromoType";
    public static final String BUYER_PROMO_EXPIRATION_DATE = "buyerPromoExpirationDate";

    // Payments Modal
    public static final String BUYER_ID_KEY = "buyerId";

    // in person payments
    public static final String BUYER_KEY = "buyer";
    /**
     * Key values here mix styles: is_for_ipp, extra_is_shippable_only, and the camelCase keys
     * around them. Because only exact matches count, callers must use the constants rather than
     * retype a key.
     */
    public static final String IS_FOR_IN_PERSON_PAYMENTS = "is_for_ipp";
    public static final String IS_SHIPPABLE_ONLY = "extra_is_shippable_only";

    public static final String KEY_KYC = "kyc";
    // QR Code Parser
    public static final String IN_PERSON_EDITED_PRICE = "inperson_edited_price";
    /**
     * IN_PERSON_EDITED_PRICE and this key have different values, so an edited price and an offer
     * price can be stored together.
     */
    public static final String IN_PERSON_PAYMENTS_OFFER_PRICE = "inperson_payments_offer_price";
    public static final String BUYER_LIST_KEY = "buyerList";
    public static final String IS_FROM_ITEM_DETAIL = "is_from_item_detail";

    // Ipp permission errors.
    public static final String IN_PERSON_PAYMENTS_QR_CODE_CANT_SCAN_REASON_UNAVAILABLE = "reason_unavailable";

}
