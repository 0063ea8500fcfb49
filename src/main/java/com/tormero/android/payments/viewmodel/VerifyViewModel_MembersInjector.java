/*
 * Fills a VerifyViewModel's activity controller, gate helper, event factory, verify model and
 * resource provider by assigning the fields directly, so those fields must be visible within this
 * package. injectMembers resolves each provider once per call and passes the value to the matching
 * static setter, in declaration order. Each setter can be called alone to set one field on an
 * instance that already exists.
 */
package com.tormero.android.payments.viewmodel;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.payments.models.VerifyModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyViewModel_MembersInjector implements MembersInjector<VerifyViewModel> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<VerifyModel> verifyModelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public VerifyViewModel_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<VerifyModel> verifyModelProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.verifyModelProvider = verifyModelProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<VerifyViewModel> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<VerifyModel> verifyModelProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new VerifyViewModel_MembersInjector(
        activityControllerProvider,
        gateHelperProvider,
        eventFactoryProvider,
        verifyModelProvider,
        resourceProvider);
  }

  @Override
  public void injectMembers(VerifyViewModel instance) {
    // A provider that throws stops the sequence, so only the fields set before it are filled; for
    // example, if the gate helper provider fails, only the activity controller is set.
    injectActivityController(instance, activityControllerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectVerifyModel(instance, verifyModelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Each setter overwrites the previous value and stores a null unchanged, since none of them
   * checks its argument.
   */
  public static void injectActivityController(VerifyViewModel instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGateHelper(VerifyViewModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectEventFactory(VerifyViewModel instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * Calling injectMembers again on the same instance resolves every provider again, so the verify
   * model may be replaced by a different object if its provider is not scoped.
   */
  public static void injectVerifyModel(VerifyViewModel instance, VerifyModel verifyModel) {
    instance.verifyModel = verifyModel;
  }

  public static void injectResourceProvider(VerifyViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
