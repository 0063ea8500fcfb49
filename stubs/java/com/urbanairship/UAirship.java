// Stand-in for Urban Airship's UAirship (com.urbanairship.UAirship), not served by any registry:
// take-off makes the shared instance at once; nothing is registered with a push service.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.NamedUser;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static volatile UAirship shared;

    private final PushManager pushManager = PushManager.shared();
    private final NamedUser namedUser = new NamedUser();

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    public static synchronized void takeOff(Application application, OnReadyCallback callback) {
        if (shared == null) {
            shared = new UAirship();
        }
        if (callback != null) {
            callback.onAirshipReady(shared);
        }
    }

    public static boolean isFlying() {
        return shared != null;
    }

    public static UAirship shared() {
        if (shared == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return shared;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }
}
