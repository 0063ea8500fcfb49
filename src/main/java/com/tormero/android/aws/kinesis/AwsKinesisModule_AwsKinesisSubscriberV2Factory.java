/*
 * Builds the AwsKinesisSubscriber for injection by reading each dependency from its Provider and
 * passing them to AwsKinesisModule. The static create method only stores providers, and nothing is
 * fetched until get runs. The static awsKinesisSubscriberV2 helper lets callers that already hold
 * the values skip the providers. Each call reaches the module method, which constructs and
 * registers a new subscriber, so whether there is one instance depends on the scoping around this
 * factory.
 */
package com.tormero.android.aws.kinesis;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.subscribers.AwsKinesisSubscriber;
import com.tormero.android.utils.DeviceDataHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsKinesisModule_AwsKinesisSubscriberV2Factory implements Factory<AwsKinesisSubscriber> {
  private final AwsKinesisModule module;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<DeviceDataHelper> deviceDataHelperProvider;

  private final Provider<TormeRoApplication> appProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public AwsKinesisModule_AwsKinesisSubscriberV2Factory(AwsKinesisModule module,
      Provider<EventRouter> eventRouterProvider,
      Provider<DeviceDataHelper> deviceDataHelperProvider,
      Provider<TormeRoApplication> appProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.eventRouterProvider = eventRouterProvider;
    this.deviceDataHelperProvider = deviceDataHelperProvider;
    this.appProvider = appProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AwsKinesisSubscriber get() {
    // Each get fetches all four providers at call time and then delegates to the static helper. A
    // provider that throws stops construction before the module method runs.
    return awsKinesisSubscriberV2(module, eventRouterProvider.get(), deviceDataHelperProvider.get(), appProvider.get(), locationRepositoryProvider.get());
  }

  public static AwsKinesisModule_AwsKinesisSubscriberV2Factory create(AwsKinesisModule module,
      Provider<EventRouter> eventRouterProvider,
      Provider<DeviceDataHelper> deviceDataHelperProvider,
      Provider<TormeRoApplication> appProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new AwsKinesisModule_AwsKinesisSubscriberV2Factory(module, eventRouterProvider, deviceDataHelperProvider, appProvider, locationRepositoryProvider);
  }

  public static AwsKinesisSubscriber awsKinesisSubscriberV2(AwsKinesisModule instance,
      EventRouter eventRouter, DeviceDataHelper deviceDataHelper, TormeRoApplication app,
      LocationRepository locationRepository) {
    // If the module returns null, this raises a NullPointerException with this message rather than
    // letting null into the graph.
    return Preconditions.checkNotNull(instance.awsKinesisSubscriberV2(eventRouter, deviceDataHelper, app, locationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
