// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// what a Google Pay payment asks for.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PaymentDataRequest {
    private boolean phoneNumberRequired;
    private boolean emailRequired;
    private boolean shippingAddressRequired;
    private ShippingAddressRequirements shippingAddressRequirements;
    private TransactionInfo transactionInfo;
    private final List<Integer> allowedPaymentMethods = new ArrayList<>();
    private CardRequirements cardRequirements;
    private PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;
    private boolean uiRequired;

    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new PaymentDataRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setPhoneNumberRequired(boolean value) {
            phoneNumberRequired = value;
            return this;
        }

        public Builder setEmailRequired(boolean value) {
            emailRequired = value;
            return this;
        }

        public Builder setShippingAddressRequired(boolean value) {
            shippingAddressRequired = value;
            return this;
        }

        public Builder setShippingAddressRequirements(ShippingAddressRequirements value) {
            shippingAddressRequirements = value;
            return this;
        }

        public Builder setTransactionInfo(TransactionInfo value) {
            transactionInfo = value;
            return this;
        }

        public Builder addAllowedPaymentMethods(Collection<Integer> values) {
            allowedPaymentMethods.addAll(values);
            return this;
        }

        public Builder setCardRequirements(CardRequirements value) {
            cardRequirements = value;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters value) {
            paymentMethodTokenizationParameters = value;
            return this;
        }

        public Builder setUiRequired(boolean value) {
            uiRequired = value;
            return this;
        }

        public PaymentDataRequest build() {
            return PaymentDataRequest.this;
        }
    }
}
