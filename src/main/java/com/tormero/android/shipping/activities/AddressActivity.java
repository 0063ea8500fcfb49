/*
 * Shows and edits the buyer or seller address of a shipping transaction. On a fresh start it
 * builds an AddressState from intent extras, and after recreation it restores that state from the
 * saved bundle. The state feeds an AddressModel that also holds the injected shipping service. An
 * AddressPresenter then ties the model, displayer, dialogs, navigation and events together and
 * follows the activity's start and stop.
 */
package com.tormero.android.shipping.activities;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.AddressInfo;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.shipping.displayers.AddressDisplayer;
import com.tormero.android.shipping.models.AddressModel;
import com.tormero.android.shipping.presenters.AddressPresenter;
import com.tormero.android.shipping.statemanagers.AddressState;

import javax.inject.Inject;

public class AddressActivity extends BaseTormeRoActivity {

    @Inject
    ShippingService shippingService;
    private AddressPresenter presenter;
    private AddressState state;

    @Override
    protected void inject(Bundle savedInstanceState) {
        DaggerPaymentComponent.builder()
                              .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                              .paymentModule(new PaymentModule(this))
                              .baseTormeRoActivityModule(getBaseModule())
                              .build()
                              .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AddressInfo addressInfo;
        // On recreation the state comes only from the bundle key written in onSaveInstanceState,
        // and the intent extras are not read again.
        if (savedInstanceState != null) {
            state = savedInstanceState.getParcelable("addressInfo");
        } else {
            ShippingTransactionInfo transactionInfo = getIntent().getParcelableExtra("transactionInfo");
            boolean isBuyerAddress = getIntent().getBooleanExtra("buyerAddress", false);
            if (isBuyerAddress) {
                addressInfo = transactionInfo.getBuyerAddress();
            } else {
                addressInfo = transactionInfo.getSellerAddress();
            }

            // Missing extras default to item id 0 and to false for every flag, so a launch without
            // them shows the seller address in non-preloaded mode.
            long itemId = getIntent().getLongExtra("itemId", 0);

            boolean isPreloaded = getIntent().getBooleanExtra("preloaded_address",
                                                              false);

            state = new AddressState(addressInfo,
                                     transactionInfo.getTransactionId(),
                                     isBuyerAddress,
                                     isPreloaded);
            state.setItemId(itemId);
            state.setFromItemDetail(getIntent().getBooleanExtra("is_from_item_detail", false));
            state.setPriceEditable(getIntent().getBooleanExtra("price_editable", false));
            state.setFirstTimeBuyerWizardMode(getIntent().getBooleanExtra("firstTimeBuyerWizard", false));
        }

        // The title comes from the state rather than the intent, so it is still correct after
        // recreation.
        int title = state.isBuyerAddress() ?
                R.string.shipping_address_title_buyer
                : R.string.shipping_address_title_seller;
        navigator.setTitle(title);
        navigator.setAnalyticsIdentifier("shipping_address_change");

        // Displayer, model and presenter are wired here. The injected shipping service and the
        // inherited navigator, dialog displayer, event router and activity controller must already
        // be set at this point.
        AddressDisplayer displayer = new AddressDisplayer(this);
        AddressModel model = new AddressModel(shippingService, state);

        presenter = new AddressPresenter(displayer, model, genericDialogDisplayer, navigator, eventRouter, activityController);
        displayer.initialize(presenter, state.getAddressInfo());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the whole AddressState under the key that onCreate reads back.
        outState.putParcelable("addressInfo", state);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter stops before the base activity does, the reverse of onStart, where it
        // starts after.
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If any of these three request codes returns OK, this screen also finishes with OK,
        // passing success back to its caller. Every other result goes only to the base handler.
        if ((requestCode == 459 || requestCode == 206 || requestCode == 113) &&
            resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
