/*
 * Binds a list of Item objects into a staggered grid of image tiles, with an optional full-width
 * header and footer. Each tile's height comes from the item's small image size, and a "sold"
 * banner comes from the item's state. View types Integer.MIN_VALUE and Integer.MIN_VALUE + 1
 * select the header and footer views held by RecyclerGridAdapter, and every other type inflates a
 * grid tile. Binding also asks the SearchActivity for the next page as the user nears the end of
 * the list, and it passes tile clicks back to that activity.
 */
package com.tormero.android.adapters;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.SearchActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.views.DynamicHeightImageView;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchGridAdapter extends RecyclerGridAdapter<Item, SearchGridAdapter.SearchGridViewHolder>  {

    /**
     * Distance from the end of the list at which onBindViewHolder asks the activity for more
     * items.
     */
    public static final int MESSAGE_RETRIVAL_POINT = 25;

    protected SearchActivity activity;

    public SearchGridAdapter(SearchActivity activity, List<Item> items) {
        super(activity, items);
        this.activity = activity;
    }

    @Override
    public SearchGridViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        SearchGridViewHolder viewHolder = null;
        View v = null;
        // The view type is kept in the inherited lastPosition field, and the branches below read
        // it from there.
        lastPosition = viewType;

        // Integer.MIN_VALUE is the header view type, Integer.MIN_VALUE + 1 the footer view type
        if(lastPosition == Integer.MIN_VALUE || lastPosition == Integer.MIN_VALUE + 1) {
            if(lastPosition == Integer.MIN_VALUE) {
                // If no header view is set, viewHolder stays null and null is returned; the footer
                // branch below behaves the same way.
                if (hasHeader() && mHeaderView != null) {
                    viewHolder = new SearchGridViewHolder(mHeaderView);
                    mHeaderView.setTag(viewHolder);
                }
            }
            if(lastPosition == Integer.MIN_VALUE + 1) {
                if (hasFooter() && mFooterView != null) {
                    viewHolder = new SearchGridViewHolder(mFooterView);
                    mFooterView.setTag(viewHolder);
                }
            }


        } else {
            v = LayoutInflater.from(mContext).inflate(R.layout.custom_grid_item, null);
            viewHolder = new SearchGridViewHolder(v);
            // Child views are looked up once here, so binding does not search the view tree for
            // every row. Header and footer holders leave these fields null.
            viewHolder.imageView = (DynamicHeightImageView) v.findViewById(R.id.fragment_search_gridview_item_image);
            viewHolder.bannerTextView = (TextView) v.findViewById(R.id.banner_textview);
            viewHolder.bannerBackground = (ImageView) v.findViewById(R.id.grid_item_banner_background);

            v.setTag(viewHolder);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SearchGridViewHolder holder, final int position) {
        // Header and footer rows only stretch across all staggered columns and get no item data.
        // The footer is recognized only at the last adapter position.
        if((position == 0 && holder.getItemViewType() == Integer.MIN_VALUE && hasHeader()) || (position == getItemCount()-1 && holder.getItemViewType() == Integer.MIN_VALUE + 1  && hasFooter())){
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.view.getLayoutParams();
            layoutParams.setFullSpan(true);
        } else {
            Item item = getItem(position);

            // state 4 marks a sold item
            if (item.getState() == 4) {
                holder.bannerTextView.setVisibility(View.VISIBLE);
                holder.bannerBackground.setVisibility(View.VISIBLE);
                holder.bannerTextView.setText("sold");
            } else {
                holder.bannerTextView.setVisibility(View.GONE);
                holder.bannerBackground.setVisibility(View.GONE);
            }

            if (holder.imageView != null) {
                // Height divided by width as doubles, so a 300 by 200 image gives 1.5 rather than
                // the integer result 1.
                double imageRatio = ((double)item.getGetImgSmallHeight()  / (double)item.getGetImgSmallWidth());
                holder.imageView.setHeightRatio(imageRatio);

                Uri uri = item.getGetImgPermalinkSmall();

                // Picasso shows a placeholder drawable chosen by position until the small image
                // has loaded into the tile.
                Picasso.get().load(uri)
                        .placeholder(GridBackgroundHelper.getBackgroundDrawable(position))
                        .into(holder.imageView);

            } else {
                LogHelper.e(getClass(), new Exception("imageView was null, so not loading image"));
            }

            int itemCount = getItemCount();

            // With 50 items loaded, binding position 25 asks for more, but only while fewer than
            // the total are loaded. The check is an equality, so it fires only when that exact
            // position is bound. The position != 0 test keeps a list of exactly 25 items from
            // firing at its first row.
            if (position == itemCount - MESSAGE_RETRIVAL_POINT && position != 0 && itemCount < getTotalNumberOfItems()) {
                activity.loadMoreOffers();
            }

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects inserts and
                    // removals made after this row was bound. It can be RecyclerView.NO_POSITION
                    // while the row is being removed.
                    activity.selectedOffer(holder.getAdapterPosition());
                }
            });

        }
    }


    /**
     * Holds the row's root view and, for grid tiles only, the image, banner text and banner
     * background views.
     */
    public static class SearchGridViewHolder extends RecyclerView.ViewHolder
    {
        public View view;
        public DynamicHeightImageView imageView;
        public ImageView bannerBackground;
        public TextView bannerTextView;

        public SearchGridViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }
}
