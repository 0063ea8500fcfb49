/*
 * Exposes the confirmation module's promote-model binding as a Dagger Factory. get and the static
 * availablePromosModel call the module on each use, so each returns a new AvailablePromosModel
 * typed as the contract. A null result throws NullPointerException with the shown message, and
 * create only wraps the constructor.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.postflownew.ads.contract.PostConfirmationPromoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostConfirmationModule_AvailablePromosModelFactory implements
    Factory<PostConfirmationPromoteContract.Model> {
  private final PostConfirmationModule module;

  public PostConfirmationModule_AvailablePromosModelFactory(PostConfirmationModule module) {
    this.module = module;
  }

  @Override
  public PostConfirmationPromoteContract.Model get() {
    return availablePromosModel(module);
  }

  public static PostConfirmationModule_AvailablePromosModelFactory create(
      PostConfirmationModule module) {
    return new PostConfirmationModule_AvailablePromosModelFactory(module);
  }

  public static PostConfirmationPromoteContract.Model availablePromosModel(
      PostConfirmationModule instance) {
    return Preconditions.checkNotNull(instance.availablePromosModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
