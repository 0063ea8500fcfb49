/*
 * Holds twenty providers and copies what they supply into a TormeRoApplication instance. The
 * constructor or create() only stores the providers, and nothing is obtained from them until
 * injectMembers runs. injectMembers then fills the fields in a fixed order, passing each value
 * through one of the public static inject methods. Those inject methods are plain field
 * assignments, so callers can also use them to set a single field without this injector.
 */
package com.tormero.android.application;

import com.google.android.gms.wallet.PaymentsClient;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.job.TormeRoJobFactory;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.UserService;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.utils.AndroidIdHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Sets TormeRoApplication's injected fields from the providers it holds. Every field except
 * pushNotificationPresenter receives a Lazy, so its dependency is not obtained until that field's
 * get() is first called.
 */
public final class TormeRoApplication_MembersInjector
    implements MembersInjector<TormeRoApplication> {
  /**
   * Providers are stored rather than values. Each call of injectMembers wraps them again, so
   * whether two injected instances share one object depends on how each provider is scoped.
   */
  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * Holds a Provider<AblyProvider>, not an AblyProvider; the same holds for userUtilProvider and
   * resourceProvider below. injectMembers wraps each of them exactly like the other providers.
   */
  private final Provider<AblyProvider> ablyProvider;

  private final Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider;

  private final Provider<AndroidIdHelper> androidIdHelperProvider;

  private final Provider<IABHelper> iabHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<AppForeground> appForegroundProvider;

  private final Provider<TormeRoJobFactory> tormeRoJobFactoryProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<ShippingService> shippingServiceProvider;

  /**
   * This is the only provider whose get() is called inside injectMembers. Any cost or failure of
   * building the presenter therefore happens during injection, not on later use.
   */
  private final Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Every parameter has its own generic type, so a swapped pair of arguments does not compile. The
   * order is fixed by this signature and mirrored in create().
   */
  public TormeRoApplication_MembersInjector(
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<AblyProvider> ablyProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<AndroidIdHelper> androidIdHelperProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<AppForeground> appForegroundProvider,
      Provider<TormeRoJobFactory> tormeRoJobFactoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<ShippingService> shippingServiceProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider,
      Provider<UserService> userServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // No argument is checked for null here. A null provider is noticed only later, when
    // injectMembers hands it to DoubleCheck.lazy, which rejects null, or calls get() on it.
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.ablyProvider = ablyProvider;
    this.unseenNotificationCountManagerProvider = unseenNotificationCountManagerProvider;
    this.androidIdHelperProvider = androidIdHelperProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.appForegroundProvider = appForegroundProvider;
    this.tormeRoJobFactoryProvider = tormeRoJobFactoryProvider;
    this.userUtilProvider = userUtilProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.shippingServiceProvider = shippingServiceProvider;
    this.pushNotificationPresenterProvider = pushNotificationPresenterProvider;
    this.userServiceProvider = userServiceProvider;
    this.resourceProvider = resourceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Returns exactly what the constructor builds, typed as the MembersInjector interface so callers
   * depend only on that interface.
   */
  public static MembersInjector<TormeRoApplication> create(
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<AblyProvider> ablyProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<AndroidIdHelper> androidIdHelperProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<AppForeground> appForegroundProvider,
      Provider<TormeRoJobFactory> tormeRoJobFactoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<ShippingService> shippingServiceProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider,
      Provider<UserService> userServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // Arguments pass straight through in the same positional order as create's parameters.
    return new TormeRoApplication_MembersInjector(
        eventRouterProvider,
        eventFactoryProvider,
        ablyProvider,
        unseenNotificationCountManagerProvider,
        androidIdHelperProvider,
        iabHelperProvider,
        gateHelperProvider,
        appForegroundProvider,
        tormeRoJobFactoryProvider,
        userUtilProvider,
        globalSubscriptionHelperProvider,
        feedbackHelperProvider,
        paymentsClientProvider,
        paymentServiceProvider,
        shippingServiceProvider,
        pushNotificationPresenterProvider,
        userServiceProvider,
        resourceProvider,
        currentUserRepositoryProvider,
        locationRepositoryProvider);
  }

  /**
   * Makes one call per field, twenty in all. The nineteen Lazy fields get fresh wrappers on every
   * call, so injecting the same instance twice replaces its earlier Lazy objects.
   */
  @Override
  public void injectMembers(TormeRoApplication instance) {
    // DoubleCheck.lazy returns the provider itself when it is already a Lazy. Otherwise it returns
    // a wrapper that calls get() on first use and then caches the result, so later get() calls on
    // that field return the same object.
    injectEventRouter(instance, DoubleCheck.lazy(eventRouterProvider));
    injectEventFactory(instance, DoubleCheck.lazy(eventFactoryProvider));
    injectAblyProvider(instance, DoubleCheck.lazy(ablyProvider));
    injectUnseenNotificationCountManager(
        instance, DoubleCheck.lazy(unseenNotificationCountManagerProvider));
    injectAndroidIdHelper(instance, DoubleCheck.lazy(androidIdHelperProvider));
    injectIabHelper(instance, DoubleCheck.lazy(iabHelperProvider));
    injectGateHelper(instance, DoubleCheck.lazy(gateHelperProvider));
    injectAppForeground(instance, DoubleCheck.lazy(appForegroundProvider));
    injectTormeRoJobFactory(instance, DoubleCheck.lazy(tormeRoJobFactoryProvider));
    injectUserUtilProvider(instance, DoubleCheck.lazy(userUtilProvider));
    injectGlobalSubscriptionHelper(instance, DoubleCheck.lazy(globalSubscriptionHelperProvider));
    injectFeedbackHelper(instance, DoubleCheck.lazy(feedbackHelperProvider));
    injectPaymentsClient(instance, DoubleCheck.lazy(paymentsClientProvider));
    injectPaymentService(instance, DoubleCheck.lazy(paymentServiceProvider));
    injectShippingService(instance, DoubleCheck.lazy(shippingServiceProvider));
    // get() runs at this point. If it throws, the fifteen fields set above are already in place,
    // while userService, resourceProvider, currentUserRepository and locationRepository are left
    // unset.
    injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
    injectUserService(instance, DoubleCheck.lazy(userServiceProvider));
    injectResourceProvider(instance, DoubleCheck.lazy(resourceProvider));
    injectCurrentUserRepository(instance, DoubleCheck.lazy(currentUserRepositoryProvider));
    // After this line every Lazy field holds a non-null wrapper. The presenter field holds
    // whatever its provider returned, and this code does not check that value for null.
    injectLocationRepository(instance, DoubleCheck.lazy(locationRepositoryProvider));
  }

  /**
   * This is a plain assignment with no null check and no guard against repeats, so a second call
   * replaces the Lazy stored earlier. The other Lazy inject methods below behave the same way.
   */
  public static void injectEventRouter(
      TormeRoApplication instance, Lazy<EventRouter> eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(
      TormeRoApplication instance, Lazy<EventFactory> eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectAblyProvider(
      TormeRoApplication instance, Lazy<AblyProvider> ablyProvider) {
    instance.ablyProvider = ablyProvider;
  }

  public static void injectUnseenNotificationCountManager(
      TormeRoApplication instance,
      Lazy<UnseenNotificationCountManager> unseenNotificationCountManager) {
    instance.unseenNotificationCountManager = unseenNotificationCountManager;
  }

  public static void injectAndroidIdHelper(
      TormeRoApplication instance, Lazy<AndroidIdHelper> androidIdHelper) {
    instance.androidIdHelper = androidIdHelper;
  }

  public static void injectIabHelper(
      TormeRoApplication instance, Lazy<IABHelper> iabHelper) {
    instance.iabHelper = iabHelper;
  }

  public static void injectGateHelper(
      TormeRoApplication instance, Lazy<GateHelper> gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectAppForeground(
      TormeRoApplication instance, Lazy<AppForeground> appForeground) {
    instance.appForeground = appForeground;
  }

  public static void injectTormeRoJobFactory(
      TormeRoApplication instance, Lazy<TormeRoJobFactory> tormeRoJobFactory) {
    instance.tormeRoJobFactory = tormeRoJobFactory;
  }

  public static void injectUserUtilProvider(
      TormeRoApplication instance, Lazy<UserUtilProvider> userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectGlobalSubscriptionHelper(
      TormeRoApplication instance,
      Lazy<GlobalSubscriptionHelper> globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }

  public static void injectFeedbackHelper(
      TormeRoApplication instance, Lazy<FeedbackHelper> feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }

  public static void injectPaymentsClient(
      TormeRoApplication instance, Lazy<PaymentsClient> paymentsClient) {
    instance.paymentsClient = paymentsClient;
  }

  public static void injectPaymentService(
      TormeRoApplication instance, Lazy<PaymentService> paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectShippingService(
      TormeRoApplication instance, Lazy<ShippingService> shippingService) {
    instance.shippingService = shippingService;
  }

  /**
   * Takes the presenter object itself rather than a Lazy. A caller using this method outside
   * injectMembers must therefore already hold a built presenter, and the field keeps that exact
   * reference.
   */
  public static void injectPushNotificationPresenter(
      TormeRoApplication instance,
      PushNotificationPresenter pushNotificationPresenter) {
    instance.pushNotificationPresenter = pushNotificationPresenter;
  }

  public static void injectUserService(
      TormeRoApplication instance, Lazy<UserService> userService) {
    instance.userService = userService;
  }

  public static void injectResourceProvider(
      TormeRoApplication instance, Lazy<ResourceProvider> resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectCurrentUserRepository(
      TormeRoApplication instance,
      Lazy<CurrentUserRepository> currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectLocationRepository(
      TormeRoApplication instance, Lazy<LocationRepository> locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
