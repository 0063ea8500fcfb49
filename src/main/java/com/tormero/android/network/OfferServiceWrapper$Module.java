/*
 * Dagger module that binds OfferServiceWrapper to a new
 * OfferServiceWrapper$OfferServiceWrapperImpl, scoped with @ApplicationScope.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class OfferServiceWrapper$Module {

    @ApplicationScope
    @Provides
    public OfferServiceWrapper provideOfferServiceWrapper() {
        return new OfferServiceWrapper$OfferServiceWrapperImpl();
    }
}
