/*
 * Supplies the Kinesis pieces for injection within AwsScope, so each scoped component holds one
 * subscriber, one wrapper factory and one authentication context. The subscriber is built first
 * and shared: the authentication context receives it along with the wrapper factory, which later
 * builds one KinesisWrapper per channel. Building the subscriber also registers it with the
 * EventRouter, so obtaining it changes event routing.
 */
package com.tormero.android.aws.kinesis;

import com.google.gson.Gson;
import com.tormero.abi.AbiEventFactory;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.aws.dagger.AwsScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.events.RealtimeAuthenticationContext;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.subscribers.AwsKinesisSubscriber;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.utils.DeviceDataHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class AwsKinesisModule {

    @Provides
    @AwsScope
    RealtimeAuthenticationContext realtimeAuthenticationContext(AwsKinesisSubscriber subscriber, AuthService authService, KinesisWrapperFactory factory, ServerTimeHelper serverTimeHelper, ApiMetricsProfiler profiler) {
        return new RealtimeAuthenticationContext(subscriber, authService, factory, serverTimeHelper, profiler);
    }

    @Provides
    @AwsScope
    AwsKinesisSubscriber awsKinesisSubscriberV2(EventRouter eventRouter, DeviceDataHelper deviceDataHelper, TormeRoApplication app, LocationRepository locationRepository) {
        // The event factory draws on device and location data. The subscriber is registered for
        // both events and metrics before it is returned, so it receives routed traffic from the
        // moment it is first provided.
        AwsKinesisSubscriber subscriber = new AwsKinesisSubscriber(new AbiEventFactory(deviceDataHelper, locationRepository), null);
        eventRouter.registerEventSubscriber(subscriber);
        eventRouter.registerMetricSubscriber(subscriber);
        return subscriber;
    }

    @Provides
    @AwsScope
    KinesisWrapperFactory kinesisWrapperFactory(TormeRoApplication app, GateHelper gateHelper, Gson gson, NetworkUtils networkUtils, CurrentUserRepository currentUserRepository) {
        return new KinesisWrapperFactory(app, gateHelper, gson, networkUtils, currentUserRepository);
    }
}
