/*
 * Fills an eBay product-ad tile: bind takes the EbayTileAd from the AdResult's feed ad, loads its
 * image, chooses which price views to show, and sets the seller name. The views are found once in
 * the constructor under the inherited parent view, and the click listener goes only to the image,
 * prices and vendor text. cleanUp cancels the pending Picasso load and empties the image and texts
 * before reuse. If the tile ad is null, nothing is bound and a non-fatal error is reported.
 */
package com.tormero.android.search.adapter.viewholders;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.dto.EbayTileAd;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class EbayAdViewHolder extends BaseAdViewHolder {

    protected AdTestData adTestData;
    protected ImageView adImage;
    protected TextView adOriginalPrice;
    protected TextView adSalesPrice;
    protected TextView adVenderWithBadge;
    protected TextView adBadgeBottomRight;
    protected View vendorSectionWithBadge;
    protected Picasso picasso;

    public EbayAdViewHolder(View view, AdTestData adTestData, AdHelper adHelper, Picasso picasso) {
        super(view, adHelper);
        this.adTestData = adTestData;
        this.picasso = picasso;
        // The views are resolved once here, so setClickListener, bind and cleanUp share the same
        // references.
        setUpViews();
    }

    @Override
    protected void setClickListener(View.OnClickListener clickListener) {
        adImage.setOnClickListener(clickListener);
        adSalesPrice.setOnClickListener(clickListener);
        adOriginalPrice.setOnClickListener(clickListener);
        adVenderWithBadge.setOnClickListener(clickListener);
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
        // Cancelling the request keeps an image requested for an earlier ad from appearing after
        // the holder is rebound.
        picasso.cancelRequest(adImage);
        adImage.setImageDrawable(null);
        adOriginalPrice.setText(null);
        adSalesPrice.setText(null);
        adVenderWithBadge.setText(null);
    }

    private void setUpViews() {
        adImage = (ImageView) parent.findViewById(R.id.ad_image);
        adOriginalPrice = (TextView) parent.findViewById(R.id.price_original);
        adSalesPrice = (TextView) parent.findViewById(R.id.price_sales);
        adVenderWithBadge = (TextView) parent.findViewById(R.id.vender_name_with_badge);
        adBadgeBottomRight = (TextView) parent.findViewById(R.id.ad_badge_bottom_right);
        vendorSectionWithBadge = parent.findViewById(R.id.vender_section_with_badge);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        super.bind(wrapper);

        // The cast requires an AdResult; any other SearchResult type throws ClassCastException.
        EbayTileAd ebayTileAd = ((AdResult) wrapper.getValue()).getAd().getEbayTileAd();

        if (ebayTileAd != null) {
            handleImageLoading(ebayTileAd.getImageUrl());

            Double lowPrice = ebayTileAd.getLowPrice();
            Double price = ebayTileAd.getPrice();
            // With lowPrice 8.0 and price 10.0, the sales view shows 8.0 and the original view
            // shows 10.0 struck through; with only price 10.0, the sales view shows it and the
            // original view is hidden; with neither, both views are hidden.
            if (lowPrice != null) {
                adSalesPrice.setVisibility(View.VISIBLE);
                adSalesPrice.setText(
                        DeveloperUtil.getFormattedPrice(
                                ebayTileAd.getPriceCurrency(),
                                lowPrice,
                                adImage.getContext())
                );

                adOriginalPrice.setVisibility(View.VISIBLE);
                // setPaintFlags replaces every flag on the view, so anti-aliasing is set together
                // with the strike-through.
                adOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                adOriginalPrice.setText(
                        DeveloperUtil.getFormattedPrice(
                                ebayTileAd.getPriceCurrency(),
                                price,
                                adImage.getContext())
                );
            } else {
                if (price != null) {
                    adSalesPrice.setVisibility(View.VISIBLE);
                    adSalesPrice.setText(
                            DeveloperUtil.getFormattedPrice(
                                    ebayTileAd.getPriceCurrency(),
                                    price,
                                    adImage.getContext())
                    );

                    adOriginalPrice.setVisibility(View.GONE);
                } else {
                    adSalesPrice.setVisibility(View.GONE);
                    adOriginalPrice.setVisibility(View.GONE);
                }
            }

            // The seller name is set on every non-null bind, with no visibility change.
            adVenderWithBadge.setText(ebayTileAd.getSellerName());

        } else {
            // a missing eBay tile ad is reported instead of crashing
            LogHelper.eReportNonFatal(
                    EbayAdViewHolder.class,
                    new RuntimeException("Ebay Tile Ad returned as null")
            );
        }
    }

    protected void handleImageLoading(String imageUrl) {
        // The URL goes straight into adImage with no resizing and no null check, and the image
        // view's visibility is never changed here.
        picasso.load(imageUrl).into(adImage);
    }

}
