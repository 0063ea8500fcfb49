/*
 * Sets up a NetverifySDK session for one user as soon as it is constructed and launches it on
 * demand. The customer id is the user id as text, verification and face match are both required,
 * and the flow is preset to the USA with driver licence as the only document type.
 */
package com.tormero.android.utils;

import android.app.Activity;

import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.nv.NetverifySDK;
import com.ixrerex.nv.data.document.NVDocumentType;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

public class IxrerexHelper {

    private NetverifySDK netverifySDK;
    private Activity activity;
    private long userId;

    public IxrerexHelper(Activity activity, long userId) {
        this.activity = activity;
        this.userId = userId;

        initialize();
    }

    private void initialize() {
        ArrayList<NVDocumentType> typeList = new ArrayList<>(1);
        typeList.add(NVDocumentType.DRIVER_LICENSE);
        try {
            netverifySDK = NetverifySDK.create(activity, "YOUR_IXREREX_API_TOKEN", "YOUR_IXREREX_API_SECRET", IxrerexDataCenter.US);
            netverifySDK.setCustomerId(String.valueOf(userId));
            netverifySDK.setRequireVerification(true);
            netverifySDK.setRequireFaceMatch(true);
            netverifySDK.setPreselectedCountry("USA");
            netverifySDK.setPreselectedDocumentTypes(typeList);
        } catch (PlatformNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        // Start NetverifySDK
        if (netverifySDK == null) return;
        try {
            netverifySDK.start();
        } catch (MissingPermissionException e) {
            LogHelper.e(getClass(), e);
        }
    }

}
