/*
 * Builds Crashlytics Answers custom events for engineering diagnostics: Ably status, login and
 * offer outcomes, Facebook deeplinks, splash location, photo-edit errors, billing and payment
 * checkpoints, and load-time buckets. Each logging method creates a fresh CustomEvent, named by a
 * constant or, for response times, by the caller's name. It adds attributes from its arguments and
 * passes the event to the private logCustomEvent sink. No event state survives between calls; the
 * only shared state is the lazily created singleton returned by getInstance. Response times are
 * not sent raw but are first mapped by getTimeBucket to a fixed range label.
 */
package com.tormero.android.tracker;

import android.net.Uri;

import androidx.annotation.StringDef;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EngineeringEventTracker implements AblyEngineeringEvents, LoginEvents, BuyEvents, FacebookDeeplinkEvents, APIMetricEvents {

    private static final String HOME_EVENT = "Home";

    private static final String EDIT_PHOTO_ERROR = "EditPhoto";

    private static final String ABLY_EVENT = "Ably";

    private static final String P2P_PAYMENT_EVENT = "p2p_payment_event";
    private static final String BILLING_EVENT = "billingEventV2";
    private static final String P2P_PAYMENT_FLOW_CHECKPOINT = "p2pPaymentFlowCheckpoint";
    private static final String BILLING_FLOW_CHECKPOINT = "billingFlowCheckpoint";

    //App Launch Events
    private static final String LOCATION_SPLASH_EVENT = "Location - Splash";
    private static final String EVENT_LOCATION_PROVIDER = "Location Provider";
    private static final String MEETUP_TOOLTIP_EVENT = "MeetupTooltipAnswer";

    //Login Events
    private static final String EMAIL_LOGIN_EVENT = "EmailLogin";
    private static final String FB_LOGIN_EVENT = "FBLogin";
    private static final String GOOGLE_LOGIN_EVENT = "GoogleLogin";
    private static final String APPLE_LOGIN_EVENT = "AppleLogin";

    // Buy Events
    private static final String MAKE_OFFER_EVENT = "MakeOffer";

    // Item detail
    private static final String ITEM_DETAIL_COVER_PHOTO_SELECT_GESTURE = "itemDetailCoverPhotoSelectGesture";

    // Facebook Events
    private static final String FB_DEEPLINK_EVENT = "FacebookDeeplink";

    // Ad Metrics Events
    private static final String AD_LOAD_TIME_ATTRIBUTE ="adLoadInMs";

    /**
     * Lazily created singleton; only getInstance reads or writes it, and that method is
     * synchronized, so creation is guarded by the class lock.
     */
    private static EngineeringEventTracker engineeringEventTracker;

    /**
     * Event names that logAPIResponseTime recognises; any other name passed there produces no
     * event.
     */
    public static final String AD_LOAD_TIME_EVENT = "ADLoadTime";
    public static final String SEARCH_LOAD_TIME_EVENT = "SearchLoadTime";
    public static final String SEARCH_V2_LOAD_TIME_EVENT = "SearchV2LoadTime";
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";
    /**
     * Attribute shared by both search event names, so SEARCH_LOAD_TIME_EVENT and
     * SEARCH_V2_LOAD_TIME_EVENT report their buckets under the same key.
     */
    private static final String SEARCH_LOAD_TIME_ATTRIBUTE ="searchLoadInMs";

    public static final String UNKNOWN_ERROR_ON_SUCCESS = "UNKNOWN_ERROR_ON_SUCCESS";
    /**
     * Lint-only constraint restricting an annotated String to SUCCESS or FAILURE. The login and
     * offer methods below write the same literal "success"/"failure" values.
     */
    @StringDef(value = {
        SUCCESS,
        FAILURE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}
    /**
     * Returns the same instance on every call after the first.
     */
    public static synchronized EngineeringEventTracker getInstance() {
        //Prevents the possible race condition, where there are multiple threads in line to create a new instance
        if (engineeringEventTracker == null) {
            engineeringEventTracker = new EngineeringEventTracker();
        }

        return engineeringEventTracker;
    }

    /**
     * Single exit point for every event. Any Throwable raised by Answers.getInstance() or
     * logCustom is caught and handed to LogHelper.e, so a tracking call does not propagate that
     * failure to its caller. Exceptions while building the event happen before this and are not
     * covered.
     */
    private void logCustomEvent(CustomEvent event) {
        try {
            Answers.getInstance().logCustom(event);
        } catch (Throwable e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * Sends one event per call, with the caller's checkpoint string as its only attribute.
     * logBillingCheckPoint follows the same pattern under a different event name and attribute
     * key.
     */
    public void logP2PPaymentsCheckPoint(String checkpoint) {
        CustomEvent event = new CustomEvent(P2P_PAYMENT_EVENT);
        event.putCustomAttribute(P2P_PAYMENT_FLOW_CHECKPOINT, checkpoint);
        logCustomEvent(event);
    }

    public void logBillingCheckPoint(String checkpoint) {
        CustomEvent event = new CustomEvent(BILLING_EVENT);
        event.putCustomAttribute(BILLING_FLOW_CHECKPOINT, checkpoint);
        logCustomEvent(event);
    }

    /**
     * Classifies where the location came from, checking in a fixed order so that the first
     * matching case wins, then always sends the event.
     */
    public void logSplashLocationEvent(TormeRoLocation tormeRoLocation) {
        LogHelper.i(getClass(), "Received a location of " + tormeRoLocation);
        CustomEvent event = new CustomEvent(LOCATION_SPLASH_EVENT);

        if (null == tormeRoLocation) {
            event.putCustomAttribute(EVENT_LOCATION_PROVIDER, "none");
        } else if (StringUtils.isNotEmpty(tormeRoLocation.getZip())) {
            event.putCustomAttribute(EVENT_LOCATION_PROVIDER, "stored");
        } else if (tormeRoLocation.getAccuracy() != 0) {
            event.putCustomAttribute(EVENT_LOCATION_PROVIDER, tormeRoLocation.getSource());
            event.putCustomAttribute("Location Accuracy", tormeRoLocation.getAccuracy());
        } else {
            event.putCustomAttribute(EVENT_LOCATION_PROVIDER, "unknown");
        }
        logCustomEvent(event);
    }

    public void logHomeButtonPress(String homeScreen, boolean providedSafeForFragmentTransaction) {
        CustomEvent event = new CustomEvent(HOME_EVENT);
        if (homeScreen != null) {
            event.putCustomAttribute("screen", homeScreen);
        }

        // The boolean is sent as a number, 1 for true and 0 for false.
        event.putCustomAttribute("safe_for_fragment_transaction", (providedSafeForFragmentTransaction ? 1 : 0));
        logCustomEvent(event);
    }

    public void logAppIndexReferral(String referrer, String activity) {
        CustomEvent event = new CustomEvent("AppIndexReferral");
        // Both values must be non-null to be recorded. Otherwise the event is still sent, just
        // with no attributes.
        if (referrer != null && activity != null) {
            event.putCustomAttribute("referrer", referrer);
            event.putCustomAttribute("activity", activity);
        }
        logCustomEvent(event);
    }

    @Override
    public void logAblyConnectionStatus(String status) {
        CustomEvent event = new CustomEvent(ABLY_EVENT);
        // The status is prefixed before sending. For example, status "connected" is recorded as
        // "ably_connection_status_connected". logAblyChannelStatus applies the same scheme with
        // its own prefix.
        event.putCustomAttribute("ably_connection_status", "ably_connection_status_" + status);
        logCustomEvent(event);
    }

    @Override
    public void logAblyChannelStatus(String status) {
        CustomEvent event = new CustomEvent(ABLY_EVENT);
        event.putCustomAttribute("ably_channel_status", "ably_channel_status_" + status);
        logCustomEvent(event);
    }

    @Override
    public void logAblyMessageStatus(String text, String status, int errorCode) {
        CustomEvent event = new CustomEvent(ABLY_EVENT);
        event.putCustomAttribute("ably_message_status_error_code", errorCode);
        EngineeringEventTracker.getInstance().logCustomEvent(event);
    }

    @Override
    public void logAblyGenericError(String error) {
        CustomEvent event = new CustomEvent(ABLY_EVENT);
        event.putCustomAttribute("ably_error", error);
        logCustomEvent(event);
    }

    /**
     * Records the state of the draft photo list when editing finds no photo. A null list is marked
     * "null", and an empty list yields only draft_photos_count 0. Otherwise the URI scheme of the
     * first photo is added.
     */
    public void logEditNoPhotoError(ArrayList<ItemPostPhoto> photos) {
        Uri firstPhotoUri  = null;
        CustomEvent event = new CustomEvent(EDIT_PHOTO_ERROR);
        if (photos == null) {
            event.putCustomAttribute("draft_photos_state", "null");
        } else {
            event.putCustomAttribute("draft_photos_count", photos.size());
            if (photos.size() > 0) {
                // Prefers the first photo's original URI and falls back to its compressed URI. If
                // both are null, the scheme is recorded as the text "null".
                if (photos.get(0).getOriginalImageUri() != null) firstPhotoUri = photos.get(0).getOriginalImageUri();
                else firstPhotoUri = photos.get(0).getCompressedImageUri();
                if (firstPhotoUri != null) {
                    event.putCustomAttribute("uri_scheme", firstPhotoUri.getScheme());
                } else {
                    event.putCustomAttribute("uri_scheme", "null");
                }
            }
        }
        EngineeringEventTracker.getInstance().logCustomEvent(event);
    }

    @Override
    public void logLoginWithEmail(boolean succeeded, String ouErrorCode) {
        CustomEvent event = new CustomEvent(EMAIL_LOGIN_EVENT);
        // The error code is attached only on failure, so successful logins carry only
        // login_status.
        event.putCustomAttribute("login_status", succeeded ? "success" : "failure");
        if (!succeeded) {
            event.putCustomAttribute("ou_code", ouErrorCode);
        }

        logCustomEvent(event);
    }

    @Override
    public void logLoginWithFb(boolean succeeded, String ouErrorCode) {
        CustomEvent event = new CustomEvent(FB_LOGIN_EVENT);
        event.putCustomAttribute("login_status", succeeded ? "success" : "failure");
        if (!succeeded) {
            event.putCustomAttribute("ou_code", ouErrorCode);
        }

        EngineeringEventTracker.getInstance().logCustomEvent(event);
    }

    @Override
    public void logLoginWithGoogle(boolean succeeded, String ouErrorCode) {
        CustomEvent event = new CustomEvent(GOOGLE_LOGIN_EVENT);
        event.putCustomAttribute("login_status", succeeded ? "success" : "failure");
        if (!succeeded) {
            // Unlike the email and Facebook variants, the code passes through StringUtils.isEmpty
            // first, and an empty string is recorded whenever that check reports it empty. The
            // Apple variant below does the same.
            event.putCustomAttribute("ou_code", StringUtils.isEmpty(ouErrorCode) ? "" : ouErrorCode);
        }

        EngineeringEventTracker.getInstance().logCustomEvent(event);
    }

    @Override
    public void logLoginWithApple(boolean success, String ouErrorCode) {
        CustomEvent event = new CustomEvent(APPLE_LOGIN_EVENT);
        event.putCustomAttribute("login_status", success? "success" : "failure");
        if(!success)
            event.putCustomAttribute("ou_code",StringUtils.isEmpty(ouErrorCode) ? "" : ouErrorCode);

        EngineeringEventTracker.getInstance().logCustomEvent(event);
    }

    @Override
    public void logMakeOffer(boolean succeeded, String ouErrorCode) {
        CustomEvent event = new CustomEvent(MAKE_OFFER_EVENT);
        // Uses the same status and ou_code pattern as the login events, under the key
        // make_offer_status.
        event.putCustomAttribute("make_offer_status", succeeded ? "success" : "failure");
        if (!succeeded) {
            event.putCustomAttribute("ou_code", ouErrorCode);
        }

        logCustomEvent(event);
    }

    @Override
    public void logFacebookDeeplinkFromSearch(Uri fbUri) {
        CustomEvent event = new CustomEvent(FB_DEEPLINK_EVENT);
        // The share URI is optional, but target_activity is always set. This method and
        // logFacebookDeeplinkFromDeeplinkRouter differ only in that value.
        if (fbUri != null) {
            event.putCustomAttribute("share_uri", fbUri.toString());
        }
        event.putCustomAttribute("target_activity", "search");
        logCustomEvent(event);
    }

    @Override
    public void logFacebookDeeplinkFromDeeplinkRouter(Uri fbUri) {
        CustomEvent event = new CustomEvent(FB_DEEPLINK_EVENT);
        if (fbUri != null) {
            event.putCustomAttribute("share_uri", fbUri.toString());
        }
        event.putCustomAttribute("target_activity", "deeplink_router");
        logCustomEvent(event);
    }

    public void logOpenPhotoGalleryFromItemDetailGesture(String gesture) {
        CustomEvent event = new CustomEvent(ITEM_DETAIL_COVER_PHOTO_SELECT_GESTURE);
        event.putCustomAttribute("select_gesture", gesture);
        logCustomEvent(event);
    }

    @Override
    public void logAPIResponseTime(String name, long time) {
        // The event is named by the caller's string rather than a fixed constant, so the name also
        // selects the attribute key in the switch below.
        CustomEvent event = new CustomEvent(name);
        String timeToAttributeBucket = getTimeBucket(time);
        // A null bucket means time was zero or negative; in that case nothing is sent, whatever
        // the name.
        if (timeToAttributeBucket != null) {

            switch (name) {
                case AD_LOAD_TIME_EVENT:
                    event.putCustomAttribute(AD_LOAD_TIME_ATTRIBUTE, timeToAttributeBucket);
                    logCustomEvent(event);
                    break;
                case SEARCH_LOAD_TIME_EVENT:
                case SEARCH_V2_LOAD_TIME_EVENT:
                    event.putCustomAttribute(SEARCH_LOAD_TIME_ATTRIBUTE, timeToAttributeBucket);
                    logCustomEvent(event);
                    break;
                // Names other than the three load-time constants are dropped without logging.
                default:
                    return;
            }
        }
    }

    /**
     * Maps a duration in milliseconds to a label using half-open ranges: each lower bound is
     * inclusive and each upper bound exclusive. For example, 1500 gives "1 - 2 s", exactly 500
     * gives "500 - 1000 ms", and 15000 or more gives "> 15s". Any value of 0 or below matches no
     * branch and returns null.
     */
    private String getTimeBucket(long timeMs) {
        if (timeMs > 0 && timeMs < 500) {
            return AdLoadResponseTimeBuckets._0_TO_500_MS;
        } else if (timeMs >= 500 && timeMs < 1000) {
            return AdLoadResponseTimeBuckets._500_TO_1000_MS;
        } else if (timeMs >= 1000 && timeMs < 2000) {
            return AdLoadResponseTimeBuckets._1_TO_2_S;
        } else if (timeMs >= 2000 && timeMs < 3000) {
            return AdLoadResponseTimeBuckets._2_TO_3_S;
        } else if (timeMs >= 3000 && timeMs < 5000) {
            return AdLoadResponseTimeBuckets._3_TO_5_S;
        } else if (timeMs >= 5000 && timeMs < 7000) {
            return AdLoadResponseTimeBuckets._5_TO_7_S;
        } else if (timeMs >= 7000 && timeMs < 9000) {
            return AdLoadResponseTimeBuckets._7_TO_9_S;
        } else if (timeMs >= 9000 && timeMs < 12000) {
            return AdLoadResponseTimeBuckets._9_TO_12_S;
        } else if (timeMs >= 12000 && timeMs < 15000) {
            return AdLoadResponseTimeBuckets._12_TO_15_S;
        } else if (timeMs >= 15000) {
            return AdLoadResponseTimeBuckets._OVER_15_S;
        }
        return null;
    }

    /**
     * Serves only as a holder for the bucket label constants. It has no StringDef or Retention, so
     * no lint check is tied to it.
     */
    public @interface AdLoadResponseTimeBuckets {
        String _0_TO_500_MS = "0 - 500 ms";
        String _500_TO_1000_MS = "500 - 1000 ms";
        String _1_TO_2_S = "1 - 2 s";
        String _2_TO_3_S = "2 - 3 s";
        String _3_TO_5_S = "3 - 5 s";
        String _5_TO_7_S = "5 - 7 s";
        String _7_TO_9_S = "7 - 9 s";
        String _9_TO_12_S = "9 - 12 s";
        String _12_TO_15_S = "12 - 15 s";
        String _OVER_15_S = "> 15s";
    }
}
