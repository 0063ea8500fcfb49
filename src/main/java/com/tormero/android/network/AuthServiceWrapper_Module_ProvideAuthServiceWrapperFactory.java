/*
 * Dagger Factory that supplies AuthServiceWrapper by calling the module's provider method each
 * time get is called.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthServiceWrapper_Module_ProvideAuthServiceWrapperFactory
        implements Factory<AuthServiceWrapper> {
    private final AuthServiceWrapper.Module module;

    public AuthServiceWrapper_Module_ProvideAuthServiceWrapperFactory(AuthServiceWrapper.Module module) {
        // This check runs only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public final AuthServiceWrapper get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideAuthServiceWrapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthServiceWrapper> create(AuthServiceWrapper.Module module) {
        return new AuthServiceWrapper_Module_ProvideAuthServiceWrapperFactory(module);
    }
}
