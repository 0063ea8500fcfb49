package com.tormero.android.postflownew.ads.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.postflownew.ads.contract.PostConfirmationPromoteContract;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostConfirmationPromotePresenter_MembersInjector
    implements MembersInjector<PostConfirmationPromotePresenter> {
  private final Provider<EventFactory> eventFactoryProvider;
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;
  private final Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<GateHelper> gateHelperProvider;
  /**
   * The only dependency the presenter uses inside its own constructor, through model.init.
   */
  private final Provider<PostConfirmationPromoteContract.Model> modelProvider;

  /**
   * Only stores the providers and calls get on none of them, so no dependency is created until
   * injectMembers runs.
   */
  public PostConfirmationPromotePresenter_MembersInjector(Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider, Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<GateHelper> gateHelperProvider, Provider<PostConfirmationPromoteContract.Model> modelProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.itemViewMyOffersServiceProvider = itemViewMyOffersServiceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PostConfirmationPromotePresenter> create(Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider, Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<GateHelper> gateHelperProvider, Provider<PostConfirmationPromoteContract.Model> modelProvider) {
    // Static factory with the same effect as calling the constructor directly.
    return new PostConfirmationPromotePresenter_MembersInjector(eventFactoryProvider, genericDialogDisplayerProvider, itemPromoGlobalHelperProvider, itemViewMyOffersServiceProvider, activityControllerProvider, resourceProvider, gateHelperProvider, modelProvider);
  }

  @Override
  public final void injectMembers(PostConfirmationPromotePresenter instance) {
    // Every injectMembers call asks each provider for a value again; whether that returns a shared
    // instance depends on the provider's scope.
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
    injectItemViewMyOffersService(instance, itemViewMyOffersServiceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    // model is assigned last. If any provider throws, the fields already assigned keep their
    // values and the later ones stay unassigned.
    injectModel(instance, modelProvider.get());
  }

  public static void injectEventFactory(PostConfirmationPromotePresenter instance, EventFactory eventFactory) {
    // Each static setter writes one field directly, with no null check, so passing null leaves
    // that dependency unset.
    instance.eventFactory = eventFactory;
  }

  public static void injectGenericDialogDisplayer(PostConfirmationPromotePresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectItemPromoGlobalHelper(PostConfirmationPromotePresenter instance, ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  public static void injectItemViewMyOffersService(PostConfirmationPromotePresenter instance, ItemViewMyOffersService itemViewMyOffersService) {
    instance.itemViewMyOffersService = itemViewMyOffersService;
  }

  public static void injectActivityController(PostConfirmationPromotePresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(PostConfirmationPromotePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGateHelper(PostConfirmationPromotePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectModel(PostConfirmationPromotePresenter instance,
      PostConfirmationPromoteContract.Model model) {
    // Replaces the model outright. Because the constructor calls init on whatever model is
    // present, init must be called again for a model swapped in after construction.
    instance.model = model;
  }
}
