/*
 * Wraps a payment method inside a nested data object, and unwraps it through one getter.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.response.BaseResponse;

public class AddPaymentMethodResponse extends BaseResponse
{
    Data data;

    public PaymentMethod getPaymentMethod()
    {
        // Returns null when the response had no data object, so callers must handle null even on a
        // successfully parsed response.
        return data == null ? null : data.getPaymentMethod();
    }

    public class Data
    {
        PaymentMethod paymentMethod;

        public PaymentMethod getPaymentMethod()
        {
            return paymentMethod;
        }
    }
}
