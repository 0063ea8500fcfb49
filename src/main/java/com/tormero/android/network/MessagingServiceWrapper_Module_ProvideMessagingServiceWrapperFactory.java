/*
 * Dagger factory that produces the messaging wrapper by calling the module's provider method on
 * each get and rejecting a null result.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingServiceWrapper_Module_ProvideMessagingServiceWrapperFactory implements Factory<MessagingServiceWrapper> {
  private final MessagingServiceWrapper$Module module;

  public MessagingServiceWrapper_Module_ProvideMessagingServiceWrapperFactory(MessagingServiceWrapper$Module module) {  
    // The assert only runs when assertions are enabled; otherwise a null module surfaces later in
    // get.
    assert module != null;
    this.module = module;
  }

  @Override 
  public final MessagingServiceWrapper get() {  
    // The provider method is not marked nullable, so a null return throws with this message.
    return Preconditions.checkNotNull(
        module.provideMessagingServiceWrapper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagingServiceWrapper> create(MessagingServiceWrapper$Module module) {  
    return new MessagingServiceWrapper_Module_ProvideMessagingServiceWrapperFactory(module);
  }
}
