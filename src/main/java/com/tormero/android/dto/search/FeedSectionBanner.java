/*
 * Holds a feed section banner's label, subtitle, location-picker label, help path and an optional
 * action.
 */
package com.tormero.android.dto.search;

import android.net.Uri;

import com.tormero.android.search.service.dto.BannerAction;

public class FeedSectionBanner {
    private String label;
    private String locationPickerLabel;
    private String subtitle;
    private BannerAction action;
    private Uri helpActionPath;

    public String getLabel() {
        return label;
    }

    /**
     * Both action accessors return null when the banner has no action, so callers must null-check
     * rather than expect an empty title or path.
     */
    public String getActionTitle() {
        return action != null ? action.getTitle() : null;
    }

    public Uri getActionPath() {
        return action != null ? action.getActionPath() : null;
    }

    public Uri getHelpActionPath() {
        return helpActionPath;
    }

    public String getLocationPickerLabel() {
        return locationPickerLabel;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
