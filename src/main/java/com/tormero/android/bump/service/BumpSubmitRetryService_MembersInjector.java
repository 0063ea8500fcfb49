/*
 * Fills BumpSubmitRetryService's injected field from a provider. The field is package-private,
 * which lets this same-package class assign it.
 */
package com.tormero.android.bump.service;

import com.tormero.android.bump.network.BumpServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BumpSubmitRetryService_MembersInjector
    implements MembersInjector<BumpSubmitRetryService> {
  private final Provider<BumpServiceWrapper> bumpServiceHelperProvider;

  public BumpSubmitRetryService_MembersInjector(
      Provider<BumpServiceWrapper> bumpServiceHelperProvider) {
    // This is checked only when Java assertions are enabled; otherwise a null provider fails on
    // the first injection.
    assert bumpServiceHelperProvider != null;
    this.bumpServiceHelperProvider = bumpServiceHelperProvider;
  }

  public static MembersInjector<BumpSubmitRetryService> create(
      Provider<BumpServiceWrapper> bumpServiceHelperProvider) {
    return new BumpSubmitRetryService_MembersInjector(bumpServiceHelperProvider);
  }

  @Override
  public void injectMembers(BumpSubmitRetryService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so whether instances are shared depends on that
    // provider's scoping.
    instance.bumpServiceHelper = bumpServiceHelperProvider.get();
  }

  public static void injectBumpServiceHelper(
      BumpSubmitRetryService instance,
      Provider<BumpServiceWrapper> bumpServiceHelperProvider) {
    // Same assignment as injectMembers, but without the explicit null check on the instance.
    instance.bumpServiceHelper = bumpServiceHelperProvider.get();
  }
}
