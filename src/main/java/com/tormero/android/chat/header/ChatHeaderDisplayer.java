/*
 * Applies the presenter's decisions to the chat screen's header views. The constructor looks up
 * every view by id in the activity and wires the profile, item image and buy-now clicks back to
 * the presenter. updateHeader fills the profile and item area. The remaining methods switch the
 * shipping banner between its buyer form (grey, with icon) and seller form (pending banner,
 * ship-by date), and toggle the buttons, the spinner, the identity icon and the rating row.
 * Nothing is cached apart from the view references, so each call overwrites what the previous call
 * left.
 */
package com.tormero.android.chat.header;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.CollectionUtils;
import com.tormero.R;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ShippingTransactionPrompt;
import com.tormero.android.dto.VisualTag;
import com.tormero.android.utils.CircleWithWhiteBorderTransform;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoFlowLayout;
import com.tormero.android.views.VisualTagView;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.Locale;

public class ChatHeaderDisplayer implements ChatHeaderContract.Displayer {
    /**
     * Found by R.id.chat_header_container. disableHeader and enableHeader toggle its clickability.
     */
    private View profileImageContainer;
    private View profileContainer;
    private ImageView profileImage;
    private TextView profileName;
    private TextView profileLocation;
    private RatingBar profileRatingBar;
    private TextView profileRatingCount;
    private LinearLayout profileRatingContainer;


    private ImageView itemImage;
    private TextView itemPrice;

    private TormeRoFlowLayout visualTagFlowLayout;
    private Activity activity;

    /**
     * Found by R.id.delivery_method_header_container. It is the banner that the shipping methods
     * show, hide and recolour.
     */
    private View chatHeaderContainer;
    private View shippingHeaderIcon;
    private View shippingHeaderProgressSpinner;
    private View shippingHeaderSection;
    private TextView shippingHeaderTextView;
    private ChatHeaderContract.Presenter presenter;
    private TormeRoButton chatHeaderButton;
    private TormeRoButton buyNowChatHeaderButton;
    private Picasso picassoInstance;
    private ImageView identityAttributeIcon;


    /**
     * The activity's layout must already contain these ids. If profile_container,
     * chat_header_item_image or buy_now is missing, the setOnClickListener calls below throw on a
     * null view.
     */
    public ChatHeaderDisplayer(final Activity activity, final ChatHeaderContract.Presenter presenter, Picasso picassoInstance) {
        profileImageContainer = activity.findViewById(R.id.chat_header_container);
        profileContainer = activity.findViewById(R.id.profile_container);
        this.presenter = presenter;
        profileContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onHeaderProfileClicked();
            }
        });
        identityAttributeIcon = (ImageView) activity.findViewById(R.id.user_identity_attr_icon);
        profileImage = (ImageView) activity.findViewById(R.id.profile_image);
        profileName = (TextView) activity.findViewById(R.id.profile_name);
        profileLocation = (TextView) activity.findViewById(R.id.profile_location);
        profileRatingContainer = (LinearLayout) activity.findViewById(R.id.rating_container);
        profileRatingBar = (RatingBar) activity.findViewById(R.id.profile_rating_bar);
        profileRatingCount = (TextView) activity.findViewById(R.id.profile_rating_count);


        itemImage = (ImageView) activity.findViewById(R.id.chat_header_item_image);
        itemImage.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onHeaderItemClicked();
            }
        });
        itemPrice = (TextView) activity.findViewById(R.id.chat_header_item_price);

        visualTagFlowLayout = (TormeRoFlowLayout) activity.findViewById(R.id.visual_tag_flow_layout);
        this.activity = activity;

        chatHeaderContainer = activity.findViewById(R.id.delivery_method_header_container);
        shippingHeaderIcon = activity.findViewById(R.id.shipping_header_icon);
        shippingHeaderProgressSpinner = activity.findViewById(R.id.shipping_header_progress_spinner);
        shippingHeaderSection = activity.findViewById(R.id.shipping_header_section);
        shippingHeaderTextView = (TextView) activity.findViewById(R.id.shipping_header_text);
        chatHeaderButton = (TormeRoButton) activity.findViewById(R.id.make_offer);

        buyNowChatHeaderButton = (TormeRoButton) activity.findViewById(R.id.buy_now);
        buyNowChatHeaderButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onBuyNowChatHeaderButtonClicked();
            }
        });

        this.picassoInstance = picassoInstance;
    }

    /**
     * Parameters that are null or empty either clear a view or leave it as it was, depending on
     * the field. This matters when the header is updated more than once.
     */
    @Override
    public void updateHeader(String buyerProfileImage, String buyerName, String buyerLocation, Rating
        buyerRating, Uri itemImageUrl, String itemPrice, List<VisualTag> visualTags) {

        // A null profile image clears the drawable, so the previous user's picture is not left
        // showing. Otherwise Picasso crops the image to fit and draws it as a circle with a white
        // border.
        if (buyerProfileImage != null) {
            picassoInstance.load(buyerProfileImage)
                    .fit()
                    .centerCrop()
                    .transform(new CircleWithWhiteBorderTransform(profileImage.getContext()))
                    .into(profileImage);
        } else {
            profileImage.setImageDrawable(null);
        }

        profileName.setText(buyerName);
        profileLocation.setText(buyerLocation);

        // With no rating, the bar and count keep their earlier values. Locale.US keeps the count
        // in ASCII digits: a count of 12 shows as "(12)".
        if (buyerRating != null) {
            profileRatingBar.setRating(buyerRating.getAverage());
            profileRatingCount.setText(String.format(Locale.US, "(%d)", buyerRating.getCount()));
        }

        // An empty price leaves the old text in place. A present price is inserted into the
        // chat_item_price string pattern.
        if (StringUtils.isNotEmpty(itemPrice)) {
            this.itemPrice.setText(String.format(this.itemPrice.getContext()
                .getString(R.string.chat_item_price), itemPrice));
        }



        if (itemImageUrl != null) {
            picassoInstance.load(itemImageUrl).fit().centerCrop().transform(new RoundedCornersTransform()).into(itemImage);
        } else {
            itemImage.setImageDrawable(null);
        }

        // Old tags are always removed before new ones are added, so repeated updates do not stack
        // tags. With an empty or null list the layout is emptied but its visibility is not
        // changed.
        visualTagFlowLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(visualTags)) {
            visualTagFlowLayout.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            for (VisualTag visualTag : visualTags) {
                // Each tag is inflated with the flow layout as parent but attachToRoot false, so
                // it gets the layout's params and is then added explicitly.
                VisualTagView visualTagView = (VisualTagView) layoutInflater.inflate(R.layout
                        .visual_tag, visualTagFlowLayout, false);
                visualTagView.setVisualTag(visualTag);
                visualTagFlowLayout.addView(visualTagView);
            }
        }
    }

    @Override
    public void showShippingBuyerSectionOnChatHeader(double shippingPrice) {
        setShippingHeader();

        // The shipping price is formatted by PriceFormatterUtil and inserted into the nationwide
        // shipping pattern.
        String shippingText = activity.getString(R.string.shipping_chat_ships_nationwide_pattern, PriceFormatterUtil.priceForDisplay(shippingPrice));


        // Only the button's text is set here. Its visibility and click target are left to the
        // other methods.
        chatHeaderButton.setText(activity.getString(R.string.make_offer));

        shippingHeaderTextView.setText(shippingText);
    }

    @Override
    public void showShippingBuyerSectionOnChatHeaderForFreeShipping() {
        setShippingHeader();

        chatHeaderButton.setText(activity.getString(R.string.make_offer));

        shippingHeaderTextView.setText(R.string.shipping_chat_ships_nationwide_free);
    }

    @Override
    public void hideShippingSectionOnChatHeader(){
        shippingHeaderSection.setVisibility(View.GONE);
    }


    @Override
    public void hideChatHeaderButton() {
        chatHeaderButton.setVisibility(View.GONE);
    }

    /**
     * The spinner takes the button's place while work is pending.
     */
    @Override
    public void showChatHeaderProgressSpinner() {
        chatHeaderButton.setVisibility(View.GONE);
        shippingHeaderProgressSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the button visible again even if hideChatHeaderButton or showShippingSellerHeader had
     * hidden it.
     */
    @Override
    public void hideChatHeaderProgressSpinner() {
        chatHeaderButton.setVisibility(View.VISIBLE);
        shippingHeaderProgressSpinner.setVisibility(View.GONE);
    }


    @Override
    public void showShippingBuyerNowButtonOnChatHeader() {
        buyNowChatHeaderButton.setVisibility(View.VISIBLE);
    }


    /**
     * bgColorId goes to setBackgroundResource, so it must be a drawable or colour resource id, not
     * a colour value.
     */
    @Override
    public void setBuyNowButtonBgColor(int bgColorId) {
        buyNowChatHeaderButton.setBackgroundResource(bgColorId);
    }


    /**
     * Resolved as a ColorStateList, so the text colour can differ by button state.
     */
    @Override
    public void setBuyNowButtonTextColor(int textColorId) {
        buyNowChatHeaderButton.setTextColor(ContextCompat.getColorStateList(activity, textColorId));

    }

    /**
     * Makes the activity rebuild its options menu.
     */
    @Override
    public void updateAppBar() {
        activity.invalidateOptionsMenu();
    }


    /**
     * Seller form of the banner: no shipping icon, the pending banner background, and no action
     * button.
     */
    @Override
    public void showShippingSellerHeader(DateTime localDate, ShippingTransactionPrompt shippingTransactionPrompt) {
        chatHeaderContainer.setVisibility(View.VISIBLE);
        shippingHeaderSection.setVisibility(View.VISIBLE);
        shippingHeaderIcon.setVisibility(View.GONE);
        chatHeaderContainer.setBackgroundResource(R.drawable.meetup_confirmation_banner_pending);

        // date4j pattern: full weekday name, full month name, then the day of month without
        // padding. Locale.US keeps the names in English.
        String shipByDate = localDate.format("WWWW, MMMM D", Locale.US);

        shippingHeaderTextView.setText(activity.getString(R.string.shipping_chat_ship_by, shipByDate));
        chatHeaderButton.setVisibility(View.GONE);
    }

    /**
     * A view holds one click listener, so this replaces the shipping-screen listener and the
     * reverse is also true. The last of the two setters called decides where the button leads.
     */
    @Override
    public void setChatHeaderButtonActionClickListenerToMakeOfferScreen() {
        chatHeaderButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onChatHeaderButtonToMakeAnOfferClicked();
            }
        });
    }

    @Override
    public void setChatHeaderButtonActionClickListenerToShippingScreen() {
        chatHeaderButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onChatHeaderButtonShipToMeClicked();
            }
        });
    }


    @Override
    public void hideChatHeaderContainer() {
        chatHeaderContainer.setVisibility(View.GONE);
    }


    /**
     * Affects the chat_header_container view, not profile_container, which holds the profile click
     * listener.
     */
    @Override
    public void disableHeader() {
        profileImageContainer.setClickable(false);
        itemPrice.setVisibility(View.GONE);
    }

    @Override
    public void enableHeader() {
        profileImageContainer.setClickable(true);
        itemPrice.setVisibility(View.VISIBLE);
    }


    /**
     * Buyer form of the banner, shared by the paid and free shipping methods: icon shown, light
     * grey background.
     */
    private void setShippingHeader() {
        chatHeaderContainer.setVisibility(View.VISIBLE);
        shippingHeaderSection.setVisibility(View.VISIBLE);
        shippingHeaderIcon.setVisibility(View.VISIBLE);
        chatHeaderContainer.setBackgroundColor(ContextCompat.getColor(chatHeaderContainer.getContext(), R.color.light_grey));
    }


    /**
     * colorId is applied as the icon's background resource, with the drawable drawn over it.
     */
    @Override
    public void displayIdentityAttribute(int drawableResourceId, int colorId) {
        identityAttributeIcon.setBackgroundResource(colorId);
        identityAttributeIcon.setImageResource(drawableResourceId);
        identityAttributeIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIdentityAttribute() {
        identityAttributeIcon.setVisibility(View.GONE);

    }

    @Override
    public void showRatingBar() {
        profileRatingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRatingBar() {
        profileRatingContainer.setVisibility(View.GONE);
    }


}
