/*
 * Implements UserBasicInfoComponent by pulling every dependency from the supplied
 * ApplicationComponent each time inject runs. It writes the values into the view model through the
 * static setters of UserBasicInfoViewModel_MembersInjector. Nothing is cached between inject
 * calls. The builder must receive an ApplicationComponent before build; the activity-module setter
 * only checks its argument for null.
 */
package com.tormero.android.user.basicinfo;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerUserBasicInfoComponent implements UserBasicInfoComponent {

    /**
     * This is the only source of dependencies; each one is fetched from it at injection time, not
     * at construction.
     */
    private final ApplicationComponent applicationComponent;

    private DaggerUserBasicInfoComponent(ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new UserInfoModel on every call. A null from either ApplicationComponent method
     * throws NullPointerException with the given message.
     */
    private UserInfoModel getUserInfoModel() {
        return new UserInfoModel(
                Preconditions.checkNotNull(applicationComponent.userService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UserBasicInfoViewModel userBasicInfoViewModel) {
        injectUserBasicInfoViewModel(userBasicInfoViewModel);
    }

    /**
     * Fills the model first, then the remaining fields. resourceProvider() is called twice, once
     * for the model and once for the field. Whether both calls yield the same object depends on
     * ApplicationComponent.
     */
    private UserBasicInfoViewModel injectUserBasicInfoViewModel(UserBasicInfoViewModel instance) {
        UserBasicInfoViewModel_MembersInjector.injectModel(instance, getUserInfoModel());
        UserBasicInfoViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        UserBasicInfoViewModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        UserBasicInfoViewModel_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        UserBasicInfoViewModel_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * The module is only null-checked and then discarded; nothing in this component uses it.
         */
        @Deprecated
        public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
            Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public UserBasicInfoComponent build() {
            // Throws IllegalStateException when applicationComponent was never set, so calling
            // build first fails fast.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerUserBasicInfoComponent(applicationComponent);
        }

    }

}
