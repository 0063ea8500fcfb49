/*
 * Fills the six @Inject fields of MyBoardListFragment from Dagger providers. The providers are
 * captured once, through create or the constructor. Each injectMembers call takes one value from
 * every provider and assigns it with the matching static setter. The setters are public and
 * static, so they can also set one field alone.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBoardListFragment_MembersInjector implements MembersInjector<MyBoardListFragment> {
  /**
   * One provider per injected field. They are stored, not resolved, so a value is produced only
   * when injectMembers runs.
   */
  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Parameters follow the field order. All six types differ, so swapping two providers would fail
   * to compile.
   */
  public MyBoardListFragment_MembersInjector(Provider<Picasso> picassoInstanceProvider,
      Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<MyBoardListFragment> create(
      Provider<Picasso> picassoInstanceProvider,
      Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    return new MyBoardListFragment_MembersInjector(picassoInstanceProvider, activityControllerProvider, navigatorProvider, eventFactoryProvider, eventRouterProvider, genericDialogDisplayerProvider);
  }

  @Override
  public void injectMembers(MyBoardListFragment instance) {
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package.
   */
  public static void injectPicassoInstance(MyBoardListFragment instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  public static void injectActivityController(MyBoardListFragment instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(MyBoardListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(MyBoardListFragment instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectEventRouter(MyBoardListFragment instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectGenericDialogDisplayer(MyBoardListFragment instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }
}
