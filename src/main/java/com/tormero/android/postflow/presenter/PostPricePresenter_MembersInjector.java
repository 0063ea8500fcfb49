/*
 * Assigns the three injected fields of a PostPricePresenter from stored javax.inject Providers
 * under Dagger's MembersInjector contract. injectMembers calls each get() once and writes the
 * result directly into the field through a static inject method, which can also be used on its
 * own.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPricePresenter_MembersInjector implements MembersInjector<PostPricePresenter> {
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<EventFactory> eventFactoryProvider;

    /**
     * The providers are stored unchecked; a null one fails only when get() is called.
     */
    public PostPricePresenter_MembersInjector(Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<EventFactory> eventFactoryProvider) {
        this.gateHelperProvider = gateHelperProvider;
        this.resourceProvider = resourceProvider;
        this.eventFactoryProvider = eventFactoryProvider;
    }

    public static MembersInjector<PostPricePresenter> create(Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<EventFactory> eventFactoryProvider) {
        return new PostPricePresenter_MembersInjector(gateHelperProvider, resourceProvider, eventFactoryProvider);
    }

    /**
     * The order is gateHelper, resourceProvider, eventFactory; calling this again overwrites all
     * three with new get() results.
     */
    @Override
    public void injectMembers(PostPricePresenter instance) {
        injectGateHelper(instance, this.gateHelperProvider.get());
        injectResourceProvider(instance, this.resourceProvider.get());
        injectEventFactory(instance, this.eventFactoryProvider.get());
    }

    public static void injectGateHelper(PostPricePresenter instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    public static void injectResourceProvider(PostPricePresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    /**
     * Direct write without a null check; the presenter constructor reads eventFactory right after
     * injection, so a null here makes that call fail.
     */
    public static void injectEventFactory(PostPricePresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }
}
