/*
 * Sets six collaborators on a BoardListPresenter through Dagger's MembersInjector. The constructor
 * and create only store one Provider per dependency. injectMembers then asks each provider for a
 * value and passes it to the matching static setter, which writes the presenter's field directly.
 * Because the setters assign fields from outside the class, those fields must be visible within
 * this package. Each call to injectMembers calls get() on every provider again, so whether two
 * presenters share a collaborator depends on how that provider is bound.
 */
package com.tormero.android.boards.list;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardListPresenter_MembersInjector implements MembersInjector<BoardListPresenter> {

  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<BoardsService> boardsServiceProvider;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<UserUtilProvider> userUtilProvider;
  private final Provider<ImageUtil> imageUtilProvider;
  private final Provider<EventRouter> eventRouterProvider;

  public BoardListPresenter_MembersInjector(
      Provider<BoardsService> boardsServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.boardsServiceProvider = boardsServiceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  /**
   * Returns a new injector over the given providers; it caches nothing, so two calls give separate
   * injectors backed by the same providers.
   */
  public static MembersInjector<BoardListPresenter> create(
      Provider<BoardsService> boardsServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new BoardListPresenter_MembersInjector(
        boardsServiceProvider,
        activityControllerProvider,
        resourceProvider,
        userUtilProvider,
        imageUtilProvider,
        eventRouterProvider);
  }

  @Override
  public void injectMembers(BoardListPresenter instance) {
    // Each setter only assigns, so this order matters only if a provider's get() has side effects
    // of its own.
    injectBoardsService(instance, boardsServiceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Assigns with no null check, so a null from a provider is stored as it is; the other setters
   * below behave the same way.
   */
  public static void injectBoardsService(
      BoardListPresenter instance, BoardsService boardsService) {
    instance.boardsService = boardsService;
  }

  public static void injectActivityController(
      BoardListPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(
      BoardListPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserUtilProvider(
      BoardListPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectImageUtil(BoardListPresenter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectEventRouter(BoardListPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
