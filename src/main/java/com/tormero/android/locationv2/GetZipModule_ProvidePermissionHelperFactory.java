/*
 * Supplies a PermissionHelper for dependency injection by taking an activity from its provider and
 * passing it to the module's providePermissionHelper method. The static providePermissionHelper
 * checks the module's result with Preconditions.checkNotNull, so a null from the module fails with
 * the given message and is never handed to a consumer.
 */
package com.tormero.android.locationv2;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetZipModule_ProvidePermissionHelperFactory implements Factory<PermissionHelper> {
    private final GetZipModule module;

    private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

    public GetZipModule_ProvidePermissionHelperFactory(
        GetZipModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
        this.module = module;
        this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
    }

    @Override
    public PermissionHelper get() {
        // The activity provider is asked again on every get, and this factory keeps no instance,
        // so any reuse of a helper depends on the module or the provider.
        return providePermissionHelper(module, baseTormeRoActivityProvider.get());
    }

    public static GetZipModule_ProvidePermissionHelperFactory create(
        GetZipModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
        return new GetZipModule_ProvidePermissionHelperFactory(module, baseTormeRoActivityProvider);
    }

    /**
     * Static so callers holding a module and an activity can get a checked helper without building
     * a factory.
     */
    public static PermissionHelper providePermissionHelper(
        GetZipModule module, BaseTormeRoActivity activity) {
        return Preconditions.checkNotNull(
            module.providePermissionHelper(activity),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
