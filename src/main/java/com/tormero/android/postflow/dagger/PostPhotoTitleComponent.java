/*
 * Activity-scoped component for the photo and title step, filling its displayer and presenter from
 * the application component, the base activity module and PostPhotoTitleModule.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.displayer.PostPhotoTitleDisplayer;
import com.tormero.android.postflow.presenter.PostPhotoTitlePresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules =
        {BaseTormeRoActivityModule.class, PostPhotoTitleModule.class})
public interface PostPhotoTitleComponent {

    void inject(PostPhotoTitleDisplayer displayer);
    void inject(PostPhotoTitlePresenter presenter);
}
