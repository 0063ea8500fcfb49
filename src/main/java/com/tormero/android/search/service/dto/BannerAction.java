/*
 * Holds a banner action's title and its target as an Android Uri.
 */
package com.tormero.android.search.service.dto;

import android.net.Uri;

public class BannerAction {
    private String title;
    private Uri actionPath;

    public String getTitle() {
        return title;
    }

    public Uri getActionPath() {
        return actionPath;
    }
}
