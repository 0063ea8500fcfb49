/*
 * Splits the edit-name screen into a Presenter that holds the logic and model calls and a
 * Displayer that renders the name field, its error, and closing.
 */
package com.tormero.android.user.settings.editname;

public interface EditNameContract {
    interface Presenter {
        void setDisplayer(EditNameContract.Displayer displayer);
        void populateData();

        void updateName(String name);
        void logUIEvent();

        void cleanup();
    }

    interface Displayer {
        void populateNameField(String name);

        void showValidationError();
        void clearFormValidation();

        void closeActivity();
    }
}
