/*
 * Response wrapper that exposes the payment method nested inside its data object; getPaymentMethod
 * returns null when data is absent.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.dto.payments.PaymentMethod;

public class AddCardResponse extends BaseResponse {

    Data data;

    public PaymentMethod getPaymentMethod() {
        return data == null ? null : data.getPaymentMethod();
    }

    public class Data {

        PaymentMethod paymentMethod;

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }
    }
}
