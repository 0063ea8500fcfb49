package com.tormero.android.modules;

import com.tormero.android.activities.ActivityController;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<ActivityController>} implementation which satisfies
 * Dagger's infrastructure requirements including: 
 * <ul>
 * <li>Scoping</li>
 * <li>Circular dependency support</li>
 * <li>Proxying behind a {@code Lazy<ActivityController>} or
 * {@code Provider<ActivityController>}</li>
 * </ul>
 */
public final class ActivityModule$$ModuleAdapter$ProvideAndroidControllerProvidesAdapter extends ProvidesBinding<ActivityController>
        implements Provider<ActivityController> {
    private final ActivityModule module;

    public ActivityModule$$ModuleAdapter$ProvideAndroidControllerProvidesAdapter(ActivityModule module) {
        // Unqualified key with NOT_SINGLETON, so each get builds a new ActivityController.
        super("com.tormero.android.activities.ActivityController", NOT_SINGLETON, "com.tormero.android.modules.ActivityModule", "provideAndroidController");
        this.module = module;
        setLibrary(true);
    }

    @Override public ActivityController get() {
        // Reads the module's baseApplicationContext at call time, so that field must already be
        // injected for a non-null context.
        return module.provideAndroidController();
    };
}
