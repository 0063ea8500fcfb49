// Stand-in for the AerServ SDK (com.aerserv.sdk), not served by any registry:
// initialization contacts no ad server.
package com.aerserv.sdk;

import android.app.Activity;

public class AerServSdk {
    public static void init(Activity activity, String id) {
    }
}
