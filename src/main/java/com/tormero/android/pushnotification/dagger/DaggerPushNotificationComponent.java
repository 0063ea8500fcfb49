/*
 * Implements PushNotificationComponent by reading every dependency from a supplied
 * ApplicationComponent. A caller gets a Builder, must pass applicationComponent before build(),
 * and then calls inject on a manager to fill its three fields. The two deprecated module setters
 * only null-check their argument and do not keep it, so they have no effect on what inject
 * supplies.
 */
package com.tormero.android.pushnotification.dagger;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.pushnotification.UnseenNotificationCountManager_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPushNotificationComponent implements PushNotificationComponent {
  /**
   * This is the only source of the manager's dependencies, and it is queried again on each inject
   * call.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerPushNotificationComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UnseenNotificationCountManager unseenNotificationCountManager) {
    injectUnseenNotificationCountManager(unseenNotificationCountManager);
  }

  /**
   * Each ApplicationComponent result is null-checked and then assigned. A null throws
   * NullPointerException with the given message, and any fields assigned before it stay set.
   */
  private UnseenNotificationCountManager injectUnseenNotificationCountManager(
      UnseenNotificationCountManager instance) {
    UnseenNotificationCountManager_MembersInjector.injectNotificationsService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.notificationsService(),
            "Cannot return null from a non-@Nullable component method"));
    UnseenNotificationCountManager_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    UnseenNotificationCountManager_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The argument must be non-null but is not stored.
     */
    @Deprecated
    public Builder pushNotificationModule(PushNotificationModule pushNotificationModule) {
      Preconditions.checkNotNull(pushNotificationModule);
      return this;
    }

    @Deprecated
    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * A null argument throws here, not later at build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PushNotificationComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPushNotificationComponent(applicationComponent);
    }
  }
}
