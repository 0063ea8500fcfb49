/*
 * An activity-scoped graph for the search and search-alert screens. It depends on
 * ApplicationComponent for shared bindings and adds the ad helper, base activity, search and
 * search-alert service modules. Each inject method fills the @Inject members of one class:
 * presenters, models, activities, view holders and filter bars. Bindings scoped to ActivityScope
 * are shared by all of these targets within one component instance.
 */
package com.tormero.android.dagger;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.search.SearchDisplayer;
import com.tormero.android.search.SearchModel;
import com.tormero.android.search.SearchModule;
import com.tormero.android.search.SearchPresenter;
import com.tormero.android.search.adapter.viewholders.HeaderViewHolder;
import com.tormero.android.search.adapter.viewholders.RecommendedItemListViewHolder;
import com.tormero.android.search.preview.ItemPreviewPresenter;
import com.tormero.android.searchalerts.SearchAlertResultsActivity;
import com.tormero.android.searchalerts.SearchAlertsModel;
import com.tormero.android.searchalerts.service.SearchAlertService;
import com.tormero.android.views.SearchContextFilterBar;
import com.tormero.android.views.SearchGlobalFilterBar;

import dagger.Component;

import javax.inject.Named;

import retrofit2.Retrofit;

@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
        AdHelper.AdHelperModule.class,
        BaseTormeRoActivityModule.class,
        SearchModule.class,
        SearchAlertService.Module.class
    }
)
@ActivityScope
public interface SearchComponent {

  void inject(ItemPreviewPresenter itemPreviewPresenter);

  void inject(SearchPresenter searchPresenter);

  void inject(SearchActivity searchActivity);

  void inject(SearchModel searchModel);

  void inject(HeaderViewHolder headerViewHolder);

  void inject(RecommendedItemListViewHolder recommendedItemListViewHolder);

  void inject(SearchAlertsModel model);

  void inject(SearchAlertResultsActivity activity);

  void inject(SearchDisplayer searchDisplayer);

  void inject(SearchGlobalFilterBar searchGlobalFilterBar);

  void inject(SearchContextFilterBar searchContextFilterBar);

  // Exposes the Retrofit qualified as "service" to holders of this component. The @Named value
  // must match the binding's qualifier exactly, or Dagger cannot resolve it.
  @Named("service")
  Retrofit exposeServiceRestAdapter();
}
