package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.SellerReviewHoldOfferActivity;
import com.tormero.android.payments.presenters.SellerReviewHoldOfferPresenter;

import dagger.Component;

/**
 * Activity-scoped component. Network-wide objects come from MonolithNetworkComponent and
 * per-activity objects from BaseTormeRoActivityModule. It adds no module of its own.
 */
@ActivityScope
@Component(dependencies = {MonolithNetworkComponent.class}, modules = {BaseTormeRoActivityModule.class})
public interface SellerHoldOfferComponent {

    void inject(SellerReviewHoldOfferActivity sellerReviewHoldOfferActivity);

    void inject(SellerReviewHoldOfferPresenter sellerReviewHoldOfferPresenter);

}
