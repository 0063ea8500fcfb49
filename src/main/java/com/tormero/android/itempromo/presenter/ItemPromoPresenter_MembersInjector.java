/*
 * A Dagger MembersInjector that fills sixteen fields of an ItemPromoPresenter from sixteen
 * Provider objects. The providers are handed in once, through the constructor or create, and kept
 * for the injector's lifetime. Each injectMembers call then pulls one value from every provider
 * and passes it to the matching static inject method, which writes a single field. The static
 * methods touch no provider, so they can also set one field by hand. Because they assign the
 * presenter's fields directly from this package, none of those fields can be private.
 */
package com.tormero.android.itempromo.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ProgressDialogCallback;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemPromoPresenter_MembersInjector implements MembersInjector<ItemPromoPresenter> {
  /**
   * Providers are stored here, not their values; nothing is resolved until injectMembers runs, so
   * building the injector only stores references.
   */
  private final Provider<ItemPromoModel> modelProvider;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private final Provider<ProgressDialogCallback.ProgressDialogImpl> progressDialogProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IABHelper> iabHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Unlike the other fields, its name lacks the Provider suffix, but it too holds a Provider;
   * injectMembers calls get() on it to obtain the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DeveloperUtilWrapper> developerUtilWrapperProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private final Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider;

  /**
   * Keeps the sixteen providers as given with no null checks, so a null provider only fails, with
   * a NullPointerException, when injectMembers calls get() on it.
   */
  public ItemPromoPresenter_MembersInjector(
      Provider<ItemPromoModel> modelProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider,
      Provider<ProgressDialogCallback.ProgressDialogImpl> progressDialogProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider) {
    this.modelProvider = modelProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.developerUtilWrapperProvider = developerUtilWrapperProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
    this.itemPromoDTOExtractorProvider = itemPromoDTOExtractorProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector; it forwards its arguments
   * unchanged and in the constructor's parameter order, so adding a dependency means extending
   * both parameter lists and the field list together.
   */
  public static MembersInjector<ItemPromoPresenter> create(
      Provider<ItemPromoModel> modelProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider,
      Provider<ProgressDialogCallback.ProgressDialogImpl> progressDialogProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ActivityController> activityControllerProvider, Provider<EventRouter> eventRouterProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider, Provider<Navigator> navigatorProvider,
      Provider<IABHelper> iabHelperProvider, Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider) {
    return new ItemPromoPresenter_MembersInjector(modelProvider, itemPromoGlobalHelperProvider, baseTormeRoActivityProvider, progressDialogProvider, genericDialogDisplayerProvider, serverTimeHelperProvider, activityControllerProvider, eventRouterProvider, engineeringEventTrackerProvider, navigatorProvider, iabHelperProvider, gateHelperProvider, resourceProvider, developerUtilWrapperProvider, globalSubscriptionHelperProvider, itemPromoDTOExtractorProvider);
  }

  /**
   * Resolves and assigns in a fixed order, calling each provider's get() just before its field is
   * written. Every call to injectMembers calls every get() again, so whether the presenter
   * receives fresh objects or shared ones depends on how each provider is bound. If a get()
   * throws, the fields before it are already set and the rest keep their previous values.
   */
  @Override
  public final void injectMembers(ItemPromoPresenter instance) {
    // modelProvider.get() runs before any field is touched, so with a null instance the model is
    // still resolved and the NullPointerException is raised inside injectModel.
    injectModel(instance, modelProvider.get());
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
    // The activity is fetched anew on every injection, so injecting the same presenter twice
    // replaces its activity reference with whatever the provider returns the second time.
    injectBaseTormeRoActivity(instance, baseTormeRoActivityProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectServerTimeHelper(instance, serverTimeHelperProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEngineeringEventTracker(instance, engineeringEventTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectIabHelper(instance, iabHelperProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectDeveloperUtilWrapper(instance, developerUtilWrapperProvider.get());
    injectGlobalSubscriptionHelper(instance, globalSubscriptionHelperProvider.get());
    injectItemPromoDTOExtractor(instance, itemPromoDTOExtractorProvider.get());
  }

  /**
   * Each static inject method overwrites one field with no null check, so passing null clears that
   * dependency; they can be called without an injector instance to set a single collaborator.
   */
  public static void injectModel(ItemPromoPresenter instance, ItemPromoModel model) {
    instance.model = model;
  }

  public static void injectItemPromoGlobalHelper(ItemPromoPresenter instance,
                                                 ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  public static void injectBaseTormeRoActivity(ItemPromoPresenter instance,
                                               BaseTormeRoActivity baseTormeRoActivity) {
    instance.baseTormeRoActivity = baseTormeRoActivity;
  }

  /**
   * The field is typed to the nested ProgressDialogImpl class of ProgressDialogCallback, so the
   * provider has to supply that concrete type, not ProgressDialogCallback itself.
   */
  public static void injectProgressDialog(ItemPromoPresenter instance,
                                          ProgressDialogCallback.ProgressDialogImpl progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectGenericDialogDisplayer(ItemPromoPresenter instance,
                                                  GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectServerTimeHelper(ItemPromoPresenter instance,
                                            ServerTimeHelper serverTimeHelper) {
    instance.serverTimeHelper = serverTimeHelper;
  }

  public static void injectActivityController(ItemPromoPresenter instance,
                                              ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectEventRouter(ItemPromoPresenter instance,
                                       EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEngineeringEventTracker(ItemPromoPresenter instance,
                                                   EngineeringEventTracker engineeringEventTracker) {
    instance.engineeringEventTracker = engineeringEventTracker;
  }

  public static void injectNavigator(ItemPromoPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIabHelper(ItemPromoPresenter instance, IABHelper iabHelper) {
    instance.iabHelper = iabHelper;
  }

  public static void injectGateHelper(ItemPromoPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Sets the presenter's resourceProvider field from the value taken out of this injector's
   * identically named provider field.
   */
  public static void injectResourceProvider(ItemPromoPresenter instance,
                                             ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectDeveloperUtilWrapper(ItemPromoPresenter instance,
                                                DeveloperUtilWrapper developerUtilWrapper) {
    instance.developerUtilWrapper = developerUtilWrapper;
  }

  public static void injectGlobalSubscriptionHelper(ItemPromoPresenter instance,
                                                    GlobalSubscriptionHelper globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }

  /**
   * The last field written by injectMembers; once this assignment returns without an exception,
   * all sixteen fields have been assigned.
   */
  public static void injectItemPromoDTOExtractor(ItemPromoPresenter instance,
                                                 ItemPromoDTOExtractor itemPromoDTOExtractor) {
    instance.itemPromoDTOExtractor = itemPromoDTOExtractor;
  }
}
