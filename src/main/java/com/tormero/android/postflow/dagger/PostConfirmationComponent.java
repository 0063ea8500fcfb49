/*
 * Activity-scoped component for the post confirmation screen and its promote section, injecting
 * two displayers, two presenters and the available-promos model. Bindings come from the
 * application component, the base activity module and PostConfirmationModule, whose promote model
 * binding is unscoped.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.ads.displayers.PostConfirmationPromoteDisplayer;
import com.tormero.android.postflow.ads.presenter.PostConfirmationPromotePresenter;
import com.tormero.android.postflow.displayer.PostConfirmationDisplayer;
import com.tormero.android.postflow.model.AvailablePromosModel;
import com.tormero.android.postflow.presenter.PostConfirmationPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {BaseTormeRoActivityModule.class, PostConfirmationModule.class})
public interface PostConfirmationComponent {
    void inject(PostConfirmationPromoteDisplayer displayer);
    void inject(PostConfirmationPromotePresenter presenter);

    void inject(PostConfirmationDisplayer displayer);
    void inject(AvailablePromosModel model);
    void inject (PostConfirmationPresenter presenter);
}
