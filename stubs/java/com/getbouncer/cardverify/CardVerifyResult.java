// Stand-in for Bouncer CardVerify (com.getbouncer), not served by any registry:
// the outcomes of a card scan.
package com.getbouncer.cardverify;

public interface CardVerifyResult {
    void userScannedSameCard(CreditCard creditCard, String encryptedPayload);

    void userScannedDifferentCard(CreditCard creditCard, String encryptedPayload);

    void userCanceled();

    void error(CreditCard creditCard);

    void fatalError();
}
