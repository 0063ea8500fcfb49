// Stand-in for Urban Airship's PushManager (com.urbanairship.push.PushManager, with the UA 3.x shared()/APID/alias
// calls), not served by any registry: no channel is ever registered, so channel id, APID and token stay null.
package com.urbanairship.push;

import com.urbanairship.push.notifications.DefaultNotificationFactory;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager shared() {
        return INSTANCE;
    }

    public String getChannelId() {
        return null;
    }

    public String getRegistrationToken() {
        return null;
    }

    public String getAPID() {
        return getChannelId();
    }

    public synchronized void setAlias(String alias) {
    }

    public void setNotificationFactory(DefaultNotificationFactory factory) {
    }
}
