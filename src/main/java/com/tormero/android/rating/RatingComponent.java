package com.tormero.android.rating;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

/**
 * Activity-scoped component. It takes application-wide bindings from ApplicationComponent and
 * rating bindings from RatingModule and BaseTormeRoActivityModule.
 */
@ActivityScope
@Component(
    dependencies = { ApplicationComponent.class },
    modules = { RatingModule.class, BaseTormeRoActivityModule.class }
)
public interface RatingComponent {
    void inject(RatingActivity ratingActivity);

    // The presenter is injected from this same component, so it shares the activity-scoped
    // bindings with RatingActivity.
    void inject(RatingPresenter ratingPresenter);
}
