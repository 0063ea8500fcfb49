/*
 * Response wrapper holding a buy request inside a nested data object; getBuyRequest returns null
 * when data is missing.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

public class OfferResponse extends BaseResponse {
    Data data;

    public BuyRequest getBuyRequest() {
        return data == null ? null : data.getBuyRequest();
    }

    public static class Data {

        BuyRequest buyRequest;

        public BuyRequest getBuyRequest() {
            return buyRequest;
        }
    }

}
