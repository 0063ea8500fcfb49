/*
 * Fills the dependency fields of a MyAccountPresenter from seventeen javax.inject Providers. The
 * providers are captured once, by the constructor or by the create factory, and nothing is fetched
 * until injectMembers runs. That method calls get on each provider and hands the value to a public
 * static setter that writes one field of the presenter. Because the setters are static and public,
 * a caller can set a single field without building the whole injector. Whether get returns a new
 * or a shared object depends on how each binding is scoped, not on this class.
 */
package com.tormero.android.myaccount;

import com.facebook.CallbackManager;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserService;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.SystemMessageHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MyAccountPresenter and MyAccountModel are used without an import, so they sit in this package.
 * The setters below assign the presenter's fields directly, which compiles only while those fields
 * are not private.
 */
public final class MyAccountPresenter_MembersInjector implements MembersInjector<MyAccountPresenter> {
  /**
   * Each provider field is final and is only stored, never called, until injectMembers runs, so
   * building the injector creates none of the dependencies.
   */
  private final Provider<MyAccountModel> modelProvider;

  private final Provider<CallbackManager> fbCallbackManagerProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<TormeRoUtils> tormeRoUtilsProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * This field holds a Provider of UserUtilProvider even though its name lacks the Provider
   * suffix. The resourceProvider field below likewise holds a Provider of ResourceProvider.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActionPathController> actionPathControllerProvider;

  private final Provider<SystemMessageHelper> systemMessageHelperProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Stores the seventeen providers without checks. A null argument is accepted here and fails with
   * a NullPointerException only when injectMembers calls get on it.
   */
  public MyAccountPresenter_MembersInjector(
      Provider<MyAccountModel> modelProvider,
      Provider<CallbackManager> fbCallbackManagerProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TormeRoUtils> tormeRoUtilsProvider,
      Provider<UserService> userServiceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActionPathController> actionPathControllerProvider,
      Provider<SystemMessageHelper> systemMessageHelperProvider,
      Provider<ImageUtil> imageUtilProvider) {
    this.modelProvider = modelProvider;
    this.fbCallbackManagerProvider = fbCallbackManagerProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.tormeRoUtilsProvider = tormeRoUtilsProvider;
    this.userServiceProvider = userServiceProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.userUtilProvider = userUtilProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.actionPathControllerProvider = actionPathControllerProvider;
    this.systemMessageHelperProvider = systemMessageHelperProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor. Every
   * parameter has a different type argument, so passing two providers in swapped positions is
   * rejected by the compiler rather than wiring the wrong field.
   */
  public static MembersInjector<MyAccountPresenter> create(
      Provider<MyAccountModel> modelProvider,
      Provider<CallbackManager> fbCallbackManagerProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TormeRoUtils> tormeRoUtilsProvider,
      Provider<UserService> userServiceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActionPathController> actionPathControllerProvider,
      Provider<SystemMessageHelper> systemMessageHelperProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new MyAccountPresenter_MembersInjector(
        modelProvider,
        fbCallbackManagerProvider,
        sharedUserPrefsProvider,
        paymentSharedUserPrefsProvider,
        activityControllerProvider,
        navigatorProvider,
        tormeRoUtilsProvider,
        userServiceProvider,
        genericDialogDisplayerProvider,
        userUtilProvider,
        paymentHelperProvider,
        eventFactoryProvider,
        gateHelperProvider,
        resourceProvider,
        actionPathControllerProvider,
        systemMessageHelperProvider,
        imageUtilProvider);
  }

  @Override
  public final void injectMembers(MyAccountPresenter instance) {
    // The model is set first, but no step here reads one field while setting another, so the order
    // only decides which provider's get runs first.
    injectModel(instance, modelProvider.get());
    injectFbCallbackManager(instance, fbCallbackManagerProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectTormeRoUtils(instance, tormeRoUtilsProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActionPathController(instance, actionPathControllerProvider.get());
    injectSystemMessageHelper(instance, systemMessageHelperProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
  }

  /**
   * Each static setter writes its value into one presenter field and returns. No null check is
   * made, so a null value replaces whatever the field held.
   */
  public static void injectModel(MyAccountPresenter instance, MyAccountModel model) {
    instance.model = model;
  }

  public static void injectFbCallbackManager(
      MyAccountPresenter instance, CallbackManager fbCallbackManager) {
    instance.fbCallbackManager = fbCallbackManager;
  }

  public static void injectSharedUserPrefs(
      MyAccountPresenter instance, SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectPaymentSharedUserPrefs(
      MyAccountPresenter instance, PaymentSharedUserPrefs paymentSharedUserPrefs) {
    instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
  }

  public static void injectActivityController(
      MyAccountPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(MyAccountPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTormeRoUtils(MyAccountPresenter instance, TormeRoUtils tormeRoUtils) {
    instance.tormeRoUtils = tormeRoUtils;
  }

  public static void injectUserService(MyAccountPresenter instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectGenericDialogDisplayer(
      MyAccountPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  /**
   * Takes the UserUtilProvider object itself, not a Provider; injectMembers unwraps
   * userUtilProvider with get before calling this.
   */
  public static void injectUserUtilProvider(
      MyAccountPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectPaymentHelper(
      MyAccountPresenter instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectEventFactory(MyAccountPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGateHelper(MyAccountPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * This parameter shares the name resourceProvider with the injector's field but holds the
   * resolved ResourceProvider, while the field holds a Provider of it.
   */
  public static void injectResourceProvider(
      MyAccountPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActionPathController(
      MyAccountPresenter instance, ActionPathController actionPathController) {
    instance.actionPathController = actionPathController;
  }

  public static void injectSystemMessageHelper(
      MyAccountPresenter instance, SystemMessageHelper systemMessageHelper) {
    instance.systemMessageHelper = systemMessageHelper;
  }

  /**
   * Matches the final call in injectMembers, so imageUtil is the last presenter field written on
   * each injection.
   */
  public static void injectImageUtil(MyAccountPresenter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }
}
