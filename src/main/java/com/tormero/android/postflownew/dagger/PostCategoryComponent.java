/*
 * Declares the activity-scoped injector for the category screen, built from the base activity
 * module and PostCategoryModule on top of the post-flow singleton graph, with one inject method
 * each for the displayer, the model and the presenter.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.postflownew.displayers.PostCategoryDisplayer;
import com.tormero.android.postflownew.models.PostCategoryModel;
import com.tormero.android.postflownew.presenters.PostCategoryPresenter;

import dagger.Component;

@ActivityScope
@Component(
    modules = {BaseTormeRoActivityModule.class, PostCategoryModule.class},
    dependencies = PostFlowSingletonComponent.class
)
public interface PostCategoryComponent {
  void inject(PostCategoryDisplayer postCategoryDisplayer);

  void inject(PostCategoryModel postCategoryModel);

  void inject(PostCategoryPresenter postCategoryPresenter);
};
