/*
 * Injects a PhotosUploadService from values held by an ApplicationComponent. It sets three members
 * in order through PhotosUploadService's members injector: photos service, photos service wrapper,
 * then image util. Each value is read from the parent at injection time and is not cached. A null
 * from any of them throws NullPointerException, and the members set before it stay set. The
 * Builder requires the application component before build(), and build() throws otherwise.
 */
package com.tormero.android.dagger;

import com.tormero.android.postflow.services.PhotosUploadService;
import com.tormero.android.postflow.services.PhotosUploadService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPhotosUploadServiceComponent implements PhotosUploadServiceComponent {
  /**
   * The parent component that every injected value comes from.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerPhotosUploadServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PhotosUploadService photosUploadService) {
    injectPhotosUploadService(photosUploadService);
  }

  /**
   * The photos service and wrapper are set here in the reverse order used by the photo message
   * service component. That order only affects which members are already set if a later value is
   * null.
   */
  private PhotosUploadService injectPhotosUploadService(
      PhotosUploadService instance) {
    PhotosUploadService_MembersInjector.injectPhotosService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.photoService(),
            "Cannot return null from a non-@Nullable component method"));
    PhotosUploadService_MembersInjector.injectPhotosServiceWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.photosServiceWrapper(),
            "Cannot return null from a non-@Nullable component method"));
    PhotosUploadService_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A null argument throws at once, so build() never sees a null parent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationComponent(...) was skipped.
     */
    public PhotosUploadServiceComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPhotosUploadServiceComponent(applicationComponent);
    }
  }
}
