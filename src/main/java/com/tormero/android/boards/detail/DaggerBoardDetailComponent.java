/*
 * Dagger component that wires the board-detail presenter. Its constructor turns the builder's
 * module and application component into providers, then hands them to a members injector. inject()
 * uses that injector to fill a presenter's fields. Module-backed providers are wrapped in
 * DoubleCheck, so each yields one cached instance per component. The two providers backed by the
 * application component are plain factories that ask the parent on every call.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.events.EventManager;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBoardDetailComponent implements BoardDetailComponent {
  /**
   * Each provider field is set once in initialize() and never reassigned afterwards.
   */
  private Provider<BoardsServiceWrapper> boardsServiceWrapperProvider;
  private Provider<ActivityController> activityControllerProvider;
  private Provider<ResourceProvider> stringResourceProvider;
  private Provider<ScreenNameProvider> screenNameProvider;
  private Provider<EventManager> eventManagerProvider;
  private MembersInjector<BoardDetailPresenter> boardDetailPresenterMembersInjector;

  DaggerBoardDetailComponent(DaggerBoardDetailComponent$Builder builder) {
    // Only checked when assertions are enabled; a null builder would otherwise fail inside
    // initialize().
    assert builder != null;
    initialize(builder);
  }

  public static DaggerBoardDetailComponent$Builder builder() {
    return new DaggerBoardDetailComponent$Builder();
  }

  private void initialize(final DaggerBoardDetailComponent$Builder builder) {
    // DoubleCheck memoises the factory, so every injection from this component shares one wrapper
    // instance.
    this.boardsServiceWrapperProvider =
        DoubleCheck.provider(
            BoardDetailModule_BoardsServiceWrapperProviderFactory.create(
                builder.boardDetailModule));
    this.activityControllerProvider =
        DoubleCheck.provider(
            BoardDetailModule_ActivityControllerProviderFactory.create(builder.boardDetailModule));
    // Not memoised: each get() calls the application component again and throws if it returns
    // null.
    this.stringResourceProvider =
        new Factory<ResourceProvider>() {
          // Captured from the builder now, so later changes to the builder do not reach this
          // provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ResourceProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.stringResourceProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.screenNameProvider =
        DoubleCheck.provider(
            BoardDetailModule_ScreenNameProviderFactory.create(builder.boardDetailModule));
    // Same pattern as the resource provider, delegating to the application component's
    // eventManager().
    this.eventManagerProvider =
        new Factory<EventManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must run last, because it takes the provider fields assigned above; moving it earlier would
    // pass nulls to the injector.
    this.boardDetailPresenterMembersInjector =
        BoardDetailPresenter_MembersInjector.create(
            boardsServiceWrapperProvider,
            activityControllerProvider,
            stringResourceProvider,
            screenNameProvider,
            eventManagerProvider);
  }

  @Override
  public final void inject(BoardDetailPresenter boardDetailPresenter) {
    // Fills the presenter's injected fields from the providers; the presenter must already exist.
    boardDetailPresenterMembersInjector.injectMembers(boardDetailPresenter);
  }
}
