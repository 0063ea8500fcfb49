/*
 * Hosts the vehicle-features screen: it sets the title and analytics identifier, then builds a
 * displayer and a presenter. The presenter gets the injected PostFlowComponent and the intent
 * extras. inject must run before the presenter is constructed, because the presenter is handed the
 * postFlowComponent field. Resume and pause events go straight to the presenter, and the clear
 * menu item asks it to clear the selection.
 */
package com.tormero.android.postflow.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.contract.VehicleFeaturesContract;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.displayer.VehicleFeaturesDisplayer;
import com.tormero.android.postflow.presenter.VehicleFeaturesPresenter;

public class VehicleFeaturesActivity extends BaseTormeRoActivity {

  private VehicleFeaturesContract.Presenter presenter;
  private VehicleFeaturesContract.Displayer displayer;
  private PostFlowComponent postFlowComponent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setTitle(R.string.select_features_activity_title);
    navigator.setAnalyticsIdentifier("VehilceFeatures");
    Bundle extras = getIntent().getExtras();
    displayer = new VehicleFeaturesDisplayer(this);
    // The presenter gets the displayer when it is created; no setter is used afterwards.
    presenter = new VehicleFeaturesPresenter(postFlowComponent, extras, displayer);
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  /**
   * The presenter pauses before the base activity, the reverse of onResume, so its teardown runs
   * while the activity is still fully active.
   */
  @Override
  public void onPause() {
    presenter.onPause();
    super.onPause();
  }

  /**
   * The component is kept in a field because onCreate passes it on to the presenter, not only to
   * this activity.
   */
  @Override
  protected void inject(Bundle savedInstanceState) {
    this.postFlowComponent = DaggerPostFlowComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .baseTormeRoActivityModule(getBaseModule())
        .build();
    postFlowComponent.inject(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The clear item is handled here and consumed by returning true. All other items fall
      // through to the base class.
      case R.id.year_make_model_clear:
        presenter.clearSelection();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_select_vehicle_features;
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.autos_postflow_activity_menu;
  }
}
