/*
 * Hosts the vehicle-styles screen and passes its outcome up to the activity that started it.
 * onCreate builds a displayer and a presenter from the injected component and the launching
 * intent, and registers the presenter as a lifecycle observer. Results come back through
 * onActivityResult under request code 509: RESULT_OK forwards the returned data and finishes.
 * Result code 10 means the make and model were cleared; it is passed up unchanged and the screen
 * finishes, the same as tapping the clear menu item here.
 */
package com.tormero.android.postflow.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.contract.VehicleStylesContract;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.displayer.VehicleStylesDisplayer;
import com.tormero.android.postflow.presenter.VehicleStylesPresenter;

public class VehicleStylesActivity extends BaseTormeRoActivity {

  private VehicleStylesContract.Presenter presenter;
  private VehicleStylesContract.Displayer displayer;
  private PostFlowComponent postFlowComponent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setTitle(R.string.style_title);
    displayer = new VehicleStylesDisplayer(this);
    presenter = new VehicleStylesPresenter(postFlowComponent, getIntent(), displayer);
    // The presenter receives lifecycle events from this observer as well as the direct onResume
    // and onPause calls below, so it is notified both ways.
    getLifecycle().addObserver(presenter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  public void onPause() {
    presenter.onPause();
    super.onPause();
  }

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
      case R.id.year_make_model_clear:
        // Result code 10 tells the parent that the make and model were cleared, the same code that
        // onActivityResult passes on from a child screen.
        setResult(10);
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 509 is handled. Any other code, and any other result code under 509 such
    // as RESULT_CANCELED, leaves this screen open.
    if (requestCode == 509) {
      if (resultCode == Activity.RESULT_OK) {
        // The child's intent is returned unchanged, so the parent reads the same extras the child
        // set.
        setResultOkAndFinish(data);
      } else if (resultCode == 10) {
        //make/ model has been cleared, propagate result to parent
        setResult(10);
        finish();
      }
    }
  }

  private void setResultOkAndFinish(Intent data) {
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_postflow_list;
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.autos_postflow_activity_menu;
  }
}
