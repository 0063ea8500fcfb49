/*
 * Records one API call as a metric event. logApiMetricsEvent packs the request URI, start time,
 * HTTP method, duration and status code into an ApiMetricData, together with the current user id
 * and network type. It shows that event in the debug metric overlay, then hands it to the event
 * router. Instances come only from the nested module, which is application-scoped, so callers
 * share one profiler and its collaborators.
 */
package com.tormero.android.network;

import android.net.Uri;

import com.tormero.abi.network.type.NetworkType;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.metric.ApiMetricData;
import com.tormero.android.overlay.DebugMetricManager;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.Provides;

public class ApiMetricsProfiler {
    private EventRouter eventRouter;
    private NetworkUtils networkUtils;
    private CurrentUserRepository currentUserRepository;
    private ServerTimeHelper serverTimeHelper;

    /**
     * Private, so instances are only built through Module.provideProfiler.
     */
    private ApiMetricsProfiler(
            EventRouter eventRouter,
            NetworkUtils networkUtils,
            CurrentUserRepository currentUserRepository,
            ServerTimeHelper serverTimeHelper) {

        this.eventRouter = eventRouter;
        this.networkUtils = networkUtils;
        this.currentUserRepository = currentUserRepository;
        this.serverTimeHelper = serverTimeHelper;
    }

    /**
     * uri must be non-null because toString is called on it. responseTime is stored as
     * milliseconds. startTimeUtc is passed through as given, without parsing.
     */
    public void logApiMetricsEvent(Uri uri,
                                   String startTimeUtc,
                                   String method,
                                   long responseTime,
                                   int statusCode) {

        ApiMetricData
                event = new ApiMetricData.Builder()
                .setActorId(currentUserRepository.getUserId())
                .setEndPointURL(uri.toString())
                .setStartTimeUtc(startTimeUtc)
                .setResponseTimeMs(responseTime)
                .setNetworkType(NetworkType.findByValue(networkUtils.getNetworkType()))
                .setHttpMethod(method)
                .setStatusCode(statusCode)
                .build();

        // The overlay receives the same built event that the router gets, keyed by its endpoint
        // URL, so both see identical values.
        DebugMetricManager.putNetworkResponse(
                event.getEndpointUrl(),
                event.toString(),
                statusCode,
                responseTime);

        // Routing comes last, after the overlay has been updated.
        eventRouter.onMetric(event);
    }

    @dagger.Module
    public static class Module {
        @ApplicationScope
        @Provides
        ApiMetricsProfiler provideProfiler(EventRouter router,
                                           NetworkUtils networkUtils,
                                           CurrentUserRepository currentUserRepository,
                                           ServerTimeHelper serverTimeHelper) {

            return new ApiMetricsProfiler(router, networkUtils, currentUserRepository, serverTimeHelper);
        }

    }

}
