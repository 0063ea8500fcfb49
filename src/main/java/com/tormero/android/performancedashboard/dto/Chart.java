/*
 * Groups everything shown for one item's chart: its metadata, the list of data series, promo
 * purchase data, promo subscriptions and item actions. The fields are package-private and read
 * only through getters. toString expands the subscription array by hand because an array's own
 * toString prints only its type and hash.
 */
package com.tormero.android.performancedashboard.dto;

import com.tormero.android.dto.PurchasedPromos;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.itempromo.dto.PromoSubscription;

import java.util.List;

public class Chart {
    ChartMetadata metadata;
    List<ChartData> chartData;
    PurchasedPromos purchasedPromos;

    PromoSubscription[] subscriptionsToAcquire;

    ItemActions itemActions;

    public ChartMetadata getMetadata() {
        return metadata;
    }

    public List<ChartData> getChartData() {
        return chartData;
    }

    public PurchasedPromos getItemPromoPurchaseData() {
        return purchasedPromos;
    }

    public PromoSubscription[] getSubscriptionsToAcquire() {
        return subscriptionsToAcquire;
    }

    public ItemActions getItemActions() {
        return itemActions;
    }

    @Override
    public String toString() {
        // Stays "null" when the array is absent. Otherwise two elements a and b give "[a, b]" and
        // an empty array gives "[]", since the separator is skipped only at the last index.
        String subToAquire = "null";
        if (subscriptionsToAcquire != null) {
            subToAquire = "[";
            for (int i = 0; i < subscriptionsToAcquire.length; i++) {
                subToAquire += subscriptionsToAcquire[i].toString();
                if (i != subscriptionsToAcquire.length - 1) {
                    subToAquire += ", ";
                }
            }
            subToAquire += "]";
        }

        return "Chart{" +
                "metadata=" + metadata +
                ", chartData=" + chartData +
                ", purchasedPromos=" + purchasedPromos +
                ", itemActions=" + itemActions +
                ", subscriptionsToAcquire=" + subToAquire +
                '}';
    }
}
