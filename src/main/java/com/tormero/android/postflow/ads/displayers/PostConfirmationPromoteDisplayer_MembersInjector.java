/*
 * Fills the displayer's two injected fields from Dagger providers. Each injectMembers call asks
 * each provider for one value and assigns it straight to the field, resource provider first and
 * then Picasso.
 */
package com.tormero.android.postflow.ads.displayers;

import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostConfirmationPromoteDisplayer_MembersInjector implements MembersInjector<PostConfirmationPromoteDisplayer> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<Picasso> picassoProvider;

    public PostConfirmationPromoteDisplayer_MembersInjector(Provider<ResourceProvider> resourceProvider, Provider<Picasso> picassoProvider) {

        this.resourceProvider = resourceProvider;
        this.picassoProvider = picassoProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<PostConfirmationPromoteDisplayer> create(Provider<ResourceProvider> resourceProvider, Provider<Picasso> picassoProvider) {

        return new PostConfirmationPromoteDisplayer_MembersInjector(resourceProvider, picassoProvider);
    }

    @Override
    public void injectMembers(PostConfirmationPromoteDisplayer instance) {

        // The fields are written directly, so the displayer's injected fields must stay
        // non-private and the class must stay in this package.
        injectResourceProvider(instance, resourceProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }

    public static void injectResourceProvider(PostConfirmationPromoteDisplayer instance, ResourceProvider resourceProvider) {

        instance.resourceProvider = resourceProvider;
    }

    public static void injectPicasso(PostConfirmationPromoteDisplayer instance, Picasso picasso) {

        instance.picasso = picasso;
    }
}
