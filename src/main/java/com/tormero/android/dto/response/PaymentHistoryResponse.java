/*
 * Reads payment history entries and a total from "data", guarding each getter against a missing
 * data object.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.payments.PaymentHistory;

import java.util.List;

public class PaymentHistoryResponse extends BaseResponse {
    private Data data;

    public List<PaymentHistory> getPaymentHistory() {
        return data != null ? data.history : null;
    }

    public int getTotal() {
        // A missing data object yields 0, the same as a genuine total of zero.
        return data != null ? data.total : 0;
    }

    class Data {
        List<PaymentHistory> history;
        int total;
    }
}
