/*
 * Declares an activity-scoped Dagger graph that draws bindings from ApplicationComponent and three
 * modules, and injects both the item transactions activity and its presenter. Bindings marked
 * ActivityScope are shared between those two injections only when the same component instance
 * performs both.
 */
package com.tormero.android.item.transactions;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.item.service.ItemTransactionsService;

import dagger.Component;

@ActivityScope
@Component(dependencies = {ApplicationComponent.class},
        modules = {ItemTransactionsModule.class,
                BaseTormeRoActivityModule.class,
                ItemTransactionsService.Module.class
        })
public interface ItemTransactionsComponent {
    void inject(ItemTransactionsActivity itemTransactionsActivity);
    void inject(ItemTransactionsPresenter itemTransactionsPresenter);
}
