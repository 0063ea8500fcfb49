/*
 * Fills a Bing product-ad tile: bind takes the BingTileAd from the AdResult's feed ad, loads its
 * image, chooses which price views to show, and sets the seller name, star rating and review
 * count. The views are looked up once in the constructor under the inherited parent view. cleanUp
 * cancels the pending Picasso load and empties the image and texts before the holder is reused.
 * Image loading goes through the protected handleImageLoading hook, so a subclass can change how
 * the image is fetched. If the tile ad is null, nothing is bound and a non-fatal error is
 * reported.
 */
package com.tormero.android.search.adapter.viewholders;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.dto.BingTileAd;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class BingBaseAdViewHolder extends BaseAdViewHolder {

    protected AdTestData adTestData;
    protected ImageView adImage;
    protected TextView adOriginalPrice;
    protected TextView adSalesPrice;
    protected TextView adVenderWithBadge;
    protected TextView numberOfReview;
    protected TextView adBadgeBottomRight;
    protected View vendorSectionWithBadge;
    protected Picasso picassoInstance;
    protected RatingBar ratingStars;

    public BingBaseAdViewHolder(View view, AdTestData adTestData, AdHelper adHelper, Picasso picasso) {
        super(view, adHelper);
        this.adTestData = adTestData;
        this.picassoInstance = picasso;
        // The views are resolved here once per holder, so bind, setClickListener and cleanUp all
        // work on the same references.
        setUpViews();
    }

    @Override
    protected void setClickListener(View.OnClickListener clickListener) {
        // Only the image, the two prices and the vendor text take the listener; the rating, review
        // count and badge views do not.
        adImage.setOnClickListener(clickListener);
        adSalesPrice.setOnClickListener(clickListener);
        adOriginalPrice.setOnClickListener(clickListener);
        adVenderWithBadge.setOnClickListener(clickListener);
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
        // Cancelling the request keeps a load started for an earlier ad from landing in the image
        // after the holder is rebound.
        picassoInstance.cancelRequest(adImage);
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
        numberOfReview = (TextView) parent.findViewById(R.id.num_of_reviews);
        ratingStars = (RatingBar) parent.findViewById(R.id.rating_stars);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        super.bind(wrapper);

        // The cast requires the result to be an AdResult; any other SearchResult type throws
        // ClassCastException here.
        BingTileAd bingTileAd = ((AdResult) wrapper.getValue()).getAd().getBingTileAd();

        if (bingTileAd != null) {
            handleImageLoading(bingTileAd.getImageUrl(), bingTileAd.getImageHeight(), bingTileAd.getImageWidth());

            Double lowPrice = bingTileAd.getLowPrice();
            Double price = bingTileAd.getPrice();
            // Price precedence: with lowPrice 8.0 and price 10.0, the sales view shows 8.0 and the
            // original view shows 10.0 struck through; with lowPrice null and price 10.0, only the
            // sales view shows 10.0; with both null, both views are hidden.
            if (lowPrice != null) {
                adSalesPrice.setVisibility(View.VISIBLE);
                adSalesPrice.setText(
                        DeveloperUtil.getFormattedPrice(
                                bingTileAd.getPriceCurrency(),
                                lowPrice,
                                adImage.getContext())
                );

                adOriginalPrice.setVisibility(View.VISIBLE);
                // setPaintFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is ORed in
                // alongside the strike-through.
                adOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                adOriginalPrice.setText(
                        DeveloperUtil.getFormattedPrice(
                                bingTileAd.getPriceCurrency(),
                                price,
                                adImage.getContext())
                );
            } else {
                if (price != null) {
                    adSalesPrice.setVisibility(View.VISIBLE);
                    adSalesPrice.setText(
                            DeveloperUtil.getFormattedPrice(
                                    bingTileAd.getPriceCurrency(),
                                    price,
                                    adImage.getContext())
                    );

                    adOriginalPrice.setVisibility(View.GONE);
                } else {
                    adSalesPrice.setVisibility(View.GONE);
                    adOriginalPrice.setVisibility(View.GONE);
                }
            }

            adVenderWithBadge.setText(bingTileAd.getSellerName());

            int numOfReviews = bingTileAd.getNumberOfReviews();
            // Stars and count appear only when there is at least one review and the rating is
            // above zero. For example, 12 reviews rated 4.5 show the stars and "12", while 0
            // reviews or a rating of 0 hide both.
            if (numOfReviews > 0 && !(bingTileAd.getRating() <= 0f)) {
                numberOfReview.setVisibility(View.VISIBLE);
                ratingStars.setVisibility(View.VISIBLE);
                float rating = bingTileAd.getRating();
                ratingStars.setRating(rating);
                // Counts up to 999 are shown as they are; any count above that shows the fixed
                // label "1K".
                if (numOfReviews <= 999) {
                    numberOfReview.setText(String.valueOf(numOfReviews));
                }
                else {
                    numberOfReview.setText("1K");
                }
            } else {
                numberOfReview.setVisibility(View.GONE);
                ratingStars.setVisibility(View.GONE);
            }

        } else {
            // a missing Bing tile ad is reported instead of crashing
            LogHelper.eReportNonFatal(
                    BingBaseAdViewHolder.class,
                    new RuntimeException("Bing Tile Ad returned as null")
            );
        }
    }

    protected void handleImageLoading(String imageUrl, Long height, Long width) {
        if (imageUrl == null) {
            // INVISIBLE keeps the image's space in the layout, unlike GONE.
            adImage.setVisibility(View.INVISIBLE);
            LogHelper.eReportNonFatal(
                    BingBaseAdViewHolder.class,
                    new RuntimeException("Bing image returned is null")
            );
        } else {
            adImage.setVisibility(View.VISIBLE);
            // fit() waits until adImage has been measured and resizes the image to its bounds;
            // centerInside then scales it to lie within them without cropping.
            picassoInstance.load(imageUrl)
                    .fit()
                    .centerInside()
                    .into(adImage);
        }
    }
}
