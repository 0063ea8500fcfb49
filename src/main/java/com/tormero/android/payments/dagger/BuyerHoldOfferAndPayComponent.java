/*
 * Activity-scoped Dagger graph for the buyer hold-offer and pay screens, built on
 * MonolithNetworkComponent and the three listed modules. Each inject method fills the injected
 * members of one of three activities or three presenters. Activity-scoped bindings such as the
 * model are shared by all targets injected from the same component instance.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.BuyerReviewHoldOfferActivity;
import com.tormero.android.payments.activities.BuyerViewQRCodePayActivity;
import com.tormero.android.payments.activities.InspectAndPayActivity;
import com.tormero.android.payments.presenters.BuyerReviewHoldOfferPresenter;
import com.tormero.android.payments.presenters.BuyerViewQRCodePresenter;
import com.tormero.android.payments.presenters.InspectAndPayPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = {MonolithNetworkComponent.class}, modules = {PaymentModule.class, BaseTormeRoActivityModule.class, BuyerHoldOfferAndPayModule.class})
public interface BuyerHoldOfferAndPayComponent {

    // Activity and presenter overloads coexist because Dagger picks the injection target by the
    // declared parameter type.
    void inject(InspectAndPayActivity mActivity);

    void inject(BuyerViewQRCodePayActivity mActivity);

    void inject(BuyerReviewHoldOfferActivity mActivity);

    void inject(InspectAndPayPresenter inspectAndPayPresenter);

    void inject(BuyerViewQRCodePresenter buyerViewQRCodePresenter);

    void inject(BuyerReviewHoldOfferPresenter buyerReviewHoldOfferPresenter);

}
