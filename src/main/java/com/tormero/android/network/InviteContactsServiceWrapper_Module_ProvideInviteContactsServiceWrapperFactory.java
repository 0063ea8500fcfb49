/*
 * Dagger factory that produces the invite-contacts wrapper by calling the module's provider method
 * on each get and rejecting a null result.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteContactsServiceWrapper_Module_ProvideInviteContactsServiceWrapperFactory implements Factory<InviteContactsServiceWrapper> {
  private final InviteContactsServiceWrapper$Module module;

  public InviteContactsServiceWrapper_Module_ProvideInviteContactsServiceWrapperFactory(InviteContactsServiceWrapper$Module module) {  
    // The assert only runs when assertions are enabled; otherwise a null module surfaces later as
    // a failure in get.
    assert module != null;
    this.module = module;
  }

  @Override 
  public final InviteContactsServiceWrapper get() {  
    // The provider method is not marked nullable, so a null return throws with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.provideInviteContactsServiceWrapper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteContactsServiceWrapper> create(InviteContactsServiceWrapper$Module module) {  
    return new InviteContactsServiceWrapper_Module_ProvideInviteContactsServiceWrapperFactory(module);
  }
}
