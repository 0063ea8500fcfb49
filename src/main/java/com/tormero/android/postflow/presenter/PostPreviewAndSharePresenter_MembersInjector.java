/*
 * Sets the five injected fields of a PostPreviewAndSharePresenter from stored javax.inject
 * Providers, following Dagger's MembersInjector contract. The constructor or create stores the
 * providers. injectMembers then calls each Provider's get() and passes the result to a static
 * inject method that assigns the matching field directly. The presenter's constructor reads
 * eventFactory right after component.inject(this), so that injection must have filled the field by
 * then.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPreviewAndSharePresenter_MembersInjector implements MembersInjector<PostPreviewAndSharePresenter> {
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<ItemPostRepository> itemPostRepositoryProvider;
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<ResourceProvider> resourceProvider;

    /**
     * Stores the providers without checking them; a null Provider fails only when injectMembers
     * calls get().
     */
    public PostPreviewAndSharePresenter_MembersInjector(Provider<GateHelper> gateHelperProvider, Provider<ItemPostRepository> itemPostRepositoryProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<EventFactory> eventFactoryProvider, Provider<ResourceProvider> resourceProvider) {
        this.gateHelperProvider = gateHelperProvider;
        this.itemPostRepositoryProvider = itemPostRepositoryProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Same as the constructor; all five parameter types differ, so arguments in the wrong order do
     * not compile.
     */
    public static MembersInjector<PostPreviewAndSharePresenter> create(Provider<GateHelper> gateHelperProvider, Provider<ItemPostRepository> itemPostRepositoryProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<EventFactory> eventFactoryProvider, Provider<ResourceProvider> resourceProvider) {
        return new PostPreviewAndSharePresenter_MembersInjector(gateHelperProvider, itemPostRepositoryProvider, currentUserRepositoryProvider, eventFactoryProvider, resourceProvider);
    }

    /**
     * One get() per provider per call, in the order gateHelper, itemPostRepository,
     * currentUserRepository, eventFactory, resourceProvider; a second call overwrites all five
     * fields.
     */
    @Override
    public void injectMembers(PostPreviewAndSharePresenter instance) {
        injectGateHelper(instance, this.gateHelperProvider.get());
        injectItemPostRepository(instance, this.itemPostRepositoryProvider.get());
        injectCurrentUserRepository(instance, this.currentUserRepositoryProvider.get());
        injectEventFactory(instance, this.eventFactoryProvider.get());
        injectResourceProvider(instance, this.resourceProvider.get());
    }

    /**
     * Direct assignment with no null check, so the field takes whatever value is passed, null
     * included.
     */
    public static void injectGateHelper(PostPreviewAndSharePresenter instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    public static void injectItemPostRepository(PostPreviewAndSharePresenter instance, ItemPostRepository itemPostRepository) {
        instance.itemPostRepository = itemPostRepository;
    }

    public static void injectCurrentUserRepository(PostPreviewAndSharePresenter instance, CurrentUserRepository currentUserRepository) {
        instance.currentUserRepository = currentUserRepository;
    }

    /**
     * Can be called alone to replace only eventFactory on an existing presenter.
     */
    public static void injectEventFactory(PostPreviewAndSharePresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectResourceProvider(PostPreviewAndSharePresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
