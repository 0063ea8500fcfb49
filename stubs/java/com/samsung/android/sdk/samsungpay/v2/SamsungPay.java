// Stand-in for the Samsung Pay SDK v2 (com.samsung.android.sdk.samsungpay.v2), not served by any registry:
// Samsung Pay is not on this device: the status is SPAY_NOT_SUPPORTED (on the main thread); activation and update
// pages open nothing.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SamsungPay {
    public SamsungPay(Context context, PartnerInfo partnerInfo) {
    }

    public void getSamsungPayStatus(StatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(SpaySdk.SPAY_NOT_SUPPORTED, new Bundle()));
    }

    public void activateSamsungPay() {
    }

    public void goToUpdatePage() {
    }
}
