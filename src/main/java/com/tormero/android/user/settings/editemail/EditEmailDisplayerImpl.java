/*
 * Connects the edit-email views to the presenter: the constructor finds the email field and the
 * confirmation container with its done button in the activity, and forwards each text change and
 * click to the presenter. The remaining methods let the presenter change those views.
 */
package com.tormero.android.user.settings.editemail;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.views.TormeRoEditText;

public class EditEmailDisplayerImpl implements EditEmailContract.Displayer {

  private final BaseTormeRoActivity activity;
  private final EditEmailPresenter presenter;
  private TormeRoEditText emailField;
  private TormeRoEditText.TormeRoTextWatcher emailTextWatcher;
  private View sendConfirmationContainer;
  private View sendConfirmationButton;

  /**
   * Views are looked up here, so the activity's content view must already be set when this is
   * constructed.
   */
  public EditEmailDisplayerImpl(BaseTormeRoActivity activity, EditEmailPresenter presenter) {
    this.activity = activity;
    this.presenter = presenter;
    initializeComponents();
  }

  private void initializeComponents() {
    emailField = activity.findViewById(R.id.email_field);
    emailTextWatcher = new TormeRoEditText.TormeRoTextWatcher(emailField) {
      @Override
      public void afterTextChanged(Editable s) {
        // Sends the whole current text after every edit, not only the changed characters.
        presenter.onEmailChangeFromUser(s.toString());
      }
    };
    emailTextWatcher.setOverrideTextChangedBehavior(true);
    emailField.addTextChangedListener(emailTextWatcher);

    sendConfirmationContainer = activity.findViewById(R.id.button_container);
    sendConfirmationButton = activity.findViewById(R.id.done);
    sendConfirmationButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the field at click time, so the presenter gets what is on screen whatever it did
        // with earlier change events.
        presenter.updateEmail(emailField.getText().toString());
      }
    });
  }

  @Override
  public void populateEmailField(String email) {
    emailField.setText(email);
  }

  @Override
  public void hideSendConfirmation() {
    sendConfirmationContainer.setVisibility(View.GONE);
  }

  @Override
  public void showSendConfirmation() {
    sendConfirmationContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void showValidationError() {
    // Every call shows the same string resource.
    emailField.setError(activity.getString(R.string.edit_email_error_empty_email));
  }

  @Override
  public void clearFormValidation() {
    emailField.setError(null);
  }

  @Override
  public void closeActivity() {
    // RESULT_OK is set before finish so the launching screen receives it.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
