/*
 * Fills the two service-wrapper fields of a PostActivityOld instance from providers. The
 * constructor, or create, stores the providers. injectMembers then calls get on each provider and
 * assigns the results. The static inject methods each set a single field from a provider passed
 * in.
 */
package com.tormero.android.postflow.activities;

import com.tormero.android.network.ItemServiceWrapper;
import com.tormero.android.network.UserServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostActivityOld_MembersInjector
    implements MembersInjector<PostActivityOld> {
  private final Provider<UserServiceWrapper> userServiceWrapperProvider;

  private final Provider<ItemServiceWrapper> itemServiceWrapperProvider;

  public PostActivityOld_MembersInjector(
      Provider<UserServiceWrapper> userServiceWrapperProvider,
      Provider<ItemServiceWrapper> itemServiceWrapperProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // throws a NullPointerException when injection calls get on it.
    assert userServiceWrapperProvider != null;
    this.userServiceWrapperProvider = userServiceWrapperProvider;
    assert itemServiceWrapperProvider != null;
    this.itemServiceWrapperProvider = itemServiceWrapperProvider;
  }

  public static MembersInjector<PostActivityOld> create(
      Provider<UserServiceWrapper> userServiceWrapperProvider,
      Provider<ItemServiceWrapper> itemServiceWrapperProvider) {  
      return new PostActivityOld_MembersInjector(userServiceWrapperProvider, itemServiceWrapperProvider);
  }

  @Override
  public final void injectMembers(PostActivityOld instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // Each injection asks the providers anew, so whether the instance gets a shared or a fresh
    // wrapper depends on the provider.
    instance.userServiceWrapper = userServiceWrapperProvider.get();
    instance.itemServiceWrapper = itemServiceWrapperProvider.get();
  }

  /**
   * Unlike injectMembers, this makes no null check, so a null instance ends in a
   * NullPointerException at the assignment.
   */
  public static void injectUserServiceWrapper(PostActivityOld instance, Provider<UserServiceWrapper> userServiceWrapperProvider) {
    instance.userServiceWrapper = userServiceWrapperProvider.get();
  }

  public static void injectItemServiceWrapper(PostActivityOld instance, Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
    instance.itemServiceWrapper = itemServiceWrapperProvider.get();
  }
}
