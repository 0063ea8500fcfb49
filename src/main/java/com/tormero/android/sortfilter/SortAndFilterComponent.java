package com.tormero.android.sortfilter;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

/**
 * Activity-scoped graph of the sort-and-filter screen.
 */
@ActivityScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {SortAndFilterModule.class, BaseTormeRoActivityModule.class}
)
public interface SortAndFilterComponent {
    void inject(SortAndFilterPresenter sortAndFilterPresenter);

    void inject(SortAndFilterActivity sortAndFilterActivity);
}
