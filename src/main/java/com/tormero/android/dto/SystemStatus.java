package com.tormero.android.dto;

import hirondelle.date4j.DateTime;

/**
 * The server's status file: the app builds it accepts and the text for an empty search.
 */
public class SystemStatus {
    private String noSearchResultsText;
    private int reserveMinBuild;
    private int appMinBuildIceCreamSandwich;
    private int appSoftMinBuildIceCreamSandwich;
    private int appLatestBuildIceCreamSandwich;
    private DateTime appSoftExpDateIceCreamSandwich;

    public String getNoSearchResultsText() {
        return noSearchResultsText;
    }

    public int getReserveMinBuild() {
        return reserveMinBuild;
    }

    public int getAppMinBuildIceCreamSandwich() {
        return appMinBuildIceCreamSandwich;
    }

    public int getAppSoftMinBuildIceCreamSandwich() {
        return appSoftMinBuildIceCreamSandwich;
    }

    public int getAppLatestBuildIceCreamSandwich() {
        return appLatestBuildIceCreamSandwich;
    }

    public DateTime getAppSoftExpDateIceCreamSandwich() {
        return appSoftExpDateIceCreamSandwich;
    }
}
