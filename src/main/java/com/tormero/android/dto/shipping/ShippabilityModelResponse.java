/*
 * Wraps a shipping-eligibility response whose payload sits in a nested data object, and exposes
 * that payload's flags through null-safe accessors.
 */
package com.tormero.android.dto.shipping;

import com.tormero.android.dto.response.BaseResponse;

public class ShippabilityModelResponse extends BaseResponse {
    private ResponseData data;

    /**
     * Success needs both a payload and the base response's own success check, so a missing data
     * object counts as failure.
     */
    @Override
    public boolean isSuccess() {
        return data != null && super.isSuccess();
    }

    /**
     * False when either data or its userInfo is missing.
     */
    public boolean hasShippingAddress() {
        return data != null && data.hasShippingAddress();
    }

    /**
     * Returns a boxed Boolean so a missing payload yields null, distinct from an explicit false;
     * shippingToggleDefaultValue follows the same rule.
     */
    public Boolean allowShipping() {
        return data == null ? null : data.allowShipping();
    }

    public Boolean shippingToggleDefaultValue() {
        return data == null ? null : data.shippingToggleDefaultValue();
    }

    static class ResponseData {
        private UserInfo userInfo;
        private boolean allowShipping;
        private boolean shippingToggleDefaultValue;

        boolean hasShippingAddress() {
            return userInfo != null && userInfo.hasShippingAddress();
        }

        boolean allowShipping() {
            return allowShipping;
        }

        boolean shippingToggleDefaultValue() {
            return shippingToggleDefaultValue;
        }
    }

    static class UserInfo {
        private boolean hasShippingAddress;

        boolean hasShippingAddress() {
            return hasShippingAddress;
        }
    }
}
