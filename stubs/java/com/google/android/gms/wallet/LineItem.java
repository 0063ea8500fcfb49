// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// one line of an old Instant-Buy cart.
package com.google.android.gms.wallet;

public final class LineItem {
    private String currencyCode;
    private String quantity;
    private String description;
    private String totalPrice;
    private String unitPrice;

    private LineItem() {
    }

    public static Builder newBuilder() {
        return new LineItem().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setCurrencyCode(String value) {
            currencyCode = value;
            return this;
        }

        public Builder setQuantity(String value) {
            quantity = value;
            return this;
        }

        public Builder setDescription(String value) {
            description = value;
            return this;
        }

        public Builder setTotalPrice(String value) {
            totalPrice = value;
            return this;
        }

        public Builder setUnitPrice(String value) {
            unitPrice = value;
            return this;
        }

        public LineItem build() {
            return LineItem.this;
        }
    }
}
