/*
 * Builds an audit event describing a billing outcome. It is built either from purchase-carrying
 * item data, which can include a receipt, or from product data, which never does. Both
 * constructors fill the same item id, status and payload fields, with the billing response code
 * passed through unchanged.
 */
package com.tormero.android.billing.dto;

import com.android.billingclient.api.Purchase;
import com.tormero.android.billing.datatype.IABData;
import com.tormero.android.billing.datatype.OUProductData;

import org.json.JSONException;

public class BillingAuditEvent {
    /**
     * Public and the same "IAP_AUDIT" value on every instance.
     */
    public String event_name = "IAP_AUDIT";
    Long itemId;
    String eventStatus;
    AuditEventPayload eventPayload;

    public static class AuditEventPayload {
        PurchasePayload transactionReceipt;
        String promoType;
        String sku;
        Integer billingResponseCode;
        String ouErrorDescription;

        public AuditEventPayload(PurchasePayload transactionReceipt,
                String promoType,
                String sku,
                Integer billingResponseCode,
                String ouErrorDescription) {
            this.transactionReceipt = transactionReceipt;
            this.promoType = promoType;
            this.sku = sku;
            this.billingResponseCode = billingResponseCode;
            this.ouErrorDescription = ouErrorDescription;
        }
    }

    /**
     * Rebuilds a Purchase from the stored original JSON and signature, then wraps it with the
     * display price as the receipt. If the JSON fails to parse, the stack trace is printed and the
     * receipt stays null, but the event is still built with the remaining fields.
     */
    public BillingAuditEvent(String eventStatus, IABData iabData, Integer billingResponseCode) {
        this.itemId = iabData.getItemId();
        this.eventStatus = eventStatus;
        PurchasePayload purchasePayload = null;
        // Without purchase JSON there is nothing to parse, so the receipt stays null.
        if (iabData.getPurchaseJson() != null){
            String data = iabData.getPurchaseJson();
            try {
                purchasePayload = new PurchasePayload(iabData.getPriceToDisplay(), new Purchase(data, iabData.getSignature()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.eventPayload = new AuditEventPayload(purchasePayload, iabData.getPromoType(),
                iabData.getSku(), billingResponseCode, iabData.getOuErrorCode());
    }

    public BillingAuditEvent(String eventStatus, OUProductData ouProductData, Integer billingResponseCode) {
        this.itemId = ouProductData.getItemId();
        this.eventStatus = eventStatus;

        // The product's type fills the promoType slot. Receipt and error description are always
        // null on this path.
        this.eventPayload = new AuditEventPayload(null, ouProductData.getType(),
                ouProductData.getSku(), billingResponseCode, null);
    }
}
