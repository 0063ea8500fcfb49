/*
 * Computes seller-side shipping amounts in BigDecimal from a posting's commission percentage and
 * the shipping price of a chosen weight range, returning doubles rounded half-up to two decimals.
 * Both public methods share the range lookup and the percentage-to-rate conversion.
 */
package com.tormero.android.shipping.util;

import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.utils.math.NumberUtils;

import java.math.BigDecimal;

public class ShippingPriceCostsUtil {

    public static double calculateTotalShippingCosts(
            PostingShippingInfo shippingInfo, String weightRangeId, double itemPrice) {
        BigDecimal shippingCommissionRate = getCommissionRate(shippingInfo);
        BigDecimal shippingPrice =
                getShippingPriceForCurrentWeightRange(shippingInfo, weightRangeId);
        // Rate times item price plus shipping price, e.g. rate 0.1000, price 20 and shipping 5
        // give 7.00.
        BigDecimal total =
                shippingCommissionRate
                        .multiply(new BigDecimal(itemPrice))
                        .add(shippingPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
        return total.doubleValue();
    }

    public static double calculateBreakEvenItemPrice(
            PostingShippingInfo shippingInfo, String weightRangeId) {

        BigDecimal shippingPrice =
                getShippingPriceForCurrentWeightRange(shippingInfo, weightRangeId);
        BigDecimal shippingCommissionRate = getCommissionRate(shippingInfo);

        // Solves for the price that covers shipping after commission, shipping / (1 - rate); e.g.
        // 5 / 0.9 gives 5.56. A rate of exactly 1 makes the divisor zero and divide throws
        // ArithmeticException.
        BigDecimal breakEvenItemPrice =
                shippingPrice.divide(
                        new BigDecimal(1).subtract(shippingCommissionRate),
                        2,
                        BigDecimal.ROUND_HALF_UP);
        return breakEvenItemPrice.doubleValue();
    }

    private static BigDecimal getShippingPriceForCurrentWeightRange(
            PostingShippingInfo shippingInfo, String weightRangeId) {
        // The first range whose id matches wins.
        for (ItemWeightRange range : shippingInfo.getRanges()) {
            if (range.getId().equals(weightRangeId)) {
                return new BigDecimal(range.getShippingPrice());
            }
        }

        // An unknown range id yields a zero shipping price rather than an error.
        return new BigDecimal(0);
    }

    private static BigDecimal getCommissionRate(PostingShippingInfo shippingInfo) {
        // Converts the percentage to a fraction kept at four decimals, e.g. 12.5 becomes 0.1250.
        return NumberUtils.createBigDecimal(shippingInfo.getShippingSellerCommissionRate())
                .divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP);
    }
}
