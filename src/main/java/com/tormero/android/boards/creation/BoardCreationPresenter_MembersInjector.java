/*
 * Sets the five injected fields of BoardCreationPresenter from Dagger providers. create or the
 * constructor stores one provider per dependency. injectMembers then calls get() on each provider
 * and hands the result to the matching static inject method, which writes straight to the
 * package-private field. Because get() runs on every injectMembers call, whether two presenters
 * share an instance depends on each provider's scope.
 */
package com.tormero.android.boards.creation;

import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardCreationPresenter_MembersInjector implements MembersInjector<BoardCreationPresenter> {
  private final Provider<BoardsService> boardsServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public BoardCreationPresenter_MembersInjector(
      Provider<BoardsService> boardsServiceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.boardsServiceProvider = boardsServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<BoardCreationPresenter> create(
      Provider<BoardsService> boardsServiceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new BoardCreationPresenter_MembersInjector(
        boardsServiceProvider,
        navigatorProvider,
        eventRouterProvider,
        resourceProvider,
        userUtilProvider);
  }

  @Override
  public void injectMembers(BoardCreationPresenter instance) {
    // Each setter writes one independent field, so the order of these calls does not change the
    // result.
    injectBoardsService(instance, boardsServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  /**
   * These static setters let a single field be filled directly with an instance, without a
   * provider.
   */
  public static void injectBoardsService(BoardCreationPresenter instance, BoardsService boardsService) {
    instance.boardsService = boardsService;
  }

  public static void injectNavigator(BoardCreationPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(BoardCreationPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectResourceProvider(BoardCreationPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserUtilProvider(BoardCreationPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }
}
