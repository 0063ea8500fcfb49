package com.tormero.ewallets;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Wraps the Samsung Pay SDK: determines the Samsung Pay status, starts in-app payments
 * with a custom sheet and notifies registered observers about state changes and tokens.
 */
public class SamsungPayHelper {

    private static final String DEVICE_MANUFACTURER_NAME = "Samsung";

    /* Member Variables */

    private String serviceId = "YOUR_SAMSUNG_PAY_SERVICE_ID"; // Partner ID
    private String PG_ID = "YOUR_PAYMENT_GATEWAY_ID"; // Payment Gateway ID
    private SamsungPay samsungPay;
    private PaymentManager paymentManager;
    private PartnerInfo partnerInfo;
    private String samsungPayAuthorizedToken;

    // Initiate State and Token State
    private int samsungPayHelperState = SamsungPayState.UNKNOWN;
    private String samsungPayTokenState = SamsungPayTokenState.NONE;

    // Samsung Pay Callback, contains onSamsungPayTokenGenerated, onSamsungPayStateChange
    private Set<SamsungPayHelperObserver> samsungPayCallbacksObserversSet;

    /**
     * Application context is passed to the SDK so the helper holds no reference to an Activity.
     * The same PartnerInfo, marked for in-app payment, configures both the status client and the
     * payment manager.
     */
    public SamsungPayHelper(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString());

        this.partnerInfo = new PartnerInfo(serviceId, bundle);
        this.samsungPay = new SamsungPay(context.getApplicationContext(), this.partnerInfo);
        this.paymentManager = new PaymentManager(context.getApplicationContext(), this.partnerInfo);

        this.samsungPayCallbacksObserversSet = new HashSet<>();
    }

    // ----------------------------------------------------------------------------------------- //
    // --------------------------------- PUBLIC METHODS ---------------------------------------- //
    // ----------------------------------------------------------------------------------------- //

    public void initiatePayment(double amount, String orderNumber, ArrayList<SamsungPaySheetAdjustments> adjsutments) {
        // The activateSamsungPay method is used to enable Samsung Pay service.
        if (samsungPayHelperState == SamsungPayState.SAMSUNGPAY_NEEDS_ACTIVATION) {
            samsungPay.activateSamsungPay();
        }

        // The goToUpdatePage method is used to display a popup to update Samsung Pay.
        else if (samsungPayHelperState == SamsungPayState.SAMSUNGPAY_NEEDS_TO_UPDATE) {
            samsungPay.goToUpdatePage();
        }

        // The startInAppPayWithCustomSheet method is used to start in-app payment with Custom sheet mode.
        else if (samsungPayHelperState == SamsungPayState.SAMSUNGPAY_READY) {
            // Building the payment info also runs inside this try. A null order number or a
            // non-numeric adjustment value ends up here, is logged, and observers get an error
            // callback.
            try {
                paymentManager.startInAppPayWithCustomSheet(makeCustomSheetPaymentInfo(amount, orderNumber, adjsutments), new SamsungPayTransactionListener());
            } catch (Exception e) {
                // Handle error in starting Samsung Pay Flow
                Log.i("SAMSUNG_PAY", "Exception caught during transaction through Samsung Pay");
                Log.i("SAMSUNG_PAY", e.toString());
                for (SamsungPayHelperObserver trackSamsungPayCallbacks : samsungPayCallbacksObserversSet) {
                    trackSamsungPayCallbacks.onSamsungPayError();
                }
            }
        }
    }

    /**
     * Backed by a HashSet, so adding the same observer twice has no effect and the notification
     * order is not defined. Observers must not add or remove observers from inside a callback,
     * because that changes the set while it is being iterated.
     */
    public void addObserver(SamsungPayHelperObserver observer) {
        this.samsungPayCallbacksObserversSet.add(observer);
    }

    public void removeObserver(SamsungPayHelperObserver observer) {
        this.samsungPayCallbacksObserversSet.remove(observer);
    }

    public @SamsungPayState
    int getSamsungPayState() {
        return samsungPayHelperState;
    }

    public @SamsungPayTokenState
    String getSamsungPayTokenState() {
        return samsungPayTokenState;
    }

    @SuppressWarnings("all")
    public boolean isSupported() {
        // Relies on the numeric order of SamsungPayState. Only NEEDS_TO_UPDATE (3),
        // NEEDS_ACTIVATION (4) and READY (5) count as supported. UNKNOWN and LOADING report false
        // until the status check completes.
        if (samsungPayHelperState > SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED) {
            return true;
        } else {
            return false;
        }
    }

    public void determineStateOfSamsungPay() {
        try {
            // Change state to detect Samsung Pay
            samsungPayHelperState = SamsungPayState.LOADING;
            onGettingSamsungPayCallbackCallback();

            // The getSamsungPayStatus is used to get SamsungPay status.
            samsungPay.getSamsungPayStatus(new StatusListener() {
                @Override
                public void onSuccess(int status, Bundle bundle) {
                    switch (status) {
                        // status for Samsung Pay that is not supported
                        case 0:
                            samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED;
                            onGettingSamsungPayCallbackCallback();
                            break;

                        // status for Samsung Pay that is not able to be used yet
                        case 1:
                            handleExtraErrorReason(bundle.getInt("errorReason"));
                            break;

                        // status for Samsung Pay that user can use
                        case 2:
                            samsungPayHelperState = SamsungPayState.SAMSUNGPAY_READY;
                            onGettingSamsungPayCallbackCallback();
                            break;
                    }
                }

                @Override
                public void onFail(int errorCode, Bundle bundle) {
                    // Any failure to query the status is treated as not supported, the same as a
                    // thrown exception below.
                    samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED;
                    onGettingSamsungPayCallbackCallback();
                }
            });
        } catch (Exception e) {
            samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED;
            onGettingSamsungPayCallbackCallback();
        }
    }

    /**
     * Reasons other than the two listed leave the state at LOADING and send no notification.
     */
    private void handleExtraErrorReason(int errorReason) {
        switch (errorReason) {

            // status for Samsung Pay that needs to be updated
            case -357:
                samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NEEDS_TO_UPDATE;
                onGettingSamsungPayCallbackCallback();
                break;

            // status for Samsung Pay that needs to be activated
            case -356:
                samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NEEDS_ACTIVATION;
                onGettingSamsungPayCallbackCallback();
                break;
        }
    }

    /**
     * Tells every registered observer that the state changed. Observers read the new value through
     * getSamsungPayState.
     */
    private void onGettingSamsungPayCallbackCallback() {
        // handling for general case
        for (SamsungPayHelperObserver trackSamsungPayCallbacks : samsungPayCallbacksObserversSet) {
            trackSamsungPayCallbacks.onSamsungPayStateChange();
        }
    }

    public String getSamsungPayAuthorizedToken() {
        return samsungPayAuthorizedToken;
    }

    // ----------------------------------------------------------------------------------------- //
    // ------------------------------- PRIVATE METHODS ----------------------------------------- //
    // ----------------------------------------------------------------------------------------- //

    /**
     * @return [Boolean] - If the device that is being used is a Samsung Device
     */
    private boolean isDeviceSamsung() {
        final String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equals(DEVICE_MANUFACTURER_NAME)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return [CustomSheetPaymentInfo] - This constructs Samsung Pays CustomSheetPaymentInfo.
     */
    private CustomSheetPaymentInfo makeCustomSheetPaymentInfo(double price, String order_no, ArrayList<SamsungPaySheetAdjustments> adjsutments) {
        ArrayList<SpaySdk.Brand> brandList = new ArrayList<>();
        brandList.add(SpaySdk.Brand.VISA);
        brandList.add(SpaySdk.Brand.MASTERCARD);
        brandList.add(SpaySdk.Brand.AMERICANEXPRESS);
        brandList.add(SpaySdk.Brand.DISCOVER);
        // Every underscore is removed, for example "ORD_12_34" becomes "ORD1234". A null order
        // number throws here.
        order_no = order_no.replaceAll("_", "");

        return new CustomSheetPaymentInfo.Builder()
                .setMerchantId(PG_ID)           // Merchant Id or PGW Id
                .setMerchantName("Example Market")      // Merchant Name
                .setAllowedCardBrands(brandList)    // Card brands allowed in Samsung Pay
                .setCardHolderNameEnabled(true)     // Indicate using cardholder name
                .setOrderNumber(order_no)           // Order number without underscores
                .setRecurringEnabled(false)         // Purchase or Purchase & regular payment, (*only for purchase)
                .setCustomSheet(getCustomSheet(price, adjsutments)) // CustomSheet Object
                .build();
    }

    /**
     * @return [CustomSheet] - This constructs Samsung Pays CustomSheet.
     */
    private CustomSheet getCustomSheet(double price, ArrayList<SamsungPaySheetAdjustments> adjustments) {
        CustomSheet sheet = new CustomSheet();
        AmountBoxControl amountBoxControl = makeAmountBoxControl(price, adjustments);
        sheet.addControl(amountBoxControl);
        return sheet;
    }

    /**
     * @return [AmountBoxControl] - This constructs Samsungs AmountBoxControl.
     */
    private AmountBoxControl makeAmountBoxControl(double price, ArrayList<SamsungPaySheetAdjustments> adjustments) {
        /**
         * AmountBoxControl has set of widgets that display Amount Box, Input field & Text.
         * AmountBoxControl(String ID, String Currency Code)
         * Add AmountBoxControl to CustomSheet
         */
        AmountBoxControl amountBoxControl = new AmountBoxControl("amountId", "USD");
        // The amount is always in USD, as set on this control.
        amountBoxControl.setAmountTotal(price, "_price_only_");

        // Add each adjustment to the total price as an item of the amount box
        if (adjustments != null && !adjustments.isEmpty()) {
            for (SamsungPaySheetAdjustments item : adjustments) {
                // The item id is the name followed by the raw value, for example "Tax" and "1.50"
                // give "Tax1.50". Two adjustments with the same name and value therefore share an
                // id. The value must parse as a double, or a NumberFormatException is thrown.
                amountBoxControl.addItem(item.getName() + item.getValue(), item.getName(), Double.parseDouble(item.getValue()), "");
            }
        }
        return amountBoxControl;
    }

    // ----------------------------------------------------------------------------------------- //
    // --------------------------------- INNER CLASSES ----------------------------------------- //
    // ----------------------------------------------------------------------------------------- //

    private class SamsungPayTransactionListener implements PaymentManager.CustomSheetTransactionInfoListener {
        /**
         * The onCardInfoUpdated method is called once the user selected another card on AllSet Sheet
         */
        @Override
        public void onCardInfoUpdated(CardInfo updatedCardInfo, CustomSheet customSheet) {
            // Hands the sheet back to the SDK unchanged. No amounts are recalculated when the user
            // picks another card.
            paymentManager.updateSheet(customSheet);
        }

        @Override
        public void onSuccess(CustomSheetPaymentInfo customSheetPaymentInfo, String paymentCredential, Bundle extraPaymentData) {
            try {
                // The token and state are assigned before observers are notified, so
                // getSamsungPayAuthorizedToken and getSamsungPayTokenState already return the new
                // values inside onSamsungPayTokenGenerated. If "status" or "reference" is missing,
                // the token is left unchanged and observers get an error callback instead.
                JSONObject checkoutJSON = new JSONObject(paymentCredential);
                String status = checkoutJSON.getString("status");
                samsungPayAuthorizedToken = checkoutJSON.getString("reference");
                samsungPayTokenState = status;
                // Notify observers of the generated token
                for (SamsungPayHelperObserver trackSamsungPayCallbacks : samsungPayCallbacksObserversSet) {
                    trackSamsungPayCallbacks.onSamsungPayTokenGenerated(samsungPayAuthorizedToken);
                }
            } catch (Exception e) {
                Log.i("SAMSUNG_PAY", "Token received after authorization from Samsung Pay is incorrect");
                for (SamsungPayHelperObserver trackSamsungPayCallbacks : samsungPayCallbacksObserversSet) {
                    trackSamsungPayCallbacks.onSamsungPayError();
                }
            }

        }

        @Override
        public void onFailure(int errorCode, Bundle errorData) {
            // Each observer receives exactly one callback: cancelled for code -7, error for every
            // other code.
            boolean userUsedCancelButton = false;

            if (errorCode == -7) { // Cancel Button
                userUsedCancelButton = true;
            }

            // Notify observers of the cancellation or failure
            for (SamsungPayHelperObserver trackSamsungPayCallbacks : samsungPayCallbacksObserversSet) {
                if (userUsedCancelButton) {
                    trackSamsungPayCallbacks.onSamsungPayCancelled();
                } else {
                    trackSamsungPayCallbacks.onSamsungPayError();
                }
            }
        }
    }

    /**
     * These string values come from the "status" field of the payment credential. NONE remains
     * until a payment succeeds.
     */
    public @interface SamsungPayTokenState {
        String NONE = "NONE";
        String AUTHORIZED = "AUTHORIZED";
        String PENDING = "PENDING";
        String CHARGED = "CHARGED";
        String REFUNDED = "REFUNDED";
    }

    /**
     * The numeric order is significant: isSupported compares against SAMSUNGPAY_NOT_SUPPORTED, so
     * new states must keep supported values above 2.
     */
    public @interface SamsungPayState {
        int UNKNOWN = 0;
        int LOADING = 1;
        int SAMSUNGPAY_NOT_SUPPORTED = 2;
        int SAMSUNGPAY_NEEDS_TO_UPDATE = 3;
        int SAMSUNGPAY_NEEDS_ACTIVATION = 4;
        int SAMSUNGPAY_READY = 5;
    }

    public interface SamsungPayHelperObserver {
        /**
         * This method will fire whenever the samsung pay state changes
         */
        void onSamsungPayStateChange();

        /**
         * This method will fire if an error occurs during the samsung pay flow
         */
        void onSamsungPayError();

        /**
         * @param samsungPayToken is the authorized token
         *                        This method will fire if the samsung pay authorized token is obtained
         */
        void onSamsungPayTokenGenerated(String samsungPayToken);

        /**
         * This method will fire if the user cancels the samsung pay checkout flow
         */
        void onSamsungPayCancelled();
    }
}
