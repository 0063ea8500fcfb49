/*
 * Declares an activity-scoped Dagger component. It draws on ApplicationComponent and
 * BaseTormeRoActivityModule and exposes inject methods for both the search categories activity and
 * its view model.
 */
package com.tormero.android.searchcategories;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

/**
 * Component for the Search Categories Activity.
 */
@ActivityScope
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {BaseTormeRoActivityModule.class}
)
public interface SearchCategoriesComponent {
  void inject(SearchCategoriesActivity activity);
  void inject(SearchCategoriesViewModel viewModel);
}
