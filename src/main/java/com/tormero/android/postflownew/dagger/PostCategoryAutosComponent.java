/*
 * Declares the activity-scoped injector for the autos category screen. It combines the shared
 * category bindings, the autos-only PackageManager binding and the post-flow singleton graph, and
 * can fill the fields of the autos displayer, model and presenter.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.postflownew.autos.displayers.PostCategoryAutosDisplayer;
import com.tormero.android.postflownew.autos.models.PostCategoryAutosModel;
import com.tormero.android.postflownew.autos.presenters.PostCategoryAutosPresenter;

import dagger.Component;

@ActivityScope
@Component(
    modules = {BaseTormeRoActivityModule.class, PostCategoryModule.class, PostCategoryAutosModule.class},
    dependencies = PostFlowSingletonComponent.class
)
public interface PostCategoryAutosComponent {
  void inject(PostCategoryAutosDisplayer postCategoryAutosDisplayer);

  void inject(PostCategoryAutosModel postCategoryAutosModel);

  void inject(PostCategoryAutosPresenter postCategoryAutosPresenter);
};
