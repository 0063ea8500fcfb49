/*
 * Declares the activity-scoped graph for the YouGotPaid screen, combining the network component
 * with the base activity module and YouGotPaidModule.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.YouGotPaidActivity;
import com.tormero.android.payments.presenters.YouGotPaidPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = {MonolithNetworkComponent.class}, modules = {
        BaseTormeRoActivityModule.class, YouGotPaidModule.class})
public interface YouGotPaidComponent {

    // Within one component, the presenter and the activity receive the same scoped instances.
    void inject(YouGotPaidPresenter youGotPaidPresenter);

    void inject(YouGotPaidActivity youGotPaidActivity);

}
