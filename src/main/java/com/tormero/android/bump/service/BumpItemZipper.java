/*
 * Zip function that drops the bump API response and returns the payload, so downstream steps see
 * the bumped item's data rather than the server reply.
 */
package com.tormero.android.bump.service;

import com.tormero.android.bump.data.BumpPurchasePayload;
import com.tormero.android.dto.response.BaseResponse;

import rx.functions.Func2;

class BumpItemZipper implements Func2<BumpPurchasePayload, BaseResponse,
        BumpPurchasePayload> {

    @Override
    public BumpPurchasePayload call(BumpPurchasePayload payload, BaseResponse
            baseResponse) {
        return payload;
    }
}
