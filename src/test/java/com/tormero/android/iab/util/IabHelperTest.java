package com.tormero.android.iab.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bump's billing helper: no store on the device means no purchase; only a store answer makes one. */
@RunWith(RobolectricTestRunner.class)
public class IabHelperTest {

    private final IabHelper helper = new IabHelper(RuntimeEnvironment.getApplication());

    @Test
    public void setupWithoutTheStoreIsNotReady() {
        List<IabResult> results = new ArrayList<>();
        helper.setup().subscribe(results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertNotEquals(IabHelper.BILLING_RESPONSE_RESULT_OK, results.get(0).getResponse());
    }

    @Test
    public void noPurchaseResultWithoutAStartedPurchase() {
        assertNull(helper.handleActivityResult(15, -1, null));
    }

    @Test
    public void cancelledAndFailedPurchasesCarryNoPurchase() {
        helper.pendingRequestCode = 15;
        helper.onPurchaseResult(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals(IabHelper.IABHELPER_USER_CANCELLED, helper.handleActivityResult(15, 0, null).getResponse());

        helper.pendingRequestCode = 15;
        helper.onPurchaseResult(result(BillingClient.BillingResponseCode.OK), Collections.emptyList());
        assertEquals(IabHelper.IABHELPER_BAD_RESPONSE, helper.handleActivityResult(15, 0, null).getResponse());
    }

    @Test
    public void aStorePurchaseKeepsTheBumpPayload() throws Exception {
        helper.pendingRequestCode = 15;
        helper.pendingPayload = "{\"item_id\":7}";
        String json = "{\"productId\":\"bump_1\",\"purchaseToken\":\"tok\",\"purchaseState\":1}";
        helper.onPurchaseResult(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(new com.android.billingclient.api.Purchase(json, "sig")));

        IabResult.PurchaseIabResult r = (IabResult.PurchaseIabResult) helper.handleActivityResult(15, -1, null);
        assertEquals("bump_1", r.getPurchase().getSku());
        assertEquals("tok", r.getPurchase().getToken());
        assertEquals("{\"item_id\":7}", r.getPurchase().getDeveloperPayload());
        assertNull(helper.handleActivityResult(15, -1, null));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("m").build();
    }
}
