/*
 * Holds the string constants used as event names, plus a currency code, as fields of two nested
 * annotation types. The annotations have no elements and act as namespaces; declaring them does
 * not stop a caller from passing any other string. Changing a value changes the string that every
 * user of the constant passes on, while renaming a constant changes only the source.
 */
package com.tormero.android.eventsV2;

// Names of the tracked events.
public class EventConstants {
  public @interface EventName {
    String USER_COMPLETE_LOGIN_EVENT = "Completed_Login";
    String USER_COMPLETE_REGISTRATION_EVENT = "Completed_Registration";
    String USER_REGISTER_API_REQUEST_INFO_EVENT = "UserRegisterApiRequestInfoEvent";

    /**
     * These three values are CamelCase with no separators, unlike the underscore-separated click
     * values below.
     */
    String AUTH_TOKEN_REFRESH_EVENT_DATA = "AuthTokenRefreshEventData";
    String API_REQUEST_EVENT = "ApiRequestEventData";
    String AD_REQUEST_EVENT = "AdsAPIRequestEventData";

    /**
     * Most click values follow a Screen_Element_action shape, with hyphens joining the words
     * inside one part, as in "System_Back-Button_click".
     */
    String BACK_CLICK_EVENT = "System_Back-Button_click";
    String APPSFLYER_INAPP_ADS_EVENT = "InAppAds_Click";
    String APP_OPEN_EVENT = "ou_open";
    String PERMISSION_REQUEST_RESULT_EVENT = "PermissionRequestResult";

    /**
     * These values mix the lowercase "ou_" prefix with "Api_" names, so no single prefix marks
     * this group.
     */
    String SEARCH_ACTION_EVENT = "ou_search";
    String ASK_API_EVENT = "Api_Ask_Event";
    String SAVE_API_EVENT = "Api_Save_Event";
    String POST_API_EVENT = "Api_Post_Event";
    String MARK_SOLD_API_EVENT = "Api_Mark_Sold_Event";
    String RATE_USER_API_EVENT = "Api_Rate_User";
    String REPORT_USER_EVENT = "ou_content_moderation";
    String NOTIFICATION_EVENT = "Notification_Event";

    /**
     * The constants say ALERTS, but the values begin "Notifications_" or "HiddenNotifications_",
     * so trace events by value, not by constant name.
     */
    String ALERTS_HIDE_ALERT_SWIPE_EVENT = "Notifications_Hide-Swipe";
    String ALERTS_VIEW_MESSAGE_CLICK_EVENT = "Notifications_ViewNotification_click";
    String ALERTS_VIEW_USER_PROFILE_CLICK_EVENT = "Notifications_UserAvatar_click";
    String ACTIONBAR_INVITEFRIEND_CLICK_EVENT = "ActionBar_InviteFriends-Button_click";
    String ACTIONBAR_MYLOCATION_CLICK_EVENT = "ActionBar_MyLocation-Button_click";
    String ACTIONBAR_UP_CLICK_EVENT = "ActionBar_Up-Button_click";
    String LOCATION_PICKER_GET_MY_LOCATION_CLICK_EVENT = "LocationPicker_GetMyLocation-Button_click";
    String LOCATION_PICKER_GET_MY_LOCATION_SUCCESS_EVENT = "LocationPicker_GetMyLocation-Button_success";
    String LOCATION_PICKER_TEXT_FIELD_ENTER_EVENT = "LocationPicker_Text-Field_enter";
    String LOCATION_PICKER_TEXT_FIELD_SUCCESS_EVENT = "LocationPicker_Text-Field_success";
    String HIDDEN_ALERTS_UNHIDE_ALERT_CLICK_EVENT = "HiddenNotifications_Unhide-Button_click";
    String HIDDEN_ALERTS_UNHIDE_ALERT_SWIPE_EVENT = "HiddenNotifications_Unhide-Swipe";
    String ITEM_VIEWED_EVENT = "ItemViewedEvent";
    String ITEM_POST_EVENT = "ou_item_post";
    String ITEM_POST_SHARE_EVENT = "ou_item_post_share";
    String ITEM_EDIT_EVENT = "ou_item_edit";
    String ITEM_EDIT_SHARE_EVENT = "ou_item_edit_share";
    /**
     * Most constants named ..._UI_EVENT carry a value ending in "_UI_Event"; CLIENT_UI_EVENT is
     * the bare "UI_Event", and SCREEN_EXITED_UI_EVENT and VIEWED_ITEM_UI_EVENT follow a different
     * shape.
     */
    String ITEMDETAIL_UI_EVENT = "ItemDetail_UI_Event";
    String ITEMDASHBOARD_UI_EVENT = "ItemDashboard_UI_Event";
    String AD_UI_EVENT = "InAppAds_UI_Event";
    String SMARTLOCK_UI_EVENT = "SmartLock_UI_Event";
    String SHARESHEET_UI_EVENT = "ShareSheet_UI_Event";
    String CLIENT_UI_EVENT = "UI_Event";
    String EDITITEM_UI_EVENT = "EditItem_UI_Event";
    String MAKEOFFER_UI_EVENT = "MakeOffer_UI_Event";
    String MY_ACCOUNT_UI_EVENT = "MyAccount_UI_Event";
    /**
     * The constant names start with a mixed-case "My_", while the values use "MyOffers"; the
     * casing of the name has no effect on what is sent.
     */
    String My_OFFERS_BUYING_UI_EVENT = "MyOffersBuying_UI_Event";
    String My_OFFERS_SELLING_UI_EVENT = "MyOffersSelling_UI_Event";
    String SEARCH_UI_EVENT = "Search_UI_Event";
    String GUIDED_SEARCH_UI_EVENT = "Guided_Search_UI_Event";
    String AUTH_UI_EVENT = "Auth_UI_Event";
    String TRUYOU_UI_EVENT = "TruYou_UI_Event";
    @Deprecated String ITEM_ASK_EVENT = "ou_item_ask";
    @Deprecated String ITEM_BID_EVENT = "ou_item_bid";
    String SHIPPABLE_ITEM_POST_EVENT = "ou_item_post_shipping";
    String CHAT_UI_EVENT = "Chat_UI_Event";
    String MEETUP_UI_EVENT = "Meetups_UI_Event";
    String NOTIFICATION_PREFS_SAVED_API_EVENT = "Api_Notification_Preferences_Saved_Event";
    String RATING_UI_EVENT = "Rating_UI_Event";
    String ACTION_TILE_UI_EVENT = "ActionTile_UI_Event";
    String BOARDS_UI_EVENT = "Boards_UI_Event";
    String SCREEN_EXITED_UI_EVENT = "screen_exited";
    String POSTFLOW_UI_EVENT = "PostFlow_UI_Event";
    String PAYMENTS_UI_EVENT = "Payments_UI_Event";
    String AUTOS_UI_EVENT = "Autos_UI_Event";
    String USER_PROFILE_VIEWED_EVENT = "UserProfileViewedEvent";
    String VIEWED_ITEM_UI_EVENT = "viewed_item";
    String CATEGORIES_UI_EVENT = "Categories_UI_Event";
    String SEARCH_ALERT_UI_EVENT = "Search_Alert_UI_Event";
    String WEAR_REPLY = "Wear_Action_Reply";
    String MEETUP_MANAGEMENT_UI_EVENT = "MeetupManagement_UI_Event";
    String MEETUP_PROPOSER_UI_EVENT = "MeetupProposer_UI_Event";
    String MEETUP_CANCELLED_UI_EVENT = "MeetupCancellation_UI_Event";
    String CONTACTS_SEND_BUTTON_CLICK = "Contacts_Send-Button_click";

    // Level Up offer events
    String LEVEL_UP_OFFER_NOT_NOW_CLICK_EVENT = "LevelUpOffer_Not-Now-Button_click";
    /**
     * Each value pairs the "LevelUpOffer_" screen with one button and uses the same click shape as
     * above.
     */
    String LEVEL_UP_OFFER_ADD_CARD_CLICK_EVENT = "LevelUpOffer_AddCard-Button_click";
    String LEVEL_UP_OFFER_SET_UP_ANDROID_PAY_CLICK_EVENT = "LevelUpOffer_SetUp-Android-Pay-Button_click";
    String LEVEL_UP_OFFER_SELECT_ANDROID_PAY_CLICK_EVENT = "LevelUpOffer_Android-Pay-Button_click";

    /**
     * The first three values share a "KYC" screen prefix, while the last two use other shapes, so
     * this group cannot be matched by one prefix.
     */
    String KYC_FULL_SSN_SUBMIT = "KYCFullSSN_Submit-Button_click";
    String KYC_ADDRESS_LAST_FOUR_SSN_SUBMIT = "KYCAddressandLast4SSN_Submit-Button_click";
    String KYC_ADDRESS_LAST_FOUR_SSN_WHY = "KYCAddressandLast4SSN_Why-Button_click";
    String PAYMENTS_KYC_1_NEXT_CLICK_EVENT = "EnterNameandDoB_Next-Button_click";
    String PAYMENTS_BUSINESS_EVENT = "Payments_Business_Event";

    /**
     * Three permission dialogs each get a shown event plus one event per button:
     * "PermissionDenied_", "PermissionPrimer_" and "AreYouSure_".
     */
    String PERMISSION_DENIED_NEVER_ASK_AGAIN_CANCEL_BUTTON_CLICK = "PermissionDenied_NoThanks-Button_click";
    String PERMISSION_DENIED_NEVER_ASK_AGAIN_ACCEPT_BUTTON_CLICK = "PermissionDenied_GoToSettings-Button_click";
    String PERMISSION_DENIED_NEVER_ASK_AGAIN_SHOWN = "PermissionDenied_shown";
    String PERMISSION_PRIMER_ALLOW_BUTTON_CLICK = "PermissionPrimer_Allow-Button_click";
    String PERMISSION_PRIMER_NOT_NOW_BUTTON_CLICK = "PermissionPrimer_NotNow-Button_click";
    String PERMISSION_PRIMER_SHOWN = "PermissionPrimer_shown";
    String PERMISSION_DENIED_ACCEPT_BUTTON_CLICK = "AreYouSure_Enable-Button_click";
    String PERMISSION_DENIED_CANCEL_BUTTON_CLICK = "AreYouSure_DoLater-Button_click";
    String PERMISSION_DENIED_SHOWN = "AreYouSure_shown";

    String ATTESTATION_EVENT = "Attestation_Engineering_Event";

    String ACCOUNT_ABOUT_EVENT = "ou_account_tap_about_us";
    String ACCOUNT_SUPPORT_EVENT = "ou_account_tap_support";

    /**
     * The four "itempromo_" values share a prefix that the promoted_product_purchase value does
     * not.
     */
    String ITEMPROMO_PURCHASED = "itempromo_purchased";
    String ITEMPROMO_CLICKED_BUY = "itempromo_clicked_buy";
    String ITEMPROMO_CLICKED_INFO = "itempromo_clicked_info";
    String ITEMPROMO_VIEWED_PROMOTIONS = "itempromo_viewed_promotions";
    String PROMOTED_PRODUCT_PURCHASE_EVENT = "promoted_product_purchase";

    String POST_PAYMENT_CONFIRMATION_SUBMIT_CLICK = "PaymentSent_Done-Button_click";
    String POST_PAYMENT_CONFIRMATION_VIEW_RECEIPT_CLICK = "PaymentSent_ViewReceipt-Button_click";


    /**
     * One declaration with several declarators, each still a separate constant; most values end in
     * "_browse" or "_search", and the local keyword search value is the plain "keyword_search".
     */
    String GENERIC_BROWSE = "all_browse", GENERIC_KEYWORD_SEARCH = "all_keyword_search",
           INTERSPERSE_BROWSE = "intersperse_browse", INTERSPERSE_KEYWORD_SEARCH = "intersperse_search",
           LOCAL_BROWSE = "local_browse", LOCAL_KEYWORD_SEARCH = "keyword_search",
           NATIONWIDE_BROWSE = "nationwide_browse", NATIONWIDE_KEYWORD_SEARCH = "nationwide_search";
    String ENGINEERING_METRICS_EVENT = "engineering_metrics";

    String SORT_FILTER_LOCATION = "SortFilter_Location-Option_click";
    String SORT_FILTER_RESET = "SortFilter_Reset-Button_click";

    String LOCATION_EVENT = "Location_event";

    /**
     * Seller-side shipping values all end in "_as_seller".
     */
    String VIEWED_SHIPPING_OFFER_AS_SELLER = "viewed_shipping_offer_as_seller";
    String ACCEPTED_SHIPPING_OFFER_AS_SELLER = "accepted_shipping_offer_as_seller";
    String DECLINED_SHIPPING_OFFER_AS_SELLER = "declined_shipping_offer_as_seller";
    String CHANGED_MAILING_ADDRESS_AS_SELLER = "changed_mailing_address_as_seller";

    /**
     * Four buyer values end in "_as_buyer"; completed_buyer_shipping_flow and
     * changed_payment_method do not.
     */
    String STARTED_SHIPPING_FLOW_AS_BUYER = "started_shipping_flow_as_buyer";
    /**
     * The constant is spelled CANCELLED but the value is "canceled", so any match on the value
     * needs the single-l spelling.
     */
    String CANCELLED_SHIPPING_ORDER_AS_BUYER = "canceled_shipping_order_as_buyer";
    String COMPLETED_BUYER_SHIPPING_FLOW = "completed_buyer_shipping_flow";
    String CHANGED_PAYMENT_METHOD = "changed_payment_method";
    String CHANGED_SHIPPING_OFFER_PRICE_AS_BUYER = "changed_shipping_offer_price_as_buyer";
    String CHANGED_MAILING_ADDRESS_AS_BUYER = "changed_mailing_address_as_buyer";

    /**
     * The edit flow here and the post flow below each have a start value ending in "_flow_1" and a
     * completion value ending in "_flow_complete".
     */
    String EDIT_FLOW_1 = "viewed_edit_flow_1";
    String EDIT_FLOW_COMPLETE = "edit_flow_complete";

    String BUYER_ENGAGEMENT = "buyer_engagement";

    String POST_FLOW_1 = "viewed_post_flow_1";
    String POST_FLOW_COMPLETE = "post_flow_complete";

    String SCREEN_VIEW = "screenview";

  }

  // Currencies
  public @interface Currency {
    String USD = "USD"; // United States Dollar
  }
}
