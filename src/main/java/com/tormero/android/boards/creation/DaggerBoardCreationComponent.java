/*
 * Builds the board creation object graph and injects it into a BoardCreationPresenter. The Builder
 * takes a BoardCreationModule and an ApplicationComponent, build() insists on both, and
 * initialize() wires the providers once. The boards service wrapper and screen-name provider are
 * cached per component through DoubleCheck, while EventManager and ResourceProvider are looked up
 * from ApplicationComponent on each get(). inject() passes the presenter to a members injector
 * built from four providers.
 */
package com.tormero.android.boards.creation;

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

public final class DaggerBoardCreationComponent implements BoardCreationComponent {
  /**
   * DoubleCheck caches the first object the module returns, so later get() calls on this component
   * reuse it.
   */
  private Provider<BoardsServiceWrapper> boardsServiceWrapperProvider;
  private Provider<ScreenNameProvider> screenNameProvider;
  /**
   * Uncached: every get() asks ApplicationComponent again.
   */
  private Provider<EventManager> eventManagerProvider;
  private Provider<ResourceProvider> stringResourceProvider;
  /**
   * Assigned last in initialize() because it takes the four provider fields above.
   */
  private MembersInjector<BoardCreationPresenter> boardCreationPresenterMembersInjector;

  DaggerBoardCreationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.boardsServiceWrapperProvider = DoubleCheck.provider(BoardCreationModule_BoardsServiceWrapperProviderFactory.create(builder.boardCreationModule));
    this.screenNameProvider = DoubleCheck.provider(BoardCreationModule_ScreenNameProviderFactory.create(builder.boardCreationModule));
    // Captures the builder's application component at construction, so later changes to the
    // builder do not reach it.
    this.eventManagerProvider = new Factory<EventManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringResourceProvider = new Factory<ResourceProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.stringResourceProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.boardCreationPresenterMembersInjector = BoardCreationPresenter_MembersInjector.create(boardsServiceWrapperProvider, screenNameProvider, eventManagerProvider, stringResourceProvider);
  }

  @Override
  public final void inject(BoardCreationPresenter presenter) {
    // Delegates to the members injector created in initialize().
    boardCreationPresenterMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    BoardCreationModule boardCreationModule;
    ApplicationComponent applicationComponent;

    Builder() {
    }

    public final BoardCreationComponent build() {
      // Checked before the application component, so a builder with neither one set reports
      // BoardCreationModule.
      if (boardCreationModule == null) {
        throw new IllegalStateException(BoardCreationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBoardCreationComponent(this);
    }

    public final Builder boardCreationModule(BoardCreationModule boardCreationModule) {
      // Null is refused at set time, so build() only sees null when this setter was never called.
      this.boardCreationModule = Preconditions.checkNotNull(boardCreationModule);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
