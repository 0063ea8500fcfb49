/*
 * Fills the two injected fields of PostShareDisplayer, the activity controller and the gate
 * helper, from the providers given at creation. injectMembers gets one value from each provider
 * and assigns them in that order through the static inject methods. Those methods can also set a
 * field directly without a provider. They write the package-private fields, so this class has to
 * stay in the same package as the displayer.
 */
package com.tormero.android.postflow.displayer;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostShareDisplayer_MembersInjector implements MembersInjector<PostShareDisplayer> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  public PostShareDisplayer_MembersInjector(Provider<ActivityController> activityControllerProvider, Provider<GateHelper> gateHelperProvider) {  
    this.activityControllerProvider = activityControllerProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  public static MembersInjector<PostShareDisplayer> create(Provider<ActivityController> activityControllerProvider, Provider<GateHelper> gateHelperProvider) {  
      return new PostShareDisplayer_MembersInjector(activityControllerProvider, gateHelperProvider);
  }

  /**
   * Calls get() on each provider on every injection, so whether instances are shared depends on
   * the provider.
   */
  @Override
  public void injectMembers(PostShareDisplayer instance) {  
    injectActivityController(instance, activityControllerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  public static void injectActivityController(PostShareDisplayer instance, ActivityController activityController) {  
    instance.activityController = activityController;
  }

  public static void injectGateHelper(PostShareDisplayer instance, GateHelper gateHelper) {  
    instance.gateHelper = gateHelper;
  }
}
