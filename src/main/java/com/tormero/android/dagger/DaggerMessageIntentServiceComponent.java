/*
 * Injects a MessageIntentService from values held by an ApplicationComponent. It sets three
 * members in order through MessageIntentService's members injector: messaging service, gate
 * helper, then push notification presenter. Each value is read from the parent component at
 * injection time and is not stored here. A null from any of them throws NullPointerException, and
 * members set before the throw stay set. The Builder is the only way to build one, and build()
 * refuses to run until the application component has been supplied.
 */
package com.tormero.android.dagger;

import com.tormero.android.chat.services.MessageIntentService;
import com.tormero.android.chat.services.MessageIntentService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageIntentServiceComponent implements MessageIntentServiceComponent {
  /**
   * The parent component; every injected value is read from it on demand.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerMessageIntentServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MessageIntentService messageIntentService) {
    injectMessageIntentService(messageIntentService);
  }

  /**
   * Each value is null-checked before it is set. A parent method that returns null therefore stops
   * injection at that member, leaving the later members unset.
   */
  private MessageIntentService injectMessageIntentService(
      MessageIntentService instance) {
    MessageIntentService_MembersInjector.injectMessagingService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.messagingService(),
            "Cannot return null from a non-@Nullable component method"));
    MessageIntentService_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    MessageIntentService_MembersInjector.injectPushNotificationPresenter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A null argument throws immediately, so build() can rely on the field being set once this has
     * been called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationComponent(...) was never called.
     */
    public MessageIntentServiceComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMessageIntentServiceComponent(applicationComponent);
    }
  }
}
