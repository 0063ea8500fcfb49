// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// resolveTask hands a successful task's result to the activity as the library does; a failed or cancelled task is
// delivered as RESULT_ERROR with its status, or RESULT_CANCELED.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    static final String EXTRA_STATUS_CODE = "com.google.android.gms.common.api.AutoResolveHelper.status_code";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                Intent data = new Intent();
                done.getResult().putIntoIntent(data);
                deliver(activity, requestCode, Activity.RESULT_OK, data);
                return;
            }
            Exception error = done.getException();
            int code = error instanceof ApiException ? ((ApiException) error).getStatusCode() : CommonStatusCodes.INTERNAL_ERROR;
            if (code == CommonStatusCodes.CANCELED) {
                deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
            } else {
                deliver(activity, requestCode, RESULT_ERROR, new Intent().putExtra(EXTRA_STATUS_CODE, code));
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) {
            return null;
        }
        return new Status(data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.INTERNAL_ERROR));
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        PendingIntent pending = activity.createPendingResult(requestCode, data == null ? new Intent() : data,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            pending.send(resultCode);
        } catch (PendingIntent.CanceledException ignored) {
            // the activity is gone: nobody waits for the result
        }
    }
}
