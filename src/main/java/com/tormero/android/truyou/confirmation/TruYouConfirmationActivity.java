/*
 * Screen that runs identity verification through a presenter. inject builds this screen's Dagger
 * component from the application component and the base module and fills the activity's fields.
 * onCreate then hands that component to a new presenter, connects a displayer to it, and asks it
 * to check the user profile, a check repeated after a successful return.
 */
package com.tormero.android.truyou.confirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;

/**
 * Manages identity verification.
 */
public class TruYouConfirmationActivity extends BaseTormeRoActivity {
  private TruYouConfirmationComponent component;
  private TruYouConfirmationPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setTitle(R.string.truyou_confirmation_page_title);
    navigator.setAnalyticsIdentifier("TruYouConfirmation");
    // component is assigned only in inject, so inject must have run before this line or the
    // presenter receives null.
    presenter = new TruYouConfirmationPresenter(component);
    TruYouConfirmationDisplayerImpl displayer = new TruYouConfirmationDisplayerImpl(this, presenter, picassoInstance);
    presenter.setDisplayer(displayer);
    presenter.checkForUserProfile();
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    component = DaggerTruYouConfirmationComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .build();
    component.inject(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 6: returning from the user profile screen
    if(requestCode == 6 && resultCode == Activity
        .RESULT_OK) {
      presenter.checkForUserProfile();
    }
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_truyou_confirmation;
  }
}
