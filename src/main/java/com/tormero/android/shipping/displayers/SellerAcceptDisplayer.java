/*
 * Drives the seller's screen for accepting or declining a shipping offer. It binds the activity's
 * views, fills them with item, buyer and price data, and switches among the content view, a
 * full-screen error view and a status banner. Taps are forwarded to SellerAcceptPresenter.
 * initialize must run before any other method, because it stores the presenter and looks up every
 * view field the other methods use. The scroll container and the error scroll container act as
 * alternatives: error methods hide the first and show the second, and updateUIWithTransactionInfo
 * does the reverse.
 */
package com.tormero.android.shipping.displayers;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.adapters.OfferAdjustmentsListAdapter;
import com.tormero.android.shipping.activities.SellerAcceptActivity;
import com.tormero.android.shipping.presenters.SellerAcceptPresenter;
import com.tormero.android.utils.CircleWithWhiteBorderTransform;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.InlineErrorView;
import com.tormero.android.views.buttons.TormeRoButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class SellerAcceptDisplayer {
    private ImageUtil imageUtil;
    private Picasso picassoInstance;
    private String acceptButtonString;
    private SellerAcceptPresenter presenter;
    private SellerAcceptActivity sellerAcceptActivity;
    private ScrollView scrollView;
    private ScrollView errorView;
    private InlineErrorView inlineErrorView;

    private ImageView itemImage;
    private View profileLayout;
    private ImageView profileImage;
    private TextView profileName;
    private TextView profileLocation;
    private RatingBar ratingBar;
    private TextView ratingCount;

    private TextView itemPrice;
    private TextView itemPriceLabel;
    private RecyclerView adjustmentsView;
    private OfferAdjustmentsListAdapter offerAdjustmentsListAdapter;

    private TextView youPayPriceLabel;
    private TextView youPayPrice;

    private TextView shippingPolicyText;
    private LinearLayout buttonContainer;
    private TormeRoButton declineButton;
    private TormeRoButton acceptButton;

    private View shippingStatusBannerContainer;
    private View viewReceipt;
    private ImageView bannerIcon;
    private TextView bannerText;

    /**
     * The accept button label is passed in once and used twice: as the button text and inside the
     * shipping policy sentence, so the two always match.
     */
    public SellerAcceptDisplayer(SellerAcceptActivity sellerAcceptActivity, ImageUtil imageUtil, String acceptButtonString, Picasso picassoInstance) {
        this.sellerAcceptActivity = sellerAcceptActivity;
        this.imageUtil = imageUtil;
        this.picassoInstance = picassoInstance;
        this.acceptButtonString = acceptButtonString;
    }

    public void initialize(SellerAcceptPresenter presenter) {
        this.presenter = presenter;
        shippingPolicyText = sellerAcceptActivity.findViewById(R.id.accept_shipping_policy);
        String linkText = sellerAcceptActivity.getString(R.string.shipping_accept_shipping_policy_highlight);
        String shippingPolicyMessage = sellerAcceptActivity.getString(R.string.shipping_accept_shipping_policy,
                acceptButtonString, linkText);
        // The formatted message must contain linkText; if it does not, lastIndexOf returns -1 and
        // setSpan throws. If the text occurs more than once, only the last occurrence is styled.
        // Example: a 15-character linkText found at index 30 gets a span over the range 30 to 45,
        // end exclusive.
        int startIndexOfLink = shippingPolicyMessage.lastIndexOf(linkText);
        SpannableString shippingPolicyMessageSpan = new SpannableString(shippingPolicyMessage);
        shippingPolicyMessageSpan.setSpan(
                new TextAppearanceSpan(sellerAcceptActivity, R.style.TormeRoTextStyle_Tertiary_Highlight), startIndexOfLink,
                startIndexOfLink + linkText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shippingPolicyText.setText(shippingPolicyMessageSpan);


        scrollView = sellerAcceptActivity.findViewById(R.id.scroll_container);
        errorView = sellerAcceptActivity.findViewById(R.id.error_scroll_container);
        inlineErrorView = sellerAcceptActivity.findViewById(R.id.inline_error);

        itemImage = sellerAcceptActivity.findViewById(R.id.item_image);
        profileLayout = sellerAcceptActivity.findViewById(R.id.buyer_profile_layout);
        profileImage = sellerAcceptActivity.findViewById(R.id.person_image);
        profileName = sellerAcceptActivity.findViewById(R.id.profile_name);
        profileLocation = sellerAcceptActivity.findViewById(R.id.profile_location);
        ratingBar = sellerAcceptActivity.findViewById(R.id.profile_rating_bar);
        ratingCount = sellerAcceptActivity.findViewById(R.id.profile_rating_count);

        itemPrice = sellerAcceptActivity.findViewById(R.id.item_price);
        itemPriceLabel = sellerAcceptActivity.findViewById(R.id.item_price_label);
        adjustmentsView = sellerAcceptActivity.findViewById(R.id.price_adjustments);

        // The adapter is created once here and reused; updatePriceUI only swaps its rows.
        offerAdjustmentsListAdapter = new OfferAdjustmentsListAdapter();
        adjustmentsView.setAdapter(offerAdjustmentsListAdapter);
        adjustmentsView.setLayoutManager(new LinearLayoutManager(sellerAcceptActivity));

        youPayPriceLabel = sellerAcceptActivity.findViewById(R.id.you_pay);
        youPayPrice = sellerAcceptActivity.findViewById(R.id.you_pay_price);

        buttonContainer = sellerAcceptActivity.findViewById(R.id.button_container);
        declineButton = sellerAcceptActivity.findViewById(R.id.btn_decline);
        acceptButton = sellerAcceptActivity.findViewById(R.id.btn_accept);
        // The same string was formatted into the policy message above, so the label and the
        // sentence agree.
        acceptButton.setText(acceptButtonString);

        shippingStatusBannerContainer = sellerAcceptActivity.findViewById(R.id.offer_banner_container);
        bannerIcon = sellerAcceptActivity.findViewById(R.id.banner_icon);
        bannerText = sellerAcceptActivity.findViewById(R.id.banner_text);
        viewReceipt = sellerAcceptActivity.findViewById(R.id.view_receipt);
        // The receipt link gets its listener once here, but it is hidden or shown later by the
        // banner methods.
        viewReceipt.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                SellerAcceptDisplayer.this.presenter.onViewReceiptClicked();
            }
        });
    }

    /**
     * Shows the full-screen error from a failed request and hides the offer banner and content.
     * Each call replaces the primary button's listener with one that asks the presenter to fetch
     * the data again.
     */
    public void setUpTransactionErrorState(RetrofitException retrofitException) {
        shippingStatusBannerContainer.setVisibility(View.GONE);
        inlineErrorView.setTitleAndBodyFromRetrofitException(retrofitException);
        inlineErrorView.setPrimaryButtonOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.retryGettingData();
            }
        });
        scrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * A null thumbnail loads nothing, so itemImage keeps whatever it showed before, and an
     * Exception is handed to LogHelper.eReportNonFatal. If Picasso fails to load a non-null image,
     * it shows gray_rounded_box instead.
     */
    public void setupItemInfo(Item item) {
        Image image = imageUtil.getThumbnailImage(item);
        if (image != null) {
            picassoInstance.load(image.getUri())
                    .error(R.drawable.gray_rounded_box)
                    .into(itemImage);
        } else {
            LogHelper.eReportNonFatal(getClass(), new Exception("image was null, so not loading image"));
        }
    }

    public void setupBuyerInfo(String profileImageUrl, String buyerName, String buyerAddress, Rating rating) {
        // On a load failure, no_profile is shown; the image is cropped to fit the view and drawn
        // through CircleWithWhiteBorderTransform.
        picassoInstance.load(profileImageUrl)
                .error(R.drawable.no_profile)
                .centerCrop()
                .fit()
                .transform(new CircleWithWhiteBorderTransform(sellerAcceptActivity))
                .into(profileImage);

        profileName.setText(buyerName);
        profileLocation.setText(buyerAddress);
        // With a null rating, the bar and count are left as they were, not cleared.
        if (rating != null) {
            ratingBar.setRating(rating.getAverage());
            // Locale.US keeps ASCII digits whatever the device locale: a count of 12 becomes
            // "(12)".
            ratingCount.setText(String.format(Locale.US, "(%d)", rating.getCount()));
        }

        profileLayout.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onBuyerProfileClicked();
            }
        });
    }

    /**
     * Reveals the content and hides the error view before handing the transaction to
     * presenter.updateWithNewPrice, so a retry that succeeds after an error brings the offer back
     * into view.
     */
    public void updateUIWithTransactionInfo(ShippingTransactionInfo transactionInfo) {
        scrollView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        presenter.updateWithNewPrice(transactionInfo);
    }

    /**
     * All strings arrive already formatted; this method only places them and decides whether the
     * adjustments list is visible.
     */
    public void updatePriceUI(String itemPriceLabelText, String itemPriceString, String youPayLabelString, String youPayString, ArrayList<PriceLabel> adjustments) {
        itemPriceLabel.setText(itemPriceLabelText);
        itemPrice.setText(itemPriceString);

        // A null or empty list hides the adjustments view. A non-empty list shows it and replaces
        // the adapter's rows.
        if (adjustments == null || adjustments.isEmpty()) {
            adjustmentsView.setVisibility(View.GONE);
        } else {
            adjustmentsView.setVisibility(View.VISIBLE);
            // When the list is hidden, setAdjustments is not called, so the adapter keeps its
            // previous rows.
            offerAdjustmentsListAdapter.setAdjustments(adjustments);
        }

        youPayPriceLabel.setText(youPayLabelString);
        youPayPrice.setText(youPayString);
    }

    /**
     * The decline and accept buttons and the policy text get their presenter listeners only here,
     * so they forward no taps to the presenter until this runs. The banner is hidden because these
     * actions apply only to an offer that is still pending.
     */
    public void updateToShowAcceptAndDeclineButtons() {
        buttonContainer.setVisibility(View.VISIBLE);
        shippingPolicyText.setVisibility(View.VISIBLE);
        shippingStatusBannerContainer.setVisibility(View.GONE);

        declineButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onDeclinedClicked();
            }
        });
        acceptButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onAcceptClicked();
            }
        });
        // The whole policy sentence is the click target, not just its highlighted span.
        shippingPolicyText.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onLearnMoreClicked();
            }
        });
    }

    /**
     * Turns the banner into the accepted state with a check icon and the receipt link, and hides
     * the action buttons. The policy text's visibility is not changed here.
     */
    public void updateToShowOfferAcceptedAndViewReceipt() {
        shippingStatusBannerContainer.setVisibility(View.VISIBLE);
        viewReceipt.setVisibility(View.VISIBLE);
        buttonContainer.setVisibility(View.GONE);
        bannerIcon.setImageDrawable(ContextCompat.getDrawable(bannerIcon.getContext(), R.drawable.check));
        bannerText.setText(R.string.offer_banner_accepted);
    }

    public void finish() {
        sellerAcceptActivity.finish();
    }

    /**
     * Differs from showSellerCanceledBanner only in hiding the receipt link; both use the ic_x
     * icon and the same canceled text.
     */
    public void showOfferCanceledBanner() {
        shippingStatusBannerContainer.setVisibility(View.VISIBLE);
        buttonContainer.setVisibility(View.GONE);
        viewReceipt.setVisibility(View.GONE);
        bannerIcon.setImageDrawable(ContextCompat.getDrawable(bannerIcon.getContext(), R.drawable.ic_x));
        bannerText.setText(R.string.shipping_banner_canceled);
    }

    /**
     * Shows content only; unlike updateUIWithTransactionInfo, it leaves errorView's visibility
     * unchanged.
     */
    public void showScrollViewContainer() {
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as the canceled banner, with the declined text and no receipt link.
     */
    public void showOfferDeclinedBanner() {
        shippingStatusBannerContainer.setVisibility(View.VISIBLE);
        buttonContainer.setVisibility(View.GONE);
        viewReceipt.setVisibility(View.GONE);
        bannerIcon.setImageDrawable(ContextCompat.getDrawable(bannerIcon.getContext(), R.drawable.ic_x));
        bannerText.setText(R.string.shipping_banner_declined);
    }

    /**
     * The receipt link stays visible here, unlike the other two ic_x banners.
     */
    public void showSellerCanceledBanner() {
        shippingStatusBannerContainer.setVisibility(View.VISIBLE);
        buttonContainer.setVisibility(View.GONE);
        viewReceipt.setVisibility(View.VISIBLE);
        bannerIcon.setImageDrawable(ContextCompat.getDrawable(bannerIcon.getContext(), R.drawable.ic_x));
        bannerText.setText(R.string.shipping_banner_canceled);
    }

    /**
     * Reuses the inline error view with caller-supplied texts; its primary button asks the
     * presenter to open the Play Store instead of retrying.
     */
    public void showUpdateRequiredError(String title, String body, String buttonText) {
        shippingStatusBannerContainer.setVisibility(View.GONE);

        inlineErrorView.setImage(R.drawable.update_bear);
        inlineErrorView.setTitleText(title);
        inlineErrorView.setBodyText(body);
        inlineErrorView.setPrimaryButtonText(buttonText);

        inlineErrorView.setPrimaryButtonOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.launchPlayStoreClicked();
            }
        });

        scrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * A dead-end state: both error buttons are hidden, so the user has no retry or other action
     * from this view.
     */
    public void displayItemDeliveryFailedState() {
        shippingStatusBannerContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        inlineErrorView.setTitleText(sellerAcceptActivity.getResources().getString(R.string.shipping_item_delivery_failed_empty_state_title));
        inlineErrorView.setBodyText(sellerAcceptActivity.getResources().getString(R.string.shipping_item_delivery_failed_empty_state_description_seller));
        inlineErrorView.hidePrimaryAndSecondaryButtons();
        errorView.setVisibility(View.VISIBLE);
    }
}
