/*
 * Wraps a single OfferSummary under data and returns it as is, possibly null.
 */
package com.tormero.android.dto.payments;

import com.tormero.android.dto.response.BaseResponse;

public class OfferSummaryResponse extends BaseResponse {

    OfferSummary data;

    public OfferSummary getOfferSummary() {
        return data;
    }
}
