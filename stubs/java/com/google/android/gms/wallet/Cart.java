// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the old Instant-Buy cart.
package com.google.android.gms.wallet;

public final class Cart {
    private Cart() {
    }

    public static Builder newBuilder() {
        return new Cart().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setCurrencyCode(String value) {
            return this;
        }

        public Builder setTotalPrice(String value) {
            return this;
        }

        public Builder addLineItem(LineItem value) {
            return this;
        }

        public Cart build() {
            return Cart.this;
        }
    }
}
