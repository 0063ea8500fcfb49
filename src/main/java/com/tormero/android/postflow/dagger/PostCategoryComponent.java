/*
 * Activity-scoped component for the general category screen, wiring its displayer, model and
 * presenter from the application component, the base activity module and PostCategoryModule. It
 * uses the same category module as the autos component but has no PackageManager binding.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.displayer.PostCategoryDisplayer;
import com.tormero.android.postflow.model.PostCategoryModel;
import com.tormero.android.postflow.presenter.PostCategoryPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {BaseTormeRoActivityModule.class, PostCategoryModule.class})
public interface PostCategoryComponent {
    void inject(PostCategoryDisplayer displayer);
    void inject(PostCategoryModel model);
    void inject(PostCategoryPresenter presenter);
}
