/*
 * Builds the invite-contacts component on top of an ApplicationComponent and uses it to fill in an
 * InviteEmailContactsController's user service and event tracker wrapper. Callers get a Builder,
 * supply the application component, call build, then call inject on each controller. The component
 * keeps only the application component reference and asks it for the dependencies again on every
 * inject.
 */
package com.tormero.android.invite;

import com.tormero.android.controller.InviteEmailContactsController;
import com.tormero.android.controller.InviteEmailContactsController_MembersInjector;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerInviteContactsComponent implements InviteContactsComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerInviteContactsComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(InviteEmailContactsController controller) {
    injectInviteEmailContactsController(controller);
  }

  private InviteEmailContactsController injectInviteEmailContactsController(
      InviteEmailContactsController instance) {
    // The user service is set first, then the event tracker wrapper, and either one throws
    // NullPointerException if the application component returns null for it.
    InviteEmailContactsController_MembersInjector.injectUserService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userService(),
            "Cannot return null from a non-@Nullable component method"));
    InviteEmailContactsController_MembersInjector.injectEventTrackerWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventTrackerWrapper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Passing null fails here at once, instead of failing later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public InviteContactsComponent build() {
      // Throws IllegalStateException if applicationComponent was never called, so a component
      // never exists without its parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInviteContactsComponent(applicationComponent);
    }
  }
}
