package com.tormero.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;

import dagger.Provides;

import java.util.List;

public class SpeechRecognizer {

    /**
     * Identifies this request in onActivityResult, so it must not clash with other request codes
     * used by the same activity.
     */
    private static final int SPEECH_REQUEST_CODE = 29;
    private SpeechCallback callback;
    private Activity activity;
    private boolean speechRecognitionSupported;

    /**
     * Support is checked once at construction; isSpeechRecognitionSupported returns that cached
     * value.
     */
    private SpeechRecognizer(Activity activity, SpeechCallback callback, IntentUtil intentUtil) {
        this.activity = activity;
        this.callback = callback;

        Intent speechRecognizerIntent = createSpeechRecognizeIntent();
        speechRecognitionSupported = intentUtil.isImplicitIntentSupported(speechRecognizerIntent);
    }

    private Intent createSpeechRecognizeIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        return intent;
    }

    public boolean isSpeechRecognitionSupported() {
        return speechRecognitionSupported;
    }

    /**
     * Starts an intent to display the voice input activity
     */
    public final void displaySpeechRecognizer() {
        Intent intent = createSpeechRecognizeIntent();
        // The result arrives in the activity's onActivityResult, which must forward it to
        // onActivityResult here.
        activity.startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }

    /**
     * Callback for speech recognition activity after input of correct request code
     *
     * @param requestCode The code which was initially passed to displaySpeechRecognizer()
     * @param resultCode  code indicating success or failure of the activity
     * @param data        intent which includes result from the speech recognition activity
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled or failed results are ignored.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first entry, the recognizer's best match, is passed on.
            String spokenText = results.get(0);
            callback.onVoiceInput(spokenText);
        }
    }

    @dagger.Module
    public static class SpeechRecognizerModule {

        /**
         * The callback supplied when the module is built is provided to the activity scope by
         * speechCallback().
         */
        private SpeechCallback callback;

        public SpeechRecognizerModule(SpeechCallback callback) {
            this.callback = callback;
        }

        @ActivityScope
        @Provides
        SpeechRecognizer speechRecognizer(BaseTormeRoActivity activity, SpeechCallback callback, IntentUtil intentUtil) {
            return new SpeechRecognizer(activity, callback, intentUtil);
        }

        @Provides
        @ActivityScope
        SpeechCallback speechCallback() {
            return callback;
        }
    }

    public interface SpeechCallback {
        /**
         * @param spokenText String representation of voice input from speech recognition activity
         */
        void onVoiceInput(String spokenText);
    }
}
