/*
 * Fills the dependency fields of a board info view model, following dagger's MembersInjector
 * contract. Six providers are kept from construction. Each injectMembers call pulls one value from
 * each provider and hands it to a static helper that writes the matching field on the instance.
 * The static helpers can also be called directly to set a single field without any providers.
 */
package com.tormero.android.boards;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBoardInfoViewModel_MembersInjector
        implements MembersInjector<BaseBoardInfoViewModel> {
    /**
     * One provider per injected field. Whether repeated get calls return the same object depends
     * on how each provider is scoped, not on this class.
     */
    private final Provider<BoardInfoModel> modelProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<ImageUtil> imageUtilProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public BaseBoardInfoViewModel_MembersInjector(
            Provider<BoardInfoModel> modelProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<ImageUtil> imageUtilProvider,
            Provider<Navigator> navigatorProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider) {
        this.modelProvider = modelProvider;
        this.resourceProvider = resourceProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.imageUtilProvider = imageUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    }

    /**
     * Does the same as the constructor, offered as a static factory taking the providers in the
     * same order.
     */
    public static MembersInjector<BaseBoardInfoViewModel> create(
            Provider<BoardInfoModel> modelProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<ImageUtil> imageUtilProvider,
            Provider<Navigator> navigatorProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider) {
        return new BaseBoardInfoViewModel_MembersInjector(
                modelProvider,
                resourceProvider,
                eventFactoryProvider,
                imageUtilProvider,
                navigatorProvider,
                currentUserRepositoryProvider);
    }

    /**
     * Assigns the fields in a fixed order: model, resource provider, event factory, image util,
     * navigator, then current user repository. Each provider's get is called exactly once per
     * call, so injecting two instances can give them different objects for unscoped providers.
     */
    @Override
    public void injectMembers(BaseBoardInfoViewModel instance) {
        injectModel(instance, modelProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
        injectImageUtil(instance, imageUtilProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so the target fields must stay visible to this class's package.
     * Making them private breaks these helpers.
     */
    public static void injectModel(BaseBoardInfoViewModel instance, BoardInfoModel model) {
        instance.model = model;
    }

    public static void injectResourceProvider(
            BaseBoardInfoViewModel instance,
            ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectEventFactory(
            BaseBoardInfoViewModel instance,
            EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectImageUtil(BaseBoardInfoViewModel instance, ImageUtil imageUtil) {
        instance.imageUtil = imageUtil;
    }

    public static void injectNavigator(BaseBoardInfoViewModel instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Last field assigned by injectMembers. Like the other helpers, it stores whatever value it is
     * given without checking it.
     */
    public static void injectCurrentUserRepository(
            BaseBoardInfoViewModel instance,
            CurrentUserRepository currentUserRepository) {
        instance.currentUserRepository = currentUserRepository;
    }
}
