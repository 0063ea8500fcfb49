/*
 * Shows a board's items as a RecyclerView list, reading each row's item and contributor by
 * position from the shared BoardModel. onCreateViewHolder inflates a row, and its holder wires a
 * throttled image click to the ItemClickListener. onBindViewHolder hands that position's Item and
 * BoardItemContributor to bind, which sizes and loads the image, fills the contributor line and
 * sets the state banner. The row count comes straight from the model, and updateItems redraws
 * every row after the model changes.
 */
package com.tormero.android.boards.boarddetail;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.boards.BoardItemContributor;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.DynamicHeightImageView;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

public class BoardDetailAdapter extends RecyclerView.Adapter<BoardDetailAdapter.BoardDetailViewHolder> {

    private Context context;
    private ItemClickListener listener;
    private BoardModel boardModel;
    private Picasso picassoInstance;
    /**
     * Picks the detail image for each item and gives its aspect ratio.
     */
    private ImageUtil imageUtil;
    /**
     * Read once at construction, so a change of user after that is not seen; it is compared with
     * contributor ids to choose the "added by you" text.
     */
    private long myUserId;

    BoardDetailAdapter(Context context, ItemClickListener listener, BoardModel boardModel,
                       @NotNull Picasso picasso) {
        this.context  = context;
        this.listener = listener;
        this.boardModel = boardModel;
        this.picassoInstance = picasso;
        imageUtil = new ImageUtil(context);
        myUserId = SharedUserPrefs.getInstance().getUserId();
    }

    @NonNull
    @Override
    public BoardDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext())
                                          .inflate(R.layout.board_detail_item_row_new, parent, false);
        return new BoardDetailViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull BoardDetailViewHolder holder, int position) {
        // The model is indexed by adapter position for both the item and its contributor, so the
        // two lookups must stay in step.
        holder.bind(boardModel.getItem(position), boardModel.getItemContributor(position));
    }

    void updateItems() {
        // Redraws every row instead of diffing, so call it after the BoardModel contents change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null model yields zero rows, so no holders are created or bound.
        return (boardModel != null) ? boardModel.getItemCount() : 0;
    }

    /**
     * Receives taps on a row's image.
     */
    protected interface ItemClickListener {
        void onItemClick(Item item);
    }

    class BoardDetailViewHolder extends RecyclerView.ViewHolder {
        DynamicHeightImageView itemImage;
        TextView bannerView;
        TextView contributorNameView;
        ImageView contributorImageView;
        private Item item;
        /**
         * Evaluated once per holder when it is created, and bind uses this stored value, so a
         * later change in the model's contributor state reaches only newly created holders.
         */
        boolean boardHasContributors = boardModel.hasItemContributors();

        BoardDetailViewHolder(View itemView) {
            super(itemView);
            itemImage = (DynamicHeightImageView) itemView.findViewById(R.id.item_image);
            bannerView = (TextView) itemView.findViewById(R.id.banner);
            contributorNameView = (TextView) itemView.findViewById(R.id.contributor);
            contributorImageView = (ImageView) itemView.findViewById(R.id.profile_picture);

            if(boardHasContributors) {
                contributorImageView.setVisibility(View.VISIBLE);
                contributorNameView.setVisibility(View.VISIBLE);
            }

            // The listener reads the item field at tap time, so it reports whichever item was
            // bound last, not one fixed when the holder was built.
            itemImage.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    listener.onItemClick(item);
                }
            });
        }

        public void bind(@NonNull Item item, BoardItemContributor boardItemContributor) {
            this.item = item;

            Image image = imageUtil.getDetailImage(item);
            // Stays null when there is no detail image, and Picasso then loads nothing and shows
            // only the placeholder.
            Uri uri = null;
            if (image != null) {
                double imageRatio = imageUtil.getRatio(image);
                itemImage.setHeightRatio(imageRatio);
                uri = image.getUri();

            } else {
                // A ratio of 1 keeps the image view square, so a row without a picture still has a
                // height.
                itemImage.setHeightRatio(1);
            }

            // The placeholder drawable is chosen from the adapter position.
            picassoInstance.load(uri).placeholder(GridBackgroundHelper.getBackgroundDrawable(getAdapterPosition())).into(itemImage);

            if(boardHasContributors) {
                contributorImageView.setVisibility(View.VISIBLE);
                contributorNameView.setVisibility(View.VISIBLE);

                // Three cases: a contributor whose id equals myUserId gets the "you" string, any
                // other contributor gets their own name, and a null contributor gets the generic
                // collaborator string.
                String contributorName = boardItemContributor != null ?
                        (boardItemContributor.getId() == myUserId ? context.getString(R.string.board_detail_item_added_by_you) : boardItemContributor.getName())
                        : context.getString(R.string.board_detail_item_added_by_collaborator);
                // The chosen name is put into the added-by format string and parsed as HTML, so
                // markup in that resource is rendered.
                contributorNameView.setText(Html.fromHtml(
                        context.getString(R.string.board_detail_item_added_by, contributorName)
                ));

                // Without a contributor a fixed no-profile circle is shown instead of a loaded
                // avatar.
                if(boardItemContributor == null) {
                    contributorImageView.setImageResource(R.drawable.no_profile_circle);
                } else {
                    picassoInstance.load(boardItemContributor.getAvatarSquare())
                            .placeholder(R.drawable.light_grey_circle)
                            .transform(new CircleBorderTransform(context, false))
                            .into(contributorImageView);
                }
            } else {
                // GONE rather than INVISIBLE, so the row collapses the contributor space.
                contributorImageView.setVisibility(View.GONE);
                contributorNameView.setVisibility(View.GONE);
            }
            // Runs after this.item is set, because updateBanner reads that field.
            updateBanner();
        }

        private void updateBanner() {
            if(item == null) {
                return;
            }
            // Hidden first so a recycled row never keeps the banner of its previous item; states
            // other than unlisted and sold leave it hidden.
            bannerView.setVisibility(View.GONE);

            // item state 2 is unlisted, 4 is sold
            switch (item.getState()) {
                case ItemState.UNLISTED:
                    setUnlisted();
                    break;
                case ItemState.SOLD:
                    setSold();
                    break;
            }

        }

        private void setUnlisted() {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setText(context.getResources().getString(R.string.unlisted));
            bannerView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
        }

        private void setSold() {
            bannerView.setVisibility(View.VISIBLE);
            // Sold items show the paid text when paid and the sold text otherwise, both on the
            // same green background.
            if(item.isPaid()) {
                bannerView.setText(context.getResources().getString(R.string.paid));
            } else {
                bannerView.setText(context.getResources().getString(R.string.sold));
            }
            bannerView.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green_overlay));
        }
    }
}
