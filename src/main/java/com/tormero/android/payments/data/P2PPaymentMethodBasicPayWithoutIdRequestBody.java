/*
 * Holds whether a QR code was used for a pay request, plus an optional payment method token and
 * virtual payment type.
 */
package com.tormero.android.payments.data;

public class P2PPaymentMethodBasicPayWithoutIdRequestBody {
  private boolean usedQrCode;
  private String paymentMethodToken;
  private String virtualPaymentType;

  /**
   * Package-private, so only code in this package, including the subclass with an id, can build a
   * body without a token or type. Both fields stay null.
   */
  P2PPaymentMethodBasicPayWithoutIdRequestBody(boolean usedQrCode) {
    this.usedQrCode = usedQrCode;
  }

  public P2PPaymentMethodBasicPayWithoutIdRequestBody(
      boolean usedQrCode, String paymentMethodToken, String virtualPaymentType) {
    this.usedQrCode = usedQrCode;
    this.paymentMethodToken = paymentMethodToken;
    this.virtualPaymentType = virtualPaymentType;
  }
}
