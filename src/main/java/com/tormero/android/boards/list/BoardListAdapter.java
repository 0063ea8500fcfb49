/*
 * Binds a list of board view models to rows showing a title, a thumbnail, a collaborator marker
 * and a checkmark for whether the current item is on that board. set() replaces the whole list and
 * redraws it. The list type passed to the constructor chooses each row's background when its
 * holder is created. A tap on a row flips the checkmark at once and reports an add or a remove,
 * with the board id, to the BoardListItemListener.
 */
package com.tormero.android.boards.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.boards.data.BoardSummary;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ViewComponentUtil;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BoardListAdapter extends RecyclerView.Adapter<BoardListAdapter.ViewHolder> {

    /**
     * Receives every row tap, either as an add or as a remove.
     */
    private BoardListItemListener listener;
    /**
     * Owned by the adapter and filled only through set(), so the caller's list is never held.
     */
    private List<ItemBoardViewModel> boardList;
    /**
     * One of the BoardListType values; it is read only in the ViewHolder constructor.
     */
    private int boardListType;
    private ImageUtil imageUtil;
    private ViewComponentUtil viewComponentUtil;
    private Picasso picassoInstance;

    /**
     * Helpers are built from the given Context, and the list starts empty until set() is called.
     */
    public BoardListAdapter(
            Context context, BoardListItemListener listener, @BoardListType int boardListType, Picasso picassoInstance) {
        this.listener = listener;
        this.boardListType = boardListType;
        boardList = new ArrayList<>();
        this.picassoInstance = picassoInstance;
        imageUtil = new ImageUtil(context);
        viewComponentUtil = new ViewComponentUtil(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemBoardViewModel itemBoardViewModel = boardList.get(position);
        BoardSummary boardSummary = itemBoardViewModel.getBoard();
        holder.boardTitle.setText(boardSummary.getName());
        // Restores the font captured when the holder was created, because a recycled row may still
        // carry the medium font applied for a quick-save board.
        holder.boardTitle.setTypeface(holder.defaultTypeface);

        // Quick-save boards always show the fixed drawable and medium font and ignore their
        // photos. Other boards keep the row's original font.
        if (boardSummary.isQuickSave()) {
            holder.boardThumbnail.setImageResource(R.drawable.quick_save);
            Typeface typeface = ResourcesCompat.getFont(holder.boardTitle.getContext(), R.font.latomedium);
            viewComponentUtil.setTypeface(holder.boardTitle, typeface);
        } else if ((boardSummary.getPhotos() != null)
                && (imageUtil.getThumbnailImage(boardSummary.getPhotos()) != null)) {
            picassoInstance.load(imageUtil.getThumbnailImage(boardSummary.getPhotos()).getUri())
                    .transform(new RoundedCornersTransform())
                    .centerCrop()
                    .fit()
                    .into(holder.boardThumbnail);
        } else {
            // Also reached when photos is null, for example after a Parcel round trip with no
            // photos, and it replaces any image left by a recycled row.
            holder.boardThumbnail.setImageResource(R.drawable.empty_board_thumbnail);
        }

        // Any positive count shows the marker; 0 hides it.
        if (boardSummary.getCollaboratorCount() > 0) {
            holder.collaboratorIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.collaboratorIndicator.setVisibility(View.GONE);
        }

        if (itemBoardViewModel.isItemInBoard()) {
            holder.checkmark.setVisibility(View.VISIBLE);
        } else {
            holder.checkmark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return boardList.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the argument do not
     * reach the adapter, then redraws every row.
     */
    public void set(List<ItemBoardViewModel> boardlist) {
        boardList.clear();
        boardList.addAll(boardlist);
        notifyDataSetChanged();
    }

    /**
     * Source-only int constants that set the row background: POPUP uses the white selector and any
     * other value the gray one.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BoardListType {
        int POPUP = 1;
        int EXPANDED_LIST = 2;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        TextView boardTitle;
        ImageView boardThumbnail;
        View collaboratorIndicator;
        View checkmark;
        View container;
        /**
         * Taken from the freshly inflated layout before any binding, so it is the layout's own
         * font.
         */
        Typeface defaultTypeface;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView;

            // Runs once per holder, so the background does not change when the holder is rebound.
            if (boardListType == BoardListType.POPUP) {
                viewComponentUtil.setBackground(container, R.drawable.white_grid_selector);
            } else {
                viewComponentUtil.setBackground(container, R.drawable.gray_grid_selector);
            }

            boardTitle = itemView.findViewById(R.id.board_title);
            defaultTypeface = boardTitle.getTypeface();
            boardThumbnail = itemView.findViewById(R.id.board_thumbnail);
            collaboratorIndicator = itemView.findViewById(R.id.collaborator_indicator);
            checkmark = itemView.findViewById(R.id.checkmark);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row no longer maps to a list entry, for example while
                    // it is being removed, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Decides by the view model's flag, which this handler leaves unchanged; only
                    // the checkmark view is flipped here, and a later set() supplies the new
                    // flags.
                    if (boardList.get(getAdapterPosition()).isItemInBoard()) {
                        checkmark.setVisibility(View.GONE);
                        listener.removeItemFromBoardClick(boardList.get(getAdapterPosition()).getBoard().getId());
                    } else {
                        checkmark.setVisibility(View.VISIBLE);
                        listener.addItemToBoardClick(boardList.get(getAdapterPosition()).getBoard().getId(),
                                boardList.get(getAdapterPosition()).getBoard().isQuickSave());
                    }
                }
            });
        }
    }
}
