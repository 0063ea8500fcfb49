/*
 * Declares the activity-scoped injector for the price step. It combines the bindings exposed by
 * ApplicationComponent with those of BaseTormeRoActivityModule and PostPriceModule. Its three
 * inject methods fill the @Inject members of two presenters and the promo displayer.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.postflow.displayer.PostPricePromoDisplayer;
import com.tormero.android.postflow.presenter.PostPricePresenter;
import com.tormero.android.postflow.presenter.PostPricePromoPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = {
                BaseTormeRoActivityModule.class,
                PostPriceModule.class
        })

public interface PostPriceComponent {
    // Each inject call populates an already constructed object. The caller creates the object
    // first and then passes it here.
    void inject(PostPricePromoPresenter promoPresenter);

    void inject(PostPricePresenter presenter);

    void inject(PostPricePromoDisplayer displayer);
}
