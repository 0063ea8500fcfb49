/*
 * Supplies a UserRelationServiceWrapper to Dagger by calling the module's provider method and
 * rejecting a null result.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRelationServiceWrapper_Module_ProvideUserRelationServiceWrapperFactory implements Factory<UserRelationServiceWrapper> {
  private final UserRelationServiceWrapper.Module module;

  public UserRelationServiceWrapper_Module_ProvideUserRelationServiceWrapperFactory(UserRelationServiceWrapper.Module module) {  
    // Checked only when Java assertions are enabled; otherwise a null module fails later, inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final UserRelationServiceWrapper get() {  
    // Calls the module on every get(), so each call yields a new wrapper; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserRelationServiceWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRelationServiceWrapper> create(UserRelationServiceWrapper.Module module) {  
    return new UserRelationServiceWrapper_Module_ProvideUserRelationServiceWrapperFactory(module);
  }
}
