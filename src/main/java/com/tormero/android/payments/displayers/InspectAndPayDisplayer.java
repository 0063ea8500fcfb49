/*
 * Drives the two-page inspect-then-pay screen of an activity. It finds the activity's header and
 * pager views, inflates the inspect page and the payment page into a non-swipeable pager, and
 * forwards button taps, terms-link taps and page changes to the presenter. The presenter in turn
 * calls the public update methods to fill in the header image, title, prices, price breakdown, pay
 * button and payment method row. Most of these methods branch on the pager's current item, 0 for
 * inspecting and 1 for paying, so the same call renders differently on each page. The presenter is
 * set after construction and must be present before any click, page change or update that reads
 * it.
 */
package com.tormero.android.payments.displayers;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.R;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Photo;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.payments.activities.InspectAndPayActivity;
import com.tormero.android.payments.adapters.InspectAndPayPagerAdapter;
import com.tormero.android.payments.adapters.OfferAdjustmentsListAdapter;
import com.tormero.android.payments.presenters.InspectAndPayPresenter;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.utils.CircleWithWhiteBorderTransform;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.CreditCardUpdateView;
import com.tormero.android.views.NonSwipeableViewPager;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class InspectAndPayDisplayer {

    /**
     * Owning activity; every view lookup, string, dp conversion and finish result goes through it.
     */
    private InspectAndPayActivity inspectAndPayActivity;
    /**
     * Null until setPresenter runs; the listeners read this field when a tap happens, not when
     * they are created.
     */
    private InspectAndPayPresenter presenter;
    private Picasso picassoInstance;

    private ImageView itemFirstImage;
    private ImageView profilePicture;
    /**
     * Pager whose position 0 is treated as the inspect page and position 1 as the payment page;
     * its current item selects the branch in most update methods.
     */
    private NonSwipeableViewPager vpInspectAndPayContainer;
    private RecyclerView offerAdjustmentsList;
    /**
     * Receives the adjustment rows on each price breakdown update.
     */
    private OfferAdjustmentsListAdapter offerAdjustmentsListAdapter;
    private TextView itemTitleOnInspectStep;
    private TextView itemPriceOnInspectStep;
    private TextView itemPriceLabel;
    private TextView itemPriceValue;
    private View inspectAndPayHeader;
    private View paymentServicesUnavailableView;

    private TormeRoFlatButton priceChangeText;
    private TormeRoSpecialButton changePriceButton;
    private TormeRoPrimaryButton sendPaymentButton;

    private InspectAndPayPagerAdapter inspectAndPayPagerAdapter;

    private ViewGroup inspectStepLayout;
    private ViewGroup payForItemStepLayout;

    private TextView youPayLabel;
    private TextView youPayValue;
    private TextView termsOfServiceTextView;

    /**
     * Payment method row; it shows either the card or wallet state, or the error message set by
     * setPaymentMethodError.
     */
    private CreditCardUpdateView cardView;


    /**
     * Views are looked up and the pager is wired during construction, so the activity's content
     * view must already be set when this runs.
     */
    public InspectAndPayDisplayer(InspectAndPayActivity inspectAndPayActivity,
            @NotNull Picasso picassoInstance) {
        this.inspectAndPayActivity = inspectAndPayActivity;
        this.picassoInstance = picassoInstance;
        initialize();
    }

    public void setPresenter(InspectAndPayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Advances one page with animation; from the last page ViewPager clamps the index, so the
     * current item stays the same.
     */
    public void gotoNextStep() {
        this.vpInspectAndPayContainer
                .setCurrentItem(this.vpInspectAndPayContainer.getCurrentItem() + 1, true);
    }

    public void goBackToPreviousStep() {
        // Back on the inspect page closes the screen with no result, and back on the payment page
        // returns to inspect. Each case reports its position to the presenter first, and any other
        // position does nothing.
        switch (vpInspectAndPayContainer.getCurrentItem()) {
            case 0:
                presenter.trackBackPressedFromPosition(0);
                finishActivity(false);
                break;
            case 1:
                presenter.trackBackPressedFromPosition(1);
                vpInspectAndPayContainer
                        .setCurrentItem(vpInspectAndPayContainer.getCurrentItem() - 1, true);
                break;
        }
    }

    /**
     * A null item leaves the header untouched.
     */
    public void updateHeaderUIWithItemInfo(Item item) {
        if (item == null) {
            return;
        }

        // item photo should always be displayed
        if (item.getPhotos() != null && item.getPhotos().length > 0) {
            // Only the first photo is shown, with the green color filling the view until it loads;
            // with no photos the image view keeps its previous content.
            Photo firstPhoto = item.getPhotos()[0];
            picassoInstance.load(firstPhoto.getDetailUri())
                    .fit()
                    .centerCrop()
                    .placeholder(R.color.app_green)
                    .into(itemFirstImage);
        }

        // depending on the screen, the inspect icon or the seller's profile picture will appear
        switch (vpInspectAndPayContainer.getCurrentItem()) {
            case 0:
                profilePicture.setImageResource(R.drawable.ic_inspect);
                break;
            case 1:
                // The avatar loads only when the owner, the profile and a non-empty normal avatar
                // URL all exist; otherwise the view keeps whatever it showed, such as the inspect
                // icon from page 0.
                if (item.getOwner() != null && item.getOwner().getGetProfile() != null
                        && !item.getOwner().getGetProfile().getAvatarNormal().isEmpty()) {
                    picassoInstance.load(item.getOwner().getGetProfile().getAvatarNormal())
                            .centerCrop()
                            .fit()
                            .transform(
                                    new CircleWithWhiteBorderTransform(
                                            this.inspectAndPayActivity.getApplicationContext(), 18))
                            .placeholder(AppCompatResources.getDrawable(profilePicture.getContext(),
                                    R.drawable.default_placeholder_loading_icon))
                            .into(profilePicture);
                }
                break;
        }
    }

    /**
     * Page 0 shows the title and the whole-unit price; page 1 only rewrites the pay button label
     * with the seller name and the price.
     */
    public void updateViewPagerWithItemInfo(Item item, Double priceDisplay) {
        switch (vpInspectAndPayContainer.getCurrentItem()) {
            case 0:
                updateInspectStepUIWithItemInfo(item, priceDisplay);
                break;
            case 1:
                updateUIForPayForItemStep(priceDisplay, item);
                break;
        }
    }

    /**
     * Builds the payment estimate from the offer summary: the offer price and total are parsed
     * from their string values, then shown with their labels and the adjustment rows. For example,
     * values "25.5" and "31.20" become 25.5 and 31.2, and both are formatted with cents.
     */
    public void updatePriceBreakdown(OfferSummary offerSummary) {
        if (offerSummary == null || offerSummary.getOfferPrice() == null) {
            return;
        }

        // These defaults stand when parsing fails; if the offer price parses but the total does
        // not, the offer keeps its value and the total shows 0.
        double offerPriceAmount = 0;
        double totalAmount = 0;
        try {
            offerPriceAmount = Double.parseDouble(offerSummary.getOfferPrice().getValue());
            totalAmount = Double.parseDouble(offerSummary.getTotalAmount().getValue());
        } catch (NumberFormatException e) {
            // The failure is reported without its cause, and the flow continues with the defaults.
            LogHelper.eReportNonFatal(getClass(),
                    new Exception("Number format exception in inspect and pay for item flow"));
        }
        updatePaymentEstimate(offerSummary.getOfferPrice().getName(),
                offerPriceAmount,
                offerSummary.getTotalAmount().getName(),
                totalAmount,
                offerSummary.getAdjustments());
    }

    public void updateCommonUIForPayForItemStep() {
        // A firm price hides the change-price link completely on the payment page.
        priceChangeText.setVisibility(presenter.isItemPriceFirm()
                ? View.GONE
                : View.VISIBLE);
    }

    /**
     * A null method leaves the row unchanged. Otherwise the error is cleared first. A card with a
     * non-empty type then shows its brand icon, name and last four digits, while Google Pay and
     * Samsung Pay wallets show a wallet icon and title with no digits. Any other type only clears
     * the error.
     */
    public void updateCardAndBillingUI(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            cardView.setError(null);
            if (paymentMethod.getCreditCard() != null
                    && StringUtils.isNotEmpty(paymentMethod.getCreditCard().getCardType())) {
                CreditCard creditCard = paymentMethod.getCreditCard();
                // The icon comes from the payment helper supplied by the application's component,
                // so the activity's application must be the app's application class.
                int cardDrawableId = ((TormeRoApplication) this.inspectAndPayActivity.getApplication()).getAppComponent().paymentHelperProvider()
                        .getCreditCardSmallImageResource(creditCard.getCardType());
                cardView.setupWithCreditCardState(cardDrawableId,
                        creditCard.getDisplayName(),
                        creditCard.getLastFour());
            } else if (paymentMethod.getType().equals("googlepaycard")) {
                cardView.setupWithCreditCardState(R.drawable.ic_google_pay,
                        this.inspectAndPayActivity
                                .getString(R.string.pay_payment_title_wallet_google_pay),
                        null);
            } else if (paymentMethod.getType().equals("samsungpaycard")) {
                cardView.setupWithCreditCardState(R.drawable.ic_samsung_pay,
                        this.inspectAndPayActivity
                                .getString(R.string.pay_payment_title_wallet_samsung_pay),
                        null);
            }
        }
    }

    public void setPaymentMethodError() {
        cardView.setError(
                this.inspectAndPayActivity.getString(R.string.shipping_payment_method_error));
    }

    /**
     * RESULT_OK is set only when asked to land on the buy screen; otherwise the activity finishes
     * with whatever result it already had.
     */
    public void finishActivity(boolean landOnBuyActivity) {
        if (landOnBuyActivity) {
            this.inspectAndPayActivity.setResult(Activity.RESULT_OK);
        }
        this.inspectAndPayActivity.finish();
    }

    /**
     * Resizes the header for each page. Page 0 uses a 190dp image with the icon 120dp from the top
     * and no tint. Page 1 shrinks the image to 140dp, moves the icon to 68dp and tints the image
     * green over its pixels with SRC_ATOP. Any other page keeps the current sizes but still
     * reapplies the params.
     */
    public void setHeaderImageViewLayoutParamsForCurrentView(int page) {
        ViewGroup.LayoutParams layoutParams = itemFirstImage.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParamsForProfile =
                (ViewGroup.MarginLayoutParams) profilePicture.getLayoutParams();
        switch (page) {
            case 0:
                layoutParams.height = DeveloperUtil.dpToPx(inspectAndPayActivity, 190);
                layoutParamsForProfile.setMargins(0,
                        DeveloperUtil.dpToPx(inspectAndPayActivity, 120),
                        0, 0);
                itemFirstImage.clearColorFilter();
                break;
            case 1:
                layoutParams.height = DeveloperUtil.dpToPx(inspectAndPayActivity, 140);
                layoutParamsForProfile.setMargins(0,
                        DeveloperUtil.dpToPx(inspectAndPayActivity, 68),
                        0, 0);
                itemFirstImage.setColorFilter(
                        ContextCompat.getColor(inspectAndPayActivity, R.color.app_green),
                        PorterDuff.Mode.SRC_ATOP);
                break;
        }
        // Setting the params again makes both views lay out with the changed height and margin.
        profilePicture.setLayoutParams(layoutParamsForProfile);
        itemFirstImage.setLayoutParams(layoutParams);
    }

    /**
     * A new price triggers the move to step two only while still on the inspect page; on the
     * payment page nothing happens here.
     */
    public void updateWithNewPrice() {
        if (vpInspectAndPayContainer.getCurrentItem() == 0) {
            presenter.setShouldNavigateToStepTwo();
        }
    }

    /**
     * Swaps the pager and header for the unavailable notice; hidePaymentServicesNotSupportedView
     * reverses exactly these three visibilities.
     */
    public void showPaymentServicesNotSupportedView() {
        paymentServicesUnavailableView.setVisibility(View.VISIBLE);
        vpInspectAndPayContainer.setVisibility(View.GONE);
        inspectAndPayHeader.setVisibility(View.GONE);
    }

    public void hidePaymentServicesNotSupportedView() {
        paymentServicesUnavailableView.setVisibility(View.GONE);
        vpInspectAndPayContainer.setVisibility(View.VISIBLE);
        inspectAndPayHeader.setVisibility(View.VISIBLE);
    }

    private void updateUIForPayForItemStep(Double priceDisplay, Item item) {
        // With no owner, the label is built with an empty seller name.
        String sellerName = (item.getOwner() != null) ? item.getOwner().getFirstName() : "";
        String formattedPrice = PriceFormatterUtil.priceForDisplayWithCents(priceDisplay);
        String payText = inspectAndPayActivity.getString(R.string.pay_person,
                sellerName,
                formattedPrice);
        sendPaymentButton.setText(payText);
    }


    /**
     * Order matters here. The pager must be found before the page layouts, which inflate against
     * it and add themselves to it, and both layouts must exist before the adapter that receives
     * them is built.
     */
    private void initialize() {
        itemFirstImage = (ImageView) inspectAndPayActivity.findViewById(R.id.item_hero_image);
        profilePicture = (ImageView) inspectAndPayActivity.findViewById(R.id.inspect_item_icon);
        vpInspectAndPayContainer =
                (NonSwipeableViewPager) inspectAndPayActivity
                        .findViewById(R.id.vp_inspect_and_pay_container);
        inspectAndPayHeader = inspectAndPayActivity.findViewById(R.id.inspect_and_pay_header);

        initializeInspectStepLayout();
        initializePayForItemStepLayout();

        inspectAndPayPagerAdapter = new InspectAndPayPagerAdapter(inspectAndPayActivity,
                inspectStepLayout,
                payForItemStepLayout);
        vpInspectAndPayContainer.setAdapter(inspectAndPayPagerAdapter);
        // The listener keeps the page title and the presenter in step with page changes made by
        // gotoNextStep and goBackToPreviousStep.
        vpInspectAndPayContainer.addOnPageChangeListener(new InspectAndPayPageChangeListener());
        vpInspectAndPayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the payment estimate.
     *
     * @param offerPriceName          offer price name
     * @param offerPriceValue         offer price value
     * @param totalAmountName         total amount name
     * @param totalAmountValue        total amount value
     * @param estimatedShippingTaxFee price adjustments to list
     */
    private void updatePaymentEstimate(String offerPriceName, Double offerPriceValue,
            String totalAmountName, Double totalAmountValue,
            ArrayList<PriceLabel> estimatedShippingTaxFee) {
        itemPriceLabel.setText(offerPriceName);
        String offerPriceText = PriceFormatterUtil.priceForDisplayWithCents(offerPriceValue);
        itemPriceValue.setText(offerPriceText);

        youPayLabel.setText(totalAmountName);
        String totalAmountText = PriceFormatterUtil.priceForDisplayWithCents(totalAmountValue);
        youPayValue.setText(totalAmountText);

        offerAdjustmentsListAdapter.setAdjustments(estimatedShippingTaxFee);
    }

    /**
     * Builds the same label as updateUIForPayForItemStep, but with a price and name passed in by
     * the caller, whatever the current page.
     */
    public void updatePayButtonText(Double originalPriceValue, String sellerName) {
        String originalPriceText =
                PriceFormatterUtil.priceForDisplayWithCents(originalPriceValue);
        String buttonText = inspectAndPayActivity.getString(R.string.pay_person,
                sellerName,
                originalPriceText);
        sendPaymentButton.setText(buttonText);
    }

    /**
     * Inflated with the pager as layout parent but not attached, so the pager's layout params
     * apply before the explicit addView. This also sets the navigator title to the inspect label.
     */
    private void initializeInspectStepLayout() {
        inspectStepLayout = (ViewGroup) LayoutInflater.from(inspectAndPayActivity)
                .inflate(R.layout.inspect_item_layout, vpInspectAndPayContainer, false);
        inspectAndPayActivity.getNavigator()
                .setTitle(inspectAndPayActivity.getString(R.string.inspect));
        itemTitleOnInspectStep = (TextView) inspectStepLayout.findViewById(R.id.item_title);
        itemPriceOnInspectStep = (TextView) inspectStepLayout.findViewById(R.id.item_price);
        TormeRoPrimaryButton inspectedItemButton = (TormeRoPrimaryButton) inspectStepLayout.findViewById(
                R.id.payments_inspected_item_button);
        changePriceButton = (TormeRoSpecialButton) inspectStepLayout.findViewById(
                R.id.change_price_button);

        // Throttled listeners limit rapid repeated taps; the continue and change-price buttons
        // both route to the presenter.
        inspectedItemButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onContinueButtonClicked();
            }
        });

        changePriceButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onChangePriceButtonClicked();
            }
        });
        vpInspectAndPayContainer.addView(inspectStepLayout);
    }

    /**
     * Builds the payment page: black price texts, the adjustments list, bold total texts, the send
     * button, the terms text, the payment method row and the change-price link, with every tap
     * forwarded to the presenter.
     */
    private void initializePayForItemStepLayout() {
        payForItemStepLayout = (ViewGroup) LayoutInflater.from(inspectAndPayActivity)
                .inflate(R.layout.pay_details_layout, vpInspectAndPayContainer, false);
        priceChangeText = (TormeRoFlatButton) payForItemStepLayout.findViewById(R.id.price_change);
        itemPriceLabel = (TextView) payForItemStepLayout.findViewById(R.id.item_price_label);
        itemPriceLabel.setTextColor(inspectAndPayActivity.getResources().getColor(R.color.black));
        itemPriceValue = (TextView) payForItemStepLayout.findViewById(R.id.item_price);
        itemPriceValue.setTextColor(inspectAndPayActivity.getResources().getColor(R.color.black));
        offerAdjustmentsList =
                (RecyclerView) payForItemStepLayout.findViewById(R.id.price_adjustments);
        offerAdjustmentsListAdapter = new OfferAdjustmentsListAdapter();
        offerAdjustmentsList.setAdapter(offerAdjustmentsListAdapter);
        offerAdjustmentsList.setLayoutManager(new LinearLayoutManager(inspectAndPayActivity));
        youPayLabel = (TextView) payForItemStepLayout.findViewById(R.id.you_pay);
        youPayLabel.setTextAppearance(inspectAndPayActivity,
                R.style.TormeRoTextStyle_Primary_Bold);
        youPayValue = (TextView) payForItemStepLayout.findViewById(R.id.you_pay_price);
        youPayValue.setTextAppearance(inspectAndPayActivity,
                R.style.TormeRoTextStyle_Primary_Bold);
        sendPaymentButton =
                (TormeRoPrimaryButton) payForItemStepLayout.findViewById(R.id.send_payment_button);
        termsOfServiceTextView =
                (TextView) payForItemStepLayout.findViewById(R.id.terms_of_service);
        setupTermsOfService();
        sendPaymentButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.acceptPayment();
            }
        });
        cardView = (CreditCardUpdateView) payForItemStepLayout.findViewById(
                R.id.credit_card_selector);
        cardView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onCreditCardRowClicked();
            }
        });

        priceChangeText.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onChangePriceButtonClicked();
            }
        });

        vpInspectAndPayContainer.addView(payForItemStepLayout);
        // Looked up in the activity rather than in this page, since show and hide toggle it
        // alongside the pager and header.
        paymentServicesUnavailableView =
                inspectAndPayActivity.findViewById(R.id.payments_servicces_unavailable_view);
    }

    /**
     * Uses the whole-unit price format here, while the payment page formats with cents; INVISIBLE
     * keeps the button's space, so the layout does not shift for firm prices.
     */
    private void updateInspectStepUIWithItemInfo(Item item, Double priceDisplay) {
        itemTitleOnInspectStep.setText(item.getTitle());
        itemPriceOnInspectStep.setText(
                PriceFormatterUtil.priceForDisplay(priceDisplay));
        changePriceButton.setVisibility(presenter.isItemPriceFirm() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The link text is inserted into the format string and then highlighted within it, so only
     * that part of the sentence is clickable.
     */
    private void setupTermsOfService() {
        String termsLinkText = inspectAndPayActivity.getString(R.string.shipping_terms_of_service);
        String buyerTosText =
                inspectAndPayActivity.getString(R.string.ipp_buyer_terms_of_service_format_string,
                        termsLinkText);
        new TormeRoSpannableStringBuilder()
                .text(buyerTosText)
                .highlightText(termsLinkText)
                .highlightClickListener(view -> presenter.onTermsOfServiceClicked())
                .into(termsOfServiceTextView);
        termsOfServiceTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Only page selection is handled; the scroll callbacks are left empty.
     */
    private class InspectAndPayPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            vpInspectAndPayContainer.setCurrentItem(position);
            inspectAndPayPagerAdapter.updatePageTitleForPosition(position);
            presenter.onNextStepReached(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
