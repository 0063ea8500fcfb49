/*
 * Dagger members injector that fills the four @Inject fields of PostCategoryAutosDisplayer from
 * providers. Each provider is queried once per injectMembers call.
 */
package com.tormero.android.postflownew.autos.displayers;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryAutosDisplayer_MembersInjector
        implements MembersInjector<PostCategoryAutosDisplayer> {

    /**
     * One provider per injected field, kept for the life of the injector.
     */
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<ResourceProvider>    resourceProvider;
    private final Provider<GateHelper>          gateHelperProvider;
    private final Provider<Picasso>             picassoProvider;

    public PostCategoryAutosDisplayer_MembersInjector(
            Provider<ActivityController> activityControllerProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<Picasso> picassoProvider) {
        this.activityControllerProvider = activityControllerProvider;
        this.resourceProvider = resourceProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.picassoProvider = picassoProvider;
    }

    /**
     * A static factory that does the same as the constructor.
     */
    public static MembersInjector<PostCategoryAutosDisplayer> create(
            Provider<ActivityController> activityControllerProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<Picasso> picassoProvider) {
        return new PostCategoryAutosDisplayer_MembersInjector(
                activityControllerProvider, resourceProvider, gateHelperProvider, picassoProvider);
    }

    @Override
    public final void injectMembers(PostCategoryAutosDisplayer instance) {
        // Each call gets fresh values from the providers and assigns them in field order; whether
        // instances are shared depends on each provider.
        injectActivityController(instance, activityControllerProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }

    /**
     * The static setters write the package-visible fields directly, so a caller can inject a
     * single field without building the whole injector.
     */
    public static void injectActivityController(
            PostCategoryAutosDisplayer instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectResourceProvider(
            PostCategoryAutosDisplayer instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectGateHelper(
            PostCategoryAutosDisplayer instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    public static void injectPicasso(PostCategoryAutosDisplayer instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
