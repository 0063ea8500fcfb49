/*
 * Hosts the item performance screen. After injection it builds a displayer over the root content
 * view and a presenter for either a passed-in item or just its id, then forwards start, stop and
 * activity results to that presenter. The presenter is created in onCreate and used by every later
 * callback, so it must exist before onStart.
 */
package com.tormero.android.itemperformance.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.Item;
import com.tormero.android.itemperformance.ItemPerformanceContract;
import com.tormero.android.itemperformance.dagger.DaggerItemPerformanceComponent;
import com.tormero.android.itemperformance.dagger.ItemPerformanceComponent;
import com.tormero.android.itemperformance.displayer.SingleItemPerformanceDisplayer;
import com.tormero.android.itemperformance.presenter.ItemPerformancePresenter;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ItemPerformanceActivity extends BaseTormeRoActivity
{
    @Inject
    public ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;

    @Inject
    public ItemPerformanceService itemPerformanceService;

    @Inject
    public ItemViewMyOffersService itemViewMyOffersService;

    @Inject
    public GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    public ResourceProvider resourceProvider;

    @Inject
    public UserUtilProvider userUtilProvider;

    @Inject
    Picasso picassoInstance;

    private ItemPerformanceComponent component;
    private ItemPerformanceContract.Presenter presenter;
    private SingleItemPerformanceDisplayer displayer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier(getString(R.string.item_performance))
                .setTitle(R.string.item_performance);
        // The launching intent must carry extras, because the bundle is read without a null check.
        Bundle bundle = getIntent().getExtras();

        // Built before the presenter because it is passed to it; it wraps the window's root
        // content view and receives the injected Picasso instance.
        displayer = new SingleItemPerformanceDisplayer(findViewById(android.R.id.content), picassoInstance);

        // A full parcelled item takes priority when both keys are present; if neither key is
        // present the presenter stays null and onStart would throw.
        if(bundle.containsKey("item"))
        {
            Item item = bundle.getParcelable("item");
            presenter = new ItemPerformancePresenter(itemPerformanceService,itemViewMyOffersService,
                    activityController, itemPromoLogicDisplayHelper, item, genericDialogDisplayer, navigator, resourceProvider, userUtilProvider,
                    gateHelper, displayer);
        }
        else if(bundle.containsKey("itemId"))
        {
            // The default 0 is returned only when the stored value is not a long, since the key is
            // known to exist here.
            long itemId = bundle.getLong("itemId", 0);
            presenter = new ItemPerformancePresenter(itemPerformanceService,itemViewMyOffersService,
                    activityController, itemPromoLogicDisplayHelper, itemId, genericDialogDisplayer, navigator, resourceProvider, userUtilProvider,
                    gateHelper, displayer);
        }
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        super.inject(savedInstanceState);

        // The component combines this activity's base module with the application-wide component;
        // inject(this) then fills the @Inject fields above, which onCreate reads.
        component = DaggerItemPerformanceComponent.builder()
                .baseTormeRoActivityModule(getBaseModule())
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .build();

        component.inject(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop()
    {
        // The presenter is stopped before super.onStop, the reverse of onStart's order.
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every result is handed to the presenter regardless of request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_item_performance;
    }
}
