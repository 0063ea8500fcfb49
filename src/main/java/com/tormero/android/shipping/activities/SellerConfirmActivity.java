/*
 * Runs the seller's shipping confirmation screen. It builds a displayer, a model made from the
 * injected ShippingService and a SellerConfirmState, and a presenter that connects them to the
 * base activity's controller, dialog displayer, navigator and event router. The state comes from
 * the saved Bundle when the activity is re-created, and from the launching Intent otherwise. It is
 * written back under the same key on save. An activity result for request code 460 hands the
 * returned transaction info to the presenter.
 */
package com.tormero.android.shipping.activities;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.shipping.displayers.SellerConfirmDisplayer;
import com.tormero.android.shipping.models.SellerConfirmModel;
import com.tormero.android.shipping.presenters.SellerConfirmPresenter;
import com.tormero.android.shipping.statemanagers.SellerConfirmState;

import javax.inject.Inject;

public class SellerConfirmActivity extends BaseTormeRoActivity
{
    /**
     * Filled by the payment component in inject(); onCreate uses it only to build the model.
     */
    @Inject ShippingService shippingService;
    @Inject CurrentUserRepository currentUserRepository;

    private SellerConfirmPresenter presenter;
    private SellerConfirmState state;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        navigator.setTitle(R.string.shipping_confirm);
        navigator.setAnalyticsIdentifier("shipping_seller_confirm");

        // On re-creation the saved state already carries both the transaction info and the
        // preloaded-address flag, so the Intent extras are read only on first creation. The saved
        // value is a SellerConfirmState, while the Intent extra under the same key is a
        // ShippingTransactionInfo.
        if (savedInstanceState != null)
        {
            state = (SellerConfirmState)savedInstanceState.getParcelable("transactionInfo");
        }
        else
        {
            state = new SellerConfirmState(
                (ShippingTransactionInfo)getIntent().getParcelableExtra("transactionInfo"));
            // An Intent without this extra counts as not preloaded, because the default is false.
            state.setAddressPreloaded(getIntent().getBooleanExtra("preloaded_address", false));
        }

        SellerConfirmDisplayer displayer = new SellerConfirmDisplayer(this);
        SellerConfirmModel model = new SellerConfirmModel(shippingService, state);
        presenter = new SellerConfirmPresenter(displayer, model, activityController,
            genericDialogDisplayer, navigator, eventRouter);
        // Must run after the presenter exists, because the displayer is given that presenter. It
        // also reads the current user's email, so it needs the injected repository.
        displayer.initialize(presenter, state.getShippingTransactionInfo(),
            currentUserRepository.getCurrentUserData().getEmail());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the whole state object under the same key that onCreate reads back, so both the
        // transaction info and the flag survive re-creation.
        outState.putParcelable("transactionInfo", state);
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        DaggerPaymentComponent
            .builder()
            .applicationComponent(((TormeRoApplication)getApplication()).getAppComponent())
            .paymentModule(new PaymentModule(this))
            .baseTormeRoActivityModule(getBaseModule())
            .build()
            .inject(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The presenter starts after the framework's onStart has run, and is stopped before
        // super.onStop, so it runs only while the activity is started.
        presenter.onStart();
    }

    @Override
    public void onStop()
    {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 460 is handled here; every other code goes to the base activity.
        switch (requestCode)
        {
            // result of the add/edit address screen
            case 460:
                addressOnActivityResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void addressOnActivityResult(int resultCode, Intent data)
    {
        // A cancelled or failed result leaves the presenter unchanged. The Intent data is read
        // only on RESULT_OK, so a null data Intent is never touched on cancel.
        if (resultCode == RESULT_OK)
        {
            ShippingTransactionInfo transactionInfo = (ShippingTransactionInfo)data.getParcelableExtra("transactionInfo");
            presenter.updateWithNewAddress(transactionInfo);
        }
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_shipping_seller_confirm;
    }
}
