/*
 * Shows one tile-ad row in the alerts list. The constructor looks up the row's views once, strikes
 * through the original-price text and wires two throttled click listeners. bind then fills the
 * views from an AdAlert's tile ad and records the callback and feed index that the row listener
 * reads. Because holders are recycled, bind sets every visibility it touches on each call, in both
 * branches.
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
import com.tormero.android.ads.service.dto.BingTileAd;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class AlertAdViewHolder extends RecyclerView.ViewHolder {

    private View view;
    private AlertsAdapter.Callback callback;
    private BingTileAd bingAd;
    private int adLocation;
    private TextView itemName;
    private TextView vendorName;
    private ImageView infoBadge;
    private TextView originalPriceText;
    private TextView discountPriceText;
    private ImageView adImage;
    private RoundedCornersTransform roundedCornersTransform;
    private final Picasso picassoInstance;
    private final ImageUtil imageUtil;

    /**
     * The view holder for a Bing tile ad in the alerts list
     */
    AlertAdViewHolder(View itemView, Picasso picasso,
                      final AdHelper adHelper, ImageUtil util,
                      final GenericDialogDisplayer displayer) {
        super(itemView);
        this.view = itemView;
        this.picassoInstance = picasso;
        this.imageUtil = util;
        this.itemName = (TextView) itemView.findViewById(R.id.item_name);
        this.vendorName = (TextView) itemView.findViewById(R.id.vendor_name);
        this.infoBadge = (ImageView) itemView.findViewById(R.id.info_badge);
        this.originalPriceText = (TextView) itemView.findViewById(R.id.price_original);
        this.originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() |
            Paint.STRIKE_THRU_TEXT_FLAG);
        this.discountPriceText = (TextView) itemView.findViewById(R.id.price_discount);
        this.adImage = (ImageView) itemView.findViewById(R.id.ad_image);

        this.roundedCornersTransform = new RoundedCornersTransform();

        // A row click reaches adHelper.onAdClicked, with the feed index as text, only after bind
        // has stored a non-null callback.
        this.view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                if (AlertAdViewHolder.this.callback != null) {
                    adHelper.onAdClicked(String.valueOf(AlertAdViewHolder.this.adLocation));
                }
            }
        });

        // The info badge shows the ad info string resource through the dialog displayer, whether
        // or not anything has been bound.
        this.infoBadge.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                displayer.showAppStyleError(R.string.bing_ad_alert_info_String);
            }
        });
    }

    public void bind(AdAlert data, AlertsAdapter.Callback boundCallback) {
        this.callback = boundCallback;
        this.bingAd = data.getAd().getBingTileAd();
        adLocation = data.getfeedIndex();

        // The ad, its image URL and both display dimensions must be present; the dimensions are
        // unboxed in dpToPx, so a null one would throw there.
        if (bingAd != null &&
            bingAd.getImageUrl() != null &&
            bingAd.getDisplayImageWidth() != null &&
            bingAd.getDisplayImageHeight() != null) {
            // Visibility is restored here because a recycled holder may have been hidden by an
            // earlier bind with incomplete data.
            view.setVisibility(View.VISIBLE);
            vendorName.setText(bingAd.getSellerName());
            itemName.setText(bingAd.getItemName());

            // With a low price, the struck-through text shows the regular price and the discount
            // text shows the low price. Without one, the struck-through text is hidden and the
            // discount text shows the regular price. For example, price 20 with low price 15 shows
            // 20 crossed out beside 15.
            if (bingAd.getLowPrice() != null) {
                originalPriceText.setVisibility(View.VISIBLE);
                originalPriceText.setText(DeveloperUtil.getFormattedPrice(bingAd.getPriceCurrency(),
                    bingAd.getPrice(), view.getContext()));
                discountPriceText.setText(DeveloperUtil.getFormattedPrice(bingAd.getPriceCurrency(),
                    bingAd.getLowPrice(), view.getContext()));
            } else {
                originalPriceText.setVisibility(View.GONE);
                discountPriceText.setText(DeveloperUtil.getFormattedPrice(bingAd.getPriceCurrency(),
                    bingAd.getPrice(), view.getContext()));
            }

            // The ad's sizes are in dp and are converted to pixels before Picasso loads the image
            // with rounded corners.
            adImage.getLayoutParams().width = AlertAdViewHolder.dpToPx(bingAd.getDisplayImageWidth());
            adImage.getLayoutParams().height = AlertAdViewHolder
                .dpToPx(bingAd.getDisplayImageHeight());
            picassoInstance.load(
                bingAd.getImageUrl())
                .transform(roundedCornersTransform)
                .into(adImage);
        } else {
            // An incomplete ad hides the whole row and is reported as a non-fatal error instead of
            // being thrown.
            view.setVisibility(View.GONE);
            LogHelper.eReportNonFatal(AlertAdViewHolder.class, new Exception("Attempted to display "
                + "bing ad with no ad info!"));
        }
    }

    /**
     * Multiplies dp by the system display density and truncates: 101 dp at density 1.5 gives
     * 151.5, stored as 151 px. A null argument throws when unboxed.
     */
    public static int dpToPx(Long dp) {
        DisplayMetrics displayMetrics = Resources
            .getSystem()
            .getDisplayMetrics();
        return (int) (dp * (displayMetrics.density));
    }

    /**
     * Returns the feed index from the last bind as a string, the same form passed to onAdClicked;
     * it is 0 before any bind.
     */
    public String getAdLocation() {
        return String.valueOf(adLocation);
    }
}
