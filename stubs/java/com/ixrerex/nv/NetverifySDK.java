// Stand-in for the renamed ID-verification SDK (com.ixrerex), not served by any registry:
// start needs the camera permission, and since there is no capture screen it returns
// RESULT_CANCELED to the activity under REQUEST_CODE.
package com.ixrerex.nv;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.nv.data.document.NVDocumentType;

import java.util.ArrayList;

public class NetverifySDK {
    public static final int REQUEST_CODE = 200;

    private final Activity activity;

    private NetverifySDK(Activity activity, IxrerexDataCenter dataCenter) {
        this.activity = activity;
    }

    public static NetverifySDK create(Activity activity, String apiToken, String apiSecret, IxrerexDataCenter dataCenter)
            throws PlatformNotSupportedException {
        if (activity == null) {
            throw new PlatformNotSupportedException("No activity to start from");
        }
        return new NetverifySDK(activity, dataCenter);
    }

    public void setCustomerId(String customerId) {
    }

    public void setRequireVerification(boolean requireVerification) {
    }

    public void setRequireFaceMatch(boolean requireFaceMatch) {
    }

    public void setPreselectedCountry(String preselectedCountry) {
    }

    public void setPreselectedDocumentTypes(ArrayList<NVDocumentType> documentTypes) {
    }

    public void start() throws MissingPermissionException {
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw new MissingPermissionException(Manifest.permission.CAMERA);
        }
        PendingIntent pending = activity.createPendingResult(REQUEST_CODE, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            pending.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException ignored) {
            // the activity is gone: nobody waits for the result
        }
    }
}
