/*
 * Fills the six @Inject fields of GetZipPresenter from providers. injectMembers calls get once on
 * each provider and hands each value to a static setter that assigns the field directly, which
 * works because the fields are package-private and this class is in the same package. The static
 * setters also let a caller set single fields, such as a replacement model, without building the
 * injector.
 */
package com.tormero.android.locationv2;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and keeps no presenter state, so one injector can fill
 * many presenters.
 */
public final class GetZipPresenter_MembersInjector implements MembersInjector<GetZipPresenter> {
  private final Provider<GetZipContract.Model> modelProvider;

  private final Provider<PlayServicesHelper> playServicesHelperProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  public GetZipPresenter_MembersInjector(
      Provider<GetZipContract.Model> modelProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.modelProvider = modelProvider;
    this.playServicesHelperProvider = playServicesHelperProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  /**
   * Only wraps the constructor, returning the injector as a MembersInjector.
   */
  public static MembersInjector<GetZipPresenter> create(
      Provider<GetZipContract.Model> modelProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new GetZipPresenter_MembersInjector(
        modelProvider,
        playServicesHelperProvider,
        genericDialogDisplayerProvider,
        navigatorProvider,
        resourceProvider,
        eventFactoryProvider);
  }

  /**
   * Every provider is asked once per presenter, so whether presenters share instances depends on
   * the providers. All fields are set before this returns, so the presenter's constructor finishes
   * with its dependencies in place.
   */
  @Override
  public void injectMembers(GetZipPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectPlayServicesHelper(instance, playServicesHelperProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  /**
   * Stores whatever value is passed, including null, with no check.
   */
  public static void injectModel(GetZipPresenter instance, GetZipContract.Model model) {
    instance.model = model;
  }

  public static void injectPlayServicesHelper(GetZipPresenter instance,
      PlayServicesHelper playServicesHelper) {
    instance.playServicesHelper = playServicesHelper;
  }

  public static void injectGenericDialogDisplayer(GetZipPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(GetZipPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Sets the presenter's resourceProvider field from the value given.
   */
  public static void injectResourceProvider(GetZipPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventFactory(GetZipPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }
}
