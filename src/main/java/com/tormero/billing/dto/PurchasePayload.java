/*
 * Captures a Play Billing Purchase at construction time. It stores the given price string, the
 * purchase's original JSON and its signature, and a nested Data object holding the token, package
 * name, purchase time, product ids and order id.
 */
package com.tormero.billing.dto;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public class PurchasePayload {
    private String price;
    private String payloadSigned;
    private String signature;
    private Data payloadObject;

    /**
     * purchase must be non-null, because its getters are called right away. price is stored as
     * given and is not parsed.
     */
    public PurchasePayload(final String price, final Purchase purchase) {
        this.price = price;
        // The signature applies to this exact JSON text, so the text is stored as returned and
        // sits next to the signature.
        this.payloadSigned = purchase.getOriginalJson();
        this.signature = purchase.getSignature();
        this.payloadObject = new PurchasePayload.Data(purchase);
    }

    public Data getPayloadObject() {
        return payloadObject;
    }

    public static class Data {
        private String purchaseToken;
        private String packageName;
        private long purchaseTime;
        private ArrayList<String> productIds;
        private String orderId;

        public Data(final Purchase purchase) {
            this.purchaseToken = purchase.getPurchaseToken();
            this.packageName = purchase.getPackageName();
            this.purchaseTime = purchase.getPurchaseTime();
            this.productIds = purchase.getSkus();
            this.orderId = purchase.getOrderId();
        }
    }
}
