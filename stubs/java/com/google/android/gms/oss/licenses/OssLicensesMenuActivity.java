// Stand-in for GMS oss-licenses' OssLicensesMenuActivity (com.google.android.gms.oss.licenses), not served by any
// registry: a screen with the title set before launch and the note that the licence list is not bundled.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        TextView text = new TextView(this);
        text.setText("No open source licence list is bundled with this build.");
        setContentView(text);
    }
}
