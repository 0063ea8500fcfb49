/*
 * Dagger MembersInjector for PostDeliveryShippingPresenter. It keeps one Provider for each of the
 * presenter's six @Inject fields. When injectMembers runs, it fetches a value from each provider
 * and assigns it to the matching field. create and the constructor only store the providers. The
 * presenter reads these fields right after its component's inject call, so all six must be set by
 * then.
 */
package com.tormero.android.postflow.shipping.presenters;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDeliveryShippingPresenter_MembersInjector implements MembersInjector<PostDeliveryShippingPresenter> {
   /**
    * Kept as Providers, so values are fetched from them only at injection time, once per
    * injectMembers call.
    */
   private final Provider<PostingModel> postingModelProvider;
   private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
   private final Provider<ResourceProvider> resourceProvider;
   private final Provider<EventFactory> eventFactoryProvider;
   private final Provider<GateHelper> gateHelperProvider;
   private final Provider<ShippingInfoModel> shippingInfoModelProvider;

   public PostDeliveryShippingPresenter_MembersInjector(Provider<PostingModel> postingModelProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ResourceProvider> resourceProvider, Provider<EventFactory> eventFactoryProvider, Provider<GateHelper> gateHelperProvider, Provider<ShippingInfoModel> shippingInfoModelProvider) {
      this.postingModelProvider = postingModelProvider;
      this.currentUserRepositoryProvider = currentUserRepositoryProvider;
      this.resourceProvider = resourceProvider;
      this.eventFactoryProvider = eventFactoryProvider;
      this.gateHelperProvider = gateHelperProvider;
      this.shippingInfoModelProvider = shippingInfoModelProvider;
   }

   public static MembersInjector<PostDeliveryShippingPresenter> create(Provider<PostingModel> postingModelProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ResourceProvider> resourceProvider, Provider<EventFactory> eventFactoryProvider, Provider<GateHelper> gateHelperProvider, Provider<ShippingInfoModel> shippingInfoModelProvider) {
      return new PostDeliveryShippingPresenter_MembersInjector(postingModelProvider, currentUserRepositoryProvider, resourceProvider, eventFactoryProvider, gateHelperProvider, shippingInfoModelProvider);
   }

   /**
    * Order runs from posting model first to shipping info model last, with one get() per provider.
    * An exception from a get() leaves the fields after it unset.
    */
   @Override
   public void injectMembers(PostDeliveryShippingPresenter instance) {
      injectPostingModel(instance, this.postingModelProvider.get());
      injectCurrentUserRepository(instance, this.currentUserRepositoryProvider.get());
      injectResourceProvider(instance, this.resourceProvider.get());
      injectEventFactory(instance, this.eventFactoryProvider.get());
      injectGateHelper(instance, this.gateHelperProvider.get());
      injectShippingInfoModel(instance, this.shippingInfoModelProvider.get());
   }

   public static void injectPostingModel(PostDeliveryShippingPresenter instance, PostingModel postingModel) {
      instance.postingModel = postingModel;
   }

   public static void injectCurrentUserRepository(PostDeliveryShippingPresenter instance, CurrentUserRepository currentUserRepository) {
      instance.currentUserRepository = currentUserRepository;
   }

   public static void injectResourceProvider(PostDeliveryShippingPresenter instance, ResourceProvider resourceProvider) {
      instance.resourceProvider = resourceProvider;
   }

   public static void injectEventFactory(PostDeliveryShippingPresenter instance, EventFactory eventFactory) {
      instance.eventFactory = eventFactory;
   }

   public static void injectGateHelper(PostDeliveryShippingPresenter instance, GateHelper gateHelper) {
      instance.gateHelper = gateHelper;
   }

   public static void injectShippingInfoModel(PostDeliveryShippingPresenter instance, ShippingInfoModel shippingInfoModel) {
      instance.shippingInfoModel = shippingInfoModel;
   }
}
