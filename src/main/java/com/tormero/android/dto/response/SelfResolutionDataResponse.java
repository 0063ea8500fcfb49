/*
 * Returns the self-resolution data taken straight from "data", or null when that key is absent.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.SelfResolutionData;

public class SelfResolutionDataResponse extends BaseResponse {
    SelfResolutionData data;

    public SelfResolutionData getData() {
        return data;
    }
}
