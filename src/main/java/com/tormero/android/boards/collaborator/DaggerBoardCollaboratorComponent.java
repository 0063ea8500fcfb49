/*
 * Builds the collaborator screen's object graph and injects it into a BoardCollaboratorPresenter.
 * A Builder collects the module and the ApplicationComponent, build() checks that both are
 * present, and the constructor wires the providers once in initialize(). Module-backed bindings
 * are wrapped in DoubleCheck, so each lives once per component instance, while EventManager and
 * ResourceProvider are fetched from ApplicationComponent on every get(). inject() hands the
 * presenter to a members injector holding all five providers.
 */
package com.tormero.android.boards.collaborator;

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

public final class DaggerBoardCollaboratorComponent implements BoardCollaboratorComponent {
  /**
   * Created lazily and then cached by DoubleCheck: the first get() calls the module, and later
   * calls return that same object.
   */
  private Provider<BoardsServiceWrapper> boardsServiceWrapperProvider;
  private Provider<ActivityController> activityControllerProvider;
  private Provider<ScreenNameProvider> screenNameProvider;
  /**
   * Not cached here: each get() asks ApplicationComponent again, so any sharing depends on that
   * component's own scope.
   */
  private Provider<EventManager> eventManagerProvider;
  private Provider<ResourceProvider> stringResourceProvider;
  /**
   * Created last in initialize() because it needs every provider field above to be set already.
   */
  private MembersInjector<BoardCollaboratorPresenter> boardCollaboratorPresenterMembersInjector;

  DaggerBoardCollaboratorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.boardsServiceWrapperProvider = DoubleCheck.provider(BoardCollaboratorModule_BoardsServiceWrapperProviderFactory.create(builder.boardCollaboratorModule));
    this.activityControllerProvider = DoubleCheck.provider(BoardCollaboratorModule_ActivityControllerProviderFactory.create(builder.boardCollaboratorModule));
    this.screenNameProvider = DoubleCheck.provider(BoardCollaboratorModule_ScreenNameProviderFactory.create(builder.boardCollaboratorModule));
    // The application component is copied into the anonymous factory at construction, so later
    // changes to the builder do not affect it.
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
    this.boardCollaboratorPresenterMembersInjector = BoardCollaboratorPresenter_MembersInjector.create(boardsServiceWrapperProvider, activityControllerProvider, screenNameProvider, eventManagerProvider, stringResourceProvider);
  }

  @Override
  public final void inject(BoardCollaboratorPresenter presenter) {
    boardCollaboratorPresenterMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    BoardCollaboratorModule boardCollaboratorModule;
    ApplicationComponent applicationComponent;

    Builder() {
    }

    public final BoardCollaboratorComponent build() {
      // Because of the order of these checks, a missing module is reported before a missing
      // application component; for example, an empty builder fails naming BoardCollaboratorModule.
      if (boardCollaboratorModule == null) {
        throw new IllegalStateException(BoardCollaboratorModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBoardCollaboratorComponent(this);
    }

    public final Builder boardCollaboratorModule(BoardCollaboratorModule boardCollaboratorModule) {
      // Null is rejected here at set time with NullPointerException, so build()'s null checks only
      // catch setters that were never called.
      this.boardCollaboratorModule = Preconditions.checkNotNull(boardCollaboratorModule);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
