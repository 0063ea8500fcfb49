package com.tormero.android.modules;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Context>} implementation which satisfies
 * Dagger's infrastructure requirements including: 
 * <ul>
 * <li>Scoping</li>
 * <li>Circular dependency support</li>
 * <li>Proxying behind a {@code Lazy<Context>} or
 * {@code Provider<Context>}</li>
 * </ul>
 */
public final class AndroidModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context>
        implements Provider<Context> {
    private final AndroidModule module;

    public AndroidModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter(AndroidModule module) {
        // The key carries the ForApplication qualifier, which is the exact string ActivityModule
        // and UtilityModule request.
        super("@com.tormero.android.modules.ForApplication()/android.content.Context", IS_SINGLETON, "com.tormero.android.modules.AndroidModule", "provideApplicationContext");
        this.module = module;
        setLibrary(true);
    }

    @Override public Context get() {
        // Delegates on every call; single-instance caching happens outside this class.
        return module.provideApplicationContext();
    };
}
