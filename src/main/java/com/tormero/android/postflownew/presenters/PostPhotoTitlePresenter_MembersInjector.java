/*
 * Fills the dependency fields of a PostPhotoTitlePresenter through Dagger's MembersInjector
 * contract. The twelve providers are handed in once, through the constructor or the static create
 * factory, and kept for the injector's lifetime. Each injectMembers call then pulls one value from
 * every provider and hands it to the matching static inject method, which writes it straight into
 * the presenter's field. The static inject methods can also be called on their own, so a caller
 * can set a single field without building all twelve providers.
 */
package com.tormero.android.postflownew.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers and no presenter state, so the same injector can fill many presenters in
 * turn.
 */
public final class PostPhotoTitlePresenter_MembersInjector implements MembersInjector<PostPhotoTitlePresenter> {
  /**
   * Each provider is final and set once in the constructor, but its value is fetched only when
   * injectMembers runs. Whether each injection receives a fresh object or a shared one depends on
   * the provider's own scoping.
   */
  private final Provider<ShippingInfoModel> shippingInfoModelProvider;

  private final Provider<UIMetricsProfiler> uiMetricsProfilerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<AsyncImageUtils> asyncImageUtilsProvider;

  private final Provider<CameraUtil> cameraUtilProvider;

  private final Provider<PostSharedPrefs> postSharedPrefsProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  /**
   * Stores the providers without calling get, so building the injector creates none of the
   * dependencies.
   */
  public PostPhotoTitlePresenter_MembersInjector(
      Provider<ShippingInfoModel> shippingInfoModelProvider,
      Provider<UIMetricsProfiler> uiMetricsProfilerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<AsyncImageUtils> asyncImageUtilsProvider,
      Provider<CameraUtil> cameraUtilProvider,
      Provider<PostSharedPrefs> postSharedPrefsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
    this.shippingInfoModelProvider = shippingInfoModelProvider;
    this.uiMetricsProfilerProvider = uiMetricsProfilerProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.asyncImageUtilsProvider = asyncImageUtilsProvider;
    this.cameraUtilProvider = cameraUtilProvider;
    this.postSharedPrefsProvider = postSharedPrefsProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface, forwarding
   * its arguments to the constructor in the same order.
   */
  public static MembersInjector<PostPhotoTitlePresenter> create(
      Provider<ShippingInfoModel> shippingInfoModelProvider,
      Provider<UIMetricsProfiler> uiMetricsProfilerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<AsyncImageUtils> asyncImageUtilsProvider,
      Provider<CameraUtil> cameraUtilProvider,
      Provider<PostSharedPrefs> postSharedPrefsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
    return new PostPhotoTitlePresenter_MembersInjector(
        shippingInfoModelProvider,
        uiMetricsProfilerProvider,
        gateHelperProvider,
        activityControllerProvider,
        resourceProvider,
        eventRouterProvider,
        eventFactoryProvider,
        asyncImageUtilsProvider,
        cameraUtilProvider,
        postSharedPrefsProvider,
        imageUtilProvider,
        engineeringEventTrackerProvider);
  }

  /**
   * Assigns fields one provider at a time in the order below. If a provider's get throws, the
   * fields already assigned stay set and the later ones keep their previous values, leaving a
   * half-filled presenter.
   */
  @Override
  public final void injectMembers(PostPhotoTitlePresenter instance) {
    // Every call fetches a value from each provider again, so injecting the same presenter twice
    // replaces all twelve fields with whatever the providers return the second time.
    injectShippingInfoModel(instance, shippingInfoModelProvider.get());
    injectUiMetricsProfiler(instance, uiMetricsProfilerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectAsyncImageUtils(instance, asyncImageUtilsProvider.get());
    injectCameraUtil(instance, cameraUtilProvider.get());
    injectPostSharedPrefs(instance, postSharedPrefsProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectEngineeringEventTracker(instance, engineeringEventTrackerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, which requires the presenter's field
   * to be visible from this package. A null argument is stored as is with no check, and every
   * inject method below follows the same pattern.
   */
  public static void injectShippingInfoModel(
      PostPhotoTitlePresenter instance, ShippingInfoModel shippingInfoModel) {
    instance.shippingInfoModel = shippingInfoModel;
  }

  public static void injectUiMetricsProfiler(
      PostPhotoTitlePresenter instance, UIMetricsProfiler uiMetricsProfiler) {
    instance.uiMetricsProfiler = uiMetricsProfiler;
  }

  public static void injectGateHelper(
      PostPhotoTitlePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectActivityController(
      PostPhotoTitlePresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(
      PostPhotoTitlePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventRouter(
      PostPhotoTitlePresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(
      PostPhotoTitlePresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectAsyncImageUtils(
      PostPhotoTitlePresenter instance, AsyncImageUtils asyncImageUtils) {
    instance.asyncImageUtils = asyncImageUtils;
  }

  public static void injectCameraUtil(
      PostPhotoTitlePresenter instance, CameraUtil cameraUtil) {
    instance.cameraUtil = cameraUtil;
  }

  public static void injectPostSharedPrefs(
      PostPhotoTitlePresenter instance, PostSharedPrefs postSharedPrefs) {
    instance.postSharedPrefs = postSharedPrefs;
  }

  public static void injectImageUtil(
      PostPhotoTitlePresenter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectEngineeringEventTracker(
      PostPhotoTitlePresenter instance, EngineeringEventTracker engineeringEventTracker) {
    instance.engineeringEventTracker = engineeringEventTracker;
  }
}
