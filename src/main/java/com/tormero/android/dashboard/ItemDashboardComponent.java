/*
 * Declares the activity-scoped injector for the item dashboard screen. It draws on bindings
 * exposed by the network component plus two modules, and fills the injected members of the
 * activity, its controller and its adapter.
 */
package com.tormero.android.dashboard;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {MonolithNetworkComponent.class},
        modules = {BaseTormeRoActivityModule.class, ItemPromoLogicDisplayHelper.Module.class}
)
public interface ItemDashboardComponent {

    void inject(ItemDashboardActivity view);

    void inject(ItemDashboardController controller);

    void inject(ItemDashboardAdapter itemDashboardAdapter);

}
