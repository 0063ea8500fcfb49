/*
 * Declares the activity-scoped injector for AttributionPresenter, which combines bindings from
 * ApplicationComponent with those from BaseTormeRoActivityModule.
 */
package com.tormero.android.attribution;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

/**
 * Activity-scoped. The builder needs both an ApplicationComponent and a BaseTormeRoActivityModule.
 */
@ActivityScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {BaseTormeRoActivityModule.class}
)
public interface AttributionComponent {
    // Fills the presenter's @Inject fields. The presenter calls this from its own constructor.
    void inject(final AttributionPresenter target);
}
