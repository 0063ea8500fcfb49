/*
 * Binds the edit-name layout to the presenter. It looks up the name field and done view once in
 * the constructor, forwards each done click to the presenter, and applies the presenter's requests
 * to the field or the activity.
 */
package com.tormero.android.user.settings.editname;

import android.app.Activity;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.views.TormeRoEditText;

public class EditNameDisplayerImpl implements EditNameContract.Displayer {
    private final BaseTormeRoActivity activity;
    private final EditNamePresenter presenter;

    private TormeRoEditText nameField;
    private View done;

    public EditNameDisplayerImpl(BaseTormeRoActivity activity,
                                       EditNamePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        initializeComponents();
    }

    private void initializeComponents() {
        nameField = activity.findViewById(R.id.name_field);

        done = activity.findViewById(R.id.done);
        // The analytics event is logged before updateName, so a click is counted even when
        // validation rejects the text.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.logUIEvent();
                presenter.updateName(nameField.getText().toString());
            }
        });
    }

    @Override
    public void populateNameField(String name) {
        nameField.setText(name);
    }

    @Override
    public void showValidationError() {
        nameField.setError(activity.getString(R.string.edit_name_error_empty_name));
    }

    @Override
    public void clearFormValidation() {
        // Passing null removes the error set by showValidationError.
        nameField.setError(null);
    }

    @Override
    public void closeActivity() {
        // RESULT_OK is set before finish so the result reaches the calling activity.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
