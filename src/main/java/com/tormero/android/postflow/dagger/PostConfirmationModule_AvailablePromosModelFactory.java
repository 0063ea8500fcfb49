/*
 * Factory for the promote contract's Model; get defers to the static availablePromosModel, which
 * calls the module and throws on null. The module uses new each time and the factory caches
 * nothing, so each get returns a distinct AvailablePromosModel.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.postflow.ads.contract.PostConfirmationPromoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostConfirmationModule_AvailablePromosModelFactory
  implements Factory<PostConfirmationPromoteContract.Model>
{
  private final PostConfirmationModule module;

  public PostConfirmationModule_AvailablePromosModelFactory(PostConfirmationModule module)
  {
    this.module = module;
  }

  public static PostConfirmationModule_AvailablePromosModelFactory create(PostConfirmationModule module)
  {
    return new PostConfirmationModule_AvailablePromosModelFactory(module);
  }

  public static PostConfirmationPromoteContract.Model availablePromosModel(PostConfirmationModule module)
  {
    // The static form lets a caller that already holds the module get the value without a factory
    // instance.
    return Preconditions.checkNotNull(module.availablePromosModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostConfirmationPromoteContract.Model get()
  {
    return availablePromosModel(this.module);
  }
}
