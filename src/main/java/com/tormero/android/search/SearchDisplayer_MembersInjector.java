/*
 * Fills SearchDisplayer's fields as a Dagger MembersInjector. It keeps one javax.inject Provider
 * per dependency and takes nothing from them at construction. On injectMembers it calls get on
 * each provider and writes the result into the matching field through a static inject method.
 * Whether two injections share an object depends on how each provider is bound, not on this class.
 */
package com.tormero.android.search;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDisplayer_MembersInjector implements MembersInjector<SearchDisplayer> {
  /**
   * Fields hold providers rather than values, so each injectMembers call asks every provider
   * again.
   */
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<PlayServicesHelper> playServicesHelperProvider;

  private final Provider<SearchContract.Presenter> presenterProvider;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PermissionDialogHelper> permissionDialogHelperProvider;

  private final Provider<SearchContinuationHelper> continuationHelperProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  /**
   * This and the two neighbouring Picasso providers share one type, so only argument position
   * tells them apart; swapping them in the constructor or create still compiles but puts a
   * different instance in each field.
   */
  private final Provider<Picasso> adsPicassoProvider;

  private final Provider<Picasso> amazonPicassoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FilterDisplayerProvider> filterDisplayerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public SearchDisplayer_MembersInjector(Provider<GateHelper> gateHelperProvider,
      Provider<AdHelper> adHelperProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<SearchContract.Presenter> presenterProvider,
      Provider<BaseTormeRoActivity> activityProvider, Provider<Navigator> navigatorProvider,
      Provider<PermissionDialogHelper> permissionDialogHelperProvider,
      Provider<SearchContinuationHelper> continuationHelperProvider,
      Provider<Picasso> picassoInstanceProvider, Provider<Picasso> adsPicassoProvider,
      Provider<Picasso> amazonPicassoProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FilterDisplayerProvider> filterDisplayerProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.adHelperProvider = adHelperProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.playServicesHelperProvider = playServicesHelperProvider;
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionDialogHelperProvider = permissionDialogHelperProvider;
    this.continuationHelperProvider = continuationHelperProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.adsPicassoProvider = adsPicassoProvider;
    this.amazonPicassoProvider = amazonPicassoProvider;
    this.resourceProvider = resourceProvider;
    this.filterDisplayerProvider = filterDisplayerProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the
   * MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<SearchDisplayer> create(Provider<GateHelper> gateHelperProvider,
      Provider<AdHelper> adHelperProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<SearchContract.Presenter> presenterProvider,
      Provider<BaseTormeRoActivity> activityProvider, Provider<Navigator> navigatorProvider,
      Provider<PermissionDialogHelper> permissionDialogHelperProvider,
      Provider<SearchContinuationHelper> continuationHelperProvider,
      Provider<Picasso> picassoInstanceProvider, Provider<Picasso> adsPicassoProvider,
      Provider<Picasso> amazonPicassoProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FilterDisplayerProvider> filterDisplayerProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new SearchDisplayer_MembersInjector(gateHelperProvider, adHelperProvider,
        imageUtilProvider, playServicesHelperProvider, presenterProvider, activityProvider,
        navigatorProvider, permissionDialogHelperProvider, continuationHelperProvider, picassoInstanceProvider, adsPicassoProvider, amazonPicassoProvider, resourceProvider, filterDisplayerProvider, eventRouterProvider);
  }

  @Override
  public void injectMembers(SearchDisplayer instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectPlayServicesHelper(instance, playServicesHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPermissionDialogHelper(instance, permissionDialogHelperProvider.get());
    injectContinuationHelper(instance, continuationHelperProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectAdsPicasso(instance, adsPicassoProvider.get());
    injectAmazonPicasso(instance, amazonPicassoProvider.get());
    // resourceProvider here is the Provider<ResourceProvider> field, the one field without the
    // Provider suffix, so it still needs get like the others.
    injectResourceProvider(instance, resourceProvider.get());
    injectFilterDisplayerProvider(instance, filterDisplayerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Writes the field directly, so SearchDisplayer must keep this field non-private and in this
   * package; each static inject method can also be called alone to set a single field.
   */
  public static void injectGateHelper(SearchDisplayer instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectAdHelper(SearchDisplayer instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }

  public static void injectImageUtil(SearchDisplayer instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectPlayServicesHelper(SearchDisplayer instance,
      PlayServicesHelper playServicesHelper) {
    instance.playServicesHelper = playServicesHelper;
  }

  /**
   * Accepts any SearchContract.Presenter implementation; which one arrives is decided by the
   * binding behind presenterProvider.
   */
  public static void injectPresenter(SearchDisplayer instance, SearchContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActivity(SearchDisplayer instance, BaseTormeRoActivity activity) {
    instance.activity = activity;
  }

  public static void injectNavigator(SearchDisplayer instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPermissionDialogHelper(SearchDisplayer instance,
      PermissionDialogHelper permissionDialogHelper) {
    instance.permissionDialogHelper = permissionDialogHelper;
  }

  public static void injectContinuationHelper(SearchDisplayer instance,
      SearchContinuationHelper continuationHelper) {
    // SearchContinuationHelper keeps a mutable header list, so if the binding returns a shared
    // instance, every holder sees the same headers and a clear by one affects all.
    instance.continuationHelper = continuationHelper;
  }

  public static void injectPicassoInstance(SearchDisplayer instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  public static void injectAdsPicasso(SearchDisplayer instance, Picasso adsPicasso) {
    instance.adsPicasso = adsPicasso;
  }

  public static void injectAmazonPicasso(SearchDisplayer instance, Picasso amazonPicasso) {
    instance.amazonPicasso = amazonPicasso;
  }

  public static void injectResourceProvider(SearchDisplayer instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectFilterDisplayerProvider(SearchDisplayer instance,
      FilterDisplayerProvider filterDisplayerProvider) {
    instance.filterDisplayerProvider = filterDisplayerProvider;
  }

  public static void injectEventRouter(SearchDisplayer instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
