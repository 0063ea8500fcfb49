/*
 * Sets each injected field of PostPreviewAndShareDisplayer from its own Provider, as a Dagger
 * MembersInjector. Each injection pulls one fresh value from each provider, then assigns it
 * through a static helper. Those helpers write the package-private fields directly, so they only
 * work from the same package. Constructor and create take the providers in one fixed order that
 * differs from the field order, and callers must follow it.
 */
package com.tormero.android.postflownew.displayers;

import android.content.Context;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPreviewAndShareDisplayer_MembersInjector implements MembersInjector<PostPreviewAndShareDisplayer> {
    private final Provider<Context> appContextProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<ImageUtil> imageUtilProvider;
    private final Provider<Picasso> picassoInstanceProvider;

    /**
     * The parameters start with imageUtil, not appContext. The distinct Provider types let the
     * compiler reject swapped arguments.
     */
    public PostPreviewAndShareDisplayer_MembersInjector(Provider<ImageUtil> imageUtilProvider2, Provider<Context> appContextProvider2, Provider<ActivityController> activityControllerProvider2, Provider<ResourceProvider> resourceProvider2, Provider<GateHelper> gateHelperProvider2, Provider<Picasso> picassoProvider) {
        this.imageUtilProvider = imageUtilProvider2;
        this.appContextProvider = appContextProvider2;
        this.activityControllerProvider = activityControllerProvider2;
        this.resourceProvider = resourceProvider2;
        this.gateHelperProvider = gateHelperProvider2;
        this.picassoInstanceProvider = picassoProvider;
    }

    /**
     * A factory that only forwards to the constructor, with the same parameter order.
     */
    public static MembersInjector<PostPreviewAndShareDisplayer> create(Provider<ImageUtil> imageUtilProvider2, Provider<Context> appContextProvider2, Provider<ActivityController> activityControllerProvider2, Provider<ResourceProvider> resourceProvider2, Provider<GateHelper> gateHelperProvider2, Provider<Picasso> picassoProvider) {
        return new PostPreviewAndShareDisplayer_MembersInjector(imageUtilProvider2, appContextProvider2, activityControllerProvider2, resourceProvider2, gateHelperProvider2, picassoProvider);
    }

    /**
     * get is called once per provider on each call. This sets all six fields, which the
     * displayer's constructor relies on right after inject returns.
     */
    public final void injectMembers(PostPreviewAndShareDisplayer instance) {
        injectImageUtil(instance, this.imageUtilProvider.get());
        injectAppContext(instance, this.appContextProvider.get());
        injectActivityController(instance, this.activityControllerProvider.get());
        injectResourceProvider(instance, this.resourceProvider.get());
        injectGateHelper(instance, this.gateHelperProvider.get());
        injectPicassoInstance(instance, this.picassoInstanceProvider.get());
    }

    /**
     * Each static helper assigns one field without touching a provider, so a caller can set a
     * single dependency by hand.
     */
    public static void injectImageUtil(PostPreviewAndShareDisplayer instance, ImageUtil imageUtil) {
        instance.imageUtil = imageUtil;
    }

    public static void injectAppContext(PostPreviewAndShareDisplayer instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void injectActivityController(PostPreviewAndShareDisplayer instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectResourceProvider(PostPreviewAndShareDisplayer instance, ResourceProvider resourceProvider2) {
        instance.resourceProvider = resourceProvider2;
    }

    public static void injectGateHelper(PostPreviewAndShareDisplayer instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    public static void injectPicassoInstance(PostPreviewAndShareDisplayer instance, Picasso picassoInstance) {
        instance.picassoInstance = picassoInstance;
    }
}
