/*
 * Binds the verification layout's views to the presenter. Clicks on resend, submit and help become
 * presenter calls, and the presenter drives the screen back through setDescription and
 * finishActivity.
 */
package com.tormero.android.login.multifactorauth;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;

public class MFADisplayer implements MFAContract.Displayer {

  private final MFAContract.Presenter presenter;

  private BaseTormeRoActivity activity;

  private TormeRoEditText code;

  private TextView description;

  public MFADisplayer(BaseTormeRoActivity activity, MFAContract.Presenter presenter) {
    this.activity = activity;
    this.presenter = presenter;
    // Views are looked up here, so the activity's layout must already be set when this is
    // constructed. Otherwise findViewById returns null and setting the listeners throws.
    initializeComponents();
  }

  private void initializeComponents() {
    View resendTF = activity.findViewById(R.id.resend_button);
    View submit = activity.findViewById(R.id.submit_button);
    View help = activity.findViewById(R.id.help_button);
    code = (TormeRoEditText) activity.findViewById(R.id.code);
    resendTF.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.sendCode();
          }
        });

    submit.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            // The code text is read at click time, so the presenter gets whatever the field holds
            // when submit is pressed, possibly an empty string.
            presenter.onSubmitClicked(code.getText().toString());
          }
        });

    help.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            presenter.launchHelpCenter();
          }
        });

    description = (TextView) activity.findViewById(R.id.description);
  }

  @Override
  public void finishActivity() {
    // RESULT_OK is set before finish so the calling activity receives it.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void setDescription(String text) {
    description.setText(text);
  }
}
