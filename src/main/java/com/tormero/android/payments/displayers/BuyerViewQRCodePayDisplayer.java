/*
 * Runs the buyer's QR-code payment screen. It binds the hosting activity's views, shows the price
 * estimate, encodes a content string into a QR bitmap, and switches the screen between the
 * send-payment, in-progress and payment-confirmed states. Taps go through throttled click
 * listeners that read the presenter field only when clicked, so setPresenter must run before the
 * user can tap. Completion is shown by a two-half horizontal flip of the QR wrapper. A main-looper
 * handler can then finish the activity with RESULT_OK after a fixed delay.
 */
package com.tormero.android.payments.displayers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.R;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.payments.activities.BuyerViewQRCodePayActivity;
import com.tormero.android.payments.adapters.BottomSheetPaymentsAdapter;
import com.tormero.android.payments.adapters.OfferAdjustmentsListAdapter;
import com.tormero.android.payments.presenters.BuyerViewQRCodePresenter;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.CreditCardUpdateView;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BuyerViewQRCodePayDisplayer
{
    private CreditCardUpdateView cardView;
    private TormeRoFlatButton priceChangeText;
    private TextView termsOfServiceTextView;
    private TextView itemPriceValue;
    private TextView itemPriceLabel;
    private RecyclerView offerAdjustmentsList;
    private OfferAdjustmentsListAdapter offerAdjustmentsListAdapter;
    private TextView youPayValue;
    private TextView youPayLabel;
    private ProgressBar ouProgressSpinner;
    /**
     * Holds the last bitmap that encoded successfully. setupQrCodeGenerator starts it at null, and
     * setQrCodeContent keeps the previous value when encoding fails.
     */
    private Bitmap qrCodeBitmap;
    private BitMatrix qrCodeBitmatrix;
    private MultiFormatWriter multiFormatWriter;
    private BarcodeEncoder barcodeEncoder;
    /**
     * The two animators are halves of one flip: the first shrinks the wrapper's scaleX and the
     * second grows it back. The second is only started from the first one's end listener.
     */
    private ObjectAnimator objectAnimatorFirstHalf;
    private ObjectAnimator objectAnimatorSecondHalf;
    private TextView paymentCompleteTextView;
    private TextView sellerScanQRCodeTextView;
    private TextView saleIsFinalText;
    private ImageView qrCodeImage;
    private ImageView qrCodeBackgroundImage;
    private View qrCodeWrapper;
    private Picasso picasso;
    /**
     * Created on the main looper, so the delayed finish runs on the UI thread. It carries nothing
     * but the finish timer.
     */
    private Handler finishActivityTimerHandler;
    private TormeRoFlatButton sellerCannotScanView;
    private View paymentServicesUnavailableView;
    private RecyclerView bottomSheetCantScanRecyclerView;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Kept as a field after being registered on bottomSheetBehavior. Its only job is to hide the
     * dimmed background once the sheet reaches the collapsed state.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = null;
    private View bottomSheetBackground;
    private View bottomSheet;
    private BottomSheetPaymentsAdapter bottomSheetAdapter;
    private TormeRoPrimaryButton buyerQRCodeActionButton;
    private View mainContentView;
    private BuyerViewQRCodePresenter presenter;

    /**
     * Size in dp, converted to pixels for both width and height, so the encoded matrix is always
     * square.
     */
    private static final int QR_CODE_DIMENSION = 170;
    /**
     * Each flip half lasts this many milliseconds, so the full flip runs 300 + 300 = 600 ms.
     */
    private static final int HALF_CARD_FLIP_ANIMATION_DURATION = 300;
    /**
     * Delay in milliseconds between startFinishActivityTimerTask and the activity finishing with
     * RESULT_OK.
     */
    private static final int FINISH_ACTIVITY_TIMER_TASK = 3600;

    private BuyerViewQRCodePayActivity buyerViewQRCodePayActivity;

    /**
     * Runs initialize at once, so the activity's layout must already be set or the view lookups
     * return null. The presenter is supplied later through setPresenter.
     */
    public BuyerViewQRCodePayDisplayer(BuyerViewQRCodePayActivity buyerViewQRCodePayActivity, Picasso picasso)
    {
        this.buyerViewQRCodePayActivity = buyerViewQRCodePayActivity;
        this.picasso = picasso;
        initialize();
    }

    public void setPresenter(BuyerViewQRCodePresenter presenter)
    {
        this.presenter = presenter;
    }

    /**
     * Binds every view first, then runs the setup steps. This order matters because the steps
     * depend on fields bound above: the callback needs bottomSheetBehavior, the flip needs
     * qrCodeWrapper, and the listeners are attached to the bound buttons. The QR writer and
     * encoder are created here, so setQrCodeContent only works after construction.
     */
    private void initialize()
    {
        mainContentView = buyerViewQRCodePayActivity.findViewById(R.id.main_content_view);
        priceChangeText = buyerViewQRCodePayActivity.findViewById(R.id.price_change);
        itemPriceLabel = buyerViewQRCodePayActivity.findViewById(R.id.item_price_label);
        itemPriceLabel.setTextColor(buyerViewQRCodePayActivity.getResources().getColor(R.color.black));
        itemPriceValue = buyerViewQRCodePayActivity.findViewById(R.id.item_price);
        itemPriceValue.setTextColor(buyerViewQRCodePayActivity.getResources().getColor(R.color.black));
        offerAdjustmentsList = buyerViewQRCodePayActivity.findViewById(R.id.price_adjustments);
        offerAdjustmentsListAdapter = new OfferAdjustmentsListAdapter();
        offerAdjustmentsList.setAdapter(offerAdjustmentsListAdapter);
        // A RecyclerView lays out nothing without a layout manager; this one stacks the adjustment
        // rows vertically.
        offerAdjustmentsList.setLayoutManager(new LinearLayoutManager(buyerViewQRCodePayActivity));
        youPayLabel = buyerViewQRCodePayActivity.findViewById(R.id.you_pay);
        youPayLabel.setTextAppearance(buyerViewQRCodePayActivity, R.style.TormeRoTextStyle_Primary_Bold);
        youPayValue = buyerViewQRCodePayActivity.findViewById(R.id.you_pay_price);
        youPayValue.setTextAppearance(buyerViewQRCodePayActivity, R.style.TormeRoTextStyle_Primary_Bold);
        cardView = buyerViewQRCodePayActivity.findViewById(R.id.credit_card_selector);
        qrCodeBackgroundImage = buyerViewQRCodePayActivity.findViewById(R.id.qr_code_background);
        termsOfServiceTextView = buyerViewQRCodePayActivity.findViewById(R.id.terms_of_service);
        sellerCannotScanView = buyerViewQRCodePayActivity.findViewById(R.id.seller_cant_scan_code);
        qrCodeImage = buyerViewQRCodePayActivity.findViewById(R.id.qr_code);
        buyerQRCodeActionButton = buyerViewQRCodePayActivity.findViewById(R.id.add_payment_method_button);
        bottomSheet = buyerViewQRCodePayActivity.findViewById(R.id.bottom_sheet_container);
        // BottomSheetBehavior.from requires the container's layout params to carry a bottom-sheet
        // behavior inside a CoordinatorLayout, and it throws otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetAdapter = new BottomSheetPaymentsAdapter();
        bottomSheetCantScanRecyclerView = buyerViewQRCodePayActivity.findViewById(R.id.bottom_sheet_option_recyler_view);
        bottomSheetCantScanRecyclerView.setAdapter(bottomSheetAdapter);
        bottomSheetBackground = buyerViewQRCodePayActivity.findViewById(R.id.bottom_sheet_background);
        paymentCompleteTextView = buyerViewQRCodePayActivity.findViewById(R.id.payment_complete_text_view);
        sellerScanQRCodeTextView = buyerViewQRCodePayActivity.findViewById(R.id.seller_scan_code);
        qrCodeWrapper = buyerViewQRCodePayActivity.findViewById(R.id.qr_code_wrapper);
        ouProgressSpinner = buyerViewQRCodePayActivity.findViewById(R.id.ou_progress_spinner);
        paymentServicesUnavailableView = buyerViewQRCodePayActivity.findViewById(R.id.payments_services_unavailable_view);
        saleIsFinalText = buyerViewQRCodePayActivity.findViewById(R.id.payment_sale_final_textview);

        setUpBottomSheetCallback();
        setupPriceChangeText();
        setupCardView();
        setupTermsOfServiceView();
        setupQrCodeGenerator();
        // Changes only this activity's window attributes: the screen stays on at full brightness
        // while the code is shown.
        setScreenBrightnessToMaximum();
        setupCardFlipAnimationForPaymentComplete();
        setupTimerTaskForFinishingActivity();
    }

    /**
     * fit makes Picasso wait until the image view has been measured, and centerCrop fills those
     * bounds. The placeholder shows until the load succeeds.
     */
    public void updateQRCodeBackgroundImage(Uri urlImage)
    {
        picasso.load(urlImage)
                .fit()
                .centerCrop()
                .transform(new RoundedCornersTransform())
                .placeholder(R.drawable.no_item_image)
                .into(qrCodeBackgroundImage);
    }

    public void hidePriceChangeText()
    {
        priceChangeText.setVisibility(View.GONE);
    }

    public void showPriceChangeText()
    {
        priceChangeText.setVisibility(View.VISIBLE);
    }

    public void showCardViewWithSamsungPay()
    {
        cardView.setupWithCreditCardState(R.drawable.ic_samsung_pay, buyerViewQRCodePayActivity.getString(R.string.pay_payment_title_wallet_samsung_pay), null);
    }

    public void showCardViewWithGooglePay()
    {
        cardView.setupWithCreditCardState(R.drawable.ic_google_pay, buyerViewQRCodePayActivity.getString(R.string.pay_payment_title_wallet_google_pay), null);
    }

    /**
     * Resolves the card-brand icon from the card type through the application's component. The
     * title is left empty, so only the icon and the last two digits identify the card.
     */
    public void showCardViewWithCreditCard(String cardLastTwoDigits, String cardType)
    {
        int creditCardImageResourceId = ((TormeRoApplication) buyerViewQRCodePayActivity.getApplication()).getAppComponent().paymentHelperProvider().getCreditCardSmallImageResource(cardType);
        cardView.setupWithCreditCardStateWithLastTwoDigits(creditCardImageResourceId, "", cardLastTwoDigits);
    }

    public void showCardViewWithNoPaymentMethod()
    {
        cardView.setupNoCardState();
    }

    /**
     * When the flag is false, no result is set, so the caller receives the activity's default
     * result, which is RESULT_CANCELED.
     */
    public void finishActivity(boolean sendIdentifiersToCallerActivity)
    {
        if(sendIdentifiersToCallerActivity)
        {
            buyerViewQRCodePayActivity.setResult(Activity.RESULT_OK);
        }
        buyerViewQRCodePayActivity.finish();
    }

    /**
     * The parameters share names with the label fields, so the fields are qualified with the outer
     * class to avoid setting text on the String parameters. Both prices go through the cents
     * formatter, and the adjustment rows are handed to the adapter as given.
     */
    public void updatePaymentEstimate(String itemPriceLabel, Double itemPrice, String youPayLabel, Double youPayPrice, ArrayList<PriceLabel> adjustments)
    {
        BuyerViewQRCodePayDisplayer.this.itemPriceLabel.setText(itemPriceLabel);
        BuyerViewQRCodePayDisplayer.this.itemPriceValue.setText(PriceFormatterUtil.priceForDisplayWithCents(itemPrice));
        BuyerViewQRCodePayDisplayer.this.youPayLabel.setText(youPayLabel);
        BuyerViewQRCodePayDisplayer.this.youPayValue.setText(PriceFormatterUtil.priceForDisplayWithCents(youPayPrice));
        offerAdjustmentsListAdapter.setAdjustments(adjustments);
    }

    /**
     * Encodes the content as a QR matrix and renders it to a bitmap. On WriterException the error
     * is reported as non-fatal, and the image view then shows whatever bitmap the field still
     * holds. That is the previous code, or no image if nothing has encoded yet.
     */
    public void setQrCodeContent(String contentToShow)
    {
        try
        {
            qrCodeBitmatrix = multiFormatWriter.encode(contentToShow, BarcodeFormat.QR_CODE,
                    DeveloperUtil.dpToPx(buyerViewQRCodePayActivity, QR_CODE_DIMENSION),
                    DeveloperUtil.dpToPx(buyerViewQRCodePayActivity, QR_CODE_DIMENSION));
            qrCodeBitmap = barcodeEncoder.createBitmap(qrCodeBitmatrix);
        } catch(WriterException e)
        {
            LogHelper.eReportNonFatal(BuyerViewQRCodePayDisplayer.class, new Exception(e.toString()));
        }

        qrCodeImage.setImageBitmap(qrCodeBitmap);
    }

    /**
     * Shares one button with showNextButton. Each call replaces the text and the click listener,
     * so the last call decides whether a tap opens add-payment or starts the payment.
     */
    public void showAddPaymentButton()
    {
        buyerQRCodeActionButton.setText(buyerViewQRCodePayActivity.getString(R.string.payment_learn_more_add_payment_method));
        buyerQRCodeActionButton.setVisibility(View.VISIBLE);
        buyerQRCodeActionButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.gotoAddPaymentMethod();
            }
        });
    }

    public void showNextButton()
    {
        buyerQRCodeActionButton.setText(buyerViewQRCodePayActivity.getString(R.string.next));
        buyerQRCodeActionButton.setVisibility(View.VISIBLE);
        buyerQRCodeActionButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.initiatePayment();
            }
        });
    }

    public void hideBuyerQRCodeActionButton()
    {
        buyerQRCodeActionButton.setVisibility(View.GONE);
    }

    /**
     * Besides raising brightness, FLAG_KEEP_SCREEN_ON stops the display from timing out while the
     * seller scans.
     */
    private void setScreenBrightnessToMaximum()
    {
        buyerViewQRCodePayActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams params = buyerViewQRCodePayActivity.getWindow().getAttributes();
        params.screenBrightness = 1.0f;
        buyerViewQRCodePayActivity.getWindow().setAttributes(params);
    }

    /**
     * Hides the code itself and dims the background image to half opacity. The sale-final text
     * turns black so it stays readable on the faded image.
     */
    public void disableQrCodeReading()
    {
        qrCodeWrapper.setVisibility(View.GONE);
        qrCodeBackgroundImage.setAlpha(0.5f);
        saleIsFinalText.setTextColor(buyerViewQRCodePayActivity.getResources().getColor(R.color.black));
    }

    public void enableQrCodeReading()
    {
        qrCodeWrapper.setVisibility(View.VISIBLE);
        qrCodeBackgroundImage.setAlpha(1f);
        saleIsFinalText.setTextColor(buyerViewQRCodePayActivity.getResources().getColor(R.color.white_text_color));
    }

    /**
     * Also runs from the end of the first flip half. At that point the wrapper is shrunk to 0.2
     * scaleX, so the swap to the accepted icon is hidden mid-flip. It forces the wrapper visible
     * and the background opaque in case reading had been disabled. It also removes every control
     * that could change the payment.
     */
    public void setPaymentConfirmationStateVisible()
    {
        qrCodeWrapper.setVisibility(View.VISIBLE);
        qrCodeBackgroundImage.setAlpha(1f);
        qrCodeImage.setImageResource(R.drawable.ic_accepted);
        paymentCompleteTextView.setVisibility(View.VISIBLE);
        sellerScanQRCodeTextView.setVisibility(View.INVISIBLE);
        cardView.setClickable(false);
        priceChangeText.setVisibility(View.GONE);
        hideSellerCannotScanButton();
        hideBuyerQRCodeActionButton();
    }

    /**
     * Restores the text and clickable card only. It does not put back the QR bitmap or the action
     * and cannot-scan buttons that the confirmation state hid.
     */
    public void setSendPaymentStateVisible()
    {
        paymentCompleteTextView.setVisibility(View.GONE);
        sellerScanQRCodeTextView.setVisibility(View.VISIBLE);
        cardView.setClickable(true);
        priceChangeText.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first half is started here; its end listener updates the views and starts the
     * second half.
     */
    public void startAnimationOnQR()
    {
        objectAnimatorFirstHalf.start();
    }

    /**
     * Each call posts another runnable. stopFinishActivityTimerTask removes all of them together.
     */
    public void startFinishActivityTimerTask()
    {
        finishActivityTimerHandler.postDelayed(() -> finishActivity(true), FINISH_ACTIVITY_TIMER_TASK);
    }

    public void stopFinishActivityTimerTask()
    {
        // The handler only carries the finish timer, so drop everything pending on it
        finishActivityTimerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Blocks card and terms taps while a request is in flight, and hides the code so it cannot be
     * scanned meanwhile.
     */
    public void showProgressSpinner()
    {
        ouProgressSpinner.setVisibility(View.VISIBLE);
        sellerScanQRCodeTextView.setVisibility(View.INVISIBLE);
        qrCodeImage.setVisibility(View.INVISIBLE);
        hideSellerCannotScanButton();
        cardView.setClickable(false);
        termsOfServiceTextView.setClickable(false);
    }

    /**
     * Restores the views hidden by showProgressSpinner except the cannot-scan button, which needs
     * an explicit showSellerCannotScanButton.
     */
    public void hideProgressSpinner()
    {
        ouProgressSpinner.setVisibility(View.GONE);
        sellerScanQRCodeTextView.setVisibility(View.VISIBLE);
        qrCodeImage.setVisibility(View.VISIBLE);
        cardView.setClickable(true);
        termsOfServiceTextView.setClickable(true);
    }

    /**
     * A null list leaves the sheet untouched. The sheet is made non-hideable so dragging cannot
     * hide it. The background view is shown before expanding, and hideBottomSheetIfTouchOutside
     * dismisses the sheet when it is tapped.
     */
    public void expandSellerCantScanBottomSheet(ArrayList<BottomSheetPaymentsAdapter.BottomSheetOptionAttributes> bottomSheetOptions)
    {
        if(bottomSheetOptions == null) return;
        bottomSheet.setVisibility(View.VISIBLE);
        bottomSheetAdapter.setBottomSheetOptionList(bottomSheetOptions);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBackground.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * A peek height of 0 together with GONE means the collapsed sheet takes no space. The state
     * callback hides the background as well when the collapsed state is reached.
     */
    public void collapseSellerCantScanBottomSheet()
    {
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheet.setVisibility(View.GONE);
        bottomSheetBackground.setVisibility(View.GONE);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Compares screen-absolute touch coordinates with the sheet's on-screen rectangle. For
     * example, if the sheet covers y 1200 to 1920, a tap at raw y 600 collapses it and returns
     * true, which signals the event was consumed. When the sheet is not expanded this always
     * returns false.
     */
    public boolean hideBottomSheetIfTouchOutside(MotionEvent event)
    {
        if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
        {
            Rect viewRect = new Rect();
            bottomSheet.getGlobalVisibleRect(viewRect);

            if(!viewRect.contains((int) event.getRawX(), (int) event.getRawY()))
            {
                collapseSellerCantScanBottomSheet();
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one option per reason up front, and the button listener passes that list to the
     * presenter on each tap. The presenter decides whether to open the bottom sheet with it.
     */
    public void setupSellerCannotScanView(List<String> cantScanReasons)
    {
        ArrayList<BottomSheetPaymentsAdapter.BottomSheetOptionAttributes> bottomSheetOptionAttributesArrayList = getBottomSheetOptionAttributesFromPayMenuButtonSet(cantScanReasons);
        ThrottleClickListener throttleClickListener = createCantScanReasonThrottleClickListener(bottomSheetOptionAttributesArrayList);
        sellerCannotScanView.setOnClickListener(throttleClickListener);
    }

    /**
     * Calling hideProgressSpinner here also makes the code, the card and the terms clickable and
     * visible again. The null checks cover calls before the animators exist.
     */
    public void stopAnimations()
    {
        hideProgressSpinner();
        if(objectAnimatorFirstHalf != null)
        {
            objectAnimatorFirstHalf.cancel();
        }
        if(objectAnimatorSecondHalf != null)
        {
            objectAnimatorSecondHalf.cancel();
        }
    }

    /**
     * Used when there are no reasons to choose from, so every tap reports the same fixed reason
     * key.
     */
    public void setupSellerCannotScanViewWithoutReasons()
    {
        sellerCannotScanView.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.sellerCannotScanReasonSelected("reason_unavailable");
            }
        });
    }

    /**
     * Swaps the whole main content for the unavailable view; hidePaymentServicesNotSupportedView
     * reverses it exactly.
     */
    public void showPaymentServicesNotSupportedView()
    {
        paymentServicesUnavailableView.setVisibility(View.VISIBLE);
        mainContentView.setVisibility(View.GONE);
    }

    public void hidePaymentServicesNotSupportedView()
    {
        paymentServicesUnavailableView.setVisibility(View.GONE);
        mainContentView.setVisibility(View.VISIBLE);
    }

    public void showSellerCannotScanButton()
    {
        sellerCannotScanView.setVisibility(View.VISIBLE);
    }

    public void hideSellerCannotScanButton()
    {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nearby views do
        // not shift when it toggles.
        sellerCannotScanView.setVisibility(View.INVISIBLE);
    }

    /**
     * Captures the option list once; later changes to that same list object are seen by subsequent
     * taps.
     */
    private ThrottleClickListener createCantScanReasonThrottleClickListener(ArrayList<BottomSheetPaymentsAdapter.BottomSheetOptionAttributes> bottomSheetOptionAttributesArrayList)
    {
        return new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.sellerCannotScanCodeClicked(bottomSheetOptionAttributesArrayList);
            }
        };
    }

    /**
     * Each reason string becomes one row with no icon, the string as its label, and a listener
     * that reports that string back to the presenter. An empty input gives an empty list, a null
     * input throws, and duplicate strings give duplicate rows.
     */
    private ArrayList<BottomSheetPaymentsAdapter.BottomSheetOptionAttributes> getBottomSheetOptionAttributesFromPayMenuButtonSet(List<String> cantScanOptions)
    {
        ArrayList<BottomSheetPaymentsAdapter.BottomSheetOptionAttributes> optionsList = new ArrayList<>();

        for(String s : cantScanOptions)
        {
            ThrottleClickListener listener = new ThrottleClickListener()
            {
                @Override
                public void onClicked(View v)
                {
                    presenter.sellerCannotScanReasonSelected(s);
                }
            };

            optionsList.add(new BottomSheetPaymentsAdapter.BottomSheetOptionAttributes(null, s, listener));
        }

        return optionsList;
    }

    /**
     * The full sentence is built from a format string around the shipping terms text. Only that
     * embedded substring is highlighted and made to open the terms through the presenter.
     */
    private void setupTermsOfServiceView()
    {
        String shippingTermsOfService = buyerViewQRCodePayActivity.getString(R.string.shipping_terms_of_service);
        String termsOfServiceString = buyerViewQRCodePayActivity.getString(R.string.ipp_buyer_terms_of_service_format_string, shippingTermsOfService);

        new TormeRoSpannableStringBuilder()
                .text(termsOfServiceString)
                .highlightText(shippingTermsOfService)
                .highlightClickListener(v -> presenter.termsOfServiceClicked())
                .into(termsOfServiceTextView);
        termsOfServiceTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The first half shrinks scaleX from 1 to 0.2 with deceleration. When it ends, the
     * confirmation views are applied and the second half grows it from 0.2 back to 1. Both halves
     * target the wrapper, so the image and background turn as one card.
     */
    private void setupCardFlipAnimationForPaymentComplete()
    {
        objectAnimatorFirstHalf = ObjectAnimator.ofFloat(qrCodeWrapper, "scaleX", 1f, .2f);
        objectAnimatorSecondHalf = ObjectAnimator.ofFloat(qrCodeWrapper, "scaleX", .2f, 1f);
        objectAnimatorFirstHalf.setInterpolator(new DecelerateInterpolator());
        objectAnimatorSecondHalf.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimatorFirstHalf.setDuration(HALF_CARD_FLIP_ANIMATION_DURATION);
        objectAnimatorSecondHalf.setDuration(HALF_CARD_FLIP_ANIMATION_DURATION);
        objectAnimatorFirstHalf.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                setPaymentConfirmationStateVisible();
                objectAnimatorSecondHalf.start();
            }
        });
    }

    private void setupPriceChangeText()
    {
        priceChangeText.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.editPriceClicked();
            }
        });
    }

    private void setupCardView()
    {
        cardView.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.gotoPaymentMethods();
            }
        });
    }

    /**
     * The writer and encoder are reused for every setQrCodeContent call. The bitmap starts empty
     * until the first successful encode.
     */
    private void setupQrCodeGenerator()
    {
        multiFormatWriter = new MultiFormatWriter();
        qrCodeBitmap = null;
        barcodeEncoder = new BarcodeEncoder();
    }

    /**
     * onSlide is left empty because only the final collapsed state needs a reaction.
     */
    private void setUpBottomSheetCallback()
    {
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState)
            {
                if(newState == BottomSheetBehavior.STATE_COLLAPSED)
                {
                    bottomSheetBackground.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset)
            {

            }
        };
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
    }

    /**
     * Creating the handler here rather than at the timer start lets stopFinishActivityTimerTask
     * run safely even if no timer was ever started.
     */
    private void setupTimerTaskForFinishingActivity()
    {
        finishActivityTimerHandler = new Handler(Looper.getMainLooper());
    }
}
