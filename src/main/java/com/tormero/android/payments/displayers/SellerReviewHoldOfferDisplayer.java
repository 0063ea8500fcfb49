/*
 * Drives the seller's hold-offer review screen: the constructor looks up every view from the
 * hosting Activity, wires the buttons and the terms-of-service link to the presenter, and prepares
 * the two lists. After that the presenter pushes content in through the public methods: price
 * estimate, item title and image, subway stops, instructions header and status banner. Click
 * handlers read the presenter field only when tapped, so setPresenter must run before the user can
 * tap anything. The Activity's content view must already be set, because all lookups happen in the
 * constructor.
 */
package com.tormero.android.payments.displayers;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.dto.payments.SubwayStop;
import com.tormero.android.payments.adapters.OfferAdjustmentsListAdapter;
import com.tormero.android.payments.adapters.TormeroSubwayStopsAdapter;
import com.tormero.android.payments.presenters.SellerReviewHoldOfferPresenter;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SellerReviewHoldOfferDisplayer {

    private Activity activity;
    private Picasso picassoInstance;
    private ImageUtil imageUtil;
    /**
     * Package-private and null until setPresenter is called; every click callback below
     * dereferences it at tap time.
     */
    SellerReviewHoldOfferPresenter presenter;
    /**
     * The price rows are looked up inside this container rather than the whole Activity, so their
     * ids only need to be unique within it.
     */
    private View layoutItemAndPriceAdjustmentsView;

    private TextView itemTitle;
    private ImageView itemImage;

    private TextView offerPriceLabel;
    private TextView OfferPriceValue;
    private RecyclerView adjustmentsView;

    private TextView youGetPriceLabel;
    private TextView youGetPriceValue;

    private TormeRoSpecialButton declineButton;
    private TormeRoPrimaryButton acceptButton;
    private TormeRoSpecialButton cancelHoldButton;

    private View viewReceiptLayout;
    private TextView viewReceiptView;
    private TextView termsOfServiceTextView;

    private TextView instructionsHeader;

    private RecyclerView recyclerViewSubwayStopsList;
    private TormeroSubwayStopsAdapter tormeroSubwayStopsAdapter;

    private OfferAdjustmentsListAdapter offerAdjustmentsListAdapter;
    private TextView sellerAcceptRejectMessageBottomBanner;

    /**
     * If the layout lacks the price container or the receipt layout, findViewById returns null and
     * the nested lookups in initializeUI throw a NullPointerException here.
     */
    public SellerReviewHoldOfferDisplayer(Activity activity, Picasso picassoInstance) {
        this.activity = activity;
        this.picassoInstance = picassoInstance;
        this.imageUtil = new ImageUtil(activity);
        initializeUI();
    }

    public void setPresenter(@NonNull SellerReviewHoldOfferPresenter presenter) {
        this.presenter = presenter;
    }

    private void initializeUI() {
        layoutItemAndPriceAdjustmentsView = activity.findViewById(R.id.item_info_price_adjustment);

        itemImage = activity.findViewById(R.id.item_image);
        itemTitle = activity.findViewById(R.id.item_title);

        offerPriceLabel = layoutItemAndPriceAdjustmentsView.findViewById(R.id.offer_price_label);
        OfferPriceValue = layoutItemAndPriceAdjustmentsView.findViewById(R.id.offer_price_val);
        youGetPriceLabel = layoutItemAndPriceAdjustmentsView.findViewById(R.id.you_get_label);
        youGetPriceValue = layoutItemAndPriceAdjustmentsView.findViewById(R.id.you_get_price);
        adjustmentsView = layoutItemAndPriceAdjustmentsView.findViewById(R.id.price_adjustments);
        // The adjustments adapter starts empty; rows appear only after updatePaymentEstimate
        // passes a non-empty list.
        offerAdjustmentsListAdapter = new OfferAdjustmentsListAdapter();
        adjustmentsView.setAdapter(offerAdjustmentsListAdapter);
        adjustmentsView.setLayoutManager(new LinearLayoutManager(activity));

        declineButton = activity.findViewById(R.id.btn_decline);
        acceptButton = activity.findViewById(R.id.btn_accept);
        cancelHoldButton = activity.findViewById(R.id.cancel_hold_request_button);
        viewReceiptLayout = activity.findViewById(R.id.view_receipt_layout);
        viewReceiptView = viewReceiptLayout.findViewById(R.id.view_receipt);
        termsOfServiceTextView = activity.findViewById(R.id.terms_of_service);

        instructionsHeader = activity.findViewById(R.id.instructions_header);

        // Must follow all the lookups above, since it attaches listeners to the receipt, accept,
        // cancel and decline views found there.
        setUpUIButtons();
        // This makes the terms text visible right away; the presenter has to call
        // hideTermsOfServiceView if the current state should not show it.
        setupTermsOfService();
        setupSubwayStops();

        sellerAcceptRejectMessageBottomBanner = activity.findViewById(R.id.seller_rejected_accepted_layout);
    }

    private void setupSubwayStops() {
        recyclerViewSubwayStopsList = activity.findViewById(R.id.subway_stops_list);
        // The fall-down animation is only attached here; it plays when showAndSetSubwayStops calls
        // scheduleLayoutAnimation.
        recyclerViewSubwayStopsList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity, R.anim.list_item_layout_animation_fall_down));
        tormeroSubwayStopsAdapter = new TormeroSubwayStopsAdapter();
        recyclerViewSubwayStopsList.setAdapter(tormeroSubwayStopsAdapter);
        recyclerViewSubwayStopsList.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Each label and value pair is shown only when its label is non-null. A pair hidden here stays
     * GONE on later calls, because no branch sets it VISIBLE again.
     */
    public void updatePaymentEstimate(String offerPriceLabelString, Double offerPriceValue, String youGetPriceLabelString, Double youGetPrice,
                                      ArrayList<PriceLabel> adjustments) {
        if (offerPriceLabelString != null) {
            offerPriceLabel.setText(offerPriceLabelString);
            OfferPriceValue.setText(String.valueOf(PriceFormatterUtil.priceForDisplayWithCents(offerPriceValue)));
        } else {
            offerPriceLabel.setVisibility(View.GONE);
            OfferPriceValue.setVisibility(View.GONE);
        }
        // Null and empty lists are treated alike. A later call with adjustments shows the list again.
        if(adjustments == null || adjustments.isEmpty()) {
            adjustmentsView.setVisibility(View.GONE);
        } else {
            offerAdjustmentsListAdapter.setAdjustments(adjustments);
            adjustmentsView.setVisibility(View.VISIBLE);
        }
        if (youGetPriceLabelString != null) {
            youGetPriceLabel.setText(youGetPriceLabelString);
            youGetPriceValue.setText(PriceFormatterUtil.priceForDisplayWithCents(youGetPrice));
        } else {
            // A missing "you get" label is reported as a non-fatal error, while a missing offer
            // label is hidden without any report.
            LogHelper.eReportNonFatal(this.getClass(), new Exception("Problem in Getting Total Price for Seller Side Hold Feature."));
            youGetPriceLabel.setVisibility(View.GONE);
            youGetPriceValue.setVisibility(View.GONE);
        }
    }

    /**
     * Requires fillTheUIWithItemData to receive a non-null item; the image load is started before
     * the title is set.
     */
    public void fillTheUIWithItemData(@NonNull Item item) {
        fillItemImage(item);
        itemTitle.setText(item.getTitle());
    }

    /**
     * None of these show methods has a hide counterpart, so the presenter decides the button set
     * by which ones it calls.
     */
    public void showAcceptAndDeclineButton() {
        acceptButton.setVisibility(View.VISIBLE);
        declineButton.setVisibility(View.VISIBLE);
    }

    public void showCancelHoldRequestButton() {
        cancelHoldButton.setVisibility(View.VISIBLE);
    }

    public void showViewReceiptBanner() {
        this.viewReceiptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a string resource id; getText keeps any styling in that resource.
     */
    public void showBottomCancelOrRejectMessage(int resourceMessage) {
        sellerAcceptRejectMessageBottomBanner.setVisibility(View.VISIBLE);
        sellerAcceptRejectMessageBottomBanner.setText(activity.getText(resourceMessage));
    }

    public void finishActivity() {
        activity.finish();
    }

    public void showTermsOfServiceView() {
        this.termsOfServiceTextView.setVisibility(View.VISIBLE);
    }

    public void hideTermsOfServiceView() {
        this.termsOfServiceTextView.setVisibility(View.GONE);
    }

    public void showAndSetSubwayStops(@NonNull List<SubwayStop> subwayStops) {
        // The adapter gets its own copy, so later changes the caller makes to its list do not
        // reach the displayed stops.
        this.tormeroSubwayStopsAdapter.setSubwayStopsList(new ArrayList<>(subwayStops));
        this.recyclerViewSubwayStopsList.setVisibility(View.VISIBLE);
        // Scheduling the animation on every call replays the fall-down effect each time the stops
        // are set.
        this.recyclerViewSubwayStopsList.scheduleLayoutAnimation();
    }

    public void hideSubwayStops() {
        recyclerViewSubwayStopsList.setVisibility(View.GONE);
    }

    public void showAndSetInstructionsHeaderText(String headerText) {
        this.instructionsHeader.setVisibility(View.VISIBLE);
        this.instructionsHeader.setText(headerText);
    }

    private void fillItemImage(Item item) {
        // ImageUtil picks the thumbnail for the item; null means there is no image to load.
        Image image = imageUtil.getThumbnailImage(item);
        if (image != null) {
            // The gray rounded box is shown while the image loads and again if loading fails.
            // fit() scales the image to the ImageView's measured size before centerCrop and the
            // rounded-corners transform apply.
            picassoInstance.load(image.getUri())
                    .error(R.drawable.gray_rounded_box)
                    .placeholder(R.drawable.gray_rounded_box).transform(new RoundedCornersTransform()).centerCrop().fit()
                    .into(itemImage);
        } else {
            // Clearing the drawable keeps a previously loaded image from staying on screen for
            // this item.
            itemImage.setImageDrawable(null);
            LogHelper.eReportNonFatal(this.getClass(),
                    new Exception("image was null, so not loading image"));
        }
    }

    private void setUpUIButtons() {
        // Each handler only forwards to the presenter; the screen's state changes happen there.
        viewReceiptView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(@NonNull View view) {
                presenter.gotoViewReceipt();
            }
        });

        acceptButton.setOnClickListener(new ThrottleClickListener() {

            @Override
            public void onClicked(@NonNull View view) {
                presenter.acceptTransactionButtonPressed();
            }
        });

        cancelHoldButton.setOnClickListener(new ThrottleClickListener() {

            @Override
            public void onClicked(@NonNull View view) {
                presenter.cancelHoldRequestButtonPressed();
            }
        });

        declineButton.setOnClickListener(new ThrottleClickListener() {

            @Override
            public void onClicked(@NonNull View view) {
                presenter.declineHoldRequestButtonPressed();
            }
        });
    }

    private void setupTermsOfService() {
        // The link text is inserted into the format string and then located again, so the spans
        // cover exactly the inserted words.
        final String linkText = activity.getString(R.string.shipping_terms_of_service);
        String fullText = activity.getString(R.string.payments_seller_terms_of_service_format_string,linkText);
        // lastIndexOf picks the final occurrence if the link words also appear earlier. For
        // example, with link text "Terms of Service" at index 30, both spans cover 30 to 46. The
        // formatted string must contain the link text, because an index of -1 would make setSpan
        // throw.
        int linkIndex = fullText.lastIndexOf(linkText);

        final SpannableString styledResult = new SpannableString(fullText);
        // The clickable span and the text appearance span share the same exclusive range, so text
        // inserted at either edge gets neither style.
        styledResult.setSpan(new NonUnderliningClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.termsOfServiceClicked();
            }
        }, linkIndex, linkIndex + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledResult.setSpan(new TextAppearanceSpan(activity, R.style.TormeRoTextStyle_Tertiary_Highlight), linkIndex, linkIndex + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsOfServiceTextView.setText(styledResult);
        // Without LinkMovementMethod, taps on the TextView are not passed to the ClickableSpan and
        // termsOfServiceClicked would never run.
        termsOfServiceTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsOfServiceTextView.setVisibility(View.VISIBLE);
    }
}
