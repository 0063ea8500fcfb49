/*
 * Copies one object from each of five Providers into the presenter's package-visible @Inject
 * fields. injectMembers() rejects a null target, then calls get() on each provider in turn, so
 * every injection asks the providers again and gets whatever their scoping returns. The static
 * inject methods each set a single field from a given provider, for callers that inject fields one
 * at a time.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.events.EventManager;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardDetailPresenter_MembersInjector implements MembersInjector<BoardDetailPresenter> {
  private final Provider<BoardsServiceWrapper> boardsServiceWrapperProvider;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<ScreenNameProvider> screenNameProvider;
  private final Provider<EventManager> eventManagerProvider;

  public BoardDetailPresenter_MembersInjector(Provider<BoardsServiceWrapper> boardsServiceWrapperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ScreenNameProvider> screenNameProvider,
      Provider<EventManager> eventManagerProvider) {  
    // These asserts run only with JVM assertions enabled; without them a null provider fails
    // later, at its first get() in injectMembers().
    assert boardsServiceWrapperProvider != null;
    this.boardsServiceWrapperProvider = boardsServiceWrapperProvider;
    assert activityControllerProvider != null;
    this.activityControllerProvider = activityControllerProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert screenNameProvider != null;
    this.screenNameProvider = screenNameProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Matches the constructor's argument order exactly, so the providers must be passed in the same
   * order as the fields they fill.
   */
  public static MembersInjector<BoardDetailPresenter> create(
      Provider<BoardsServiceWrapper> boardsServiceWrapperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ScreenNameProvider> screenNameProvider,
      Provider<EventManager> eventManagerProvider) {  
    return new BoardDetailPresenter_MembersInjector(
        boardsServiceWrapperProvider,
        activityControllerProvider,
        resourceProvider,
        screenNameProvider,
        eventManagerProvider);
  }

  @Override
  public void injectMembers(BoardDetailPresenter instance) {  
    // Fails fast with a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider get() calls happen in this order, so any provider whose creation depends on another
    // sees them requested in this sequence.
    instance.boardsServiceWrapper = boardsServiceWrapperProvider.get();
    instance.activityController = activityControllerProvider.get();
    instance.resourceProvider = resourceProvider.get();
    instance.screenNameProvider = screenNameProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

  /**
   * Unlike injectMembers(), these static setters do not check instance for null, so a null
   * instance fails at the field write itself.
   */
  public static void injectBoardsServiceWrapper(BoardDetailPresenter instance,
      Provider<BoardsServiceWrapper> boardsServiceWrapperProvider) {
    instance.boardsServiceWrapper = boardsServiceWrapperProvider.get();
  }

  public static void injectActivityController(BoardDetailPresenter instance,
      Provider<ActivityController> activityControllerProvider) {
    instance.activityController = activityControllerProvider.get();
  }

  public static void injectResourceProvider(BoardDetailPresenter instance,
      Provider<ResourceProvider> resourceProvider) {
    instance.resourceProvider = resourceProvider.get();
  }

  public static void injectScreenNameProvider(BoardDetailPresenter instance,
      Provider<ScreenNameProvider> screenNameProvider) {
    instance.screenNameProvider = screenNameProvider.get();
  }

  public static void injectEventManager(BoardDetailPresenter instance,
      Provider<EventManager> eventManagerProvider) {
    instance.eventManager = eventManagerProvider.get();
  }
}
