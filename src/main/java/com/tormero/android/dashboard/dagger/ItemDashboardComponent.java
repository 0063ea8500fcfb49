/*
 * Declares the activity-scoped Dagger component for the item dashboard. It takes shared bindings
 * from ApplicationComponent, adds bindings from the three listed modules, and each inject method
 * fills the annotated members of one dashboard class. Because the component carries
 * @ActivityScope, the scoped models of ItemDashboardModule are built once per component instance.
 */
package com.tormero.android.dashboard.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dashboard.ItemDashboardActivity;
import com.tormero.android.dashboard.ItemDashboardAdapter;
import com.tormero.android.dashboard.ItemDashboardController;
import com.tormero.android.dashboard.ItemDashboardMVVMActivity;
import com.tormero.android.dashboard.discussions.DiscussionsViewModel;
import com.tormero.android.dashboard.item.ItemInfoViewModel;
import com.tormero.android.dashboard.promotions.PromosViewModel;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = {BaseTormeRoActivityModule.class, ItemPromoLogicDisplayHelper.Module.class,
                ItemDashboardModule.class})
public interface ItemDashboardComponent {
    void inject(ItemDashboardActivity instance);
    void inject(ItemDashboardAdapter adapter);
    void inject(ItemDashboardController controller);
    void inject(ItemDashboardMVVMActivity activity);
    // Both view models below get their models from that component instance, so they see the same
    // scoped models as the activities it injects.
    void inject(DiscussionsViewModel model);
    void inject(ItemInfoViewModel model);
    void inject(PromosViewModel promosViewModel);
}
