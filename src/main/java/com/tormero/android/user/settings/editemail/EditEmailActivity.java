/*
 * Hosts the edit-email screen: inject builds the settings component and fills the activity's
 * fields, then onCreate uses that component to build the presenter, binds a displayer to it and
 * asks it to fill the form; onDestroy lets the presenter clean up.
 */
package com.tormero.android.user.settings.editemail;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.user.settings.DaggerSettingsComponent;
import com.tormero.android.user.settings.SettingsComponent;
import com.tormero.android.user.settings.SettingsModule;

import javax.inject.Inject;

public class EditEmailActivity extends BaseTormeRoActivity {
  private EditEmailPresenter presenter;
  @Inject
  CurrentUserRepository currentUserRepository;
  /**
   * Assigned in inject and read in onCreate, so inject must have run before onCreate builds the
   * presenter.
   */
  private SettingsComponent component;

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_edit_email;
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    component = DaggerSettingsComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .baseTormeRoActivityModule(getBaseModule())
        .settingsModule(new SettingsModule(this))
        .build();
    component.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // A user with a verified email sees the edit title; otherwise the screen is titled for
    // verification.
    navigator
        .setTitle(currentUserRepository.getCurrentUserData().getHasVerifiedEmail()
                ? R.string.edit_email_page_title
                : R.string.verify_email_page_title)
        .setAnalyticsIdentifier("EditEmail");

    presenter = new EditEmailPresenter(component);
    // The displayer is built before setDisplayer and populateData because its constructor looks up
    // the views the presenter will fill.
    EditEmailDisplayerImpl displayer = new EditEmailDisplayerImpl(this, presenter);
    presenter.setDisplayer(displayer);

    presenter.populateData();
  }

  @Override
  protected void onDestroy() {
    presenter.cleanup();
    super.onDestroy();
  }
}
