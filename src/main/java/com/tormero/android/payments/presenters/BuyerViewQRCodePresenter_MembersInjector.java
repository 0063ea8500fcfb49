/*
 * Fills the injectable fields of a BuyerViewQRCodePresenter from nine javax.inject Providers,
 * implementing Dagger's MembersInjector. The constructor, or create, keeps the providers. Each
 * injectMembers call fetches one value from every provider and assigns it through a static setter
 * that writes the matching presenter field directly. That direct field write from this
 * same-package class requires the fields not to be private.
 */
package com.tormero.android.payments.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only Provider references, so one injector instance can fill many presenters. Each
 * presenter gets whatever the providers return at the time of its own injectMembers call.
 */
public final class BuyerViewQRCodePresenter_MembersInjector
        implements MembersInjector<BuyerViewQRCodePresenter> {
  private final Provider<BuyerHoldOfferAndPayModel> modelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * This is a Provider<AblyProvider>. Its get() yields the AblyProvider object that
   * injectAblyProvider puts on the presenter.
   */
  private final Provider<AblyProvider> ablyProvider;

  private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  /**
   * Stores the nine providers unchecked. A null one surfaces only as a NullPointerException on the
   * first injectMembers call that reaches it.
   */
  public BuyerViewQRCodePresenter_MembersInjector(
          Provider<BuyerHoldOfferAndPayModel> modelProvider,
          Provider<EventFactory> eventFactoryProvider,
          Provider<ActivityController> activityControllerProvider,
          Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
          Provider<Navigator> navigatorProvider,
          Provider<GateHelper> gateHelperProvider,
          Provider<ResourceProvider> resourceProvider,
          Provider<AblyProvider> ablyProvider,
          Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
    this.modelProvider = modelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.ablyProvider = ablyProvider;
    this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
  }

  /**
   * Forwards its nine arguments to the constructor unchanged and in order. It exposes the result
   * only as a MembersInjector.
   */
  public static MembersInjector<BuyerViewQRCodePresenter> create(
          Provider<BuyerHoldOfferAndPayModel> modelProvider,
          Provider<EventFactory> eventFactoryProvider,
          Provider<ActivityController> activityControllerProvider,
          Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
          Provider<Navigator> navigatorProvider,
          Provider<GateHelper> gateHelperProvider,
          Provider<ResourceProvider> resourceProvider,
          Provider<AblyProvider> ablyProvider,
          Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
    return new BuyerViewQRCodePresenter_MembersInjector(
            modelProvider,
            eventFactoryProvider,
            activityControllerProvider,
            genericDialogDisplayerProvider,
            navigatorProvider,
            gateHelperProvider,
            resourceProvider,
            ablyProvider,
            engineeringEventTrackerProvider);
  }

  /**
   * Fields are assigned in constructor-parameter order, with gateHelper before resourceProvider
   * and ablyProvider near the end. An exception from one get() leaves the fields after it
   * untouched.
   */
  @Override
  public final void injectMembers(final BuyerViewQRCodePresenter instance) {
    injectModel(instance, modelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectAblyProvider(instance, ablyProvider.get());
    injectEngineeringEventTracker(instance, engineeringEventTrackerProvider.get());
  }

  /**
   * Plain field assignment with no check. Calling it again replaces the model, and the earlier
   * value is no longer held by the presenter.
   */
  public static void injectModel(BuyerViewQRCodePresenter instance, BuyerHoldOfferAndPayModel model) {
    instance.model = model;
  }

  public static void injectEventFactory(BuyerViewQRCodePresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(
          BuyerViewQRCodePresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(
          BuyerViewQRCodePresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(BuyerViewQRCodePresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectGateHelper(BuyerViewQRCodePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(
          BuyerViewQRCodePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Sets the presenter's ablyProvider field. Like the other setters, it can be called on its own
   * to set just this field without running injectMembers.
   */
  public static void injectAblyProvider(BuyerViewQRCodePresenter instance, AblyProvider ablyProvider) {
    instance.ablyProvider = ablyProvider;
  }

  /**
   * Runs last in injectMembers. A presenter with this field set has therefore had every earlier
   * field assigned during that call.
   */
  public static void injectEngineeringEventTracker(
          BuyerViewQRCodePresenter instance, EngineeringEventTracker engineeringEventTracker) {
    instance.engineeringEventTracker = engineeringEventTracker;
  }
}
