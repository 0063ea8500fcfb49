/*
 * Null-tolerant helpers for unsubscribing RxJava subscriptions and for testing whether one is
 * still active.
 */
package com.tormero.android.utils;

import com.tormero.android.network.observables.TormeRoNetworkSubscriber;

import rx.Subscription;

public class RxUtil
{

    public static void unsubscribeSubscription(Subscription subscription)
    {
        // Skips null and already-unsubscribed subscriptions, so unsubscribe is only called on an
        // active one.
        if (isActivieSubscription(subscription))
        {
            subscription.unsubscribe();
        }
    }

    public static boolean isActivieSubscription(Subscription subscription)
    {
        return subscription != null && !subscription.isUnsubscribed();
    }

    public static void unsubscribeSubscription(TormeRoNetworkSubscriber subscription)
    {
        // This overload checks only for null, not whether the subscriber is already unsubscribed.
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
    }
}
