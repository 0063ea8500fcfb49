/*
 * Assembles the my-board-list component. The Builder gathers a MyBoardListModule and an
 * ApplicationComponent, and build() refuses to proceed without either. initialize creates four
 * providers and feeds them to the presenter's members injector. The activity controller and
 * service wrapper are cached once per component through DoubleCheck. The event manager and
 * resource provider are requested from the application component on every get(). inject fills a
 * presenter from this wiring.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.events.EventManager;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyBoardListComponent implements MyBoardListComponent {
  /**
   * DoubleCheck-wrapped, so every inject on this component hands out the same controller.
   */
  private Provider<ActivityController> activityControllerProvider;
  private Provider<BoardsServiceWrapper> boardServiceWrapperProvider;
  private Provider<EventManager> eventManagerProvider;
  private Provider<ResourceProvider> stringResourceProvider;
  private MembersInjector<MyBoardListPresenter> myBoardListPresenterMembersInjector;

  DaggerMyBoardListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four providers must exist before the members injector is created, because the injector
   * captures their current values.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityControllerProvider =
        DoubleCheck.provider(
            MyBoardListModule_ActivityControllerProviderFactory.create(builder.myBoardListModule));
    this.boardServiceWrapperProvider =
        DoubleCheck.provider(
            MyBoardListModule_BoardServiceWrapperProviderFactory.create(builder.myBoardListModule));
    // Not cached here: every get() calls the application component, which decides whether the
    // instance is shared.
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
    this.stringResourceProvider =
        new Factory<ResourceProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ResourceProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.stringResourceProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Argument order must match the injector's create signature.
    this.myBoardListPresenterMembersInjector =
        MyBoardListPresenter_MembersInjector.create(
            activityControllerProvider,
            boardServiceWrapperProvider,
            eventManagerProvider,
            stringResourceProvider);
  }

  /**
   * A presenter can be injected more than once; scoped bindings come back as the same instances
   * each time.
   */
  @Override
  public void inject(MyBoardListPresenter myBoardListPresenter) {
    myBoardListPresenterMembersInjector.injectMembers(myBoardListPresenter);
  }

  /**
   * Both fields start null; the setters reject null and build() rejects any field left unset.
   */
  public static final class Builder {
    MyBoardListModule myBoardListModule;
    ApplicationComponent applicationComponent;

    Builder() {}

    /**
     * The module is checked before the application component, so that is the one reported when
     * both are missing.
     */
    public MyBoardListComponent build() {
      if (myBoardListModule == null) {
        throw new IllegalStateException(
            MyBoardListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBoardListComponent(this);
    }

    public Builder myBoardListModule(MyBoardListModule myBoardListModule) {
      this.myBoardListModule = Preconditions.checkNotNull(myBoardListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
