/*
 * Adds no fields or methods to BaseResponse; it only gives this response its own type.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

public class PostPaymentLocationResponse extends BaseResponse {
}
