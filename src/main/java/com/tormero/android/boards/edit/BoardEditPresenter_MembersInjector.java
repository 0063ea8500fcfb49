/*
 * Dagger members injector that fills the five @Inject fields of BoardEditPresenter. It keeps one
 * Provider per field from construction. On each injectMembers call it calls get() on every
 * provider, so whether instances are shared depends on the providers supplied, such as the
 * DoubleCheck-wrapped ones in DaggerBoardEditComponent. The static inject methods each set one
 * field from a given provider.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.events.EventManager;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardEditPresenter_MembersInjector implements MembersInjector<BoardEditPresenter> {
  private final Provider<BoardsServiceWrapper> boardsServiceWrapperProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<ScreenNameProvider> screenNameProvider;
  private final Provider<EventManager> eventManagerProvider;

  public BoardEditPresenter_MembersInjector(
      Provider<BoardsServiceWrapper> boardsServiceWrapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ScreenNameProvider> screenNameProvider,
      Provider<EventManager> eventManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert boardsServiceWrapperProvider != null;
    this.boardsServiceWrapperProvider = boardsServiceWrapperProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert activityControllerProvider != null;
    this.activityControllerProvider = activityControllerProvider;
    assert screenNameProvider != null;
    this.screenNameProvider = screenNameProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<BoardEditPresenter> create(
      Provider<BoardsServiceWrapper> boardsServiceWrapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ScreenNameProvider> screenNameProvider,
      Provider<EventManager> eventManagerProvider) {
    // DaggerBoardEditComponent obtains its injector through this factory.
    return new BoardEditPresenter_MembersInjector(
        boardsServiceWrapperProvider, resourceProvider, activityControllerProvider, screenNameProvider, eventManagerProvider);
  }

  @Override
  public final void injectMembers(BoardEditPresenter instance) {
    // A null instance fails here with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called at injection time, so a provider that is not cached hands each
    // presenter a fresh instance.
    instance.boardsServiceWrapper = boardsServiceWrapperProvider.get();
    instance.resourceProvider = resourceProvider.get();
    instance.activityController = activityControllerProvider.get();
    instance.screenNameProvider = screenNameProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

  /**
   * The static single-field setters take the provider as an argument and, unlike injectMembers, do
   * not check instance for null.
   */
  public static void injectBoardsServiceWrapper(
      BoardEditPresenter instance, Provider<BoardsServiceWrapper> boardsServiceWrapperProvider) {
    instance.boardsServiceWrapper = boardsServiceWrapperProvider.get();
  }

  public static void injectResourceProvider(
      BoardEditPresenter instance, Provider<ResourceProvider> resourceProvider) {
    instance.resourceProvider = resourceProvider.get();
  }

  public static void injectActivityController(
      BoardEditPresenter instance, Provider<ActivityController> activityControllerProvider) {
    instance.activityController = activityControllerProvider.get();
  }

  public static void injectScreenNameProvider(
      BoardEditPresenter instance, Provider<ScreenNameProvider> screenNameProvider) {
    instance.screenNameProvider = screenNameProvider.get();
  }

  public static void injectEventManager(
      BoardEditPresenter instance, Provider<EventManager> eventManagerProvider) {
    instance.eventManager = eventManagerProvider.get();
  }
}
