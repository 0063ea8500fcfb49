/*
 * A Dagger component that hands a LazyServiceContainer a lazily resolved AuthService taken from
 * the application component. The builder must be given the application component before build().
 * initialize then wraps that component's authService() method in a Provider. Each inject call
 * gives the container a new DoubleCheck Lazy over that Provider, so the AuthService is only
 * fetched when the container first calls get() on it.
 */
package com.tormero.android.network.dagger;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.LazyServiceContainer;
import com.tormero.android.network.LazyServiceContainer_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLazyServiceContainerComponent implements LazyServiceContainerComponent {
  private Provider<AuthService> authServiceProvider;

  private DaggerLazyServiceContainerComponent(ApplicationComponent applicationComponentParam) {
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.authServiceProvider =
        new ApplicationComponentAuthServiceProvider(applicationComponentParam);
  }

  @Override
  public void inject(LazyServiceContainer container) {
    injectLazyServiceContainer(container);
  }

  private LazyServiceContainer injectLazyServiceContainer(LazyServiceContainer instance) {
    // A new Lazy is made for each injection, so separately injected containers each make their own
    // first call to authService(). This Lazy shares no cache across inject calls.
    LazyServiceContainer_MembersInjector.injectLazyAuthService(
        instance, DoubleCheck.lazy(authServiceProvider));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public LazyServiceContainerComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLazyServiceContainerComponent(applicationComponent);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here with NullPointerException, not later at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class ApplicationComponentAuthServiceProvider implements Provider<AuthService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAuthServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthService get() {
      // A null from the application component becomes a NullPointerException with this message,
      // raised on the first get() of the Lazy.
      return Preconditions.checkNotNull(
          applicationComponent.authService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
