/*
 * Declares two no-argument callbacks, goToAddCard and loadConfirmation, for an implementer to
 * handle.
 */
package com.tormero.android.payments.utils;

public interface PaymentMethodListener {

    void goToAddCard();

    void loadConfirmation();
}
