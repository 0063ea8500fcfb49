/*
 * Manifest for UtilityModule, which contributes no providers, injects nothing and includes
 * nothing, so getBindings is not overridden.
 */
package com.tormero.android.modules;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link UtilityModule}.
 *
 * @see UtilityModule
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UtilityModule$$ModuleAdapter extends ModuleAdapter<UtilityModule> {
    private static final String[] INJECTS = {  };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = {  };

    public UtilityModule$$ModuleAdapter() {
        super(UtilityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    // Lets the graph create UtilityModule itself through its no-argument constructor when
    // ActivityModule includes it by class.
    @Override public UtilityModule newModule() {
        return new UtilityModule();
    }

}
