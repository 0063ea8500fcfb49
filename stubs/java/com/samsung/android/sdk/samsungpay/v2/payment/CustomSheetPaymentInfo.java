// Stand-in for the Samsung Pay SDK v2 (com.samsung.android.sdk.samsungpay.v2), not served by any registry:
// what an in-app payment with a custom sheet asks for.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.List;

public class CustomSheetPaymentInfo {
    public static class Builder {
        public Builder setMerchantId(String merchantId) {
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> brands) {
            return this;
        }

        public Builder setCardHolderNameEnabled(boolean enabled) {
            return this;
        }

        public Builder setRecurringEnabled(boolean enabled) {
            return this;
        }

        public Builder setCustomSheet(CustomSheet sheet) {
            return this;
        }

        public CustomSheetPaymentInfo build() {
            return new CustomSheetPaymentInfo();
        }
    }
}
