/*
 * Shows the user's boards in a RecyclerView grid, where each row is either a header that starts
 * board creation or a board tile that opens that board. Each row is a Result whose getType returns
 * a layout resource id. That id is used as the view type, so onCreateViewHolder inflates the
 * matching layout and picks the holder, and onBindViewHolder passes the row's Result to that
 * holder's bind. set replaces the whole list and redraws it, and clicks are passed to the
 * MyBoardListListener given at construction.
 */
package com.tormero.android.boards.myboardlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.boards.data.BoardSummary;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyBoardListAdapter extends RecyclerView.Adapter<MyBoardListAdapter.BaseViewHolder> {
    private ImageUtil imageUtil;
    private Picasso picassoInstance;
    private List<Result> results;
    private MyBoardListListener listener;

    public MyBoardListAdapter(Context context, MyBoardListListener listener, Picasso picassoInstance) {
        this.listener = listener;
        this.picassoInstance = picassoInstance;
        this.results = new ArrayList<>();
        imageUtil = new ImageUtil(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        // viewType is the layout id from getItemViewType; any id other than the two below leaves
        // the holder null.
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case R.layout.my_board_list_grid_header:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_board_list_grid_header, parent, false);
                viewHolder = new BoardHeaderViewHolder(headerView);
                break;
            case R.layout.my_board_list_grid_item:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_board_list_grid_item, parent, false);
                viewHolder = new BoardItemViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(results.get(position));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        return results.get(position).getType();
    }

    /**
     * Compares the row's layout id with the header layout; a position outside the list throws
     * IndexOutOfBoundsException from the list lookup.
     */
    boolean isHeader(int position) {
        return results.get(position).getType() == R.layout.my_board_list_grid_header;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * alter the rows; notifyDataSetChanged redraws every row because no diff is computed.
     */
    public void set(List<Result> results) {
        this.results.clear();
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    interface MyBoardListListener {
        void goToBoardCreation();

        void goToBoardDetail(BoardSummary boardSummary);
    }

    private class BoardHeaderViewHolder extends BaseViewHolder<HeaderResult> {

        BoardHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    listener.goToBoardCreation();
                }
            });
        }

        /**
         * The header carries no data, so binding does nothing and its only behaviour is the click
         * set in the constructor.
         */
        @Override
        void bind(HeaderResult headerResult) {

        }
    }

    private class BoardItemViewHolder extends BaseViewHolder<ItemResult> {
        TextView boardName;
        TextView numOfItems;
        ImageView boardThumbnail;
        View collaboratorIndicator;
        View container;
        /**
         * Holds the board bound most recently, so the click listener, set once in the constructor,
         * reports whichever board this recycled view shows now.
         */
        BoardSummary boardSummary;

        BoardItemViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            boardName = (TextView) itemView.findViewById(R.id.board_name);
            numOfItems = (TextView) itemView.findViewById(R.id.num_of_items);
            boardThumbnail = (ImageView) itemView.findViewById(R.id.board_thumbnail);
            collaboratorIndicator = itemView.findViewById(R.id.collaborator_indicator);
            container.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    listener.goToBoardDetail(boardSummary);
                }
            });
        }

        @Override
        protected void bind(ItemResult itemResult) {
            boardSummary = itemResult.getBoard();
            boardName.setText(boardSummary.getName());
            // getQuantityString chooses the plural form from the count and also formats that count
            // into the text, so a count of 1 gives the singular form and 5 gives the plural.
            numOfItems.setText(container.getContext().getResources()
                    .getQuantityString(R.plurals.num_of_item,
                            boardSummary.getItemCount(), boardSummary.getItemCount()));
            // When photos exist and a thumbnail is found, Picasso loads the detail image's URI,
            // centre-cropped to fit the ImageView; otherwise the empty-state drawable is set,
            // replacing any picture left from a board this view showed before.
            if (boardSummary.getPhotos() != null && imageUtil.getThumbnailImage(boardSummary.getPhotos()) != null)
                picassoInstance.load(
                        imageUtil.getDetailImage(boardSummary.getPhotos()).getUri()).
                        centerCrop().fit().into(boardThumbnail);
            else
                boardThumbnail.setImageResource((R.drawable.board_emptystate));
            // GONE rather than INVISIBLE takes the indicator out of the layout when the board's
            // collaborator count is zero.
            collaboratorIndicator.setVisibility(itemResult.hasCollaborators() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The type parameter ties each holder to the Result subclass it binds; onBindViewHolder calls
     * bind on the raw type, so a holder given the wrong Result fails with a ClassCastException.
     */
    abstract class BaseViewHolder<T extends Result> extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(T result);
    }

    static class ItemResult extends Result {
        private BoardSummary boardSummary;

        ItemResult(BoardSummary boardSummary) {
            this.boardSummary = boardSummary;
        }

        BoardSummary getBoard() {
            return boardSummary;
        }

        @Override
        @LayoutRes
        int getType() {
            return R.layout.my_board_list_grid_item;
        }

        boolean hasCollaborators() {
            // True only for a positive collaborator count, so zero or a negative count hides the
            // indicator.
            return boardSummary.getCollaboratorCount() > 0;
        }
    }

    static class HeaderResult extends Result {

        @Override
        int getType() {
            return R.layout.my_board_list_grid_header;
        }
    }

    /**
     * getType returns a layout id, which also serves as the RecyclerView view type.
     */
    abstract static class Result {
        @LayoutRes
        abstract int getType();
    }
}
