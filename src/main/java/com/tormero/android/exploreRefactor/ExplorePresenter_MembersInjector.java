/*
 * Implements Dagger's MembersInjector to fill the four dependency fields of an ExplorePresenter
 * from the Providers it is built with. injectMembers pulls one value from each Provider and hands
 * it to a matching static setter. Callers can also use those setters to set a single field without
 * a Provider.
 */
package com.tormero.android.exploreRefactor;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExplorePresenter_MembersInjector implements MembersInjector<ExplorePresenter> {
  /**
   * Each of the four Providers is held as given and is queried only when injectMembers runs, so
   * nothing is resolved at construction time.
   */
  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  public ExplorePresenter_MembersInjector(
      Provider<EventRouter> eventRouterProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    this.eventRouterProvider = eventRouterProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
  }

  /**
   * Static factory with the same four Providers in the same order as the constructor; it returns
   * the injector under the MembersInjector interface.
   */
  public static MembersInjector<ExplorePresenter> create(
      Provider<EventRouter> eventRouterProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    return new ExplorePresenter_MembersInjector(
        eventRouterProvider,
        activityControllerProvider,
        gateHelperProvider,
        genericDialogDisplayerProvider);
  }

  /**
   * Fields are assigned in a fixed order: event router, activity controller, gate helper, dialog
   * displayer. Each Provider's get() is called once per injection, so a Provider that returns new
   * objects gives every presenter its own instances.
   */
  @Override
  public final void injectMembers(ExplorePresenter instance) {
    injectEventRouter(instance, eventRouterProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the presenter's field
   * null.
   */
  public static void injectEventRouter(ExplorePresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectActivityController(ExplorePresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGateHelper(ExplorePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectGenericDialogDisplayer(ExplorePresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }
}
