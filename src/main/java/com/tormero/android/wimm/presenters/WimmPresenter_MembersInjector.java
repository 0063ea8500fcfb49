/*
 * Assigns the eight dependencies WimmPresenter marks with @Inject. Each one is held as a Provider
 * passed to the constructor or to the static create factory. injectMembers calls get() on every
 * provider and writes each result into the matching package-private field of the presenter through
 * one static inject method per field. Those static methods set a single field each and can also be
 * called on their own.
 */
package com.tormero.android.wimm.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.wimm.models.WimmModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WimmPresenter_MembersInjector implements MembersInjector<WimmPresenter> {
  /**
   * The provider fields are final and set once in the constructor, so one injector always draws
   * from the same providers.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<WimmModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * This holds the Provider of ResourceProvider, not a ResourceProvider itself, even though it
   * lacks the Provider suffix the other fields use.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<GateHelper> gateHelperProvider;

  public WimmPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<WimmModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.modelProvider = modelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  /**
   * Arguments are forwarded in the same order. All eight parameter types differ, so a misordered
   * call fails to compile.
   */
  public static MembersInjector<WimmPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<WimmModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new WimmPresenter_MembersInjector(
        activityControllerProvider,
        modelProvider,
        genericDialogDisplayerProvider,
        navigatorProvider,
        eventFactoryProvider,
        resourceProvider,
        dateUtilsProvider,
        gateHelperProvider);
  }

  /**
   * get() is called afresh on each invocation, so whether presenters share an instance depends on
   * each provider's binding, not on this class.
   */
  @Override
  public void injectMembers(WimmPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    // Here resourceProvider is the Provider field, and get() yields the ResourceProvider stored on
    // the presenter.
    injectResourceProvider(instance, resourceProvider.get());
    injectDateUtils(instance, dateUtilsProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Each static setter writes one field directly and does no null check, so a null argument is
   * stored as is.
   */
  public static void injectActivityController(
      WimmPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectModel(WimmPresenter instance, WimmModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(
      WimmPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(WimmPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(WimmPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(
      WimmPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectDateUtils(WimmPresenter instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectGateHelper(WimmPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
