/*
 * Produces VerifyModel instances for Dagger from VerifyModule.provideVerifyModel, handing it a
 * VerifyService taken from the Provider on each get(). The static provideVerifyModel is the one
 * place the result is checked, and it throws NullPointerException for a null model.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.payments.models.VerifyModel;
import com.tormero.android.payments.network.VerifyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyModule_ProvideVerifyModelFactory implements Factory<VerifyModel> {
  private final VerifyModule module;

  private final Provider<VerifyService> verifyServiceProvider;

  public VerifyModule_ProvideVerifyModelFactory(
      VerifyModule module, Provider<VerifyService> verifyServiceProvider) {

    this.module = module;
    this.verifyServiceProvider = verifyServiceProvider;
  }

  @Override
  public VerifyModel get() {
    // No model is cached; each call fetches the service and constructs a new model.
    return provideVerifyModel(module, verifyServiceProvider.get());
  }

  /**
   * create does the same as calling the public constructor.
   */
  public static VerifyModule_ProvideVerifyModelFactory create(
      VerifyModule module, Provider<VerifyService> verifyServiceProvider) {
    return new VerifyModule_ProvideVerifyModelFactory(module, verifyServiceProvider);
  }

  public static VerifyModel provideVerifyModel(
      VerifyModule instance, VerifyService verifyService) {
    return Preconditions.checkNotNull(
        instance.provideVerifyModel(verifyService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
