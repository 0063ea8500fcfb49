/*
 * Supplies a BundleWrapper by delegating to the module's bundleWrapperProvider. get() and the
 * static method share one path, so a null return from the module fails at once with a
 * NullPointerException carrying the message below.
 */
package com.tormero.android.chat.messages;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatMessagesModel_Module_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final ChatMessagesModel.Module module;

  public ChatMessagesModel_Module_BundleWrapperProviderFactory(ChatMessagesModel.Module module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    // Nothing is cached here, so the module method runs on every get() call.
    return bundleWrapperProvider(module);
  }

  public static ChatMessagesModel_Module_BundleWrapperProviderFactory create(ChatMessagesModel.Module module) {
    return new ChatMessagesModel_Module_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(ChatMessagesModel.Module module) {
    return Preconditions.checkNotNull(
        module.bundleWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
