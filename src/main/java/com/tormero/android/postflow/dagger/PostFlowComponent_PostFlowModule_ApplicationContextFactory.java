/*
 * Factory for PostFlowModule's Context binding: each get asks the activity provider for the
 * current BaseTormeRoActivity and passes it to the module, which returns that activity's
 * application context. Nothing is cached, so the activity provider is consulted on every call, and
 * a null result raises NullPointerException with the message below.
 */
package com.tormero.android.postflow.dagger;

import android.content.Context;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostFlowComponent_PostFlowModule_ApplicationContextFactory
    implements Factory<Context> {
  private final PostFlowComponent.PostFlowModule module;

  /**
   * Named after the module's parameter, but it supplies the activity, not a Context.
   */
  private final Provider<BaseTormeRoActivity> contextProvider;

  public PostFlowComponent_PostFlowModule_ApplicationContextFactory(
      PostFlowComponent.PostFlowModule module,
      Provider<BaseTormeRoActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return applicationContext(module, contextProvider.get());
  }

  public static PostFlowComponent_PostFlowModule_ApplicationContextFactory create(
      PostFlowComponent.PostFlowModule module,
      Provider<BaseTormeRoActivity> contextProvider) {
    return new PostFlowComponent_PostFlowModule_ApplicationContextFactory(module, contextProvider);
  }

  public static Context applicationContext(
      PostFlowComponent.PostFlowModule module, BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(
        module.applicationContext(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
