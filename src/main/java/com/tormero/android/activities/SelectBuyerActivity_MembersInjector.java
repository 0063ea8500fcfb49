/*
 * Dagger members injector that sets a SelectBuyerActivity's item service wrapper field from a
 * provider. It does this either through injectMembers, which rejects a null instance, or through
 * the static injectItemServiceWrapper, which does not check.
 */
package com.tormero.android.activities;

import com.tormero.android.network.ItemServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBuyerActivity_MembersInjector
    implements MembersInjector<SelectBuyerActivity> {
  private final Provider<ItemServiceWrapper> itemServiceWrapperProvider;

  public SelectBuyerActivity_MembersInjector(
      Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
    // Only checked when assertions are enabled; otherwise a null provider surfaces at the first
    // injection.
    assert itemServiceWrapperProvider != null;
    this.itemServiceWrapperProvider = itemServiceWrapperProvider;
  }

  public static MembersInjector<SelectBuyerActivity> create(
      Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
    return new SelectBuyerActivity_MembersInjector(itemServiceWrapperProvider);
  }

  @Override
  public final void injectMembers(SelectBuyerActivity instance) {
    // Rejects a null activity up front rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemServiceWrapper = itemServiceWrapperProvider.get();
  }

  public static void injectItemServiceWrapper(
      SelectBuyerActivity instance, Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
    instance.itemServiceWrapper = itemServiceWrapperProvider.get();
  }
}
