/*
 * Sets the activityController and gateHelper fields of PostShareDisplayer from their Providers as
 * a Dagger MembersInjector. Each injectMembers call pulls one value from each provider, in that
 * order. The static helpers write the package-private fields directly, so a single dependency can
 * also be set by hand.
 */
package com.tormero.android.postflownew.displayers;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostShareDisplayer_MembersInjector implements MembersInjector<PostShareDisplayer> {
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<GateHelper> gateHelperProvider;

    public PostShareDisplayer_MembersInjector(Provider<ActivityController> activityControllerProvider2, Provider<GateHelper> gateHelperProvider2) {
        this.activityControllerProvider = activityControllerProvider2;
        this.gateHelperProvider = gateHelperProvider2;
    }

    /**
     * A factory that only forwards to the constructor, with the same parameter order.
     */
    public static MembersInjector<PostShareDisplayer> create(Provider<ActivityController> activityControllerProvider2, Provider<GateHelper> gateHelperProvider2) {
        return new PostShareDisplayer_MembersInjector(activityControllerProvider2, gateHelperProvider2);
    }

    /**
     * Both fields are set before PostShareDisplayer's constructor returns, because it calls inject
     * last.
     */
    public final void injectMembers(PostShareDisplayer instance) {
        injectActivityController(instance, this.activityControllerProvider.get());
        injectGateHelper(instance, this.gateHelperProvider.get());
    }

    public static void injectActivityController(PostShareDisplayer instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectGateHelper(PostShareDisplayer instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }
}
