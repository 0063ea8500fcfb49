/*
 * Declares the activity-scoped dependency graph for the offers screens. It relies on
 * ApplicationComponent for app-wide bindings and adds the bindings of its three modules. Each
 * inject overload fills the @Inject members of one target type, so a caller such as either
 * fragment gets the component from MyOffersActivity and passes itself in before reading any
 * injected field.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.boards.myboardlist.MyBoardListFragment;
import com.tormero.android.boards.myboardlist.MyBoardsViewModel;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.itemactions.oldMVP.ItemActionsPresenter;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.myoffers.MyOffersBuyingViewModel;
import com.tormero.android.myoffers.MyOffersSellingViewModel;
import com.tormero.android.myoffers.MyOffersViewModel;
import com.tormero.android.myoffers.fragments.BuyingFragment;
import com.tormero.android.myoffers.fragments.SellingFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = { ApplicationComponent.class }, modules = { BaseTormeRoActivityModule.class,
        MyOffersModule.class, ItemPromoLogicDisplayHelper.Module.class })
public interface MyOffersComponent {

    void inject(ItemActionsPresenter itemActionsPresenter);

    void inject(BuyingFragment buyingFragment);

    void inject(SellingFragment sellingFragment);

    void inject(MyOffersActivity myOffersActivity);

    void inject(MyBoardsViewModel myBoardsViewModel);

    void inject(MyBoardListFragment myBoardListFragment);

    void inject(MyOffersBuyingViewModel myOffersBuyingViewModel);

    void inject(MyOffersSellingViewModel myOffersSellingViewModel);

    void inject(MyOffersViewModel myOffersViewModel);
}
