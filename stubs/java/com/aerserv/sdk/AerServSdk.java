// Stand-in for the AerServ SDK (com.aerserv.sdk), not served by any registry:
// initialization keeps the app id; no ad server is contacted.
package com.aerserv.sdk;

import android.app.Activity;

public class AerServSdk {
    private static String appId;

    public static void init(Activity activity, String id) {
        appId = id;
    }
}
