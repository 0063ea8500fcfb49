// Stand-in for the renamed attribution SDK's ApSingleton (com.lanviren.sdk), not served by any registry:
// the SDK state the advertising-id thread reads and fills.
package com.lanviren.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

class ApSingleton {
    private static ApSingleton instance;

    boolean playStoreAvailable;
    boolean isLAT;
    String true_AIFA;

    private ApSingleton(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            playStoreAvailable = true;
        } catch (PackageManager.NameNotFoundException e) {
            playStoreAvailable = false;
        }
    }

    static synchronized ApSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new ApSingleton(context.getApplicationContext());
        }
        return instance;
    }
}
