/*
 * Supplies RealtimeAuthenticationContext for injection by collecting its five inputs from
 * providers and calling AwsKinesisModule. Two of those inputs, the AwsKinesisSubscriber and the
 * KinesisWrapperFactory, are other module bindings, so get resolves them too, and resolving the
 * subscriber registers it with the EventRouter. The remaining inputs are the auth service, the
 * server time helper and the API metrics profiler. Construction only stores providers; the work
 * happens in get, and the static helper rejects a null result.
 */
package com.tormero.android.aws.kinesis;

import com.tormero.android.events.RealtimeAuthenticationContext;
import com.tormero.android.eventsV2.subscribers.AwsKinesisSubscriber;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsKinesisModule_RealtimeAuthenticationContextFactory implements Factory<RealtimeAuthenticationContext> {
  private final AwsKinesisModule module;

  /**
   * Reading this provider may run the subscriber binding, which registers the subscriber with the
   * EventRouter as a side effect.
   */
  private final Provider<AwsKinesisSubscriber> awsKinesisSubscriberProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<KinesisWrapperFactory> kinesisWrapperFactoryProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<ApiMetricsProfiler> apiMetricsProfilerProvider;

  public AwsKinesisModule_RealtimeAuthenticationContextFactory(AwsKinesisModule module,
      Provider<AwsKinesisSubscriber> awsKinesisSubscriberProvider,
      Provider<AuthService> authServiceProvider,
      Provider<KinesisWrapperFactory> kinesisWrapperFactoryProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
    this.module = module;
    this.awsKinesisSubscriberProvider = awsKinesisSubscriberProvider;
    this.authServiceProvider = authServiceProvider;
    this.kinesisWrapperFactoryProvider = kinesisWrapperFactoryProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.apiMetricsProfilerProvider = apiMetricsProfilerProvider;
  }

  @Override
  public RealtimeAuthenticationContext get() {
    // Providers are read left to right: subscriber, auth service, wrapper factory, server time
    // helper, profiler. If any one throws, the rest are not fetched and no context is built.
    return realtimeAuthenticationContext(module, awsKinesisSubscriberProvider.get(), authServiceProvider.get(), kinesisWrapperFactoryProvider.get(), serverTimeHelperProvider.get(), apiMetricsProfilerProvider.get());
  }

  public static AwsKinesisModule_RealtimeAuthenticationContextFactory create(
      AwsKinesisModule module,
      Provider<AwsKinesisSubscriber> awsKinesisSubscriberProvider,
      Provider<AuthService> authServiceProvider,
      Provider<KinesisWrapperFactory> kinesisWrapperFactoryProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
    return new AwsKinesisModule_RealtimeAuthenticationContextFactory(module, awsKinesisSubscriberProvider, authServiceProvider, kinesisWrapperFactoryProvider, serverTimeHelperProvider, apiMetricsProfilerProvider);
  }

  public static RealtimeAuthenticationContext realtimeAuthenticationContext(AwsKinesisModule instance,
      AwsKinesisSubscriber awsKinesisSubscriber, AuthService authService,
      KinesisWrapperFactory kinesisWrapperFactory, ServerTimeHelper serverTimeHelper,
      ApiMetricsProfiler apiMetricsProfiler) {
    // Keeps the module method's non-null guarantee: a null return raises NullPointerException with
    // this message instead of handing null to the context's consumers.
    return Preconditions.checkNotNull(instance.realtimeAuthenticationContext(awsKinesisSubscriber, authService, kinesisWrapperFactory, serverTimeHelper, apiMetricsProfiler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
