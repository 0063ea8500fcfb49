// Stand-in for stripe-3ds2-android 0.0.17's StripeThreeDs2ServiceImpl, the one class of it that Stripe 9.3.5 builds
// whenever a Stripe client is made (PaymentController). The served class collects device data with the old support
// library (android.support.v4.content.ContextCompat, LocaleListCompat), which an androidx app does not have, so
// `new Stripe(context)` failed. This one keeps the SDK's interface: initialize() is remembered, and a 3-D Secure 2
// challenge is never run (createTransaction refuses), so no payment is authenticated by it.
package com.stripe.android.stripe3ds2.service;

import android.content.Context;

import com.stripe.android.stripe3ds2.exceptions.SDKNotInitializedException;
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException;
import com.stripe.android.stripe3ds2.init.ConfigParameters;
import com.stripe.android.stripe3ds2.init.Warning;
import com.stripe.android.stripe3ds2.init.ui.UiCustomization;
import com.stripe.android.stripe3ds2.transaction.Transaction;

import java.util.Collections;
import java.util.List;

public final class StripeThreeDs2ServiceImpl implements StripeThreeDs2Service {

    private boolean initialized;

    public StripeThreeDs2ServiceImpl(Context context) {
    }

    @Override
    public void initialize(Context context, ConfigParameters configParameters, String locale,
            UiCustomization uiCustomization) {
        initialized = true;
    }

    @Override
    public Transaction createTransaction(String directoryServerId, String messageVersion) {
        return createTransaction(directoryServerId, messageVersion, false, null);
    }

    @Override
    public Transaction createTransaction(String directoryServerId, String messageVersion, boolean isLiveMode,
            String directoryServerName) {
        if (!initialized) {
            throw new SDKNotInitializedException(new RuntimeException("3-D Secure 2 is not initialized"));
        }
        throw new SDKRuntimeException(new RuntimeException("3-D Secure 2 authentication is not available"));
    }

    @Override
    public void cleanup(Context context) {
        initialized = false;
    }

    @Override
    public String getSDKVersion() {
        return "0.0.17";
    }

    @Override
    public List<Warning> getWarnings() {
        return Collections.emptyList();
    }
}
