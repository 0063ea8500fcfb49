package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.SellerScanQRCodeActivity;
import com.tormero.android.payments.presenters.SellerScanQRCodePresenter;

import dagger.Component;

/**
 * Activity-scoped. Like the hold-offer component, it takes only BaseTormeRoActivityModule plus the
 * network component, so it has no screen-specific bindings.
 */
@ActivityScope
@Component(dependencies = {MonolithNetworkComponent.class}, modules = {BaseTormeRoActivityModule.class})
public interface SellerScanQRCodeComponent {

    void inject(SellerScanQRCodeActivity sellerScanQRCodeActivity);

    void inject(SellerScanQRCodePresenter sellerScanQRCodePresenter);

}
