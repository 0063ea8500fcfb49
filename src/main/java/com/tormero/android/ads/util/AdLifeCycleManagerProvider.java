/*
 * Creates the two kinds of ad life-cycle manager, one for ads that still have to be loaded and one
 * for ads that arrive already loaded. The provider holds no state, so every call builds a new,
 * independent manager from its arguments alone, and nothing is shared between the objects it
 * returns. Callers get managers through an instance of this class rather than by calling the
 * constructors themselves.
 */
package com.tormero.android.ads.util;

import android.graphics.drawable.Drawable;

import com.tormero.abi.ui.ElementType;
import com.tormero.android.ads.AdAdapterProvider;
import com.tormero.android.ads.AdTimeOutHelper;
import com.tormero.android.ads.service.dto.PreloadedAd;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.WebBrowserUtils;
import com.squareup.picasso.Picasso;

public class AdLifeCycleManagerProvider {

    /**
     * Returns a new LoadingAdLifeCycleManager, passing all sixteen arguments through unchanged and
     * in the order they are declared. Many neighbouring parameters are Strings (adLocation,
     * adNetwork, queryText, pageName, tag, listingId), so swapping two of them at a call site
     * still compiles. Any change to this parameter list must be matched in the constructor call
     * below.
     */
    public LoadingAdLifeCycleManager getLoadingAdLifCycleManager(EventRouter eventRouter,
                                                                 long startLoadTime,
                                                                 AdAdapterProvider adAdapterProvider,
                                                                 AdTimeOutHelper adTimeOutHelper,
                                                                 String adLocation,
                                                                 Drawable loadingPlaceHolderDrawable,
                                                                 String adNetwork,
                                                                 String queryText,
                                                                 ActionPathController actionController,
                                                                 ResourceProvider resourceProvider,
                                                                 String pageName,
                                                                 String tag,
                                                                 ElementType elementType,
                                                                 String listingId,
                                                                 Picasso picasso,
                                                                 boolean isLegacyUnifiedRequest) {
        return new LoadingAdLifeCycleManager(eventRouter,
                startLoadTime,
                adAdapterProvider,
                adTimeOutHelper,
                adLocation,
                loadingPlaceHolderDrawable,
                adNetwork,
                queryText,
                actionController,
                resourceProvider,
                pageName,
                tag,
                elementType,
                listingId,
                picasso,
                isLegacyUnifiedRequest);
    }

    /**
     * Returns a new PreLoadedAdLifeCycleManager built from the given preloaded ad and the thirteen
     * other arguments, passed through by position. The parameter order differs from the loading
     * variant above: adLocation comes before eventRouter, and startLoadTime is fourth rather than
     * second. Arguments therefore cannot be copied between the two call sites without reordering.
     * Both timing values, startLoadTime and requestStartedTimeMillis, are passed on as given with
     * no conversion.
     */
    public PreLoadedAdLifeCycleManager getPreloadedAdLifeCycleManager(PreloadedAd preloadedAd,
                                                                      String adLocation,
                                                                      EventRouter eventRouter,
                                                                      long startLoadTime,
                                                                      String adNetwork,
                                                                      AdAdapterProvider adAdapterProvider,
                                                                      int updateCount,
                                                                      FeedbackHelper feedbackHelper,
                                                                      long requestStartedTimeMillis,
                                                                      WebBrowserUtils webBrowserUtils,
                                                                      String queryText,
                                                                      String listingId,
                                                                      ElementType elementType,
                                                                      String tag) {
        return new PreLoadedAdLifeCycleManager(preloadedAd,
                adLocation,
                eventRouter,
                startLoadTime,
                adNetwork,
                adAdapterProvider,
                updateCount,
                feedbackHelper,
                requestStartedTimeMillis,
                webBrowserUtils,
                queryText,
                listingId,
                elementType,
                tag);
    }
}
