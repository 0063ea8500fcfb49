/*
 * Puts PhotoMessageServiceComponent into effect by copying three services from
 * ApplicationComponent into a PhotoMessageService. A caller builds it with builder(), passes the
 * application component and calls build(). It then calls inject on each service instance. Nothing
 * is cached here, so every inject call asks the application component for its objects again.
 */
package com.tormero.android.chat.dagger;

import com.tormero.android.chat.services.PhotoMessageService;
import com.tormero.android.chat.services.PhotoMessageService_MembersInjector;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerPhotoMessageServiceComponent implements PhotoMessageServiceComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerPhotoMessageServiceComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PhotoMessageService service) {
    injectPhotoMessageService(service);
  }

  /**
   * Fills the fields in a fixed order: photos service wrapper, photo service, then chat service. A
   * null from any provider throws NullPointerException with the given message, which can leave the
   * fields set before it filled.
   */
  private PhotoMessageService injectPhotoMessageService(PhotoMessageService instance) {
    PhotoMessageService_MembersInjector.injectPhotosServiceWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.photosServiceWrapper(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoMessageService_MembersInjector.injectPhotosService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.photoService(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoMessageService_MembersInjector.injectChatService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.newChatService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails at once with NullPointerException instead of being stored.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PhotoMessageServiceComponent build() {
      // Throws IllegalStateException if applicationComponent was never set, so the dependency is
      // required.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPhotoMessageServiceComponent(applicationComponent);
    }
  }
}
