/*
 * Fills the seven injectable fields of a PostDeliveryShippingDisplay from the providers it is
 * built with. The providers are stored once, and each injectMembers call asks every provider for a
 * value and writes it into the matching field. The static inject methods assign a single field
 * each, so callers can set one dependency without the others. Nothing here checks values for null;
 * whatever a provider returns is stored as is.
 */
package com.tormero.android.postflownew.shipping.displayers;

import android.content.Context;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDeliveryShippingDisplay_MembersInjector
    implements MembersInjector<PostDeliveryShippingDisplay> {
  /**
   * One provider per injected field of the display; each is read only when injectMembers runs, not
   * when this injector is built.
   */
  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Stores the providers without calling them, so building the injector does not create any
   * dependency yet.
   */
  public PostDeliveryShippingDisplay_MembersInjector(
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Context> appContextProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Picasso> picassoProvider) {
    this.activityProvider = activityProvider;
    this.resourceProvider = resourceProvider;
    this.appContextProvider = appContextProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<PostDeliveryShippingDisplay> create(
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Context> appContextProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Picasso> picassoProvider) {
    return new PostDeliveryShippingDisplay_MembersInjector(
        activityProvider,
        resourceProvider,
        appContextProvider,
        gateHelperProvider,
        eventFactoryProvider,
        activityControllerProvider,
        picassoProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order below, and assigns the result
   * straight away. If one provider throws, the fields set before it keep their new values and the
   * later ones keep their old values. Calling it twice on the same instance overwrites every field
   * with freshly requested values.
   */
  @Override
  public void injectMembers(PostDeliveryShippingDisplay instance) {
    injectActivity(instance, activityProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Each static inject method writes one package-visible field of the display and replaces any
   * value it had, null included.
   */
  public static void injectActivity(
      PostDeliveryShippingDisplay instance, BaseTormeRoActivity activity) {
    instance.activity = activity;
  }

  public static void injectResourceProvider(
      PostDeliveryShippingDisplay instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * The application context goes into its own field, separate from the activity set by
   * injectActivity.
   */
  public static void injectAppContext(PostDeliveryShippingDisplay instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectGateHelper(PostDeliveryShippingDisplay instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectEventFactory(
      PostDeliveryShippingDisplay instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(
      PostDeliveryShippingDisplay instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  /**
   * The Picasso image loader is stored the same way as the other dependencies, with no setup or
   * configuration done here.
   */
  public static void injectPicasso(PostDeliveryShippingDisplay instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
