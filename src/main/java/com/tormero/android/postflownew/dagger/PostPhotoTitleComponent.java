/*
 * Declares the activity-scoped injector for the photo and title step, layered on the post-flow
 * singleton graph, which these bindings rely on for ImageUtil and other shared objects; it fills
 * the displayer's and presenter's fields.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.postflownew.displayers.PostPhotoTitleDisplayer;
import com.tormero.android.postflownew.presenters.PostPhotoTitlePresenter;

import dagger.Component;

/**
 * Both modules are required. BaseTormeRoActivityModule supplies the activity that the CameraUtil
 * binding in PostPhotoTitleModule takes.
 */
@ActivityScope
@Component(
    modules = {BaseTormeRoActivityModule.class, PostPhotoTitleModule.class},
    dependencies = PostFlowSingletonComponent.class
)
public interface PostPhotoTitleComponent {
  void inject(PostPhotoTitleDisplayer postPhotoTitleDisplayer);

  void inject(PostPhotoTitlePresenter postPhotoTitlePresenter);
}
