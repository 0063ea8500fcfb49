/*
 * Dagger module that builds AlertService within the network-singleton scope by having the standard
 * named RestAdapter create a Retrofit implementation of the interface.
 */
package com.tormero.android.alerts;

import com.tormero.android.network.dagger.NetworkSingleton;

import dagger.Provides;

import javax.inject.Named;

import retrofit.RestAdapter;

@dagger.Module
public class AlertService$Module {
    @Provides
    @NetworkSingleton
    public AlertService provideAlertServiceWrapper(@Named("standard") RestAdapter restAdapter) {
        return restAdapter.create(AlertService.class);
    }
}
