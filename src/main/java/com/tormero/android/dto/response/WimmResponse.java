/*
 * Returns the WimmInfo object read straight from "data", or null when that key is absent.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.WimmInfo;

public class WimmResponse extends BaseResponse {
    private WimmInfo data;

    public WimmInfo getData() {
        return data;
    }
}
