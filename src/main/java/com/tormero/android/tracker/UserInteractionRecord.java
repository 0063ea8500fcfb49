package com.tormero.android.tracker;

import android.os.Bundle;
import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Record of a user interaction.
 */
public interface UserInteractionRecord {
    /**
     * Update the event duration.
     */
    void updateEventDuration();

    /**
     * Named after the Activity lifecycle callbacks, the same way onSaveInstanceState below mirrors
     * its Activity counterpart.
     */
    void onPause();

    void onResume();

    /**
     * Mirrors {@link android.app.Activity#onSaveInstanceState(Bundle)}.
     * @param outState the Bundle to store the saved data.
     */
    void onSaveInstanceState(@NonNull Bundle outState);

    /**
     * Generates a JSONObject of parameters for Leanplum track events.
     */
    JSONObject createLeanplumParameters();
}
