/*
 * Fills the presenter's injected fields from six providers, one for each dependency. injectMembers
 * asks each provider for an instance at the moment of injection and assigns it through a matching
 * static setter, in a fixed order. The setters write the fields directly, which compiles because
 * those fields are package-private or protected and this class is in the same package.
 */
package com.tormero.android.postflownew.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflownew.PostFlowContract;
import com.tormero.android.providers.UserUtilProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFlowPresenter_MembersInjector implements MembersInjector<PostFlowPresenter> {
  /**
   * Providers are kept instead of instances, so each injectMembers call fetches fresh values;
   * whether a provider returns the same object each time depends on its binding.
   */
  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<PostFlowContract.Model> postFlowModelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  public PostFlowPresenter_MembersInjector(Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<PostFlowContract.Model> postFlowModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.postFlowModelProvider = postFlowModelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<PostFlowPresenter> create(
      Provider<EventFactory> eventFactoryProvider, Provider<GateHelper> gateHelperProvider,
      Provider<PostFlowContract.Model> postFlowModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new PostFlowPresenter_MembersInjector(eventFactoryProvider, gateHelperProvider, postFlowModelProvider, activityControllerProvider, sharedUserPrefsProvider, userUtilProvider);
  }

  @Override
  public final void injectMembers(PostFlowPresenter postFlowPresenter) {
    // Every field is overwritten on each call, including fields that were already set.
    injectEventFactory(postFlowPresenter, eventFactoryProvider.get());
    injectGateHelper(postFlowPresenter, gateHelperProvider.get());
    injectPostFlowModel(postFlowPresenter, postFlowModelProvider.get());
    injectActivityController(postFlowPresenter, activityControllerProvider.get());
    injectSharedUserPrefs(postFlowPresenter, sharedUserPrefsProvider.get());
    injectUserUtilProvider(postFlowPresenter, userUtilProvider.get());
  }

  /**
   * These setters are public and static, so a single field can be assigned without an injector
   * instance.
   */
  public static void injectEventFactory(PostFlowPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGateHelper(PostFlowPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPostFlowModel(PostFlowPresenter instance, PostFlowContract.Model postFlowModel) {
    instance.postFlowModel = postFlowModel;
  }

  public static void injectActivityController(PostFlowPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectSharedUserPrefs(PostFlowPresenter instance,
      SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectUserUtilProvider(PostFlowPresenter instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }
}
