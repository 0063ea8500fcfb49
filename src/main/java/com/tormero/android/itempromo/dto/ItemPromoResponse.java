/*
 * Response wrapping a data object that carries a promo id; getData returns null if the data object
 * was never set.
 */
package com.tormero.android.itempromo.dto;

import com.tormero.android.dto.response.BaseResponse;

public class ItemPromoResponse extends BaseResponse {

    public static class Data {
        private String promoId;

        public String getPromoId() {
            return promoId;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }

}
