/*
 * Fills the injectable fields of a PostPhotoTitlePresenter from fifteen javax.inject Provider
 * objects, following Dagger's MembersInjector contract. A component builds the injector through
 * create and keeps one Provider per dependency. It later calls injectMembers on a presenter that
 * has already been constructed. injectMembers asks each Provider for a value and hands it to a
 * static inject method that writes straight into the matching presenter field, so those fields
 * must not be private. The static methods can also be called alone to set or replace a single
 * dependency, for example in a test.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.permission.PermissionDialogFragmentHelper;
import com.tormero.android.permission.PermissionFragmentHelper;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.DragAndDropImageUtil;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the fifteen providers, so one injector can fill any number of presenters.
 */
public final class PostPhotoTitlePresenter_MembersInjector implements MembersInjector<PostPhotoTitlePresenter> {
    /**
     * Each Provider is only stored here; its get() is not called until injectMembers runs, so no
     * dependency is built when the injector is created.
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
    private final Provider<ItemPostRepository> itemPostRepositoryProvider;
    private final Provider<ImageUtil> imageUtilProvider;
    private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;
    private final Provider<PermissionFragmentHelper> permissionFragmentHelperProvider;
    private final Provider<PermissionDialogFragmentHelper> permissionDialogFragmentHelperProvider;
    private final Provider<DragAndDropImageUtil> dragAndDropImageUtilProvider;

    /**
     * Stores the providers in the order received with no checks, so a null Provider surfaces only
     * later, as a NullPointerException when injectMembers calls get() on it.
     */
    public PostPhotoTitlePresenter_MembersInjector(Provider<ShippingInfoModel> shippingInfoModelProvider, Provider<UIMetricsProfiler> uiMetricsProfilerProvider, Provider<GateHelper> gateHelperProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<AsyncImageUtils> asyncImageUtilsProvider, Provider<CameraUtil> cameraUtilProvider, Provider<ItemPostRepository> itemPostRepositoryProvider, Provider<ImageUtil> imageUtilProvider, Provider<EngineeringEventTracker> engineeringEventTrackerProvider, Provider<PermissionFragmentHelper> permissionFragmentHelperProvider, Provider<PermissionDialogFragmentHelper> permissionDialogFragmentHelperProvider, Provider<DragAndDropImageUtil> dragAndDropImageUtilProvider) {
        this.shippingInfoModelProvider = shippingInfoModelProvider;
        this.uiMetricsProfilerProvider = uiMetricsProfilerProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.resourceProvider = resourceProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.asyncImageUtilsProvider = asyncImageUtilsProvider;
        this.cameraUtilProvider = cameraUtilProvider;
        this.itemPostRepositoryProvider = itemPostRepositoryProvider;
        this.imageUtilProvider = imageUtilProvider;
        this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
        this.permissionFragmentHelperProvider = permissionFragmentHelperProvider;
        this.permissionDialogFragmentHelperProvider = permissionDialogFragmentHelperProvider;
        this.dragAndDropImageUtilProvider = dragAndDropImageUtilProvider;
    }

    /**
     * Same as calling the constructor; every parameter has a distinct Provider type argument, so
     * passing two providers in swapped positions does not compile.
     */
    public static MembersInjector<PostPhotoTitlePresenter> create(Provider<ShippingInfoModel> shippingInfoModelProvider, Provider<UIMetricsProfiler> uiMetricsProfilerProvider, Provider<GateHelper> gateHelperProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<AsyncImageUtils> asyncImageUtilsProvider, Provider<CameraUtil> cameraUtilProvider, Provider<ItemPostRepository> itemPostRepositoryProvider, Provider<ImageUtil> imageUtilProvider, Provider<EngineeringEventTracker> engineeringEventTrackerProvider, Provider<PermissionFragmentHelper> permissionFragmentHelperProvider, Provider<PermissionDialogFragmentHelper> permissionDialogFragmentHelperProvider, Provider<DragAndDropImageUtil> dragAndDropImageUtilProvider) {
        return new PostPhotoTitlePresenter_MembersInjector(shippingInfoModelProvider, uiMetricsProfilerProvider, gateHelperProvider, activityControllerProvider, resourceProvider, eventRouterProvider, eventFactoryProvider, asyncImageUtilsProvider, cameraUtilProvider, itemPostRepositoryProvider, imageUtilProvider, engineeringEventTrackerProvider, permissionFragmentHelperProvider, permissionDialogFragmentHelperProvider, dragAndDropImageUtilProvider);
    }

    /**
     * Calls get() on every provider exactly once per invocation, in field declaration order, and
     * assigns each result before asking for the next. Whether get() returns a shared or a fresh
     * object depends on how the component scopes that binding. Calling this twice on the same
     * presenter replaces all fifteen fields with new get() results. If a get() throws, the fields
     * earlier in the sequence are already set and the later ones keep their previous values.
     */
    @Override
    public void injectMembers(PostPhotoTitlePresenter instance) {
        injectShippingInfoModel(instance, this.shippingInfoModelProvider.get());
        injectUiMetricsProfiler(instance, this.uiMetricsProfilerProvider.get());
        injectGateHelper(instance, this.gateHelperProvider.get());
        injectActivityController(instance, this.activityControllerProvider.get());
        injectResourceProvider(instance, this.resourceProvider.get());
        injectEventRouter(instance, this.eventRouterProvider.get());
        injectEventFactory(instance, this.eventFactoryProvider.get());
        injectAsyncImageUtils(instance, this.asyncImageUtilsProvider.get());
        injectCameraUtil(instance, this.cameraUtilProvider.get());
        injectItemPostRepository(instance, this.itemPostRepositoryProvider.get());
        injectImageUtil(instance, this.imageUtilProvider.get());
        injectEngineeringEventTracker(instance, this.engineeringEventTrackerProvider.get());
        injectPermissionFragmentHelper(instance, this.permissionFragmentHelperProvider.get());
        injectPermissionDialogFragmentHelper(instance, this.permissionDialogFragmentHelperProvider.get());
        injectDragAndDropImageUtil(instance, this.dragAndDropImageUtilProvider.get());
    }

    /**
     * Assigns without a null check, so passing null clears the dependency; the presenter field
     * must not be private for this write to compile.
     */
    public static void injectShippingInfoModel(PostPhotoTitlePresenter instance, ShippingInfoModel shippingInfoModel) {
        instance.shippingInfoModel = shippingInfoModel;
    }

    /**
     * Like the other static injectors, usable without an injector instance to set or swap just
     * this one field.
     */
    public static void injectUiMetricsProfiler(PostPhotoTitlePresenter instance, UIMetricsProfiler uiMetricsProfiler) {
        instance.uiMetricsProfiler = uiMetricsProfiler;
    }

    /**
     * Overwrites any gateHelper already set on the instance.
     */
    public static void injectGateHelper(PostPhotoTitlePresenter instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    public static void injectActivityController(PostPhotoTitlePresenter instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    /**
     * resourceProvider here is the injected ResourceProvider value, not the Provider field of the
     * same name in this class.
     */
    public static void injectResourceProvider(PostPhotoTitlePresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectEventRouter(PostPhotoTitlePresenter instance, EventRouter eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectEventFactory(PostPhotoTitlePresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    /**
     * Plain assignment; calling it after injectMembers replaces the value that came from
     * asyncImageUtilsProvider.
     */
    public static void injectAsyncImageUtils(PostPhotoTitlePresenter instance, AsyncImageUtils asyncImageUtils) {
        instance.asyncImageUtils = asyncImageUtils;
    }

    public static void injectCameraUtil(PostPhotoTitlePresenter instance, CameraUtil cameraUtil) {
        instance.cameraUtil = cameraUtil;
    }

    /**
     * The repository is stored by reference with no copy or check.
     */
    public static void injectItemPostRepository(PostPhotoTitlePresenter instance, ItemPostRepository itemPostRepository) {
        instance.itemPostRepository = itemPostRepository;
    }

    public static void injectImageUtil(PostPhotoTitlePresenter instance, ImageUtil imageUtil) {
        instance.imageUtil = imageUtil;
    }

    /**
     * Same pattern: a direct assignment that also accepts null.
     */
    public static void injectEngineeringEventTracker(PostPhotoTitlePresenter instance, EngineeringEventTracker engineeringEventTracker) {
        instance.engineeringEventTracker = engineeringEventTracker;
    }

    public static void injectPermissionFragmentHelper(PostPhotoTitlePresenter instance, PermissionFragmentHelper permissionFragmentHelper) {
        instance.permissionFragmentHelper = permissionFragmentHelper;
    }

    /**
     * Sets only the dialog helper; the fragment helper is a separate field with its own provider.
     */
    public static void injectPermissionDialogFragmentHelper(PostPhotoTitlePresenter instance, PermissionDialogFragmentHelper permissionDialogFragmentHelper) {
        instance.permissionDialogFragmentHelper = permissionDialogFragmentHelper;
    }

    /**
     * Last of the fifteen assignments in injectMembers, so this field keeps its old value if any
     * earlier get() throws.
     */
    public static void injectDragAndDropImageUtil(PostPhotoTitlePresenter instance, DragAndDropImageUtil dragAndDropImageUtil) {
        instance.dragAndDropImageUtil = dragAndDropImageUtil;
    }
}
