/*
 * Sets the ten injected fields of an AlertsDisplayer from matching javax.inject Providers, so
 * Dagger can fill the whole group with one object. The providers are fixed when the injector is
 * built, through create or the constructor. injectMembers calls get on each provider once for
 * every instance it fills. Each static inject method writes one field and can also be called on
 * its own; this depends on those fields being non-private and in the same package.
 */
package com.tormero.android.alerts;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsDisplayer_MembersInjector implements MembersInjector<AlertsDisplayer> {
  /**
   * Each injected field has one provider; whether get returns a shared object or a new one depends
   * on how that binding is scoped.
   */
  private final Provider<ActivityController> controllerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActionPathController> actionPathControllerProvider;

  /**
   * The providers are only stored here; none of them is called until injectMembers.
   */
  public AlertsDisplayer_MembersInjector(Provider<ActivityController> controllerProvider,
      Provider<GateHelper> gateHelperProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Picasso> picassoInstanceProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<AdHelper> adHelperProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ActionPathController> actionPathControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.adHelperProvider = adHelperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.actionPathControllerProvider = actionPathControllerProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, which it simply
   * calls.
   */
  public static MembersInjector<AlertsDisplayer> create(Provider<ActivityController> controllerProvider,
      Provider<GateHelper> gateHelperProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Picasso> picassoInstanceProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<AdHelper> adHelperProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ActionPathController> actionPathControllerProvider) {
    return new AlertsDisplayer_MembersInjector(
        controllerProvider, 
        gateHelperProvider, 
        navigatorProvider, 
        resourceProvider, 
        genericDialogDisplayerProvider, 
        picassoInstanceProvider, 
        imageUtilProvider, 
        adHelperProvider, 
        eventFactoryProvider, 
        actionPathControllerProvider);
  }

  @Override
  public void injectMembers(AlertsDisplayer instance) {
    // Each field is written once per call, and a second call overwrites every field with fresh get
    // results. The order of the writes does not matter, because no write reads another field.
    injectController(instance, controllerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActionPathController(instance, actionPathControllerProvider.get());
  }

  /**
   * Each static inject method writes its field directly with no null check, so a null argument
   * leaves that field null.
   */
  public static void injectController(AlertsDisplayer instance,
      ActivityController controller) {
    instance.controller = controller;
  }

  public static void injectGateHelper(AlertsDisplayer instance,
      GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectNavigator(AlertsDisplayer instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(AlertsDisplayer instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGenericDialogDisplayer(AlertsDisplayer instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectPicassoInstance(AlertsDisplayer instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  public static void injectImageUtil(AlertsDisplayer instance,
      ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectAdHelper(AlertsDisplayer instance,
      AdHelper adHelper) {
    instance.adHelper = adHelper;
  }

  public static void injectEventFactory(AlertsDisplayer instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActionPathController(AlertsDisplayer instance,
      ActionPathController actionPathController) {
    instance.actionPathController = actionPathController;
  }
}
