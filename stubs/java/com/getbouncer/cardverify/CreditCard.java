// Stand-in for Bouncer CardVerify (com.getbouncer), not served by any registry:
// a scanned card.
package com.getbouncer.cardverify;

public class CreditCard {
    private final String number;

    public CreditCard(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
