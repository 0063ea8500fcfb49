/*
 * Puts six dependencies into a PostConfirmationPresenter through Dagger's MembersInjector
 * contract. It holds one javax.inject Provider per dependency; injectMembers calls get on each one
 * and passes the result to a static inject method that writes the matching field directly. The
 * static methods write fields that are package-private, so this class has to stay in the
 * presenter's package. The presenter's constructor reaches this code through component.inject
 * before it touches any injected field.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostConfirmationPresenter_MembersInjector
        implements MembersInjector<PostConfirmationPresenter> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<UIMetricsProfiler> uiMetricsProfilerProvider;

  /**
   * Named without the "Provider" suffix the others use, but it is still a Provider of
   * ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public PostConfirmationPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<UIMetricsProfiler> uiMetricsProfilerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.uiMetricsProfilerProvider = uiMetricsProfilerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would, with arguments in the
   * same order.
   */
  public static MembersInjector<PostConfirmationPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<UIMetricsProfiler> uiMetricsProfilerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PostConfirmationPresenter_MembersInjector(
        activityControllerProvider,
        eventFactoryProvider,
        currentUserRepositoryProvider,
        gateHelperProvider,
        uiMetricsProfilerProvider,
        resourceProvider);
  }

  @Override
  public void injectMembers(PostConfirmationPresenter instance) {
    // Calls get on every injection, so each presenter instance gets whatever the provider returns
    // at that moment.
    injectActivityController(instance, activityControllerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectUiMetricsProfiler(instance, uiMetricsProfilerProvider.get());
    // All six fields are set by the time this returns, and the presenter's init depends on that.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectActivityController(
      PostConfirmationPresenter instance, ActivityController activityController) {
    // Writes the field directly with no null check; a null from the provider would only show up
    // later when the presenter uses it.
    instance.activityController = activityController;
  }

  public static void injectEventFactory(
      PostConfirmationPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectCurrentUserRepository(
      PostConfirmationPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  /**
   * The gate helper stored here is passed on to the shipping sub-presenter when the presenter is
   * built.
   */
  public static void injectGateHelper(PostConfirmationPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectUiMetricsProfiler(
      PostConfirmationPresenter instance, UIMetricsProfiler uiMetricsProfiler) {
    instance.uiMetricsProfiler = uiMetricsProfiler;
  }

  /**
   * The presenter uses this for the fallback subtitle and for the shipping sub-presenter.
   */
  public static void injectResourceProvider(
      PostConfirmationPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
