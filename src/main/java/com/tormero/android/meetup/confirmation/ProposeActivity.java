/*
 * Hosts the meetup proposal screen. inject builds a ProposeComponent from the saved state or
 * launch extras and fills this activity. onCreate then hands that same component to a new
 * presenter and links the presenter to a displayer, while lifecycle and result callbacks are
 * forwarded to the presenter.
 */
package com.tormero.android.meetup.confirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.meetup.data.MeetupSpot;

import javax.inject.Inject;

public class ProposeActivity extends BaseTormeRoActivity {
  @Inject ProposeModel model;
  @Inject GateHelper gateHelper;

  private ProposeComponent component;

  private ProposeContract.Presenter presenter;
  private ProposeContract.Displayer displayer;

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_meetup_scheduler;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setTitle(R.string.confirm_meetup_title);
    navigator.setAnalyticsIdentifier("MeetupChoicePicker");

    // component is assigned only in inject(Bundle). Passing it on lets the presenter share the
    // memoized ProposeModel and controllers this activity holds.
    this.presenter = new ProposePresenter(this.component);
    this.displayer = new ProposeDisplayer(this, this.presenter, this.picassoInstance);
    this.presenter.setDraftMeetupDisplayer(this.displayer);
  }

  @Override
  protected void onStart() {
    super.onStart();
    this.presenter.start();
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    // Saved state wins over intent extras, so after recreation the bundle written in
    // onSaveInstanceState reaches ProposeModule.
    Bundle bundle = savedInstanceState != null ? savedInstanceState : this.getIntent().getExtras();

    component =
        DaggerProposeComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .proposeModule(new ProposeModule(bundle))
            .build();
    component.inject(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 18 is the request code for picking a meetup spot
    if (requestCode == 18) {
      this.meetupSpotOnActivityResult(resultCode, data);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  private void meetupSpotOnActivityResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      // The picked spot's id and the spot itself both go to the presenter.
      MeetupSpot spot = data.getParcelableExtra("MeetupModel::ReturnedSpot");
      presenter.updateLocation(spot.getId(), spot);
    }
  }

  @Override
  protected void onDestroy() {
    // The presenter is released before the base class tears down.
    presenter.cleanup();
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Written before super so it lands in the bundle that inject reads when the activity is
    // recreated.
    outState.putParcelable("propose_model", model);

    super.onSaveInstanceState(outState);
  }
}
