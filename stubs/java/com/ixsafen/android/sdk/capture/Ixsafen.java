// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// there are no capture screens: a started flow asks for the SDK's capture screen (ACTION_CAPTURE) for a result, which
// the host hands back (none here answers it), and results are reported to
// the listener as the SDK does (OK = completed with the capture ids in the Intent, CANCELED = user exited, else error).
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;

public class Ixsafen {
    static final String ACTION_CAPTURE = "com.ixsafen.android.sdk.capture.CAPTURE";
    static final String EXTRA_DOCUMENT_ID = "com.ixsafen.android.sdk.capture.DOCUMENT_ID";
    static final String EXTRA_FACE_ID = "com.ixsafen.android.sdk.capture.FACE_ID";

    public interface IxsafenResultListener {
        void userCompleted(Captures captures);

        void userExited(ExitCode exitCode);

        void onError(IxsafenException exception);
    }

    public void startActivityForResult(Activity activity, int requestCode, IxsafenConfig config) {
        activity.startActivityForResult(new Intent(ACTION_CAPTURE).setPackage(activity.getPackageName()), requestCode);
    }

    public void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.userCompleted(new Captures(data.getStringExtra(EXTRA_DOCUMENT_ID), data.getStringExtra(EXTRA_FACE_ID)));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.userExited(ExitCode.USER_LEFT_ACTIVITY);
        } else {
            listener.onError(new IxsafenException("Capture failed with result " + resultCode));
        }
    }
}
