/*
 * Static helpers that turn app actions into analytics events. Most of them put attributes into a
 * JSONObject and pass it with an event name to LeanplumHelper.track. Several also send the bare
 * event name, without attributes, to AppsFlyerHelper.logEvent through a Context. Errors are caught
 * inside each method and logged through LogHelper, either directly under EventTracker or through
 * processException, which logs under the caller's class. The class holds no state, so calls can
 * come in any order. It also stamps the last deep link into Crashlytics and builds a plain-text
 * network diagnostics report.
 */
package com.tormero.android.tracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.item.data.ListingType;
import com.tormero.android.utils.AppsFlyerHelper;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.LeanplumHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class EventTracker {

    // Event logging for internal reporting
    public static void search(
            Context context,
            String source,
            String referrer,
            boolean refinementsUsed,
            String searchTerm) {
        // Sends "ou_search". The boolean refinementsUsed is stored as the integer 1 or 0 under
        // "success", and a null referrer becomes the literal "not_implemented". Any exception is
        // logged under the runtime class of the context.
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("item_list", source);
            attributes.put("referrer", referrer == null ? "not_implemented" : referrer);
            attributes.put("success", refinementsUsed ? 1 : 0);
            attributes.put("keywords", searchTerm);

            // AppsFlyer receives only the event name; the attributes go to Leanplum alone.
            AppsFlyerHelper.logEvent(context, "ou_search");
            LeanplumHelper.track("ou_search", attributes);

        } catch (Exception e) {
            processException(context, e);
        }
    }

    /**
     * Passes a null feature, so the event is sent without a "source" attribute.
     */
    public static void shareItem(Context context, String eventName, Item ou_Item) {
        shareItem(context, eventName, null, ou_Item);
    }

    @Deprecated
    public static void shareItem(Context context, String eventName, String feature, Item ou_Item) {
        // Price, category and source are optional and are added only when present. A null item
        // throws at the first getter and is caught and logged rather than sent.
        try {
            JSONObject attributes = new JSONObject();
            // A price that NumberUtils.isNumber rejects is left out entirely, not sent as zero.
            if (NumberUtils.isNumber(ou_Item.getPrice()))
                attributes.put("item_price", ou_Item.getPrice());
            if (ou_Item.getCategory() != null)
                attributes.put("category", ou_Item.getCategory().getName());
            attributes.put("item_id", ou_Item.getId());
            attributes.put("currency", "USD");
            // True only when the listing type is ListingType.FIRM; any other value, including
            // null, gives false.
            attributes.put("firm_price", ListingType.FIRM == ou_Item.getListingType() ? true : false);
            if (StringUtils.isNotEmpty(feature))
                attributes.put("source", feature);

            // eventName is caller-chosen, so the same attribute set can be sent under different
            // share event names.
            AppsFlyerHelper.logEvent(context, eventName);
            LeanplumHelper.track(eventName, attributes);

        } catch (Exception e) {
            processException(context, e);
        }
    }

    public static void editItem(
            Context context,
            Item item,
            boolean resizedTo10x10or20x20,
            String changedDimensionCategory) {
        // Unlike shareItem, price and category are put without checks, and the category is sent by
        // id, not by name. Only JSONException is caught, so a null item or null category throws a
        // NullPointerException out to the caller.
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("item_price", item.getPrice());
            attributes.put("category", item.getCategory().getId());
            attributes.put("currency", "USD");
            attributes.put("firm_price", ListingType.FIRM == item.getListingType() ? true : false);
            // The "shipping_enabled" attribute carries the resizedTo10x10or20x20 flag as passed.
            attributes.put("shipping_enabled", resizedTo10x10or20x20);
            attributes.put("item_dimension_category", changedDimensionCategory);

            AppsFlyerHelper.logEvent(context, "ou_item_edit");
            LeanplumHelper.track("ou_item_edit", attributes);

        } catch (JSONException e) {
            processException(context, e);
        }
    }

    public static void updateCrashlyticsLastDeeplink(Uri deeplink) {
        // Stores the deep link and the current time as Crashlytics string keys, so later crash
        // reports show them. Each call overwrites the previous values. A null deeplink throws on
        // toString and is only logged.
        try {
            final String LAST_DEEPLINK = "last_deeplink";
            final String TIMESTAMP = "timestamp";
            Crashlytics.setString(LAST_DEEPLINK, deeplink.toString());
            Crashlytics.setString(
                    TIMESTAMP, DateTime.now(DateUtils.TIME_ZONE_UTC).toString()); // now() returns
            // UTC time.
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void alertMessageEvent(String notice_type) {
        // Sends a Leanplum-only event whose single attribute is notice_type.
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("notice_type", notice_type);

            LeanplumHelper.track("Notifications_ViewNotification_click", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void queryKeywordEvent(String eventName, String queryKeywords) {
        try {
            JSONObject attributes = new JSONObject();
            // With null or empty keywords the event is still sent, just with an empty attribute
            // object.
            if (StringUtils.isNotEmpty(queryKeywords))
                attributes.put("query_keyword", queryKeywords);

            LeanplumHelper.track(eventName, attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    @Deprecated
    public static void trackEvent(String eventName) {
        // Sends the event with no attributes. The levelUpOffer methods below all go through here.
        try {
            LeanplumHelper.track(eventName);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void changeLocationEvent(
            Context context, TormeRoLocation location, String source, String eventName,
            String feature) {
        // A null location does not stop the event. It is sent with lon 0.0, lat 0.0 and zipcode
        // "". A location with no zip also gets "" for the zipcode.
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("search_location_name", source);
            attributes.put(
                    "search_location_lon", location != null ? location.getLongitude() : 0.0d);
            attributes.put("search_location_lat", location != null ? location.getLatitude() : 0.0d);
            attributes.put(
                    "search_location_zipcode",
                    location == null || StringUtils.isEmpty(location.getZip()) ? "" : location.getZip());
            attributes.put("source", feature);

            AppsFlyerHelper.logEvent(context, eventName);
            LeanplumHelper.track(eventName, attributes);

        } catch (Exception e) {
            processException(context, e);
        }
    }

    public static void hardwareBackPressed(Object calledFrom, String screenName) {
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("screen", screenName);
            // The one-entry map is serialized with Gson and reparsed into a JSONObject, giving
            // {"screen": screenName}, the same shape the other methods build with put.
            Gson gson = new GsonBuilder().create();
            JSONObject jsonBody = new JSONObject(gson.toJson(attributes));

            LeanplumHelper.track("System_Back-Button_click", jsonBody);
        } catch (Exception e) {
            // calledFrom may be any object or null; processException only uses its class for the
            // log tag.
            processException(calledFrom, e);
        }
    }

    public static void softBackPressed(Object calledFrom, String screenName) {
        try {
            // Same body as hardwareBackPressed; only the event name differs.
            Map<String, String> attributes = new HashMap<>();
            attributes.put("screen", screenName);
            Gson gson = new GsonBuilder().create();
            JSONObject jsonBody = new JSONObject(gson.toJson(attributes));

            LeanplumHelper.track("ActionBar_Up-Button_click", jsonBody);
        } catch (Exception e) {
            processException(calledFrom, e);
        }
    }

    @Deprecated
    public static void selectsBuyer(String eventName, long itemId, Person buyer) {
        // A null buyer throws on getId and is caught and logged, so no event is sent.
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("item_id", itemId);
            attributes.put("user_id", buyer.getId());

            LeanplumHelper.track(eventName, attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    @Deprecated
    public static void logEventWithItemId(String eventName, long id) {
        try {
            // Sends a Leanplum-only event carrying just item_id.
            JSONObject attributes = new JSONObject();
            attributes.put("item_id", id);

            LeanplumHelper.track(eventName, attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    /* Post a new listing */
    public static void itemPosted(Object calledFrom, Context context, long itemId, String price,
                                  String category, boolean firmPrice, boolean freeShippingEnabled,
                                  String aSize, String pcTime, boolean withPhoto, String phFtime,
                                  String fPrice) {
        // Strips every "$" before parsing; for example "$12.50" becomes 12.5. A null, empty or
        // non-numeric price is swallowed here and leaves real_price at 0.
        double real_price = 0;
        try {
            real_price = Double.parseDouble(price.replace("$", ""));
        } catch (Exception e) {
            //continue with real price set to zero
        }
        try {
            // Prepare the attributes to send to Leanplum
            JSONObject attributes = new JSONObject();
            attributes.put("item_id", itemId);
            // "item_price" holds the parsed double, while "price" below carries fPrice exactly as
            // passed.
            attributes.put("item_price", real_price);
            attributes.put("category", category);
            attributes.put("currency", "USD");
            attributes.put("firm_price", firmPrice);
            attributes.put("shipping_enabled", freeShippingEnabled);
            attributes.put("item_dimension_category", aSize);
            attributes.put("post_creation_time", pcTime);
            attributes.put("photo_upload_included", withPhoto);
            attributes.put("photo_upload_duration", phFtime);
            attributes.put("price", fPrice);

            AppsFlyerHelper.logEvent(context, "ou_item_post");
            LeanplumHelper.track("ou_item_post", attributes);
            // A second AppsFlyer event is logged only for listings with free shipping, after the
            // main post event. Only JSONException is caught in this block.
            if (freeShippingEnabled)
                AppsFlyerHelper.logEvent(context, "ou_item_post_shipping");
        } catch (JSONException e) {
            processException(calledFrom, e);
        }
    }

    private static void processException(Object calledFrom, Exception e) {
        // Logs under the caller's runtime class when one is given, for example an Activity passed
        // as a Context, and under EventTracker when calledFrom is null.
        if (calledFrom != null)
            LogHelper.e(calledFrom.getClass(), e);
        else
            LogHelper.e(EventTracker.class, e);
    }

    public static void replyFromWear() {
        // No try block here, so any exception from LeanplumHelper reaches the caller.
        LeanplumHelper.track("Wear_Action_Reply");
    }

    public static CharSequence getNetworkState(Context context) {
        // Builds a multi-line "key=value" report whose header is always the segment name and
        // version. If an exception occurs, whatever was appended before it is still returned. The
        // StringBuilder itself is returned as the CharSequence.
        final String NETWORK_INFO_SEGMENT_NAME = "network_information";
        final String NETWORK_INFO_VERSION = "1.0.0";
        StringBuilder networkInfo = new StringBuilder();
        try {
            ConnectivityManager connMgr =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            NetworkInfo networkInfoObj = connMgr.getActiveNetworkInfo();

            networkInfo.append(NETWORK_INFO_SEGMENT_NAME);
            networkInfo.append("\n version=").append(NETWORK_INFO_VERSION);

            // getActiveNetworkInfo returns null when there is no active network, in which case the
            // whole NetworkInfo section is skipped.
            if (networkInfoObj != null) {
                networkInfo
                        .append("\n NetworkInfo.getDetailedstate()=")
                        .append(networkInfoObj.getDetailedState().toString());
                networkInfo
                        .append("\n NetworkInfo.getExtraInfo()=")
                        .append(networkInfoObj.getExtraInfo());
                networkInfo.append("\n NetworkInfo.getReason()=").append(networkInfoObj.getReason());
                // The line labelled getGetAuthState reports the value of getState().
                networkInfo
                        .append("\n NetworkInfo.getGetAuthState()=")
                        .append(networkInfoObj.getState().toString());
                networkInfo
                        .append("\n NetworkInfo.getSubtypeName()=")
                        .append(networkInfoObj.getSubtypeName());
                networkInfo
                        .append("\n NetworkInfo.getTypeName()=")
                        .append(networkInfoObj.getTypeName());
                networkInfo
                        .append("\n NetworkInfo.isAvailable()=")
                        .append(networkInfoObj.isAvailable());
                networkInfo
                        .append("\n NetworkInfo.isConnected()=")
                        .append(networkInfoObj.isConnected());
                networkInfo.append("\n NetworkInfo.isConnectedOrConnecting()=").append(
                        networkInfoObj.isConnectedOrConnecting());
                networkInfo
                        .append("\n NetworkInfo.isFailover()=")
                        .append(networkInfoObj.isFailover());
                networkInfo
                        .append("\n NetworkInfo.isRoaming()=")
                        .append(networkInfoObj.isRoaming());
            }

            // The telephony section is added only when the device returns a TelephonyManager. It
            // is independent of whether a network is active.
            if (telephonyManager != null) {
                networkInfo
                        .append("\n TelephonyManager.getDataState()=")
                        .append(telephonyManager.getDataState());
                networkInfo
                        .append("\n TelephonyManager.getNetworkOperatorName()=")
                        .append(telephonyManager.getNetworkOperatorName());
                networkInfo
                        .append("\n TelephonyManager.getPhoneType()=")
                        .append(telephonyManager.getPhoneType());
                networkInfo
                        .append("\n TelephonyManager.getCallState()=")
                        .append(telephonyManager.getCallState());
                networkInfo
                        .append("\n TelephonyManager.getDataActivity()=")
                        .append(telephonyManager.getDataActivity());
                networkInfo
                        .append("\n TelephonyManager.getNetworkCountryIso()=")
                        .append(telephonyManager.getNetworkCountryIso());
                networkInfo
                        .append("\n TelephonyManager.getNetworkType()=")
                        .append(telephonyManager.getNetworkType());
            }
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
        return networkInfo;
    }

    /**
     * One of the permission dialog events below. Each sends the same two attributes, screen and
     * permission, and differs only in the Leanplum event name.
     */
    public static void denyDialogShow(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("AreYouSure_shown", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void denyDialogAccept(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("AreYouSure_Enable-Button_click", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void denyDialogCancel(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("AreYouSure_DoLater-Button_click", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    /**
     * Events for the dialog shown after the permission was denied permanently. They follow the
     * same shape as the AreYouSure events above.
     */
    public static void denyNeverAskAgainDialogShow(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("PermissionDenied_shown", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void denyNeverAskAgainDialogAccept(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("PermissionDenied_GoToSettings-Button_click", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void denyNeverAskAgainDialogCancel(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("PermissionDenied_NoThanks-Button_click", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    /**
     * "result" holds whether the permission was granted, and not_now_selected holds whether the
     * user chose to postpone. Both are sent as booleans.
     */
    public static void permissionRequestResult(
            String screenName,
            String permissionRequested,
            boolean permissionGranted,
            boolean notNowSelected) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permissionRequested);
            attributes.put("result", permissionGranted);
            attributes.put("not_now_selected", notNowSelected);
            LeanplumHelper.track("PermissionRequestResult", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    /**
     * Primer events share the screen and permission attributes and differ only in event name.
     */
    public static void permissionPrimerShown(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("PermissionPrimer_shown", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void primerDialogNotNow(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("PermissionPrimer_NotNow-Button_click", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void primerDialogAllow(String screenName, String permission) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);
            attributes.put("permission", permission);
            LeanplumHelper.track("PermissionPrimer_Allow-Button_click", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    @Deprecated
    public static void inviteContactsSent(
            int emailCanInviteCount, int emailInvitedCount, int contactsInvitedCount) {
        // Sends the same Contacts_Send-Button_click payload that
        // EventTrackerWrapper.inviteContactsSent builds.
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("email_can_invite_count", emailCanInviteCount);
            attributes.put("email_invited_count", emailInvitedCount);
            attributes.put("contacts_invited_count", contactsInvitedCount);

            LeanplumHelper.track("Contacts_Send-Button_click", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void logCompleteLoginOrRegistrationEvent(Context context, String eventName) {
        // AppsFlyer only, with no attributes, no Leanplum event and no exception handling.
        AppsFlyerHelper.logEvent(context, eventName);
    }

    /** Sends the screen name as the "screen" attribute of a Screen_View event. */
    public static void screenView(String screenName) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("screen", screenName);

            LeanplumHelper.track("Screen_View", attributes);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }

    public static void levelUpOfferAddCardButtonPressed() {
        // Routed through trackEvent, so any failure is logged under EventTracker.
        trackEvent("LevelUpOffer_AddCard-Button_click");
    }

    public static void levelUpOfferNotNowButtonPressed() {
        trackEvent("LevelUpOffer_NotNow-Button_click");
    }

    public static void levelUpOfferSelectAndroidPayButtonPressed() {
        trackEvent("LevelUpOffer_SelectAndroidPay-Button_click");
    }

    public static void levelUpOfferSetUpAndroidPayButtonPressed() {
        trackEvent("LevelUpOffer_SetUpAndroidPay-Button_click");
    }
}
