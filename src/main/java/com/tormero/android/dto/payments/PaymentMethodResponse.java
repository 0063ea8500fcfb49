/*
 * Exposes the payment methods held in a nested Data object.
 */
package com.tormero.android.dto.payments;

import com.tormero.android.dto.response.BaseResponse;

import java.util.List;

public class PaymentMethodResponse extends BaseResponse {
    Data data;

    /**
     * Returns null both when data is absent and when its list is unset.
     */
    public List<PaymentMethod> getPaymentMethods() {
        return (data == null) ? null : data.getPaymentMethods();
    }

    public static class Data {
        List<PaymentMethod> paymentMethods;
        public List<PaymentMethod> getPaymentMethods() {
            return paymentMethods;
        }
    }
}
