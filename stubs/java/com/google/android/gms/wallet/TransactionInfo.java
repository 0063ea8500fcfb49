// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the price and currency of a payment.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new TransactionInfo().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setTotalPriceStatus(int value) {
            return this;
        }

        public Builder setTotalPrice(String value) {
            return this;
        }

        public Builder setCurrencyCode(String value) {
            return this;
        }

        public TransactionInfo build() {
            return TransactionInfo.this;
        }
    }
}
