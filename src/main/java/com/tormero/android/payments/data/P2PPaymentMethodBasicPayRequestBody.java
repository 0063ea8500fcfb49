/*
 * Pay request body that adds a payment method id to the QR-code flag, token and virtual type it
 * inherits. The two-argument form leaves the token and type null.
 */
package com.tormero.android.payments.data;

public class P2PPaymentMethodBasicPayRequestBody extends P2PPaymentMethodBasicPayWithoutIdRequestBody {
  private long paymentMethodId;

  public P2PPaymentMethodBasicPayRequestBody(long paymentMethodId, boolean usedQrCode) {
    super(usedQrCode);
    this.paymentMethodId = paymentMethodId;
  }

  public P2PPaymentMethodBasicPayRequestBody(
      long paymentMethodId, boolean usedQrCode, String paymentMethodToken, String virtualPaymentType) {
    super(usedQrCode, paymentMethodToken, virtualPaymentType);
    this.paymentMethodId = paymentMethodId;
  }
}
