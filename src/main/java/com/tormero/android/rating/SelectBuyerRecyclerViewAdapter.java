/*
 * Lists interested buyers plus one trailing "sold elsewhere" row, and tracks which single row is
 * selected, like a radio group. The adapter owns a private copy of the buyer list. Positions below
 * its size map to buyers, and the extra last position yields a null buyer, which the view holder
 * turns into the elsewhere row. A row click reports the position to the SelectBuyerListener, then
 * moves the selection. The old and new rows and their neighbours are then re-notified so checked
 * state, text colours and dividers redraw. Selection starts at position 0 because the int field
 * defaults to zero.
 */
package com.tormero.android.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.Person;
import com.tormero.android.listeners.SelectBuyerListener;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SelectBuyerRecyclerViewAdapter extends RecyclerView.Adapter<SelectBuyerRecyclerViewAdapter.SelectBuyerViewHolder> {

    /**
     * Adapter-owned list; callers' lists are copied into it, never kept.
     */
    private List<Person> interestedBuyersList;
    private Picasso picassoInstance;

    private SelectBuyerListener selectBuyerListener;
    /**
     * Holds a row position, not a buyer index, so it may equal the buyer count, which means the
     * elsewhere row. It starts at 0, so the first row shows as selected until changed.
     */
    private int userSelectedPosition;

    public SelectBuyerRecyclerViewAdapter(SelectBuyerListener selectBuyerListener, Picasso picassoInstance) {
        this.selectBuyerListener = selectBuyerListener;
        this.interestedBuyersList = new ArrayList<>();
        this.picassoInstance = picassoInstance;
    }

    /**
     * Replaces the contents in place so the adapter keeps its own list object. This method sends
     * no change notification itself, and a null argument fails in addAll after the list has
     * already been cleared.
     */
    public void updateInterestedBuyersList(List<Person> interestedBuyersList) {
        this.interestedBuyersList.clear();
        this.interestedBuyersList.addAll(interestedBuyersList);
    }

    @Override
    public SelectBuyerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .select_buyer_row, parent, false);
        return new SelectBuyerViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(SelectBuyerViewHolder holder, final int position) {
        // Only the row at the selected position binds as selected; the selected index is also
        // passed so the row above it can hide its bottom divider.
        boolean isSelected = userSelectedPosition == position;
        holder.bindView(getBuyer(position), isSelected, position, userSelectedPosition);
    }

    @Override
    public int getItemCount() {
        // Since we need an additional 'sold to buyer elsewhere' row, we are adding 1 to the list size
        return interestedBuyersList.size() + 1;
    }

    /**
     * Ignores positions outside 0..getItemCount()-1 and repeats of the current one. Example: with
     * 3 buyers the count is 4, so 3 (the elsewhere row) is accepted and 4 is dropped.
     */
    public void setUserSelectedBuyerPosition(int userSelectedBuyerPosition) {
        if (userSelectedBuyerPosition < 0 || userSelectedBuyerPosition >= getItemCount()) {
            return;
        }
        if (this.userSelectedPosition == userSelectedBuyerPosition) {
            return; // Nothing to change
        }

        // The old position must be captured before it is overwritten so that both the old and the
        // new rows get redrawn.
        int oldUserSelectedBuyerPosition = this.userSelectedPosition;
        this.userSelectedPosition = userSelectedBuyerPosition;

        // When setting the selected item, we need to update our items ui state to reflect the change.
        redrawItemSelectedState(oldUserSelectedBuyerPosition);
        redrawItemSelectedState(userSelectedPosition);
    }

    /**
     * Returns null for any position outside the buyer list, which is how the extra last row is
     * recognised; with 2 buyers, position 2 gives null.
     */
    public Person getBuyer(int position) {
        if (position < 0 || position >= interestedBuyersList.size()) {
            return null;
        }
        return interestedBuyersList.get(position);
    }

    //Setting our recycler view items to redraw
    private void redrawItemSelectedState(int position) {
        // Neighbours are refreshed because a row's bottom divider depends on whether the next row
        // is selected. Example: with 4 rows, redrawing 2 notifies 1, 2 and 3, and redrawing 0
        // notifies only 0 and 1.
        if (position > 0) {
            notifyItemChanged(position - 1);
        }
        notifyItemChanged(position);
        if (position + 1 < getItemCount()) {
            notifyItemChanged(position + 1);
        }
    }

    /**
     * Non-static so bound rows can reach the adapter's Picasso instance, listener, item count and
     * selection setter.
     */
    public class SelectBuyerViewHolder extends RecyclerView.ViewHolder {
        private View buyerRowView;
        private ImageView buyerProfilePhoto;
        private TextView buyerName;
        private TextView buyerLocation;
        private AppCompatRadioButton buyerSelectedButton;
        private Context context;
        private View topDivider;
        private View bottomDivider;

        public SelectBuyerViewHolder(View itemView) {
            super(itemView);
            // The application context is kept for colour lookups and the image transform instead
            // of the row's own context.
            this.context = itemView.getContext().getApplicationContext();
            buyerRowView = itemView;
            buyerProfilePhoto = itemView.findViewById(R.id.buyer_row_profile_image);
            buyerName = itemView.findViewById(R.id.buyer_row_profile_name);
            buyerLocation = itemView.findViewById(R.id.buyer_row_profile_location);
            buyerSelectedButton = itemView.findViewById(R.id.buyer_row_button);
            topDivider = itemView.findViewById(R.id.buyer_row_top_divider);
            bottomDivider = itemView.findViewById(R.id.buyer_row_bottom_divider);
        }

        /**
         * A null person selects the elsewhere layout; the common views are updated in both cases.
         */
        public void bindView(Person person, boolean isInterestedBuyerSelected, final int rowPosition, final int userSelectedPosition) {
            if (person != null) {
                updateToBuyerRowView(person);
            } else {
                updateToItemSoldOutsideView();
            }
            updateCommonViews(isInterestedBuyerSelected, rowPosition, userSelectedPosition);
        }

        private void updateToBuyerRowView(Person person) {
            // Rows are recycled, so a photo hidden while this holder showed the elsewhere row must
            // be made visible again here.
            buyerProfilePhoto.setVisibility(View.VISIBLE);
            CircleBorderTransform circleBorderTransform = new CircleBorderTransform(context, true);
            // Assumes the person has a non-null profile. The avatar loads asynchronously through
            // Picasso with a circular border transform.
            picassoInstance.load(person.getGetProfile().getAvatarNormal())
                    .transform(circleBorderTransform)
                    .into(buyerProfilePhoto);
            buyerName.setText(person.getFirstName());

            // An empty public location hides the line entirely instead of leaving blank space; the
            // VISIBLE branch undoes this for recycled rows.
            if (StringUtils.isEmpty(person.getGetProfile().getPublicLocationName())) {
                buyerLocation.setVisibility(View.GONE);
            } else {
                buyerLocation.setVisibility(View.VISIBLE);
                buyerLocation.setText(person.getGetProfile().getPublicLocationName());
            }
        }

        private void updateToItemSoldOutsideView() {
            // Resets the views a buyer row may have changed, since the same holder can be rebound
            // to either kind of row.
            buyerProfilePhoto.setVisibility(View.GONE);
            buyerLocation.setVisibility(View.VISIBLE);
            buyerName.setText(R.string.rating_select_buyer_elsewhere_header);
            buyerLocation.setText(R.string.rating_select_buyer_elsewhere_footer);
        }

        private void updateCommonViews(boolean isInterestedBuyerSelected, final int rowPosition, final int userSelectedPosition) {
            // Rebuilt on each bind so the captured rowPosition matches the row's current position.
            // The listener is told first, then the selection moves and the affected rows are
            // re-notified.
            buyerRowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBuyerListener.itemClicked(rowPosition);
                    setUserSelectedBuyerPosition(rowPosition);
                }
            });

            buyerSelectedButton.setChecked(isInterestedBuyerSelected);
            buyerName.setTextColor(ContextCompat.getColor(context,
                    (isInterestedBuyerSelected)
                            ? R.color.rate_buyer_row_selected_text
                            : R.color.rate_buyer_row_primary_text));
            buyerLocation.setTextColor(ContextCompat.getColor(context,
                    (isInterestedBuyerSelected)
                            ? R.color.rate_buyer_row_selected_text
                            : R.color.rate_buyer_row_tertiary_text));

            if (isInterestedBuyerSelected) {
                // Always show top and bottom divider when buyer is selected. Set divider color to the active color.
                topDivider.setVisibility(View.VISIBLE);
                bottomDivider.setVisibility(View.VISIBLE);
                topDivider.setBackgroundResource(R.color.rate_buyer_row_selected_divider);
                bottomDivider.setBackgroundResource(R.color.rate_buyer_row_selected_divider);
            } else {
                // Show top divider only for the first row.
                // Hide bottom divider when the next row is the selected one.
                // Set divider color to inactive color.
                boolean shouldShowTopDivider = (rowPosition == 0);
                // The selected row draws its own top divider in the active colour, so the
                // unselected row just above it drops its bottom one. Example: with row 2 selected,
                // row 1 hides its bottom divider while rows 0 and 3 show theirs.
                boolean shouldShowBottomDivider = (rowPosition == getItemCount() ||
                        rowPosition != (userSelectedPosition - 1));
                // INVISIBLE instead of GONE keeps the divider's space, so row heights do not shift
                // as the selection moves.
                topDivider.setVisibility(shouldShowTopDivider ? View.VISIBLE : View.INVISIBLE);
                topDivider.setBackgroundResource(R.color.rate_buyer_row_not_selected_divider);
                bottomDivider.setVisibility(shouldShowBottomDivider ? View.VISIBLE : View.INVISIBLE);
                bottomDivider.setBackgroundResource(R.color.rate_buyer_row_not_selected_divider);
            }
        }
    }
}
