/*
 * Implements Dagger's MembersInjector for P2PPaymentsAcknowledgementPresenter by filling its nine
 * @Inject fields from providers. The providers are captured once, by the constructor or the static
 * create factory. Each injectMembers call then pulls one value from every provider and writes it
 * into the matching field. The static inject methods assign the package-private fields directly,
 * which works only because this class sits in the presenter's package; each can also be called
 * alone to set a single field.
 */
package com.tormero.android.payments.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.models.InPersonPaymentsAcknowledgementModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2PPaymentsAcknowledgementPresenter_MembersInjector implements MembersInjector<P2PPaymentsAcknowledgementPresenter> {
  /**
   * One provider per injected field, held for the injector's lifetime; whether get returns a fresh
   * object or a shared one depends on how that provider was bound.
   */
  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<InPersonPaymentsAcknowledgementModel> modelProvider;

  private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public P2PPaymentsAcknowledgementPresenter_MembersInjector(Provider<EventFactory> eventFactoryProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<Navigator> navigatorProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<InPersonPaymentsAcknowledgementModel> modelProvider, Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.navigatorProvider = navigatorProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.modelProvider = modelProvider;
    this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static factory that returns a new injector over the same nine providers, exactly as calling
   * the constructor would.
   */
  public static MembersInjector<P2PPaymentsAcknowledgementPresenter> create(Provider<EventFactory> eventFactoryProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<Navigator> navigatorProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<InPersonPaymentsAcknowledgementModel> modelProvider, Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider) {
    return new P2PPaymentsAcknowledgementPresenter_MembersInjector(eventFactoryProvider, sharedUserPrefsProvider, navigatorProvider, genericDialogDisplayerProvider, modelProvider, paymentSharedUserPrefsProvider, activityControllerProvider, gateHelperProvider, resourceProvider);
  }

  @Override
  public final void injectMembers(P2PPaymentsAcknowledgementPresenter instance) {
    // Fields are filled in declaration order, and each provider's get is called exactly once per
    // call; since the inject methods only assign, the order has no effect on the result.
    injectEventFactory(instance, eventFactoryProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectModel(instance, modelProvider.get());
    injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Each static inject method is a single field assignment with no null check, so a null value
   * passes straight into the presenter.
   */
  public static void injectEventFactory(P2PPaymentsAcknowledgementPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectSharedUserPrefs(P2PPaymentsAcknowledgementPresenter instance,
      SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectNavigator(P2PPaymentsAcknowledgementPresenter instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectGenericDialogDisplayer(P2PPaymentsAcknowledgementPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectModel(P2PPaymentsAcknowledgementPresenter instance,
      InPersonPaymentsAcknowledgementModel model) {
    instance.model = model;
  }

  public static void injectPaymentSharedUserPrefs(P2PPaymentsAcknowledgementPresenter instance,
      PaymentSharedUserPrefs paymentSharedUserPrefs) {
    instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
  }

  public static void injectActivityController(P2PPaymentsAcknowledgementPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGateHelper(P2PPaymentsAcknowledgementPresenter instance,
      GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(P2PPaymentsAcknowledgementPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
