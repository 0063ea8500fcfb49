/*
 * Supplies an ItemDashboardController with its sixteen collaborators after the object already
 * exists, as a Dagger MembersInjector. The constructor or the static create factory stores one
 * javax.inject Provider per dependency. injectMembers later pulls a value from each provider and
 * passes it to the matching static inject method, which assigns the controller's field directly.
 * Those static methods can also set a single field on their own. Because they write the fields
 * from outside the class, every target field on the controller must stay non-private and in this
 * package.
 */
package com.tormero.android.dashboard;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.UserService;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs, and each
 * call to injectMembers asks every provider again.
 */
public final class ItemDashboardController_MembersInjector implements MembersInjector<ItemDashboardController> {
  /**
   * One provider per injected field; the field order here matches the constructor parameters and
   * the order injectMembers uses.
   */
  private final Provider<ItemService> itemServiceProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ArchiveService> archiveServiceProvider;

  private final Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Although named like the dependency itself, this is the Provider of ResourceProvider; its get()
   * yields the value stored in the controller's own resourceProvider field.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private final Provider<DeveloperUtilWrapper> developerUtilWrapperProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  /**
   * Only stores the references and calls no provider. Null providers are not checked, so a null
   * one fails later with a NullPointerException inside injectMembers.
   */
  public ItemDashboardController_MembersInjector(
      Provider<ItemService> itemServiceProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider) {
    // Assignments follow the parameter order, and since every field is final, each must be set
    // exactly once here.
    this.itemServiceProvider = itemServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.archiveServiceProvider = archiveServiceProvider;
    this.itemViewMyOffersServiceProvider = itemViewMyOffersServiceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.developerUtilWrapperProvider = developerUtilWrapperProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers. Arguments are positional in the constructor's order, and because each Provider
   * has a distinct type argument, a swapped pair fails to compile.
   */
  public static MembersInjector<ItemDashboardController> create(
      Provider<ItemService> itemServiceProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider) {
    return new ItemDashboardController_MembersInjector(
        itemServiceProvider,
        chatServiceProvider,
        userServiceProvider,
        archiveServiceProvider,
        itemViewMyOffersServiceProvider,
        activityControllerProvider,
        navigatorProvider,
        eventFactoryProvider,
        eventRouterProvider,
        gateHelperProvider,
        currentUserRepositoryProvider,
        genericDialogDisplayerProvider,
        resourceProvider,
        itemPromoGlobalHelperProvider,
        developerUtilWrapperProvider,
        globalSubscriptionHelperProvider);
  }

  /**
   * Fills fields in a fixed order, item service first and subscription helper last, calling each
   * provider's get() exactly once. If one get() throws, the fields before it are already set and
   * the ones after stay unset, so the controller is left partly injected. Calling it a second time
   * overwrites every field with whatever the providers return on that call.
   */
  @Override
  public void injectMembers(ItemDashboardController instance) {
    // The value is fetched before the static method runs, so any work the provider does happens at
    // this point and in this sequence.
    injectItemService(instance, itemServiceProvider.get());
    injectChatService(instance, chatServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectArchiveService(instance, archiveServiceProvider.get());
    injectItemViewMyOffersService(instance, itemViewMyOffersServiceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
    injectDeveloperUtilWrapper(instance, developerUtilWrapperProvider.get());
    injectGlobalSubscriptionHelper(instance, globalSubscriptionHelperProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument simply stores null in the
   * controller.
   */
  public static void injectItemService(ItemDashboardController instance, ItemService itemService) {
    instance.itemService = itemService;
  }

  /**
   * Same pattern as injectItemService. Each of these setters touches exactly one field and nothing
   * else, so they can be called in any order.
   */
  public static void injectChatService(ItemDashboardController instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectUserService(ItemDashboardController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectArchiveService(ItemDashboardController instance, ArchiveService archiveService) {
    instance.archiveService = archiveService;
  }

  public static void injectItemViewMyOffersService(ItemDashboardController instance, ItemViewMyOffersService itemViewMyOffersService) {
    instance.itemViewMyOffersService = itemViewMyOffersService;
  }

  public static void injectActivityController(ItemDashboardController instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(ItemDashboardController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(ItemDashboardController instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectEventRouter(ItemDashboardController instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectGateHelper(ItemDashboardController instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectCurrentUserRepository(ItemDashboardController instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectGenericDialogDisplayer(ItemDashboardController instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectResourceProvider(ItemDashboardController instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectItemPromoGlobalHelper(ItemDashboardController instance,
      ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  public static void injectDeveloperUtilWrapper(ItemDashboardController instance,
      DeveloperUtilWrapper developerUtilWrapper) {
    instance.developerUtilWrapper = developerUtilWrapper;
  }

  /**
   * Last field set by injectMembers; it is only filled if every earlier get() in that call
   * succeeded.
   */
  public static void injectGlobalSubscriptionHelper(ItemDashboardController instance,
      GlobalSubscriptionHelper globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }
}
