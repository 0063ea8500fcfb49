/*
 * Adds a numeric payment method id to the inherited token and virtual payment type. The id-only
 * constructor leaves both inherited fields null.
 */
package com.tormero.android.payments.data;

public class P2PPaymentMethod extends P2PPaymentMethodWithoutId {
  private long paymentMethodId;

  public P2PPaymentMethod(long paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
  }

  public P2PPaymentMethod(
      long paymentMethodId, String paymentMethodToken, String virtualPaymentType) {
    super(paymentMethodToken, virtualPaymentType);
    this.paymentMethodId = paymentMethodId;
  }
}
