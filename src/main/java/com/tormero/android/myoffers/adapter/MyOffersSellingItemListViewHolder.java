/*
 * Binds one listing the user is selling to a full-width row in a staggered grid. bind() takes the
 * Item at a position from the paginated model and fills the row: a state banner, the thumbnail, a
 * bold view count, overlapping engaged-buyer avatars with a "+N" count, a visual tag, two bottom
 * action buttons and an optional promoted label. Dependencies are field-injected from the supplied
 * component before any view lookup. During bind each bottom button stores its ButtonType as a view
 * tag, and the click listeners read that tag back to route through buttonClickAction. That method
 * calls the presenter or list listener, then sends a UI analytics event. The promo helper calls
 * back through the PromoTimerDisplay methods to show or hide the promoted label.
 */
package com.tormero.android.myoffers.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData;
import com.tormero.android.itemactions.ItemActionsContract;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.myoffers.dto.EngagedBuyer;
import com.tormero.android.myoffers.logging.MyOffersLoggingHelper;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.myoffers.models.PaginatedListModel;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.CountUtil;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.VisualTagView;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;
import javax.inject.Named;

public class MyOffersSellingItemListViewHolder extends ItemListAdapter.BaseViewHolder
        implements ItemPromoLogicDisplayHelper.PromoTimerDisplay {
    /**
     * Caps how many avatars are drawn; discussions beyond this cap are shown as "+N" text instead,
     * e.g. 8 discussions give at most 5 avatars and a count of 3.
     */
    private static final int MAX_ENGAGED_BUYER_AVATARS_SHOWN = 5;

    /**
     * These values are stored as Integer view tags on the bottom buttons and read back by their
     * click listeners; UNKNOWN has no case in buttonClickAction, so it neither calls an action nor
     * sends an event.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @IntDef({
            ButtonType.UNKNOWN,
            ButtonType.ARCHIVE,
            ButtonType.RELIST,
            ButtonType.MARK_AS_SOLD,
            ButtonType.RATE_THE_BUYER,
            ButtonType.SELL_ANOTHER,
            ButtonType.ITEM_DASHBOARD,
            ButtonType.PROMOTE,
            ButtonType.SHARE
    })
    public @interface ButtonType {
        int UNKNOWN = 0;
        int ARCHIVE = 1;
        int RELIST = 2;
        int MARK_AS_SOLD = 3;
        int RATE_THE_BUYER = 4;
        int SELL_ANOTHER = 5;
        int ITEM_DASHBOARD = 6;
        int PROMOTE = 7;
        int SHARE = 8;
    }

    /**
     * Presenter qualified as "Selling" that receives the archive, relist, mark sold, rate, sell
     * another and share actions for the bound item.
     */
    @Inject @Named("Selling") ItemActionsContract.Presenter itemActionsPresenter;
    @Inject ImageUtil imageUtil;
    @Inject ResourceProvider resourceProvider;
    @Inject ItemPromoGlobalHelper itemPromoGlobalHelper;
    /**
     * Supplies the engaged buyer map, looked up per avatar with the buyer id turned into a String
     * key.
     */
    @Inject MyOffersSellingModel model;
    @Inject EventRouter eventRouter;
    @Inject ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;
    @Inject Picasso picassoInstance;

    private VisualTagView visualTag;
    View itemSeparator;

    /**
     * Receives row presses, long presses and promote presses; set once in the constructor and
     * reused across rebinds.
     */
    private ItemListAdapter.ItemsListListener itemPressedListener;

    /**
     * Item from the latest bind; the click and long-press handlers act on whichever item is bound
     * when the tap happens.
     */
    private Item item;
    private FrameLayout buyerAvatars;
    private ImageView imageView;
    private TextView bannerView;
    private TextView viewCountText;
    private TextView title;
    private TextView noMessagesText;
    private TextView plusMoreCount;
    private TextView leftButton;
    private TextView rightButton;
    private View leftIcon;
    private View separator;
    private ViewGroup promotedContainer;
    private TextView promotedTimer;
    private TextView promotedLabel;

    /**
     * Injection runs before the view lookups so every injected field is ready before the first
     * bind; views are found once here and reused each time the row is recycled.
     */
    MyOffersSellingItemListViewHolder(
            View itemView,
            ItemListAdapter.ItemsListListener listener,
            MyOffersComponent myOffersComponent) {
        super(itemView);

        myOffersComponent.inject(this);
        itemPressedListener = listener;
        View outerContainer = itemView.findViewById(R.id.outer_container);
        imageView = itemView.findViewById(R.id.image);
        bannerView = itemView.findViewById(R.id.banner);
        viewCountText = itemView.findViewById(R.id.view_count);
        title = itemView.findViewById(R.id.item_title);
        noMessagesText = itemView.findViewById(R.id.engaged_buyers_no_messages);
        visualTag = itemView.findViewById(R.id.visual_tag);
        buyerAvatars = itemView.findViewById(R.id.engaged_buyers_avatars);
        plusMoreCount = itemView.findViewById(R.id.more_buyers_count);
        itemSeparator = itemView.findViewById(R.id.item_separator);
        leftIcon = itemView.findViewById(R.id.promotions_icon);
        leftButton = itemView.findViewById(R.id.left_button);
        separator = itemView.findViewById(R.id.separator);
        rightButton = itemView.findViewById(R.id.right_button);
        promotedContainer = itemView.findViewById(R.id.promoted_label_view);
        promotedLabel = itemView.findViewById(R.id.promoted_label);
        promotedTimer = itemView.findViewById(R.id.promote_timer_text);
        LinearLayout leftButtonContainer = itemView.findViewById(R.id.left_button_container);

        // The cast relies on the row being laid out by StaggeredGridLayoutManager; full span makes
        // the row cover every column instead of one grid cell.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.setFullSpan(true);

        // A tap anywhere on the row goes through the same path as the buttons, so it is logged as
        // an "Item" click of type ListItem.
        outerContainer.setOnClickListener(view ->
                buttonClickAction(ButtonType.ITEM_DASHBOARD));

        // Returning true consumes the long press so the regular click does not also fire.
        outerContainer.setOnLongClickListener(view -> {
            itemPressedListener.onItemLongPressed(item);
            return true;
        });

        // The whole left container is the touch target, but the action comes from leftButton's tag
        // set in setBottomButtons; a missing tag means the row was never bound, so it is reported
        // as non-fatal and ignored.
        leftButtonContainer.setOnClickListener(v -> {
            Object o = leftButton.getTag();
            if (o == null) {
                LogHelper.eReportNonFatal(this.getClass(), new Exception("MOS item's Left Bottom Button clicked before setup!"));
                return;
            }
            buttonClickAction((int) o);
        });

        // Same tag lookup as the left side: the action is whatever ButtonType setBottomButtons
        // last stored on this button.
        rightButton.setOnClickListener(v -> {
            Object o = rightButton.getTag();
            if (o == null) {
                LogHelper.eReportNonFatal(this.getClass(), new Exception("MOS item's Right Bottom Button clicked before setup!"));
                return;
            }
            buttonClickAction((int) o);
        });
    }

    @Override
    void bind(PaginatedListModel viewModel, int position) {
        // Hidden first so a recycled row never keeps the previous item's label; setPromoteLabel at
        // the end may show it again through the display callbacks.
        promotedContainer.setVisibility(View.GONE);
        // The cast assumes the model holds an Item at every position this holder is bound to.
        item = (Item) viewModel.get(position);
        setHeader(item.getState());
        title.setText(item.getTitle());
        setImage(position);
        setViewCount(item.getViewCountOverall());
        setBuyerAvatars();
        setVisualTag();
        setBottomButtons(item);
        setPromoteLabel(item);
    }

    private void setPromoteLabel(Item item) {
        // When the helper's redesign check is off, the label stays hidden as bind left it.
        if (itemPromoLogicDisplayHelper.shouldEnablePromoTimerInRedesignMyOffersSellingPage()) {
            itemPromoLogicDisplayHelper.showPromoTimerIfAllowed(item, this);
        }
    }

    // State 2 is unlisted, state 4 is sold
    private void setHeader(int state) {
        if (state == 2) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setText(resourceProvider.getString(R.string.unlisted));
            bannerView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.yellow));

        } else if (state == 4) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setText(resourceProvider.getString(R.string.sold));
            bannerView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grey));

        } else {
            // Any other state hides the banner so a recycled row drops an earlier Unlisted or Sold
            // banner.
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * The background colour depends on the position, so rows without a loaded thumbnail differ in
     * tint down the list.
     */
    private void setImage(int position) {
        if (imageView != null) {
            imageView.setBackgroundColor(GridBackgroundHelper.getBackgroundColor(position));
            Image thumbnail = imageUtil.getThumbnailImage(item);
            if (thumbnail != null) {
                picassoInstance.load(thumbnail.getUri())
                        .fit()
                        .centerCrop()
                        .transform(new RoundedCornersTransform())
                        .into(imageView);

            } else {
                // Cancelling stops a load started for the row's previous item from landing here
                // later, and the transparent resource clears its old image.
                picassoInstance.cancelRequest(imageView);
                imageView.setImageResource(android.R.color.transparent);
            }
        }
    }

    /**
     * The span is set before the plural text is appended, so only the number is bold, e.g. the
     * readable count followed by the unstyled view_count plural; zero or negative counts hide the
     * text.
     */
    private void setViewCount(int viewCount) {
        if (viewCount > 0) {
            CountUtil countUtil = new CountUtil(resourceProvider);
            SpannableStringBuilder viewCountSpan =
                    new SpannableStringBuilder(countUtil.getReadableCountString(viewCount));
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            viewCountSpan.setSpan(boldSpan, 0, viewCountSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewCountSpan.append(resourceProvider.getQuantityString(R.plurals.view_count, viewCount));
            viewCountText.setVisibility(View.VISIBLE);
            viewCountText.setText(viewCountSpan);

        } else {
            viewCountText.setVisibility(View.GONE);
        }
    }

    private void setBuyerAvatars() {
        // Rows are recycled, so earlier avatars are removed before any are added.
        buyerAvatars.removeAllViews();
        if (item.getDiscussionCount() > 0) {
            noMessagesText.setVisibility(View.GONE);
            if (item.getEngagedBuyersList() != null && item.getEngagedBuyersList().size() > 0) {
                // The avatar count is the discussion count capped at 5, and addBuyerAvatars caps
                // it again at the list size, e.g. 7 discussions with 3 listed buyers draw 3
                // avatars.
                addBuyerAvatars(Math.min(MAX_ENGAGED_BUYER_AVATARS_SHOWN, item.getDiscussionCount()));
            }
        } else {
            noMessagesText.setVisibility(View.VISIBLE);
        }
        // Runs on every path; the "+N" value is discussions minus 5 whatever number of avatars
        // were drawn, so 7 discussions give 2 and 0 discussions give -5, which hides the text.
        addMoreBuyersIcon(item.getDiscussionCount() - MAX_ENGAGED_BUYER_AVATARS_SHOWN);
    }

    private void setVisualTag() {
        visualTag.showFirstSupportedVisualTag(item.getVisualTags());
    }

    /**
     * Each avatar is inflated without being attached so its FrameLayout params can be offset
     * before it is added; index i gets a left margin of i times (avatar size minus padding),
     * truncated before multiplying, so avatars overlap, e.g. a size of 40 and padding of 10 put
     * them at 0, 30, 60.
     */
    private void addBuyerAvatars(int count) {
        if (count > item.getEngagedBuyersList().size()) {
            count = item.getEngagedBuyersList().size();
        }

        //Iterate backwards so the buyer at index 0 is added last and drawn on top in the FrameLayout
        for(int i = count-1; i >= 0; i--) {
            View avatarBase = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.engaged_buyer_avatar, buyerAvatars, false);

            ImageView avatar = avatarBase.findViewById(R.id.buyer_avatar);
            TextView initial = avatarBase.findViewById(R.id.buyer_initial);

            // When the map has no entry for a buyer, the inflated view keeps the layout's default
            // visibility but is still positioned and added.
            EngagedBuyer buyer =
                    model.getEngagedBuyersMap().get(String.valueOf(item.getEngagedBuyersList().get(i)));

            if (buyer != null) {
                // The checks run in order: the buyer's own avatar image, then the initial of the
                // first name, then the no_profile drawable.
                if (!buyer.usesDefaultAvatar()) {
                    //Get the avatar
                    avatar.setVisibility(View.VISIBLE);
                    initial.setVisibility(View.GONE);
                    picassoInstance.load(buyer.getAvatar())
                            .fit()
                            .transform(new CircleBorderTransform(avatar.getContext(), false))
                            .into(avatar);
                } else if (StringUtils.isNotEmpty(buyer.getFirstName()) && buyer.getFirstName().trim().length() > 0) {
                    //Get the Initial of the first name
                    avatar.setVisibility(View.GONE);
                    initial.setVisibility(View.VISIBLE);
                    // The trim happens before taking the character so leading spaces do not give a
                    // blank initial; the length check above ensures substring(0,1) has a
                    // character.
                    initial.setText(buyer.getFirstName().trim().substring(0,1).toUpperCase());
                } else {
                    //Get the No Profile Avatar
                    avatar.setVisibility(View.VISIBLE);
                    initial.setVisibility(View.GONE);
                    picassoInstance.load(R.drawable.no_profile)
                            .fit()
                            .transform(new CircleBorderTransform(avatar.getContext(), false))
                            .into(avatar);
                }
            }

            // The cast holds because inflate was given buyerAvatars as parent, which yields
            // FrameLayout params even without attaching.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) avatarBase.getLayoutParams();
            layoutParams.setMargins(
                    (int) (resourceProvider.getDimension(R.dimen.my_offers_engaged_buyer_avatar_size) -
                    resourceProvider.getDimension(R.dimen.my_offers_engaged_buyer_avatar_padding)) * i, 0, 0, 0);
            avatarBase.setLayoutParams(layoutParams);
            buyerAvatars.addView(avatarBase);
        }
    }

    private void addMoreBuyersIcon(int numMoreEngagedBuyers) {
        // Counts of zero or below hide the text; otherwise CountUtil formats the number into the
        // more_engaged_buyers_count string.
        if (numMoreEngagedBuyers > 0) {
            CountUtil countUtil = new CountUtil(resourceProvider);
            String viewCountString = countUtil.getReadableCountString(numMoreEngagedBuyers);
            plusMoreCount.setVisibility(View.VISIBLE);
            plusMoreCount.setText(resourceProvider.getString(R.string.more_engaged_buyers_count, viewCountString));
        } else {
            plusMoreCount.setVisibility(View.GONE);
        }
    }

    /**
     * Each matched case sets the analytics element name and calls the presenter or list listener;
     * only a matched case fires the event below.
     */
    private void buttonClickAction(@ButtonType int selectedMenuItemId) {
        //Default params, overwritten per button below
        String elementName = null;
        ElementType elementType = ElementType.Button;
        // -1 is RecyclerView's NO_POSITION: the holder is no longer tied to an adapter row, so the
        // click is logged and reported instead of acting on the stored item.
        if (getAdapterPosition() == -1) {
            LogHelper.logDebug(selectedMenuItemId +
                    " button was clicked on an item with item ID: " + item.getId());
            MyOffersLoggingHelper.logButtonClickWithNoAdapterPosition(this.getClass());
            return;
        }

        switch (selectedMenuItemId) {
            case ButtonType.ITEM_DASHBOARD:
                elementName = "Item";
                // Only the row tap uses ListItem; every other case keeps the Button default.
                elementType = ElementType.ListItem;
                itemPressedListener.onItemPressed(item);
                break;
            case ButtonType.RATE_THE_BUYER:
                elementName = "RateBuyer";
                itemActionsPresenter.onRateTheBuyerButtonPressed(item);
                break;
            case ButtonType.MARK_AS_SOLD:
                elementName = "MarkSold";
                itemActionsPresenter.onMarkSoldButtonPressed(item);
                break;
            case ButtonType.ARCHIVE:
                elementName = "Archive";
                itemActionsPresenter.onArchiveButtonPressed(item);
                break;
            case ButtonType.SELL_ANOTHER:
                elementName = "SellAnother";
                itemActionsPresenter.onSellAnotherButtonPressed(item);
                break;
            case ButtonType.RELIST:
                elementName = "Relist";
                itemActionsPresenter.onRelistButtonPressed(item);
                break;
            case ButtonType.SHARE:
                elementName = "Share";
                itemActionsPresenter.onShareButtonPressed(item);
                break;
            case ButtonType.PROMOTE:
                elementName = "Promote";
                itemPressedListener.onPromoteButtonPressed(item);
                break;
        }
        // A null name means no case matched, so unknown ButtonType values send no event.
        if (elementName != null) {
            //Fire MyOffersSelling_UI_Event event
            MyOffersUIEventData.Builder builder = new MyOffersUIEventData.Builder();
            builder
                    .setItemId(item.getId())
                    .setElementName(elementName)
                    .setElementType(elementType)
                    .setActionType(ActionType.Click)
                    .setScreenName("MyOffersSelling");

            eventRouter.onEvent(builder.build("MyOffersSelling_UI_Event"));
        }
    }

    /**
     * Rows with state 2 get Archive and Relist. State 4 gets only Rate the buyer when rating is
     * allowed; otherwise it gets Archive and Sell Another. Any other state shows the promote
     * prompt on the left when available, with Mark as Sold on the right when there are discussions
     * and Share when there are none. Every branch sets the left button, icon, separator and right
     * button, so nothing carries over from a recycled row.
     */
    private void setBottomButtons(Item item) {
        if (item.getState() == 2) {
            //Set visibility GONE for any promotion left ui elements
            hideAllPromotionsUi();

            //Archive
            setUpLeftButtonAndSetVisible(R.string.archive, ButtonType.ARCHIVE);

            //Separator
            separator.setVisibility(View.VISIBLE);

            //Relist
            setUpRightButtonAndSetVisible(R.string.item_dashboard_overflow_menu_relist, ButtonType.RELIST);

        } else if (item.getState() == 4) {
            // Missing item actions count as rating not allowed, giving the Archive and Sell
            // Another pair.
            if (item.getItemActions() != null && item.getItemActions().isAllowRating()) {
                //Set visibility GONE for any promotion left ui elements
                hideAllPromotionsUi();

                //Rate the buyer
                setUpLeftButtonAndSetVisible(R.string.rate_the_buyer, ButtonType.RATE_THE_BUYER);

                //Separator
                separator.setVisibility(View.GONE);

                // Hide rightButton
                rightButton.setVisibility(View.GONE);
            } else {
                //Set visibility GONE for any promotion left ui elements
                hideAllPromotionsUi();

                //Archive
                setUpLeftButtonAndSetVisible(R.string.archive, ButtonType.ARCHIVE);

                //Separator
                separator.setVisibility(View.VISIBLE);

                //Sell Another
                setUpRightButtonAndSetVisible(R.string.sell_another_menu_item, ButtonType.SELL_ANOTHER);
            }

        } else if (item.getDiscussionCount() > 0) {
            // Reached only for states other than 2 and 4 when the item has at least one
            // discussion.
            setPromotionUi(item);

            //Mark as Sold
            setUpRightButtonAndSetVisible(R.string.mark_sold, ButtonType.MARK_AS_SOLD);

        } else {
            setPromotionUi(item);

            //Share
            setUpRightButtonAndSetVisible(R.string.share, ButtonType.SHARE);
        }
    }

    /**
     * Besides the text, the type is stored as the tag that the left container's click listener
     * reads back.
     */
    private void setUpLeftButtonAndSetVisible(@StringRes int textId, @ButtonType int type) {
        leftButton.setText(textId);
        leftButton.setTag(type);
        leftButton.setVisibility(View.VISIBLE);
    }

    /**
     * Overload for text already resolved to a String, used by the promotion prompt; it stores the
     * tag the same way.
     */
    private void setUpLeftButtonAndSetVisible(String text, @ButtonType int type) {
        leftButton.setText(text);
        leftButton.setTag(type);
        leftButton.setVisibility(View.VISIBLE);
    }

    /**
     * The tag stored here is what the right button's click listener passes to buttonClickAction.
     */
    private void setUpRightButtonAndSetVisible(@StringRes int textId, @ButtonType int type) {
        rightButton.setText(textId);
        rightButton.setTag(type);
        rightButton.setVisibility(View.VISIBLE);
    }

    private void hideLeftButton() {
        leftButton.setVisibility(View.GONE);
    }

    private void setUpLeftIconAndSetVisible(@DrawableRes int iconResId, @ButtonType int type) {
        // The drawable is applied as the view background, not as an image source.
        leftIcon.setBackgroundResource(iconResId);
        leftIcon.setTag(type);
        leftIcon.setVisibility(View.VISIBLE);
    }

    private void hideLeftIcon() {
        leftIcon.setVisibility(View.GONE);
    }

    /**
     * Hides both left-side views; callers then show the left button again when their branch needs
     * it.
     */
    private void hideAllPromotionsUi() {
        hideLeftButton();
        hideLeftIcon();
    }

    private void setPromotionUi(Item item) {
        // When the helper reports any promotion, the left side shows the sell-faster prompt, the
        // promote icon and the separator; otherwise the left side and separator are hidden so only
        // the right button remains.
        if (itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(item)) {
            //Call to action
            setUpLeftButtonAndSetVisible(resourceProvider.getString(R.string.sell_faster), ButtonType.PROMOTE);

            //Promote icon
            setUpLeftIconAndSetVisible(R.drawable.promote_icon, ButtonType.PROMOTE);

            //Separator
            separator.setVisibility(View.VISIBLE);
        } else {
            hideAllPromotionsUi();

            //Separator
            separator.setVisibility(View.GONE);
        }
    }

    /**
     * Callback from the promo display helper; an empty label hides the whole container, otherwise
     * the label gets the inactive background and the timer shows the expired text in red.
     */
    @Override
    public void showPromotedLabelAsExpired(String labelText) {
        if (StringUtils.isNotEmpty(labelText)) {
            promotedContainer.setVisibility(View.VISIBLE);
            promotedLabel.setBackgroundResource(R.drawable.ic_promoted_inactive);
            promotedLabel.setText(labelText);
            promotedTimer.setTextColor(resourceProvider.getColor(R.color.medium_red));
            promotedTimer.setText(R.string.expired);
        } else {
            promotedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Active promotion: the label gets the active background and the timer shows the remaining
     * time in grey.
     */
    @Override
    public void showPromotedLabelAsActiveWithTimeLeft(String timeLeft, String labelText) {
        if (StringUtils.isNotEmpty(labelText)) {
            promotedContainer.setVisibility(View.VISIBLE);
            promotedLabel.setBackgroundResource(R.drawable.ic_promoted_active);
            promotedLabel.setText(labelText);
            promotedTimer.setTextColor(resourceProvider.getColor(R.color.grey));
            promotedTimer.setText(timeLeft);
        } else {
            promotedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The label gets the inactive background and the timer text is cleared; an empty label hides
     * the container as in the other callbacks.
     */
    @Override
    public void showPromotedLabelAsInactive(String labelText) {
        if (StringUtils.isNotEmpty(labelText)) {
            promotedContainer.setVisibility(View.VISIBLE);
            promotedLabel.setBackgroundResource(R.drawable.ic_promoted_inactive);
            promotedLabel.setText(labelText);
            promotedTimer.setText(null);
        } else {
            promotedContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePromotedLayout() {
        promotedContainer.setVisibility(View.GONE);
    }
}
