/*
 * Holds one payment history entry, made up of a title, the related Item and its Payment, read only
 * through getters.
 */
package com.tormero.android.dto.payments;

import com.tormero.android.dto.Item;

public class PaymentHistory {
    private String title;
    private Item item;
    private Payment payment;

    public String getTitle() {
        return title;
    }

    public Item getItem() {
        return item;
    }

    public Payment getPayment() {
        return payment;
    }
}
