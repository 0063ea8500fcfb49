/*
 * Static helpers that bind one search result Item onto the views of a data-beside-image cell: the
 * text fields, the image, the seller badge, the rating bar and the seller name. Each method takes
 * the item and its target views and writes to them. The badge and rating methods also return
 * whether their view ended up visible. They share no state, so a caller can run them in any order
 * on a fresh or recycled cell. setViewsBlank resets the text, image and rating when there is no
 * item, and image loading goes through a passed-in Picasso.
 */
package com.tormero.android.search;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.PresentationDetail;
import com.tormero.android.dto.Rating;
import com.tormero.android.search.logging.PicassoSearchFeedImageFailLogCallback;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

/**
 *  This class is responsible for setting up the Item in the Data Beside Image layout
 *
 */
public class SearchItemDataBesideImageLayoutHelper {

    /**
     * Titles come from the PresentationDetail when it is present. Otherwise the item's own title
     * is used and both detail lines are set to null, so a recycled cell does not keep the previous
     * item's text. The price is formatted through PriceFormatterUtil after either branch.
     */
    public static void setUpItemInfoViewsForDataBesideImage(Item item, TextView itemName,
                                                            TextView itemDetail_textView1, TextView itemDetail_textView2,
                                                            TextView price) {
        // set the item name and details
        PresentationDetail pd = item.getPresentationDetail();
        if (pd != null) {
            itemName.setText(pd.getTitleLabel());
            itemDetail_textView1.setText(pd.getSubtitlePrimary());
            itemDetail_textView2.setText(pd.getSubtitleSecondary());
        } else {
            itemName.setText(item.getTitle());
            itemDetail_textView1.setText(null);
            itemDetail_textView2.setText(null);
        }

        // set the price
        price.setText(PriceFormatterUtil.priceForDisplay(item.getPrice()));

    }

    /**
     * Loads the image's Uri into itemImage and returns that same Uri to the caller. The
     * placeholder shown while loading is picked by GridBackgroundHelper from index. A load failure
     * is reported through a callback built from clazz, logTag and the Uri.
     */
    public static Uri setUpItemImageView(Class clazz, ImageUtil imageUtil, DynamicHeightImageView itemImage,
                                          Image image, boolean oneFeedImageRatio, int index, String logTag,
                                          Picasso picasso) {
        // When oneFeedImageRatio is true, the view keeps whatever height ratio it already had.
        // Otherwise the ratio comes from imageUtil for this image.
        if (!oneFeedImageRatio) {
            itemImage.setHeightRatio(imageUtil.getRatio(image));
        }
        Uri imageUri = image.getUri();
        //Load image at given Uri into a view
        picasso.load(imageUri)
                .placeholder(GridBackgroundHelper.getBackgroundDrawable(index))
                .into(itemImage, new PicassoSearchFeedImageFailLogCallback(clazz, logTag, imageUri));

        return imageUri;

    }

    /**
     * Shows at most one badge, checked in a fixed priority: autos dealer, then small business,
     * then TruYou member. An owner with several flags set gets only the first badge. Each branch
     * sets the icon, text and colour together, so a recycled view never mixes parts of two badges.
     * Returns true exactly when the badge is made visible.
     */
    public static boolean setUpBadgeView(Item item, TextView badge) {
        // A missing owner or missing identity attributes skips all badge checks and falls through
        // to hiding the view and returning false.
        if (item.getOwner() != null && item.getOwner().getIdentityAttributes() != null) {
            IdentityAttributes attributes = item.getOwner().getIdentityAttributes();
            if (attributes.isAutosDealer()) {
                Drawable autosDealerBadge = AppCompatResources.getDrawable(badge.getContext(),
                        R.drawable.ic_verified_dealer_badge_small);
                badge.setCompoundDrawablesWithIntrinsicBounds(autosDealerBadge, null, null, null);
                badge.setText(R.string.item_detail_verified_dealer_badge);
                badge.setTextColor(ContextCompat.getColor(badge.getContext(), R.color.app_green_text_color));
                badge.setVisibility(View.VISIBLE);
            } else if (attributes.isSmallBusiness()) {
                Drawable smallBusinessBadge = AppCompatResources.getDrawable(badge.getContext(),
                        R.drawable.ic_verified_small_business_small);
                badge.setCompoundDrawablesWithIntrinsicBounds(smallBusinessBadge, null, null, null);
                badge.setText(R.string.item_detail_verified_small_business_badge);
                badge.setTextColor(ContextCompat.getColor(badge.getContext(), R.color.red_orange_text_color));
                badge.setVisibility(View.VISIBLE);
            } else if (attributes.isTruYouMember()) {
                Drawable truYouMemberBadge = AppCompatResources.getDrawable(badge.getContext(),
                        R.drawable.ic_truyou_small);
                badge.setCompoundDrawablesWithIntrinsicBounds(truYouMemberBadge, null, null, null);
                badge.setText(R.string.truyou_member);
                badge.setTextColor(ContextCompat.getColor(badge.getContext(), R.color.blue_text_color));
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
                return false;
            }
            return true;
        }
        badge.setVisibility(View.GONE);
        return false;
    }

    /**
     * Requires the item's owner, its profile and that profile's rating to be non-null, since all
     * are dereferenced directly. A count of 0 or less hides the bar and returns false. Otherwise
     * the average is shown: for example, count 12 with average 4.5 sets the rating to 4.5 and
     * returns true.
     */
    public static boolean setUpRatings(Item item, RatingBar ratings) {
        //set the item rating
        Rating r = item.getOwner().getGetProfile().getRating();
        if (r.getCount() > 0) {
            ratings.setVisibility(View.VISIBLE);
            ratings.setRating(r.getAverage());
            return true;
        } else {
            ratings.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * The seller's first name is hidden only when the user is logged out and this is not a
     * one-feed omnisearch. Either flag being true shows it; for example, logged out with
     * oneFeedOmnisearch true still shows the name. The owner must be non-null on the showing path.
     */
    public static void setUpUsername(Item item, TextView itemSellerName,
                                     final boolean isLoggedIn, final boolean oneFeedOmnisearch) {
        if (!isLoggedIn && !oneFeedOmnisearch) {
            itemSellerName.setVisibility(View.GONE);
        } else {
            itemSellerName.setText(item.getOwner().getFirstName());
            itemSellerName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets a cell that has no item: text cleared, image set to the given placeholder and ratings
     * hidden. The price, badge and seller-name views are not passed in, so they keep their
     * previous contents.
     */
    public static void setViewsBlank(TextView itemName, TextView itemDetail_textView1, TextView itemDetail_textView2,
                                     ImageView itemImage, Drawable placeholder, RatingBar ratings) {
        itemName.setText(null);
        itemDetail_textView1.setText(null);
        itemDetail_textView2.setText(null);
        itemImage.setImageDrawable(placeholder);
        ratings.setVisibility(View.GONE);
    }

}
