/*
 * Routes a failed Retrofit response to one INetworkCallback handler chosen by HTTP status, parsing
 * the error body once before branching.
 */
package com.tormero.android.network.helpers;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.calls.INetworkCallback;
import com.tormero.android.utils.ErrorHelper;
import java.net.HttpURLConnection;

import retrofit2.Response;

public class ErrorResponseNotifier {

    public static void notifyUnsuccessful(INetworkCallback networkCallback, Response response) {
        ErrorResponse errorResponse = ErrorHelper.errorFromResponse(response);
        int responseCode = response.code();
        // 401 is tested before the 4xx range so it reaches onAuthenticationError and not
        // onClientError; a 403 falls through to onClientError.
        if ( responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            networkCallback.onAuthenticationError(errorResponse);
        } else if(responseCode >= 400 && responseCode < 500) {
            networkCallback.onClientError(errorResponse);
        } else if(responseCode >= 500 && responseCode < 600) {
            networkCallback.onServerError(errorResponse);
        } else {
            // Any code outside 400–599, such as 302 or 200, lands here, and the parsed
            // errorResponse is not passed on.
            networkCallback.onUnexpectedError(new RuntimeException("Unexpected response " + response));
        }
    }
}
