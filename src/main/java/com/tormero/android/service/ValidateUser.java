/*
 * Checks in the background whether a logged-in user's Facebook session still works, and logs the
 * user out when it does not. Nothing happens unless the user is logged in and a Facebook token is
 * stored. With no current access token, the user is logged out at once. Otherwise a blocking Graph
 * "me" request is made, and a null result object logs the user out. Afterwards the current token
 * is copied into the service's sharedUserPrefs.
 */
package com.tormero.android.service;

import android.os.AsyncTask;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.LogHelper;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

class ValidateUser extends AsyncTask<Void, Void, Void> {
    /**
     * Supplies the application context for logout, and the sharedUserPrefs that the service sets
     * in its onCreate.
     */
    final ApplicationStartupService service;

    ValidateUser(ApplicationStartupService service) {
        this.service = service;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if(UserUtil.isLoggedIn()) {
            final String fbToken = UserUtil.getFacebookToken();
            try {
                // Users without a stored Facebook token are left alone.
                if (StringUtils.isNotEmpty(fbToken)) {
                    // Check for a valid facebook token
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    if (accessToken != null) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                accessToken,
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        // A null object is treated as an invalid session. The
                                        // error text, or an empty string when no error is
                                        // available, is only logged.
                                        if (object == null) {
                                            String message = response != null && response.getError() != null ? response.getError().getErrorMessage() : "";
                                            LogHelper.i(getClass(),"Logging user out due to invalid FB Session, error message [" + message + "]");
                                            try {
                                                UserUtil.logout(service.getApplicationContext());
                                            } catch (Exception ex) {
                                                LogHelper.e(getClass(), ex);
                                            }
                                        }
                                    }
                                });
                        // Blocks this background thread until the request finishes.
                        request.executeAndWait();
                        // Stores the token of the access token captured before the request was
                        // made.
                        if(StringUtils.isNotEmpty(accessToken.getToken())) {
                           service.sharedUserPrefs.setFbToken(accessToken.getToken());
                        }
                    } else {
                        // A stored token with no current access token counts as a closed session.
                        try {
                            LogHelper.i(getClass(),"Logging user out due to null or closed FB session");
                            UserUtil.logout(service.getApplicationContext());
                        } catch (Exception ex) {
                            LogHelper.e(getClass(), ex);
                        }
                    }
                }
            } catch (Exception e) {
                LogHelper.e(getClass(), e);
            }
        }
        return null;
    }
}
