package com.tormero.android.truyou.confirmation;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

/**
 * Activity-scoped graph built from ApplicationComponent and BaseTormeRoActivityModule. It serves
 * both the activity and its presenter.
 */
@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = BaseTormeRoActivityModule.class
)
public interface TruYouConfirmationComponent {
    void inject(TruYouConfirmationActivity target);

    void inject(TruYouConfirmationPresenter target);
}
