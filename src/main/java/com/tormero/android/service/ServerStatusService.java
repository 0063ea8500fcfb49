/*
 * Downloads server status settings, stores them in ServerDataPrefs, then tells local listeners
 * that they changed. With a network available, it first makes a blocking Graph API request for the
 * custom-audience third-party id, then passes that id (or null) to
 * SystemServiceWrapper.getStatusJson. The success callback writes the no-results message, the
 * payments flag, the build thresholds and the soft expiration date, refreshes the upgrade status,
 * and sends a local broadcast. Failures at any stage are logged rather than thrown.
 */
package com.tormero.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.tormero.android.dto.SystemStatus;
import com.tormero.android.network.SystemServiceWrapper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.UpgradeStatusHelper;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.ServerDataPrefs;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServerStatusService extends IntentService {

    public ServerStatusService() {
        super("ServerStatusService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Check if the network is available
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                String thirdPartyId = null;
                GraphRequest graphRequest = getFacebookRequest();
                // executeAndWait blocks, which is acceptable here because onHandleIntent runs on
                // the IntentService worker thread; the status request therefore waits for the id
                // lookup.
                GraphResponse response = graphRequest.executeAndWait();
                JSONObject response1 = response.getJSONObject();
                // A response without a JSON body leaves the id null; a body without the key gives
                // an empty string from optString.
                if (response1 != null) {
                    thirdPartyId = response1.optString("custom_audience_third_party_id");
                }

                SystemServiceWrapper.getStatusJson(getApplicationContext(), thirdPartyId, new Callback<SystemStatus>() {
                    @Override
                    public void success(final SystemStatus systemStatusJsonObject, Response response) {
                        ServerDataPrefs serverDataPrefs = ServerDataPrefs.init(getApplicationContext());
                        try {
                            String noSearchResultsText = systemStatusJsonObject.getNoSearchResultsText();
                            // A blank message keeps the previously stored text.
                            if (StringUtils.isNotBlank(noSearchResultsText)) {
                                serverDataPrefs.setNoSearchResultsMessage(noSearchResultsText);
                            }

                            try {
                                PackageManager manager = getPackageManager();
                                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                                // Purchasing is enabled when the installed versionCode reaches the
                                // server's reserve minimum. For example, versionCode 120 with a
                                // minimum of 118 gives true, and with a minimum of 121 gives
                                // false. If the package lookup fails, the stored flag is left as
                                // it was.
                                serverDataPrefs.setPaymentsPurchasingEnabled(info.versionCode >= systemStatusJsonObject.getReserveMinBuild());
                            } catch (PackageManager.NameNotFoundException e) {
                                LogHelper.e(getClass(), e);
                            }


                            serverDataPrefs.setAppMinBuild(systemStatusJsonObject.getAppMinBuildIceCreamSandwich());
                            serverDataPrefs.setAppSoftMinBuild(systemStatusJsonObject.getAppSoftMinBuildIceCreamSandwich());
                            serverDataPrefs.setAppLatestBuild(systemStatusJsonObject.getAppLatestBuildIceCreamSandwich());
                            // If the expiration date is null, toString throws and the outer catch
                            // logs it. The upgrade status update and broadcast below are then
                            // skipped, while the values already written stay saved.
                            serverDataPrefs.setUserUpgradeSoftExpirationDate(systemStatusJsonObject.getAppSoftExpDateIceCreamSandwich().toString());
                            // Placed after the writes above so that the stored thresholds and date
                            // are current when it runs.
                            UpgradeStatusHelper.updateUserUpgradeStatus(getApplicationContext());

                            // Receivers must register with LocalBroadcastManager for this exact
                            // action string, which is this class's full name; the intent carries
                            // no extras.
                            Intent serverStatusBroadcast = new Intent("com.tormero.android.service.ServerStatusService");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(serverStatusBroadcast);
                        } catch (Exception ex) {
                            LogHelper.e(getClass(), ex);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        LogHelper.e(getClass(), error);
                    }
                });
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }


    /**
     * Uses whatever access token is current at call time, which may be null.
     */
    private GraphRequest getFacebookRequest() {
        return GraphRequest.newCustomAudienceThirdPartyIdRequest(
                AccessToken.getCurrentAccessToken(),
                getApplicationContext(),
                null);
    }
}
