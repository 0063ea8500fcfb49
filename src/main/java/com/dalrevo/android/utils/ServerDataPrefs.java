/*
 * Stores server-supplied and device values in one private SharedPreferences file, with plain typed
 * getters and setters: build thresholds, a no-results message, a user agent, a payments flag, an
 * upgrade expiration string, a server time offset and device ids. Instances come either from the
 * static init/getInstance pair or from dependency injection. Both kinds read and write the same
 * named file, but an injected object does not set the static instance. init also deletes two
 * legacy keys the first time it runs in a process.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormero.android.application.TormeRoApplication;

import javax.inject.Inject;

public class ServerDataPrefs {

    private static final String SERVER_TIME_KEY = "server_time_offset";
    private static final String SHARED_PREFS_NAME = "SERVER_STATUS_PREFS";
    public static final String NO_SEARCH_RESULTS_STRING = "NoSearchResultsString";
    public static final String USER_AGENT = "userAgent";
    public static final String IS_PAYMENTS_PURCHASING_ENABLED = "isPaymentsPurchasingEnabled";
    public static final String ANDROID_ID = "androidId";
    public static final String MIVEVEL_DEVICE_ID = "mivevelDeviceId";
    public static final String APP_MIN_BUILD = "appMinBuild";
    public static final String APP_SOFT_MIN_BUILD = "appSoftMinBuild";
    public static final String APP_LATEST_BUILD = "appLatestBuild";
    public static final String USER_UPGRADE_EXPIRATION = "userUpgradeExpiration";

    /**
     * Legacy keys, kept only so that init can delete any values left under them.
     */
    @Deprecated private static final String KINESIS_STS_PAYLOAD_KEY = "kinesis_sts_payload";
    @Deprecated private static final String KINESIS_CHANNELS_KEY = "kinesis_channels";

    private static ServerDataPrefs serverStatusInstance;

    private SharedPreferences sharedPrefs;

    @Inject
    ServerDataPrefs(TormeRoApplication application) {
        // The cast selects the private Context constructor; passing the application uncast would
        // resolve to this same constructor.
        this((Context) application);
    }

    private ServerDataPrefs(Context context) {
        this.sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * getInstance returns null until this has run. The cleanup runs only when the instance is
     * first created, and each legacy key is removed only if it holds a value.
     */
    public static synchronized ServerDataPrefs init(Context context) {
        if (serverStatusInstance == null) {
            serverStatusInstance = new ServerDataPrefs(context);
            if (serverStatusInstance.sharedPrefs.getString(KINESIS_CHANNELS_KEY, null) != null) {
                serverStatusInstance.sharedPrefs.edit().remove(KINESIS_CHANNELS_KEY).apply();
            }
            if (serverStatusInstance.sharedPrefs.getString(KINESIS_STS_PAYLOAD_KEY, null) != null) {
                serverStatusInstance.sharedPrefs.edit().remove(KINESIS_STS_PAYLOAD_KEY).apply();
            }
        }
        return serverStatusInstance;
    }

    public static ServerDataPrefs getInstance() {
        return serverStatusInstance;
    }

    public String getNoSearchResultsMessage() {
        // Returns an empty string, not null, when nothing is stored; getUserAgent and
        // getUserUpgradeSoftExpirationDate do the same.
        return sharedPrefs.getString(NO_SEARCH_RESULTS_STRING, "");
    }

    public void setNoSearchResultsMessage(String message) {
        sharedPrefs.edit().putString(NO_SEARCH_RESULTS_STRING, message).apply();
    }

    public String getUserAgent() {
        return sharedPrefs.getString(USER_AGENT, "");
    }

    public void setUserAgent(String userAgent) {
        sharedPrefs.edit().putString(USER_AGENT, userAgent).apply();
    }

    public boolean isPaymentsPurchasingEnabled() {
        return sharedPrefs.getBoolean(IS_PAYMENTS_PURCHASING_ENABLED, false);
    }

    public void setPaymentsPurchasingEnabled(boolean isPaymentsPurchasingEnabled) {
        sharedPrefs.edit().putBoolean(IS_PAYMENTS_PURCHASING_ENABLED, isPaymentsPurchasingEnabled).apply();
    }

    public void setAppMinBuild(int appMinBuild) {
        sharedPrefs.edit().putInt(APP_MIN_BUILD, appMinBuild).apply();
    }

    public void setAppSoftMinBuild(int appSoftMinBuild) {
        sharedPrefs.edit().putInt(APP_SOFT_MIN_BUILD, appSoftMinBuild).apply();
    }

    public void setAppLatestBuild(int appLatestBuild) {
        sharedPrefs.edit().putInt(APP_LATEST_BUILD, appLatestBuild).apply();
    }

    public void setUserUpgradeSoftExpirationDate(String userUpgradeExpiration) {
        sharedPrefs.edit().putString(USER_UPGRADE_EXPIRATION, userUpgradeExpiration).apply();
    }

    public String getUserUpgradeSoftExpirationDate() {
        return sharedPrefs.getString(USER_UPGRADE_EXPIRATION, "");
    }

    /**
     * Build thresholds default to 0 when the server has not sent one.
     */
    public int getAppLatestBuild() {
        return sharedPrefs.getInt(APP_LATEST_BUILD, 0);
    }

    public int getAppMinBuild() {
        return sharedPrefs.getInt(APP_MIN_BUILD, 0);
    }

    public int getAppSoftMinBuild() {
        return sharedPrefs.getInt(APP_SOFT_MIN_BUILD, 0);
    }

    /**
     * Returns 0 when no offset has been stored.
     */
    public long getServerTimeOffset() {
        return sharedPrefs.getLong(SERVER_TIME_KEY, 0L);
    }

    public void setServerTimeOffset(long serverTime) {
        sharedPrefs.edit().putLong(SERVER_TIME_KEY, serverTime).apply();
    }

    /**
     * Unlike the string getters above, the device ids default to null when absent.
     */
    public String getAndroidId() {
        return sharedPrefs.getString(ANDROID_ID, null);
    }

    public void setAndroidId(String androidId) {
        sharedPrefs.edit().putString(ANDROID_ID, androidId).apply();
    }

    public void setMivevelDeviceId(String deviceId) {
        sharedPrefs.edit().putString(MIVEVEL_DEVICE_ID, deviceId).apply();
    }

    public String getMivevelDeviceId() {
        return sharedPrefs.getString(MIVEVEL_DEVICE_ID, null);
    }
}
