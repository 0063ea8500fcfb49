package com.tormero.android.modules;

import com.tormero.android.utils.TormeRoUtils;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<TormeRoUtils>} implementation which satisfies
 * Dagger's infrastructure requirements including: 
 * <ul>
 * <li>Scoping</li>
 * <li>Circular dependency support</li>
 * <li>Proxying behind a {@code Lazy<TormeRoUtils>} or
 * {@code Provider<TormeRoUtils>}</li>
 * </ul>
 */
public final class AndroidModule$$ModuleAdapter$GetTormeRoUtilsProvidesAdapter extends ProvidesBinding<TormeRoUtils>
        implements Provider<TormeRoUtils> {
    private final AndroidModule module;

    public AndroidModule$$ModuleAdapter$GetTormeRoUtilsProvidesAdapter(AndroidModule module) {
        // IS_SINGLETON mirrors @Singleton, so one TormeRoUtils is shared in the graph.
        // setLibrary(true) lets it go unused without being reported.
        super("com.tormero.android.utils.TormeRoUtils", IS_SINGLETON, "com.tormero.android.modules.AndroidModule", "getTormeRoUtils");
        this.module = module;
        setLibrary(true);
    }

    @Override public TormeRoUtils get() {
        // Delegates on every call; single-instance caching happens outside this class.
        return module.getTormeRoUtils();
    };
}
