// Stand-in for the GMS ads 20+ API (com.google.android.gms.ads), which no registry serves (play-services-ads 19.0.1 is on the class path):
// receives the app events an ad sends.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
