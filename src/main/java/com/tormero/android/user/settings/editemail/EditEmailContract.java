/*
 * Splits the edit-email screen into a presenter that receives user input and lifecycle calls, and
 * a displayer that changes the views for it.
 */
package com.tormero.android.user.settings.editemail;

public interface EditEmailContract {
  public interface Presenter {
    void setDisplayer(Displayer displayer);
    void populateData();
    void onEmailChangeFromUser(String email);
    void updateEmail(String email);
    void cleanup();

  }

  public interface Displayer {
    void populateEmailField(String email);
    void hideSendConfirmation();
    void showSendConfirmation();
    void showValidationError();
    void clearFormValidation();
    void closeActivity();
  }
}
