// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// makes the client.
package com.ixsafen.android.sdk.capture;

import android.content.Context;

public class IxsafenFactory {
    private final Ixsafen client = new Ixsafen();

    public static IxsafenFactory create(Context context) {
        return new IxsafenFactory();
    }

    public Ixsafen getClient() {
        return client;
    }
}
