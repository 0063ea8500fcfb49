/*
 * Performs Dagger method injection for SellFasterViewModel. It holds one Provider for each of the
 * twelve dependencies. On each injection it asks every provider for a value and passes all of them
 * in one call to the view model's initializeDependencies. The view model therefore gets its
 * collaborators after construction, through a single method and not through fields or the
 * constructor.
 */
package com.tormero.android.sellfaster;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.sellfaster.dao.SellFasterModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellFasterViewModel_MembersInjector implements MembersInjector<SellFasterViewModel> {
  // Each provider is resolved only when injectMembers runs, not when this injector is built. A
  // scoped provider may hand back a shared instance; an unscoped one may hand back a new one.
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<SellFasterModel> modelProvider;

  private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<IABHelper> iabHelperProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private final Provider<DeveloperUtilWrapper> developerUtilWrapperProvider;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // A plain String binding. Its source sets the analytics source value given to the view model.
  private final Provider<String> sourceForAnalyticsProvider;

  // Only stores the providers; no get() happens here, so building the injector has no side effects
  // on the dependency graph.
  public SellFasterViewModel_MembersInjector(Provider<GateHelper> gateHelperProvider,
      Provider<SellFasterModel> modelProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<ResourceProvider> resourceProvider,
      Provider<String> sourceForAnalyticsProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.modelProvider = modelProvider;
    this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
    this.developerUtilWrapperProvider = developerUtilWrapperProvider;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.resourceProvider = resourceProvider;
    this.sourceForAnalyticsProvider = sourceForAnalyticsProvider;
  }

  // Static factory used by the generated component. It gives the same result as the constructor,
  // with the same argument order.
  public static MembersInjector<SellFasterViewModel> create(Provider<GateHelper> gateHelperProvider,
      Provider<SellFasterModel> modelProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<ResourceProvider> resourceProvider,
      Provider<String> sourceForAnalyticsProvider) {
    return new SellFasterViewModel_MembersInjector(gateHelperProvider, modelProvider, engineeringEventTrackerProvider, eventRouterProvider, activityControllerProvider, iabHelperProvider, globalSubscriptionHelperProvider, developerUtilWrapperProvider, baseTormeRoActivityProvider, imageUtilProvider, resourceProvider, sourceForAnalyticsProvider);
  }

  @Override
  public void injectMembers(SellFasterViewModel instance) {
    // Calls get() on all twelve providers in field order before the view model sees any of them.
    // If any provider throws, initializeDependencies is never called.
    injectInitializeDependencies(instance, gateHelperProvider.get(), modelProvider.get(), engineeringEventTrackerProvider.get(), eventRouterProvider.get(), activityControllerProvider.get(), iabHelperProvider.get(), globalSubscriptionHelperProvider.get(), developerUtilWrapperProvider.get(), baseTormeRoActivityProvider.get(), imageUtilProvider.get(), resourceProvider.get(), sourceForAnalyticsProvider.get());
  }

  // Also callable on its own with values already in hand. The argument order must match
  // SellFasterViewModel.initializeDependencies exactly, because many of the parameters could not
  // be told apart by type alone.
  public static void injectInitializeDependencies(SellFasterViewModel instance,
      GateHelper gateHelper, SellFasterModel model,
      EngineeringEventTracker engineeringEventTracker, EventRouter eventRouter,
      ActivityController activityController, IABHelper iABHelper,
      GlobalSubscriptionHelper globalSubscriptionHelper, DeveloperUtilWrapper developerUtilWrapper,
      BaseTormeRoActivity baseTormeRoActivity, ImageUtil imageUtil,
      ResourceProvider resourceProvider, String sourceForAnalytics) {
    instance.initializeDependencies(gateHelper, model, engineeringEventTracker, eventRouter, activityController, iABHelper, globalSubscriptionHelper, developerUtilWrapper, baseTormeRoActivity, imageUtil, resourceProvider, sourceForAnalytics);
  }
}
