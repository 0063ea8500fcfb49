/*
 * Decides whether an ad location is enabled and which variant it uses by asking GateHelper, then
 * leaves the actual loading of that variant to subclasses through fetchConfiguration.
 */
package com.tormero.android.ads.config;

import android.content.Context;

import com.tormero.android.ads.AdConstants;
import com.tormero.android.gating.GateHelper;

public abstract class BaseAdConfigProvider implements AdConfigProvider {
    @Override
    public AdConfigList getAdConfiguration(GateHelper gateHelper, Context context, @AdConstants.AdLocation String adLocation) {
        AdConfigList list = null;

        // adLocation must be non-null because equals is called on it. Only five location strings
        // are recognised, each paired with its own gate; e.g. "TopOfFeed" with
        // shouldShowAdAtTopOfSearch false returns null without fetching, and so does any unknown
        // location.
        if (adLocation.equals("TopOfFeed") && gateHelper.shouldShowAdAtTopOfSearch()) {
            list = fetchConfiguration(context, gateHelper.getAdAtTopOfSearch());
        } else if (adLocation.equals("BottomOfFeed") && gateHelper.shouldShowAdAtBottomOfSearch()) {
            list = fetchConfiguration(context, gateHelper.getAdAtBottomOfSearch());
        } else if (adLocation.equals("BelowTitleOnDetailPage") && gateHelper.shouldShowAdBelowTitleOnItemDetail()) {
            list = fetchConfiguration(context, gateHelper.getAdBelowTitleOnItemDetail());
        } else if (adLocation.equals("BelowMapOnDetailPage") && gateHelper.shouldShowAdBelowMapOnItemDetail()) {
            list = fetchConfiguration(context, gateHelper.getAdBelowMapOnItemDetail());
        } else if (adLocation.equals("BottomOfDetailPage") && gateHelper.shouldShowAdAtBottomOfItemDetail()) {
            list = fetchConfiguration(context, gateHelper.getAdAtBottomOfItemDetail());
        }

        return list;
    }

    /**
     * Package-private hook that turns a gated variant name into a config list, or null when none
     * can be produced.
     */
    abstract AdConfigList fetchConfiguration(Context context, String adVariant);
}
