/*
 * Shows one tile-ad row of the second ad source in the alerts list. The constructor caches the
 * row's views, strikes through the original-price text and attaches two throttled listeners. bind
 * fills those views from the AdAlert's tile ad of this source and stores the callback and feed
 * index the row click relies on. Recycled holders are handled by setting each visibility
 * explicitly on every bind.
 */
package com.tormero.android.alerts;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.dto.EbayTileAd;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class AlertEbayAdViewHolder extends RecyclerView.ViewHolder {

    private View view;
    private AlertsAdapter.Callback callback;
    private EbayTileAd ebayAd;
    private int adLocation;
    private TextView itemName;
    private TextView vendorName;
    private ImageView infoBadge;
    private TextView originalPriceText;
    private TextView discountPriceText;
    private ImageView adImage;
    private RoundedCornersTransform roundedCornersTransform;
    private final Picasso picassoInstance;

    /**
     * The view holder for an eBay tile ad in the alerts list
     */
    AlertEbayAdViewHolder(View itemView, Picasso picasso,
                          final AdHelper adHelper, ImageUtil util,
                          final GenericDialogDisplayer displayer) {
        super(itemView);
        this.view = itemView;
        this.picassoInstance = picasso;
        this.itemName = (TextView) itemView.findViewById(R.id.item_name);
        this.vendorName = (TextView) itemView.findViewById(R.id.vendor_name);
        this.infoBadge = (ImageView) itemView.findViewById(R.id.info_badge);
        this.originalPriceText = (TextView) itemView.findViewById(R.id.price_original);
        this.originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() |
            Paint.STRIKE_THRU_TEXT_FLAG);
        this.discountPriceText = (TextView) itemView.findViewById(R.id.price_discount);
        this.adImage = (ImageView) itemView.findViewById(R.id.ad_image);

        this.roundedCornersTransform = new RoundedCornersTransform();

        // The click is forwarded to adHelper.onAdClicked with the feed index as text, but only
        // once bind has stored a non-null callback.
        this.view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                if (AlertEbayAdViewHolder.this.callback != null) {
                    adHelper.onAdClicked(String.valueOf(AlertEbayAdViewHolder.this.adLocation));
                }
            }
        });

        // Tapping the info badge shows the ad info string resource through the dialog displayer,
        // independent of binding.
        this.infoBadge.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                displayer.showAppStyleError(R.string.bing_ad_alert_info_String);
            }
        });
    }

    public void bind(AdAlert data, AlertsAdapter.Callback boundCallback) {
        this.callback = boundCallback;
        this.ebayAd = data.getAd().getEbayTileAd();
        adLocation = data.getfeedIndex();

        // The row is drawn only when the ad, its image URL and both dimensions exist; the
        // dimensions must be non-null because dpToPx unboxes them.
        if (ebayAd != null &&
            ebayAd.getImageUrl() != null &&
            ebayAd.getDisplayImageWidth() != null &&
            ebayAd.getDisplayImageHeight() != null) {
            // Made visible again because this holder may have been hidden by a previous bind of an
            // incomplete ad.
            view.setVisibility(View.VISIBLE);
            vendorName.setText(ebayAd.getSellerName());
            itemName.setText(ebayAd.getItemName());

            // When a low price exists, the regular price is shown crossed out and the low price as
            // the discount. Otherwise the crossed-out text is hidden and the regular price appears
            // in the discount slot. For example, price 30 with low price 25 shows 30 crossed out
            // and 25.
            if (ebayAd.getLowPrice() != null) {
                originalPriceText.setVisibility(View.VISIBLE);
                originalPriceText.setText(DeveloperUtil.getFormattedPrice(ebayAd.getPriceCurrency(),
                    ebayAd.getPrice(), view.getContext()));
                discountPriceText.setText(DeveloperUtil.getFormattedPrice(ebayAd.getPriceCurrency(),
                    ebayAd.getLowPrice(), view.getContext()));
            } else {
                originalPriceText.setVisibility(View.GONE);
                discountPriceText.setText(DeveloperUtil.getFormattedPrice(ebayAd.getPriceCurrency(),
                    ebayAd.getPrice(), view.getContext()));
            }

            // The dp sizes from the ad are converted to pixels before the image is loaded with
            // rounded corners.
            adImage.getLayoutParams().width = AlertEbayAdViewHolder.dpToPx(ebayAd.getDisplayImageWidth());
            adImage.getLayoutParams().height = AlertEbayAdViewHolder
                .dpToPx(ebayAd.getDisplayImageHeight());
            picassoInstance.load(
                ebayAd.getImageUrl())
                .transform(roundedCornersTransform)
                .into(adImage);
        } else {
            // Missing ad data hides the row and logs a non-fatal report rather than failing the
            // bind.
            view.setVisibility(View.GONE);
            LogHelper.eReportNonFatal(AlertEbayAdViewHolder.class, new Exception("Attempted to display "
                + "ebay ad with no ad info!"));
        }
    }

    /**
     * Scales dp by the system density and truncates toward zero: 50 dp at density 2.75 gives
     * 137.5, stored as 137 px. A null argument throws on unboxing.
     */
    public static int dpToPx(Long dp) {
        DisplayMetrics displayMetrics = Resources
            .getSystem()
            .getDisplayMetrics();
        return (int) (dp * (displayMetrics.density));
    }

    /**
     * Returns the last bound feed index as text, matching what the click sends to onAdClicked; it
     * is 0 until bind runs.
     */
    public String getAdLocation() {
        return String.valueOf(adLocation);
    }
}
