package com.tormero.android.chat.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

/**
 * Carries the photo message service's results (one a sent or failed photo) back to the chat
 * screen's model on the main thread.
 */
public class PhotoChatResultReceiver extends ResultReceiver {

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    private Receiver receiver;

    public PhotoChatResultReceiver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // A result that arrives with no receiver set (the model is gone) is dropped.
        if (receiver != null) {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }
}
