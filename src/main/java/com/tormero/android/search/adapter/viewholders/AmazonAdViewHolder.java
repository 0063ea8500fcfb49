/*
 * Binds a product-style tile ad with an image loaded through Picasso, a price line, a prime badge
 * and the item name. Price display depends on whether a low price exists: if it does, that is
 * shown as the sale price with the regular price struck through; if not, only the regular price is
 * shown. Click handling comes from BaseAdViewHolder, which registers this holder on the four
 * content views through setClickListener. A missing tile payload is reported as a non-fatal error,
 * and the views keep whatever they held before.
 */
package com.tormero.android.search.adapter.viewholders;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.dto.AmazonTileAd;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class AmazonAdViewHolder extends BaseAdViewHolder {
    private View parent;
    private ImageView adImage;
    private TextView adOriginalPrice;
    private TextView adSalesPrice;
    private TextView adVender;
    private ImageView amazonPrimeLogo;
    private Picasso picassoInstance;

    public AmazonAdViewHolder(View view, AdHelper adHelper, Picasso picassoInstance) {
        super(view, adHelper);
        parent = view;
        this.picassoInstance = picassoInstance;
        setUpViews();
    }

    @Override
    protected void setClickListener(View.OnClickListener listener) {
        adImage.setOnClickListener(listener);
        adSalesPrice.setOnClickListener(listener);
        adOriginalPrice.setOnClickListener(listener);
        adVender.setOnClickListener(listener);
    }

    @Override
    public void cleanUp() {
        adImage.setImageDrawable(null);
        adOriginalPrice.setText(null);
        adSalesPrice.setText(null);
        adVender.setText(null);
        // Views are cleared before super.cleanUp, which drops the ad location and click listeners
        // through setClickListener(null).
        super.cleanUp();
    }

    private void setUpViews() {
        adImage = (ImageView) parent.findViewById(R.id.ad_image);
        adOriginalPrice = (TextView) parent.findViewById(R.id.price_original);
        adSalesPrice = (TextView) parent.findViewById(R.id.price_sales);
        adVender = (TextView) parent.findViewById(R.id.vender_name);
        amazonPrimeLogo = (ImageView) parent.findViewById(R.id.amazon_prime_logo);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> element) {
        super.bind(element);
        // The element must hold an AdResult, or the cast throws.
        AdResult result = (AdResult) element.getValue();
        AmazonTileAd amazonTileAd = result.getAd().getAmazonTileAd();

        if (amazonTileAd != null) {
            picassoInstance.load(amazonTileAd.getImageUrl()).into(adImage);

            Double salesPrice = amazonTileAd.getLowPrice();
            Double OrignalPrice = amazonTileAd.getPrice();

            // Example: a low price of 20 and a price of 25 show 20 as the sale price and 25 struck
            // through. With no low price, 25 goes in the sale field and the original field is
            // hidden.
            if (salesPrice != null) {
                adSalesPrice.setText(
                                DeveloperUtil.getFormattedPrice(
                                                amazonTileAd.getPriceCurrency(),
                                                salesPrice,
                                                adImage.getContext()));
                adOriginalPrice.setVisibility(View.VISIBLE);
                adOriginalPrice.setPaintFlags(
                                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                adOriginalPrice.setText(
                                DeveloperUtil.getFormattedPrice(
                                                amazonTileAd.getPriceCurrency(),
                                                OrignalPrice,
                                                adImage.getContext()));

            } else {
                adSalesPrice.setText(
                                DeveloperUtil.getFormattedPrice(
                                                amazonTileAd.getPriceCurrency(),
                                                OrignalPrice,
                                                adImage.getContext()));
                adOriginalPrice.setVisibility(View.GONE);
            }

            // Visibility is set on both branches so a recycled view does not keep the badge from
            // an earlier bind.
            if (amazonTileAd.isPrime()) {
                amazonPrimeLogo.setVisibility(View.VISIBLE);
            } else {
                amazonPrimeLogo.setVisibility(View.GONE);
            }
            adVender.setText(amazonTileAd.getItemName());
        } else {
            // The error is logged rather than thrown, so binding continues with the views left as
            // they were.
            LogHelper.eReportNonFatal(
                            AmazonAdViewHolder.class,
                            new RuntimeException("Amazon Tile Ad returned as null"));
        }
    }
}
