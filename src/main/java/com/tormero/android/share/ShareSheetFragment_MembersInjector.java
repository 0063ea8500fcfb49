/*
 * Copies five dependencies (event factory, event router, URI helper, Picasso and current-user
 * repository) into a ShareSheetFragment. The constructor or create stores one Provider per
 * dependency, and injectMembers later pulls a value from each and hands it to a matching static
 * setter. Each setter writes straight into a fragment field, so those fields cannot be private.
 * The setters are public and static, so they can also fill a fragment with explicit values and no
 * providers.
 */
package com.tormero.android.share;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.uri.UriUtil;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareSheetFragment_MembersInjector implements MembersInjector<ShareSheetFragment> {
    /**
     * Providers are kept instead of values, so every injectMembers call calls get() again. Whether
     * that returns a shared instance depends on how the binding is scoped.
     */
    private final Provider<EventFactory> eventFactoryProvider;

    private final Provider<EventRouter> eventRouterProvider;

    private final Provider<UriUtil> uriUtilProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public ShareSheetFragment_MembersInjector(Provider<EventFactory> eventFactoryProvider,
                                              Provider<EventRouter> eventRouterProvider,
                                              Provider<UriUtil> uriUtilProvider,
                                              Provider<Picasso> picassoProvider,
                                              Provider<CurrentUserRepository> currentUserRepositoryProvider) {
        this.eventFactoryProvider = eventFactoryProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.uriUtilProvider = uriUtilProvider;
        this.picassoProvider = picassoProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    }

    /**
     * Does the same as the constructor, but returns the MembersInjector interface type.
     */
    public static MembersInjector<ShareSheetFragment> create(Provider<EventFactory> eventFactoryProvider,
                                                             Provider<EventRouter> eventRouterProvider,
                                                             Provider<UriUtil> uriUtilProvider,
                                                             Provider<Picasso> picassoProvider,
                                                             Provider<CurrentUserRepository> currentUserRepositoryProvider) {
        return new ShareSheetFragment_MembersInjector(eventFactoryProvider,
                eventRouterProvider,
                uriUtilProvider,
                picassoProvider,
                currentUserRepositoryProvider);
    }

    @Override
    public void injectMembers(ShareSheetFragment instance) {
        // Fields are filled in this fixed order. If a later get() throws, the earlier fields are
        // already set and the rest stay unset.
        injectEventFactory(instance, eventFactoryProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
        injectUriUtil(instance, uriUtilProvider.get());
        injectPicasso(instance, picassoProvider.get());
        injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    }

    /**
     * Nothing is checked here: a null argument is stored as null, and a second call overwrites the
     * first value.
     */
    public static void injectEventFactory(ShareSheetFragment instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectEventRouter(ShareSheetFragment instance, EventRouter eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectUriUtil(ShareSheetFragment instance, UriUtil uriUtil) {
        instance.uriUtil = uriUtil;
    }

    public static void injectPicasso(ShareSheetFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectCurrentUserRepository(ShareSheetFragment instance, CurrentUserRepository currentUserRepository) {
        instance.currentUserRepository = currentUserRepository;
    }
}
