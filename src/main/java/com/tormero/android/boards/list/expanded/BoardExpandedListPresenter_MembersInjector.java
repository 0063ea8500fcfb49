/*
 * Fills the five @Inject fields of BoardExpandedListPresenter from Dagger providers, one provider
 * per field. create or the constructor captures the providers. injectMembers then takes one value
 * from each and writes it through a static setter, and each setter can also be called alone to set
 * a single field.
 */
package com.tormero.android.boards.list.expanded;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardExpandedListPresenter_MembersInjector implements MembersInjector<BoardExpandedListPresenter> {
  /**
   * Each provider is asked once per injectMembers call. Whether it returns a shared or a fresh
   * instance depends on how the binding is scoped.
   */
  private final Provider<BoardsService> boardsServiceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<EventRouter> eventRouterProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix, because the injected type already
   * ends in Provider; it supplies UserUtilProvider.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  /**
   * Only stores the providers. No value is resolved until injectMembers runs.
   */
  public BoardExpandedListPresenter_MembersInjector(Provider<BoardsService> boardsServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<EventRouter> eventRouterProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.boardsServiceProvider = boardsServiceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<BoardExpandedListPresenter> create(
      Provider<BoardsService> boardsServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<EventRouter> eventRouterProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new BoardExpandedListPresenter_MembersInjector(boardsServiceProvider, activityControllerProvider, imageUtilProvider, eventRouterProvider, userUtilProvider);
  }

  @Override
  public void injectMembers(BoardExpandedListPresenter instance) {
    injectBoardsService(instance, boardsServiceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  /**
   * Writes directly to the package-private field, which works because this class is in the
   * presenter's package.
   */
  public static void injectBoardsService(BoardExpandedListPresenter instance,
      BoardsService boardsService) {
    instance.boardsService = boardsService;
  }

  public static void injectActivityController(BoardExpandedListPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectImageUtil(BoardExpandedListPresenter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectEventRouter(BoardExpandedListPresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectUserUtilProvider(BoardExpandedListPresenter instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }
}
