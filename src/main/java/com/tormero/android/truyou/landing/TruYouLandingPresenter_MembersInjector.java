/*
 * Fills the dependency fields of a TruYouLandingPresenter through Dagger's MembersInjector
 * contract. An instance built with create or the constructor holds thirteen Providers. Each call
 * to injectMembers asks every Provider for a value and hands it to a matching static inject
 * method. That method writes the value straight into the presenter's field. The static methods can
 * also be called alone to set one field. Because they assign fields directly, the presenter's
 * fields must be visible to this package rather than private.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.truyou.data.TruYouModel;
import com.tormero.android.truyou.vendor.IxsaFenHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state beyond the Providers it is given. The same injector can fill any number of
 * presenters, and each one gets values from a fresh round of get() calls.
 */
public final class TruYouLandingPresenter_MembersInjector implements MembersInjector<TruYouLandingPresenter> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Supplies a PhoneVerificationModel despite the field's name. injectMembers writes it into the
   * presenter's viewModel field.
   */
  private final Provider<PhoneVerificationModel> viewModelProvider;

  private final Provider<TruYouModel> truYouModelProvider;

  /**
   * This is the Provider of the ResourceProvider, not a ResourceProvider itself. injectMembers
   * calls get() on it and stores the result in the presenter's resourceProvider field.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IxsaFenHelper> ixsaFenHelperProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Written with the fully qualified type, which is the same ActivityCompatProvider as the import.
   * It holds a Provider whose get() result becomes the presenter's activityCompatProvider field.
   */
  private final Provider<com.tormero.android.providers.ActivityCompatProvider> activityCompatProvider;

  private final Provider<PermissionDialogHelper> permissionDialogHelperProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Only stores the Providers and calls get() on none of them, so nothing is resolved until
   * injectMembers runs. The arguments must come in the same order as the fields, since several
   * share a Provider type pattern and a swap would still compile only where the types match.
   */
  public TruYouLandingPresenter_MembersInjector(Provider<ActivityController> activityControllerProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<PhoneVerificationModel> viewModelProvider, Provider<TruYouModel> truYouModelProvider, Provider<ResourceProvider> resourceProvider, Provider<IxsaFenHelper> ixsaFenHelperProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<Navigator> navigatorProvider, Provider<com.tormero.android.providers.ActivityCompatProvider> activityCompatProvider, Provider<PermissionDialogHelper> permissionDialogHelperProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventRouter> eventRouterProvider, Provider<GateHelper> gateHelperProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.truYouModelProvider = truYouModelProvider;
    this.resourceProvider = resourceProvider;
    this.ixsaFenHelperProvider = ixsaFenHelperProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityCompatProvider = activityCompatProvider;
    this.permissionDialogHelperProvider = permissionDialogHelperProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  /**
   * Static factory that passes its arguments through to the constructor unchanged. It returns the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<TruYouLandingPresenter> create(Provider<ActivityController> activityControllerProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<PhoneVerificationModel> viewModelProvider, Provider<TruYouModel> truYouModelProvider, Provider<ResourceProvider> resourceProvider, Provider<IxsaFenHelper> ixsaFenHelperProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<Navigator> navigatorProvider, Provider<com.tormero.android.providers.ActivityCompatProvider> activityCompatProvider, Provider<PermissionDialogHelper> permissionDialogHelperProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventRouter> eventRouterProvider, Provider<GateHelper> gateHelperProvider) {
    return new TruYouLandingPresenter_MembersInjector(activityControllerProvider, currentUserRepositoryProvider, viewModelProvider, truYouModelProvider, resourceProvider, ixsaFenHelperProvider, permissionHelperProvider, navigatorProvider, activityCompatProvider, permissionDialogHelperProvider, genericDialogDisplayerProvider, eventRouterProvider, gateHelperProvider);
  }

  /**
   * Each call asks every Provider for a value again. Whether two presenters share a dependency
   * therefore depends on how each Provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(TruYouLandingPresenter instance) {
    // The fields are set one at a time in this fixed order. If a Provider's get() throws, the
    // fields before it are already assigned and those after it stay as they were.
    injectActivityController(instance, activityControllerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTruYouModel(instance, truYouModelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectIxsaFenHelper(instance, ixsaFenHelperProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectActivityCompatProvider(instance, activityCompatProvider.get());
    injectPermissionDialogHelper(instance, permissionDialogHelperProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Assigns without checking, so a null passed here becomes the field's value. The same holds for
   * every static inject method below.
   */
  public static void injectActivityController(TruYouLandingPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectCurrentUserRepository(TruYouLandingPresenter instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectViewModel(TruYouLandingPresenter instance,
      PhoneVerificationModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTruYouModel(TruYouLandingPresenter instance,
      TruYouModel truYouModel) {
    instance.truYouModel = truYouModel;
  }

  public static void injectResourceProvider(TruYouLandingPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectIxsaFenHelper(TruYouLandingPresenter instance,
      IxsaFenHelper ixsaFenHelper) {
    instance.ixsaFenHelper = ixsaFenHelper;
  }

  public static void injectPermissionHelper(TruYouLandingPresenter instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * Can be called alone, for example in a test, to set just the navigator field without touching
   * the other twelve.
   */
  public static void injectNavigator(TruYouLandingPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActivityCompatProvider(TruYouLandingPresenter instance,
      com.tormero.android.providers.ActivityCompatProvider activityCompatProvider) {
    instance.activityCompatProvider = activityCompatProvider;
  }

  public static void injectPermissionDialogHelper(TruYouLandingPresenter instance,
      PermissionDialogHelper permissionDialogHelper) {
    instance.permissionDialogHelper = permissionDialogHelper;
  }

  public static void injectGenericDialogDisplayer(TruYouLandingPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventRouter(TruYouLandingPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  /**
   * Last in the sequence injectMembers runs, so gateHelper is the final field set on a presenter.
   * A new dependency needs a field, a constructor and create parameter, a line in injectMembers
   * and a static method like this one.
   */
  public static void injectGateHelper(TruYouLandingPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
