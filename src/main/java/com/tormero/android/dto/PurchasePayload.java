/*
 * Bundles a completed in-app purchase with a price string for sending. It keeps the purchase's
 * original JSON and signature together and adds a nested copy of the purchase's individual fields.
 */
package com.tormero.android.dto;

import com.tormero.android.iab.util.Purchase;

public class PurchasePayload {
    private String price;
    private String payload_signed;
    private String signature;
    private Data payload_object;

    public PurchasePayload(String price, Purchase purchase) {
        this.price = price;
        // The raw JSON is stored unchanged beside its signature, so the signed text and its
        // signature stay an exact pair.
        this.payload_signed = purchase.getOriginalJson();
        this.signature = purchase.getSignature();
        this.payload_object = new Data(purchase);
    }

    /**
     * Snapshot of the purchase's fields taken at construction; productId is filled from getSku.
     */
    public static class Data {
        private String developerPayload;
        private String purchaseToken;
        private String packageName;
        private long purchaseTime;
        private String productId;
        private int purchaseState;
        private String orderId;

        public Data(Purchase purchase) {
            this.developerPayload = purchase.getDeveloperPayload();
            this.purchaseToken = purchase.getToken();
            this.packageName = purchase.getPackageName();
            this.purchaseTime = purchase.getPurchaseTime();
            this.productId = purchase.getSku();
            this.purchaseState =  purchase.getPurchaseState();
            this.orderId = purchase.getOrderId();
        }
    }
}
