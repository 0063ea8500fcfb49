/*
 * Gathers short string labels as constants nested inside the AuthSource annotation type, each
 * naming a screen, tab or action such as chat, search, item save, adding a card or a deep link;
 * callers reference them as AuthSourceConstants.AuthSource.NAME.
 */
package com.tormero.android.constants;

public class AuthSourceConstants {

    /**
     * Fields declared in an annotation type are implicitly public static final, so these are plain
     * compile-time String constants. The annotation declares no elements and no retention, so it
     * gets the default class-file retention.
     */
    public @interface AuthSource {
        String AUTH_SOURCE_BUYERS_PROTECTION = "BuyersProtection";
        String AUTH_SOURCE_MY_ACCOUNT_TAB = "TabMyAccount";
        String AUTH_SOURCE_CHAT = "Chat";
        String AUTH_SOURCE_MY_OFFERS_TAB = "TabMyOffers";
        String AUTH_SOURCE_MY_OFFERS_BUYING = "MyOffersBuying";
        String AUTH_SOURCE_MY_OFFERS_SELLING = "MyOffersSelling";
        String AUTH_SOURCE_NOTIFICATION_TAB = "NotificationTab";
        String AUTH_SOURCE_POST_FLOW_TAB = "TabPostFlowStart";
        String AUTH_SOURCE_POST_FLOW_END = "PostFlowEnd";
        String AUTH_SOURCE_SEARCH = "Search";

        String AUTH_SOURCE_ITEM_DETAIL_ASK = "ItemAsk";
        String AUTH_SOURCE_ITEM_DETAIL_MAKE_OFFER = "ItemMakeOffer";
        String AUTH_SOURCE_ITEM_DETAIL_SAVE = "ItemSave";

        String AUTH_SOURCE_DEEPLINK = "Deeplink";
        String AUTH_SOURCE_ITEM_PREVIEW = "ItemPreview";
        String AUTH_SOURCE_QUICK_ACTIONS = "QuickActions";

        String AUTH_SOURCE_ITEM_PERF = "ItemPerformance";
        String AUTH_SOURCE_ADD_CARD = "AddCard";
        String AUTH_SOURCE_PERF_DASH = "PerformanceDashboard";
        String AUTH_SOURCE_ITEM_DETAIL_CALL = "ItemCallPaidDealer";
        String AUTH_SOURCE_VANITY_URL_SETTINGS = "VanityUrlSettings";
        String AUTH_SOURCE_MANAGE_PROMOTE_PLUS = "ManagePromotePlus";
        String AUTH_SOURCE_SET_SEARCH_ALERT = "Search_SetSearchAlert";
        String AUTH_SOURCE_USER_PROFILE_FOLLOW = "UserProfileFollow";
        String AUTH_SOURCE_INCENTIVIZED_SIGNUP = "IncentivizedSignup";
    }
}
