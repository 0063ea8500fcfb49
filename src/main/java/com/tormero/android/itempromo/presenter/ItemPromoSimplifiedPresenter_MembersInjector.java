/*
 * Fills the dependency fields of an ItemPromoSimplifiedPresenter through Dagger's MembersInjector
 * interface. The injector holds one javax.inject Provider for each of the presenter's twelve
 * injected fields. injectMembers asks each provider for a value and hands it to a static setter
 * that assigns the field directly, and those setters can also be called on their own. Because the
 * assignments write the presenter's fields from this class, those fields must be visible within
 * this package. The presenter has to be constructed elsewhere, and this injector only supplies its
 * fields afterwards.
 */
package com.tormero.android.itempromo.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each field is the source for one presenter field. A Provider is queried on every injectMembers
 * call, so whether two presenters share an instance depends on how each type is bound.
 */
public final class ItemPromoSimplifiedPresenter_MembersInjector implements MembersInjector<ItemPromoSimplifiedPresenter> {
  private final Provider<ItemPromoModel> modelProvider;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  private final Provider<IABHelper> iabHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DeveloperUtilWrapper> developerUtilWrapperProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private final Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider;

  /**
   * Stores the providers in the same order as the parameters. Passing two providers of the same
   * type in swapped positions would compile and silently assign the wrong values, so the argument
   * order must match the parameter list exactly.
   */
  public ItemPromoSimplifiedPresenter_MembersInjector(Provider<ItemPromoModel> modelProvider, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ActivityController> activityControllerProvider, Provider<EventRouter> eventRouterProvider, Provider<EngineeringEventTracker> engineeringEventTrackerProvider, Provider<IABHelper> iabHelperProvider, Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<DeveloperUtilWrapper> developerUtilWrapperProvider, Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider, Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider) {
    this.modelProvider = modelProvider;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.developerUtilWrapperProvider = developerUtilWrapperProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
    this.itemPromoDTOExtractorProvider = itemPromoDTOExtractorProvider;
  }

  /**
   * Static factory that only forwards to the constructor with unchanged argument order, giving
   * callers one entry point that takes every provider.
   */
  public static MembersInjector<ItemPromoSimplifiedPresenter> create(Provider<ItemPromoModel> modelProvider, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ActivityController> activityControllerProvider, Provider<EventRouter> eventRouterProvider, Provider<EngineeringEventTracker> engineeringEventTrackerProvider, Provider<IABHelper> iabHelperProvider, Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<DeveloperUtilWrapper> developerUtilWrapperProvider, Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider, Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider) {
    return new ItemPromoSimplifiedPresenter_MembersInjector(modelProvider, baseTormeRoActivityProvider, genericDialogDisplayerProvider, activityControllerProvider, eventRouterProvider, engineeringEventTrackerProvider, iabHelperProvider, gateHelperProvider, resourceProvider, developerUtilWrapperProvider, globalSubscriptionHelperProvider, itemPromoDTOExtractorProvider);
  }

  @Override
  public void injectMembers(ItemPromoSimplifiedPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectBaseTormeRoActivity(instance, baseTormeRoActivityProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEngineeringEventTracker(instance, engineeringEventTrackerProvider.get());
    injectIabHelper(instance, iabHelperProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectDeveloperUtilWrapper(instance, developerUtilWrapperProvider.get());
    injectGlobalSubscriptionHelper(instance, globalSubscriptionHelperProvider.get());
    injectItemPromoDTOExtractor(instance, itemPromoDTOExtractorProvider.get());
  }

  /**
   * Each static setter below assigns exactly one field on the given instance without checks, so it
   * can also be used to set a single dependency, for example with a substitute in a test.
   */
  public static void injectModel(ItemPromoSimplifiedPresenter instance, ItemPromoModel model) {
    instance.model = model;
  }

  /**
   * Stores the hosting activity on the presenter. The assignment is plain, so passing null simply
   * leaves the field null.
   */
  public static void injectBaseTormeRoActivity(ItemPromoSimplifiedPresenter instance,
      BaseTormeRoActivity baseTormeRoActivity) {
    instance.baseTormeRoActivity = baseTormeRoActivity;
  }

  public static void injectGenericDialogDisplayer(ItemPromoSimplifiedPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectActivityController(ItemPromoSimplifiedPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  /**
   * Sets the router that the presenter uses to send its events.
   */
  public static void injectEventRouter(ItemPromoSimplifiedPresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEngineeringEventTracker(ItemPromoSimplifiedPresenter instance,
      EngineeringEventTracker engineeringEventTracker) {
    instance.engineeringEventTracker = engineeringEventTracker;
  }

  /**
   * Sets the billing helper.
   */
  public static void injectIabHelper(ItemPromoSimplifiedPresenter instance, IABHelper iabHelper) {
    instance.iabHelper = iabHelper;
  }

  /**
   * Stores the GateHelper on the presenter with the same direct assignment as the other setters.
   */
  public static void injectGateHelper(ItemPromoSimplifiedPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * The parameter shares its name with the resourceProvider field of this injector, but here it is
   * the ResourceProvider value itself, and it is written to the presenter's field.
   */
  public static void injectResourceProvider(ItemPromoSimplifiedPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectDeveloperUtilWrapper(ItemPromoSimplifiedPresenter instance,
      DeveloperUtilWrapper developerUtilWrapper) {
    instance.developerUtilWrapper = developerUtilWrapper;
  }

  /**
   * Sets the global subscription helper used by the presenter.
   */
  public static void injectGlobalSubscriptionHelper(ItemPromoSimplifiedPresenter instance,
      GlobalSubscriptionHelper globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }

  /**
   * Sets the extractor and is the last setter that injectMembers calls.
   */
  public static void injectItemPromoDTOExtractor(ItemPromoSimplifiedPresenter instance,
      ItemPromoDTOExtractor itemPromoDTOExtractor) {
    instance.itemPromoDTOExtractor = itemPromoDTOExtractor;
  }
}
