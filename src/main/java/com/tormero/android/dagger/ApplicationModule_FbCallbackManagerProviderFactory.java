/*
 * Wraps ApplicationModule.fbCallbackManagerProvider() as a Dagger Factory, rejecting a null result
 * with a NullPointerException. This class keeps no result, and the module calls
 * CallbackManager.Factory.create() on every call. Repeated get() calls on this factory alone
 * therefore do not reuse one manager.
 */
package com.tormero.android.dagger;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FbCallbackManagerProviderFactory implements Factory<CallbackManager> {
  private final ApplicationModule module;

  public ApplicationModule_FbCallbackManagerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    return fbCallbackManagerProvider(module);
  }

  public static ApplicationModule_FbCallbackManagerProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_FbCallbackManagerProviderFactory(module);
  }

  public static CallbackManager fbCallbackManagerProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.fbCallbackManagerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
