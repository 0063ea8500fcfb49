/*
 * Listens to three sources (the account's payment method list, Samsung Pay readiness and Google
 * Pay readiness) and reconciles wallet methods on the account whenever any of them changes. Each
 * pass waits until the list's load state is 2, then looks at each wallet whose state is above 1.
 * It queues a wallet type to add when the wallet is supported but has no entry, and queues entry
 * ids to delete when entries exist but the wallet is unsupported. Adds are sent first, then
 * deletes, through PaymentMethodsModel. initialize must follow construction, since the model is
 * created there and every pass reads it.
 */
package com.tormero.android.payments.utils;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.P2PLoggingHelper;
import com.tormero.android.payments.data.PaymentMethodsModel;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.ewallets.GooglePayStateObserver;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;

import java.util.ArrayList;
import java.util.List;

/*
    Adds a google_pay or samsung_pay payment method to a buyer's account if they are eligible.
    If they are not eligible and have a google or samsung pay payment method on their account,
    then it is removed from their account.
 */
public class PaymentMethodsHelper implements
        PaymentMethodsModel.PaymentMethodsModelObserver,
        SamsungPayHelper.SamsungPayHelperObserver,
        GooglePayStateObserver {
    private SamsungPayHelper samsungPayHelper;
    private PaymentMethodsModel paymentMethodsModel;
    private GooglePayHelper googlePayHelper;
    private PaymentService paymentService;
    private List<Long> deletePaymentMethodIdsList;
    private List<String> addPaymentMethodsList;
    private ShippingService shippingService;

    /**
     * Only builds the wallet helpers and empty queues; nothing is observed and no request is made
     * until initialize.
     */
    public PaymentMethodsHelper(PaymentsClient paymentsClient,
                                PaymentService paymentService,
                                ShippingService shippingService,
                                Context appContext,
                                GateHelper gateHelper) {
        googlePayHelper = new GooglePayHelper(paymentsClient, gateHelper, null);
        samsungPayHelper = new SamsungPayHelper(appContext, gateHelper);
        this.paymentService = paymentService;
        this.shippingService = shippingService;
        deletePaymentMethodIdsList = new ArrayList<>();
        addPaymentMethodsList = new ArrayList<>();
    }

    public void initialize() {
        // Observers are registered only after the model exists, so no callback can reach
        // notifyServerOfPaymentMethod while paymentMethodsModel is null.
        paymentMethodsModel = new PaymentMethodsModel(paymentService, shippingService, null);
        paymentMethodsModel.addObserver(this);
        // Samsung Pay state is determined before this object registers as its observer, so a
        // change reported during that call is not delivered here.
        samsungPayHelper.determineStateOfSamsungPay();
        samsungPayHelper.addObserver(this);
        googlePayHelper.addObserver(this);
        // This direct pass covers any states reached before the observers were registered,
        // including the Samsung Pay check just above.
        notifyServerOfPaymentMethod();
    }

    /** PaymentMethodsModelObserver methods **/

    @Override
    public void onPaymentMethodsStateChanged() {
        notifyServerOfPaymentMethod();
    }

    @Override
    public void onSetShippingPaymentMethodStateChanged() {
        // not needed
    }

    @Override
    public void onError(Throwable error) {
        //log failure to retrieve list of payment methods
        P2PLoggingHelper.logFailedToFetchPaymentMethodListOnAppStart(this.getClass(), error);
    }

    /** SamsungPayHelperObserver methods **/

    @Override
    public void onSamsungPayStateChange() {
        notifyServerOfPaymentMethod();
    }

    @Override
    public void onSamsungPayTokenGenerated(String token) {
        //not needed for this purpose
    }

    @Override
    public void onSamsungPayCancelled() {

    }

    @Override
    public void onSamsungPayError() {

    }

    /** GooglePayStateObserver methods **/

    @Override
    public void onGooglePayStateChanged() {
        notifyServerOfPaymentMethod();
    }

    /** Private helper methods **/

    private void notifyServerOfPaymentMethod() {
        // only proceed once the payment methods list has been loaded
        if (paymentMethodsModel.getLoadPaymentMethodsState() != 2) {
            return;
        }

        //process if google pay state has completed
        if (googlePayHelper.getCurrentGooglePayState() > 1) {
            processEWalletPaymentMethod(paymentMethodsModel.getPaymentMethodsList(),
                    googlePayHelper.isSupported(),
                    "googlepaycard");
        }

        //process if samsung pay state has completed
        if (samsungPayHelper.getSamsungPayState() > 1) {
            processEWalletPaymentMethod(paymentMethodsModel.getPaymentMethodsList(),
                    samsungPayHelper.isSupported(),
                    "samsungpaycard");
        }

        // Both queues are emptied after sending, so a later pass does not send the same adds or
        // deletes again.
        addPaymentMethodsIfNeeded();
        deletePaymentMethodsIfNeeded();
    }

    /**
     * Entries are recognised by the card types "googlepaycard" and "samsungpaycard", while adds
     * are requested as "google_pay" and "samsung_pay". Example: an entry "googlepaycard" with id 7
     * while Google Pay is unsupported queues 7 for deletion. With no such entry and Google Pay
     * supported, "google_pay" is queued instead.
     */
    private void processEWalletPaymentMethod(List<PaymentMethod> pmList, boolean isSupported, String type) {
        if (pmList == null) {
            return;
        }
        boolean hasEWalletPaymentMethod = false;

        if (pmList.size() > 0) {
            // Every matching entry is checked, so two unsupported entries of the same type queue
            // both ids.
            for (PaymentMethod pm : pmList) {
                if (pm.getType().equals(type)) {
                    hasEWalletPaymentMethod = true;
                    if (!isSupported) {
                        deletePaymentMethodIdsList.add(pm.getId());
                    }
                }
            }
        }

        // Only an unsupported wallet with an existing entry leads to a delete, and only a
        // supported wallet without one leads to an add; in the other cases nothing is queued.
        if (!hasEWalletPaymentMethod && isSupported) {
            if ("googlepaycard".equals(type)) {
                addPaymentMethodsList.add("google_pay");
            }
            if ("samsungpaycard".equals(type)) {
                addPaymentMethodsList.add("samsung_pay");
            }
        }
    }

    private void addPaymentMethodsIfNeeded() {
        if (addPaymentMethodsList.size() == 0) {
            return; //no payment methods to add
        }

        for (String type : addPaymentMethodsList) {
            paymentMethodsModel.addPaymentMethod(type);
        }

        addPaymentMethodsList.clear();
    }

    private void deletePaymentMethodsIfNeeded() {
        if (deletePaymentMethodIdsList.size() == 0) {
            return; //no payment methods to delete
        }

        for (Long id : deletePaymentMethodIdsList) {
            paymentMethodsModel.deletePaymentMethod(id);
        }

        deletePaymentMethodIdsList.clear();
    }
}
