/*
 * Asks the SDK for a device id and stores it later, not on return: the method builds a
 * MivevelContext from the application context, the Android id and one event type, then hands the
 * SDK a completion handler. That handler, not the caller, writes the id into ServerDataPrefs, so
 * the preference can still be unset right after this method returns.
 */
package com.tormero.android.utils;

import android.content.Context;

import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.ServerDataPrefs;
import com.mivevel.recon.MivevelContext;
import com.mivevel.recon.MivevelScript;

import java.util.Map;

public class MivevelIdHelper {
    private static final String EVENT_TYPE_FETCH_DEVICE_ID = "fetch_device_id";

    /**
     * Requests the device id from the Mivevel SDK and stores a non-empty result in
     * ServerDataPrefs. The method can return before the callback runs.
     */
    public static void fetchMivevelDeviceId(Context context) {
        try {
            // Final so the anonymous handler can still write to it after this method has returned.
            final ServerDataPrefs serverDataPrefs = ServerDataPrefs.init(context.getApplicationContext());

            MivevelContext mivevelContext = new MivevelContext();
            mivevelContext.setApplicationContext(context.getApplicationContext());
            mivevelContext.setCustomerId("YOUR_MIVEVEL_CUSTOMER_ID");
            // The Android id doubles as the session id for this request.
            mivevelContext.setSessionId(AndroidIdHelper.getAndroidId(context.getApplicationContext()));
            mivevelContext.setRequestEndpoint("https://d.marketplace.example/b");
            mivevelContext.setEventTypes(EVENT_TYPE_FETCH_DEVICE_ID);

            MivevelScript.getInstance().getDeviceId(mivevelContext, new MivevelScript.ScriptCompletionHandler() {
                @Override
                public void onComplete(Map<String, Object> result) {
                    if (result != null) {
                        String deviceId = (String) result.get("device_id");
                        // A null or empty id leaves any previously stored id unchanged.
                        if (StringUtils.isNotEmpty(deviceId))
                            serverDataPrefs.setMivevelDeviceId(deviceId);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building the context or starting the request is only reported as
            // non-fatal; nothing is stored.
            LogHelper.eReportNonFatal(MivevelIdHelper.class, e);
        }
    }
}
