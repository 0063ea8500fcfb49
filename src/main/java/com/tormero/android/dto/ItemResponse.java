/*
 * Reads a single-item response: each getter reaches into the nested Data object and returns null
 * when data is absent. isSuccess also requires an item, so a response that the base class treats
 * as successful but that carries no item counts as failed.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

public class ItemResponse extends BaseResponse {
    Data data;

    @Override
    public boolean isSuccess() {
        return getItem() != null && super.isSuccess();
    }

    public Item getItem() {
        return this.data == null ? null : this.data.getItem();
    }

    public UserContext getUserContext() {
        return this.data == null ? null : this.data.getUserContext();
    }

    public String getOperationContext() {
        return this.data == null? null : this.data.getOperationContext();
    }

    public static class Data {
        Item item;
        UserContext userContext;
        String operationContext;

        public Item getItem() {
            return this.item;
        }

        public UserContext getUserContext() {
            return this.userContext;
        }

        public String getOperationContext() {
            return this.operationContext;
        }
    }
}
