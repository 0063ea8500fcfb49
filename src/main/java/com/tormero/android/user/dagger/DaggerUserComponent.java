/*
 * Builds the object graph that injects a UserDetailActivity. Builder collects a UserModule and a
 * MonolithNetworkComponent, and build checks them and passes itself to the constructor. initialize
 * then wires one provider per dependency into a single members injector, which inject reuses for
 * every activity. The user service wrapper comes from the module, while the relation service and
 * event manager are fetched from the network component on each request.
 */
package com.tormero.android.user.dagger;

import com.tormero.android.events.EventManager;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserServiceWrapper;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.user.UserDetailActivity;
import com.tormero.android.user.UserDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  private Provider<UserServiceWrapper> providesUserServiceWrapperProvider;

  private Provider<UserRelationService> userRelationServiceProvider;

  private Provider<EventManager> eventManagerProvider;

  private MembersInjector<UserDetailActivity> userDetailActivityMembersInjector;

  DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck wraps the module factory, so the wrapper is created once and every injection
    // from this component shares that instance.
    this.providesUserServiceWrapperProvider =
        DoubleCheck.provider(UserModule_ProvidesUserServiceWrapperFactory.create(builder.userModule));

    this.userRelationServiceProvider =
        new com.tormero.android.user.dagger.UserRelationServiceFactory(this, builder);

    this.eventManagerProvider = new com.tormero.android.user.dagger.EventManagerFactory(this, builder);

    // The injector is created last because create captures the three providers as they stand at
    // this point.
    this.userDetailActivityMembersInjector =
        UserDetailActivity_MembersInjector.create(
            providesUserServiceWrapperProvider, userRelationServiceProvider, eventManagerProvider);
  }

  @Override
  public final void inject(UserDetailActivity userDetailActivity) {
    userDetailActivityMembersInjector.injectMembers(userDetailActivity);
  }

  public static final class Builder {
    UserModule userModule;

    MonolithNetworkComponent monolithNetworkComponent;

    Builder() {
    }

    public final UserComponent build() {
      // A missing module is replaced by a default one. The network component has no default and
      // must be supplied, or build throws IllegalStateException.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (monolithNetworkComponent == null) {
        throw new IllegalStateException(
            MonolithNetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public final Builder userModule(UserModule userModule) {
      // checkNotNull throws NullPointerException at once, so a null argument never reaches build.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public final Builder monolithNetworkComponent(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
      return this;
    }
  }
}
