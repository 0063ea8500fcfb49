/*
 * Declares a smaller activity-scoped injector that fills only ManageSubscriptionActivity. It uses
 * ApplicationComponent objects plus BaseTormeRoActivityModule, and none of ItemPromoModule's
 * Bundle-based bindings.
 */
package com.tormero.android.itempromo.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.itempromo.ManageSubscriptionActivity;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = BaseTormeRoActivityModule.class
)
public interface ManageSubscriptionComponent {
   void inject(ManageSubscriptionActivity manageSubscriptionActivity);
}
