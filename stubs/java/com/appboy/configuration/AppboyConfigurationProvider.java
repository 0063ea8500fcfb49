// Stand-in for Appboy's AppboyConfigurationProvider (com.appboy.configuration), not served by any registry:
// the configuration read from the app's resources; holds its context.
package com.appboy.configuration;

import android.content.Context;

public class AppboyConfigurationProvider {
    private final Context context;

    public AppboyConfigurationProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
