/*
 * Assembles the board list component. The Builder collects a BoardListModule and an
 * ApplicationComponent, and build() rejects either one if it is missing. The constructor then runs
 * initialize, which wires providers into a members injector for each presenter. Module bindings
 * are wrapped in DoubleCheck, so each is created at most once per component instance. The resource
 * provider and event manager are fetched from the application component on every request. Each
 * inject call fills a presenter's fields from these providers.
 */
package com.tormero.android.boards.list;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.list.expanded.BoardExpandedListPresenter;
import com.tormero.android.boards.list.expanded.BoardExpandedListPresenter_MembersInjector;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.events.EventManager;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBoardListComponent implements BoardListComponent {
  /**
   * Shared by both presenters' injectors, so both presenters get the same wrapper from one
   * component.
   */
  private Provider<BoardsServiceWrapper> boardsServiceWrapperProvider;
  private Provider<ActivityController> activityControllerProvider;
  private Provider<ResourceProvider> stringResourceProvider;
  private Provider<UserUtilProvider> userUtilProvider;
  private Provider<ImageUtil> imageUtilProvider;
  private Provider<EventManager> eventManagerProvider;
  private MembersInjector<BoardListPresenter> boardListPresenterMembersInjector;
  private MembersInjector<BoardExpandedListPresenter>
      boardExpandedListPresenterMembersInjector;

  DaggerBoardListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must be assigned before the members injectors at the end, because create()
   * receives the provider field values as they stand at that moment; moving the injectors earlier
   * would pass them nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.boardsServiceWrapperProvider =
        DoubleCheck.provider(
            BoardListModule_BoardsServiceWrapperProviderFactory.create(builder.boardListModule));
    this.activityControllerProvider =
        DoubleCheck.provider(
            BoardListModule_ActivityControllerProviderFactory.create(builder.boardListModule));
    // Not wrapped in DoubleCheck, so each get() asks the application component again and any
    // caching is up to that component.
    this.stringResourceProvider =
        new Factory<ResourceProvider>() {
          // The application component is captured when the component is set up, so later get()
          // calls never read the builder again.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ResourceProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.stringResourceProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userUtilProvider =
        DoubleCheck.provider(
            BoardListModule_UserUtilProviderFactory.create(builder.boardListModule));
    this.imageUtilProvider =
        DoubleCheck.provider(
            BoardListModule_ImageUtilProviderFactory.create(builder.boardListModule));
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
    // Arguments follow the order of this injector's create signature.
    this.boardListPresenterMembersInjector =
        BoardListPresenter_MembersInjector.create(
            boardsServiceWrapperProvider,
            activityControllerProvider,
            stringResourceProvider,
            userUtilProvider,
            imageUtilProvider,
            eventManagerProvider);
    // The expanded presenter takes a different argument order and gets no user util provider, so
    // only the list presenter can check login state.
    this.boardExpandedListPresenterMembersInjector =
        BoardExpandedListPresenter_MembersInjector.create(
            boardsServiceWrapperProvider,
            activityControllerProvider,
            imageUtilProvider,
            eventManagerProvider,
            stringResourceProvider);
  }

  @Override
  public void inject(BoardListPresenter boardListPresenter) {
    boardListPresenterMembersInjector.injectMembers(boardListPresenter);
  }

  @Override
  public void inject(BoardExpandedListPresenter boardExpandedListPresenter) {
    boardExpandedListPresenterMembersInjector.injectMembers(boardExpandedListPresenter);
  }

  /**
   * Each setter rejects null at once, and build() rejects a field that was never set, so
   * initialize always sees both dependencies.
   */
  public static final class Builder {
    BoardListModule boardListModule;
    ApplicationComponent applicationComponent;

    Builder() {}

    /**
     * The module is checked first, so when neither value is set the exception names
     * BoardListModule.
     */
    public BoardListComponent build() {
      if (boardListModule == null) {
        throw new IllegalStateException(
            BoardListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBoardListComponent(this);
    }

    public Builder boardListModule(BoardListModule boardListModule) {
      this.boardListModule = Preconditions.checkNotNull(boardListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
