/*
 * Binds the item preview layout and pushes the presenter's values into its views. setUpUI looks up
 * every view and routes taps on the photo section, the profile area and the share icon back to the
 * presenter. setUpPhotoSection loads an optional thumbnail first and then the full photo, using
 * the thumbnail as its placeholder; thumbnailTarget and thumbnailBM carry state between those two
 * loads. The share sheet it opens is kept in a field so a later dismiss can close it.
 */
package com.tormero.android.search.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.dto.Item;
import com.tormero.android.item.itemdetail.ItemDetailLoggingHelper;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.RequestCreator;

public class ItemPreviewDisplayer implements ItemPreviewContract.Display {
    private View contentView;
    private SearchActivity searchActivity;
    private ItemPreviewContract.Presenter presenter;
    /**
     * Holds the thumbnail from the latest setUpPhotoSection call. It stays null when there is no
     * thumbnail or its load failed, and loadPhoto then builds its placeholder from null.
     */
    private Bitmap thumbnailBM;

    private Picasso picassoInstance;
    private ImageView itemImage;
    private View priceTagView;
    private TextView priceText;
    private RelativeLayout soldContainer;
    private TextView bannerText;
    private TextView sellerAdText;
    private RelativeLayout photoSectionContainer;
    private TextView titleText;
    private TextView locationText;
    private ImageView shippingIcon;
    private ImageView shareIcon;

    private ImageView profileImage;
    private TextView firstNameText;
    private TextView attributeBadging;
    private TextView ratingCountText;
    private RatingBar ratingBar;
    private LinearLayout ratingBarContainer;
    private View profileContainer;

    /**
     * The share sheet this displayer created. It is cleared only by dismissShareSheetFragment.
     */
    private ShareSheetFragment fragment;
    /**
     * Kept in a field because Picasso holds Target instances only weakly. Without this reference
     * the callback could be garbage-collected before the thumbnail arrives, and the full photo
     * would never load.
     */
    private Target thumbnailTarget;

    public ItemPreviewDisplayer(View contentView,
                                ItemPreviewContract.Presenter presenter,
                                SearchActivity searchActivity) {
        this.contentView = contentView;
        this.presenter = presenter;
        this.searchActivity = searchActivity;
    }

    @Override
    public void setUpUI(Picasso picassoInstance) {
        this.picassoInstance = picassoInstance;
        itemImage = contentView.findViewById(R.id.item_photo);
        priceTagView = contentView.findViewById(R.id.price_tag);
        priceText = contentView.findViewById(R.id.item_price);
        soldContainer = contentView.findViewById(R.id.sold_container);
        // The banner is looked up inside soldContainer rather than the whole content view, so it
        // has to be a child of that container.
        bannerText = soldContainer.findViewById(R.id.banner);
        sellerAdText = contentView.findViewById(R.id.seller_ad_text);

        photoSectionContainer = contentView.findViewById(R.id.photo_section_container);
        titleText = contentView.findViewById(R.id.item_title);
        locationText = contentView.findViewById(R.id.item_location);
        shippingIcon = contentView.findViewById(R.id.shipping_icon);
        shareIcon = contentView.findViewById(R.id.share_icon);

        profileImage = (ImageView) contentView.findViewById(R.id.profile_image);
        firstNameText = (TextView) contentView.findViewById(R.id.first_name);
        attributeBadging = (TextView) contentView.findViewById(R.id.user_attribute_badging);
        ratingCountText = (TextView) contentView.findViewById(R.id.profile_rating_count);
        ratingBar = (RatingBar) contentView.findViewById(R.id.profile_rating_bar);
        ratingBarContainer = (LinearLayout) contentView.findViewById(R.id.rating_bar_container);
        profileContainer = contentView.findViewById(R.id.profile_container);

        // Each click handler only forwards to the presenter; navigation, logging and sharing are
        // handled there.
        photoSectionContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.goToItemDetail();
            }
        });

        profileContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.goToOwnerProfile();
            }
        });

        shareIcon.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.shareItem();
            }
        });
    }

    @Override
    public void setUpPhotoSection(Uri photoUrl,
                                  Uri thumbnailUrl,
                                  String title,
                                  String locationName,
                                  boolean isShipped,
                                  String price,
                                  boolean isAd,
                                  boolean isSold,
                                  String soldBannerText) {
        // This Target stores the thumbnail bitmap in thumbnailBM and then starts the photo load
        // with it as placeholder. A failed load starts the photo load without a thumbnail.
        if (thumbnailTarget != null) {
            // Cancels a thumbnail request still pending from an earlier call, so its callback
            // cannot start a second photo load into the same ImageView.
            picassoInstance.cancelRequest(thumbnailTarget);
        }
        // Cleared so a bitmap from an earlier call is never used as the placeholder for this
        // photo.
        thumbnailBM = null;
        if (thumbnailUrl == null) {
            loadPhoto(photoUrl);
        } else {
            thumbnailTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        thumbnailBM = bitmap;
                        loadPhoto(photoUrl);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        loadPhoto(photoUrl);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
            picassoInstance
                    .load(thumbnailUrl)
                    .into(thumbnailTarget);
        }

        // The price string is passed through PriceFormatterUtil as is; for some owners the
        // presenter has already replaced it with a text message.
        priceTagView.setVisibility(View.VISIBLE);
        priceText.setText(PriceFormatterUtil.priceForDisplay(price));

        // This only ever makes the ad label visible; when isAd is false the view keeps whatever
        // visibility it already has.
        if (isAd) {
            sellerAdText.setVisibility(View.VISIBLE);
        }

        // The banner text is set only in the sold case; otherwise the whole container is hidden.
        if (isSold) {
            bannerText.setText(soldBannerText);
            soldContainer.setVisibility(View.VISIBLE);
        } else {
            soldContainer.setVisibility(View.GONE);
        }

        titleText.setText(title);
        locationText.setText(locationName);

        // Like the ad label, the icon and the green colour are only turned on here and never
        // reset.
        if (isShipped) {
            shippingIcon.setVisibility(View.VISIBLE);
            locationText.setTextColor(contentView.getResources().getColor(R.color.green_text_color));
        }
    }

    /**
     * Starts the full photo load with the current thumbnail as its placeholder. It is called
     * directly, or from the thumbnail Target after a success or failure, so thumbnailBM is either
     * the loaded bitmap or null. The drawable from R.drawable.default_item_image_placeholder is
     * shown if the photo itself fails.
     */
    private void loadPhoto(Uri photoUrl) {
        RequestCreator request = picassoInstance
                .load(photoUrl)
                .placeholder(new BitmapDrawable(contentView.getResources(), thumbnailBM))
                .error(R.drawable.default_item_image_placeholder);
        request.into(itemImage);
    }

    @Override
    public void setUpProfileSection(String firstName,
                                    String imageUrl,
                                    boolean isUserAttributeBadgingNeeded,
                                    int userAttributeBadgeTextRes,
                                    int userAttributeBadgeColorRes,
                                    int userAttributeBadgeIconRes,
                                    float ratingAverage,
                                    String ratingCount) {

        // The avatar is run through CircleBorderTransform, and the no_profile drawable is shown
        // when loading fails.
        picassoInstance
                .load(imageUrl)
                .error(R.drawable.no_profile) // fallback when the profile image can't be loaded
                .transform(
                        new CircleBorderTransform(profileImage.getContext(), false))
                .into(profileImage);

        firstNameText.setText(firstName);

        // The resource ids are looked up only inside this branch, so the -1 defaults the presenter
        // passes when no badge is needed never reach a resource lookup.
        if (isUserAttributeBadgingNeeded) {
            Drawable drawable = AppCompatResources.getDrawable(contentView.getContext(),
                    userAttributeBadgeIconRes);
            attributeBadging
                    .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            attributeBadging.setTextColor(ContextCompat.getColor(contentView.getContext(),
                    userAttributeBadgeColorRes));
            attributeBadging.setText(userAttributeBadgeTextRes);
            attributeBadging.setVisibility(View.VISIBLE);
        }

        // A negative average means there is no rating. For example, with 0 ratings the presenter
        // passes -1, so this block is skipped and the rating views keep their layout state.
        if (ratingAverage >= 0) {
            ratingBar.setRating(ratingAverage);
            ratingBarContainer.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingCountText.setVisibility(View.VISIBLE);
            ratingCountText.setText(ratingCount);
        }
    }

    @Override
    public void showShareSheetFragment(Item item) {
        // The share sheet state is tracked statically on ShareSheetFragment, so a sheet already
        // open from anywhere blocks a new one here; the attempt is only logged.
        if (ShareSheetFragment.isShareSheetFragmentShown()) {
            ItemDetailLoggingHelper.logShareSheetFragmentPreventedFromSharingMultipleTimes(
                    this.getClass());
        } else {
            fragment = ShareSheetFragment.newItemShareInstance(
                    searchActivity,
                    item,
                    Uri.parse(item.getFullUrl()),
                    "Search",
                    "itemPreview");
            // If the activity reports that a fragment transaction is not safe, the sheet is
            // created and stored but not shown.
            if (searchActivity.isSafeForFragmentTransaction()) {
                fragment.show(searchActivity.getSupportFragmentManager(), null);
            }
        }
    }

    @Override
    public void dismissShareSheetFragment() {
        // Dismisses only a sheet this displayer created, and only while a sheet is shown. It then
        // clears the reference so a repeat call does nothing.
        if (fragment != null && ShareSheetFragment.isShareSheetFragmentShown()) {
            fragment.dismiss();
            fragment = null;
        }
    }
}
