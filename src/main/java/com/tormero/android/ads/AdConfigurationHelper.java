/*
 * Wraps a lookup of ad configuration from locally bundled assets in an RxJava Observable, keyed by
 * an ad location string. The GateHelper and application context are passed to the provider along
 * with the location. Nothing is looked up until something subscribes.
 */
package com.tormero.android.ads;

import android.app.Application;

import com.tormero.android.ads.config.AdConfigList;
import com.tormero.android.ads.config.LocalAssetsAdConfigProvider;
import com.tormero.android.gating.GateHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Helper class used to fetch ad configurations.
 */
public class AdConfigurationHelper {

    /**
     * Application context
     */
    Application context;

    /**
     * Gate Helper
     */
    GateHelper gateHelper;

    /**
     * Local assets ad config provider
     */
    LocalAssetsAdConfigProvider localAssetBasedProvider;


    public AdConfigurationHelper(Application context, GateHelper gateHelper,
                                 LocalAssetsAdConfigProvider configProvider) {
        this.context = context;
        this.gateHelper = gateHelper;
        this.localAssetBasedProvider= configProvider;
    }

    /**
     * To return ads that are applicable for the provided location
     */
    public Observable<AdConfigList> getAdConfigurationForAdView(@AdConstants.AdLocation
                                                                        final String adLocation) {
        // Observable.create runs call once per subscription. Each subscriber therefore triggers a
        // fresh provider lookup on the subscribing thread, receives exactly one AdConfigList, and
        // then completion.
        return Observable.create(new Observable.OnSubscribe<AdConfigList>() {
            @Override
            public void call(Subscriber<? super AdConfigList> subscriber) {
                subscriber.onNext(localAssetBasedProvider.getAdConfiguration(gateHelper,
                        context, adLocation));
                subscriber.onCompleted();
            }
        });
    }
}
