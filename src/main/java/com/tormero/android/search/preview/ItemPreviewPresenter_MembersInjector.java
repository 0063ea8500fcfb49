/*
 * Dagger members injector that fills six fields of an ItemPreviewPresenter after the presenter has
 * been constructed. The constructor, or create, stores one Provider per dependency. injectMembers
 * then calls get() on each provider and hands the result to a static setter, which writes the
 * presenter's field directly. Because the setters are public and static, any one of them can also
 * be called on its own to set a single field.
 */
package com.tormero.android.search.preview;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemPreviewPresenter_MembersInjector
    implements MembersInjector<ItemPreviewPresenter> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again. Whether that
   * yields a new object or a shared one depends on how each binding is scoped.
   */
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public ItemPreviewPresenter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  /**
   * Only forwards its six providers to the constructor, in the same order, and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<ItemPreviewPresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new ItemPreviewPresenter_MembersInjector(
        gateHelperProvider,
        resourceProvider,
        picassoInstanceProvider,
        activityControllerProvider,
        navigatorProvider,
        eventRouterProvider);
  }

  /**
   * Fields are written one after another in this fixed order. Nothing catches exceptions here, so
   * if a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ItemPreviewPresenter instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null argument is stored as null. The target field
   * must be visible from this package, which rules out a private field.
   */
  public static void injectGateHelper(ItemPreviewPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(ItemPreviewPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPicassoInstance(ItemPreviewPresenter instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  public static void injectActivityController(ItemPreviewPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(ItemPreviewPresenter instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(ItemPreviewPresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
