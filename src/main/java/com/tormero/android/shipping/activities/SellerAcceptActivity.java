/*
 * Hosts the seller's accept-offer screen by building a SellerAcceptState, a displayer, a model and
 * a presenter. The model works over the shipping, item and user services plus a cached search
 * location. On a fresh start the state is seeded from the intent's buyer and item ids and, when
 * present, full Person and Item objects; on recreation it is restored from the bundle. The
 * presenter follows onStart and onStop, and a RESULT_OK return for request code 463 closes this
 * screen as well.
 */
package com.tormero.android.shipping.activities;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.UserService;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.shipping.displayers.SellerAcceptDisplayer;
import com.tormero.android.shipping.models.SellerAcceptModel;
import com.tormero.android.shipping.presenters.SellerAcceptPresenter;
import com.tormero.android.shipping.statemanagers.SellerAcceptState;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;

import javax.inject.Inject;

public class SellerAcceptActivity extends BaseTormeRoActivity {
    /**
     * Set by inject() through the payment component before onCreate hands them to the displayer,
     * model and presenter.
     */
    @Inject
    ShippingService shippingService;
    @Inject
    ItemService itemService;
    @Inject
    UserService userService;
    @Inject
    EventFactory eventFactory;
    @Inject
    ImageUtil imageUtil;
    @Inject
    ResourceProvider resourceProvider;

    private SellerAcceptPresenter presenter;
    private SellerAcceptState state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.shipping_seller_accept_title);
        navigator.setAnalyticsIdentifier("shipping_seller_accept");

        // The key "transactionInfo" holds a SellerAcceptState here and must match the key written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            state = savedInstanceState.getParcelable("transactionInfo");
        } else {
            // These may be null depending on which intent key is passed
            Person buyer = getIntent().getParcelableExtra("buyer");
            // Missing id extras default to 0, while missing object extras come back null.
            long buyerId = getIntent().getLongExtra("buyerId", 0);
            Item item = getIntent().getParcelableExtra("item");
            long itemId = getIntent().getLongExtra("itemId", 0);

            // The ids always seed the state, and objects are added only when present. For example,
            // an intent carrying only an Item gives a state with itemId 0 plus that item.
            state = new SellerAcceptState(buyerId, itemId);

            if (buyer != null) {
                state.setBuyer(buyer);
            }

            if (item != null) {
                state.setItem(item);
            }
        }

        // Uses whatever location is cached under the "search" key; nothing here fetches a fresh
        // one.
        TormeRoLocation location = locationRepository.getCachedLocation("search");

        // The accept label is resolved here and passed to the displayer as a plain string.
        SellerAcceptDisplayer displayer = new SellerAcceptDisplayer(this, imageUtil, getString(R.string.accept), picassoInstance);
        SellerAcceptModel model = new SellerAcceptModel(shippingService, itemService, userService, state, resourceProvider, location);
        presenter = new SellerAcceptPresenter(displayer, model, activityController, genericDialogDisplayer, navigator, eventRouter,
                eventFactory, gateHelper, resourceProvider);
        displayer.initialize(presenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("transactionInfo", state);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        DaggerPaymentComponent.builder()
                .applicationComponent(((TormeRoApplication) this.getApplication()).getAppComponent())
                .paymentModule(new PaymentModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shipping_seller_accept;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 463 is handled here: RESULT_OK closes this screen, any other result
        // leaves it open, and every other request code goes to the base class.
        if (requestCode == 463) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
