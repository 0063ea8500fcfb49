/*
 * Manifest that Dagger reads for AndroidModule. It registers four singleton provider bindings on
 * the root graph: the application Context, LocationManager, SharedUserPrefs and TormeRoUtils.
 * ActivityModule and UtilityModule resolve their ForApplication Context from this graph.
 */
package com.tormero.android.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link AndroidModule}.
 *
 * @see AndroidModule
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
    // Only TormeRoUtils is listed, matching injects on AndroidModule.
    private static final String[] INJECTS = { "members/com.tormero.android.utils.TormeRoUtils" };
    // Both arrays are empty to match AndroidModule: it has no static injections and no includes.
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = {  };

    public AndroidModule$$ModuleAdapter() {
        super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    // Each key must match the one dependents request. For example, the ForApplication key here is
    // the same string that the members injectors ask the linker for.
    @Override public void getBindings(BindingsGroup map, AndroidModule module) {
        map.contributeProvidesBinding("@com.tormero.android.modules.ForApplication()/android.content.Context", new AndroidModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter(module));
        map.contributeProvidesBinding("android.location.LocationManager", new AndroidModule$$ModuleAdapter$ProvideLocationManagerProvidesAdapter(module));
        map.contributeProvidesBinding("com.dalrevo.android.utils.SharedUserPrefs", new AndroidModule$$ModuleAdapter$GetSharedUserPrefsProvidesAdapter(module));
        map.contributeProvidesBinding("com.tormero.android.utils.TormeRoUtils", new AndroidModule$$ModuleAdapter$GetTormeRoUtilsProvidesAdapter(module));
    }

}
