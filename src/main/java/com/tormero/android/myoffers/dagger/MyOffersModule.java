/*
 * Supplies the two offer models to the component, building each from services the graph already
 * binds; both bindings are activity-scoped, so every consumer inside one component gets the same
 * instance.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dashboard.ChatService;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.ResourceProvider;

import dagger.Provides;

@dagger.Module
public class MyOffersModule {

    @ActivityScope
    @Provides
    MyOffersSellingModel provideSellingModel(
            GateHelper gateHelper,
            PaymentService paymentService,
            ItemViewMyOffersService itemViewService,
            ResourceProvider resourceProvider) {
        // The constructor takes payment service first and gate helper third, unlike this method's
        // parameter list, so a change to either order must keep this call in step.
        return new MyOffersSellingModel(paymentService, itemViewService, gateHelper, resourceProvider);
    }

    @ActivityScope
    @Provides
    MyOffersBuyingModel provideBuyingModel(ChatService chatService) {
        return new MyOffersBuyingModel(chatService);
    }

}
