// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the cards a payment may use.
package com.google.android.gms.wallet;

import java.util.Collection;

public final class CardRequirements {
    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new CardRequirements().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder addAllowedCardNetworks(Collection<Integer> values) {
            return this;
        }

        public Builder setAllowPrepaidCards(boolean value) {
            return this;
        }

        public Builder setBillingAddressRequired(boolean value) {
            return this;
        }

        public Builder setBillingAddressFormat(int value) {
            return this;
        }

        public CardRequirements build() {
            return CardRequirements.this;
        }
    }
}
