// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// what a Google Pay payment asks for.
package com.google.android.gms.wallet;

import java.util.Collection;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new PaymentDataRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setPhoneNumberRequired(boolean value) {
            return this;
        }

        public Builder setEmailRequired(boolean value) {
            return this;
        }

        public Builder setShippingAddressRequired(boolean value) {
            return this;
        }

        public Builder setShippingAddressRequirements(ShippingAddressRequirements value) {
            return this;
        }

        public Builder setTransactionInfo(TransactionInfo value) {
            return this;
        }

        public Builder addAllowedPaymentMethods(Collection<Integer> values) {
            return this;
        }

        public Builder setCardRequirements(CardRequirements value) {
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters value) {
            return this;
        }

        public Builder setUiRequired(boolean value) {
            return this;
        }

        public PaymentDataRequest build() {
            return PaymentDataRequest.this;
        }
    }
}
