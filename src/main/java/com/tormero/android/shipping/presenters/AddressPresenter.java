package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.AddressInfo;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.shipping.displayers.AddressDisplayer;
import com.tormero.android.shipping.models.AddressModel;
import com.tormero.android.shipping.statemanagers.AddressState;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.StringUtils;

/**
 * Edits the buyer's or seller's shipping address. It observes AddressModel only between onStart
 * and onStop, checks the required fields before submitting and decides where a saved address
 * leads.
 */
public class AddressPresenter implements AddressModel.AddressDataObserver {

    private static final String PROGRESS_DIALOG_TAG = "SHIPPING_PROGRESS_DIALOG";

    private AddressDisplayer displayer;
    private AddressModel model;
    private GenericDialogDisplayer genericDialogDisplayer;
    private Navigator navigator;
    private EventRouter eventRouter;
    private ActivityController activityController;

    public AddressPresenter(AddressDisplayer displayer,
            AddressModel model,
            GenericDialogDisplayer genericDialogDisplayer,
            Navigator navigator,
            EventRouter eventRouter,
            ActivityController activityController) {
        this.displayer = displayer;
        this.model = model;
        this.genericDialogDisplayer = genericDialogDisplayer;
        this.navigator = navigator;
        this.eventRouter = eventRouter;
        this.activityController = activityController;
    }

    public void onStart() {
        model.addObserver(this);
    }

    public void onStop() {
        model.removeObserver(this);
    }

    public void setName(String name) {
        address().setName(name);
    }

    public void setAddress1(String address1) {
        address().setStreet1(address1);
    }

    public void setAddress2(String address2) {
        address().setStreet2(address2);
    }

    public void setCity(String city) {
        address().setCity(city);
    }

    public void setState(String state) {
        address().setState(state);
    }

    public void setZip(String zip) {
        address().setZip(zip);
    }

    /**
     * Marks the first missing required field (address line 2 is optional) and sends nothing until
     * every one is filled; a zip must be five digits.
     */
    public void submit() {
        AddressInfo info = address();
        if (StringUtils.isEmpty(trim(info.getName()))) {
            displayer.setNameError();
        } else if (StringUtils.isEmpty(trim(info.getStreet1()))) {
            displayer.setAddress1Error();
        } else if (StringUtils.isEmpty(trim(info.getCity()))) {
            displayer.setCityError();
        } else if (StringUtils.isEmpty(info.getState())) {
            displayer.setStateError();
        } else if (info.getZip() == null || !info.getZip().trim().matches("\\d{5}")) {
            displayer.setZipError();
        } else {
            displayer.dismissKeyboard();
            genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_TAG,
                    R.string.shipping_posting_progress_dialog_text);
            model.submit();
        }
    }

    /**
     * A buyer in the first-time wizard goes on to buy and ship; otherwise the screen returns the
     * updated transaction, which its callers (buy-and-ship, the seller's confirm) read.
     */
    @Override
    public void onSetAddressSuccess(ShippingTransactionInfo transactionInfo, boolean isBuyer) {
        genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_TAG);
        AddressState state = model.getState();
        if (isBuyer && state.isFirstTimeBuyerWizardMode()) {
            activityController.startBuyAndShipActivityForResultFromWizardWithShippingTransactionInfo(
                    state.getItemId(), transactionInfo, state.isFromItemDetail());
        } else {
            displayer.finishSuccessfully(transactionInfo);
        }
    }

    @Override
    public void onSetAddressError(Throwable t) {
        genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_TAG);
        if (t instanceof RetrofitException) {
            genericDialogDisplayer.showRetrofitError((RetrofitException) t, navigator.getAnalyticsIdentifier());
        } else {
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
        }
    }

    private AddressInfo address() {
        return model.getState().getAddressInfo();
    }

    private static String trim(String value) {
        return value == null ? null : value.trim();
    }
}
