/*
 * Drives the seller's QR-scanning payment screen. It binds views from the activity, hands each
 * decoded code to the presenter, and switches among four states: the scanner, a buyer-editing
 * state with loading dots, a spinning money-bag loading screen, and a timeout error layout. The
 * constructor looks views up right away, so the activity's layout must already be set.
 * initialiseCaptureManager must run before resume, pause, destroy or any state switch that touches
 * the capture manager. The presenter and handler live in static fields so the static
 * TimerTaskRunnable can reach them; while the money bag spins, it asks the presenter to refresh
 * the status text once per second.
 */
package com.tormero.android.payments.displayers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.tormero.R;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.payments.adapters.OfferAdjustmentsListAdapter;
import com.tormero.android.payments.presenters.SellerScanQRCodePresenter;
import com.tormero.android.payments.utils.LoadingDotsAnimationLayout;
import com.tormero.android.postflow.contract.CaptureManagerContract;
import com.tormero.android.postflow.utils.OUCaptureManager;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

public class SellerScanQRCodeDisplayer implements CaptureManagerContract.CaptureListener {
    private View loadingMoneyBagLayout;
    private ImageView loadingMoneyBagImage;
    private View qrCodeScannerContentLayout;
    private DecoratedBarcodeView qrCardScannerView;
    private TextView totalAmountToBePaid;
    private TextView scanCodeText;
    private TextView qrCodeCancelButton;
    private ImageView qrCodeInfoButton;
    private TextView offerPriceVal;
    private TextView offerPriceLabel;
    private RecyclerView priceAdjustmentListView;
    private TextView youGetLabel;
    private TextView youGetPriceValue;
    private Activity activity;
    private OfferAdjustmentsListAdapter offerAdjustmentsListAdapter;
    private TimerTaskRunnable timerTaskRunnable;
    /**
     * Static so the static TimerTaskRunnable can repost itself; each constructor call replaces it
     * with a new main-looper handler.
     */
    private static Handler handler;
    /**
     * Static for the same reason as the handler; setPresenter writes this shared field, so the
     * last presenter set is the one every runnable and click handler calls.
     */
    private static SellerScanQRCodePresenter presenter;
    private ObjectAnimator frontToBackAnimatior;
    private View transactionDataView;
    private TextView statusText;
    private Button scanCodeAgainButton;
    private View qrCodeTimeoutErrorLayout;
    private LoadingDotsAnimationLayout loadingDotsAnimationForPriceLabel;
    private LoadingDotsAnimationLayout loadingDotsAnimationForYouGetLabel;
    private OUCaptureManager captureManager;
    private TextView buyerEditingPrice;
    private TextView termsOfServiceTextView;

    /**
     * Delay in milliseconds between status-text refreshes while the money-bag screen runs.
     */
    private static final int INTERVAL_TIME = 1 * 1000;
    /**
     * One full 0–360 degree turn of the money-bag image takes 4000 ms, and the turn repeats
     * without end.
     */
    private static final int LOADING_MONEY_BAG_DURATION = 4 * 1000;
    /**
     * The same value is used for width and height, so the scan frame is square.
     */
    private static final int QR_CODE_FRAME_SIZE_IN_DP = 256;

    public SellerScanQRCodeDisplayer(Activity activity) {
        this.activity = activity;
        // Bound to the main looper so the posted timer runs on the UI thread, where it may touch
        // views.
        handler = new Handler(Looper.getMainLooper());
        initializeUI();
    }

    public void setPresenter(SellerScanQRCodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Skipped when the activity or scanner view is absent. Decoding starts right after
     * subscribing, so results can reach onCaptureManagerResult at once.
     */
    public void initialiseCaptureManager(Bundle savedInstanceState) {
        if (activity != null && qrCardScannerView != null) {
            captureManager = new OUCaptureManager(activity, qrCardScannerView, false, false);
            captureManager.initializeFromIntent(activity.getIntent(), savedInstanceState);
            captureManager.subscribeToCaptureManagerCallback(this);
            //Start decoding immediately
            captureManager.decode();
        }
    }

    @Override
    public void onCaptureManagerResult(BarcodeResult rawResult) {
        String qr_code = rawResult.getResult().getText();
        presenter.sellerScanQRCode(qr_code);
    }

    /**
     * Restarts only the price-label dots; the you-get dots and the adapter's dots are left as they
     * are.
     */
    public void resume() {
        captureManager.onResume();
        loadingDotsAnimationForPriceLabel.startLoadingDotsAnimation();
    }

    public void pause() {
        captureManager.onPause();
        loadingDotsAnimationForPriceLabel.stopLoadingDotsAnimation();
    }

    public void destroy() {
        captureManager.onDestroy();
    }

    /**
     * A null label hides that row and ignores its price. Label views hidden here are not shown
     * again by this method; the adjustments list is hidden when null or empty (the adapter keeps
     * earlier adjustments) and shown again by a later call with adjustments.
     */
    public void updatePaymentEstimate(String offerPriceLabelText, Double offerPrice, String youGetLabelText, Double youGetPrice, ArrayList<PriceLabel> priceAdjustments) {
        if (offerPriceLabelText != null) {
            offerPriceLabel.setText(offerPriceLabelText);
            offerPriceVal.setText(String.valueOf(PriceFormatterUtil
                    .priceForDisplayWithCents(offerPrice)));
        } else {
            offerPriceLabel.setVisibility(View.GONE);
            offerPriceVal.setVisibility(View.GONE);
        }
        if (priceAdjustments != null && !priceAdjustments.isEmpty()) {
            offerAdjustmentsListAdapter.setAdjustments(priceAdjustments);
            priceAdjustmentListView.setVisibility(View.VISIBLE);
        } else {
            priceAdjustmentListView.setVisibility(View.GONE);
        }
        if (youGetLabelText != null) {
            youGetLabel.setText(youGetLabelText);
            youGetPriceValue.setText(PriceFormatterUtil
                    .priceForDisplayWithCents(youGetPrice));
            // The total-to-pay field shows the same youGetPrice as the you-get row.
            totalAmountToBePaid.setText(PriceFormatterUtil
                    .priceForDisplayWithCents(youGetPrice));
        } else {
            // A missing you-get label is reported as a non-fatal error, and the total-to-pay field
            // is hidden with it because it uses the same price.
            LogHelper.eReportNonFatal(getClass(), new Exception("Problem in Getting Total Price for Seller Side Hold Feature."));
            youGetLabel.setVisibility(View.GONE);
            youGetPriceValue.setVisibility(View.GONE);
            totalAmountToBePaid.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs the visibility change with the camera lifecycle; hideQRCodeScannerScreen pauses the
     * camera but keeps the result subscription.
     */
    public void showQrCodeScannerScreen() {
        qrCodeScannerContentLayout.setVisibility(View.VISIBLE);
        transactionDataView.setVisibility(View.VISIBLE);
        captureManager.onResume();
    }

    public void hideQRCodeScannerScreen() {
        qrCodeScannerContentLayout.setVisibility(View.GONE);
        transactionDataView.setVisibility(View.GONE);
        captureManager.onPause();
    }

    public void showLoadingMoneyBagScreen() {
        loadingMoneyBagLayout.setVisibility(View.VISIBLE);
        setStatusText(activity.getResources().getString(R.string.processing_transactions));
        resumeLoadingMoneyBagAnimationScreen();
    }

    /**
     * Unsubscribing stops scanned codes from reaching the presenter while the buyer edits the
     * price, and loading dots replace the price values. hideBuyerEditingPriceState undoes each
     * step and subscribes this displayer again.
     */
    public void showBuyerEditingPriceState() {
        buyerEditingPrice.setVisibility(View.VISIBLE);
        scanCodeText.setVisibility(View.GONE);
        captureManager.unSubscribeToCaptureManagerCallback();
        showLoadingDotsAnimationView();
        startLoadingDotsAnimation();
    }

    public void hideBuyerEditingPriceState() {
        buyerEditingPrice.setVisibility(View.GONE);
        scanCodeText.setVisibility(View.VISIBLE);
        hideLoadingDotsAnimationView();
        stopLoadingDotsAnimation();
        captureManager.subscribeToCaptureManagerCallback(this);
    }

    /**
     * Stops all three dot animations: the adjustments adapter, the you-get row and the price row.
     */
    public void stopLoadingDotsAnimation() {
        offerAdjustmentsListAdapter.stopLoadingDotsAnimation();
        loadingDotsAnimationForYouGetLabel.stopLoadingDotsAnimation();
        loadingDotsAnimationForPriceLabel.stopLoadingDotsAnimation();
    }

    /**
     * Each call starts the rotation and creates a new timer runnable.
     */
    public void resumeLoadingMoneyBagAnimationScreen() {
        frontToBackAnimatior.start();
        startTimerTask();
    }

    /**
     * Stops the rotation and timer but keeps the layout visible; hideLoadingMoneyBagScreen also
     * hides it.
     */
    public void pauseLoadingMoneyBagAnimationScreen() {
        frontToBackAnimatior.cancel();
        stopTimerTask();
    }

    public void hideLoadingMoneyBagScreen() {
        frontToBackAnimatior.cancel();
        stopTimerTask();
        loadingMoneyBagLayout.setVisibility(View.GONE);
    }

    public void hideLoadingTimeoutErrorScreen() {
        qrCodeTimeoutErrorLayout.setVisibility(View.GONE);
    }

    public void setStatusText(String str) {
        statusText.setText(str);
    }

    public void finishActivity() {
        activity.finish();
    }

    public void showWrongQRCodeToastMessage() {
        Toast.makeText(activity, R.string.wrong_buyer_qr_code_error_message,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Stops the rotation and timer like the hide method but does not change the money-bag layout's
     * visibility.
     */
    public void showLoadingTimeOutErrorScreen() {
        frontToBackAnimatior.cancel();
        stopTimerTask();
        qrCodeTimeoutErrorLayout.setVisibility(View.VISIBLE);
    }

    private void startTimerTask() {
        // A new runnable each time, so the stop flag of an earlier runnable does not carry over.
        // Posting without delay gives the first refresh at once.
        timerTaskRunnable = new TimerTaskRunnable();
        handler.post(timerTaskRunnable);
    }

    private void stopTimerTask() {
        // Setting the flag makes the runnable's next run return without reposting, which ends the
        // cycle.
        timerTaskRunnable.stopRunnable();
        handler.removeCallbacks(null);
    }

    /**
     * Views are bound before the setup calls at the end, because the animator needs
     * loadingMoneyBagImage and the listeners need the buttons.
     */
    private void initializeUI() {
        qrCardScannerView = (DecoratedBarcodeView) activity.findViewById(R.id.qrcode_scanner_view);
        scanCodeText = (TextView) activity.findViewById(R.id.scan_code_text);
        totalAmountToBePaid = (TextView) activity.findViewById(R.id.total_amount_to_be_paid);
        buyerEditingPrice = (TextView) activity.findViewById(R.id.buyer_editing_price);
        qrCodeCancelButton = (TextView) activity.findViewById(R.id.qrcode_cancel_button);
        qrCodeInfoButton = (ImageView) activity.findViewById(R.id.qrcode_info_button);
        offerPriceVal = (TextView) activity.findViewById(R.id.offer_price_val);
        offerPriceLabel = (TextView) activity.findViewById(R.id.offer_price_label);
        youGetLabel = (TextView) activity.findViewById(R.id.you_get_label);
        youGetPriceValue = (TextView) activity.findViewById(R.id.you_get_price);
        loadingMoneyBagImage = (ImageView) activity.findViewById(R.id.loading_money_bag_image);
        priceAdjustmentListView = (RecyclerView) activity.findViewById(R.id.price_adjustments);
        offerAdjustmentsListAdapter = new OfferAdjustmentsListAdapter();
        priceAdjustmentListView.setAdapter(offerAdjustmentsListAdapter);
        priceAdjustmentListView.setLayoutManager(new LinearLayoutManager(activity));
        loadingMoneyBagLayout = activity.findViewById(R.id.loading_money_bag_layout);
        qrCodeScannerContentLayout = activity.findViewById(R.id.qrcode_content_layout);
        qrCodeTimeoutErrorLayout = activity.findViewById(R.id.qr_code_timeout_error_screen);
        transactionDataView = activity.findViewById(R.id.transaction_data_layout);
        statusText = (TextView) activity.findViewById(R.id.status_text);
        scanCodeAgainButton = (Button) activity.findViewById(R.id.scan_code_again_button);
        loadingDotsAnimationForPriceLabel = (LoadingDotsAnimationLayout) activity.findViewById(R.id.loading_dots_animation_1);
        loadingDotsAnimationForYouGetLabel = (LoadingDotsAnimationLayout) activity.findViewById(R.id.loading_dots_animation_2);
        termsOfServiceTextView = (TextView) activity.findViewById(R.id.terms_of_service);
        setUpAnimation();
        initializeClickListeners();
        setQRCodeScannerFramingSize();
        setupTermsOfServiceView();
    }

    private void setQRCodeScannerFramingSize() {
        if (qrCardScannerView != null) {
            // DeveloperUtil converts the dp size to pixels for the current screen.
            qrCardScannerView.getBarcodeView().setFramingRectSize(
                    new Size(DeveloperUtil.dpToPx(activity, QR_CODE_FRAME_SIZE_IN_DP),
                    DeveloperUtil.dpToPx(activity, QR_CODE_FRAME_SIZE_IN_DP)));
        }
    }

    /**
     * Cancel finishes the activity directly, while help and scan-again go through the presenter.
     */
    private void initializeClickListeners() {
        qrCodeCancelButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                activity.finish();
            }
        });
        qrCodeInfoButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onHelpButtonPressed();
            }
        });
        scanCodeAgainButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onScanCodeAgainButtonPressedInTheLoadingScreen();
            }
        });
    }

    private void setupTermsOfServiceView() {
        final String shippingTerms = activity.getString(R.string.shipping_terms_of_service);
        // The shipping-terms string is placed into the format string, and then that same substring
        // is made clickable.
        final String text = activity.getString(R.string.ipp_seller_terms_of_service_format_string, shippingTerms);

        new TormeRoSpannableStringBuilder()
                .text(text)
                .highlightText(shippingTerms)
                .highlightClickListener(view -> presenter.onTermsOfServiceClicked())
                .into(termsOfServiceTextView);
        termsOfServiceTextView.setVisibility(View.VISIBLE);
    }

    private void setUpAnimation() {
        // Animates rotationY from 0 to 360 degrees, which turns the image around its vertical
        // axis. The interpolator eases in and out on each repeat.
        frontToBackAnimatior = ObjectAnimator.ofFloat(loadingMoneyBagImage, "rotationY", 0.0f, 360f);
        frontToBackAnimatior.setDuration(LOADING_MONEY_BAG_DURATION);
        frontToBackAnimatior.setRepeatCount(ValueAnimator.INFINITE);
        frontToBackAnimatior.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void startLoadingDotsAnimation() {
        offerAdjustmentsListAdapter.startLoadingDotsAnimation();
        loadingDotsAnimationForYouGetLabel.startLoadingDotsAnimation();
        loadingDotsAnimationForPriceLabel.startLoadingDotsAnimation();
    }

    /**
     * Swaps both price values for their loading dots; hideLoadingDotsAnimationView makes the
     * reverse swap.
     */
    private void showLoadingDotsAnimationView() {
        offerPriceVal.setVisibility(View.GONE);
        loadingDotsAnimationForPriceLabel.setVisibility(View.VISIBLE);
        youGetPriceValue.setVisibility(View.GONE);
        loadingDotsAnimationForYouGetLabel.setVisibility(View.VISIBLE);
    }

    private void hideLoadingDotsAnimationView() {
        offerPriceVal.setVisibility(View.VISIBLE);
        loadingDotsAnimationForPriceLabel.setVisibility(View.GONE);
        youGetPriceValue.setVisibility(View.VISIBLE);
        loadingDotsAnimationForYouGetLabel.setVisibility(View.GONE);
    }

    /**
     * Static, so it holds no reference to the displayer; it reaches the presenter and handler
     * through the static fields. It reposts itself every INTERVAL_TIME until stopped.
     */
    private static class TimerTaskRunnable implements Runnable {
        private boolean isStopped;

        @Override
        public void run() {
            // The flag is checked before any work, so a stop takes effect at the next tick. For
            // example, if it is stopped 2.5 s after start, it runs at 0, 1 and 2 s; at 3 s it
            // returns without refreshing or reposting.
            if (isStopped) {
                return;
            }
            presenter.setStatusTextOnLoadingMoneyBagScreen();
            handler.postDelayed(this, INTERVAL_TIME);
        }

        private void stopRunnable() {
            isStopped = true;
        }
    }
}
