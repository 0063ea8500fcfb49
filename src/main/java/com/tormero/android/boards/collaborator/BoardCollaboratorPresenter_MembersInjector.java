/*
 * Fills the seven @Inject fields of BoardCollaboratorPresenter from javax.inject Providers. The
 * providers are stored at construction or through create, and injectMembers asks each one for a
 * value and assigns it straight to the presenter's field. The fields are package-visible, which is
 * why this class sits in the same package. The static inject methods set a single field and are
 * what injectMembers calls, one per dependency.
 */
package com.tormero.android.boards.collaborator;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardCollaboratorPresenter_MembersInjector implements MembersInjector<BoardCollaboratorPresenter> {
  /**
   * One provider per injected field; each is queried again on every injectMembers call, so whether
   * instances are shared depends on the binding's scope.
   */
  private final Provider<BoardsService> boardsServiceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<BoardModel> boardModelProvider;

  public BoardCollaboratorPresenter_MembersInjector(Provider<BoardsService> boardsServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<BoardModel> boardModelProvider) {
    this.boardsServiceProvider = boardsServiceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.boardModelProvider = boardModelProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<BoardCollaboratorPresenter> create(
      Provider<BoardsService> boardsServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<BoardModel> boardModelProvider) {
    return new BoardCollaboratorPresenter_MembersInjector(
        boardsServiceProvider,
        activityControllerProvider,
        navigatorProvider,
        eventFactoryProvider,
        resourceProvider,
        networkUtilsProvider,
        boardModelProvider);
  }

  /**
   * Calls get on every provider once, in a fixed order, and assigns each result; the presenter
   * constructor calls this through BoardComponent.inject.
   */
  @Override
  public final void injectMembers(BoardCollaboratorPresenter instance) {
    injectBoardsService(instance, boardsServiceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectBoardModel(instance, boardModelProvider.get());
  }

  /**
   * Sets one field without touching the others; the other inject methods below work the same way
   * for their own fields.
   */
  public static void injectBoardsService(BoardCollaboratorPresenter instance,
      BoardsService boardsService) {
    instance.boardsService = boardsService;
  }

  public static void injectActivityController(BoardCollaboratorPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(BoardCollaboratorPresenter instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(BoardCollaboratorPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(BoardCollaboratorPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectNetworkUtils(BoardCollaboratorPresenter instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectBoardModel(BoardCollaboratorPresenter instance,
      BoardModel boardModel) {
    instance.boardModel = boardModel;
  }
}
