/*
 * Shows the promotion choices for one item. It looks up the item in the cache by the intent's item
 * id, or takes it from saved state, logs a view event, and builds a simplified presenter and
 * displayer. The presenter is started with the displayer in onStart and stopped in onStop. Results
 * from two sub-requests are passed on to the caller, and this screen closes when they succeed.
 */
package com.tormero.android.itempromo;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.data.event.ui.ItemPromoEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.contract.ItemPromoContract;
import com.tormero.android.itempromo.dagger.DaggerItemPromoComponent;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.dagger.ItemPromoModule;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.itempromo.presenter.ItemPromoSimplifiedPresenter;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.promoproduct.view.ItemPromoDisplayImplSimplified;
import com.tormero.android.utils.DeveloperUtil;

import javax.inject.Inject;

public class ItemPromoActivity extends BaseTormeRoActivity
{
    @Inject ItemPromoModel model;
    @Inject GateHelper gateHelper;
    @Inject ItemCache itemCache;
    @Inject GlobalSubscriptionHelper globalSubscriptionHelper;

    private ItemPromoComponent itemPromoComponent;
    private ItemPromoContract.Presenter presenter;
    private ItemPromoContract.Displayer displayer;
    private String sourceForAnalytics = null;
    private Item item;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        DeveloperUtil.Assert(intent != null, "intent is null");
        // A missing extra defaults to id 0. When the cache has no match, the item that
        // onSaveInstanceState stored is used instead.
        item = itemCache.getItemById(intent.getLongExtra("itemId", 0));
        if(item == null)
        {
            item = savedInstanceState.getParcelable("item");
        }
        DeveloperUtil.Assert(item != null, "item is null");
        sourceForAnalytics = intent.getStringExtra("source");

        navigator.setTitle(R.string.promote_screen_name);
        navigator.setAnalyticsIdentifier("ItemPromoSelection");

        // The view event carries the source extra, which may be null, plus the item and owner ids.
        // The item must therefore be resolved before this line.
        eventRouter.onEvent(new ItemPromoEventData.Builder().setEventName("itempromo_viewed_promotions").
                setSource(sourceForAnalytics).setItemId(item.getId())
                .setOwnerId(item.getOwnerId()).build());

        // itemPromoComponent is built in inject. Since itemCache, read above, also comes from that
        // injection, inject must already have run by this point.
        presenter = new ItemPromoSimplifiedPresenter(itemPromoComponent, sourceForAnalytics);
        displayer = new ItemPromoDisplayImplSimplified(this, presenter, gateHelper, picassoInstance);
    }

    @Override protected void onSaveInstanceState(Bundle outState)
    {
        // Both values go into the bundle that inject hands to ItemPromoModule when the activity is
        // re-created, in place of the intent extras.
        outState.putParcelable("item_promo_model", model);
        outState.putParcelable("item", item);
        super.onSaveInstanceState(outState);
    }

    @Override public int getBaseActionMenuId()
    {
        return R.menu.empty_menu;
    }

    @Override protected void inject(Bundle savedInstanceState)
    {
        // After a re-creation the saved bundle takes priority. On first launch the intent extras
        // feed the module.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        itemPromoComponent = DaggerItemPromoComponent.builder()
                .itemPromoModule(new ItemPromoModule(bundle))
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule()).build();

        itemPromoComponent.inject(this);
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_item_promo_rv;
    }

    @Override protected void onStart()
    {
        super.onStart();
        // start runs every time the screen comes back to the foreground. It is paired with stop,
        // which runs in onStop before the superclass call.
        presenter.start(displayer);
    }

    @Override public void onStop()
    {
        presenter.stop();
        super.onStop();
    }

    @Override public void finish()
    {
        super.finish();
        // The custom animation must follow super.finish() so that it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.item_promo_fade_in, R.anim.item_promo_slide_out_down);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the result of these requests on and close when it succeeded.
        if (requestCode == 527
                || requestCode == 528)
        {
            // The result code is passed on for either request, whatever it is. Only RESULT_OK
            // closes this screen.
            setResult(resultCode);
            if (resultCode == RESULT_OK)
            {
                finish();
            }
        }
    }

    @Override public boolean shouldScreenViewEventIncludeDisplayMetrics()
    {
        return true;
    }
}
