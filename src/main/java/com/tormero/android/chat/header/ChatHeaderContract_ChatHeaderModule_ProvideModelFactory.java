/*
 * Lets dagger obtain a ChatHeaderContract.Model from ChatHeaderModule. get takes a
 * UserRelationService and a NetworkUtils from their providers. It hands them, with the module, to
 * the static provideModel, which refuses a null result.
 */
package com.tormero.android.chat.header;

import com.tormero.android.network.UserRelationService;
import com.tormero.android.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatHeaderContract_ChatHeaderModule_ProvideModelFactory implements Factory<ChatHeaderContract.Model> {
  private final ChatHeaderContract.ChatHeaderModule module;
  private final Provider<UserRelationService> serviceProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;

  public ChatHeaderContract_ChatHeaderModule_ProvideModelFactory(
      ChatHeaderContract.ChatHeaderModule module,
      Provider<UserRelationService> serviceProvider,
      Provider<NetworkUtils> networkUtilsProvider) {  
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Fetches both dependencies on every call, so each get returns whatever module.provideModel
   * builds for them, which is a new ChatHeaderModel each time.
   */
  @Override
  public ChatHeaderContract.Model get() {  
    return provideModel(module, serviceProvider.get(), networkUtilsProvider.get());
  }

  /**
   * Static factory that only wraps the constructor; the module and both providers are stored as
   * given.
   */
  public static ChatHeaderContract_ChatHeaderModule_ProvideModelFactory create(
      ChatHeaderContract.ChatHeaderModule module,
      Provider<UserRelationService> serviceProvider,
      Provider<NetworkUtils> networkUtilsProvider) {  
    return new ChatHeaderContract_ChatHeaderModule_ProvideModelFactory(
        module, serviceProvider, networkUtilsProvider);
  }

  public static ChatHeaderContract.Model provideModel(
      ChatHeaderContract.ChatHeaderModule module,
      UserRelationService service,
      NetworkUtils networkUtils) {
    // Throws a NullPointerException with this message if the module returns null, so an injected
    // Model is never null.
    return Preconditions.checkNotNull(
        module.provideModel(service, networkUtils), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
