/*
 * Feed result describing a sticky header: a label and subtitle, a location picker label, a help
 * link, and an action button's label and target. All values are final and set once in the
 * constructor, so a changed header needs a new instance.
 */
package com.tormero.android.search.results;

import android.net.Uri;

public class StickyHeaderSearchResult extends SearchResult {

    private final String label;
    private final String subtitle;
    private final String locationPickerLabel;
    /**
     * The help and action targets are Android Uri objects rather than strings, so callers pass
     * already parsed Uris.
     */
    private final Uri helpActionPath;
    private final String actionButtonLabel;
    private final Uri actionButtonPath;

    /**
     * The tile type comes second in the argument list, between label and subtitle, so positional
     * calls must keep that order; no argument is checked for null.
     */
    public StickyHeaderSearchResult(String label,
                                    String tileType,
                                    String subtitle,
                                    String locationPickerLabel,
                                    Uri helpActionPath,
                                    String actionButtonLabel,
                                    Uri actionButtonPath) {
        super(tileType);
        this.label = label;
        this.subtitle = subtitle;
        this.locationPickerLabel = locationPickerLabel;
        this.helpActionPath = helpActionPath;
        this.actionButtonLabel = actionButtonLabel;
        this.actionButtonPath = actionButtonPath;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLocationPickerLabel() {
        return locationPickerLabel;
    }

    public Uri getHelpActionPath() {
        return helpActionPath;
    }

    public String getActionButtonLabel() {
        return actionButtonLabel;
    }

    public Uri getActionButtonPath() {
        return actionButtonPath;
    }
}
