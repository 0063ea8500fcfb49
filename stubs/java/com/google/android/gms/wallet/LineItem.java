// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// one line of an old Instant-Buy cart.
package com.google.android.gms.wallet;

public final class LineItem {
    private LineItem() {
    }

    public static Builder newBuilder() {
        return new LineItem().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setCurrencyCode(String value) {
            return this;
        }

        public Builder setQuantity(String value) {
            return this;
        }

        public Builder setDescription(String value) {
            return this;
        }

        public Builder setTotalPrice(String value) {
            return this;
        }

        public Builder setUnitPrice(String value) {
            return this;
        }

        public LineItem build() {
            return LineItem.this;
        }
    }
}
