/*
 * Supplies the chat messages Model to the Dagger graph. The constructor and the static create
 * method only store the module and the seven dependency providers, and nothing is resolved until
 * get() is called. get() then pulls one instance from each provider and passes them, with the
 * stored module, to the module's provideChatMessagesModel method. The static
 * provideChatMessagesModel can also be called directly with dependencies already in hand, and it
 * rejects a null result from the module.
 */
package com.tormero.android.chat.messages;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatMessagesModel_Module_ProvideChatMessagesModelFactory
    implements Factory<ChatMessagesContract.Model> {
  /**
   * Module instance whose provideChatMessagesModel method builds the Model; it is stored as given
   * and never replaced.
   */
  private final ChatMessagesModel.Module module;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<ShippingService> shippingServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  public ChatMessagesModel_Module_ProvideChatMessagesModelFactory(
      ChatMessagesModel.Module module,
      Provider<ChatService> chatServiceProvider,
      Provider<ShippingService> shippingServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.module = module;
    this.chatServiceProvider = chatServiceProvider;
    this.shippingServiceProvider = shippingServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Each call asks every provider afresh, in the order of the module method's parameters, so the
   * bindings behind those providers decide whether the Model gets new or shared dependencies. A
   * provider that throws ends the call before the module is reached.
   */
  @Override
  public ChatMessagesContract.Model get() {
    return provideChatMessagesModel(
        module,
        chatServiceProvider.get(),
        shippingServiceProvider.get(),
        networkUtilsProvider.get(),
        currentUserRepositoryProvider.get(),
        serverTimeHelperProvider.get(),
        serviceControllerProvider.get(),
        userUtilProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it checks none of its arguments, so a null
   * provider only fails when get() calls it.
   */
  public static ChatMessagesModel_Module_ProvideChatMessagesModelFactory create(
      ChatMessagesModel.Module module,
      Provider<ChatService> chatServiceProvider,
      Provider<ShippingService> shippingServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new ChatMessagesModel_Module_ProvideChatMessagesModelFactory(
        module,
        chatServiceProvider,
        shippingServiceProvider,
        networkUtilsProvider,
        currentUserRepositoryProvider,
        serverTimeHelperProvider,
        serviceControllerProvider,
        userUtilProvider);
  }

  /**
   * Proxies {@link ChatMessagesModel.Module#provideChatMessagesModel(ChatService, ShippingService,
   * NetworkUtils, CurrentUserRepository, ServerTimeHelper, ServiceController, UserUtilProvider)}.
   */
  public static ChatMessagesContract.Model provideChatMessagesModel(
      ChatMessagesModel.Module instance,
      ChatService chatService,
      ShippingService shippingService,
      NetworkUtils networkUtils,
      CurrentUserRepository currentUserRepository,
      ServerTimeHelper serverTimeHelper,
      ServiceController serviceController,
      UserUtilProvider userUtilProvider) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, so callers of get() never receive a null Model.
    return Preconditions.checkNotNull(
        instance.provideChatMessagesModel(
            chatService,
            shippingService,
            networkUtils,
            currentUserRepository,
            serverTimeHelper,
            serviceController,
            userUtilProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
