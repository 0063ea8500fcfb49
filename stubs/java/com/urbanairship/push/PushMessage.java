// Stand-in for Urban Airship's PushMessage (com.urbanairship.push.PushMessage), not served by any registry:
// reads its fields from the push bundle under Airship's key names.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_STYLE = "com.urbanairship.style";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle == null ? new Bundle() : pushBundle;
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return pushBundle.getString(EXTRA_TITLE);
    }

    public String getStylePayload() {
        return pushBundle.getString(EXTRA_STYLE);
    }
}
