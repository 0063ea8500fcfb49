/*
 * Dagger component for the search-alert and item-feed screens, declaring which activities,
 * displayers and the model it can fill with dependencies.
 */
package com.tormero.android.searchalerts.dagger;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.itemfeed.ItemFeedActivity;
import com.tormero.android.itemfeed.ItemFeedDisplayer;
import com.tormero.android.search.SearchModule;
import com.tormero.android.searchalerts.SearchAlertResultsActivity;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsActivity;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsDisplayer;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsModel;
import com.tormero.android.searchalerts.service.SearchAlertService;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        AdHelper.AdHelperModule.class,
        SearchAlertsModule.class,
        SearchModule.class,
        SearchAlertService.Module.class,
        BaseTormeRoActivityModule.class
    })
public interface SearchFeedComponent {

  void inject(SearchAlertResultsActivity searchAlertResultsActivity);

  void inject(ItemFeedActivity itemFeedActivity);

  void inject(ItemFeedDisplayer itemFeedDisplayer);

  void inject(ManageSearchAlertsActivity manageSearchAlertsActivity);

  void inject(ManageSearchAlertsDisplayer manageSearchAlertsDisplayer);

  // The model is created with new in SearchAlertsModule rather than by the component.
  // ManageSearchAlertsActivity passes this component to Model.initialize, which can then call this
  // method.
  void inject(ManageSearchAlertsModel manageSearchAlertsModel);

}
