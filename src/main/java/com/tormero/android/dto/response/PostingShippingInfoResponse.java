/*
 * Returns the shipping info object parsed straight from "data", or null if that key is missing.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.PostingShippingInfo;

public class PostingShippingInfoResponse extends BaseResponse {
    private PostingShippingInfo data;

    public PostingShippingInfo getPostingShippingInfo() {
        return data;
    }
}
