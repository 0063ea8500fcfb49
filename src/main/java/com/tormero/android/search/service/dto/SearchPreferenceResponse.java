/*
 * Typed reply for the search preference update, adding nothing to BaseResponse.
 */
package com.tormero.android.search.service.dto;

import com.tormero.android.dto.response.BaseResponse;

public class SearchPreferenceResponse extends BaseResponse {

    public SearchPreferenceResponse() {
    }
}
