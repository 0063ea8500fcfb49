/*
 * Sets the gateHelper field of an ApplicationStatusPrefs from a Provider. injectMembers asks the
 * provider for a value on each call, and the static injectGateHelper assigns a given GateHelper
 * directly. The assignment compiles only because the field is package-private and this class
 * shares its package.
 */
package com.dalrevo.android.utils;

import com.tormero.android.gating.GateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationStatusPrefs_MembersInjector implements MembersInjector<ApplicationStatusPrefs> {
  private final Provider<GateHelper> gateHelperProvider;

  public ApplicationStatusPrefs_MembersInjector(Provider<GateHelper> gateHelperProvider) {
    this.gateHelperProvider = gateHelperProvider;
  }

  public static MembersInjector<ApplicationStatusPrefs> create(Provider<GateHelper> gateHelperProvider) {
    return new ApplicationStatusPrefs_MembersInjector(gateHelperProvider);
  }

  @Override
  public void injectMembers(ApplicationStatusPrefs instance) {
    injectGateHelper(instance, gateHelperProvider.get());
  }

  public static void injectGateHelper(ApplicationStatusPrefs instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
