/*
 * Fills the five @Inject fields of a MyBoardListPresenter from Dagger providers. injectMembers
 * takes one value from each provider and assigns it through a static inject method for that field.
 * These static methods write the presenter's package-private fields directly, which requires this
 * class to be in the presenter's package. create only wraps the constructor.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBoardListPresenter_MembersInjector
    implements MembersInjector<MyBoardListPresenter> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<BoardsService> boardsServiceProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public MyBoardListPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<BoardsService> boardsServiceProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.boardsServiceProvider = boardsServiceProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MyBoardListPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<BoardsService> boardsServiceProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new MyBoardListPresenter_MembersInjector(
        activityControllerProvider,
        dialogDisplayerProvider,
        boardsServiceProvider,
        eventFactoryProvider,
        navigatorProvider);
  }

  /**
   * Each call asks every provider again and assigns the fields in declaration order; the
   * assignments don't depend on each other, and nothing is cached here.
   */
  @Override
  public final void injectMembers(MyBoardListPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectBoardsService(instance, boardsServiceProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * These static setters let a caller inject one field with a value it has already resolved,
   * without needing a provider.
   */
  public static void injectActivityController(
      MyBoardListPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectDialogDisplayer(
      MyBoardListPresenter instance, GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectBoardsService(
      MyBoardListPresenter instance, BoardsService boardsService) {
    instance.boardsService = boardsService;
  }

  public static void injectEventFactory(
      MyBoardListPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectNavigator(MyBoardListPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
