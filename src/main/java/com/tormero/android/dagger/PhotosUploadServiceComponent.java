/*
 * A component that injects PhotosUploadService from ApplicationComponent bindings, under
 * ServiceScope.
 */
package com.tormero.android.dagger;

import com.tormero.android.postflow.services.PhotosUploadService;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
@ServiceScope
public interface PhotosUploadServiceComponent {
  void inject(PhotosUploadService photosUploadService);
}
