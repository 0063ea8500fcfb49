/*
 * Runs the buy-and-ship screen by building or restoring a parcelable BuyAndShipState, wiring it
 * into a model, displayer and presenter, and forwarding lifecycle calls and activity results to
 * that presenter. Setup has a required order: inject builds paymentComponent, initializeLayout
 * hands that component to the VerifyViewModel, and onCreate then passes the view model to the
 * presenter. Results from other screens come back through onActivityResult. Verification results
 * go to the view model, and the rest are routed by request code to presenter update methods that
 * take the returned ShippingTransactionInfo.
 */
package com.tormero.android.shipping.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentsClient;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.P2PLoggingHelper;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.payments.viewmodel.VerifyViewModel;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.shipping.displayers.BuyAndShipDisplayer;
import com.tormero.android.shipping.models.BuyAndShipModel;
import com.tormero.android.shipping.presenters.BuyAndShipPresenter;
import com.tormero.android.shipping.statemanagers.BuyAndShipState;
import com.tormero.android.shipping.util.ShipmentTransactionUtil;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.databinding.ActivityBuyAndShipBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BuyAndShipActivity extends BaseTormeRoActivity {

    /**
     * Screen state shared with BuyAndShipModel; onSaveInstanceState writes it under the "item" key
     * and onCreate reads it back from that key when the activity is recreated.
     */
    private BuyAndShipState state;
    /**
     * Built in inject and read in initializeLayout, so inject must run first or setupDependencies
     * receives null.
     */
    private PaymentComponent paymentComponent;
    /**
     * Assigned in initializeLayout, then handed to the presenter in onCreate and used in
     * onActivityResult to claim verification results before any request-code routing.
     */
    private VerifyViewModel verifyViewModel;
    /**
     * These fields are package-private rather than private so BuyAndShipActivity_MembersInjector
     * can assign them directly.
     */
    @Inject ShippingService shippingService;
    @Inject ItemService itemService;
    @Inject ImageUtil imageUtil;
    @Inject ItemCache itemCache;
    @Inject ResourceProvider resourceProvider;
    @Inject FBEventHelper fbEventHelper;
    @Inject PaymentsClient paymentsClient;
    @Inject LocationRepository locationRepository;
    @Inject Picasso picassoInstance;
    @Inject SystemMessageRepository systemMessageRepository;
    @Inject UserUtilProvider userUtilProvider;

    private BuyAndShipPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // buyNow is read on every create but only applied to a fresh state; a restored state keeps
        // the mode it was saved with.
        boolean buyNow = i.getBooleanExtra("buyNow", false);

        navigator.setAnalyticsIdentifier("shipping_buy_and_ship");

        TormeRoLocation tormeRoLocation = locationRepository.getCachedLocation("search");

        // On recreation the saved state replaces every intent extra, so the item, transaction info
        // and flow flags all come from the bundle.
        if (savedInstanceState != null) {
            state = savedInstanceState.getParcelable("item");
        } else {
            // 0 is the default when the extra is missing; in that case the item cache is not
            // consulted and the state's item stays null.
            long itemId = getIntent().getLongExtra("itemId", 0);
            ShippingTransactionInfo transactionInfo = getIntent().getParcelableExtra("transactionInfo");
            boolean fromItemDetail = getIntent().getBooleanExtra("fromItemDetail", false);
            boolean fromFirstTimeBuyerWizard = getIntent().getBooleanExtra("firstTimeBuyerWizard", false);

            state = new BuyAndShipState(fromItemDetail, itemId);
            state.setBuyNowMode(buyNow);
            state.setIsFromWizardFlow(fromFirstTimeBuyerWizard);
            Item item = null;
            if (itemId != 0) {
                item = itemCache.getItemById(itemId);
            }
            state.setItem(item);

            // Without transaction info, the payment method, the preloaded-address flag and price
            // editability keep whatever defaults BuyAndShipState gives them.
            if (transactionInfo != null) {
                state.setShippingTransactionInfo(transactionInfo);
                state.setPaymentMethod(transactionInfo.getPaymentMethod());
                // The address counts as preloaded only when the transaction already carries a
                // buyer address.
                state.setAddressPreloaded(transactionInfo.getBuyerAddress() != null);

                //Only set priceEditable based on item if there is actually an item on the state model
                if (item != null){
                    state.setPriceEditable(ShipmentTransactionUtil.allowEditingOfferPrice(transactionInfo.getTransactionState(),
                            state.getItem()));
                }
            }
        }

        // The payment helpers, displayer, model and presenter are rebuilt on every onCreate,
        // including when the state was restored from the bundle.
        SamsungPayHelper samsungPayHelper = new SamsungPayHelper(this, gateHelper);
        GooglePayHelper googlePayHelper = new GooglePayHelper(paymentsClient, gateHelper, this);
        BuyAndShipDisplayer displayer = new BuyAndShipDisplayer(this, imageUtil,
                picassoInstance, userUtilProvider);
        // The model gets the same state object that onSaveInstanceState stores, so any changes
        // made through the model are what gets persisted.
        BuyAndShipModel model = new BuyAndShipModel(shippingService, itemService, state,
                resourceProvider, currentUserRepository, tormeRoLocation);
        // verifyViewModel is read from the field at this point; it is non-null only if
        // initializeLayout already ran during super.onCreate.
        presenter = new BuyAndShipPresenter(displayer, model, activityController,
                genericDialogDisplayer, navigator, eventRouter, resourceProvider, gateHelper,
                fbEventHelper, samsungPayHelper, googlePayHelper, systemMessageRepository,
                verifyViewModel);
        // The displayer receives the presenter only after construction, because the presenter
        // needs the displayer first.
        displayer.initialize(presenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the whole state so onCreate can rebuild the screen without re-reading the intent
        // or the item cache.
        outState.putParcelable("item", state);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_buy_and_ship;
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Combines the application component, a PaymentModule bound to this activity and the base
        // activity module. The result is kept in a field because initializeLayout hands it to the
        // VerifyViewModel.
        paymentComponent = DaggerPaymentComponent
                .builder()
                .applicationComponent(((TormeRoApplication) getApplication())
                        .getAppComponent())
                .paymentModule(new PaymentModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build();

        paymentComponent.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter starts after the base activity, and onStop reverses this by stopping the
        // presenter before the base stop.
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        this.presenter.onStop();
        super.onStop();
    }

    @Override
    protected void initializeLayout(int resId) {
        // The binding is created with a ConstructedBindingAdapters component built from Picasso,
        // the event router and the dialog displayer.
        ActivityBuyAndShipBinding binding = DataBindingUtil.setContentView(this, resId, new ConstructedBindingAdapters(picassoInstance,
                eventRouter, genericDialogDisplayer));
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);

        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes while the presenter and state wiring are rebuilt.
        verifyViewModel = ViewModelProviders.of(this).get(VerifyViewModel.class);
        verifyViewModel.setupDependencies(paymentComponent);
        binding.setVerifyViewModel(verifyViewModel);

        // The observer fires on each verify state emission while this activity is active. Only a
        // data state equal to 2 leads to any action; all other values are ignored.
        verifyViewModel.getVerifyState().observe(this, verifyStateSnapshot -> {
            if (verifyStateSnapshot.getDataState() == 2) {
                //Trigger accept shipping once verification has succeeded
                presenter.acceptShipping();
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Verification results are checked before the switch, so a verify request code is never
        // matched against the codes below.
        if (verifyViewModel.isVerifyResult(requestCode)) {
            verifyViewModel.handleVerifyResult(resultCode, data, state.getPaymentMethod());
        } else {
            switch (requestCode) {
                // Each known request code goes to its own handler, and any other code falls
                // through to the base activity.
                case 525: {
                    handleResultTokenFromGooglePay(resultCode, data);
                    break;
                }
                case 459: {
                    paymentMethodOnActivityResult(resultCode, data);
                    break;
                }
                case 460: {
                    addressOnActivityResult(resultCode, data);
                    break;
                }
                case 461: {
                    priceChangeOnActivityResult(resultCode, data);
                    break;
                }
                default: {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void confirmationOnActivityResult(final int resultCode) {
        if(resultCode == RESULT_OK) {
            activityController.openChatActivity(
                    state.getShippingTransactionInfo().getChatThreadId(),
                    "offer_sent_confirmation");
        }
    }

    /**
     * This handler and the address and payment-method handlers below act only on RESULT_OK,
     * reading the updated ShippingTransactionInfo from the "transactionInfo" extra. A cancelled
     * result leaves the presenter untouched.
     */
    private void priceChangeOnActivityResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            ShippingTransactionInfo info = data.getParcelableExtra("transactionInfo");
            this.presenter.updateWithNewPrice(info);
        }
    }

    private void addressOnActivityResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            ShippingTransactionInfo info = data.getParcelableExtra("transactionInfo");
            this.presenter.updateWithNewAddress(info);
        }
    }

    private void paymentMethodOnActivityResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            ShippingTransactionInfo info = data.getParcelableExtra("transactionInfo");
            this.presenter.updateWithNewPaymentMethod(info);
        }
    }

    private void handleResultTokenFromGooglePay(final int resultCode, final Intent data) {
        // Result codes other than OK, error and canceled match no case and are dropped without
        // effect.
        switch (resultCode) {
            case Activity.RESULT_OK:
                PaymentData paymentData = PaymentData.getFromIntent(data);
                this.presenter.handleSuccessResultFromGooglePay(paymentData);
                break;

            case AutoResolveHelper.RESULT_ERROR:
                // The failure status message is logged before the presenter is told, so the log
                // entry exists even if onGooglePayError changes the screen.
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                P2PLoggingHelper.logFailedToGetTokenFromGooglePay(getClass(),
                        status.getStatusMessage());
                presenter.onGooglePayError();
                break;

            case Activity.RESULT_CANCELED:
                presenter.onGooglePayCancelled();
                break;
        }
    }
}
