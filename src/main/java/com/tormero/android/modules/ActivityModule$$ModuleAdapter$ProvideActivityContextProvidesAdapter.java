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
public final class ActivityModule$$ModuleAdapter$ProvideActivityContextProvidesAdapter extends ProvidesBinding<Context>
        implements Provider<Context> {
    private final ActivityModule module;

    public ActivityModule$$ModuleAdapter$ProvideActivityContextProvidesAdapter(ActivityModule module) {
        // The key carries the ForActivity qualifier, and IS_SINGLETON mirrors @Singleton on the
        // method. setLibrary(true) mirrors library = true on the module.
        super("@com.tormero.android.modules.ForActivity()/android.content.Context", IS_SINGLETON, "com.tormero.android.modules.ActivityModule", "provideActivityContext");
        this.module = module;
        setLibrary(true);
    }

    @Override public Context get() {
        // Delegates on every call; the singleton caching happens outside this class.
        return module.provideActivityContext();
    };
}
