/*
 * Sets the six @Inject fields of BoardEditPresenter from Dagger providers. The constructor, or
 * create, stores one provider per dependency. injectMembers then pulls a value from each provider
 * and passes it to the matching static inject method, which assigns a single field directly. Those
 * direct assignments need the presenter's injected fields to stay non-private and in this package.
 */
package com.tormero.android.boards.boardedit;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardEditPresenter_MembersInjector implements MembersInjector<BoardEditPresenter> {
  private final Provider<BoardModel> boardModelProvider;

  private final Provider<BoardsService> boardsServiceProvider;

  /**
   * Despite its name, this holds a Provider of ResourceProvider, not the resource provider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * Stores the providers without calling them; values are obtained only when injectMembers runs.
   */
  public BoardEditPresenter_MembersInjector(
      Provider<BoardModel> boardModelProvider,
      Provider<BoardsService> boardsServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.boardModelProvider = boardModelProvider;
    this.boardsServiceProvider = boardsServiceProvider;
    this.resourceProvider = resourceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<BoardEditPresenter> create(
      Provider<BoardModel> boardModelProvider,
      Provider<BoardsService> boardsServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new BoardEditPresenter_MembersInjector(
        boardModelProvider,
        boardsServiceProvider,
        resourceProvider,
        activityControllerProvider,
        navigatorProvider,
        eventFactoryProvider);
  }

  @Override
  public final void injectMembers(BoardEditPresenter instance) {
    injectBoardModel(instance, boardModelProvider.get());
    injectBoardsService(instance, boardsServiceProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  /**
   * Each static setter writes one field with no provider involved, so a single dependency can be
   * set on its own.
   */
  public static void injectBoardModel(BoardEditPresenter instance, BoardModel boardModel) {
    instance.boardModel = boardModel;
  }

  public static void injectBoardsService(BoardEditPresenter instance, BoardsService boardsService) {
    instance.boardsService = boardsService;
  }

  public static void injectResourceProvider(
      BoardEditPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActivityController(
      BoardEditPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(BoardEditPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(BoardEditPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }
}
