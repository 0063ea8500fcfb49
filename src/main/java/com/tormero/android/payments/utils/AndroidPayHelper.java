/*
 * Builds wallet requests for a one-off USD purchase and checks whether the pay app can be used on
 * the device. A purchase runs in two steps: getMaskedWallet sends a masked wallet request, and
 * once its result arrives, getFullWallet sends a full wallet request tied to it by the transaction
 * id. Both steps first normalize the amount with getBigDecimalFormattedPrice.
 * getHasAndroidPaySetupObservable chains a client connection to a readiness check.
 */
package com.tormero.android.payments.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.LineItem;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.tormero.android.R;
import com.tormero.android.observables.ObservableGoogleApiConnection;
import com.tormero.android.payments.observables.ObservableAndroidPayMap;
import com.dalrevo.android.utils.LogHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

import rx.Observable;

public class AndroidPayHelper {

    /**
     * Request codes are passed to the load calls so the caller can tell which request a returned
     * result belongs to.
     */
    public static final int LOAD_FULL_WALLET_REQUEST_CODE = 1001;
    public static final int LOAD_MASKED_WALLET_REQUEST_CODE = 1000;
    private static String CURRECY_CODE_USD = "USD";

    private Context context;
    private GoogleApiClient googleApiClient;

    public AndroidPayHelper(Context context, GoogleApiClient googleApiClient) {
        this.context = context;
        this.googleApiClient = googleApiClient;
    }

    public static AndroidPayHelper getInstance(Context context, GoogleApiClient googleApiClient) {
        return new AndroidPayHelper(context, googleApiClient);
    }

    public void getMaskedWallet(String amount) {

        // The amount is normalized to two decimals before it becomes the estimated total; the
        // request asks for gateway tokenization and no shipping address.
        amount = getBigDecimalFormattedPrice(amount);

        PaymentMethodTokenizationParameters parameters =
                PaymentMethodTokenizationParameters.newBuilder()
                        .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                        .addParameter("gateway", "stripe")
                        .addParameter("stripe:publishableKey", "YOUR_STRIPE_PUBLISHABLE_KEY")
                        .addParameter("stripe:version", "1.40.0")
                        .build();

        MaskedWalletRequest maskedWalletRequest =
                MaskedWalletRequest.newBuilder()
                        .setPaymentMethodTokenizationParameters(parameters)
                        .setShippingAddressRequired(false)
                        .setEstimatedTotalPrice(amount)
                        .setCurrencyCode(CURRECY_CODE_USD)
                        .build();

        Wallet.Payments.loadMaskedWallet(googleApiClient, maskedWalletRequest, LOAD_MASKED_WALLET_REQUEST_CODE);
    }

    public void getFullWallet(MaskedWallet maskedWallet, String amount) {

        // The same formatted amount fills the cart total, the single line item's total and its
        // unit price, which agree because the quantity is one.
        amount = getBigDecimalFormattedPrice(amount);

        // maskedWallet must be the result of an earlier getMaskedWallet call; its transaction id
        // links this request to that one.
        FullWalletRequest fullWalletRequest = FullWalletRequest.newBuilder()
                .setCart(Cart.newBuilder()
                        .setCurrencyCode(CURRECY_CODE_USD)
                        .setTotalPrice(amount)
                        .addLineItem(LineItem.newBuilder()
                                .setCurrencyCode(CURRECY_CODE_USD)
                                .setQuantity("1")
                                .setDescription(context.getString(R.string.one_time_purchase))
                                .setTotalPrice(amount)
                                .setUnitPrice(amount)
                                .build())
                        .build())
                .setGoogleTransactionId(maskedWallet.getGoogleTransactionId())
                .build();

        Wallet.Payments.loadFullWallet(googleApiClient, fullWalletRequest,
                LOAD_FULL_WALLET_REQUEST_CODE);
    }

    /**
     * Each connection status emitted by ObservableGoogleApiConnection is mapped to a new readiness
     * check that emits true or false.
     */
    public Observable<Boolean> getHasAndroidPaySetupObservable() {
        return Observable.create(new ObservableGoogleApiConnection(googleApiClient))
                .flatMap(new ObservableAndroidPayMap(googleApiClient));
    }

    /**
     * Parses with the default locale's number format, so in a US locale "1,234.5" becomes
     * "1234.50". Rounding is half-even, so "2.345" becomes "2.34". On any failure, such as "abc"
     * or null, the error is logged and the input is returned unchanged.
     */
    public String getBigDecimalFormattedPrice(String price) {
        String formattedPrice = price;
        try {
            Number priceNumber = NumberFormat.getNumberInstance().parse(price);
            BigDecimal priceBigDecimal = new BigDecimal(priceNumber.toString());
            priceBigDecimal = priceBigDecimal.setScale(2, RoundingMode.HALF_EVEN);
            formattedPrice = priceBigDecimal.toString();
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }

        return formattedPrice;
    }

    public boolean isAndroidAppInstalled() {

        // True only when the app has a launch intent, the API level is at least 19 and the device
        // reports host card emulation.
        if (getAndroidPayAppIntent() != null && Build.VERSION.SDK_INT >= 19
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            return true;
        } else {
            return false;
        }
    }

    public Intent getAndroidPayAppIntent() {
        return context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.walletnfcrel");
    }

    public void launchAndroidPayApp() {
        Intent intent = getAndroidPayAppIntent();
        // Nothing happens when the package has no launch intent, for example when it is not
        // installed.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
