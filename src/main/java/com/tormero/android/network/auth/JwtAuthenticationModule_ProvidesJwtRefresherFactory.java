/*
 * Dagger factory that creates a JwtRefresher by passing six provided dependencies to
 * JwtAuthenticationModule.providesJwtRefresher. The providers are kept from construction and
 * queried only inside get. Each call therefore builds a new JwtRefresher unless the caller wraps
 * this factory to reuse the result. A null from the module becomes a NullPointerException both in
 * get and in the static helper.
 */
package com.tormero.android.network.auth;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.LazyServiceContainer;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JwtAuthenticationModule_ProvidesJwtRefresherFactory implements
        Factory<JwtRefresher> {
    private final JwtAuthenticationModule module;

    /**
     * Each dependency is held as a Provider so it is not resolved until get runs.
     */
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    private final Provider<LazyServiceContainer> lazyServiceContainerProvider;

    private final Provider<UserUtilProvider> userUtilProvider;

    private final Provider<GateHelper> gateHelperProvider;

    private final Provider<ServerTimeHelper> serverTimeHelperProvider;

    private final Provider<ApiMetricsProfiler> apiMetricsProfilerProvider;

    public JwtAuthenticationModule_ProvidesJwtRefresherFactory(JwtAuthenticationModule module,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<LazyServiceContainer> lazyServiceContainerProvider,
            Provider<UserUtilProvider> userUtilProvider, Provider<GateHelper> gateHelperProvider,
            Provider<ServerTimeHelper> serverTimeHelperProvider,
            Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
        this.module = module;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.lazyServiceContainerProvider = lazyServiceContainerProvider;
        this.userUtilProvider = userUtilProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.serverTimeHelperProvider = serverTimeHelperProvider;
        this.apiMetricsProfilerProvider = apiMetricsProfilerProvider;
    }

    @Override
    public JwtRefresher get() {
        // Providers are read in the module method's parameter order: repository, service
        // container, user provider, gate helper, server time helper, then metrics profiler.
        return Preconditions.checkNotNull(
                module.providesJwtRefresher(currentUserRepositoryProvider.get(),
                        lazyServiceContainerProvider.get(), userUtilProvider.get(),
                        gateHelperProvider.get(), serverTimeHelperProvider.get(),
                        apiMetricsProfilerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the module and providers; nothing is resolved here.
     */
    public static JwtAuthenticationModule_ProvidesJwtRefresherFactory create(
            JwtAuthenticationModule module,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<LazyServiceContainer> lazyServiceContainerProvider,
            Provider<UserUtilProvider> userUtilProvider, Provider<GateHelper> gateHelperProvider,
            Provider<ServerTimeHelper> serverTimeHelperProvider,
            Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
        return new JwtAuthenticationModule_ProvidesJwtRefresherFactory(module, currentUserRepositoryProvider, lazyServiceContainerProvider, userUtilProvider, gateHelperProvider, serverTimeHelperProvider, apiMetricsProfilerProvider);
    }

    /**
     * Builds directly from concrete values without providers, applying the same non-null check as
     * get.
     */
    public static JwtRefresher providesJwtRefresher(JwtAuthenticationModule instance,
            CurrentUserRepository currentUserRepository,
            LazyServiceContainer lazyServiceContainer, UserUtilProvider userUtilProvider,
            GateHelper gateHelper, ServerTimeHelper serverTimeHelper,
            ApiMetricsProfiler apiMetricsProfiler) {
        return Preconditions.checkNotNull(
                instance.providesJwtRefresher(currentUserRepository, lazyServiceContainer,
                        userUtilProvider, gateHelper, serverTimeHelper, apiMetricsProfiler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
