/*
 * Exposes a list of InformationNeeded entries taken from data.infoNeeded.
 */
package com.tormero.android.dto.payments;

import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.response.BaseResponse;

import java.util.List;

public class PaymentIdentityResponse extends BaseResponse {
    private Data data;

    static class Data {
        List<InformationNeeded> infoNeeded;
    }

    /**
     * Returns null when data is missing, and the list itself may also be null.
     */
    public List<InformationNeeded> getInformationNeeded() {
        return (this.data != null)
                ? this.data.infoNeeded
                : null;
    }
}
