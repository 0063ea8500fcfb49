// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the payment methods a readiness check asks about.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class IsReadyToPayRequest {
    private final List<Integer> allowedPaymentMethods = new ArrayList<>();

    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new IsReadyToPayRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder addAllowedPaymentMethod(Integer value) {
            allowedPaymentMethods.add(value);
            return this;
        }

        public IsReadyToPayRequest build() {
            return IsReadyToPayRequest.this;
        }
    }
}
