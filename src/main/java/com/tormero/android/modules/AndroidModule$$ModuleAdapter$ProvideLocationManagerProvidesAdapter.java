package com.tormero.android.modules;

import android.location.LocationManager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<LocationManager>} implementation which satisfies
 * Dagger's infrastructure requirements including: 
 * <ul>
 * <li>Scoping</li>
 * <li>Circular dependency support</li>
 * <li>Proxying behind a {@code Lazy<LocationManager>} or
 * {@code Provider<LocationManager>}</li>
 * </ul>
 */
public final class AndroidModule$$ModuleAdapter$ProvideLocationManagerProvidesAdapter extends ProvidesBinding<LocationManager>
        implements Provider<LocationManager> {
    private final AndroidModule module;

    public AndroidModule$$ModuleAdapter$ProvideLocationManagerProvidesAdapter(AndroidModule module) {
        // Unqualified key. IS_SINGLETON mirrors @Singleton, so one LocationManager is shared in
        // the graph.
        super("android.location.LocationManager", IS_SINGLETON, "com.tormero.android.modules.AndroidModule", "provideLocationManager");
        this.module = module;
        setLibrary(true);
    }

    @Override public LocationManager get() {
        // Delegates on every call; single-instance caching happens outside this class.
        return module.provideLocationManager();
    };
}
