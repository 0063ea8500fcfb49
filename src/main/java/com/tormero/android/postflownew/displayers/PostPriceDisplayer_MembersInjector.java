/*
 * Sets the resourceProvider field of PostPriceDisplayer from its Provider as a Dagger
 * MembersInjector. injectMembers calls get once for each injection, and the static helper writes
 * the package-private field directly.
 */
package com.tormero.android.postflownew.displayers;

import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPriceDisplayer_MembersInjector implements MembersInjector<PostPriceDisplayer> {
    private final Provider<ResourceProvider> resourceProvider;

    public PostPriceDisplayer_MembersInjector(Provider<ResourceProvider> resourceProvider2) {
        this.resourceProvider = resourceProvider2;
    }

    /**
     * A factory that only forwards to the constructor.
     */
    public static MembersInjector<PostPriceDisplayer> create(Provider<ResourceProvider> resourceProvider2) {
        return new PostPriceDisplayer_MembersInjector(resourceProvider2);
    }

    public final void injectMembers(PostPriceDisplayer instance) {
        injectResourceProvider(instance, this.resourceProvider.get());
    }

    public static void injectResourceProvider(PostPriceDisplayer instance, ResourceProvider resourceProvider2) {
        instance.resourceProvider = resourceProvider2;
    }
}
