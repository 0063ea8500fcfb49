/*
 * Fills the presenter's injected fields from six providers. injectMembers asks each provider for
 * one value per call, in field order, and hands it to a static setter. Each setter assigns the
 * presenter's package-private field directly, which is why this class sits in the presenter's
 * package. The static setters can also be called one at a time to set a single field, and create
 * is a factory that calls the constructor.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.shipping.models.MarkAsShippedModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkAsShippedPresenter_MembersInjector implements MembersInjector<MarkAsShippedPresenter> {
  /**
   * Each provider is stored rather than resolved, so values are fetched only when injectMembers
   * runs; whether repeated calls get fresh instances depends on the provider.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<MarkAsShippedModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public MarkAsShippedPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<MarkAsShippedModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.modelProvider = modelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<MarkAsShippedPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<MarkAsShippedModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    // Equivalent to calling the constructor with the same providers.
    return new MarkAsShippedPresenter_MembersInjector(
        activityControllerProvider,
        modelProvider,
        genericDialogDisplayerProvider,
        navigatorProvider,
        eventFactoryProvider,
        resourceProvider);
  }

  @Override
  public final void injectMembers(MarkAsShippedPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    // The presenter observes whichever model instance this provider returns, so whether that
    // instance is shared with other code depends on how the provider supplies it.
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectActivityController(
      MarkAsShippedPresenter instance, ActivityController activityController) {
    // Assigns directly with no null check, so a null from a provider is stored as is.
    instance.activityController = activityController;
  }

  public static void injectModel(MarkAsShippedPresenter instance, MarkAsShippedModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(
      MarkAsShippedPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(MarkAsShippedPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(MarkAsShippedPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(
      MarkAsShippedPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
