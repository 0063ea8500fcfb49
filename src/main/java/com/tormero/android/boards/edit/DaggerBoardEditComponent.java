/*
 * Dagger component that wires BoardEditPresenter's dependencies. Three dependencies come from
 * BoardEditModule factories. The resource provider and the event manager come from
 * ApplicationComponent, through ResourceProviderFactory and EventManagerFactory. The Builder needs
 * both the module and the application component. initialize builds every provider once per
 * component and then the members injector, and inject delegates to that injector.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.events.EventManager;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBoardEditComponent implements BoardEditComponent {
  private Provider<BoardsServiceWrapper> boardsServiceWrapperProvider;
  private Provider<ResourceProvider> stringResourceProvider;
  private Provider<ActivityController> activityControllerProvider;
  private Provider<ScreenNameProvider> screenNameProvider;
  private Provider<EventManager> eventManagerProvider;
  private MembersInjector<BoardEditPresenter> boardEditPresenterMembersInjector;

  private DaggerBoardEditComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck.provider keeps the first instance, so each component creates the service wrapper
    // once. The activity controller below is handled the same way.
    this.boardsServiceWrapperProvider =
        DoubleCheck.provider(
            BoardEditModule_BoardsServiceWrapperProviderFactory.create(builder.boardEditModule));

    // This factory and EventManagerFactory read applicationComponent from the builder while being
    // constructed here.
    this.stringResourceProvider =
        new ResourceProviderFactory(this, builder);

    this.activityControllerProvider =
        DoubleCheck.provider(
            BoardEditModule_ActivityControllerProviderFactory.create(builder.boardEditModule));

    // The screen name provider is not wrapped, so the module factory is asked again on each get.
    this.screenNameProvider =
        BoardEditModule_ScreenNameProviderFactory.create(builder.boardEditModule);

    this.eventManagerProvider =
        new EventManagerFactory(this, builder);

    // This must come after the provider fields are assigned, because create stores these
    // references and the injector's asserts reject nulls.
    this.boardEditPresenterMembersInjector =
        BoardEditPresenter_MembersInjector.create(
            boardsServiceWrapperProvider,
            stringResourceProvider,
            activityControllerProvider,
            screenNameProvider,
            eventManagerProvider);
  }

  @Override
  public final void inject(BoardEditPresenter boardEditPresenter) {
    boardEditPresenterMembersInjector.injectMembers(boardEditPresenter);
  }

  public static final class Builder {
    BoardEditModule boardEditModule;
    ApplicationComponent applicationComponent;

    private Builder() {}

    public final BoardEditComponent build() {
      // Both dependencies are required. Leaving either unset makes build throw
      // IllegalStateException instead of returning a half-wired component.
      if (boardEditModule == null) {
        throw new IllegalStateException(BoardEditModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBoardEditComponent(this);
    }

    public final Builder boardEditModule(BoardEditModule boardEditModule) {
      // Preconditions.checkNotNull throws at once on a null argument, so a null module is rejected
      // here rather than in build.
      this.boardEditModule = Preconditions.checkNotNull(boardEditModule);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
