// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the old Instant-Buy masked wallet request.
package com.google.android.gms.wallet;

public final class MaskedWalletRequest {
    private PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;
    private boolean shippingAddressRequired;
    private String estimatedTotalPrice;
    private String currencyCode;

    private MaskedWalletRequest() {
    }

    public static Builder newBuilder() {
        return new MaskedWalletRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters value) {
            paymentMethodTokenizationParameters = value;
            return this;
        }

        public Builder setShippingAddressRequired(boolean value) {
            shippingAddressRequired = value;
            return this;
        }

        public Builder setEstimatedTotalPrice(String value) {
            estimatedTotalPrice = value;
            return this;
        }

        public Builder setCurrencyCode(String value) {
            currencyCode = value;
            return this;
        }

        public MaskedWalletRequest build() {
            return MaskedWalletRequest.this;
        }
    }
}
