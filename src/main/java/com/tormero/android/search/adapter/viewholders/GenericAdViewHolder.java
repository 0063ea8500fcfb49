/*
 * Binds an ad search result into a grid row that shows an image, price, seller name and a badge.
 * The constructor looks up the child views once. bind pulls the preloaded tile ad out of the
 * AdResult through FeedAdWrapper, starts a Picasso image load, formats the price with its currency
 * and sets the seller name. It then paints the badge with a rounded background. cleanUp cancels
 * any pending image load and clears the views before delegating to the base class, so a reused row
 * does not keep content from its last result.
 */
package com.tormero.android.search.adapter.viewholders;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.FeedAdWrapper;
import com.tormero.android.ads.service.dto.BasePreloadedTileAd;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

/**
 * Each row has similar layout so this view holder binds appropriate UI elements in each view
 * depending on the row image, price, badge and seller name
 */
public class GenericAdViewHolder extends BaseAdViewHolder
{
    /**
     * This is a color resource id, not a resolved color. decorateView resolves it against the
     * badge view's context each time it runs.
     */
    public static final int DEFAULT_BADGE_COLOR = R.color.grey;

    private TextView adBadge;
    private TextView adSalesPrice;
    private TextView adVender;
    private Picasso picassoInstance;
    private ImageView adImage;
    private View parent;
    /**
     * Only assigned when bind receives an AdResult. Before the first such bind it is null.
     */
    private String adLocation;

    public GenericAdViewHolder(View parent, AdTestData adTestData, AdHelper adHelper,
                               Picasso picasso)
    {
        super(parent, adHelper);
        this.parent = parent;
        this.picassoInstance = picasso;
        // setUpViews reads this.parent, so it must run after the assignment above.
        setUpViews();
    }

    @Override
    public String getAdLocation()
    {
        return adLocation;
    }

    @Override
    protected void setClickListener(View.OnClickListener onClickListener)
    {
        // Only the image, price and seller name get the listener. The badge stays unclickable.
        adImage.setOnClickListener(onClickListener);
        adSalesPrice.setOnClickListener(onClickListener);
        adVender.setOnClickListener(onClickListener);
    }

    @Override
    public void cleanUp()
    {
        // The request is cancelled before the drawable is cleared, so a late Picasso result cannot
        // land in a view that now belongs to another row.
        picassoInstance.cancelRequest(adImage);
        adImage.setImageDrawable(null);
        adSalesPrice.setText(null);
        adVender.setText(null);
        super.cleanUp();
    }

    private void setUpViews()
    {
        adImage = (ImageView) parent.findViewById(R.id.ad_image);
        adSalesPrice = (TextView) parent.findViewById(R.id.price_sales);
        adVender = (TextView) parent.findViewById(R.id.vender_name);
        adBadge = (TextView) parent.findViewById(R.id.ad_badge);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> elementWrapper)
    {
        super.bind(elementWrapper);
        // A wrong type triggers the assertion and then takes the else branch, which reports a
        // non-fatal error instead of casting.
        DeveloperUtil.Assert(elementWrapper.getValue() instanceof AdResult);
        if (elementWrapper.getValue() instanceof AdResult)
        {
            adLocation = ((AdResult) elementWrapper.getValue()).getAdLocation();
            FeedAdWrapper feedAdWrapper =
                    new FeedAdWrapper(((AdResult) elementWrapper.getValue()).getAd());
            BasePreloadedTileAd ad = feedAdWrapper.getPreloadedAd();
            // When there is no preloaded ad, the image, price and seller views are left untouched,
            // but the badge is still styled.
            if (ad != null)
            {
                // fit() waits until the view is measured and then resizes to its bounds.
                // centerInside() scales the image to fit whole, without cropping.
                picassoInstance.load(ad.getImageUrl()).fit().centerInside().into(adImage);
                Double salesPrice = ad.getPrice();
                adSalesPrice.setText(DeveloperUtil.getFormattedPrice(ad.getPriceCurrency(),
                                salesPrice, parent.getContext()));
                adVender.setText(ad.getSellerName());
            }
            decorateView(adBadge, DEFAULT_BADGE_COLOR);
        }
        else
        {
            LogHelper.eReportNonFatal(getClass(),
                    new RuntimeException("Non AdResult data"));
        }
    }

    /**
     * Builds a new rectangle drawable on every call. It has a 5-pixel corner radius
     * (GradientDrawable takes pixels, not dp) and is filled with the color resolved from
     * colorResource.
     */
    public static void decorateView(View view, int colorResource)
    {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(5f);
        drawable.setColor(ContextCompat.getColor(view.getContext(), colorResource));
        view.setBackground(drawable);
    }
}
