/*
 * Pairs a payment method token with a virtual payment type. Subclasses in this package can use the
 * no-argument constructor, which leaves both fields null.
 */
package com.tormero.android.payments.data;

public class P2PPaymentMethodWithoutId {
  private String paymentMethodToken;
  private String virtualPaymentType;

  P2PPaymentMethodWithoutId() {}

  public P2PPaymentMethodWithoutId(String paymentMethodToken, String virtualPaymentType) {
    this.paymentMethodToken = paymentMethodToken;
    this.virtualPaymentType = virtualPaymentType;
  }
}
