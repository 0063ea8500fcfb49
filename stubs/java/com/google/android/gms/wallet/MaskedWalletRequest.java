// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the old Instant-Buy masked wallet request.
package com.google.android.gms.wallet;

public final class MaskedWalletRequest {
    private MaskedWalletRequest() {
    }

    public static Builder newBuilder() {
        return new MaskedWalletRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters value) {
            return this;
        }

        public Builder setShippingAddressRequired(boolean value) {
            return this;
        }

        public Builder setEstimatedTotalPrice(String value) {
            return this;
        }

        public Builder setCurrencyCode(String value) {
            return this;
        }

        public MaskedWalletRequest build() {
            return MaskedWalletRequest.this;
        }
    }
}
