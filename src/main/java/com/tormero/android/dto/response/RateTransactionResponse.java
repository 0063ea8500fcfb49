/*
 * The constructor creates an empty RateTransactionData, so getData is non-null even when "data" is
 * missing, with an empty star-attribute list.
 */
package com.tormero.android.dto.response;

public class RateTransactionResponse extends BaseResponse {
    private RateTransactionData data;

    public RateTransactionResponse() {
        data = new RateTransactionData();
    }

    public RateTransactionData getData() {
        return data;
    }
}
