/*
 * Factory for the PostFlowContract.Model binding; get forwards to the static postFlowModel, which
 * asks the module and throws NullPointerException on null. The module creates a new PostFlowModel
 * on each call, so repeated get calls return distinct models, and the single shared model per
 * component relies on the component wrapping this factory for ActivityScope.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.postflow.PostFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostFlowComponent_PostFlowModule_PostFlowModelFactory
    implements Factory<PostFlowContract.Model> {
  private final PostFlowComponent.PostFlowModule module;

  public PostFlowComponent_PostFlowModule_PostFlowModelFactory(PostFlowComponent.PostFlowModule module) {
    this.module = module;
  }

  @Override
  public PostFlowContract.Model get() {
    return postFlowModel(module);
  }

  public static PostFlowComponent_PostFlowModule_PostFlowModelFactory create(PostFlowComponent.PostFlowModule module) {
    return new PostFlowComponent_PostFlowModule_PostFlowModelFactory(module);
  }

  public static PostFlowContract.Model postFlowModel(PostFlowComponent.PostFlowModule module) {
    return Preconditions.checkNotNull(
        module.postFlowModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
