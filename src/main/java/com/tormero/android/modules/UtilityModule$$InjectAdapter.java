package com.tormero.android.modules;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<UtilityModule>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Knowing how to inject our dependencies, and
 * <li>Knowing how to provide our own instance.
 * </ul>
 */
public final class UtilityModule$$InjectAdapter extends Binding<UtilityModule>
        implements MembersInjector<UtilityModule>, Provider<UtilityModule> {
    private Binding<Context> baseApplicationContext;

    public UtilityModule$$InjectAdapter() {
        // Offers both a provider key and a members key. NOT_SINGLETON means every get returns a
        // new UtilityModule.
        super("com.tormero.android.modules.UtilityModule", "members/com.tormero.android.modules.UtilityModule", NOT_SINGLETON, UtilityModule.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override public void attach(Linker linker) {
        // Lookup is by this exact key string, so it must equal the key of the ForApplication
        // Context binding.
        baseApplicationContext = (Binding<Context>) linker.requestBinding("@com.tormero.android.modules.ForApplication()/android.content.Context", UtilityModule.class, getClass().getClassLoader());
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
     * Returns a fully-injected instance of {@link UtilityModule}.
     */
    @Override public UtilityModule get() {
        // Constructs and then injects, so a returned instance has its context set once attach has
        // run.
        UtilityModule result = new UtilityModule();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying their dependencies.
     */
    @Override public void injectMembers(UtilityModule object) {
        // attach must have run first, or the binding field is still null.
        object.baseApplicationContext = baseApplicationContext.get();
    }

}
