// Stand-in for Fabric Answers (com.crashlytics.android.answers.Answers), not served by any registry:
// writes each custom event to the Android log; sends nothing.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.d("Answers", event.toString());
    }
}
