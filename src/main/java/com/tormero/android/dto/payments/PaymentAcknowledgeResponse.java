/*
 * Reports whether payments were acknowledged, reading the flag from data.paymentData.
 */
package com.tormero.android.dto.payments;

import com.tormero.android.dto.response.BaseResponse;

public class PaymentAcknowledgeResponse extends BaseResponse {
    private Data data;

    static class PaymentData {
        boolean acknowledgedPayments;
    }

    static class Data {
        PaymentData paymentData;
    }

    /**
     * Yields false when data or paymentData is missing, so only an explicit true flag gives true.
     */
    public boolean acknowledgedPayments() {
        return (this.data != null && this.data.paymentData != null)
            && this.data.paymentData.acknowledgedPayments;
    }
}
