// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the payment methods a readiness check asks about.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new IsReadyToPayRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder addAllowedPaymentMethod(Integer value) {
            return this;
        }

        public IsReadyToPayRequest build() {
            return IsReadyToPayRequest.this;
        }
    }
}
