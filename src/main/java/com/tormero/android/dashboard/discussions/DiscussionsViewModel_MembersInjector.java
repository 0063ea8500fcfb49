/*
 * Fills five fields of a DiscussionsViewModel from providers held since construction.
 * injectMembers resolves each provider once per call and assigns its value through a static
 * setter, in the order resource provider, event router, model, navigator, date utils. The static
 * setters can also be called on their own to set a single field. The fields are written directly,
 * so they must stay visible within this package, and a second injectMembers call overwrites the
 * earlier values.
 */
package com.tormero.android.dashboard.discussions;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscussionsViewModel_MembersInjector implements MembersInjector<DiscussionsViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<DiscussionsModel> modelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Only stores the providers; none is resolved until injectMembers runs.
   */
  public DiscussionsViewModel_MembersInjector(
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<DiscussionsModel> modelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.resourceProvider = resourceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.modelProvider = modelProvider;
    this.navigatorProvider = navigatorProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static MembersInjector<DiscussionsViewModel> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<DiscussionsModel> modelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new DiscussionsViewModel_MembersInjector(resourceProvider, eventRouterProvider, modelProvider, navigatorProvider, dateUtilsProvider);
  }

  @Override
  public void injectMembers(DiscussionsViewModel instance) {
    injectResourceProvider(instance, resourceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    // Whatever modelProvider returns is stored as it is; this class makes no null check, unlike
    // the module factories.
    injectModel(instance, modelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDateUtils(instance, dateUtilsProvider.get());
  }

  /**
   * Each static setter assigns without checks, so passing null clears that field.
   */
  public static void injectResourceProvider(DiscussionsViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventRouter(DiscussionsViewModel instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectModel(DiscussionsViewModel instance, DiscussionsModel model) {
    instance.model = model;
  }

  public static void injectNavigator(DiscussionsViewModel instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDateUtils(DiscussionsViewModel instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
