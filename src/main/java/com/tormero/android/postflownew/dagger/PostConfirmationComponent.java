/*
 * Declares the activity-scoped injector for the post confirmation and promote screens, combining
 * the base activity module, PostConfirmationModule and the post-flow singleton graph. It injects
 * both the confirmation and promote displayers and presenters. It also injects
 * AvailablePromosModel, the class PostConfirmationModule returns for the promote model contract.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.postflow.displayer.PostConfirmationDisplayer;
import com.tormero.android.postflow.model.AvailablePromosModel;
import com.tormero.android.postflow.presenter.PostConfirmationPresenter;
import com.tormero.android.postflownew.ads.displayers.PostConfirmationPromoteDisplayer;
import com.tormero.android.postflownew.ads.presenter.PostConfirmationPromotePresenter;

import dagger.Component;

@ActivityScope
@Component(
    modules = {BaseTormeRoActivityModule.class, PostConfirmationModule.class},
    dependencies = PostFlowSingletonComponent.class
)
public interface PostConfirmationComponent {
  void inject(PostConfirmationDisplayer postConfirmationDisplayer);

  void inject(AvailablePromosModel availablePromosModel);

  void inject(PostConfirmationPresenter postConfirmationPresenter);

  void inject(PostConfirmationPromoteDisplayer postConfirmationPromoteDisplayer);

  void inject(PostConfirmationPromotePresenter postConfirmationPresenter);
}
