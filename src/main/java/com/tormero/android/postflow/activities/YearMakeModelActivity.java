/*
 * Screen that hands its views to a YearMakeModelDisplayer and its logic to a
 * YearMakeModelPresenter, then relays the outcome to whoever started it. inject builds the
 * PostFlowComponent and injects this activity, and onCreate passes that component to the
 * presenter, so inject must have run before the presenter is built. A clear menu item finishes
 * with code 10. Results from requests 507 and 508 are passed up when they are RESULT_OK or 10.
 */
package com.tormero.android.postflow.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.contract.YearMakeModelContract;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.displayer.YearMakeModelDisplayer;
import com.tormero.android.postflow.presenter.YearMakeModelPresenter;

public class YearMakeModelActivity extends BaseTormeRoActivity {
  private PostFlowComponent postFlowComponent;
  private YearMakeModelContract.Presenter presenter;
  private YearMakeModelContract.Displayer displayer;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The displayer is built and its views are initialised before the presenter, which receives
    // the displayer and so can use those views as soon as it is constructed.
    displayer = new YearMakeModelDisplayer(navigator, this);
    displayer.initViews(this);
    presenter = new YearMakeModelPresenter(postFlowComponent, displayer, getIntent());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.year_make_model_clear) {
      // 10 tells the caller to clear the make/model data
      setResult(10);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.autos_postflow_activity_menu;
  }

  @Override
  protected void inject(final Bundle savedInstanceState) {
    postFlowComponent =
        DaggerPostFlowComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .build();
    postFlowComponent.inject(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // Any other result code for these two requests, such as RESULT_CANCELED, leaves this screen
      // open, and request codes other than these two are ignored.
      case 507:
      case 508:
        if (resultCode == RESULT_OK) {
          setResultOkAndFinish(data);
        } else if (resultCode == 10) {
          setResult(10);
          finish();
        }
        break;
    }
  }

  private void setResultOkAndFinish(Intent data) {
    setResult(RESULT_OK, data);
    finish();
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_select_year_make_model;
  }
}
