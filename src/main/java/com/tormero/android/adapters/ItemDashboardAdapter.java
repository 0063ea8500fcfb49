/*
 * A RecyclerView adapter over a list of discussion view models, each carrying its own view type.
 * Type 1 is a discussion row and type 2 a header. setDiscussionsList swaps in the list,
 * onCreateViewHolder inflates the layout for each type, and onBindViewHolder fills only type-1
 * rows with name, snippet, date, optional price and a circular profile image. Tapping a row logs a
 * tracking event and hands the discussion id to the Callback.
 */
package com.tormero.android.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.controller.ItemDashboardController;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.CurrencyInputFilter;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ItemDashboardAdapter extends RecyclerView.Adapter<ItemDashboardAdapter.ViewHolder> {
    /**
     * May be null, in which case row taps do nothing.
     */
    ItemDashboardAdapter.Callback callback;
    private List<ItemDashboardController.DiscussionsViewModel> discussionsViewModels;
    private Context context;
    private CircleBorderTransform circleBorderTransform;

    public ItemDashboardAdapter(Context context, Callback callback) {
        this.context = context;
        circleBorderTransform = new CircleBorderTransform(context, false);
        this.callback = callback;
    }

    /**
     * Only stores the reference and sends no change notification, so the caller must notify the
     * adapter afterwards for the screen to update.
     */
    public void setDiscussionsList(List<ItemDashboardController.DiscussionsViewModel> discussionsViewModels) {
        this.discussionsViewModels = discussionsViewModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.discussion_row, parent, false);
                break;
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.message_dashboard_header, parent, false);
                break;
        }
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type straight from the model. This is only called for positions below
        // getItemCount, which is 0 while the list is null.
        return discussionsViewModels.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (discussionsViewModels != null) {
            final ItemDashboardController.DiscussionsViewModel discussionsViewModel = discussionsViewModels.get
                    (position);
            // only discussion rows (view type 1) carry data to bind
            if (discussionsViewModel.getViewType() != 1) {
                return;
            }
            holder.name.setText(discussionsViewModel.getName());
            holder.messageSnippet.setText(discussionsViewModel.getMessage());
            holder.date.setText(discussionsViewModel.getDate());
            // A non-empty price is parsed as a double and shown in currency format, for example
            // "12.5" becomes the currency form of 12.5. A non-numeric string would throw
            // NumberFormatException here. An empty or null price hides the field so a recycled row
            // doesn't keep an old price.
            if (StringUtils.isNotEmpty(discussionsViewModel.getPrice())) {
                holder.price.setText(CurrencyInputFilter.getCurrencyFormatInstance().format(Double.valueOf
                        (discussionsViewModel.getPrice())));
                holder.price.setVisibility(View.VISIBLE);
            } else {
                holder.price.setVisibility(View.GONE);
            }
            // Loads the profile image through the shared circular border transform and falls back
            // to the default no-profile image when the load fails.
            Picasso.get().load(discussionsViewModel.getProfileImage()).error(R
                    .drawable.no_profile_image_tormero).transform(circleBorderTransform).into(holder.profileImage);
            // The listener captures the model bound at this moment. Each rebind replaces the
            // listener, so a recycled row always reports its current discussion.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        EventTracker.itemDashBoardViewChat(discussionsViewModel.getPrice());
                        callback.onClick(discussionsViewModel.getDiscussionId());
                    }
                }
            });
            // Hides the separator under the final row only. With 5 entries, only position 4 hides
            // it.
            if (isLastItem(position)) {
                holder.separator.setVisibility(View.GONE);
            } else {
                holder.separator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return discussionsViewModels != null ? discussionsViewModels.size() : 0;
    }

    private boolean isLastItem(int position) {
        return discussionsViewModels != null && position == discussionsViewModels.size() - 1;
    }

    public interface Callback {
        public void onClick(long discussionId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View container;
        ImageView profileImage;
        TextView name;
        TextView messageSnippet;
        TextView date;
        TextView price;
        View separator;

        /**
         * Views are looked up once per inflated layout and kept for every later bind of this
         * holder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
            profileImage = (ImageView) container.findViewById(R.id.view_holder_profile_image);
            name = (TextView) container.findViewById(R.id.view_holder_name);
            messageSnippet = (TextView) container.findViewById(R.id.view_holder_message_snippet);
            date = (TextView) container.findViewById(R.id.view_holder_date);
            price = (TextView) container.findViewById(R.id.view_holder_price);
            separator = container.findViewById(R.id.separator);
        }
    }
}
