/*
 * Sets seven dependency fields on an InspectAndPayPresenter from Dagger providers, following
 * Dagger's MembersInjector contract. The providers are stored once by the constructor or create,
 * and each injectMembers call pulls one value from every provider and hands it to a static
 * per-field setter. Those setters assign straight into the presenter's fields, so the fields must
 * be visible from this package, and they can also be called alone to set one field, for example in
 * tests.
 */
package com.tormero.android.payments.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectAndPayPresenter_MembersInjector implements MembersInjector<InspectAndPayPresenter> {
   /**
    * Each provider is held for the injector's lifetime and asked for a value on every
    * injectMembers call, so a shared or new instance depends on how that provider is bound.
    */
   private final Provider<BuyerHoldOfferAndPayModel> modelProvider;
   private final Provider<EventFactory> eventFactoryProvider;
   private final Provider<ActivityController> activityControllerProvider;
   private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
   private final Provider<Navigator> navigatorProvider;
   private final Provider<GateHelper> gateHelperProvider;
   private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

   /**
    * Providers are stored without null checks; a null provider only fails with a
    * NullPointerException when injectMembers reaches its get call.
    */
   public InspectAndPayPresenter_MembersInjector(Provider<BuyerHoldOfferAndPayModel> modelProvider, Provider<EventFactory> eventFactoryProvider, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
      this.modelProvider = modelProvider;
      this.eventFactoryProvider = eventFactoryProvider;
      this.activityControllerProvider = activityControllerProvider;
      this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
      this.navigatorProvider = navigatorProvider;
      this.gateHelperProvider = gateHelperProvider;
      this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
   }

   /**
    * Static factory that returns the injector through the MembersInjector interface; it just
    * delegates to the constructor with the same argument order.
    */
   public static MembersInjector<InspectAndPayPresenter> create(Provider<BuyerHoldOfferAndPayModel> modelProvider, Provider<EventFactory> eventFactoryProvider, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
      return new InspectAndPayPresenter_MembersInjector(modelProvider, eventFactoryProvider, activityControllerProvider, genericDialogDisplayerProvider, navigatorProvider, gateHelperProvider, engineeringEventTrackerProvider);
   }

   @Override
   public final void injectMembers(InspectAndPayPresenter instance) {
      // Fields are set in this fixed order; if a get call throws, fields before it stay assigned
      // and those after it keep their old values.
      injectModel(instance, this.modelProvider.get());
      injectEventFactory(instance, this.eventFactoryProvider.get());
      injectActivityController(instance, this.activityControllerProvider.get());
      injectGenericDialogDisplayer(instance, this.genericDialogDisplayerProvider.get());
      injectNavigator(instance, this.navigatorProvider.get());
      injectGateHelper(instance, this.gateHelperProvider.get());
      injectEngineeringEventTracker(instance, this.engineeringEventTrackerProvider.get());
   }

   /**
    * Assigns the value as given, with no null check, overwriting any earlier value in the field.
    */
   public static void injectModel(InspectAndPayPresenter instance, BuyerHoldOfferAndPayModel model) {
      instance.model = model;
   }

   public static void injectEventFactory(InspectAndPayPresenter instance, EventFactory eventFactory) {
      instance.eventFactory = eventFactory;
   }

   public static void injectActivityController(InspectAndPayPresenter instance, ActivityController activityController) {
      instance.activityController = activityController;
   }

   public static void injectGenericDialogDisplayer(InspectAndPayPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
      instance.genericDialogDisplayer = genericDialogDisplayer;
   }

   public static void injectNavigator(InspectAndPayPresenter instance, Navigator navigator) {
      instance.navigator = navigator;
   }

   public static void injectGateHelper(InspectAndPayPresenter instance, GateHelper gateHelper) {
      instance.gateHelper = gateHelper;
   }

   /**
    * Last field set by injectMembers, so once it is assigned every dependency has been filled.
    */
   public static void injectEngineeringEventTracker(InspectAndPayPresenter instance, EngineeringEventTracker engineeringEventTracker) {
      instance.engineeringEventTracker = engineeringEventTracker;
   }
}
