/*
 * Fills PostFlowPresenter's injected fields from Dagger providers. It keeps one Provider per
 * field, and injectMembers takes one value from each provider and assigns it to the matching
 * field. The static inject methods write those fields directly, which is possible because the
 * fields are package-private or protected and this class is in the same package.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.PostFlowContract;
import com.tormero.android.providers.UserUtilProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFlowPresenter_MembersInjector implements MembersInjector<PostFlowPresenter> {
  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<PostFlowContract.Model> postFlowModelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  /**
   * The providers are only stored here; values are fetched later, each time injectMembers runs.
   */
  public PostFlowPresenter_MembersInjector(Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<PostFlowContract.Model> postFlowModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.postFlowModelProvider = postFlowModelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * The arguments follow the constructor's order, from the event factory first to the user utility
   * last, and are passed straight through.
   */
  public static MembersInjector<PostFlowPresenter> create(
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<PostFlowContract.Model> postFlowModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new PostFlowPresenter_MembersInjector(
        eventFactoryProvider,
        gateHelperProvider,
        postFlowModelProvider,
        activityControllerProvider,
        currentUserRepositoryProvider,
        userUtilProvider);
  }

  @Override
  public void injectMembers(PostFlowPresenter instance) {
    // get is called once on each of the six providers per call, so whether an instance is shared
    // or new depends on how each provider was bound.
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectPostFlowModel(instance, postFlowModelProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  /**
   * Public and static, so a single field can be set without a full injectMembers pass.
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

  public static void injectActivityController(PostFlowPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectCurrentUserRepository(PostFlowPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectUserUtilProvider(PostFlowPresenter instance, UserUtilProvider userUtilProvider) {
    // The presenter's field of this name holds the provided value itself, while this injector's
    // field of the same name holds the Provider.
    instance.userUtilProvider = userUtilProvider;
  }
}
