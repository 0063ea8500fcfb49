package com.tormero.android.dto.response;

/**
 * Declares no fields of its own beyond those inherited from BaseResponse.
 */
public class RatingResponse extends BaseResponse {

    //No other data needed ATM in the response for this JSON
}
