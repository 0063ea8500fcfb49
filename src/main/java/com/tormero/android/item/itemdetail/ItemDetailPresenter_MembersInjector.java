/*
 * Fills the twenty dependency fields of an ItemDetailPresenter after it has been constructed. The
 * constructor, or create, stores one Provider per dependency. injectMembers then asks each
 * provider for a value and hands it to a matching static inject method, which writes it into the
 * presenter's field. Nothing is cached here, so every injectMembers call pulls values from the
 * providers afresh, and their own bindings decide whether a value is shared or new.
 */
package com.tormero.android.item.itemdetail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.autos.AutoServiceModel;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ScreenshotHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.data.ItemDetailModel;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.WebBrowserUtils;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDetailPresenter_MembersInjector implements MembersInjector<ItemDetailPresenter> {
  /**
   * Providers are held instead of values, so no dependency is resolved until injectMembers runs,
   * and a provider whose binding fails throws only then.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * Despite the name, this holds a Provider<ResourceProvider>; calling get() yields the
   * ResourceProvider that is assigned to the presenter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider;

  private final Provider<ItemDetailModel> itemDetailModelProvider;

  /**
   * Holds a Provider<AttributionProvider>, not an AttributionProvider itself; the value comes from
   * get() during injection.
   */
  private final Provider<AttributionProvider> attributionProvider;

  /**
   * Holds a Provider<UserUtilProvider>, resolved by get() during injection like the others.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ClickToCallModel> clickToCallModelProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Its get() result becomes instance.screenshotHelper when injectMembers reaches that step.
   */
  private final Provider<ScreenshotHelper> screenshotHelperProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<WebBrowserUtils> webBrowserUtilsProvider;

  private final Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;

  private final Provider<AutoServiceModel> autoServiceModelProvider;

  private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

  private final Provider<FBEventHelper> fbEventHelperProvider;

  private final Provider<AdHelper> adHelperProvider;

  /**
   * Stores each provider as given, with no null check. A null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it. The parameter order must match both
   * create and the field assignments, since several parameters share shapes that would be easy to
   * swap by hand.
   */
  public ItemDetailPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider,
      Provider<ItemDetailModel> itemDetailModelProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ClickToCallModel> clickToCallModelProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenshotHelper> screenshotHelperProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<WebBrowserUtils> webBrowserUtilsProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<AutoServiceModel> autoServiceModelProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
      Provider<FBEventHelper> fbEventHelperProvider, Provider<AdHelper> adHelperProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.googleAppIndexTrackerProvider = googleAppIndexTrackerProvider;
    this.itemDetailModelProvider = itemDetailModelProvider;
    this.attributionProvider = attributionProvider;
    this.userUtilProvider = userUtilProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.clickToCallModelProvider = clickToCallModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenshotHelperProvider = screenshotHelperProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.webBrowserUtilsProvider = webBrowserUtilsProvider;
    this.itemViewMyOffersServiceProvider = itemViewMyOffersServiceProvider;
    this.autoServiceModelProvider = autoServiceModelProvider;
    this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
    this.fbEventHelperProvider = fbEventHelperProvider;
    this.adHelperProvider = adHelperProvider;
  }

  /**
   * Only forwards its twenty arguments, in the same order, to the constructor and returns the
   * result typed as MembersInjector<ItemDetailPresenter>.
   */
  public static MembersInjector<ItemDetailPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider,
      Provider<ItemDetailModel> itemDetailModelProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ClickToCallModel> clickToCallModelProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenshotHelper> screenshotHelperProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<WebBrowserUtils> webBrowserUtilsProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<AutoServiceModel> autoServiceModelProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
      Provider<FBEventHelper> fbEventHelperProvider, Provider<AdHelper> adHelperProvider) {
    return new ItemDetailPresenter_MembersInjector(activityControllerProvider, eventRouterProvider, eventFactoryProvider, resourceProvider, googleAppIndexTrackerProvider, itemDetailModelProvider, attributionProvider, userUtilProvider, currentUserRepositoryProvider, gateHelperProvider, clickToCallModelProvider, navigatorProvider, screenshotHelperProvider, genericDialogDisplayerProvider, webBrowserUtilsProvider, itemViewMyOffersServiceProvider, autoServiceModelProvider, paymentSharedUserPrefsProvider, fbEventHelperProvider, adHelperProvider);
  }

  /**
   * Resolves and assigns the dependencies in declaration order, one get() per field. If a get()
   * throws partway through, the fields already assigned stay set and the later ones keep their
   * previous values. The presenter must be non-null, because the first assignment dereferences it.
   */
  @Override
  public void injectMembers(ItemDetailPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGoogleAppIndexTracker(instance, googleAppIndexTrackerProvider.get());
    // No step here reads another field, so the order of these assignments does not change the
    // outcome unless a provider's own get() has side effects.
    injectItemDetailModel(instance, itemDetailModelProvider.get());
    injectAttributionProvider(instance, attributionProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectClickToCallModel(instance, clickToCallModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectScreenshotHelper(instance, screenshotHelperProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectWebBrowserUtils(instance, webBrowserUtilsProvider.get());
    injectItemViewMyOffersService(instance, itemViewMyOffersServiceProvider.get());
    injectAutoServiceModel(instance, autoServiceModelProvider.get());
    // Like the other steps, this pulls a value on every injectMembers call. Injecting the same
    // presenter twice can therefore replace its PaymentSharedUserPrefs with whatever the provider
    // returns the second time.
    injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
    injectFbEventHelper(instance, fbEventHelperProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
  }

  /**
   * Each static inject method writes its argument into the presenter's field as is, with no null
   * check, so passing null clears that dependency. The presenter's fields must be visible within
   * this package for these assignments to compile.
   */
  public static void injectActivityController(ItemDetailPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectEventRouter(ItemDetailPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(ItemDetailPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(ItemDetailPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGoogleAppIndexTracker(ItemDetailPresenter instance,
      GoogleAppIndexTracker googleAppIndexTracker) {
    instance.googleAppIndexTracker = googleAppIndexTracker;
  }

  /**
   * Calling this on its own swaps just the ItemDetailModel field and leaves the other nineteen
   * untouched.
   */
  public static void injectItemDetailModel(ItemDetailPresenter instance,
      ItemDetailModel itemDetailModel) {
    instance.itemDetailModel = itemDetailModel;
  }

  public static void injectAttributionProvider(ItemDetailPresenter instance,
      AttributionProvider attributionProvider) {
    instance.attributionProvider = attributionProvider;
  }

  public static void injectUserUtilProvider(ItemDetailPresenter instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectCurrentUserRepository(ItemDetailPresenter instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  /**
   * Same single-field assignment as the others; here the target is the presenter's gateHelper.
   */
  public static void injectGateHelper(ItemDetailPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectClickToCallModel(ItemDetailPresenter instance,
      ClickToCallModel clickToCallModel) {
    instance.clickToCallModel = clickToCallModel;
  }

  public static void injectNavigator(ItemDetailPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Used by injectMembers with the value from screenshotHelperProvider, but it can be called
   * directly to set that one field.
   */
  public static void injectScreenshotHelper(ItemDetailPresenter instance,
      ScreenshotHelper screenshotHelper) {
    instance.screenshotHelper = screenshotHelper;
  }

  public static void injectGenericDialogDisplayer(ItemDetailPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectWebBrowserUtils(ItemDetailPresenter instance,
      WebBrowserUtils webBrowserUtils) {
    instance.webBrowserUtils = webBrowserUtils;
  }

  public static void injectItemViewMyOffersService(ItemDetailPresenter instance,
      ItemViewMyOffersService itemViewMyOffersService) {
    instance.itemViewMyOffersService = itemViewMyOffersService;
  }

  public static void injectAutoServiceModel(ItemDetailPresenter instance,
      AutoServiceModel autoServiceModel) {
    instance.autoServiceModel = autoServiceModel;
  }

  public static void injectPaymentSharedUserPrefs(ItemDetailPresenter instance,
      PaymentSharedUserPrefs paymentSharedUserPrefs) {
    instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
  }

  /**
   * The method name spells it Fb, while the type is FBEventHelper and the field is fbEventHelper;
   * callers must use this spelling.
   */
  public static void injectFbEventHelper(ItemDetailPresenter instance, FBEventHelper fbEventHelper) {
    instance.fbEventHelper = fbEventHelper;
  }

  /**
   * Last in the injectMembers sequence, so the presenter has every other field set by the time its
   * adHelper is assigned.
   */
  public static void injectAdHelper(ItemDetailPresenter instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }
}
