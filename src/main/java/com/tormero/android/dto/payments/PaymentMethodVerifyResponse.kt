/*
 * Typed response for payment method verification that adds nothing to BaseResponse.
 */
package com.tormero.android.dto.payments

import com.tormero.android.dto.response.BaseResponse

class PaymentMethodVerifyResponse: BaseResponse()
