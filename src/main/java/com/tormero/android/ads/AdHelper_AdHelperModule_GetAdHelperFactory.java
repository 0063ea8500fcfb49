/*
 * Dagger factory for AdHelper. It holds the module plus one Provider for each of the thirteen
 * dependencies. Each get() resolves all thirteen and passes them to the static getAdHelper, which
 * calls the module's getAdHelper, and that method calls the AdHelper constructor. A null result
 * from the module throws instead of being returned.
 */
package com.tormero.android.ads;

import com.tormero.android.ads.util.AdLifeCycleManagerProvider;
import com.tormero.android.ads.util.AdQueryManager;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.WebBrowserUtils;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdHelper_AdHelperModule_GetAdHelperFactory implements Factory<AdHelper> {
  private final AdHelper.AdHelperModule module;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Despite its name, this holds a Provider that yields an AdAdapterProvider, not an
   * AdAdapterProvider itself; resourceProvider and adLifeCycleManagerProvider below follow the
   * same pattern.
   */
  private final Provider<AdAdapterProvider> adAdapterProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<AdTimeOutHelper> adTimeOutHelperProvider;

  private final Provider<AdQueryManager> adQueryManagerProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  private final Provider<ActionPathController> actionPathControllerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AdLifeCycleManagerProvider> adLifeCycleManagerProvider;

  private final Provider<WebBrowserUtils> webBrowserUtilsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Last in the list, matching the module method's parameter order rather than the AdHelper
   * constructor, which takes the repository fourth.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public AdHelper_AdHelperModule_GetAdHelperFactory(AdHelper.AdHelperModule module,
      Provider<GateHelper> gateHelperProvider, Provider<AdAdapterProvider> adAdapterProvider,
      Provider<EventRouter> eventRouterProvider, Provider<AdTimeOutHelper> adTimeOutHelperProvider,
      Provider<AdQueryManager> adQueryManagerProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<ActionPathController> actionPathControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AdLifeCycleManagerProvider> adLifeCycleManagerProvider,
      Provider<WebBrowserUtils> webBrowserUtilsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Picasso> picassoProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.gateHelperProvider = gateHelperProvider;
    this.adAdapterProvider = adAdapterProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.adTimeOutHelperProvider = adTimeOutHelperProvider;
    this.adQueryManagerProvider = adQueryManagerProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
    this.actionPathControllerProvider = actionPathControllerProvider;
    this.resourceProvider = resourceProvider;
    this.adLifeCycleManagerProvider = adLifeCycleManagerProvider;
    this.webBrowserUtilsProvider = webBrowserUtilsProvider;
    this.navigatorProvider = navigatorProvider;
    this.picassoProvider = picassoProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public AdHelper get() {
    // Resolves every provider on each call, in the module method's parameter order, so whether
    // repeated calls share instances depends on how each Provider behaves, not on this factory.
    return getAdHelper(module, gateHelperProvider.get(), adAdapterProvider.get(), eventRouterProvider.get(), adTimeOutHelperProvider.get(), adQueryManagerProvider.get(), feedbackHelperProvider.get(), actionPathControllerProvider.get(), resourceProvider.get(), adLifeCycleManagerProvider.get(), webBrowserUtilsProvider.get(), navigatorProvider.get(), picassoProvider.get(), currentUserRepositoryProvider.get());
  }

  /**
   * Static creation entry with the same parameter order as the constructor.
   */
  public static AdHelper_AdHelperModule_GetAdHelperFactory create(AdHelper.AdHelperModule module,
      Provider<GateHelper> gateHelperProvider, Provider<AdAdapterProvider> adAdapterProvider,
      Provider<EventRouter> eventRouterProvider, Provider<AdTimeOutHelper> adTimeOutHelperProvider,
      Provider<AdQueryManager> adQueryManagerProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<ActionPathController> actionPathControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AdLifeCycleManagerProvider> adLifeCycleManagerProvider,
      Provider<WebBrowserUtils> webBrowserUtilsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Picasso> picassoProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new AdHelper_AdHelperModule_GetAdHelperFactory(module, gateHelperProvider, adAdapterProvider, eventRouterProvider, adTimeOutHelperProvider, adQueryManagerProvider, feedbackHelperProvider, actionPathControllerProvider, resourceProvider, adLifeCycleManagerProvider, webBrowserUtilsProvider, navigatorProvider, picassoProvider, currentUserRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved; reordering them into the AdHelper constructor's
   * order happens inside the module's getAdHelper.
   */
  public static AdHelper getAdHelper(AdHelper.AdHelperModule instance, GateHelper gateHelper,
      AdAdapterProvider adAdapterProvider, EventRouter eventRouter,
      AdTimeOutHelper adTimeOutHelper, AdQueryManager adQueryManager,
      FeedbackHelper feedbackHelper, ActionPathController actionPathController,
      ResourceProvider resourceProvider,
      AdLifeCycleManagerProvider adLifeCycleManagerProvider,
      WebBrowserUtils webBrowserUtils,
      Navigator navigator,
      Picasso picasso,
      CurrentUserRepository currentUserRepository) {
    // Throws with the given message if the module returns null, so an AdHelper binding never
    // yields null.
    return Preconditions.checkNotNull(
        instance.getAdHelper(gateHelper, adAdapterProvider, eventRouter, adTimeOutHelper, adQueryManager, feedbackHelper, actionPathController, resourceProvider, adLifeCycleManagerProvider, webBrowserUtils, navigator, picasso, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
