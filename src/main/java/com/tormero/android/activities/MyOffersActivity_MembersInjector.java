/*
 * Supplies a MyOffersActivity with four network service wrappers: user, watch list, messaging and
 * item. The constructor, also reached through create, stores one Provider per dependency.
 * injectMembers then calls get() on each Provider and assigns the results to the activity's fields
 * in that fixed order. Each of the four static inject methods sets a single field from a Provider
 * passed in and needs no instance of this class.
 */
package com.tormero.android.activities;

import com.tormero.android.network.ItemServiceWrapper;
import com.tormero.android.network.MessagingServiceWrapper;
import com.tormero.android.network.UserServiceWrapper;
import com.tormero.android.network.WatchListServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOffersActivity_MembersInjector implements MembersInjector<MyOffersActivity> {
    /**
     * Holds one provider per injected field, kept for the life of the injector and read again on
     * every injectMembers call.
     */
    private final Provider<UserServiceWrapper> userServiceWrapperProvider;
    private final Provider<WatchListServiceWrapper> watchlistServiceProvider;
    private final Provider<MessagingServiceWrapper> messagingServiceWrapperProvider;
    private final Provider<ItemServiceWrapper> itemServiceWrapperProvider;

    public MyOffersActivity_MembersInjector(
            Provider<UserServiceWrapper> userServiceWrapperProvider,
            Provider<WatchListServiceWrapper> watchlistServiceProvider,
            Provider<MessagingServiceWrapper> messagingServiceWrapperProvider,
            Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
        // Each assert checks a provider only when JVM assertions are enabled; with them off, a
        // null provider is accepted and fails only when injectMembers calls get() on it.
        assert userServiceWrapperProvider != null;
        this.userServiceWrapperProvider = userServiceWrapperProvider;
        assert watchlistServiceProvider != null;
        this.watchlistServiceProvider = watchlistServiceProvider;
        assert messagingServiceWrapperProvider != null;
        this.messagingServiceWrapperProvider = messagingServiceWrapperProvider;
        assert itemServiceWrapperProvider != null;
        this.itemServiceWrapperProvider = itemServiceWrapperProvider;
    }

    public static MembersInjector<MyOffersActivity> create(
            Provider<UserServiceWrapper> userServiceWrapperProvider,
            Provider<WatchListServiceWrapper> watchlistServiceProvider,
            Provider<MessagingServiceWrapper> messagingServiceWrapperProvider,
            Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
        return new MyOffersActivity_MembersInjector(userServiceWrapperProvider,
                watchlistServiceProvider, messagingServiceWrapperProvider, itemServiceWrapperProvider);
    }

    @Override
    public final void injectMembers(MyOffersActivity instance) {
        // A null activity is rejected before any provider is called, so no get() runs and no field
        // is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field receives the result of a new get() call; whether repeated calls return the
        // same object depends on the Provider, not on this class.
        instance.userServiceWrapper = userServiceWrapperProvider.get();
        instance.watchlistService = watchlistServiceProvider.get();
        instance.messagingServiceWrapper = messagingServiceWrapperProvider.get();
        instance.itemServiceWrapper = itemServiceWrapperProvider.get();
    }

    public static void injectUserServiceWrapper(MyOffersActivity instance,
            Provider<UserServiceWrapper> userServiceWrapperProvider) {
        instance.userServiceWrapper = userServiceWrapperProvider.get();
    }

    /**
     * Sets only the watchlistService field and leaves the other three fields as they are.
     */
    public static void injectWatchlistService(MyOffersActivity instance,
                                              Provider<WatchListServiceWrapper> watchlistServiceProvider) {
        instance.watchlistService = watchlistServiceProvider.get();
    }

    public static void injectMessagingServiceWrapper(MyOffersActivity instance,
            Provider<MessagingServiceWrapper> messagingServiceWrapperProvider) {
        instance.messagingServiceWrapper = messagingServiceWrapperProvider.get();
    }

    public static void injectItemServiceWrapper(MyOffersActivity instance,
            Provider<ItemServiceWrapper> itemServiceWrapperProvider) {
        instance.itemServiceWrapper = itemServiceWrapperProvider.get();
    }
}
