/*
 * Injects a PhotoMessageService from values held by an ApplicationComponent. It sets three members
 * in order through PhotoMessageService's members injector: photos service wrapper, photos service,
 * then chat service. Each value is fetched from the parent at injection time and is not kept here.
 * A null from any of them throws NullPointerException, and members already set before the throw
 * remain set. The Builder must receive the application component before build(), or build()
 * throws.
 */
package com.tormero.android.dagger;

import com.tormero.android.chat.services.PhotoMessageService;
import com.tormero.android.chat.services.PhotoMessageService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPhotoMessageServiceComponent implements PhotoMessageServiceComponent {
  /**
   * The parent component that supplies every injected value.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerPhotoMessageServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PhotoMessageService photoMessageService) {
    injectPhotoMessageService(photoMessageService);
  }

  /**
   * The order matters only on failure: a null from photoService() leaves the chat service unset
   * but the wrapper already set.
   */
  private PhotoMessageService injectPhotoMessageService(
      PhotoMessageService instance) {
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

    /**
     * Rejects null at once, so build() cannot receive a null parent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when no application component was given.
     */
    public PhotoMessageServiceComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPhotoMessageServiceComponent(applicationComponent);
    }
  }
}
