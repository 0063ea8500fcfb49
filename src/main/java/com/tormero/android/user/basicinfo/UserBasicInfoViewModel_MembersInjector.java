/*
 * Fills the injectable fields of UserBasicInfoViewModel. The instance path, injectMembers, takes
 * each value from its Provider. The static injectX setters let a caller supply values directly, as
 * DaggerUserBasicInfoComponent does with values from ApplicationComponent. Each setter assigns a
 * field directly, so those fields must be reachable from this package. The setters do no null
 * checks of their own.
 */
package com.tormero.android.user.basicinfo;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserBasicInfoViewModel_MembersInjector implements MembersInjector<UserBasicInfoViewModel> {
    private final Provider<UserInfoModel> modelProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<UserUtilProvider> userUtilProvider;

    private final Provider<EventRouter> eventRouterProvider;

    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public UserBasicInfoViewModel_MembersInjector(Provider<UserInfoModel> modelProviderParam,
               Provider<ResourceProvider> resourceProviderParam,
               Provider<UserUtilProvider> userUtilProviderParam,
               Provider<EventRouter> eventRouterProviderParam,
               Provider<CurrentUserRepository> currentUserRepositoryProviderParam) {
        this.modelProvider = modelProviderParam;
        this.resourceProvider = resourceProviderParam;
        this.userUtilProvider = userUtilProviderParam;
        this.eventRouterProvider = eventRouterProviderParam;
        this.currentUserRepositoryProvider = currentUserRepositoryProviderParam;
    }

    /**
     * Only wraps the constructor; the capitalised third parameter name does not change behaviour.
     */
    public static MembersInjector<UserBasicInfoViewModel> create(Provider<UserInfoModel> modelProviderParam,
               Provider<ResourceProvider> resourceProviderParam,
               Provider<UserUtilProvider> UserUtilProviderParam,
               Provider<EventRouter> eventRouterProviderParam,
               Provider<CurrentUserRepository> currentUserRepositoryProviderParam) {
        return new UserBasicInfoViewModel_MembersInjector(modelProviderParam, resourceProviderParam, UserUtilProviderParam, eventRouterProviderParam, currentUserRepositoryProviderParam);
    }

    /**
     * Calls each provider exactly once per injection, in this fixed order: model, resource
     * provider, user util provider, event router, current user repository. A later injection
     * replaces all five fields.
     */
    @Override
    public void injectMembers(UserBasicInfoViewModel instance) {
        injectModel(instance, modelProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectUserUtilProvider(instance, userUtilProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
        injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    }

    /**
     * This setter and the ones below write the given value as is; a null argument leaves the field
     * null.
     */
    public static void injectModel(UserBasicInfoViewModel instance, UserInfoModel model) {
        instance.model = model;
    }

    public static void injectResourceProvider(UserBasicInfoViewModel instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectUserUtilProvider(UserBasicInfoViewModel instance, UserUtilProvider userUtilProvider) {
        instance.userUtilProvider = userUtilProvider;
    }

    public static void injectEventRouter(UserBasicInfoViewModel instance, EventRouter eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectCurrentUserRepository(UserBasicInfoViewModel instance, CurrentUserRepository currentUserRepo) {
        instance.currentUserRepository = currentUserRepo;
    }

}
