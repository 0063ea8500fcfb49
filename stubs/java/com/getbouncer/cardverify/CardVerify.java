// Stand-in for Bouncer CardVerify (com.getbouncer), not served by any registry:
// there is no camera scanner: start returns RESULT_CANCELED to the activity under the scan's request code, which
// onResult reports as userCanceled.
package com.getbouncer.cardverify;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.getbouncer.cardscan.base.CardNetwork;

public class CardVerify {
    public static final int REQUEST_CODE = 21521;

    public static void start(Activity activity, String iin, String lastFour, String expiry, CardNetwork network) {
        PendingIntent pending = activity.createPendingResult(REQUEST_CODE, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            pending.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException ignored) {
            // the activity is gone: nobody waits for the result
        }
    }

    public static boolean isVerifyResult(int requestCode) {
        return requestCode == REQUEST_CODE;
    }

    public static void onResult(int resultCode, Intent data, CardVerifyResult callback) {
        callback.userCanceled();
    }
}
