package com.tormero.android.modules;

import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<SharedUserPrefs>} implementation which satisfies
 * Dagger's infrastructure requirements including: 
 * <ul>
 * <li>Scoping</li>
 * <li>Circular dependency support</li>
 * <li>Proxying behind a {@code Lazy<SharedUserPrefs>} or
 * {@code Provider<SharedUserPrefs>}</li>
 * </ul>
 */
public final class AndroidModule$$ModuleAdapter$GetSharedUserPrefsProvidesAdapter extends ProvidesBinding<SharedUserPrefs>
        implements Provider<SharedUserPrefs> {
    private final AndroidModule module;

    public AndroidModule$$ModuleAdapter$GetSharedUserPrefsProvidesAdapter(AndroidModule module) {
        // IS_SINGLETON mirrors @Singleton on the method. setLibrary(true) lets the binding go
        // unused without being reported.
        super("com.dalrevo.android.utils.SharedUserPrefs", IS_SINGLETON, "com.tormero.android.modules.AndroidModule", "getSharedUserPrefs");
        this.module = module;
        setLibrary(true);
    }

    @Override public SharedUserPrefs get() {
        // Delegates on every call; single-instance caching happens outside this class.
        return module.getSharedUserPrefs();
    };
}
