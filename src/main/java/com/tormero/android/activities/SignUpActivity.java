/*
 * Collects a name, email and password and checks them when the create-account button is pressed.
 * Valid input is sent to TormeRoClientManager.createUser on a background thread through
 * SignUpAsync. The progressBar field is shared: SignUpAsync sets it before the request and
 * dismisses it afterwards. A successful response that also leaves a non-empty token in
 * SharedUserPrefs ends the activity through returnToCaller. A 409 status or any other outcome
 * shows an alert through showError instead.
 */
package com.tormero.android.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.d.a_2;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.utils.d;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.dalrevo.android.utils.ValidationHelper;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class SignUpActivity extends Activity {
    SharedUserPrefs sharedUserPrefs = SharedUserPrefs.getInstance();
    /**
     * Set in SignUpAsync.onPreExecute and dismissed in onPostExecute; it stays null until the
     * first sign-up attempt.
     */
    ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up);
        TextView title = (TextView) findViewById(R.id.title);
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "segoesc.ttf");
        title.setTypeface(boldTypeface);

        Button createAccount = (Button) findViewById(R.id.create_account_button);
        final EditText name = (EditText) findViewById(R.id.name_edit_text);
        final EditText email = (EditText) findViewById(R.id.email_edit_text);
        final EditText pass = (EditText) findViewById(R.id.password_edit_text);
        createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameText = name.getText().toString();
                String emailText = email.getText().toString();
                String passwordText = pass.getText().toString();
                // Used only as a flag. Each failing check sets its own field error and overwrites
                // this, so every invalid field is marked at once, and the request is sent only
                // while it stays null.
                String errorMsg = null;

                if (!StringUtils.isNotEmpty(nameText)) {
                    String err = "Please enter your name";
                    name.setError(err);
                    errorMsg = err;
                }

                if (!StringUtils.isNotEmpty(emailText) || !ValidationHelper.validateEmailAddress(emailText)) {
                    String err = "Please enter a valid email address";
                    email.setError(err);
                    errorMsg = err;
                }

                // Length is measured after trimming, so "  abcde " counts as 5 characters and is
                // rejected, while the untrimmed text is what gets sent.
                if (StringUtils.isEmpty(passwordText) || passwordText.trim().length() < 6) {
                    String err = "Password must be at least six characters long";
                    pass.setError(err);
                    errorMsg = err;
                }

                if (errorMsg == null) {
                    // These keys must match the ones doInBackground reads back.
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("email", emailText);
                    map.put("name", nameText);
                    map.put("password", passwordText);
                    new SignUpAsync().execute(map);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the menu key so no options menu opens on this screen; every other key gets
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_MENU)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the outcome to the launching activity with the same intent it was started with. A
     * null or unsuccessful response gives RESULT_CANCELED, anything else gives a_2.c, and then
     * this screen closes.
     */
    public void returnToCaller(UserResponse response) {
        if (response == null || !response.isSuccess()) {
            setResult(Activity.RESULT_CANCELED, getIntent());
        } else {
            setResult(a_2.c, getIntent());
        }
        finish();
    }

    public void showError(String title, String msg) {
        AlertDialog.Builder errorMessage = d.c(this);
        // If either title or msg is empty, both are replaced, so showError(null, null) yields the
        // generic error title and the retry message.
        if (StringUtils.isEmpty(title) || StringUtils.isEmpty(msg)) {
            errorMessage.setTitle(getString(R.string.error));
            errorMessage.setMessage("An error has occurred. Please try again.");
        } else {
            errorMessage.setTitle(title);
            errorMessage.setMessage(msg);
        }
        errorMessage.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        try {
            errorMessage.show();
        } catch (Exception e) {
            // Failures to show the dialog are ignored
        }
    }

    public class SignUpAsync extends AsyncTask<HashMap<String, String>, Void, UserResponse> {

        protected SignUpAsync() {
        }

        @Override
        protected void onPreExecute() {
            progressBar = ProgressDialog.show(SignUpActivity.this, "", "Contacting the server ...");
        }

        @Override
        protected UserResponse doInBackground(HashMap<String, String>... params) {
            HashMap<String, String> map = params[0];
            String name = map.get("name");
            String email = map.get("email");
            String password = map.get("password");

            TormeRoClientManager manager = TormeRoClientManager.getInstance(getApplicationContext());
            // Runs off the UI thread; the arguments go in the order name, password, email, unlike
            // the order the map was filled.
            return manager.createUser(name, password, email, "1");
        }

        @Override
        protected void onPostExecute(UserResponse response) {

            // Dismissed before any result handling so the dialog does not linger over the alert or
            // the finishing activity; a failed dismiss is only logged.
            try {
                if (progressBar != null) {
                    progressBar.dismiss();
                }
            } catch (Exception e) {
                Log.e("Closed progress dialog", Log.getStackTraceString(e));
            }

            // Success needs both a successful response and a stored token. A status code equal to
            // the string "409" means the email is already in use. Anything else, including a null
            // response, gets the generic error.
            if (response != null && response.isSuccess() && StringUtils.isNotEmpty(sharedUserPrefs.getToken())) {
                returnToCaller(response);
            } else if (response != null && response.getStatus() != null && "409".equals(response.getStatus().getCode())) {
                showError("Registration Error", "This email address is already in use!");
            } else {
                showError(null, null);
            }

        }
    }

}
