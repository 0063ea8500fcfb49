/*
 * Exposes a deposit method and the user's payment data from a nested Data object. Both getters
 * return null when data is absent, and also when the nested field itself is null.
 */
package com.tormero.android.dto.payments;

import com.tormero.android.dto.DepositMethod;
import com.tormero.android.payments.data.PaymentUserData;

public class DepositMethodResponse {
    private Data data;

    private class Data {
        private DepositMethod depositMethod;
        private PaymentUserData paymentUserData;

        public DepositMethod getDepositMethod() {
            return depositMethod;
        }

        public PaymentUserData getPaymentUserData() {
            return paymentUserData;
        }
    }

    public DepositMethod getDepositMethod() {
        return (data != null)? data.getDepositMethod(): null;
    }

    public PaymentUserData getPaymentUserData() {
        return (data != null)? data.getPaymentUserData(): null;
    }
}
