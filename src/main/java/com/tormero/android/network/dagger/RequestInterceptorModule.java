/*
 * Binds three OkHttp header interceptors under distinct @Named qualifiers, so each adapter picks
 * which headers its requests get. Every binding is application-scoped, so all injection sites
 * share one instance per qualifier. The authenticated variant also consults GateHelper, the
 * optional user-agent variant reads CurrentUserRepository, and all three build on the same
 * HeaderHelper.
 */
package com.tormero.android.network.dagger;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.network.interceptors.AuthHeaderInterceptor;
import com.tormero.android.network.interceptors.OptionalHttpUserAgentInterceptor;
import com.tormero.android.network.interceptors.WithoutAuthHeaderInterceptor;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.Interceptor;

@dagger.Module
public class RequestInterceptorModule {

    @ApplicationScope
    @Provides
    @Named("headerWithAuth")
    public Interceptor provideRequestInterceptorWithAuthHeader(HeaderHelper headerHelper, GateHelper gateHelper) {
        return new AuthHeaderInterceptor(headerHelper, gateHelper);
    }

    @ApplicationScope
    @Provides
    @Named("headerWithOutAuth")
    public Interceptor provideRequestInterceptorWithOutAuthHeader(HeaderHelper headerHelper) {
        return new WithoutAuthHeaderInterceptor(headerHelper);
    }

    /**
     * This qualifier string must match exactly at injection sites, such as the ad-header adapter
     * in RestAdapterModule.
     */
    @ApplicationScope
    @Provides
    @Named("headerWithOptionalHttpUserAgentAndAdvertisingId")
    public Interceptor provideRequestInterceptorWithOptionalHttpUserAgent(CurrentUserRepository currentUserRepository,
                                                                          HeaderHelper headerHelper) {
        return new OptionalHttpUserAgentInterceptor(currentUserRepository, headerHelper);
    }
}
