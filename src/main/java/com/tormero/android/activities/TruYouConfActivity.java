/*
 * Shows a confirmation screen whose message includes the stored user email when one is present,
 * and closes with an OK result when its button is pressed or the activity otherwise finishes
 * through finish().
 */
package com.tormero.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.SharedUserPrefs;

public class TruYouConfActivity extends BaseTormeRoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator.setAnalyticsIdentifier("TruYouConfirmation");
        TextView truYouConfText = (TextView) findViewById(R.id.truyou_conf_text);
        String email = SharedUserPrefs.getInstance().getEmail();

        // An email that fails the emptiness check falls back to the message with no placeholder to
        // fill.
        if (StringUtils.isNotEmpty(email)) {
            truYouConfText.setText(getString(R.string.truyou_conf_text_with_email, email));
        } else {
            truYouConfText.setText(getString(R.string.truyou_conf_text_wo_email));

        }

        // The button only finishes the activity; the result itself is set in the finish() override
        // below.
        findViewById(R.id.truyou_conf_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_truyou_conf;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.truyou_activity, menu);
        return true;
    }

    @Override
    public void finish() {
        // An empty Intent goes back with RESULT_OK, so the caller gets OK and no extras on every
        // finish, the button tap included.
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        super.finish();
    }
}
