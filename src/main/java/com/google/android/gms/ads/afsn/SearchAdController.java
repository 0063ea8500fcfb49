package com.google.android.gms.ads.afsn;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.afsn.search.SearchAdOptions;
import com.google.android.gms.ads.afsn.search.SearchAdRequest;
import com.google.android.gms.internal.skipjack.zzn;

/**
 * Public facade. Every method forwards to one delegate, so a single instance keeps the state that
 * load, populate and count calls share.
 */
public final class SearchAdController
{
    private final zzn delegate;

    /**
     * Creates a SearchAdController.
     *
     * @param context     The context of the application.
     * @param params      Options to use when loading ads.
     * @param callback    Listener for ad events.
     */
    public SearchAdController(final Context context,
                              final String clientId, final String advertiser,
                              final SearchAdOptions params, final AdListener callback)
    {
        // All five arguments are passed through in order, and none is checked for null here.
        delegate = new zzn(context, clientId, advertiser, params, callback);
    }

    /**
     * Populates a {@link View} with ads.
     *
     * @param view The View to populate with ads.
     */
    public final void populateAdView(View view, String searchType)
    {
        delegate.zza(view, searchType);
    }

    /**
     * These are the expected results of experimentVariantStatus(). The delegate's value is
     * returned as is and is not checked against them.
     */
    public static final int NOT_SELECTED_FOR_EXPERIMENT = 0;
    public static final int IS_EXPERIMENT_VARIANT = 1;
    public static final int IS_EXPERIMENT_CONTROL = 2;

    public final int experimentVariantStatus()
    {
        return delegate.zzd();
    }

    /**
     * Creates an Android view for the ads to be placed in.
     *
     * @return An Android view to put in another view.
     */
    public final View createAdView()
    {
        return delegate.zza();
    }

    /**
     * Loads ads with the supplied request.
     *
     * @param request     The convenience wrapper for the arguments to loadAds.
     */
    public final void loadAds(final SearchAdRequest request)
    {
        delegate.zza(request);
    }

    /**
     * Requests the next page of ads.
     */
    public final void loadMoreAds()
    {
        // Takes no arguments, so the next page depends on state the delegate holds from earlier
        // calls on this instance.
        delegate.zzb();
    }

    /**
     * Returns the number of ads loaded for this SearchAdController.
     */
    public final int numAdsLoaded()
    {
        return delegate.zzc();
    }
}
