/*
 * Supplies a CallbackManager by calling the application module's fbCallbackManagerProvider method.
 * The factory holds only the module and stores no result, so repeated get() calls each reach the
 * module.
 */
package com.tormero.android.dagger;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_FbCallbackManagerProviderFactory implements Factory<CallbackManager> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_FbCallbackManagerProviderFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    return fbCallbackManagerProvider(module);
  }

  public static ApplicationComponent_ApplicationModule_FbCallbackManagerProviderFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_FbCallbackManagerProviderFactory(module);
  }

  public static CallbackManager fbCallbackManagerProvider(
      ApplicationComponent.ApplicationModule instance) {
    // A null CallbackManager from the module throws NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.fbCallbackManagerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
