// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the old Instant-Buy masked wallet, only its transaction id.
package com.google.android.gms.wallet;

public final class MaskedWallet {
    private final String googleTransactionId;

    MaskedWallet(String googleTransactionId) {
        this.googleTransactionId = googleTransactionId;
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }
}
