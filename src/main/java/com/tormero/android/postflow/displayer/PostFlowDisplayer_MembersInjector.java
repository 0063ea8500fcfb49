/*
 * Fills the two injected fields of PostFlowDisplayer from providers. injectMembers asks each
 * provider for a value at call time and assigns it through static helpers that write the
 * package-visible fields directly, which is why those fields are not private and this class sits
 * in the same package.
 */
package com.tormero.android.postflow.displayer;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFlowDisplayer_MembersInjector implements MembersInjector<PostFlowDisplayer> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public PostFlowDisplayer_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<PostFlowDisplayer> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PostFlowDisplayer_MembersInjector(activityControllerProvider, resourceProvider);
  }

  /**
   * Each provider's get() is called on every injection; whether the same instance comes back
   * depends on how that provider is bound.
   */
  @Override
  public void injectMembers(PostFlowDisplayer instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectActivityController(
      PostFlowDisplayer instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(
      PostFlowDisplayer instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
