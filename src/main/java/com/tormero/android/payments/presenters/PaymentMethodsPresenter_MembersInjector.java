/*
 * Fills the five @Inject fields of PaymentMethodsPresenter from Dagger providers. The constructor,
 * or create(), captures one provider per field, and injectMembers pulls a value from each provider
 * and assigns it through a static helper. The helpers write the presenter's package-private fields
 * directly, so this class has to stay in the same package as the presenter.
 */
package com.tormero.android.payments.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_MembersInjector implements MembersInjector<PaymentMethodsPresenter> {
  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * All five providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public PaymentMethodsPresenter_MembersInjector(Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<Navigator> navigatorProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PaymentMethodsPresenter> create(Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<Navigator> navigatorProvider) {
    return new PaymentMethodsPresenter_MembersInjector(eventFactoryProvider, eventRouterProvider, activityControllerProvider, genericDialogDisplayerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsPresenter instance) {
    // Each provider is queried once per injectMembers call, in field declaration order; whether
    // the same object comes back each time depends on the binding's scope.
    injectEventFactory(instance, eventFactoryProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The static helpers let a caller set a single field from a value it already holds, without a
   * provider; each overwrites the field unconditionally, null included.
   */
  public static void injectEventFactory(PaymentMethodsPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectEventRouter(PaymentMethodsPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectActivityController(PaymentMethodsPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(PaymentMethodsPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(PaymentMethodsPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
