// Stand-in for Bouncer CardVerify (com.getbouncer), not served by any registry:
// the card networks.
package com.getbouncer.cardscan.base;

public enum CardNetwork {
    VISA, MASTERCARD, AMEX, DISCOVER, JCB, DINERS_CLUB, UNIONPAY, UNKNOWN
}
