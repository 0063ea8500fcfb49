/*
 * Activity-scoped bridge from a GoogleLocationClient to RxJava Observables. Each timed Observable
 * races live fixes against a timer that, when it fires, emits the client's fallback location.
 * Whichever wins is delivered on the main thread. Subscribing starts the client, but unsubscribing
 * does not stop it, so stopUpdates has to be called separately.
 */
package com.tormero.android.location;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

@ActivityScope
public class LocationProvider
{
    private LocationClient client;
    /**
     * Package-private. It is also the base of the hard timeout below.
     */
    static final int LONG_TIMEOUT_MILLIS = 3000;
    private static final int SHORT_TIMEOUT_MILLIS = 1500;

    @Inject
    public LocationProvider(BaseTormeRoActivity activity, ActivityScopedObjectsFactory scopedObjectsFactory,
            FusedLocationProviderApi fusedLocationProviderApi)
    {
        client = new GoogleLocationClient(activity,
                scopedObjectsFactory.createGoogleApiClient(activity), fusedLocationProviderApi);
    }

    public void stopUpdates()
    {
        client.stopUpdates();
    }

    public Observable<Location> createTimedLocationLongDuration()
    {
        return createTimedLocation(LONG_TIMEOUT_MILLIS);
    }

    public Observable<Location> createTimedLocationLongDurationWithHardTimeout()
    {
        // The timeout here is 3000 + 1000 = 4000 ms and restarts after each item. The live stream
        // never completes, so after a live fix a subscriber that is still listening gets a
        // TimeoutException 4000 ms later unless it unsubscribes.
        return createTimedLocation(LONG_TIMEOUT_MILLIS)
                .timeout(LONG_TIMEOUT_MILLIS + 1000, TimeUnit.MILLISECONDS);
    }

    public Observable<Location> createTimedLocationShortDuration()
    {
        return createTimedLocation(SHORT_TIMEOUT_MILLIS);
    }

    private Observable<Location> createTimedLocation(final int TIMEOUT_MILLIS)
    {

        // amb subscribes to both sources and keeps only the one that first sends any notification,
        // including an error, unsubscribing the other. With 1500 ms, a fix at 800 ms wins and the
        // timer is cancelled. With no fix by 1500 ms, the fallback, which may be null, is emitted
        // and the stream completes.
        return Observable.amb(
                Observable.timer(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                        .map(new Func1<Long, Location>()
                        {
                            @Override
                            public Location call(Long aLong)
                            {
                                return client.getFallbackLocation();
                            }
                        }),
                Observable.create(new Observable.OnSubscribe<Location>()
        {
            @Override
            public void call(final Subscriber<? super Location> subscriber)
            {
                // getUpdates runs on each subscription, which restarts the client and replaces any
                // earlier callback.
                client.getUpdates(new LocationClient.Callback()
                {
                    @Override public void onLocation(Location location)
                    {
                        // Skipping null fixes leaves the race open, so the fallback timer can
                        // still win.
                        if (location != null)
                        {
                            subscriber.onNext(location);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        subscriber.onError(throwable);
                    }
                });
            }
        }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @dagger.Module
    public static class Module
    {
        /**
         * One instance per activity scope, matching the class annotation.
         */
        @ActivityScope
        @Provides
        LocationProvider locationProvider(BaseTormeRoActivity activity,
                ActivityScopedObjectsFactory scopedObjectsFactory,
                FusedLocationProviderApi fusedLocationProviderApi)
        {
            return new LocationProvider(activity, scopedObjectsFactory, fusedLocationProviderApi);
        }
    }
}
