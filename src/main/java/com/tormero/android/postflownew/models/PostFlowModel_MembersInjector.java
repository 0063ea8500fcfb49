/*
 * Fills the six injected fields of PostFlowModel, one provider per field. The constructor and
 * create only store the providers and resolve nothing. injectMembers calls get once on each
 * provider and passes each value to a static inject method. The fields are set in this order:
 * postSharedPrefs, gateHelper, sharedUserPrefs, serviceController, uiMetricsProfiler,
 * applicationContext. Each static method sets one field and can be called on its own.
 */
package com.tormero.android.postflownew.models;

import android.content.Context;

import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.service.ServiceController;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFlowModel_MembersInjector implements MembersInjector<PostFlowModel> {
    /**
     * Providers are stored instead of values, so the lookup happens on each injectMembers call
     * rather than at construction.
     */
    private final Provider<PostSharedPrefs> postSharedPrefsProvider;

    private final Provider<GateHelper> gateHelperProvider;

    private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

    private final Provider<ServiceController> serviceControllerProvider;

    private final Provider<UIMetricsProfiler> uiMetricsProfilerProvider;

    private final Provider<Context> applicationContextProvider;

    public PostFlowModel_MembersInjector(
            Provider<PostSharedPrefs> postSharedPrefsProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<SharedUserPrefs> sharedUserPrefsProvider,
            Provider<ServiceController> serviceControllerProvider,
            Provider<UIMetricsProfiler> uiMetricsProfilerProvider,
            Provider<Context> applicationContextProvider) {
        this.postSharedPrefsProvider = postSharedPrefsProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.sharedUserPrefsProvider = sharedUserPrefsProvider;
        this.serviceControllerProvider = serviceControllerProvider;
        this.uiMetricsProfilerProvider = uiMetricsProfilerProvider;
        this.applicationContextProvider = applicationContextProvider;
    }

    /**
     * Same as calling the constructor with the same providers in the same order.
     */
    public static MembersInjector<PostFlowModel> create(
            Provider<PostSharedPrefs> postSharedPrefsProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<SharedUserPrefs> sharedUserPrefsProvider,
            Provider<ServiceController> serviceControllerProvider,
            Provider<UIMetricsProfiler> uiMetricsProfilerProvider,
            Provider<Context> applicationContextProvider) {
        return new PostFlowModel_MembersInjector(
                postSharedPrefsProvider,
                gateHelperProvider,
                sharedUserPrefsProvider,
                serviceControllerProvider,
                uiMetricsProfilerProvider,
                applicationContextProvider);
    }

    @Override
    public final void injectMembers(PostFlowModel instance) {
        // Fields are set one after another. If a provider throws, the fields before it are already
        // set and the rest keep their previous values.
        injectPostSharedPrefs(instance, postSharedPrefsProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
        injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
        injectServiceController(instance, serviceControllerProvider.get());
        injectUiMetricsProfiler(instance, uiMetricsProfilerProvider.get());
        injectApplicationContext(instance, applicationContextProvider.get());
    }

    public static void injectPostSharedPrefs(
            PostFlowModel instance, PostSharedPrefs postSharedPrefs) {
        instance.postSharedPrefs = postSharedPrefs;
    }

    public static void injectGateHelper(
            PostFlowModel instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    public static void injectSharedUserPrefs(
            PostFlowModel instance, SharedUserPrefs sharedUserPrefs) {
        instance.sharedUserPrefs = sharedUserPrefs;
    }

    public static void injectServiceController(
            PostFlowModel instance, ServiceController serviceController) {
        // serviceController is protected in PostFlowModel, and it is still reachable here because
        // both classes share a package.
        instance.serviceController = serviceController;
    }

    public static void injectUiMetricsProfiler(
            PostFlowModel instance, UIMetricsProfiler uiMetricsProfiler) {
        instance.uiMetricsProfiler = uiMetricsProfiler;
    }

    public static void injectApplicationContext(
            PostFlowModel instance, Context applicationContext) {
        // Set last, though the order carries no dependency, because each field is assigned
        // independently of the others.
        instance.applicationContext = applicationContext;
    }
}
