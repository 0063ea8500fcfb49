package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

/**
 * The answer to the payment token request; only its status is read.
 */
public class BraintreeTokenResponse extends BaseResponse {
}
