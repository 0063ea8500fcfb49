/*
 * Dagger MembersInjector for BarcodeScannerPresenter. It holds one provider per @Inject field, and
 * injectMembers takes a value from each and writes it straight into the package-private field. The
 * static inject methods let a single field be set alone.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeScannerPresenter_MembersInjector implements MembersInjector<BarcodeScannerPresenter> {
  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  public BarcodeScannerPresenter_MembersInjector(Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
  }

  public static MembersInjector<BarcodeScannerPresenter> create(
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider) {
    return new BarcodeScannerPresenter_MembersInjector(eventFactoryProvider, activityControllerProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerPresenter instance) {
    // Each provider is asked for its value at injection time. The presenter keeps whatever
    // instance that provider returns.
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
  }

  public static void injectEventFactory(BarcodeScannerPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(BarcodeScannerPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }
}
