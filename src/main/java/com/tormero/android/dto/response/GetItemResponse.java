/*
 * Holds a status and item data, both set to fresh objects at construction, so the getters return
 * non-null until a setter passes null.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.Status;

public class GetItemResponse {
    Status status = new Status();
    GetItemResponseData data = new GetItemResponseData();

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public GetItemResponseData getData() {
        return data;
    }

    public void setData(GetItemResponseData data) {
        this.data = data;
    }
}
