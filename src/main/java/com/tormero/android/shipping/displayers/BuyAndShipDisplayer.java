/*
 * Binds the buy-and-ship checkout screen's views to a presenter. The presenter drives what is
 * shown through the public methods here. User taps go back to the presenter through listeners
 * attached in initialize and in the setup methods. initialize must run first, because it looks up
 * every view from the activity and stores the presenter those listeners call. The screen moves
 * between states by toggling visibility: the scroll content versus the inline error view, and
 * within the content the address, payment, shipping-label and cancel sections, with the finishing
 * methods setting an activity result and closing the activity.
 */
package com.tormero.android.shipping.displayers;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.adapters.OfferAdjustmentsListAdapter;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.shipping.activities.BuyAndShipActivity;
import com.tormero.android.shipping.presenters.BuyAndShipPresenter;
import com.tormero.android.shipping.views.AddressListItem;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.CreditCardUpdateView;
import com.tormero.android.views.InlineErrorView;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.tormero.android.views.buttons.TormeRoButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BuyAndShipDisplayer {

  /**
   * The activity supplies views, strings, resources and the context for Picasso and colors, and it
   * is the activity finished with a result.
   */
  private BuyAndShipActivity buyAndShipActivity;
  private ImageUtil imageUtil;
  private Picasso picassoInstance;
  private UserUtilProvider userUtilProvider;

  //views
  private FrameLayout shippingButtonsAndBannerContainer;
  private ScrollView scrollView;
  private InlineErrorView inlineErrorView;

  private TextView itemTitle;
  private ImageView buyerProtectionImage, itemImage;
  private TextView itemPriceLabel;
  private TextView itemPrice;
  private TextView youPayPriceLabel;
  private TextView youPayPrice;
  private RecyclerView adjustmentsView;
  /**
   * Created once in initialize; updatePriceUI replaces its data instead of creating a new adapter,
   * so the RecyclerView keeps the same adapter for its whole life.
   */
  private OfferAdjustmentsListAdapter offerAdjustmentsListAdapter;
  private View divider;
  private TormeRoButton cancelButton;
  private TextView cancelTextView;
  private TextView priceChange;
  private CreditCardUpdateView cardView;
  private View addressGroup;
  private AddressListItem addressView;
  private TextView addressTextView;
  private TormeRoButton confirmationButton;
  private View paymentGroup;

  private TextView termsOfServiceTextView;
  private TextView youWillBeChargedTextView;

  private TextView locationShippingTextView;

  private View shippingLabelGroup;

  /**
   * Shown only by updateToShowOfferAcceptedAndViewReceipt; updateUIForNoButtonState and
   * updateUIForAccept both hide it.
   */
  private View shippingStatusBannerContainer;
  private View viewReceipt;

  //presenter
  private BuyAndShipPresenter presenter;

  public BuyAndShipDisplayer(BuyAndShipActivity buyAndShipActivity, ImageUtil imageUtil,
      Picasso picassoInstance, UserUtilProvider userUtilProvider) {
    this.buyAndShipActivity = buyAndShipActivity;
    this.imageUtil = imageUtil;
    this.picassoInstance = picassoInstance;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Must be called once before any other method, since every view field stays null until it is
   * assigned here.
   */
  public void initialize(BuyAndShipPresenter presenter) {
    this.presenter = presenter;

    shippingButtonsAndBannerContainer = buyAndShipActivity
        .findViewById(R.id.shipping_buttons_banner_container);
    scrollView = buyAndShipActivity.findViewById(R.id.scroll_container);
    inlineErrorView = buyAndShipActivity.findViewById(R.id.inline_error);
    buyerProtectionImage = buyAndShipActivity.findViewById(R.id.protection_icon);
    buyerProtectionImage.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        presenter.buyerProtectionClicked();
      }
    });
    itemPrice = buyAndShipActivity.findViewById(R.id.item_price);

    itemPriceLabel = buyAndShipActivity.findViewById(R.id.item_price_label);

    adjustmentsView = buyAndShipActivity.findViewById(R.id.price_adjustments);
    offerAdjustmentsListAdapter = new OfferAdjustmentsListAdapter();
    // The RecyclerView needs both an adapter and a layout manager before it lays out any
    // adjustment rows; the linear manager stacks them vertically.
    adjustmentsView.setAdapter(offerAdjustmentsListAdapter);
    adjustmentsView.setLayoutManager(new LinearLayoutManager(buyAndShipActivity));
    youPayPriceLabel = buyAndShipActivity.findViewById(R.id.you_pay);
    youPayPrice = buyAndShipActivity.findViewById(R.id.you_pay_price);
    itemImage = buyAndShipActivity.findViewById(R.id.item_image);
    itemTitle = buyAndShipActivity.findViewById(R.id.item_title);
    divider = buyAndShipActivity.findViewById(R.id.buyer_protection_divider);
    cancelTextView = buyAndShipActivity.findViewById(R.id.cancel_text);
    cancelButton = buyAndShipActivity.findViewById(R.id.cancel_button);
    priceChange = buyAndShipActivity.findViewById(R.id.price_change);
    cardView = buyAndShipActivity.findViewById(R.id.credit_card_selector);
    addressGroup = buyAndShipActivity.findViewById(R.id.address_group);
    addressView = buyAndShipActivity.findViewById(R.id.address_selector);
    addressTextView = buyAndShipActivity.findViewById(R.id.ship_to);
    confirmationButton = buyAndShipActivity.findViewById(R.id.checkout_button);
    paymentGroup = buyAndShipActivity.findViewById(R.id.payment_group);
    termsOfServiceTextView = buyAndShipActivity.findViewById(R.id.terms_of_service);
    youWillBeChargedTextView = buyAndShipActivity.findViewById(R.id.you_will_be_charged);
    locationShippingTextView = buyAndShipActivity.findViewById(R.id.item_location_plus_shipping);
    shippingLabelGroup = buyAndShipActivity.findViewById(R.id.shipping_label_group);
    shippingStatusBannerContainer = buyAndShipActivity.findViewById(R.id.offer_banner_container);
    viewReceipt = buyAndShipActivity.findViewById(R.id.view_receipt);
  }

  /**
   * Replaces the whole content with the inline error, taking the title and body from the failed
   * request; its primary button asks the presenter to load the item again.
   */
  public void setUpItemErrorState(RetrofitException retrofitException) {
    inlineErrorView.setTitleAndBodyFromRetrofitException(retrofitException);
    inlineErrorView.setPrimaryButtonOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View view) {
            presenter.retryGettingItem();
          }
        });
    scrollView.setVisibility(View.GONE);
    inlineErrorView.setVisibility(View.VISIBLE);
  }

  /**
   * Uses the same layout swap as setUpItemErrorState and differs only in the retry target. A later
   * successful load relies on the update methods to make scrollView visible again and hide this
   * view.
   */
  public void setUpTransactionErrorState(RetrofitException retrofitException) {
    inlineErrorView.setTitleAndBodyFromRetrofitException(retrofitException);
    inlineErrorView.setPrimaryButtonOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View view) {
            presenter.retryGettingTransactionInfo();
          }
        });
    scrollView.setVisibility(View.GONE);
    inlineErrorView.setVisibility(View.VISIBLE);
  }

  /**
   * Loads the item's thumbnail with rounded corners and shows the gray box both while loading and
   * on failure; fit() waits for the image view to be measured, and centerCrop fills its bounds.
   */
  public void setUpImageAndTitle(Item item) {
    Image image = imageUtil.getThumbnailImage(item);
    if (image != null) {
      picassoInstance.load(image.getUri())
          .error(R.drawable.gray_rounded_box)
          .placeholder(R.drawable.gray_rounded_box)
          .transform(new RoundedCornersTransform())
          .centerCrop()
          .fit()
          .into(itemImage);
    } else {
      // With no thumbnail the view is cleared so an earlier image does not linger, and the gap is
      // reported as a non-fatal error; the title below is still set.
      itemImage.setImageDrawable(null);
      LogHelper.eReportNonFatal(
          getClass(),
          new Exception("image was null, so not loading image"));
    }
    itemTitle.setText(item.getTitle());
  }

  /**
   * The labels and values arrive as ready-made strings, so no number or currency formatting
   * happens here.
   */
  public void updatePriceUI(
      String priceLabel,
      String priceLabelValue,
      String payLabel,
      String payPriceValue,
      ArrayList<PriceLabel> adjustments) {
    itemPriceLabel.setText(priceLabel);
    itemPrice.setText(priceLabelValue);
    // A null or empty list hides the adjustments list. A non-empty list replaces the adapter
    // data and shows the list.
    if (adjustments != null && !adjustments.isEmpty()) {
      offerAdjustmentsListAdapter.setAdjustments(adjustments);
      adjustmentsView.setVisibility(View.VISIBLE);
    } else {
      adjustmentsView.setVisibility(View.GONE);
    }
    youPayPriceLabel.setText(payLabel);
    youPayPrice.setText(payPriceValue);
  }

  /**
   * Overwrites only the price label and leaves the value, adjustments and pay fields as
   * updatePriceUI last set them.
   */
  public void setItemPriceLabelText(String text) {
    itemPriceLabel.setText(text);
  }

  public void setlocationShippingText(String text) {
    locationShippingTextView.setText(text);
  }

  public void showShippingLabelGroup() {
    shippingLabelGroup.setVisibility(View.VISIBLE);
  }

  public void hideShippingLabelGroup() {
    shippingLabelGroup.setVisibility(View.GONE);
  }

  /**
   * Shows the content in its basic state: error view and status banner hidden, address, payment
   * and shipping-label sections hidden, and the cancel sentence visible with a tappable highlight.
   * updateUIForCancel and updateToShowOfferAcceptedAndViewReceipt build on this state.
   */
  public void updateUIForNoButtonState(ShippingTransactionInfo transactionInfo) {
    scrollView.setVisibility(View.VISIBLE);
    inlineErrorView.setVisibility(View.GONE);
    shippingButtonsAndBannerContainer.setVisibility(View.VISIBLE);
    shippingStatusBannerContainer.setVisibility(View.GONE);
    divider.setVisibility(View.VISIBLE);

    String cancelText = buyAndShipActivity.getString(R.string.shipping_cancel_page_text_highlight);
    String totalText = buyAndShipActivity
        .getString(R.string.shipping_cancel_page_text_format, cancelText);
    // The highlight is found by its last occurrence in the formatted sentence, and both spans
    // cover that substring; for example, a 6-character highlight found at index 20 gets spans over
    // 20 to 26. The format string must contain the highlight, otherwise start is -1 and setSpan
    // throws.
    int start = totalText.lastIndexOf(cancelText);
    SpannableString leftStr = new SpannableString(totalText);
    leftStr.setSpan(new NonUnderliningClickableSpan() {

      @Override
      public void onClick(View widget) {
        presenter.cancelTextHighlightPressed();
      }
    }, start, start + cancelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // A second span over the same range applies the highlight text style. EXCLUSIVE_EXCLUSIVE
    // keeps text inserted at either edge out of both spans.
    leftStr.setSpan(
        new TextAppearanceSpan(buyAndShipActivity, R.style.TormeRoTextStyle_Tertiary_Highlight),
        start,
        start + cancelText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    cancelTextView.setText(leftStr);
    // LinkMovementMethod is what routes touches on the text to the clickable span; without it the
    // highlight would not respond to taps.
    cancelTextView.setMovementMethod(LinkMovementMethod.getInstance());
    hideAddressGroup();
    hidePaymentGroup();
    hideShippingLabelGroup();
    cancelTextView.setVisibility(View.VISIBLE);

  }

  /**
   * Applies the basic state first so the content, hidden sections and cancel sentence are in
   * place, then adds the cancel button wired to presenter.cancelShipping and hides the
   * confirmation button.
   */
  public void updateUIForCancel(ShippingTransactionInfo transactionInfo) {
    updateUIForNoButtonState(transactionInfo);

    cancelButton.setVisibility(View.VISIBLE);
    confirmationButton.setVisibility(View.GONE);
    hideAddressGroup();
    hidePaymentGroup();
    hideShippingLabelGroup();

    cancelButton.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View view) {
        presenter.cancelShipping();
      }
    });
  }

  /**
   * Sets up the accept flow in order: card selector, ship-to address, confirmation button and
   * terms text. setupShipTo hides the cancel sentence and setupAcceptButtons hides the cancel
   * button, undoing what the cancel states show.
   */
  public void updateUIForAccept(ShippingTransactionInfo transactionInfo, PaymentMethod selectedPaymentMethod,
      String confirmationButtonText, String youWillBeChargedText) {
    scrollView.setVisibility(View.VISIBLE);
    inlineErrorView.setVisibility(View.GONE);
    shippingButtonsAndBannerContainer.setVisibility(View.VISIBLE);
    shippingStatusBannerContainer.setVisibility(View.GONE);
    setupCardAndBilling(selectedPaymentMethod);
    setupShipTo(transactionInfo);
    setupAcceptButtons(confirmationButtonText);
    setupTermsOfService(youWillBeChargedText);
  }

  /**
   * Each call sets a fresh listener on the price-change link, replacing any earlier one.
   */
  public void showPriceChangeUI() {
    priceChange.setVisibility(View.VISIBLE);
    priceChange.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View view) {
        presenter.editPriceClicked();
      }
    });
  }

  public void hidePriceChangeUI() {
    priceChange.setVisibility(View.GONE);
  }

  /**
   * Wires the card selector so a tap asks the presenter to add a payment method, makes it visible,
   * then renders the current method.
   */
  private void setupCardAndBilling(PaymentMethod selectedPaymentMethod) {
    cardView.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View view) {
        presenter.addPaymentMethodClicked();
      }
    });
    cardView.setVisibility(View.VISIBLE);
    updateCardAndBillingUI(selectedPaymentMethod);
  }

  /**
   * A null method shows the no-card state and returns before the error is cleared. Any other
   * method clears the error first, then renders a credit card or a Google Pay or Samsung Pay
   * wallet.
   */
  public void updateCardAndBillingUI(PaymentMethod selectedPaymentMethod) {
    if (selectedPaymentMethod == null) {
      cardView.setupNoCardState();
      return;
    }
    cardView.setError(null);
    // A credit card takes priority over the type string; its small icon comes from the card type,
    // and it is shown with an empty label and the last four digits.
    if (selectedPaymentMethod.getCreditCard() != null) {
      CreditCard creditCard = selectedPaymentMethod.getCreditCard();
      // A card with an empty type skips the update, leaving whatever card state the view showed
      // before.
      if (StringUtils.isNotEmpty(creditCard.getCardType())) {
        @DrawableRes int creditCardIcon =
            PaymentHelper.init(buyAndShipActivity, userUtilProvider)
                .getCreditCardSmallImageResource(creditCard.getCardType());
        cardView.setupWithCreditCardState(creditCardIcon, "", creditCard.getLastFour());
      }
    } else if (selectedPaymentMethod.getType().equals("googlepaycard")) {
      cardView.setupWithCreditCardState(R.drawable.ic_google_pay,
          buyAndShipActivity.getString(R.string.pay_payment_title_wallet_google_pay),
          null);
    } else if (selectedPaymentMethod.getType().equals("samsungpaycard")) {
      cardView.setupWithCreditCardState(R.drawable.ic_samsung_pay,
          buyAndShipActivity.getString(R.string.pay_payment_title_wallet_samsung_pay),
          null);
    }
  }

  public void setCardViewTextColor(int color) {
    cardView.setCardTypeTextColor(color);
  }

  /**
   * Shows the address section and selector and wires the selector to the presenter. It also hides
   * the cancel sentence left from the basic state, then fills in the address text.
   */
  private void setupShipTo(ShippingTransactionInfo transactionInfo) {
    showAddressGroup();
    addressView.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View view) {
        presenter.addAddressClicked();
      }
    });

    addressView.setVisibility(View.VISIBLE);
    cancelTextView.setVisibility(View.GONE);
    updateAddressViewWithAddress(transactionInfo);
  }

  /**
   * Toggles only the ship-to label, not the address selector or its enclosing group.
   */
  public void hideShipTo() {
    addressTextView.setVisibility(View.GONE);
  }

  public void showShipTo() {
    addressTextView.setVisibility(View.VISIBLE);
  }

  public void hideAddressGroup() {
    addressGroup.setVisibility(View.GONE);
  }

  public void showAddressGroup() {
    addressGroup.setVisibility(View.VISIBLE);
  }

  public void hidePaymentGroup() {
    paymentGroup.setVisibility(View.GONE);
  }

  public void showPayemntGroup() {
    paymentGroup.setVisibility(View.VISIBLE);
  }

  /**
   * Clears any address error before rendering. With no transaction info or no buyer address, the
   * selector shows the add-address prompt in its normal style.
   */
  public void updateAddressViewWithAddress(ShippingTransactionInfo transactionInfo) {
    addressView.setError(null);
    if (transactionInfo == null || transactionInfo.getBuyerAddress() == null) {
      addressView.setForNormal();
      addressView.setText(buyAndShipActivity.getString(R.string.shipping_add_address));
    } else {
      addressView.setForAddress();
      // A boolean resource, resolved for the current screen configuration, chooses the full
      // formatted address over the compact one.
      if (addressView.getResources().getBoolean(R.bool.is_screen_size_550)) {
        addressView.setText(transactionInfo.getBuyerAddress().toFormattedString());
      } else {
        addressView.setText(transactionInfo.getBuyerAddress().toCompactString());
      }
    }
  }

  /**
   * Sets the label and the accept action, then shows the confirmation button and hides the cancel
   * button, so only one of the two is visible.
   */
  private void setupAcceptButtons(String confirmationButtonText) {
    confirmationButton.setText(confirmationButtonText);
    confirmationButton.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View view) {
        presenter.acceptShipping();
      }
    });
    confirmationButton.setVisibility(View.VISIBLE);
    cancelButton.setVisibility(View.GONE);
  }

  /**
   * Formats the buyer terms sentence around the terms text, and that substring becomes a
   * highlighted, tappable link to the presenter. The charge notice is set as plain text.
   */
  private void setupTermsOfService(String youWillBeChargedText) {
    String termsOfService = buyAndShipActivity.getString(R.string.shipping_terms_of_service);
    String fullString =
        buyAndShipActivity.getString(R.string.shipping_buyer_terms_of_service_format_string, termsOfService);
    new TormeRoSpannableStringBuilder()
        .text(fullString)
        .highlightText(termsOfService)
        .highlightClickListener(view -> {
          presenter.termsOfServiceClicked();
        })
        .into(termsOfServiceTextView);
    termsOfServiceTextView.setVisibility(View.VISIBLE);

    youWillBeChargedTextView.setText(youWillBeChargedText);
    youWillBeChargedTextView.setVisibility(View.VISIBLE);
  }

  public void hideTermsOfService() {
    termsOfServiceTextView.setVisibility(View.GONE);
  }

  /**
   * This error is cleared again by updateAddressViewWithAddress, which setupShipTo calls.
   */
  public void setAddressError() {
    addressView
        .setError(buyAndShipActivity.getString(R.string.shipping_address_error));
  }

  /**
   * Takes a drawable resource id, not a color.
   */
  public void setConfirmPurchaseButtonBgColor(@DrawableRes int backgroundRes) {
    confirmationButton.setBackgroundResource(backgroundRes);
  }

  /**
   * Resolves the resource as a color state list, so the text color can vary with the button's
   * state.
   */
  public void setConfirmPurchaseButtonTextColor(@ColorRes int textColorRes) {
    confirmationButton.setTextColor(
        ContextCompat.getColorStateList(buyAndShipActivity, textColorRes));
  }

  /**
   * Cleared again when updateCardAndBillingUI renders a non-null method.
   */
  public void setPaymentMethodError() {
    cardView.setError(buyAndShipActivity.getString(R.string.shipping_payment_method_error));
  }

  /**
   * The result is set before finish so the calling activity receives RESULT_CANCELED.
   */
  public void finishWithCancel() {
    buyAndShipActivity.setResult(Activity.RESULT_CANCELED);
    buyAndShipActivity.finish();
  }

  /**
   * Reports result code 10, which is neither RESULT_OK nor RESULT_CANCELED, so a caller testing
   * for RESULT_OK would not match it.
   */
  public void finishSuccessfully() {
    buyAndShipActivity.setResult(10);
    buyAndShipActivity.finish();
  }

  /**
   * Starts from the basic state, which hides the status banner, and only then shows it, so these
   * two steps must stay in this order. The receipt link inside the banner forwards to the
   * presenter.
   */
  public void updateToShowOfferAcceptedAndViewReceipt(ShippingTransactionInfo transactionInfo) {
    updateUIForNoButtonState(transactionInfo);
    shippingStatusBannerContainer.setVisibility(View.VISIBLE);
    viewReceipt.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View view) {
        presenter.onViewReceiptClicked();
      }
    });
  }

  /**
   * Shows a fixed delivery-failed title and buyer description in place of the content and hides
   * both buttons, so unlike the error states no retry listener is set.
   */
  public void displayItemDeliveryFailedState() {
    inlineErrorView.setTitleText(buyAndShipActivity.getResources()
        .getString(R.string.shipping_item_delivery_failed_empty_state_title));
    inlineErrorView.setBodyText(buyAndShipActivity.getResources()
        .getString(R.string.shipping_item_delivery_failed_empty_state_description_buyer));
    scrollView.setVisibility(View.GONE);
    inlineErrorView.hidePrimaryAndSecondaryButtons();
    inlineErrorView.setVisibility(View.VISIBLE);
  }
}
