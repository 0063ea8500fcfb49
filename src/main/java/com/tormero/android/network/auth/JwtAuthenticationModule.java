/*
 * Dagger module that builds the JwtRefresher and the JWTAuthenticator that uses it. Both are
 * @ApplicationScope, so the refresher handed to the authenticator is the same instance other users
 * in that scope receive. The authenticator's lock relies on this, since it only serializes callers
 * holding the same JwtRefresher. The authenticator's internal hosts come from the service and
 * legacy base URLs.
 */
package com.tormero.android.network.auth;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.network.LazyServiceContainer;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import okhttp3.HttpUrl;

@Module
public class JwtAuthenticationModule {

    @ApplicationScope
    @Provides
    public JwtRefresher providesJwtRefresher(CurrentUserRepository currentUserRepository,
                                             LazyServiceContainer lazyServiceContainer,
                                             UserUtilProvider userUtilProvider,
                                             GateHelper gateHelper,
                                             ServerTimeHelper serverTimeHelper,
                                             ApiMetricsProfiler apiMetricsProfiler) {
        return new JwtRefresher(currentUserRepository, lazyServiceContainer, userUtilProvider,
                gateHelper, serverTimeHelper, apiMetricsProfiler);
    }

    @ApplicationScope
    @Provides
    public JWTAuthenticator providesJwtAuthenticator(JwtRefresher tokenRefresher,
                                     UserUtilProvider userUtilProvider,
                                     EventRouter eventRouter,
                                     CurrentUserRepository currentUserRepository,
                                     HeaderHelper headerHelper,
                                     @Named("service") HttpUrl defaultHttpUrl,
                                     @Named("legacy") HttpUrl legacyHttpUrl) {

        // A fresh mutable list holding the two named base URLs, service first. Only their hosts
        // are compared later, so any request whose host equals either one is treated as internal
        // and gets token handling.
        List<HttpUrl> internalDomains = new ArrayList<>();
        internalDomains.add(defaultHttpUrl);
        internalDomains.add(legacyHttpUrl);

        return new JWTAuthenticator(tokenRefresher,
                                    userUtilProvider,
                                    eventRouter,
                                    currentUserRepository,
                                    headerHelper,
                                    internalDomains);
    }
}
