/*
 * Fills the dependency fields of an EnableShippingItemPresenter from ten javax.inject Providers,
 * following dagger's MembersInjector contract. The Providers are captured once, either through the
 * constructor or through the static create factory. Each call to injectMembers asks every Provider
 * for a value and passes it to the matching static inject method, which writes it straight into a
 * field of the presenter. Because those static setters assign fields directly, other code can also
 * inject a single dependency without building this object. Nothing here checks for null, so
 * whatever a Provider returns is stored as is.
 */
package com.tormero.android.shipping.presenters;

import com.google.gson.Gson;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.shipping.models.EnableShippingItemModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkConnectivityHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableShippingItemPresenter_MembersInjector implements MembersInjector<EnableShippingItemPresenter> {
  /**
   * Each Provider is final and fixed at construction. Every injectMembers call makes one get call
   * per Provider, so a Provider that returns new objects gives each presenter its own instance.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EnableShippingItemModel> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ShippingInfoModel> shippingInfoModelProvider;

  public EnableShippingItemPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<EnableShippingItemModel> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ShippingInfoModel> shippingInfoModelProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.networkConnectivityHelperProvider = networkConnectivityHelperProvider;
    this.resourceProvider = resourceProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.shippingInfoModelProvider = shippingInfoModelProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the Providers in the same order.
   */
  public static MembersInjector<EnableShippingItemPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<EnableShippingItemModel> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ShippingInfoModel> shippingInfoModelProvider) {
    return new EnableShippingItemPresenter_MembersInjector(
        activityControllerProvider,
        modelProvider,
        gsonProvider,
        imageUtilProvider,
        navigatorProvider,
        genericDialogDisplayerProvider,
        networkConnectivityHelperProvider,
        resourceProvider,
        eventFactoryProvider,
        shippingInfoModelProvider);
  }

  @Override
  public void injectMembers(EnableShippingItemPresenter instance) {
    // Fields are set in this fixed order, with one Provider lookup each. Since every setter only
    // assigns a field, the order only decides when each Provider is queried. For example, if a get
    // call throws partway through, the fields before it are already set and the later ones stay
    // untouched.
    injectActivityController(instance, activityControllerProvider.get());
    injectModel(instance, modelProvider.get());
    injectGson(instance, gsonProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNetworkConnectivityHelper(instance, networkConnectivityHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectShippingInfoModel(instance, shippingInfoModelProvider.get());
  }

  /**
   * Each static setter assigns one field and nothing more. This class writes the field directly,
   * so the presenter's injected fields must be visible from this package and cannot be private.
   */
  public static void injectActivityController(EnableShippingItemPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectModel(EnableShippingItemPresenter instance,
      EnableShippingItemModel model) {
    instance.model = model;
  }

  public static void injectGson(EnableShippingItemPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectImageUtil(EnableShippingItemPresenter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectNavigator(EnableShippingItemPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectGenericDialogDisplayer(EnableShippingItemPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNetworkConnectivityHelper(EnableShippingItemPresenter instance,
      NetworkConnectivityHelper networkConnectivityHelper) {
    instance.networkConnectivityHelper = networkConnectivityHelper;
  }

  public static void injectResourceProvider(EnableShippingItemPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventFactory(EnableShippingItemPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * Last step of injectMembers; after it returns, all ten fields hold the values their Providers
   * gave.
   */
  public static void injectShippingInfoModel(EnableShippingItemPresenter instance,
      ShippingInfoModel shippingInfoModel) {
    instance.shippingInfoModel = shippingInfoModel;
  }
}
