/*
 * Sets the seven dependency fields of a MyAccountImagePresenter from providers this injector
 * holds. The create factory and the constructor only store the providers, and nothing is fetched
 * until injectMembers runs. injectMembers then calls get on each provider once and hands the
 * result to the matching static setter. The setters write straight into the presenter's fields, so
 * those fields cannot be private and this class must sit in the presenter's package.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector keeps no per-presenter state, only its providers, so one injector can fill any
 * number of presenters.
 */
public final class MyAccountImagePresenter_MembersInjector implements MembersInjector<MyAccountImagePresenter> {
  /**
   * Each provider field is read only in injectMembers; the binding's scope decides what it yields,
   * so two injections may or may not receive the same object.
   */
  private final Provider<MyAccountImageModel> myAccountImageModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<CameraUtil> cameraUtilProvider;

  /**
   * Each parameter is stored unchanged, and create passes its arguments through in the same
   * positions, so the two parameter lists have to stay in matching order.
   */
  public MyAccountImagePresenter_MembersInjector(
      Provider<MyAccountImageModel> myAccountImageModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CameraUtil> cameraUtilProvider
  ) {
    this.myAccountImageModelProvider = myAccountImageModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.cameraUtilProvider = cameraUtilProvider;
  }

  public static MembersInjector<MyAccountImagePresenter> create(
      Provider<MyAccountImageModel> myAccountImageModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CameraUtil> cameraUtilProvider
  ) {
    return new MyAccountImagePresenter_MembersInjector(
        myAccountImageModelProvider,
        navigatorProvider,
        resourceProvider,
        genericDialogDisplayerProvider,
        networkUtilsProvider,
        eventFactoryProvider,
        cameraUtilProvider);
  }

  /**
   * Fields are fetched and assigned one at a time in declaration order: if a provider's get
   * throws, the fields assigned before it stay set and the rest keep their old values. Calling
   * this again overwrites every field with fresh provider output.
   */
  @Override
  public void injectMembers(MyAccountImagePresenter instance) {
    injectMyAccountImageModel(instance, myAccountImageModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectCameraUtil(instance, cameraUtilProvider.get());
  }

  /**
   * The setters are public and static so code that already holds a value, such as another
   * injector, can set one field without a provider; none checks for null, so a null argument
   * simply clears the field.
   */
  public static void injectMyAccountImageModel(
      MyAccountImagePresenter instance, MyAccountImageModel myAccountImageModel) {
    instance.myAccountImageModel = myAccountImageModel;
  }

  public static void injectNavigator(
      MyAccountImagePresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(
      MyAccountImagePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGenericDialogDisplayer(
      MyAccountImagePresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNetworkUtils(
      MyAccountImagePresenter instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectEventFactory(
      MyAccountImagePresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectCameraUtil(
      MyAccountImagePresenter instance, CameraUtil cameraUtil) {
    instance.cameraUtil = cameraUtil;
  }
}
