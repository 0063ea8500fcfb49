/*
 * Dagger MembersInjector for PostDeliveryShippingDisplay. It holds one Provider per dependency. On
 * each injectMembers call it asks every provider for a value and writes that value straight into
 * the matching field of the display. The static create factory and the constructor only store the
 * seven providers, and nothing is read from them until injectMembers runs. Each static inject
 * method assigns a single field, so a caller can set one dependency without touching the rest.
 */
package com.tormero.android.postflow.shipping.displayers;

import android.content.Context;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDeliveryShippingDisplay_MembersInjector implements MembersInjector<PostDeliveryShippingDisplay> {
   /**
    * Providers are kept rather than values, so each injectMembers call fetches its dependencies
    * through get() at that moment. Whether that yields a new or a shared object is up to the
    * provider.
    */
   private final Provider<BaseTormeRoActivity> activityProvider;
   private final Provider<ResourceProvider> resourceProvider;
   private final Provider<Context> appContextProvider;
   private final Provider<GateHelper> gateHelperProvider;
   private final Provider<EventFactory> eventFactoryProvider;
   private final Provider<ActivityController> activityControllerProvider;
   private final Provider<Picasso> picassoProvider;

   public PostDeliveryShippingDisplay_MembersInjector(Provider<BaseTormeRoActivity> activityProvider, Provider<ResourceProvider> resourceProvider, Provider<Context> appContextProvider, Provider<GateHelper> gateHelperProvider, Provider<EventFactory> eventFactoryProvider, Provider<ActivityController> activityControllerProvider, Provider<Picasso> picassoProvider) {
      this.activityProvider = activityProvider;
      this.resourceProvider = resourceProvider;
      this.appContextProvider = appContextProvider;
      this.gateHelperProvider = gateHelperProvider;
      this.eventFactoryProvider = eventFactoryProvider;
      this.activityControllerProvider = activityControllerProvider;
      this.picassoProvider = picassoProvider;
   }

   public static MembersInjector<PostDeliveryShippingDisplay> create(Provider<BaseTormeRoActivity> activityProvider, Provider<ResourceProvider> resourceProvider, Provider<Context> appContextProvider, Provider<GateHelper> gateHelperProvider, Provider<EventFactory> eventFactoryProvider, Provider<ActivityController> activityControllerProvider, Provider<Picasso> picassoProvider) {
      return new PostDeliveryShippingDisplay_MembersInjector(activityProvider, resourceProvider, appContextProvider, gateHelperProvider, eventFactoryProvider, activityControllerProvider, picassoProvider);
   }

   /**
    * Fetches the seven values in a fixed order, activity first and picasso last, calling get()
    * once per provider. If one get() throws, the fields earlier in the order are already set and
    * the later ones keep their previous values.
    */
   @Override
   public void injectMembers(PostDeliveryShippingDisplay instance) {
      injectActivity(instance, this.activityProvider.get());
      injectResourceProvider(instance, this.resourceProvider.get());
      injectAppContext(instance, this.appContextProvider.get());
      injectGateHelper(instance, this.gateHelperProvider.get());
      injectEventFactory(instance, this.eventFactoryProvider.get());
      injectActivityController(instance, this.activityControllerProvider.get());
      injectPicasso(instance, this.picassoProvider.get());
   }

   /**
    * Assigns the field directly, which the language allows only because the display's field is not
    * private and this class sits in the same package. Making that field private would break this
    * line and the six like it.
    */
   public static void injectActivity(PostDeliveryShippingDisplay instance, BaseTormeRoActivity activity) {
      instance.activity = activity;
   }

   public static void injectResourceProvider(PostDeliveryShippingDisplay instance, ResourceProvider resourceProvider) {
      instance.resourceProvider = resourceProvider;
   }

   public static void injectAppContext(PostDeliveryShippingDisplay instance, Context appContext) {
      instance.appContext = appContext;
   }

   public static void injectGateHelper(PostDeliveryShippingDisplay instance, GateHelper gateHelper) {
      instance.gateHelper = gateHelper;
   }

   public static void injectEventFactory(PostDeliveryShippingDisplay instance, EventFactory eventFactory) {
      instance.eventFactory = eventFactory;
   }

   public static void injectActivityController(PostDeliveryShippingDisplay instance, ActivityController activityController) {
      instance.activityController = activityController;
   }

   public static void injectPicasso(PostDeliveryShippingDisplay instance, Picasso picasso) {
      instance.picasso = picasso;
   }
}
