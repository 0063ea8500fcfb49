/*
 * Builds IABHelper instances for Dagger by holding the module and one Provider per dependency.
 * Each get() asks every provider for a value and passes the values to
 * IABHelperModule.getIABHelper, and a null result is rejected with a NullPointerException. The
 * factory does not cache what it returns, so how often the module method runs depends on how the
 * component wraps this factory. create and the constructor only store their arguments. The static
 * getIABHelper lets the module method be called without a factory instance.
 */
package com.tormero.android.billing;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.iab.IABRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IABHelper_IABHelperModule_GetIABHelperFactory implements Factory<IABHelper> {
  /**
   * The module whose getIABHelper supplies the object; the same instance is passed on every call
   * rather than rebuilt.
   */
  private final IABHelper.IABHelperModule module;

  /**
   * The providers are read lazily: none is called at construction, only inside get(), so a
   * provider may return a different object on each call.
   */
  private final Provider<TormeRoApplication> applicationProvider;

  private final Provider<IABRepository> dataProvider;

  private final Provider<ItemPromoService> itemPromoServiceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  /**
   * No argument is checked for null here; a null provider would only surface as a
   * NullPointerException once get() runs.
   */
  public IABHelper_IABHelperModule_GetIABHelperFactory(
      IABHelper.IABHelperModule module,
      Provider<TormeRoApplication> applicationProvider,
      Provider<IABRepository> dataProvider,
      Provider<ItemPromoService> itemPromoServiceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dataProvider = dataProvider;
    this.itemPromoServiceProvider = itemPromoServiceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
    this.userUtilProvider = userUtilProvider;
  }

  @Override
  public IABHelper get() {
    // The providers are called in argument order, so any provider with side effects runs
    // applicationProvider first and userUtilProvider last.
    return getIABHelper(
        module,
        applicationProvider.get(),
        dataProvider.get(),
        itemPromoServiceProvider.get(),
        gateHelperProvider.get(),
        resourceProvider.get(),
        eventRouterProvider.get(),
        engineeringEventTrackerProvider.get(),
        userUtilProvider.get());
  }

  /**
   * Same as the constructor, with the arguments in the same order.
   */
  public static IABHelper_IABHelperModule_GetIABHelperFactory create(
      IABHelper.IABHelperModule module,
      Provider<TormeRoApplication> applicationProvider,
      Provider<IABRepository> dataProvider,
      Provider<ItemPromoService> itemPromoServiceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new IABHelper_IABHelperModule_GetIABHelperFactory(
        module,
        applicationProvider,
        dataProvider,
        itemPromoServiceProvider,
        gateHelperProvider,
        resourceProvider,
        eventRouterProvider,
        engineeringEventTrackerProvider,
        userUtilProvider);
  }

  /** Proxies {@link IABHelper.IABHelperModule#getIABHelper(TormeRoApplication, IABRepository, ItemPromoService, GateHelper, ResourceProvider, EventRouter, EngineeringEventTracker, UserUtilProvider)}. */
  public static IABHelper getIABHelper(
      IABHelper.IABHelperModule instance,
      TormeRoApplication   application,
      IABRepository   data,
      ItemPromoService   itemPromoService,
      GateHelper   gateHelper,
      ResourceProvider resourceProvider,
      EventRouter eventRouter,
      EngineeringEventTracker eventTracker,
      UserUtilProvider userUtilProvider) {
    // checkNotNull returns the value unchanged when it is not null and otherwise throws with this
    // message, so get() never hands Dagger a null.
    return Preconditions.checkNotNull(instance.getIABHelper(application, data, itemPromoService, gateHelper, resourceProvider, eventRouter, eventTracker, userUtilProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
