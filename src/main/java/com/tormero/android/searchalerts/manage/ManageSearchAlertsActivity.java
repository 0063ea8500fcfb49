/*
 * Hosts the search-alerts management screen. It builds its dependency component, injects itself,
 * hands the component to the model, then links a new displayer and the presenter to each other.
 */
package com.tormero.android.searchalerts.manage;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.search.SearchModule;
import com.tormero.android.searchalerts.dagger.DaggerSearchFeedComponent;
import com.tormero.android.searchalerts.dagger.SearchFeedComponent;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class ManageSearchAlertsActivity extends BaseTormeRoActivity {

  @Inject
  ManageSearchAlertsContract.Presenter presenter;

  @Inject
  GenericDialogDisplayer dialogDisplayer;

  @Inject
  ManageSearchAlertsContract.Model model;

  @Inject
  ResourceProvider resourceProvider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    navigator.setTitle(R.string.search_alerts).setAnalyticsIdentifier("SearchAlertsManager");

    // The displayer receives the presenter, and the presenter then receives the displayer, so the
    // two are linked both ways. This needs presenter, dialogDisplayer, resourceProvider and the
    // inherited gateHelper already injected, or they would be null here.
    ManageSearchAlertsDisplayer displayer = new ManageSearchAlertsDisplayer(this, presenter,
        dialogDisplayer, resourceProvider, gateHelper);

    presenter.initialize(displayer);
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    // Only the modules that need the intent or this activity are passed in. SearchAlertsModule has
    // a default constructor and is left out of the builder.
    SearchFeedComponent component =
        DaggerSearchFeedComponent.builder()
            .baseTormeRoActivityModule(getBaseModule())
            .searchModule(new SearchModule(getIntent()))
            .adHelperModule(new AdHelper.AdHelperModule(this))
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .build();

    component.inject(this);
    // This must follow component.inject(this), since model is one of the fields that call sets.
    model.initialize(component);
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_manage_search_alerts;
  }
}
