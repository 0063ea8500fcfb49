/*
 * Explore screen: builds its own component in inject, then in onCreate wires model, presenter and
 * displayer together and starts the data load. On each resume it reloads or fetches the saved
 * explore list, and on destroy it unsubscribes the model.
 */
package com.tormero.android.exploreRefactor;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.navigation.RootElement;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ExploreActivity extends BaseTormeRoActivity {

  private ExploreComponent exploreComponent;
  private ExplorePresenter explorePresenter;
  private ExploreDisplayer exploreDisplayer;

  @Inject
  ExploreModel model;
  @Inject
  Gson gson;
  @Inject
  Picasso picassoInstance;
  @Inject
  ItemPostPropertiesPrefs itemPostPropertiesPrefs;

  @Override
  protected void inject(@Nullable final Bundle savedInstanceState) {
    exploreComponent = DaggerExploreComponent.builder()
        .monolithNetworkComponent(((TormeRoApplication) getApplication()).getMonolithNetworkComponent())
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .baseTormeRoActivityModule(getBaseModule())
        .module(new ExploreModel.Module())
        .build();
    exploreComponent.inject(this);
  }

  /**
   * Relies on inject having already filled navigator, model and picassoInstance before this runs;
   * otherwise the calls below would throw NullPointerException.
   */
  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    navigator.setTitle(getString(R.string.activity_title_categories))
        .setAnalyticsIdentifier("Categories")
        .setRootElement(RootElement.CATEGORIES);
    explorePresenter = new ExplorePresenter(exploreComponent);
    exploreDisplayer = new ExploreDisplayer(this, explorePresenter, picassoInstance);
    // The presenter is registered as an observer and given its displayer before loadExploreData,
    // so an update from the load has somewhere to go.
    model.addObserver(explorePresenter);
    explorePresenter.setDisplayer(exploreDisplayer);
    model.loadExploreData();
  }

  /**
   * Back is handled like the up action, not the default back behaviour.
   */
  @Override public void onBackPressed() {
    super.onUpPressed();
  }

  @Override protected void onResume() {
    super.onResume();
    String exploreList = itemPostPropertiesPrefs.getExploreList();
    model.reloadOrFetchList(exploreList);
  }

  @Override protected void onDestroy() {
    model.unsubscribe();
    super.onDestroy();
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_explorer_bottom_wrapper;
  }

  @Override public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

}
