/*
 * Sets RatingActivity's itemServiceWrapper field from a Provider, either per instance through
 * injectMembers or through the static helper.
 */
package com.tormero.android.activities;

import com.tormero.android.network.ItemServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingActivity_MembersInjector
    implements MembersInjector<RatingActivity> {
  private final Provider<ItemServiceWrapper> itemServiceWrapperProvider;

  public RatingActivity_MembersInjector(
      Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
    // Checked only when Java assertions are enabled.
    assert itemServiceWrapperProvider != null;
    this.itemServiceWrapperProvider = itemServiceWrapperProvider;
  }

  public static MembersInjector<RatingActivity> create(
      Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
    return new RatingActivity_MembersInjector(itemServiceWrapperProvider);
  }

  @Override
  public final void injectMembers(RatingActivity instance) {
    // A null target fails with a NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemServiceWrapper = itemServiceWrapperProvider.get();
  }

  public static void injectItemServiceWrapper(
      RatingActivity instance, Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
    // Unlike injectMembers, this does not check instance for null; get() is called on each
    // injection.
    instance.itemServiceWrapper = itemServiceWrapperProvider.get();
  }
}
