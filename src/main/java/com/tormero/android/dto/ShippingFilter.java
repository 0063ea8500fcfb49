/*
 * Turns three filter flags into the delivery query value: empty when the shipping-only filter is
 * off, otherwise s, p_s or p.
 */
package com.tormero.android.dto;

public class ShippingFilter {
    private String deliveryParam;
    private boolean shippingOnlyFilterEnabled;
    private boolean shippingOnlyFilterApplied;
    private boolean intersperseFilterApplied;

    /**
     * Must run before getDeliveryParam, which returns null if this never ran; when both are true,
     * shippingOnlyFilterApplied takes priority over intersperseFilterApplied.
     */
    public void setupDeliveryParam() {
        if (shippingOnlyFilterEnabled) {
            if (shippingOnlyFilterApplied) {
                deliveryParam = "s";
            } else if (intersperseFilterApplied) {
                deliveryParam = "p_s";
            } else {
                deliveryParam = "p";
            }
        } else {
            deliveryParam = "";
        }
    }

    public String getDeliveryParam() {
        return deliveryParam;
    }
}
