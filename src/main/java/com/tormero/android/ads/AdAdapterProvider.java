/*
 * Creates and caches one ad network adapter per network name for the activity held by the weak
 * reference. It forwards lifecycle and location changes to every cached adapter. getAdapter takes
 * the network from the AdConfig unless the gate helper forces the mock adapter. It returns the
 * cached instance when one exists, so arguments taken from the AdConfig only matter on the first
 * request for a network. A network without a case here, or MoPub while its gate is off, yields
 * null.
 */
package com.tormero.android.ads;

import android.app.Activity;

import com.tormero.android.ads.adapters.AdMobAdapter;
import com.tormero.android.ads.adapters.BaseAdAdapter;
import com.tormero.android.ads.adapters.GoogleAdAdapter;
import com.tormero.android.ads.adapters.MockAdapter;
import com.tormero.android.ads.adapters.MopubAdapter;
import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdAdapterProvider
{
    /**
     * Keyed by the network name after the mock override, so while the mock flag is on every config
     * maps to the single mock entry.
     */
    private Map<String, BaseAdAdapter>  adapters = new HashMap<>();
    private WeakReference<Activity>     activityWeakReference;
    private GateHelper                  gateHelper;
    private Picasso                     picasso;
    /**
     * Built from the same gate helper and consulted only when a MoPub adapter is requested.
     */
    private final GateSetupFetcher      gateSetupFetcher;
    private int searchGridColumnCount;

    public AdAdapterProvider(WeakReference<Activity> activeWeakReference, GateHelper gateHelper, Picasso picasso)
    {
        this.activityWeakReference = activeWeakReference;
        this.gateHelper = gateHelper;
        this.picasso = picasso;
        gateSetupFetcher = new GateSetupFetcher(gateHelper);
    }

    public BaseAdAdapter getAdapter(AdConfig adConfig)
    {
        String network = adConfig.getNetwork();
        // The mock override is applied before the cache lookup, so it also hides adapters cached
        // for real networks.
        if (gateHelper.useMockAdAdapter())
        {
            network = AdConstants.AdNetwork.MOCK_ADAPTER;
        }

        if (adapters.containsKey(network))
        {
            return adapters.get(network);
        }
        else
        {
            switch (network)
            {
                case AdConstants.AdNetwork.MOCK_ADAPTER:
                    BaseAdAdapter mockAdapter = new MockAdapter(activityWeakReference, gateHelper, picasso);
                    adapters.put(network, mockAdapter);
                    return mockAdapter;
                case AdConstants.AdNetwork.GOOGLE_ADS:
                    // Client ID, template ID and listener come from this first config; later
                    // Google requests reuse this instance with these original values.
                    BaseAdAdapter googleAdAdapter = new GoogleAdAdapter(activityWeakReference,
                            gateHelper, adConfig.getClientId(), adConfig.getTemplateId(), adConfig.getGoogleAdListener());
                    adapters.put(network, googleAdAdapter);
                    return googleAdAdapter;
                case AdConstants.AdNetwork.MOPUB_ADS:
                    if (gateSetupFetcher.areMopubAdsEnabled()) {
                        BaseAdAdapter mopubAdapter = new MopubAdapter(activityWeakReference);
                        adapters.put(network, mopubAdapter);
                        return mopubAdapter;
                    }
                    // Nothing is cached on this path, so a later request checks the gate again.
                    return null;
                case AdConstants.AdNetwork.ADMOB:
                    BaseAdAdapter admobAdAdapter = new AdMobAdapter(this.activityWeakReference);
                    adapters.put(network, admobAdAdapter);
                    return admobAdAdapter;
                default:
                    return null;
            }
        }
    }

    /**
     * Reaches only adapters created so far; a network never requested gets no call.
     */
    public void notifyAdaptersOfChangeInAdContext()
    {
        for (Map.Entry<String, BaseAdAdapter> entry : adapters.entrySet())
        {
            if (entry.getValue() != null)
            {
                entry.getValue().notifyAdContextChanged();
            }
        }
    }

    public void tearDown()
    {
        // The cache is not emptied, so torn-down adapters stay mapped and getAdapter would still
        // return them.
        for (Map.Entry<String, BaseAdAdapter> entry : adapters.entrySet())
        {
            if (entry.getValue() != null)
            {
                entry.getValue().tearDown();
            }
        }
    }

    public void pause()
    {
        for (Map.Entry<String, BaseAdAdapter> entry : adapters.entrySet())
        {
            if (entry.getValue() != null)
            {
                entry.getValue().pause();
            }
        }
    }

    public void resume()
    {
        for (Map.Entry<String, BaseAdAdapter> entry : adapters.entrySet())
        {
            if (entry.getValue() != null)
            {
                entry.getValue().resume();
            }
        }
    }

    public void setSearchLocation(TormeRoLocation tormeRoLocation)
    {
        // getAdapter never stores a null value, so each cached adapter receives the new location.
        for (BaseAdAdapter adapter : adapters.values())
        {
            adapter.updateLocation(tormeRoLocation);
        }
    }
}
