/*
 * Returns the shipping transaction info taken straight from "data", or null if the key is missing.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.ShippingTransactionInfo;

public class ShippingTransactionResponse extends BaseResponse {
    ShippingTransactionInfo data;

    public ShippingTransactionInfo getData() {
        return data;
    }
}
