/*
 * Dagger module that supplies the search-alerts screen's model and presenter, each cached once per
 * activity-scoped component.
 */
package com.tormero.android.searchalerts.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsContract;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsModel;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchAlertsModule {

  @Provides
  @ActivityScope
  ManageSearchAlertsContract.Presenter presenter(ManageSearchAlertsContract.Model model,
      EventRouter eventRouter) {
    return new ManageSearchAlertsPresenter(model, eventRouter);
  }

  @Provides
  @ActivityScope
  ManageSearchAlertsContract.Model model() {
    return new ManageSearchAlertsModel();
  }
}
