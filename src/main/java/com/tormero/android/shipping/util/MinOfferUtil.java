package com.tormero.android.shipping.util;

public class MinOfferUtil {

    private static final int DEFAULT_LOW_OFFER_PERCENTAGE = 50;

    public static double getMinimumOfferPrice(int minimumPercentage, double listPrice) {
        // The list price is multiplied by the percentage and divided by 100 as a double, then the
        // result is floored to a whole amount. For example, 50% of 25.0 gives 12.5, which floors
        // to 12.0.
        return Math.floor(listPrice * minimumPercentage / 100d);
    }

    public static double getDefaultMinimumOfferPrice(double listPrice) {
        return Math.floor(listPrice * (DEFAULT_LOW_OFFER_PERCENTAGE / 100f));
    }

    public static boolean shouldSendLowOfferUIEvent(double listPrice, double enteredOfferPrice) {
        return enteredOfferPrice < getDefaultMinimumOfferPrice(listPrice);
    }

    public static boolean isLowOffer(
            int minPercentage, double listPrice, double enteredOfferPrice) {
        return enteredOfferPrice < getMinimumOfferPrice(minPercentage, listPrice);
    }

    public static double getDiscountPercentage(double listingPrice, double offerPrice) {
        // A zero list price returns 0, where the division would otherwise yield NaN or Infinity.
        if (listingPrice == 0) {
            return 0;
        }
        // A list price of 80 with an offer of 60 gives 25. An offer above the list price gives a
        // negative value.
        return 100 - ((offerPrice / listingPrice) * 100);
    }
}
