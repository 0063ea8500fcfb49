/*
 * Collects string keys as fields of an annotation type that declares no elements, so the type
 * serves only as a namespace. Such fields are implicitly public static final, and each is
 * initialised from a literal, so each is a compile-time constant usable in switch labels and
 * inlined into callers when they compile. Values follow no single spelling scheme: they mix
 * snake_case, camelCase, PascalCase and dotted forms. Some differently named constants hold the
 * same string.
 */
package com.tormero.android.eventsV2.constants;

public @interface LPParameter {
    /**
     * Every value is the literal text of a key, so a key read back from sent or stored data
     * matches a constant only if it has exactly these characters, case included.
     */
    String ACTION_ID = "action_id";
    String ACTION_PATH = "action_path";
    String ACTION_TYPE = "action_type";
    String ACTOR_ID = "actor_id";
    String AD_CONTAINER_CONTENT_TYPE = "ad_container_content_type";
    String AD_ID = "ad_id";
    String AD_NETWORK = "ad_network";
    String AD_QUERY = "ad_query";
    String AD_REQUEST_ID = "ad_request_id";
    /**
     * The value is ad_request, without the _type suffix the constant's name carries, so it differs
     * from the keys of both AD_TYPE and REQUEST_TYPE.
     */
    String AD_REQUEST_TYPE = "ad_request";
    String AD_TYPE = "ad_type";
    String API_NAME = "api_name";
    String AUTOS_FINANCING_LINK_EXPERIMENT_ID = "autos_financing_link_experiment_id";
    String BID_AMOUNT = "bid_amount";
    String BOARD_ID = "board_id";
    String BROWSER_SOURCE = "browser_source";
    /**
     * The build., product. and version. keys are the only dotted ones here, and they group related
     * keys under a shared prefix.
     */
    String BUILD_DISPLAY = "build.display";
    String BUILD_ID = "build.id";
    String BUILD_TAGS = "build.tags";
    String BUILD_TYPE = "build.type";
    String BUTTON_TYPE = "button_type";
    String BUYER_ID = "buyer_id";
    String BUY_IT_NOW_ENABLED = "buy_it_now_enabled";
    /**
     * The value cantScanReason is camelCase, and its wording differs from the constant name, so a
     * text search for the key must use the value.
     */
    String CANNOT_SCAN_REASON = "cantScanReason";
    String CATEGORY = "category";
    String CATEGORY_ID = "category_id";
    String CATEGORY_NAME = "category_name";
    String CATEGORY_POSITION = "category_position";
    String CHANNEL = "channel";
    String CODE = "code";
    /**
     * CONTACTS_EMAIL_INVITED_COUNT yields email_invited_count without the contacts_ prefix, while
     * CONTACTS_INVITED_COUNT keeps it as contacts_invited_count.
     */
    String CONTACTS_EMAIL_INVITED_COUNT = "email_invited_count";
    String CONTACTS_INVITED_COUNT = "contacts_invited_count";
    String CONTACT_EMAIL_CAN_INVITE_COUNT = "email_can_invite_count";
    String CONTENT_ID = "content_id";
    String CONTENT_TYPE = "content_type";
    String CONTEXT = "context";
    String CURRENCY = "currency";
    String DEFAULT_BROWSER = "default_browser";
    String DEVICE_INTEGRITY = "deviceIntegrity";
    String DEVICE_VERIFIED = "deviceVerified";
    String DISCOUNT_PERCENTAGE = "discountPercentage";
    String DISPLAYED_FROM = "displayedFrom";
    String DURATION = "duration";
    String EDITABLE_PRICE = "editable_price";
    String ELAPSED_TIME = "elapsedTime";
    String ELEMENT_NAME = "element_name";
    String ELEMENT_TYPE = "element_type";
    /**
     * The IN_UTC constants map to plain keys: END_TIME_IN_UTC is end_time, START_TIME_IN_UTC is
     * start_time and TIME_IN_UTC is time, so no time zone appears in the key itself.
     */
    String END_TIME_IN_UTC = "end_time";
    String ENGAGEMENT_TYPE = "engagement_type";
    String ERROR_DESCRIPTION = "error_description";
    String EVENT_COUNT = "event_count";
    String EVENT_DURATION = "event_duration";
    String EVENT_ID = "event_id";
    String TIME_IN_UTC = "time";
    String EXPERIMENT_HASH = "experiment_data_hash";
    String EXPERIMENT_ID = "experiment_id";
    String FAILURE = "failure";
    String FEED_INDEX = "feed_index";
    String FILTERS_APPLIED = "filters_applied";
    String FIRM_PRICE = "firm_price";
    String FONT_SCALE_PERCENT = "font_scale";
    String HAS_FREE_TRIAL_AVAILABLE = "has_free_trial_available";
    String HAS_PHONE_NUMBER = "has_phone_number";
    String HAS_PROFILE_PICTURE = "has_profile_picture";
    String HAS_RESULTS = "has_results";
    String IMAGES_VIEWED = "images_viewed";
    String IMAGE_TOTAL = "image_total";
    String IS_HOLDABLE = "is_holdable";
    String IS_ITEM_HELD = "is_item_held";
    String IS_ITEM_HOLDABLE = "is_item_holdable";
    String IS_SELLER = "is_seller";
    String IS_SHIPPABLE = "is_shippable";
    String ITEM_DIMENSION_CATEGORY = "item_dimension_category";
    String ITEM_ID = "item_id";
    String ITEM_LIST = "item_list";
    String ITEM_LIST_ID = "item_list_id";
    String ITEM_PRICE = "item_price";
    String ITEM_WEIGHT = "item_weight";
    String KEYWORDS = "keywords";
    String LIST_ID = "list_id";
    String LIST_NAME = "list_name";
    /**
     * LOGIN_CHANNEL, SAVE_CREDENTIAL_CHANNEL, SEARCH_KEY and SMARTLOCK_EVENT use PascalCase
     * values, unlike the snake_case majority.
     */
    String LOGIN_CHANNEL = "LoginChannel";
    String MEETUP_ID = "meetup_id";
    String MEETUP_SPOT_ID = "meetup_spot_id";
    String MEETUP_STATUS = "meetup_status";
    String OFFER_AMOUNT = "offer_amount";
    String ORDER_ID = "order_id";
    String OU_ERROR_CODE = "ou_error_code";
    String OWNER_ID = "owner_id";
    String PAYMENT_ID = "payment_id";
    String PAYMENT_TYPE = "payment_type";
    String PAYWALL_POST_COUNT = "paywall_post_count";
    /**
     * The four PERMISSION_PARAM_ keys carry no permission prefix in their values. The request
     * result and screen keys equal RESULT and SCREEN, so each of those pairs is the same string.
     */
    String PERMISSION_PARAM_REQUESTED_PERMISSION = "permission";
    String PERMISSION_PARAM_REQUEST_RESULT = "result";
    String PERMISSION_PARAM_NOT_NOW_SELECTED = "not_now_selected";
    String PERMISSION_PARAM_SCREEN = "screen";
    String PHOTO_INDEX = "photo_index";
    String PHOTO_UPLOAD_DURATION = "photo_upload_duration";
    String PHOTO_UPLOAD_INCLUDED = "photo_upload_included";
    String PLACEMENT = "placement";
    String POSITION = "position";
    String POST_CREATION_TIME = "post_creation_time";
    String PRELOADED_ADDRESS = "preloaded_address";
    String PRICE = "price";
    String PRODUCT_BOARD = "product.board";
    String PRODUCT_BRAND = "product.brand";
    String PRODUCT_DEVICE = "product.device";
    String PRODUCT_MANUFACTURER = "product.manufacturer";
    String PRODUCT_MODEL = "product.model";
    String PROMO_TYPE = "promo_type";
    String PROVIDER = "provider";
    String QUERY = "query";
    String QUERY_KEYWORD = "query_keyword";
    String RATING = "rating";
    String RATING_ATTRIBUTES = "rating_attributes";
    String REASON = "reason";
    String REASON_ENTERED = "reason_entered";
    String RECIPIENT_ID = "recipient_id";
    String REFERRER = "referrer";
    /**
     * REQUEST_TYPE and TYPE both hold type, so either constant names the same key.
     */
    String REQUEST_TYPE = "type";
    String RESULT = "result";
    String SAVE_CREDENTIAL_CHANNEL = "SaveCredentialChannel";
    String SCREEN = "screen";
    /**
     * The screen size keys are height and width; the dp unit appears only in the constant names,
     * not in the key.
     */
    String SCREEN_HEIGHT_DP = "height";
    String SCREEN_NAME = "screen_name";
    String SCREEN_SOURCE = "screen_source";
    String SCREEN_WIDTH_DP = "width";
    String SEARCH_ID = "search_id";
    String SEARCH_KEY = "SearchKey";
    String SEARCH_LOCATION_LAT = "search_location_lat";
    String SEARCH_LOCATION_LON = "search_location_lon";
    String SEARCH_LOCATION_NAME = "search_location_name";
    String SEARCH_LOCATION_ZIPCODE = "search_location_zipcode";
    String SEARCH_SESSION_ID = "search_session_id";
    String SELECTION_NAME = "name";
    String SELLER_ID = "seller_id";
    String SERVER_MODIFIED_ITEM_LIST_ID = "server_modified_item_list_id";
    String SHARE_CHANNEL = "share_channel";
    String SHARE_ID = "share_id";
    String SHIPPING_ENABLED = "shipping_enabled";
    String SKU = "sku";
    String SMARTLOCK_EVENT = "SmartlockEvent";
    String SOURCE = "source";
    String START_TIME_IN_UTC = "start_time";
    String STATE = "state";
    String STATUS = "status";
    String SUCCESS = "success";
    String SUGGESTED_MESSAGE_ID = "suggested_messae_id";
    String SWIPE_TOTAL = "swipe_total";
    String THREAD_ID = "thread_id";
    String TILE_CONTAINER_CONTENT_TYPE = "tile_container_content_type";
    String TILE_ID = "tile_id";
    String TYPE = "type";
    /**
     * USER_ID is user_id and USERID is userId; they are different keys despite the similar
     * constant names.
     */
    String USER_ID = "user_id";
    String USER_TYPE = "user_type";
    String USERID = "userId";
    /**
     * The VEHICLE_ constants drop that prefix in their values, except VEHICLE_STYLE_ID, whose
     * value is vehicle_id.
     */
    String VEHICLE_MAKE = "make";
    String VEHICLE_MILEAGE = "mileage";
    String VEHICLE_MODEL = "model";
    String VEHICLE_STYLE = "style";
    String VEHICLE_STYLE_ID = "vehicle_id";
    String VEHICLE_YEAR = "year";
    String VERSION_RELEASE = "version.release";
    String VERSION_SDK = "version.sdk";
}
