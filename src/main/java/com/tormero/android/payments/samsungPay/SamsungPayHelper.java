/*
 * Wraps the Samsung Pay SDK for in-app card payments. The constructor builds the SDK clients and
 * reads a gate flag. determineStateOfSamsungPay turns the device's readiness into a
 * SamsungPayState value, and initiatePayment acts on that value by opening the payment sheet, the
 * activation flow or the update page. Registered SamsungPayHelperObserver instances hear every
 * state change and the outcome of each payment: a token, a cancel or an error. initiatePayment
 * only shows a sheet once the state is SAMSUNGPAY_READY, so determineStateOfSamsungPay must run
 * first and its asynchronous callback must finish.
 */
package com.tormero.android.payments.samsungPay;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.tormero.android.dto.payments.SamsungPaySheetAdjustments;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.payments.P2PLoggingHelper;
import com.dalrevo.android.utils.LogHelper;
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

public class SamsungPayHelper {

    /**
     * Compared by exact, case-sensitive equality against Build.MANUFACTURER in isDeviceSamsung.
     */
    private static final String DEVICE_MANUFACTURER_NAME = "Samsung";

    /**
     * Field initializers run before the constructor body, so this value is already set when the
     * constructor builds PartnerInfo from it.
     */
    private String serviceId = "YOUR_SAMSUNG_PAY_SERVICE_ID";
    /**
     * Sent as the merchant id on every payment sheet built by makeCustomSheetPaymentInfo.
     */
    private String PG_ID = "YOUR_PAYMENT_GATEWAY_ACCOUNT_ID";

    private SamsungPay samsungPay;
    private PartnerInfo partnerInfo;
    private PaymentManager paymentManager;

    /**
     * Stays null until a payment succeeds; it then holds the "reference" field parsed from the
     * authorization JSON, not the whole token string.
     */
    private String samsungPayAuthorizedToken;
    /**
     * Starts at UNKNOWN, which isSupported reports as unsupported and initiatePayment ignores.
     */
    private int samsungPayHelperState = SamsungPayState.UNKNOWN;
    /**
     * Takes whatever string the "status" field of the authorization JSON holds, so it is not
     * limited to the SamsungPayTokenState constants.
     */
    private String samsungPayTokenState = SamsungPayTokenState.NONE;
    /**
     * A HashSet, so adding the same observer twice keeps one entry, and observers are notified in
     * no defined order.
     */
    private Set<SamsungPayHelperObserver> samsungPayCallbacksObserversSet;

    /**
     * Read once in the constructor; a later change to the gate does not reach an existing helper.
     */
    private boolean isSamsungPayEnabled;

    public interface SamsungPayHelperObserver {
        void onSamsungPayStateChange();

        void onSamsungPayCancelled();

        void onSamsungPayError();

        void onSamsungPayTokenGenerated(String token);
    }

    /**
     * The numeric order matters: isSupported treats every value above SAMSUNGPAY_NOT_SUPPORTED as
     * supported.
     */
    public @interface SamsungPayState {
        int UNKNOWN = 0;
        int LOADING = 1;
        int SAMSUNGPAY_NOT_SUPPORTED = 2;
        int SAMSUNGPAY_NEEDS_TO_UPDATE = 3;
        int SAMSUNGPAY_NEEDS_ACTIVATION = 4;
        int SAMSUNGPAY_READY = 5;
    }

    public @interface SamsungPayTokenState {
        String NONE = "NONE";
        String AUTHORIZED = "AUTHORIZED";
        String PENDING = "PENDING";
        String REFUNDED = "REFUNDED";
        String CHARGED = "CHARGED";
    }

    /**
     * Both SDK objects get the application context taken from the passed context, so the helper
     * keeps no reference to the caller's own context.
     */
    public SamsungPayHelper(Context applicationContext, GateHelper gateHelper) {
        Bundle bundle = new Bundle();
        // Tells the SDK, through PartnerInfo, that this partner uses the in-app payment service
        // type.
        bundle.putString("PartnerServiceType",
            SpaySdk.ServiceType.INAPP_PAYMENT.toString());
        this.partnerInfo = new PartnerInfo(serviceId, bundle);

        this.samsungPay = new SamsungPay(applicationContext.getApplicationContext(), partnerInfo);
        paymentManager = new PaymentManager(applicationContext.getApplicationContext(), partnerInfo);
        samsungPayCallbacksObserversSet = new HashSet<>();

        isSamsungPayEnabled = gateHelper.isSamsungPayEnabled();
    }

    public void addObserver(SamsungPayHelperObserver observer) {
        samsungPayCallbacksObserversSet.add(observer);
    }

    public void removeObserver(SamsungPayHelperObserver observer) {
        samsungPayCallbacksObserversSet.remove(observer);
    }

    public int getSamsungPayState() {
        return samsungPayHelperState;
    }

    public String getSamsungPayTokenState() {
        return samsungPayTokenState;
    }

    public boolean isSupported() {
        if (!isSamsungPayEnabled) {
            return false;
        }

        // For example, NEEDS_TO_UPDATE (3), NEEDS_ACTIVATION (4) and READY (5) return true, while
        // UNKNOWN (0) and LOADING (1) return false, so the result is false until the status query
        // has answered.
        return samsungPayHelperState > SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED;
    }

    /**
     * Observers hear LOADING at once and then the final state from the SDK callback, or hear
     * SAMSUNGPAY_NOT_SUPPORTED straight away when the gate is off or the query throws.
     */
    public void determineStateOfSamsungPay() {
        if (!isSamsungPayEnabled) {
            samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED;
            onGettingSamsungPayCallbackCallback();
            return;
        }

        try {
            samsungPayHelperState = SamsungPayState.LOADING;
            onGettingSamsungPayCallbackCallback();

            samsungPay.getSamsungPayStatus(new StatusListener() {
                @Override
                public void onSuccess(int status, Bundle bundle) {
                    // A status other than 0, 1 or 2 leaves the state at LOADING and notifies no
                    // one.
                    switch (status) {
                        case 2: // Samsung Pay ready
                            samsungPayHelperState = SamsungPayState.SAMSUNGPAY_READY;
                            onGettingSamsungPayCallbackCallback();
                            break;
                        case 1: // Samsung Pay not ready, reason in bundle
                            // Bundle.getInt returns 0 when "errorReason" is absent, which
                            // handleExtraErrorReason ignores, leaving the state at LOADING.
                            handleExtraErrorReason(bundle.getInt("errorReason"));
                            break;
                        case 0: // Samsung Pay not supported
                            samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED;
                            onGettingSamsungPayCallbackCallback();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFail(int errorCode, Bundle bundle) {
                    P2PLoggingHelper.logIsReadyToPayFailedToFetchSamsungPayState(getClass());
                    // A failed status query is treated the same as an unsupported device.
                    samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED;
                    onGettingSamsungPayCallbackCallback();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously while starting the query land here; failures
            // that arrive later go through onFail.
            samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NOT_SUPPORTED;
            onGettingSamsungPayCallbackCallback();
            P2PLoggingHelper.logExceptionWhileDeterminingSamsungPayState(getClass(), new Throwable(e));
        }
    }


    /**
     * Acts only on the current state; itemsArray may be null or empty, and then the sheet shows
     * just the total.
     */
    public void initiatePayment(double totalAmount, String transactionReference,
        ArrayList<SamsungPaySheetAdjustments> itemsArray) {
        switch (samsungPayHelperState) {
            case SamsungPayState.SAMSUNGPAY_READY:
                try {
                    // Building the payment info can throw as well, for example on an item value
                    // that is not a number or a null transactionReference, and that also reaches
                    // the catch below as an error callback.
                    paymentManager.startInAppPayWithCustomSheet(
                        makeCustomSheetPaymentInfo(totalAmount, transactionReference, itemsArray),
                        new SamsungPayTransactionListener());
                } catch (Exception e) {
                    P2PLoggingHelper.logExceptionCaughtWhileMakingTransactionThroughSamsung(
                        getClass());
                    for (SamsungPayHelperObserver samsungPayHelperObserverObj : samsungPayCallbacksObserversSet) {
                        samsungPayHelperObserverObj.onSamsungPayError();
                    }
                }
                break;
            case SamsungPayState.SAMSUNGPAY_NEEDS_ACTIVATION:
                samsungPay.activateSamsungPay();
                break;
            case SamsungPayState.SAMSUNGPAY_NEEDS_TO_UPDATE:
                samsungPay.goToUpdatePage();
                break;
            // UNKNOWN, LOADING and SAMSUNGPAY_NOT_SUPPORTED do nothing and give observers no
            // callback.
            default:
                break;
        }
    }

    /**
     * Any reason other than the two handled codes leaves the state unchanged and sends no
     * notification.
     */
    private void handleExtraErrorReason(int extraErrorReason) {
        switch (extraErrorReason) {
            case -356: // Samsung Pay setup not completed
                samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NEEDS_ACTIVATION;
                onGettingSamsungPayCallbackCallback();
                break;
            case -357: // Samsung Pay app needs to be updated
                samsungPayHelperState = SamsungPayState.SAMSUNGPAY_NEEDS_TO_UPDATE;
                onGettingSamsungPayCallbackCallback();
                break;
            default:
                break;
        }
    }

    /**
     * Called after every state assignment so observers can re-read getSamsungPayState.
     */
    private void onGettingSamsungPayCallbackCallback() {
        for (SamsungPayHelperObserver samsungPayHelperObserverObj : samsungPayCallbacksObserversSet) {
            samsungPayHelperObserverObj.onSamsungPayStateChange();
        }
    }

    public String getSamsungPayAuthorizedToken() {
        return samsungPayAuthorizedToken;
    }

    /**
     * Receives the outcome of the sheet opened in initiatePayment; each result is fanned out to
     * all current observers.
     */
    private class SamsungPayTransactionListener implements
        PaymentManager.CustomSheetTransactionInfoListener {

        @Override
        public void onCardInfoUpdated(CardInfo cardInfo, CustomSheet customSheet) {
            // The sheet is handed back unchanged, so a card change does not alter the amounts
            // shown.
            paymentManager.updateSheet(customSheet);
        }

        @Override
        public void onSuccess(CustomSheetPaymentInfo customSheetPaymentInfo,
            String authorizedToken, Bundle bundle) {
            // "status" is read before any field is written, so both fields change only when
            // "status" and "reference" are both present. On any parse failure a non-fatal
            // report is made, and observers get an error callback instead of a token.
            try {
                JSONObject jsonFromAuthorization = new JSONObject(authorizedToken);
                String tokenStateInFunction = jsonFromAuthorization.getString("status");
                samsungPayAuthorizedToken = jsonFromAuthorization.getString("reference");
                samsungPayTokenState = tokenStateInFunction;
                for (SamsungPayHelperObserver samsungPayHelperObserverObj : samsungPayCallbacksObserversSet) {
                    samsungPayHelperObserverObj.onSamsungPayTokenGenerated(
                        samsungPayAuthorizedToken);
                }
            } catch (Exception e) {
                LogHelper.eReportNonFatal(SamsungPayHelper.class, new Exception(
                    "Token received after authorization from Samsung Pay is incorrect"));
                for (SamsungPayHelperObserver samsungPayHelperObserverObj : samsungPayCallbacksObserversSet) {
                    samsungPayHelperObserverObj.onSamsungPayError();
                }
            }
        }

        @Override
        public void onFailure(int errorCode, Bundle bundle) {
            // The failure is logged for every error code, including a cancel.
            P2PLoggingHelper.logTransactionFailureThroughSamsungPay(getClass(), errorCode);
            // -7: the user cancelled the payment sheet
            boolean isCancelledClicked = errorCode == -7;
            for (SamsungPayHelperObserver samsungPayHelperObserverObj : samsungPayCallbacksObserversSet) {
                if (isCancelledClicked) {
                    samsungPayHelperObserverObj.onSamsungPayCancelled();
                } else {
                    samsungPayHelperObserverObj.onSamsungPayError();
                }
            }
        }
    }

    /**
     * Exact match only, so a manufacturer string with any other casing returns false.
     */
    private boolean isDeviceSamsung() {
        return Build.MANUFACTURER.equals(DEVICE_MANUFACTURER_NAME);
    }

    /**
     * Builds the order for the sheet: four allowed card brands, cardholder name on, recurring off,
     * and an amount box made from the arguments.
     */
    private CustomSheetPaymentInfo makeCustomSheetPaymentInfo(double totalAmountToBeCharged,
        String transactionReference, ArrayList<SamsungPaySheetAdjustments> itemsArray) {
        final ArrayList<SpaySdk.Brand> allowedBrandList = new ArrayList<>();
        allowedBrandList.add(SpaySdk.Brand.VISA);
        allowedBrandList.add(SpaySdk.Brand.MASTERCARD);
        allowedBrandList.add(SpaySdk.Brand.AMERICANEXPRESS);
        allowedBrandList.add(SpaySdk.Brand.DISCOVER);

        //remove all underscores
        transactionReference = transactionReference.replaceAll("_", "");
        return new CustomSheetPaymentInfo.Builder()
            .setMerchantId(PG_ID)
            .setMerchantName("TormeRo")
            .setAllowedCardBrands(allowedBrandList)
            .setCardHolderNameEnabled(true)
            .setOrderNumber(transactionReference)
            .setRecurringEnabled(false)
            .setCustomSheet(getCustomSheet(totalAmountToBeCharged, itemsArray))
            .build();
    }

    /**
     * The sheet holds a single control, the amount box.
     */
    private CustomSheet getCustomSheet(double totalAmountToBeCharged,
        ArrayList<SamsungPaySheetAdjustments> itemsArray) {

        CustomSheet customSheet = new CustomSheet();
        customSheet.addControl(makeAmountBoxControl(totalAmountToBeCharged, itemsArray));

        return customSheet;
    }

    private AmountBoxControl makeAmountBoxControl(double totalAmountToBeCharged,
        ArrayList<SamsungPaySheetAdjustments> itemsArray) {

        // The currency is fixed to "USD" whatever the caller passes.
        AmountBoxControl amountBoxControl = new AmountBoxControl("amountId", "USD");
        // The total shown is the amount passed in; it is not computed from the items, so the two
        // can disagree.
        amountBoxControl.setAmountTotal(totalAmountToBeCharged, "_price_only_");
        if (itemsArray != null && !itemsArray.isEmpty()) {
            for (SamsungPaySheetAdjustments item : itemsArray) {
                // The item id joins name and value, so an item named "Tax" with value "1.50" gets
                // id "Tax1.50"; the value must parse as a double or the whole payment fails with
                // an error callback.
                amountBoxControl.addItem(item.getName() + item.getValue(), item.getName(),
                    Double.parseDouble(item.getValue()), "");
            }
        }

        return amountBoxControl;
    }
}
