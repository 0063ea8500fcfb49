/*
 * Dagger factory that produces the item service wrapper by calling the module's provider method on
 * each get and rejecting a null result.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemServiceWrapper_Module_ProvideItemServiceWrapperFactory implements Factory<ItemServiceWrapper> {
  private final ItemServiceWrapper$Module module;

  public ItemServiceWrapper_Module_ProvideItemServiceWrapperFactory(ItemServiceWrapper$Module module) {  
    // The assert only runs when assertions are enabled; otherwise a null module surfaces later in
    // get.
    assert module != null;
    this.module = module;
  }

  @Override 
  public final ItemServiceWrapper get() {  
    // The provider method is not marked nullable, so a null return throws with this message.
    return Preconditions.checkNotNull(
        module.provideItemServiceWrapper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemServiceWrapper> create(ItemServiceWrapper$Module module) {  
    return new ItemServiceWrapper_Module_ProvideItemServiceWrapperFactory(module);
  }
}
