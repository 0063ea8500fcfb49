package com.tormero.android.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ItemDashboardUIEventData;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.IdentityAttributeType;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.VisualTagView;
import com.squareup.picasso.Picasso;

/**
 * Row for one discussion. RecyclerView reuses holders, so bind sets each view state both ways:
 * badge, price, colours, font and separator. This keeps a recycled row from showing leftovers.
 */
public class ItemDashboardDiscussionViewHolder extends RecyclerView.ViewHolder {

    private CircleBorderTransform circleBorderTransform;
    private ItemDashboardDiscussionData model;

    private ImageView profileImage;
    private TextView name;
    private TextView messageSnippet;
    private TextView date;
    private TextView price;
    private VisualTagView primaryVisualTagView;
    private VisualTagView secondaryVisualTagView;
    private View separator;
    private View container;
    private ImageView identityBadge;

    private Picasso picassoInstance;

    ItemDashboardDiscussionViewHolder(View itemView,
                                      final ItemDashboardContract.Adapter.Callback callback,
                                      final EventRouter eventRouter,
                                      Picasso picassoInstance) {
        super(itemView);
        container = itemView;
        this.picassoInstance = picassoInstance;
        // Created once per holder and reused for every image load into this row.
        this.circleBorderTransform = new CircleBorderTransform(itemView.getContext(), false);
        this.profileImage = (ImageView) itemView.findViewById(R.id.profile_picture);
        this.identityBadge = (ImageView) itemView.findViewById(R.id.user_identity_attr_icon);
        this.name = (TextView) itemView.findViewById(R.id.buyer_name_text_view);
        this.messageSnippet = (TextView) itemView.findViewById(R.id.message_text_view);
        this.date = (TextView) itemView.findViewById(R.id.date_text_view);
        this.price = (TextView) itemView.findViewById(R.id.price_text_view);
        this.primaryVisualTagView = (VisualTagView) itemView.findViewById(R.id.primary_visual_tag);
        this.secondaryVisualTagView = (VisualTagView) itemView.findViewById(R.id.secondary_visual_tag);
        this.separator = itemView.findViewById(R.id.separator);
        // A click marks the model read and redraws the row before the event and callback fire, so
        // the row already looks read when the callback runs. With no callback, the click does
        // nothing.
        itemView.setOnClickListener(new ThrottleClickListener(){
            @Override
            public void onClicked(View v) {
                if(callback != null) {
                    model.setHasBeenRead();
                    drawAsRead(itemView.getContext().getApplicationContext());
                    ItemDashboardUIEventData.Builder builder =
                            new ItemDashboardUIEventData.Builder();
                    // The offer amount is the raw price string, which is "" when there was no
                    // offer.
                    builder.setOfferAmount(ItemDashboardDiscussionViewHolder.this.model.getPrice())
                            .setScreenName("ItemDashboard")
                            .setElementName("ViewChat")
                            .setElementType(ElementType.View)
                            .setActionType(ActionType.Click);
                    eventRouter.onEvent(builder.build());
                    callback.onDiscussionClick(model);
                }
            }
        });
    }

    /**
     * Read style: grey text and medium-weight name. It is the counterpart of drawAsUnread and sets
     * the same four views.
     */
    private void drawAsRead(Context appContext) {
        container.setBackgroundResource(R.drawable.dark_gray_grid_selector);
        messageSnippet.setTextColor(ContextCompat.getColor(appContext, R.color.read_secondary_text_color));
        date.setTextColor(ContextCompat.getColor(appContext, R.color.read_secondary_text_color));
        name.setTextColor(ContextCompat.getColor(appContext, R.color.read_text_color));
        Typeface latomedium = ResourcesCompat.getFont(appContext, R.font.latomedium);
        name.setTypeface(latomedium);
    }

    /**
     * Unread style: unread text colour and bold name. Both styles must keep touching the same
     * views, or recycled rows mix the two.
     */
    private void drawAsUnread(Context appContext) {
        container.setBackgroundResource(R.drawable.unread_grid_selector);
        messageSnippet.setTextColor(ContextCompat.getColor(appContext, R.color.unread_text_color));
        date.setTextColor(ContextCompat.getColor(appContext, R.color.unread_text_color));
        name.setTextColor(ContextCompat.getColor(appContext, R.color.unread_text_color));
        Typeface latobold = ResourcesCompat.getFont(appContext, R.font.latobold);
        name.setTypeface(latobold);
    }

    private void setupUserProfileSection() {
        name.setText(model.getName());

        // The error drawable is shown when the avatar cannot be loaded.
        picassoInstance
                .load(model.getProfileImage())
                .error(R.drawable.no_profile)
                .transform(circleBorderTransform)
                .into(profileImage);

        IdentityAttributeType identityAttributeType = model.getIdentityAttributeType();
        // UNKNOWN hides the badge. It is set to GONE explicitly because a recycled holder may have
        // shown it for another row.
        if (identityAttributeType != IdentityAttributeType.UNKNOWN) {
            identityBadge.setImageResource(identityAttributeType.getIconRes());
            identityBadge.setBackgroundResource(identityAttributeType.getBackgroundRes());
            identityBadge.setVisibility(View.VISIBLE);
        }
        else {
            identityBadge.setVisibility(View.GONE);
        }
    }

    private void setupDiscussionInfoSection() {
        messageSnippet.setText(model.getMessage());
        date.setText(model.getLastMessageDate());

        // A non-empty price must be a number string. For example, "25" is passed on as 25.0. An
        // empty price means no offer and hides the field.
        if(StringUtils.isNotEmpty(model.getPrice())) {
            price.setText(PriceFormatterUtil.priceForDisplay(Double.valueOf(model.getPrice())));
            price.setVisibility(View.VISIBLE);
        } else {
            price.setVisibility(View.GONE);
        }

        // Either tag may be null when the discussion had fewer than two supported tags.
        primaryVisualTagView.setVisualTag(model.getPrimaryVisualTag());
        secondaryVisualTagView.setVisualTag(model.getSecondaryVisualTag());
    }

    void bind(ItemDashboardDiscussionData model, boolean isLastElement) {
        // A null model hides the whole row and keeps the previous model.
        if(model == null) {
            container.setVisibility(View.GONE);
            return;
        }
        this.model = model;
        setupUserProfileSection();
        setupDiscussionInfoSection();

        if(this.model.isUnread()) {
            drawAsUnread(itemView.getContext().getApplicationContext());
        } else {
            drawAsRead(itemView.getContext().getApplicationContext());
        }

        // The last row has no separator below it.
        if(isLastElement) {
            separator.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.VISIBLE);
        }
    }
}
