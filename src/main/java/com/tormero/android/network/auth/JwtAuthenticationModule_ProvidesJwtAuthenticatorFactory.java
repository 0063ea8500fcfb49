/*
 * Dagger factory that creates a JWTAuthenticator by calling
 * JwtAuthenticationModule.providesJwtAuthenticator with values pulled from seven providers. The
 * providers are stored at construction and asked for their values only when get runs. Each get
 * call therefore resolves them again and builds through the module anew; any reuse of one instance
 * depends on how this factory is wrapped, not on this class. Both get and the static helper reject
 * a null result from the module.
 */
package com.tormero.android.network.auth;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.providers.UserUtilProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class JwtAuthenticationModule_ProvidesJwtAuthenticatorFactory implements Factory<JWTAuthenticator> {
    private final JwtAuthenticationModule module;

    /**
     * Providers are held rather than values, so each dependency is resolved lazily at get time and
     * passed in the parameter order the module method expects.
     */
    private final Provider<JwtRefresher> jwtRefresherProvider;

    private final Provider<UserUtilProvider> userUtilProvider;

    private final Provider<EventRouter> eventRouterProvider;

    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    private final Provider<HeaderHelper> headerHelperProvider;

    /**
     * The two URL providers supply the service and legacy base URLs, in the order the module adds
     * them to the internal-domain list.
     */
    private final Provider<HttpUrl> defaultHttpUrlProvider;

    private final Provider<HttpUrl> legacyHttpUrlProvider;

    public JwtAuthenticationModule_ProvidesJwtAuthenticatorFactory(JwtAuthenticationModule module,
            Provider<JwtRefresher> jwtRefresherProvider, Provider<UserUtilProvider> userUtilProvider,
            Provider<EventRouter> eventRouterProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<HeaderHelper> headerHelperProvider,
            Provider<HttpUrl> defaultHttpUrlProvider, Provider<HttpUrl> legacyHttpUrlProvider) {
        this.module = module;
        this.jwtRefresherProvider = jwtRefresherProvider;
        this.userUtilProvider = userUtilProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.headerHelperProvider = headerHelperProvider;
        this.defaultHttpUrlProvider = defaultHttpUrlProvider;
        this.legacyHttpUrlProvider = legacyHttpUrlProvider;
    }

    @Override
    public JWTAuthenticator get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, because the provides method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.providesJwtAuthenticator(jwtRefresherProvider.get(), userUtilProvider.get(),
                        eventRouterProvider.get(), currentUserRepositoryProvider.get(),
                        headerHelperProvider.get(), defaultHttpUrlProvider.get(),
                        legacyHttpUrlProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation entry point that only wraps the given providers and module; it does not call
     * any provider.
     */
    public static JwtAuthenticationModule_ProvidesJwtAuthenticatorFactory create(
            JwtAuthenticationModule module, Provider<JwtRefresher> jwtRefresherProvider,
            Provider<UserUtilProvider> userUtilProvider,
            Provider<EventRouter> eventRouterProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<HeaderHelper> headerHelperProvider,
            Provider<HttpUrl> defaultHttpUrlProvider,
            Provider<HttpUrl> legacyHttpUrlProvider) {
        return new JwtAuthenticationModule_ProvidesJwtAuthenticatorFactory(module, jwtRefresherProvider, userUtilProvider, eventRouterProvider, currentUserRepositoryProvider, headerHelperProvider, defaultHttpUrlProvider, legacyHttpUrlProvider);
    }

    /**
     * Calls the module method directly with ready-made values instead of providers, applying the
     * same null check as get.
     */
    public static JWTAuthenticator providesJwtAuthenticator(JwtAuthenticationModule instance,
            JwtRefresher tokenRefresher, UserUtilProvider userUtilProvider,
            EventRouter eventRouter, CurrentUserRepository currentUserRepository,
            HeaderHelper headerHelper,
            HttpUrl defaultHttpUrl, HttpUrl legacyHttpUrl) {
        return Preconditions.checkNotNull(
                instance.providesJwtAuthenticator(tokenRefresher, userUtilProvider, eventRouter,
                        currentUserRepository, headerHelper, defaultHttpUrl, legacyHttpUrl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
