// Stand-in for Bouncer CardVerify (com.getbouncer), not served by any registry:
// a scanned card.
package com.getbouncer.cardverify;

public class CreditCard {
}
