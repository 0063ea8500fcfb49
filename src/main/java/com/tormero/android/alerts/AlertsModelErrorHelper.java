/*
 * Maps a failed notifications request to an AlertsModel.AlertsState code, from either a thrown
 * exception or a response marked unsuccessful.
 */
package com.tormero.android.alerts;

import com.tormero.android.dto.response.NotificationResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.dalrevo.android.utils.LogHelper;
import java.net.HttpURLConnection;

public class AlertsModelErrorHelper {
    public int onError(Throwable e) {
        if(e instanceof RetrofitException) {
            RetrofitException re = (RetrofitException) e;

            // The 401 check runs first, so an unauthorized response is reported as AUTH_ERROR even
            // if its kind is NETWORK.
            if(re.getResponse() != null && re.getResponse().code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return AlertsModel.AlertsState.AUTH_ERROR;
            }

            if(re.getKind() == RetrofitException.Kind.NETWORK) {
                // Device is offline
                return AlertsModel.AlertsState.NETWORK_ERROR;
            }
        }

        // Any other exception, including a RetrofitException that matched neither check, is
        // reported as non-fatal and mapped to UNKNOWN_ERROR.
        LogHelper.eReportNonFatal(getClass(), new Exception(e.toString()));
        return AlertsModel.AlertsState.UNKNOWN_ERROR;
    }

    public int onError(NotificationResponse notificationResponse) {
        // Authentication failures return without logging; everything else becomes UNKNOWN_ERROR,
        // logged only when the status carries an error.
        if (notificationResponse.isAuthenticationError()) {
            return AlertsModel.AlertsState.AUTH_ERROR;
        }

        if (notificationResponse.getStatus().getError() != null) {
            LogHelper.eReportNonFatal(getClass(), new Exception(
                    notificationResponse.getStatus().getError().toString()));
        }
        return AlertsModel.AlertsState.UNKNOWN_ERROR;
    }
}
