/*
 * Contract for a screen's navigation chrome: titles, logo, up button, analytics identifier,
 * bottom-navigation listener and root element, plus start/stop and up-navigation calls. Setters
 * return Navigator so calls can be chained.
 */
package com.tormero.android.navigation;

import android.net.Uri;

import com.tormero.android.navigation.bottom.BottomNavClickListener;

public interface Navigator {
    Navigator setAnalyticsIdentifier(String analyticsIdentifier);
    String getAnalyticsIdentifier();

    Navigator setBottomNavClickListener(BottomNavClickListener bottomNavClickListener);
    /**
     * root is expected to be one of the RootElement constants.
     */
    Navigator setRootElement(@RootElement int root);

    Navigator setTitle(String title);
    Navigator setTitle(int title);

    Navigator setTitleWithoutUp(String title);
    Navigator setTitleWithoutUp(int title);

    Navigator showUpWithoutTitle();

    Navigator enableLogo();

    void setUpUri(Uri upUri);
    Uri getUpUri();

    void start();
    void stop();

    void goUp();
    void initAfterContentViewSet();
}
