package com.tormero.android.modules;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * The members injector for {@link ActivityModule}.
 *
 * @see ActivityModule
 */
public final class ActivityModule$$InjectAdapter extends Binding<ActivityModule>
        implements MembersInjector<ActivityModule> {
    private Binding<Context> baseApplicationContext;

    public ActivityModule$$InjectAdapter() {
        // The null provider key means only members injection is offered; the module is always
        // constructed by the caller.
        super(null, "members/com.tormero.android.modules.ActivityModule", false, ActivityModule.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override public void attach(Linker linker) {
        // Lookup is by this exact key string, so it must equal the key of the ForApplication
        // Context binding.
        baseApplicationContext = (Binding<Context>) linker.requestBinding("@com.tormero.android.modules.ForApplication()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Registered as a members dependency so graph validation and cycle checks see it.
        injectMembersBindings.add(baseApplicationContext);
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying their dependencies.
     */
    @Override public void injectMembers(ActivityModule object) {
        // attach must have run first, or the binding field is still null.
        object.baseApplicationContext = baseApplicationContext.get();
    }

}
