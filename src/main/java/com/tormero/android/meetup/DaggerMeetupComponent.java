/*
 * Builds the object graph for the meetup screen and uses it to fill the fields of a
 * MeetupPresenter. The Builder collects a MeetupModule, a BaseTormeRoActivityModule and a
 * MonolithNetworkComponent, rejecting null and any missing input. The constructor then wires every
 * provider once in initialize. Activity-level objects are wrapped in DoubleCheck, so each is made
 * once per component. Values taken from the network component go through small adapter providers
 * that ask it again on every get. inject reads these providers in a fixed order and writes the
 * results into the presenter.
 */
package com.tormero.android.meetup;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.SharedUserPrefsHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeetupComponent implements MeetupComponent {
  /**
   * Memoised activity. The activity controller factory captures this provider, so it must be
   * assigned first.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Used both by the navigator factory and by presenter injection; because it is memoised, both
   * see the same controller from this component.
   */
  private Provider<ActivityController> activityControllerProvider;

  private Provider<SharedUserPrefsHelper> sharedUserPrefsHelperProvider;

  /**
   * Not memoised: each get asks the network component again. The dialog displayer provider is
   * built on top of it.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Kept so that inject can read the meetup service, gate helper and event factory straight from
   * the network component; those three have no provider field here.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  /**
   * Reachable only through Builder.build, which has already checked that all three arguments are
   * non-null.
   */
  private DaggerMeetupComponent(
      MeetupModule meetupModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      MonolithNetworkComponent monolithNetworkComponentParam) {
    this.monolithNetworkComponent = monolithNetworkComponentParam;
    // Every provider field is null until initialize returns, so inject must not run before
    // construction finishes.
    initialize(meetupModuleParam, baseTormeRoActivityModuleParam, monolithNetworkComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories receive provider objects at create time, so each provider must be assigned before
   * any later factory that takes it; otherwise that factory would capture null. For example,
   * navigatorProvider takes activityControllerProvider and four network adapters, and all five are
   * assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MeetupModule meetupModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final MonolithNetworkComponent monolithNetworkComponentParam) {

    // DoubleCheck makes the first get call the factory, then returns that same instance for the
    // life of this component.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
            baseTormeRoActivityModuleParam));

    this.activityControllerProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(
            baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    // These adapters are not memoised; the network component alone decides whether repeated calls
    // return the same object.
    this.sharedUserPrefsProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs(
            monolithNetworkComponentParam);

    this.eventRouterProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter(
            monolithNetworkComponentParam);

    this.unseenCountManagerProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager(
            monolithNetworkComponentParam);

    this.attributionProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider(
            monolithNetworkComponentParam);

    // Memoised like the activity providers; it depends on the controller provider and on the four
    // network adapters assigned above.
    this.navigatorProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(
            baseTormeRoActivityModuleParam,
            activityControllerProvider,
            sharedUserPrefsProvider,
            eventRouterProvider,
            unseenCountManagerProvider,
            attributionProvider));

    // Wrapped in DoubleCheck to match the @ActivityScope on MeetupModule's provides method, so one
    // SharedUserPrefsHelper is made per component.
    this.sharedUserPrefsHelperProvider =
        DoubleCheck.provider(MeetupModule_SharedUserPrefsHelperProviderFactory.create(meetupModuleParam));

    this.picassoProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_picasso(
            monolithNetworkComponentParam);

    // picassoProvider is assigned just above because this factory captures it at create time.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
            baseTormeRoActivityModuleParam, picassoProvider));
  }

  @Override
  public final void inject(MeetupPresenter presenter) {
    injectMeetupPresenter(presenter);
  }

  /**
   * Fields are set in this order: navigator, meetup service, activity controller, prefs helper,
   * gate helper, dialog displayer, event factory. Values from the network component are read on
   * every inject. If one of them is null, NullPointerException is thrown and the fields after it
   * stay unset.
   */
  private MeetupPresenter injectMeetupPresenter(MeetupPresenter instance) {
    MeetupPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MeetupPresenter_MembersInjector.injectMeetupService(
        instance, Preconditions.checkNotNull(monolithNetworkComponent.exposeMeetupService(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    MeetupPresenter_MembersInjector.injectSharedUserPrefsHelper(
        instance, sharedUserPrefsHelperProvider.get());
    MeetupPresenter_MembersInjector.injectGateHelper(
        instance, Preconditions.checkNotNull(monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupPresenter_MembersInjector.injectDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    MeetupPresenter_MembersInjector.injectEventFactory(
        instance, Preconditions.checkNotNull(monolithNetworkComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // Returned only for chaining; inject ignores the result.
    return instance;
  }

  /**
   * Each setter rejects null at once, and build rejects any input that was never set. Calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private MeetupModule meetupModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private MonolithNetworkComponent monolithNetworkComponent;

    private Builder() {}

    public final Builder meetupModule(MeetupModule meetupModule) {
      this.meetupModule = Preconditions.checkNotNull(meetupModule);
      return this;
    }

    public final Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public final Builder monolithNetworkComponent(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class when its setter was
     * never called.
     */
    public final MeetupComponent build() {
      Preconditions.checkBuilderRequirement(meetupModule, MeetupModule.class);
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(monolithNetworkComponent, MonolithNetworkComponent.class);
      return new DaggerMeetupComponent(
          meetupModule, baseTormeRoActivityModule, monolithNetworkComponent);
    }
  }

  /**
   * Adapts one network-component accessor to Provider so that factories can take it. Every get
   * calls the accessor again and rejects null. The four classes below follow the same pattern for
   * other accessors.
   */
  private static class com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs
      implements Provider<SharedUserPrefs> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public SharedUserPrefs get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.sharedUserPrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter
      implements Provider<EventRouter> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager
      implements Provider<UnseenNotificationCountManager> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.unseenCountManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider
      implements Provider<AttributionProvider> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_network_dagger_MonolithNetworkComponent_picasso
      implements Provider<Picasso> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_picasso(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
