/*
 * Maps incoming action URIs to int codes by path alone. The constructor registers every pattern in
 * one Android UriMatcher, and match returns the fitting pattern's code, or UriMatcher.NO_MATCH
 * (-1) when none fits. The host is never compared, since every pattern uses "*" as its authority.
 * UriMatcher ignores query strings, so the PARAM_ string constants play no part in matching.
 * ActionPathType lets lint restrict annotated int values to the listed codes.
 */
package com.tormero.android.uri;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActionPathMatcher {

    /**
     * Filled completely in the constructor; match only reads it, so no pattern can be added after
     * construction.
     */
    private UriMatcher matcher;

    // @formatter:off
    public static final int URI_PROFILE = 3;
    /**
     * Codes returned by match. Several patterns can share one code: four profile patterns carry
     * URI_PROFILE and two carry URI_ITEM_DETAIL. Every value is positive, so none clashes with
     * NO_MATCH (-1).
     */
    public static final int URI_ITEM_DETAIL = 4;
    public static final int URI_SEARCH = 5;
    public static final int URI_ITEM_DISCUSSIONS = 6;
    public static final int URI_PAYMENT_DEPOSIT_METHOD = 7;
    public static final int URI_PAYMENT_DEPOSIT_METHOD_ACH = 8;
    public static final int URI_PAYMENT_IDENTITY_KYC_NAME_DOB = 9;
    public static final int URI_PAYMENT_IDENTITY_KYC_ADDRESS_LAST_FOUR_SSN = 10;
    public static final int URI_PAYMENT_IDENTITY_KYC_FULL_SSN = 11;
    public static final int URI_PAYMENT_IDENTITY_KYC_GOVERNMENT_ISSUED_ID = 12;
    public static final int URI_PAYMENT_ADD_PAYMENT_METHOD = 13;
    public static final int URI_ACCOUNT_RESET_PASSWORD = 14;
    public static final int URI_ITEM_DASHBOARD = 15;
    public static final int URI_BOARD_SHARE = 16;
    public static final int URI_MEETUP = 17;
    public static final int URI_BOARD_DETAIL = 18;
    public static final int URI_TRUYOU = 19;
    public static final int URI_MY_OFFERS_SELLING = 20;
    public static final int URI_MY_OFFERS_BOARDS = 21;
    public static final int URI_MY_OFFERS_BUYING = 22;
    public static final int URI_NOTIFICATIONS = 23;
    public static final int URI_ACCOUNTS = 24;
    public static final int URI_RATINGS = 25;
    public static final int URI_ITEM_DASHBOARD_ACTIONS = 26;
    public static final int URI_POST = 27;
    public static final int URI_SEARCH_CATEGORIES = 28;
    public static final int URI_SHIPPING_VIEW_OFFER = 29;
    public static final int URI_VIEW_RECEIPT = 30;
    public static final int URI_TRUSTED_CONNECTIONS = 31;
    public static final int URI_VERIFY_EMAIL = 32;
    public static final int URI_VERIFY_PHONE = 33;
    public static final int URI_CONNECT_FACEBOOK = 34;
    public static final int URI_UPDATE_PROFILE_PICTURE = 35;
    public static final int URI_UPDATE_PROFILE_BACKGROUND = 36;
    public static final int URI_ITEM_TRANSACTIONS = 37;
    public static final int URI_SEARCH_ALERTS = 38;
    public static final int URI_SHIPPING_BUYER_DISCOUNT_PROMO_TAKEOVER = 39;
    public static final int URI_ITEM_FEED = 40;
    public static final int URI_PAYMENT_RECEIPT_NEW = 41;
    public static final int URI_SHARE_APP = 42;
    public static final int URI_REFERRAL = 43;
    public static final int URI_RATINGS_INTERACTION = 44;
    public static final int URI_FREE_SHIPPING_BUYER_PROMO_TAKEOVER = 45;
    public static final int URI_PERFORMANCE_DASHBOARD = 46;
    public static final int URI_ITEM_PERFORMANCE = 47;
    public static final int URI_SHIPPING_INSTANT_PAYOUTS_PROMOTION = 48;
    public static final int URI_SEARCH_ALERTS_MANAGER = 49;
    public static final int URI_ITEM_SURFACE_ENABLE_SHIPPING = 50;
    public static final int URI_P2P_PAYMENTS_VIEW_OFFER = 51;
    public static final int URI_ITEM_PROMO = 52;
    public static final int URI_PAYMENTS = 53;
    public static final int URI_SHIPPING_PAYMENTS_WIMM = 54;
    public static final int URI_MANAGE_SUBSCRIPTION = 56;
    /**
     * Out of numeric order, but only the value matters. It has to stay distinct from the other
     * codes because match's result is the only thing that says which pattern fit.
     */
    public static final int URI_ACCOUNT_SETTINGS = 2;
    public static final int URI_ACCOUNT_VANITY_URL_SETTINGS = 57;
    public static final int URI_P2P_PAYMENTS_CREATE_QR = 58;
    public static final int URI_P2P_PAYMENTS_SCAN_QR = 59;
    public static final int URI_SHIPPING_SELLER_RETURN = 60;
    public static final int URI_SHIPPING_BUYER_RETURN = 61;
    public static final int URI_PAYMENT_CANCEL = 62;
    public static final int URI_P2P_PAYMENTS_WIMM = 63;
    public static final int URI_PROMPTED_ITEM_ACTIONS = 64;
    public static final int URI_SELLING_ARCHIVE = 65;
    public static final int URI_SELLING_PROMOTE = 66;
    public static final int URI_LETGO = 67;

    public static final String PARAM_MEETUP_DATETIME = "datetime";
    public static final String PARAM_MEETUP_QUERY = "query";
    public static final String PARAM_SOURCE = "source";
    /**
     * Not final, and read once in the constructor. Changing it afterwards leaves an existing
     * matcher untouched and affects only matchers built later.
     */
    public static String BUYER_VIEW_QR_CODE_ACTION_PATH = "/ptp/create_qr";
    // @formatter:on

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // Codes accepted where a value is annotated @ActionPathType. SOURCE retention means
            // lint checks this at build time and nothing of it remains at runtime.
            URI_PROFILE,
            URI_ITEM_DETAIL,
            URI_SEARCH,
            URI_ITEM_DISCUSSIONS,
            URI_PAYMENT_DEPOSIT_METHOD,
            URI_PAYMENT_DEPOSIT_METHOD_ACH,
            URI_PAYMENT_IDENTITY_KYC_NAME_DOB,
            URI_PAYMENT_IDENTITY_KYC_ADDRESS_LAST_FOUR_SSN,
            URI_PAYMENT_IDENTITY_KYC_FULL_SSN,
            URI_PAYMENT_IDENTITY_KYC_GOVERNMENT_ISSUED_ID,
            URI_PAYMENT_ADD_PAYMENT_METHOD,
            URI_ACCOUNT_RESET_PASSWORD,
            URI_ITEM_DASHBOARD,
            URI_BOARD_SHARE,
            URI_MEETUP,
            URI_BOARD_DETAIL,
            URI_TRUYOU,
            URI_MY_OFFERS_SELLING,
            URI_MY_OFFERS_BOARDS,
            URI_MY_OFFERS_BUYING,
            URI_NOTIFICATIONS,
            URI_ACCOUNTS,
            URI_RATINGS,
            URI_ITEM_DASHBOARD_ACTIONS,
            URI_POST,
            URI_SEARCH_CATEGORIES,
            URI_SHIPPING_VIEW_OFFER,
            URI_P2P_PAYMENTS_VIEW_OFFER,
            URI_VIEW_RECEIPT,
            URI_TRUSTED_CONNECTIONS,
            URI_VERIFY_EMAIL,
            URI_VERIFY_PHONE,
            URI_CONNECT_FACEBOOK,
            URI_UPDATE_PROFILE_PICTURE,
            URI_UPDATE_PROFILE_BACKGROUND,
            URI_ITEM_TRANSACTIONS,
            URI_SEARCH_ALERTS,
            URI_SHIPPING_BUYER_DISCOUNT_PROMO_TAKEOVER,
            URI_FREE_SHIPPING_BUYER_PROMO_TAKEOVER,
            URI_ITEM_FEED,
            URI_PAYMENT_RECEIPT_NEW,
            URI_SHARE_APP,
            URI_REFERRAL,
            URI_RATINGS_INTERACTION,
            URI_PERFORMANCE_DASHBOARD,
            URI_ITEM_PERFORMANCE,
            URI_SHIPPING_INSTANT_PAYOUTS_PROMOTION,
            URI_SEARCH_ALERTS_MANAGER,
            URI_ITEM_SURFACE_ENABLE_SHIPPING,
            URI_ITEM_PROMO,
            URI_PAYMENTS,
            URI_SHIPPING_PAYMENTS_WIMM,
            URI_MANAGE_SUBSCRIPTION,
            URI_ACCOUNT_SETTINGS,
            URI_ACCOUNT_VANITY_URL_SETTINGS,
            URI_SHIPPING_BUYER_RETURN,
            URI_SHIPPING_SELLER_RETURN,
            URI_PAYMENT_CANCEL,
            URI_P2P_PAYMENTS_WIMM,
            URI_PROMPTED_ITEM_ACTIONS,
            URI_SELLING_ARCHIVE,
            URI_SELLING_PROMOTE,
            URI_LETGO
    })

    public @interface ActionPathType {
    }

    public ActionPathMatcher() {
        // NO_MATCH is the code of the root and of every node that ends no pattern. That is why
        // match returns -1 for unregistered paths, and also for a bare prefix such as "item/42".
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI("*", "accounts/settings", URI_ACCOUNT_SETTINGS);
        matcher.addURI("*", "accounts", URI_ACCOUNTS);
        matcher.addURI("*", "accounts/email/verification/sent", URI_VERIFY_EMAIL);
        matcher.addURI("*", "accounts/verify/phone", URI_VERIFY_PHONE);
        matcher.addURI("*", "accounts/facebook/connect", URI_CONNECT_FACEBOOK);
        matcher.addURI("*", "accounts/profile_picture/update", URI_UPDATE_PROFILE_PICTURE);
        matcher.addURI("*", "accounts/background/update", URI_UPDATE_PROFILE_BACKGROUND);
        // Extends the accounts/settings node: "accounts/settings" gives 2 and
        // "accounts/settings/vanity" gives 57.
        matcher.addURI("*", "accounts/settings/vanity", URI_ACCOUNT_VANITY_URL_SETTINGS);

        // addURI drops one leading slash, so this pattern and the other slash-prefixed ones
        // register exactly as they would without it.
        matcher.addURI("*", "/accounts/subscription/manage", URI_MANAGE_SUBSCRIPTION);

        // pages/profiles
        matcher.addURI("*", "p/*", URI_PROFILE);
        // Profile links may also carry a numeric segment and a trailing name. All four profile
        // patterns carry the same code.
        matcher.addURI("*", "p/#/*", URI_PROFILE);
        matcher.addURI("*", "profile/*", URI_PROFILE);
        matcher.addURI("*", "store/*", URI_PROFILE);


        // items
        matcher.addURI("*", "item/detail/#", URI_ITEM_DETAIL);
        // Same code as the pattern above, with one more segment allowed after the numeric id.
        matcher.addURI("*", "item/detail/#/*", URI_ITEM_DETAIL);
        matcher.addURI("*", "search", URI_SEARCH);
        matcher.addURI("*", "itemfeed", URI_ITEM_FEED);
        matcher.addURI("*", "search/searchalerts/*", URI_SEARCH_ALERTS);
        matcher.addURI("*", "manage/searchalerts", URI_SEARCH_ALERTS_MANAGER);
        // Takes two numeric ids, item then discussion: "item/15/discussions/8/messages" gives 6. A
        // non-digit item id gives -1, because no literal child under item equals it.
        matcher.addURI("*", "item/#/discussions/#/messages", URI_ITEM_DISCUSSIONS);

        // payments
        matcher.addURI("*", "payments/deposit-method", URI_PAYMENT_DEPOSIT_METHOD);
        matcher.addURI("*", "payments/deposit-method/ach", URI_PAYMENT_DEPOSIT_METHOD_ACH);
        // kyc1 to kyc4 are sibling pages, each with its own code from 9 to 12.
        matcher.addURI("*", "payments/identity/kyc1", URI_PAYMENT_IDENTITY_KYC_NAME_DOB);
        matcher.addURI("*", "payments/identity/kyc2", URI_PAYMENT_IDENTITY_KYC_ADDRESS_LAST_FOUR_SSN);
        matcher.addURI("*", "payments/identity/kyc3", URI_PAYMENT_IDENTITY_KYC_FULL_SSN);
        matcher.addURI("*", "payments/identity/kyc4", URI_PAYMENT_IDENTITY_KYC_GOVERNMENT_ISSUED_ID);
        matcher.addURI("*", "payments/payment-method", URI_PAYMENT_ADD_PAYMENT_METHOD);

        // accounts
        matcher.addURI("*", "accounts/password/reset", URI_ACCOUNT_RESET_PASSWORD);

        // board
        matcher.addURI("*", "item/#/dashboard", URI_ITEM_DASHBOARD);
        matcher.addURI("*", "board/*/*", URI_BOARD_SHARE);

        // share link
        matcher.addURI("*", "share/", URI_SHARE_APP);

        matcher.addURI("*", "board/*/", URI_BOARD_DETAIL);

        // A trailing slash adds no segment: "referral" and "referral/" both give 43.
        matcher.addURI("*", "referral/", URI_REFERRAL);

        // Only a numeric meetup id fits.
        matcher.addURI("*", "meetup/#", URI_MEETUP);

        // trades hub
        matcher.addURI("*", "boards", URI_MY_OFFERS_BOARDS);
        matcher.addURI("*", "selling", URI_MY_OFFERS_SELLING);
        matcher.addURI("*", "buying", URI_MY_OFFERS_BUYING);
        matcher.addURI("*", "notifications", URI_NOTIFICATIONS);

        // TruYou
        matcher.addURI("*", "truyou", URI_TRUYOU);

        // ratings
        matcher.addURI("*", "item/#/rate-transaction", URI_RATINGS);
        // Hangs under the item/#/dashboard node: "item/9/dashboard" gives 15 and
        // "item/9/dashboard/share" gives 26.
        matcher.addURI("*", "item/#/dashboard/*", URI_ITEM_DASHBOARD_ACTIONS);

        // Post(Sell an Item)
        matcher.addURI("*", "post", URI_POST);
        matcher.addURI("*", "searchcategories", URI_SEARCH_CATEGORIES);
        // Three numeric ids in fixed order (item, discussion, buyer). The "hold" pattern below has
        // the same shape with its own code.
        matcher.addURI("*", "shipping/view_offer/item/#/discussion/#/buyer/#", URI_SHIPPING_VIEW_OFFER);
        matcher.addURI("*", "hold/view_offer/item/#/discussion/#/buyer/#", URI_P2P_PAYMENTS_VIEW_OFFER);
        matcher.addURI("*", "payments/receipt/item/#/discussion/#", URI_VIEW_RECEIPT);
        matcher.addURI("*", "user/#/relationships", URI_TRUSTED_CONNECTIONS);
        matcher.addURI("*", "user/#/item_relationships", URI_ITEM_TRANSACTIONS);
        matcher.addURI("*", "/payments/buyer_discounts/shipping/", URI_SHIPPING_BUYER_DISCOUNT_PROMO_TAKEOVER);
        matcher.addURI("*", "/payments/buyer_discounts/free_shipping/", URI_FREE_SHIPPING_BUYER_PROMO_TAKEOVER);
        // Under the payments node, the literal children registered earlier are tried before "#":
        // deposit-method, identity, payment-method, receipt and buyer_discounts. None of them is
        // all digits, so "payments/77/receipt" reaches this pattern and gives 41.
        matcher.addURI("*", "payments/#/receipt/", URI_PAYMENT_RECEIPT_NEW);
        matcher.addURI("*", "payments/#/cancel/", URI_PAYMENT_CANCEL);
        matcher.addURI("*", "ratings/write-interaction-rating/item/#/user/#", URI_RATINGS_INTERACTION);
        matcher.addURI("*", "/selling/performanceDashboard", URI_PERFORMANCE_DASHBOARD);
        matcher.addURI("*", "/selling/itemPerformance/#", URI_ITEM_PERFORMANCE);
        matcher.addURI("*", "/shipping/instant_payouts/promotion", URI_SHIPPING_INSTANT_PAYOUTS_PROMOTION);
        matcher.addURI("*", "/item/#/edit/shipping", URI_ITEM_SURFACE_ENABLE_SHIPPING);
        // Order between these two does not matter. "/selling/promoteItem" ends on the promoteItem
        // node (66), and "/selling/promoteItem/12" goes on to its "#" child (52). Bare "selling"
        // still gives 20.
        matcher.addURI("*", "/selling/promoteItem/", URI_SELLING_PROMOTE);
        matcher.addURI("*", "/selling/promoteItem/#", URI_ITEM_PROMO);
        // Sets a code on the existing payments node, so bare "payments" gives 53 while the longer
        // payments patterns keep their own codes.
        matcher.addURI("*", "payments", URI_PAYMENTS);
        matcher.addURI("*", "/shipping/payment/#/wimm", URI_SHIPPING_PAYMENTS_WIMM);
        matcher.addURI("*", "/ptp/payment/#/wimm", URI_P2P_PAYMENTS_WIMM);
        matcher.addURI("*", BUYER_VIEW_QR_CODE_ACTION_PATH, URI_P2P_PAYMENTS_CREATE_QR);
        matcher.addURI("*", "/ptp/scan", URI_P2P_PAYMENTS_SCAN_QR);
        // Any single segment after the return kind fits, e.g. "/shipping/buyer_return/abc" gives
        // 61.
        matcher.addURI("*", "/shipping/buyer_return/*", URI_SHIPPING_BUYER_RETURN);
        matcher.addURI("*", "/shipping/seller_return/*", URI_SHIPPING_SELLER_RETURN);
        matcher.addURI("*", "/prompted-actions/item/", URI_PROMPTED_ITEM_ACTIONS);
        matcher.addURI("*", "/item/myoffers/archived/", URI_SELLING_ARCHIVE);
        matcher.addURI("*", "letgo", URI_LETGO);
    }

    public int match(Uri action) {
        return matcher.match(action);
    }


    public static final String PARENT = "parent";

    /**
     * Key names for query strings and extras; match never reads them.
     */
    public static final String PARAM_IS_SHIPPABLE_ONLY = "is_shippable_only";
    public static final String PARAM_ITEM_ID = "item_id";
    public static final String PARAM_THREAD_ID = "thread_id";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_QUERY = "q";
    public static final String PARAM_CURATED_TYPE = "curated_type";
    public static final String PARAM_CATEGORY_ID = "cid";
    public static final String PARAM_LATITUDE = "lat";
    public static final String PARAM_LONGITUDE = "lon";
    public static final String PARAM_TRANSACTION_ID = "transaction_id";
    public static final String PARAM_PAYMENT_ID = "payment_id";
    public static final String PARAM_PAGE_CURSOR = "page_cursor";
    public static final String PARAM_RATINGS_IS_TAKEOVER = "ratings_is_takeover";
    public static final String PARAM_RATINGS_IS_SELECT_BUYER = "ratings_is_select_buyer";
    public static final String PARAM_DELIVERY = "delivery_param";
    public static final String PARAM_PROMPT_DID_YOU_SHIP_IT = "prompt_did_you_ship_it";
    public static final String PARAM_ATTRIBUTION_CONTEXT = "attribution_context";
    public static final String PARAM_UTM_SOURCE = "utm_source";
    public static final String PARAM_PROMOTION_AMOUNT = "promotion_amount";
    public static final String PARAM_PROMOTION_EXPIRES_AT = "expires_at";
    public static final String BP_CLAIM_PARAM_VALUE = "shipping_on_tormero_submit_a_buyer_protection_claim";
    public static final String PARAM_LIST_ID = "lid";
    public static final String PARAM_SHIPPING_ON_TORMERO = "shipping_on_tormero";
    public static final String PARAM_EXPIRATION_DATE = "expiration_date";
    public static final String PARAM_BP_CLAIM_REASON = "bp_claim_reason";
}
