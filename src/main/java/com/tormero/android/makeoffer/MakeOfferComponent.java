/*
 * Activity-scoped Dagger component that takes application bindings from ApplicationComponent, adds
 * MakeOfferModule and BaseTormeRoActivityModule, and declares inject methods for the activity,
 * presenter and displayer.
 */
package com.tormero.android.makeoffer;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                MakeOfferModule.class,
                BaseTormeRoActivityModule.class
        }
)
public interface MakeOfferComponent {

    void inject(MakeOfferActivity makeOfferActivity);

    void inject(MakeOfferPresenter makeOfferPresenter);

    void inject(MakeOfferDisplayerImpl displayer);
}
