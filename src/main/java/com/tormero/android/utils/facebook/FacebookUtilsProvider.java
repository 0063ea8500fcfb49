/*
 * Starts a Facebook SDK login from the given activity, requesting the read permissions in
 * GenericConstants.FB_READ_PERMISSIONS; the method only launches the login flow and returns
 * nothing.
 */
package com.tormero.android.utils.facebook;

import com.facebook.login.LoginManager;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.GenericConstants;

public class FacebookUtilsProvider {

  private BaseTormeRoActivity activity;

  public FacebookUtilsProvider(BaseTormeRoActivity activity) {
    this.activity = activity;
  }

  public void connectFacebook() {
    LoginManager.getInstance().logInWithReadPermissions(activity, GenericConstants.FB_READ_PERMISSIONS);
  }
}
