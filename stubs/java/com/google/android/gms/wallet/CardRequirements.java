// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the cards a payment may use.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    private final List<Integer> allowedCardNetworks = new ArrayList<>();
    private boolean allowPrepaidCards;
    private boolean billingAddressRequired;
    private int billingAddressFormat;

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new CardRequirements().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder addAllowedCardNetworks(Collection<Integer> values) {
            allowedCardNetworks.addAll(values);
            return this;
        }

        public Builder setAllowPrepaidCards(boolean value) {
            allowPrepaidCards = value;
            return this;
        }

        public Builder setBillingAddressRequired(boolean value) {
            billingAddressRequired = value;
            return this;
        }

        public Builder setBillingAddressFormat(int value) {
            billingAddressFormat = value;
            return this;
        }

        public CardRequirements build() {
            return CardRequirements.this;
        }
    }
}
