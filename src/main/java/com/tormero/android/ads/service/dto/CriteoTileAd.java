/*
 * Tile ad whose network name is reported as criteo.
 */
package com.tormero.android.ads.service.dto;

public class CriteoTileAd extends BasePreloadedTileAd {
    @Override
    public String getAdNetwork() {
        return "criteo";
    }
}
