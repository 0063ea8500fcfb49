/*
 * Wraps MyOffersModule.provideSellingModel as a Factory for MyOffersSellingModel. The four service
 * providers are stored at construction, and each get() asks every one of them for a value, then
 * passes those values with the module to the static provideSellingModel. This class keeps no
 * instance, and the module method builds a new model per call, so repeated get() calls yield
 * distinct models.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOffersModule_ProvideSellingModelFactory implements Factory<MyOffersSellingModel> {
    private final MyOffersModule module;
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<PaymentService> paymentServiceProvider;
    private final Provider<ItemViewMyOffersService> itemViewServiceProvider;
    /**
     * Despite its name, this field is the Provider of ResourceProvider, not a ResourceProvider
     * itself.
     */
    private final Provider<ResourceProvider> resourceProvider;

    public MyOffersModule_ProvideSellingModelFactory(MyOffersModule module, Provider<GateHelper> gateHelperProvider, Provider<PaymentService> paymentServiceProvider, Provider<ItemViewMyOffersService> itemViewServiceProvider, Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        this.gateHelperProvider = gateHelperProvider;
        this.paymentServiceProvider = paymentServiceProvider;
        this.itemViewServiceProvider = itemViewServiceProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public MyOffersSellingModel get() {
        // Arguments go in the module method's own order, gate helper first, which differs from the
        // order MyOffersSellingModel's constructor takes them.
        return provideSellingModel(this.module, this.gateHelperProvider.get(), this.paymentServiceProvider.get(), this.itemViewServiceProvider.get(), this.resourceProvider.get());
    }

    public static MyOffersModule_ProvideSellingModelFactory create(MyOffersModule module, Provider<GateHelper> gateHelperProvider, Provider<PaymentService> paymentServiceProvider, Provider<ItemViewMyOffersService> itemViewServiceProvider, Provider<ResourceProvider> resourceProvider) {
        return new MyOffersModule_ProvideSellingModelFactory(module, gateHelperProvider, paymentServiceProvider, itemViewServiceProvider, resourceProvider);
    }

    public static MyOffersSellingModel provideSellingModel(MyOffersModule instance, GateHelper gateHelper, PaymentService paymentService, ItemViewMyOffersService itemViewService, ResourceProvider resourceProvider) {
        // A null from the module method makes checkNotNull throw a NullPointerException carrying
        // this message instead of returning null.
        return Preconditions.checkNotNull(instance.provideSellingModel(gateHelper, paymentService, itemViewService, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
