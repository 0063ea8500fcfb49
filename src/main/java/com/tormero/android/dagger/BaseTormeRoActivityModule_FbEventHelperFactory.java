/*
 * Dagger factory for the FBEventHelper binding of BaseTormeRoActivityModule. Each get fetches the
 * application from its provider, hands it to the module's fbEventHelper method, and fails if that
 * method returns null. create builds the factory, and provideInstance and proxyFbEventHelper
 * expose the same steps statically.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.FBEventHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTormeRoActivityModule_FbEventHelperFactory implements Factory<FBEventHelper> {
  private final BaseTormeRoActivityModule module;

  private final Provider<TormeRoApplication> tormeRoApplicationProvider;

  public BaseTormeRoActivityModule_FbEventHelperFactory(
      BaseTormeRoActivityModule module,
      Provider<TormeRoApplication> tormeRoApplicationProvider) {
    this.module = module;
    this.tormeRoApplicationProvider = tormeRoApplicationProvider;
  }

  @Override
  public FBEventHelper get() {
    // Nothing is cached here: every call reaches the module again, so repeated gets can yield
    // distinct helpers unless the module or an outer scope reuses one.
    return provideInstance(module, tormeRoApplicationProvider);
  }

  public static FBEventHelper provideInstance(
      BaseTormeRoActivityModule module,
      Provider<TormeRoApplication> tormeRoApplicationProvider) {
    return proxyFbEventHelper(module, tormeRoApplicationProvider.get());
  }

  public static BaseTormeRoActivityModule_FbEventHelperFactory create(
      BaseTormeRoActivityModule module,
      Provider<TormeRoApplication> tormeRoApplicationProvider) {
    return new BaseTormeRoActivityModule_FbEventHelperFactory(module, tormeRoApplicationProvider);
  }

  public static FBEventHelper proxyFbEventHelper(
      BaseTormeRoActivityModule instance,
      TormeRoApplication tormeRoApplication) {
    // Throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        instance.fbEventHelper(tormeRoApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
