/*
 * Caches two subscription arrays in memory: update stores both as given (no copy is made),
 * invalidateCache sets both to null, and the getters return whatever is currently held. The nested
 * Dagger module provides the helper under ApplicationScope. Availability for purchase is true only
 * when the to-acquire array is non-null and has at least one entry.
 */
package com.tormero.android.promoproduct.subscription;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.itempromo.dto.PromoSubscription;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

public class GlobalSubscriptionHelper {

    @Deprecated
    private PromoSubscription[] subscriptionsToAcquire;

    private PromoSubscription[] subscriptions;

    @Deprecated
    public PromoSubscription[] getSubscriptionsToAcquire() {
        return subscriptionsToAcquire;
    }

    public PromoSubscription[] getSubscriptions() {
        return subscriptions;
    }

    public void update(PromoSubscription[] subscriptionsToAcquire,
                       PromoSubscription[] subscriptions) {
        LogHelper.d(getClass(), "Update called for GlobalSubscriptionHelper");
        this.subscriptionsToAcquire = subscriptionsToAcquire;
        this.subscriptions = subscriptions;
    }

    public void invalidateCache() {
        LogHelper.d(getClass(), "invalidateCache called for GlobalSubscriptionHelper");
        // After invalidation both getters return null until the next update.
        this.subscriptionsToAcquire = null;
        this.subscriptions = null;
    }

    public boolean isSubscriptionAvailableForPurchase() {
        return subscriptionsToAcquire != null && subscriptionsToAcquire.length > 0;
    }

    @dagger.Module
    public static class Module {
        @ApplicationScope
        @Provides
        GlobalSubscriptionHelper globalSubscriptionHelper() {
            return new GlobalSubscriptionHelper();
        }
    }

}
