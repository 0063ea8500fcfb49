/*
 * Declares an activity-scoped component that combines three modules with ApplicationComponent as a
 * dependency. Its only method fills the fields of a PerformanceDashboardActivity.
 */
package com.tormero.android.performancedashboard.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.performancedashboard.PerformanceDashboardActivity;
import com.tormero.android.performancedashboard.model.PerformanceDashboardModel;

import dagger.Component;

@ActivityScope
@Component(
        modules = {BaseTormeRoActivityModule.class, PerformanceDashboardModel.Module.class, ItemPromoLogicDisplayHelper.Module.class},
        dependencies = ApplicationComponent.class
)
public interface PerformanceDashboardComponent {

    // DaggerPerformanceDashboardComponent implements this method. It must be called on a component
    // returned by Builder.build().
    void inject(PerformanceDashboardActivity activity);

}
