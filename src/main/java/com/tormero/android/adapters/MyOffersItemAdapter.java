/*
 * Binds a grid of the user's own Items through the RecyclerGridAdapter base, which supplies
 * getItem and mContext. Each bind sets a status banner from the item state, a thumbnail sized by
 * its aspect ratio, a discussion count and a view count. Clicks and long clicks go to the
 * ItemGridListener with the holder's current adapter position. One grey-tinted chat icon is built
 * in the constructor and handed to every ViewHolder.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.listeners.ItemGridListener;
import com.tormero.android.utils.CountUtil;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.DynamicHeightImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class MyOffersItemAdapter extends RecyclerGridAdapter<Item, MyOffersItemAdapter.ViewHolder> {
    private ImageUtil imageUtil;
    private Context context;
    ItemGridListener itemGridListener;
    private Drawable grayChatDrawable;

    public MyOffersItemAdapter(ItemGridListener itemGridListener, Context context, List<Item> items) {

        super(context, items);
        this.context = context;
        this.itemGridListener = itemGridListener;

        imageUtil = new ImageUtil(context);

        // mutate() gives this drawable its own state, so tinting it grey does not recolour other
        // uses of the button_chat resource.
        grayChatDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.button_chat))
                .mutate();
        DrawableCompat.setTint(grayChatDrawable, ContextCompat.getColor(context, R.color.tormero_mid_gray_1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.grid_item_my_offers, parent, false);

        ViewHolder vh = new ViewHolder(view, grayChatDrawable);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Item item = getItem(position);

        setHeader(holder, item);

        setImage(holder, position, item);

        setDiscussionCount(holder, item.getDiscussionCount());

        setViewCount(holder, item.getViewCountOverall());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // the item may have moved since it was bound.
                itemGridListener.onItemPressed(holder.getAdapterPosition(), item);
            }
        });

        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so a normal click does not also fire.
                itemGridListener.onItemLongPressed(holder.getAdapterPosition(), item);
                return true;
            }
        });
    }

    /**
     * Any string that is not all digits, such as null, "", "-1" or "3.5", counts as 0. "7" shows 7
     * and makes the container visible. A count of 0 makes it INVISIBLE, which keeps its space in
     * the cell so the layout doesn't shift.
     */
    private void setDiscussionCount(ViewHolder holder, String discussionCountString) {
        int discussionCount = 0;
        if (NumberUtils.isDigits(discussionCountString)) {
            discussionCount = Integer.parseInt(discussionCountString);
        }

        holder.discussionView.setText(String.valueOf(discussionCount));

        if (discussionCount > 0) {
            holder.discussionContainer.setVisibility(View.VISIBLE);
        } else {
            holder.discussionContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void setViewCount(ViewHolder holder, int viewCount) {
        // The formatted text is set even when the view is then hidden, and a new CountUtil is
        // built on every bind.
        holder.viewCountView.setText(new CountUtil(new ResourceProvider.Impl(context)).getViewCountString(viewCount));

        // The count is shown only when the LeanplumConstants flag is on and the count is positive.
        // Otherwise the view stays INVISIBLE and keeps its space.
        if (LeanplumConstants.displayItemViewCountAD && viewCount > 0) {
            holder.viewCountView.setVisibility(View.VISIBLE);
        } else {
            holder.viewCountView.setVisibility(View.INVISIBLE);
        }
    }

    private void setHeader(ViewHolder holder, Item item) {
        int state = item.getState();
        // state 2 is unlisted, state 4 is sold
        if (state == 2) {
            setUnlisted(holder);
        } else if (state == 4) {
            setSold(holder, item);
        } else {
            // Every other state hides the banner, so a recycled holder doesn't keep a banner from
            // the item it showed before.
            holder.bannerView.setVisibility(View.GONE);
        }
    }

    private void setSold(ViewHolder holder, Item item) {
        holder.bannerView.setVisibility(View.VISIBLE);
        // A sold item that is paid shows the sold label and an unpaid one shows the returned
        // label, both on the green background.
        if (item.isPaid()) {
            holder.bannerView.setText(context.getResources().getString(R.string.label_sold));
        } else {
            holder.bannerView.setText(context.getResources().getString(R.string.label_returned));
        }
        holder.bannerView.setBackgroundColor(ContextCompat.getColor(context, R.color.tormero_green));
    }

    private void setUnlisted(ViewHolder holder) {
        holder.bannerView.setVisibility(View.VISIBLE);
        holder.bannerView.setText(context.getResources().getString(R.string.label_hidden));
        holder.bannerView.setBackgroundColor(ContextCompat.getColor(context, R.color.tormero_dark_gray));
    }


    private void setImage(ViewHolder holder, int position, Item item) {
        if (holder.imageView != null) {
            Image image = imageUtil.getThumbnailImage(item);
            if (image != null) {
                // The height ratio is set before loading, so the cell takes its final height
                // before the image arrives. The placeholder background is picked by position.
                double imageRatio = imageUtil.getRatio(image);
                holder.imageView.setHeightRatio(imageRatio);
                Picasso.get().load(image.getUri()).placeholder(GridBackgroundHelper.getBackgroundDrawable
                        (position)).into(holder.imageView);
            } else {
                // Cancelling the pending load stops an earlier item's image from landing in this
                // recycled view after it has been cleared.
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        DynamicHeightImageView imageView;
        TextView bannerView;
        TextView viewCountView;
        View discussionContainer;
        TextView discussionView;


        public ViewHolder(View view, Drawable grayChatDrawable) {
            super(view);
            container = view;
            imageView = (DynamicHeightImageView) view.findViewById(R.id.grid_item_image);
            bannerView = (TextView) view.findViewById(R.id.grid_item_banner);
            discussionContainer = view.findViewById(R.id.grid_item_discussion_container);
            discussionView = (TextView) view.findViewById(R.id.grid_item_discussion_count);
            viewCountView = (TextView) view.findViewById(R.id.grid_item_view_count);
            ImageView discussionIcon = (ImageView) view.findViewById(R.id.grid_item_discussion_icon);
            discussionIcon.setImageDrawable(grayChatDrawable);
            // The holder is also stored as the view's tag so code holding only the view can reach
            // it.
            view.setTag(this);

        }
    }
}
