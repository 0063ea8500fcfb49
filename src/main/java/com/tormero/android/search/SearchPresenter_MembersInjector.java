/*
 * Completes a SearchPresenter that was created elsewhere by writing its dependency fields. The
 * constructor and create() only capture one Provider per field. Nothing is resolved until
 * injectMembers(), which asks each provider for a value and hands it to the matching static
 * setter. The setters assign fields directly, so those presenter fields must be non-private and
 * reachable from this package. Because resolution happens on each injectMembers() call, every
 * binding must be ready at that moment, and any reuse of the values is decided by the providers,
 * not here.
 */
package com.tormero.android.search;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.searchalerts.SearchAlertsContract;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.LocationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds twenty-six providers, one for each injected presenter field, and no other state. One
 * injector can therefore fill any number of presenters, one after another.
 */
public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  /**
   * Provider for the presenter's display. get() is called once per injectMembers(), so whether
   * presenters share one display depends on how this provider was bound.
   */
  private final Provider<SearchContract.Display> displayProvider;

  private final Provider<SearchContract.Model> searchModelProvider;

  /**
   * Supplies the search alerts model, a separate type from the search model above, written to its
   * own field.
   */
  private final Provider<SearchAlertsContract.Model> searchAlertsModelProvider;

  private final Provider<PlayServicesHelper> playServicesHelperProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ActionPathController> actionPathControllerProvider;

  /**
   * Supplies a QueryContract.Model from the query package, distinct from the SearchContract.Model
   * held by searchModelProvider.
   */
  private final Provider<QueryContract.Model> queryModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * This field is itself the Provider, and its get() returns a ResourceProvider object.
   * locationProvider, userUtilProvider and attributionProvider below follow the same naming: each
   * field is a Provider whose value is the like-named provider object.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<GoogleAppIndexTracker> appIndexTrackerProvider;

  /**
   * Despite the name, this is a Provider whose get() yields a LocationProvider object, not a
   * location.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<TormeRoUtils> tormeRoUtilsProvider;

  /**
   * Provider of the UserUtilProvider object itself, named like the type it supplies.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  /**
   * Provider of the AttributionProvider object, which is written to the presenter's
   * attributionProvider field.
   */
  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<LocationPrefs> locationPrefsProvider;

  private final Provider<SystemMessageRepository> systemMessageRepositoryProvider;

  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

  /**
   * Only stores the providers; no get() runs here, so a broken binding shows up when
   * injectMembers() runs, not at construction. Every parameter has a distinct Provider type, so
   * passing two in the wrong order fails to compile rather than wiring a value to the wrong field.
   */
  public SearchPresenter_MembersInjector(
      Provider<SearchContract.Display> displayProvider,
      Provider<SearchContract.Model> searchModelProvider,
      Provider<SearchAlertsContract.Model> searchAlertsModelProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ActionPathController> actionPathControllerProvider,
      Provider<QueryContract.Model> queryModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<GoogleAppIndexTracker> appIndexTrackerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<TormeRoUtils> tormeRoUtilsProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<LocationPrefs> locationPrefsProvider,
      Provider<SystemMessageRepository> systemMessageRepositoryProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider) {
    this.displayProvider = displayProvider;
    this.searchModelProvider = searchModelProvider;
    this.searchAlertsModelProvider = searchAlertsModelProvider;
    this.playServicesHelperProvider = playServicesHelperProvider;
    this.adHelperProvider = adHelperProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.actionPathControllerProvider = actionPathControllerProvider;
    this.queryModelProvider = queryModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.appIndexTrackerProvider = appIndexTrackerProvider;
    this.locationProvider = locationProvider;
    this.tormeRoUtilsProvider = tormeRoUtilsProvider;
    this.userUtilProvider = userUtilProvider;
    this.attributionProvider = attributionProvider;
    this.locationPrefsProvider = locationPrefsProvider;
    this.systemMessageRepositoryProvider = systemMessageRepositoryProvider;
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.applicationStatusPrefsProvider = applicationStatusPrefsProvider;
  }

  /**
   * Builds the same injector as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SearchPresenter> create(
      Provider<SearchContract.Display> displayProvider,
      Provider<SearchContract.Model> searchModelProvider,
      Provider<SearchAlertsContract.Model> searchAlertsModelProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ActionPathController> actionPathControllerProvider,
      Provider<QueryContract.Model> queryModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<GoogleAppIndexTracker> appIndexTrackerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<TormeRoUtils> tormeRoUtilsProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<LocationPrefs> locationPrefsProvider,
      Provider<SystemMessageRepository> systemMessageRepositoryProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider) {
    // Passes all twenty-six providers to the constructor in its parameter order. Since each type
    // is distinct, the compiler rejects any reordering.
    return new SearchPresenter_MembersInjector(
        displayProvider,
        searchModelProvider,
        searchAlertsModelProvider,
        playServicesHelperProvider,
        adHelperProvider,
        activityControllerProvider,
        actionPathControllerProvider,
        queryModelProvider,
        navigatorProvider,
        eventRouterProvider,
        eventFactoryProvider,
        gateHelperProvider,
        resourceProvider,
        permissionHelperProvider,
        paymentHelperProvider,
        appIndexTrackerProvider,
        locationProvider,
        tormeRoUtilsProvider,
        userUtilProvider,
        attributionProvider,
        locationPrefsProvider,
        systemMessageRepositoryProvider,
        dialogDisplayerProvider,
        currentUserRepositoryProvider,
        locationRepositoryProvider,
        applicationStatusPrefsProvider);
  }

  /**
   * Resolves each provider once and writes the result before moving to the next, in field
   * declaration order. If a get() throws partway, fields already written keep their new values and
   * the rest keep whatever they held, since nothing is rolled back. Calling this again on the same
   * presenter overwrites every field. If the providers build new objects on each get(), a second
   * call replaces, for example, the display with a new instance.
   */
  @Override
  public void injectMembers(SearchPresenter instance) {
    // The display is requested first. Each get() comes right before its own assignment, so the
    // providers are asked in exactly this sequence.
    injectDisplay(instance, displayProvider.get());
    injectSearchModel(instance, searchModelProvider.get());
    injectSearchAlertsModel(instance, searchAlertsModelProvider.get());
    injectPlayServicesHelper(instance, playServicesHelperProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectActionPathController(instance, actionPathControllerProvider.get());
    // The query model goes into queryModel, separate from the searchModel written above.
    injectQueryModel(instance, queryModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    injectAppIndexTracker(instance, appIndexTrackerProvider.get());
    // Stores the LocationProvider object obtained from the provider field of the same name; no
    // location is looked up here.
    injectLocationProvider(instance, locationProvider.get());
    injectTormeRoUtils(instance, tormeRoUtilsProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectAttributionProvider(instance, attributionProvider.get());
    injectLocationPrefs(instance, locationPrefsProvider.get());
    injectSystemMessageRepository(instance, systemMessageRepositoryProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    // Final assignment; once it returns, every one of the twenty-six fields has been written
    // during this call.
    injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
  }

  /**
   * Static setter that injectMembers() also uses. It lets a caller set one field, such as a
   * substitute display, without building the full injector. The value is assigned as given with no
   * null check, so a null is stored unchanged.
   */
  public static void injectDisplay(SearchPresenter instance, SearchContract.Display display) {
    instance.display = display;
  }

  /**
   * Like every setter here, it replaces any value already in the field, and the previous reference
   * is simply dropped.
   */
  public static void injectSearchModel(SearchPresenter instance, SearchContract.Model searchModel) {
    instance.searchModel = searchModel;
  }

  public static void injectSearchAlertsModel(
      SearchPresenter instance, SearchAlertsContract.Model searchAlertsModel) {
    instance.searchAlertsModel = searchAlertsModel;
  }

  public static void injectPlayServicesHelper(
      SearchPresenter instance, PlayServicesHelper playServicesHelper) {
    instance.playServicesHelper = playServicesHelper;
  }

  public static void injectAdHelper(SearchPresenter instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }

  public static void injectActivityController(
      SearchPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectActionPathController(
      SearchPresenter instance, ActionPathController actionPathController) {
    instance.actionPathController = actionPathController;
  }

  /**
   * Takes the query package's model, not SearchContract.Model; each has its own setter and field.
   */
  public static void injectQueryModel(SearchPresenter instance, QueryContract.Model queryModel) {
    instance.queryModel = queryModel;
  }

  public static void injectNavigator(SearchPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(SearchPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(SearchPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGateHelper(SearchPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(
      SearchPresenter instance, ResourceProvider resourceProvider) {
    // Assigns the ResourceProvider object itself, the value obtained from the field named
    // resourceProvider.
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPermissionHelper(
      SearchPresenter instance, PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectPaymentHelper(SearchPresenter instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectAppIndexTracker(
      SearchPresenter instance, GoogleAppIndexTracker appIndexTracker) {
    instance.appIndexTracker = appIndexTracker;
  }

  public static void injectLocationProvider(
      SearchPresenter instance, LocationProvider locationProvider) {
    // Receives the LocationProvider object, not a Provider wrapper; the wrapping stays in this
    // injector.
    instance.locationProvider = locationProvider;
  }

  public static void injectTormeRoUtils(SearchPresenter instance, TormeRoUtils tormeRoUtils) {
    instance.tormeRoUtils = tormeRoUtils;
  }

  public static void injectUserUtilProvider(
      SearchPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectAttributionProvider(
      SearchPresenter instance, AttributionProvider attributionProvider) {
    instance.attributionProvider = attributionProvider;
  }

  public static void injectLocationPrefs(SearchPresenter instance, LocationPrefs locationPrefs) {
    // Assigns LocationPrefs, a different object from the location provider and location
    // repository, each of which has its own field.
    instance.locationPrefs = locationPrefs;
  }

  public static void injectSystemMessageRepository(
      SearchPresenter instance, SystemMessageRepository systemMessageRepository) {
    // The system message repository is resolved like every other field, during injectMembers()
    // rather than at construction.
    instance.systemMessageRepository = systemMessageRepository;
  }

  public static void injectDialogDisplayer(
      SearchPresenter instance, GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectCurrentUserRepository(
      SearchPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectLocationRepository(
      SearchPresenter instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectApplicationStatusPrefs(
      SearchPresenter instance, ApplicationStatusPrefs applicationStatusPrefs) {
    // Last setter in the order injectMembers() uses. It assigns directly like the others, so no
    // final validation step follows.
    instance.applicationStatusPrefs = applicationStatusPrefs;
  }
}
