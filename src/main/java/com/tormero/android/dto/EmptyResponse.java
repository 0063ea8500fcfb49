package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

/**
 * This is a response class for when we don't care about the response of a call.
 */
public class EmptyResponse extends BaseResponse {

}
