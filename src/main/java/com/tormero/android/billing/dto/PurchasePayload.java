/*
 * Captures a Play Billing purchase as a receipt: the display price, the signed original JSON with
 * its signature, and a parsed subset of purchase fields.
 */
package com.tormero.android.billing.dto;

import com.android.billingclient.api.Purchase;

public class PurchasePayload {
    private String price;
    private String payloadSigned;
    private String signature;
    private Data payloadObject;

    public PurchasePayload(String price, Purchase purchase) {
        this.price = price;
        payloadSigned = purchase.getOriginalJson();
        signature = purchase.getSignature();
        payloadObject = new Data(purchase);
    }

    public static class Data {
        private String purchaseToken;
        private String packageName;
        private long purchaseTime;
        private String productId;
        private String orderId;

        public Data(Purchase purchase) {
            purchaseToken = purchase.getPurchaseToken();
            packageName = purchase.getPackageName();
            purchaseTime = purchase.getPurchaseTime();
            // Only the first product id is kept. A purchase whose SKU list is empty throws here
            // instead of producing a payload.
            productId = purchase.getSkus().get(0);
            orderId = purchase.getOrderId();
        }
    }

    public Data getPayloadObject() {
        return payloadObject;
    }
}
