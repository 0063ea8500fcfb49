/*
 * Shows the buyer's review screen for a hold offer inside the activity and sends taps on its
 * controls to a presenter. The presenter drives the screen by calling the show, hide and update
 * methods here. The constructor only stores the activity, the image helper and Picasso.
 * initialize(presenter) must run before any other public method, because it looks up every view
 * reference, builds both list adapters and attaches the click listeners. Until then these fields
 * are null. The only state shared by the methods is these view references and adapters. Most
 * methods change just the visibility or text of one view.
 */
package com.tormero.android.payments.displayers;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.R;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.dto.payments.SubwayStop;
import com.tormero.android.payments.activities.BuyerReviewHoldOfferActivity;
import com.tormero.android.payments.adapters.OfferAdjustmentsListAdapter;
import com.tormero.android.payments.adapters.TormeroSubwayStopsAdapter;
import com.tormero.android.payments.presenters.BuyerReviewHoldOfferPresenter;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.CreditCardUpdateView;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSelectionControl;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BuyerReviewHoldOfferDisplayer {
    /**
     * Used as the root for every view lookup, as the source of strings and the application
     * component, and as the screen that finishSuccessfully closes.
     */
    private com.tormero.android.payments.activities.BuyerReviewHoldOfferActivity buyerReviewHoldOfferActivity;
    private ImageUtil imageUtil;
    private Picasso picassoInstance;
    /**
     * Set at the start of initialize. Listeners are attached later in the same call, so every
     * click callback finds it already assigned.
     */
    private BuyerReviewHoldOfferPresenter presenter;
    private ImageView itemImage;
    private TextView itemTitle, itemPriceValue, itemPriceLabel, youPayValue, youPayLabel;
    private CreditCardUpdateView cardView;
    private View creditCardViewRightChevron;
    private TextView termsOfServiceTextView;
    private TextView bottomBannerMainTextView;
    private TextView buyerInstructionsHeader;
    private TormeRoPrimaryButton sendHoldRequestButton;
    private TormeRoSelectionControl holdOfferCell;
    private View viewReceipt;
    private ScrollView scrollView;
    private View bottomBanner;
    private View paymentServicesUnavailableView;
    private View paymentButtonsAndBannerContainer;
    private RecyclerView offerAdjustmentsList;
    private TormeRoFlatButton priceChange;
    private TormeRoSpecialButton cancelHoldRequestButton;
    private OfferAdjustmentsListAdapter offerAdjustmentsListAdapter;
    private RecyclerView recyclerViewSubwayStopsList;
    private TormeroSubwayStopsAdapter tormeroSubwayStopsAdapter;

    public BuyerReviewHoldOfferDisplayer(
        BuyerReviewHoldOfferActivity buyerReviewHoldOfferActivity,
        ImageUtil imageUtil,
        @NotNull Picasso picassoInstance
    ) {
        this.buyerReviewHoldOfferActivity = buyerReviewHoldOfferActivity;
        this.imageUtil = imageUtil;
        this.picassoInstance = picassoInstance;
    }

    /**
     * Call this after the activity's content view holds these ids, because findViewById returns
     * null for views not in the hierarchy. The order matters: the presenter is stored first, then
     * the views are looked up, and setupUI runs last because it uses those views and attaches
     * listeners that call the presenter.
     */
    public void initialize(BuyerReviewHoldOfferPresenter presenter) {
        this.presenter = presenter;
        paymentButtonsAndBannerContainer =
                buyerReviewHoldOfferActivity.findViewById(R.id.payments_buttons_banner_container);
        scrollView = buyerReviewHoldOfferActivity.findViewById(R.id.scroll_container);
        itemImage = buyerReviewHoldOfferActivity.findViewById(R.id.item_image);
        itemTitle = buyerReviewHoldOfferActivity.findViewById(R.id.item_title);
        itemPriceValue = buyerReviewHoldOfferActivity.findViewById(R.id.item_price);
        priceChange = buyerReviewHoldOfferActivity.findViewById(R.id.price_change);
        itemPriceLabel = buyerReviewHoldOfferActivity.findViewById(R.id.item_price_label);
        youPayLabel = buyerReviewHoldOfferActivity.findViewById(R.id.you_pay);
        youPayValue = buyerReviewHoldOfferActivity.findViewById(R.id.you_pay_price);
        cardView = buyerReviewHoldOfferActivity.findViewById(R.id.credit_card_selector);
        // Looked up inside cardView rather than the activity, so cardView has to be found first.
        // enableCardView and disableCardView show and hide it.
        creditCardViewRightChevron = cardView.findViewById(R.id.pay_cashless_right_chevron);
        termsOfServiceTextView = buyerReviewHoldOfferActivity.findViewById(R.id.terms_of_service);
        offerAdjustmentsList = buyerReviewHoldOfferActivity.findViewById(R.id.price_adjustments);
        // One adapter is built per initialize and reused. updatePaymentEstimate only replaces its
        // adjustments and never swaps the adapter.
        offerAdjustmentsListAdapter = new OfferAdjustmentsListAdapter();
        offerAdjustmentsList.setAdapter(offerAdjustmentsListAdapter);
        offerAdjustmentsList.setLayoutManager(new LinearLayoutManager(buyerReviewHoldOfferActivity));
        recyclerViewSubwayStopsList = buyerReviewHoldOfferActivity.findViewById(R.id.subway_stops_list);
        // The fall-down layout animation is attached once here. showAndSetSubwayStops replays it
        // each time it sets a new list.
        recyclerViewSubwayStopsList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(buyerReviewHoldOfferActivity, R.anim.list_item_layout_animation_fall_down));
        tormeroSubwayStopsAdapter = new TormeroSubwayStopsAdapter();
        recyclerViewSubwayStopsList.setAdapter(tormeroSubwayStopsAdapter);
        recyclerViewSubwayStopsList.setLayoutManager(new LinearLayoutManager(buyerReviewHoldOfferActivity));
        sendHoldRequestButton =
                buyerReviewHoldOfferActivity.findViewById(R.id.send_hold_request_button);
        cancelHoldRequestButton =
                buyerReviewHoldOfferActivity.findViewById(R.id.cancel_hold_request_button);
        buyerInstructionsHeader = buyerReviewHoldOfferActivity.findViewById(R.id.instructions_header);
        bottomBanner = buyerReviewHoldOfferActivity.findViewById(R.id.offer_banner_container);
        bottomBannerMainTextView = buyerReviewHoldOfferActivity.findViewById(R.id.bottom_banner_main_text_view);
        viewReceipt = buyerReviewHoldOfferActivity.findViewById(R.id.view_receipt);
        paymentServicesUnavailableView =
                buyerReviewHoldOfferActivity.findViewById(R.id.payments_servicces_unavailable_view);
        holdOfferCell = buyerReviewHoldOfferActivity.findViewById(R.id.hold_offer_cell);
        // The hold offer cell starts checked and visible. Nothing in this class unchecks or hides
        // it later.
        holdOfferCell.setChecked(true);
        holdOfferCell.setVisibility(View.VISIBLE);
        setupUI();
    }

    /**
     * imageUtil picks the thumbnail. When there is none, the image view is cleared so it shows no
     * old picture, and a non-fatal report is logged. The title is set in both cases.
     */
    public void setUpImageAndTitle(Item item) {
        Image image = imageUtil.getThumbnailImage(item);
        if (image != null) {
            // The same gray rounded box shows while the image loads and if loading fails. fit and
            // centerCrop size the image to the view's bounds before the corners are rounded.
            picassoInstance
                    .load(image.getUri())
                    .error(R.drawable.gray_rounded_box)
                    .placeholder(R.drawable.gray_rounded_box)
                    .transform(new RoundedCornersTransform())
                    .centerCrop()
                    .fit()
                    .into(itemImage);
        } else {
            itemImage.setImageDrawable(null);
            LogHelper.eReportNonFatal(getClass(), new Exception("image was null, so not loading image"));
        }
        itemTitle.setText(item.getTitle());
    }

    /**
     * A null method shows the no-card state. A non-null method first clears any error from
     * setPaymentMethodError. If it has a credit card, the card is shown only when its card type is
     * non-empty. Otherwise the type string is matched against two wallet types, each with a fixed
     * icon, a title and no last four digits. A card with an empty type, or any other type, leaves
     * the card view as it was.
     */
    public void updateCardAndBillingUI(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            cardView.setError(null);
            if (paymentMethod.getCreditCard() != null) {
                CreditCard creditCard = paymentMethod.getCreditCard();
                if (StringUtils.isNotEmpty(creditCard.getCardType())) {
                    // The small card icon resource comes from the payment helper in the
                    // application's component and is chosen by card type string.
                    int mSmallCardImageResource =
                            ((TormeRoApplication) buyerReviewHoldOfferActivity.getApplication()).getAppComponent().paymentHelperProvider()
                                    .getCreditCardSmallImageResource(creditCard.getCardType());
                    cardView.setupWithCreditCardState(
                            mSmallCardImageResource, creditCard.getDisplayName(), creditCard.getLastFour());
                }
            } else if (paymentMethod.getType().equals("googlepaycard")) {
                cardView.setupWithCreditCardState(
                        R.drawable.ic_google_pay,
                        buyerReviewHoldOfferActivity.getString(R.string.pay_payment_title_wallet_google_pay),
                        null);
            } else if (paymentMethod.getType().equals("samsungpaycard")) {
                cardView.setupWithCreditCardState(
                        R.drawable.ic_samsung_pay,
                        buyerReviewHoldOfferActivity.getString(R.string.pay_payment_title_wallet_samsung_pay),
                        null);
            }
        } else {
            cardView.setupNoCardState();
        }
    }

    /**
     * Both prices must be non-null, since they are unboxed with doubleValue. The label texts are
     * shown as given, and PriceFormatterUtil formats the numbers for display.
     */
    public void updatePaymentEstimate(String offerPriceString, Double itemPrice, String youPayText, Double youPayPrice, ArrayList<PriceLabel> priceLabels) {
        itemPriceLabel.setText(offerPriceString);
        itemPriceValue.setText(PriceFormatterUtil.priceForDisplay(itemPrice.doubleValue()));
        youPayLabel.setText(youPayText);
        youPayValue.setText(PriceFormatterUtil.priceForDisplay(youPayPrice.doubleValue()));
        // The price labels fill the adjustments list below the prices.
        offerAdjustmentsListAdapter.setAdjustments(priceLabels);
    }

    public void showSendHoldRequestButton() {
        sendHoldRequestButton.setVisibility(View.VISIBLE);
    }

    public void hideSendHoldRequestButton() {
        sendHoldRequestButton.setVisibility(View.GONE);
    }

    public void showCancelHoldRequestButton() {
        cancelHoldRequestButton.setVisibility(View.VISIBLE);
    }

    public void hideCancelHoldRequestButton() {
        cancelHoldRequestButton.setVisibility(View.GONE);
    }

    /**
     * The card row gets its tap response and chevron back. Because setupCardAndBillingUI's
     * setOnClickListener makes the view clickable again, any disable must come after initialize.
     */
    public void enableCardView() {
        cardView.setClickable(true);
        creditCardViewRightChevron.setVisibility(View.VISIBLE);
    }

    public void disableCardView() {
        cardView.setClickable(false);
        // INVISIBLE, unlike GONE, keeps the chevron's space, so the card row does not shift when
        // it is disabled.
        creditCardViewRightChevron.setVisibility(View.INVISIBLE);
    }

    public void setPaymentMethodError() {
        // The error stays until updateCardAndBillingUI receives a non-null payment method, which
        // clears it.
        cardView.setError(
                buyerReviewHoldOfferActivity.getString(R.string.shipping_payment_method_error));
    }

    public void finishSuccessfully() {
        // Returns result code 10 to the activity that started this one for a result, then closes
        // the screen.
        buyerReviewHoldOfferActivity.setResult(10);
        buyerReviewHoldOfferActivity.finish();
    }

    public void showAndSetInstructionHeaderText(String text) {
        buyerInstructionsHeader.setVisibility(View.VISIBLE);
        buyerInstructionsHeader.setText(text);
    }

    public void showBottomBanner(String text) {
        bottomBannerMainTextView.setText(text);
        bottomBanner.setVisibility(View.VISIBLE);
    }

    public void hideBottomBanner() {
        bottomBanner.setVisibility(View.GONE);
    }

    public void showViewReceiptLink() {
        viewReceipt.setVisibility(View.VISIBLE);
    }

    public void hideTermsOfServiceView() {
        termsOfServiceTextView.setVisibility(View.GONE);
    }

    public void hidePaymentButtonsAndBannerContainer() {
        paymentButtonsAndBannerContainer.setVisibility(View.GONE);
    }

    public void hidePriceChangeUI() {
        priceChange.setVisibility(View.GONE);
    }

    public void showPriceChangeUI() {
        priceChange.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the whole screen for the unavailable notice by hiding the scroll content, the terms
     * and the buttons container. hidePaymentsServicesUnavailableView hides only the notice and
     * does not bring those views back.
     */
    public void showPaymentsServicesUnavailableView() {
        paymentServicesUnavailableView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        termsOfServiceTextView.setVisibility(View.GONE);
        paymentButtonsAndBannerContainer.setVisibility(View.GONE);
    }

    public void hidePaymentsServicesUnavailableView() {
        paymentServicesUnavailableView.setVisibility(View.GONE);
    }

    public void showAndSetSubwayStops(List<SubwayStop> subwayStopsList) {
        // The adapter gets its own list object, so later changes to the caller's list do not reach
        // it. scheduleLayoutAnimation then plays the fall-down animation on the next layout.
        tormeroSubwayStopsAdapter.setSubwayStopsList(new ArrayList<>(subwayStopsList));
        recyclerViewSubwayStopsList.scheduleLayoutAnimation();
    }


    /**
     * Runs once from initialize, after all views are found. It shows the scroll content, builds
     * the terms text and shows the card row, and attaches listeners to the price change button,
     * the card row, both hold buttons and the receipt link.
     */
    private void setupUI() {
        initMainUIElements();
        setupPriceChangeUI();
        setupTermsOfService();
        setupCardAndBillingUI();
        setupSendAndCancelHoldActionButtons();
    }

    private void initMainUIElements() {
        scrollView.setVisibility(View.VISIBLE);
    }

    private void setupCardAndBillingUI() {
        // Card taps go to the presenter. disableCardView turns off clicks without removing this
        // listener.
        cardView.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        presenter.gotoPaymentMethods();
                    }
                });
        cardView.setVisibility(View.VISIBLE);
    }

    private void setupPriceChangeUI() {
        priceChange.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        presenter.editPriceClicked();
                    }
                });
    }

    /**
     * Each listener only hands the tap to the presenter. Whether these buttons and the receipt
     * link can be seen is set separately by the show and hide methods.
     */
    private void setupSendAndCancelHoldActionButtons() {
        sendHoldRequestButton.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        presenter.onSendHoldRequestClicked();
                    }
                });

        cancelHoldRequestButton.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        presenter.cancelHoldRequest();
                    }
                });

        viewReceipt.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        presenter.gotoViewReceipt();
                    }
                });
    }

    private void setupTermsOfService() {
        // The same highlight string is placed into the format string and then searched for by
        // highlightText, so the clickable span covers exactly the inserted phrase. A tap on that
        // phrase calls presenter.termsOfServiceClicked.
        String textToHighlightString = buyerReviewHoldOfferActivity.getString(R.string.shipping_terms_of_service);
        String termsOfServiceText =
                buyerReviewHoldOfferActivity.getString(
                        R.string.payments_buyer_terms_of_service_format_string,
                        textToHighlightString);

        new TormeRoSpannableStringBuilder()
                .text(termsOfServiceText)
                .highlightText(textToHighlightString)
                .highlightClickListener(view -> presenter.termsOfServiceClicked())
                .into(termsOfServiceTextView);
        // Visible by default after setup. hideTermsOfServiceView and
        // showPaymentsServicesUnavailableView hide it again.
        termsOfServiceTextView.setVisibility(View.VISIBLE);
    }
}
