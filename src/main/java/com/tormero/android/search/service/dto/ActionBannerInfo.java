/*
 * Holds the action banner type string read from a feed item.
 */
package com.tormero.android.search.service.dto;

public class ActionBannerInfo {
    private String actionBannerType;

    public String getActionBannerType() {
        return actionBannerType;
    }
}
