/*
 * Fills the seven @Inject fields of BoardDetailPresenter under Dagger's MembersInjector contract.
 * Each field has its own Provider, kept from construction. injectMembers asks every provider for a
 * value at that moment and assigns it directly to the presenter's field through the static inject
 * methods, in declaration order. Because the fields are written directly, they must stay
 * non-private and in this package.
 */
package com.tormero.android.boards.boarddetail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardDetailPresenter_MembersInjector implements MembersInjector<BoardDetailPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  /**
   * Unlike the others, this name has no Provider suffix, but it still supplies ResourceProvider
   * instances.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<BoardModel> boardModelProvider;

  private final Provider<GateHelper> gateHelperProvider;

  public BoardDetailPresenter_MembersInjector(Provider<Navigator> navigatorProvider, Provider<EventFactory> eventFactoryProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<BoardModel> boardModelProvider, Provider<GateHelper> gateHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.boardModelProvider = boardModelProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  /**
   * Only forwards to the constructor and caches nothing, so each call returns a new injector.
   */
  public static MembersInjector<BoardDetailPresenter> create(
      Provider<Navigator> navigatorProvider, Provider<EventFactory> eventFactoryProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<BoardModel> boardModelProvider, Provider<GateHelper> gateHelperProvider) {  
      return new BoardDetailPresenter_MembersInjector(navigatorProvider, eventFactoryProvider, activityControllerProvider, resourceProvider, sharedUserPrefsProvider, boardModelProvider, gateHelperProvider);
  }

  @Override
  public final void injectMembers(BoardDetailPresenter instance) {  
    // Provider.get is called on every injection. Whether instances are shared therefore depends on
    // how each binding is scoped, not on this class.
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectBoardModel(instance, boardModelProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Each static setter assigns one field without touching the others. Calling one again replaces
   * the earlier value.
   */
  public static void injectNavigator(BoardDetailPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(BoardDetailPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(BoardDetailPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(BoardDetailPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectSharedUserPrefs(BoardDetailPresenter instance, SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectBoardModel(BoardDetailPresenter instance, BoardModel boardModel) {
    instance.boardModel = boardModel;
  }

  public static void injectGateHelper(BoardDetailPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
