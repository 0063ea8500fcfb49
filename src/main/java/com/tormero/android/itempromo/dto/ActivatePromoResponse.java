/*
 * Response for promo activation, with the promoted items nested under a data object; the getter
 * returns null when that object is absent.
 */
package com.tormero.android.itempromo.dto;

import com.tormero.android.dto.response.BaseResponse;

import java.util.ArrayList;

public class ActivatePromoResponse extends BaseResponse {

    class Data {

        private ArrayList<PromotedItem> promotedItems;

        public ArrayList<PromotedItem> getPromotedItems() {
            return promotedItems;
        }
    }

    private Data data;

    public ArrayList<PromotedItem> getPromotedItems() {
        return data != null ? data.getPromotedItems() : null;
    }
}
