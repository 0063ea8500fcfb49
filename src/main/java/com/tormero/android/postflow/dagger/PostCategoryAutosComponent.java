/*
 * Declares an activity-scoped Dagger component for the autos category screen that fills injected
 * fields on its displayer, model and presenter. Bindings come from the application component, the
 * base activity module, the category module it shares with the general category screen, and the
 * autos module that adds PackageManager.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.autos.displayers.PostCategoryAutosDisplayer;
import com.tormero.android.postflow.autos.models.PostCategoryAutosModel;
import com.tormero.android.postflow.autos.presenters.PostCategoryAutosPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {
        BaseTormeRoActivityModule.class,
        PostCategoryModule.class,
        PostCategoryAutosModule.class
})
public interface PostCategoryAutosComponent {
    void inject(PostCategoryAutosDisplayer displayer);

    void inject(PostCategoryAutosModel model);

    void inject(PostCategoryAutosPresenter presenter);
}
