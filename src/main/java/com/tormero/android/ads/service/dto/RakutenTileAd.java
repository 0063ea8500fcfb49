/*
 * Tile ad whose network name is reported as rakuten.
 */
package com.tormero.android.ads.service.dto;

public class RakutenTileAd extends BasePreloadedTileAd {
    @Override
    public String getAdNetwork() {
        return "rakuten";
    }
}
