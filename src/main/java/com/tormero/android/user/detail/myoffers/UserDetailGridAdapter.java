/*
 * Backs a staggered grid of a user's listed items, plus full-width empty, loading and error rows,
 * all from one list of Result rows. Each Result's getType returns a layout resource ID.
 * getItemViewType hands that ID to onCreateViewHolder, which inflates the matching layout and
 * picks the holder, and onBindViewHolder passes the same Result back to that holder's bind.
 * setItems replaces the whole list, while appendMoreItemsToEndOfList wraps each new Item in an
 * ItemResult. Taps on an item cell and on the empty state's action button both go to the one
 * UserDetailItemClickHandler given at construction.
 */
package com.tormero.android.user.detail.myoffers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.adapters.BasePaginatedRecyclerViewAdapter;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.ErrorStateViewHolder;
import com.tormero.android.viewholders.LoadingStateViewHolder;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;
import com.tormero.android.views.DynamicHeightImageView;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserDetailGridAdapter extends BasePaginatedRecyclerViewAdapter<Item> {
    /**
     * Receives taps from every item cell and from the empty-state action button.
     */
    private UserDetailItemClickHandler clickHandler;
    /**
     * One transform instance is reused for every image load rather than built per bind.
     */
    private RoundedCornersTransform roundedCornersTransform;
    private ImageUtil imageUtil;
    private Picasso picassoInstance;

    /**
     * The context is used only to build the ImageUtil. Picasso is passed in, so images load
     * through the caller's instance.
     */
    UserDetailGridAdapter(Context context, UserDetailItemClickHandler clickHandler,
                          NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkListener,
                          Picasso picassoInstance) {
        super(noNetworkListener);
        this.clickHandler = clickHandler;
        this.picassoInstance = picassoInstance;
        // results belongs to the base class; it starts empty here, so getItemCount is 0 until
        // setItems or an append.
        results = new ArrayList<>();
        roundedCornersTransform = new RoundedCornersTransform();
        imageUtil = new ImageUtil(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is a layout resource ID, so each case inflates the very layout it matches. IDs
        // outside these four fall through to the base class, which is where any other Result type
        // must be handled.
        switch (viewType) {
            case R.layout.user_detail_item_row:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_detail_item_row, parent, false);
                return new UserDetailItemViewHolder(view, clickHandler);
            case R.layout.my_offers_empty_state:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_offers_empty_state, parent, false);
                return new UserDetailNoResultWithActionViewHolder(view);
            case R.layout.loading_state:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_state, parent, false);
                return new LoadingStateViewHolder(view);
            case R.layout.item_grid_error_state:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_error_state, parent, false);
                return new ErrorStateViewHolder(view);
            default:
                break;
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder created for this position's view type receives the Result at that same
        // position. Each getType maps to exactly one holder here, which is what keeps a holder's
        // generic type in line with the Result's class.
        holder.bind(holder, results.get(position));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's layout ID, e.g. R.layout.user_detail_item_row for an ItemResult, which
        // onCreateViewHolder switches on.
        return results.get(position).getType();
    }

    @Override
    public void setItems(List<Result> list) {
        // Clear-then-add keeps the same list instance, and notifyDataSetChanged rebinds every row
        // since no per-row difference is computed.
        results.clear();
        results.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void appendMoreItemsToEndOfList(List<Item> newItems) {
        // The old size is where the new rows start. With 10 rows and 5 new items, positions 10 to
        // 14 are reported as inserted, and rows already shown are not rebound.
        int initialSize = results.size();
        for (int i = 0; i < newItems.size(); i++) {
            results.add(new ItemResult(newItems.get(i)));
        }
        notifyItemRangeInserted(initialSize, newItems.size());
    }

    private class UserDetailNoResultWithActionViewHolder extends BaseViewHolder<NoResultWithAction> {
        private TextView errorText;
        private TormeRoPrimaryButton actionButton;

        UserDetailNoResultWithActionViewHolder(View view) {
            super(view);
            this.errorText = view.findViewById(R.id.empty_state_text);
            this.actionButton = view.findViewById(R.id.action_button);
        }

        /**
         * The row is made full-span so the message stretches across every grid column instead of
         * sitting in one.
         */
        @Override
        public void bind(BaseViewHolder holder, NoResultWithAction result) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);

            this.errorText.setText(result.getErrorText());
            this.actionButton.setText(result.getActionButtonText());
            // The button always starts the post flow through the handler, whatever label the
            // Result supplies.
            this.actionButton.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    clickHandler.launchItemPost();
                }
            });
        }
    }

    private class UserDetailItemViewHolder extends BaseViewHolder<ItemResult> {
        private View view;
        private UserDetailItemClickHandler listener;
        private DynamicHeightImageView imageView;
        private TextView bannerTextView;
        private ImageView bannerBackground;

        UserDetailItemViewHolder(View view, UserDetailItemClickHandler listener) {
            super(view);
            this.listener = listener;
            this.view = view;
            imageView = this.view.findViewById(R.id.imageView1);
            bannerTextView = this.view.findViewById(R.id.banner);
            bannerBackground = this.view.findViewById(R.id.banner_background);
        }

        /**
         * Item cells take a single column, unlike the full-span empty-state row.
         */
        @Override
        public void bind(BaseViewHolder holder, ItemResult result) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(false);

            final Item item = result.getItem();

            // state 4 marks a sold item
            if (item.getState() == ItemState.SOLD) {
                // The banner text is read from a string resource each time it is shown.
                bannerTextView.setVisibility(View.VISIBLE);
                bannerBackground.setVisibility(View.VISIBLE);
                bannerTextView.setText(bannerTextView.getContext().getString(R.string.userdetail_item_grid_sold));
            } else {
                // Hiding is needed here because a recycled cell may still show the banner of a
                // sold item bound to it before.
                bannerTextView.setVisibility(View.GONE);
                bannerBackground.setVisibility(View.GONE);
            }

            // Picks which of the item's images to show; it may be null, which is handled below.
            Image image = imageUtil.getDetailImage(item);

            // item is captured as final, so a tap reports the item bound here. It is set before the
            // image check, so a recycled cell never keeps the previous item's listener.
            view.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    listener.selectedItem(item);
                }
            });

            // With no view or no image, nothing is loaded; a recycled cell drops the previous
            // item's picture (and its pending load) for the background.
            if (imageView == null || image == null) {
                LogHelper.e(getClass(), new Exception("imageView was null, so not loading image"));
                if (imageView != null) {
                    picassoInstance.cancelRequest(imageView);
                    imageView.setImageDrawable(GridBackgroundHelper.getBackgroundDrawable(getAdapterPosition()));
                }
                return;
            }

            // The height ratio comes from the Image record and is applied before the load starts,
            // not after the bitmap arrives.
            double ratio = imageUtil.getRatio(image);
            imageView.setHeightRatio(ratio);
            // Until the picture arrives, the cell shows the background drawable chosen by adapter
            // position. Picasso replaces any earlier request on this same ImageView, and every
            // picture gets the shared rounded-corner transform.
            picassoInstance.load(image.getUri())
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(getAdapterPosition()))
                    .transform(roundedCornersTransform)
                    .into(imageView);
        }
    }

    /**
     * Wraps one Item as a grid row; its type selects both the item layout and the
     * UserDetailItemViewHolder.
     */
    static class ItemResult extends Result {
        private Item item;

        ItemResult(Item item) {
            this.item = item;
        }

        Item getItem() {
            return item;
        }

        @Override
        public @LayoutRes
        int getType() {
            return R.layout.user_detail_item_row;
        }
    }

    /**
     * Row for an empty list, carrying the message and the button label. Its type maps to the
     * full-width empty-state holder.
     */
    static class NoResultWithAction extends Result {
        private String errorText;
        private String actionButtonText;

        NoResultWithAction(String errorText, String actionText) {
            this.errorText = errorText;
            this.actionButtonText = actionText;
        }

        String getErrorText() {
            return errorText;
        }

        String getActionButtonText() {
            return actionButtonText;
        }

        @Override
        public int getType() {
            return R.layout.my_offers_empty_state;
        }
    }

    /**
     * selectedItem receives the item bound to a tapped cell; launchItemPost is called from the
     * empty-state button.
     */
    interface UserDetailItemClickHandler {
        void selectedItem(Item item);

        void launchItemPost();
    }
}
