/*
 * Fills the GateHelper field of an existing AdHelper by assigning it straight from a provider, so
 * that field must stay visible within this package.
 */
package com.tormero.android.ads;

import com.tormero.android.gating.GateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdHelper_MembersInjector implements MembersInjector<AdHelper> {
  private final Provider<GateHelper> gateHelperProvider;

  public AdHelper_MembersInjector(Provider<GateHelper> gateHelperProvider) {  
    assert gateHelperProvider != null;
    this.gateHelperProvider = gateHelperProvider;
  }

  public static MembersInjector<AdHelper> create(Provider<GateHelper> gateHelperProvider) {
    return new AdHelper_MembersInjector(gateHelperProvider);
  }

  @Override
  public void injectMembers(AdHelper instance) {  
    // A null target fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gateHelper = gateHelperProvider.get();
  }

  public static void injectGateHelper(AdHelper instance, Provider<GateHelper> gateHelperProvider) {
    // Unlike injectMembers, this has no null check, so a null instance throws on the assignment
    // itself.
    instance.gateHelper = gateHelperProvider.get();
  }
}
