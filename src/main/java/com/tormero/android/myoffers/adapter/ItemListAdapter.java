/*
 * Feeds a RecyclerView with header rows followed by the items of a PaginatedListModel, plus one
 * reserved empty-state row when the model is ready but has no items. Every adapter position past
 * the headers maps to a model index by subtracting the header count. Every change the model
 * reports through the observer methods is shifted by that same count. Full reloads diff the old
 * and new item lists with DiffUtil when both are non-empty. The empty-state and error rows stretch
 * across the whole staggered grid, and the rows report user actions to one ItemsListListener
 * supplied after construction.
 */
package com.tormero.android.myoffers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.dto.Item;
import com.tormero.android.myoffers.models.PaginatedListModel;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.Result;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PaginatedListModel.PaginatedListModelObserver<Item> {
    /**
     * Handed to each view holder in its constructor, so it must be set before the first rows are
     * created.
     */
    ItemsListListener itemsGridListener;
    PaginatedListModel model;
    private ImageUtil imageUtil;
    private Context applicationContext;
    private EmptyStateInformationWrapper emptyStateInfo;
    /**
     * Header rows occupy adapter positions 0 to size-1, and their count is the offset applied to
     * every model position.
     */
    private List<Result> headerItems;
    private Picasso picassoInstance;

    public ItemListAdapter(
            PaginatedListModel model,
            ImageUtil imageUtil,
            Context applicationContext,
            Picasso picassoInstance) {
        this.imageUtil = imageUtil;
        this.model = model;
        this.applicationContext = applicationContext;
        headerItems = new ArrayList<>();
        this.picassoInstance = picassoInstance;
    }

    /**
     * View holders capture both values in their constructors, so call this before the RecyclerView
     * creates any rows. The empty-state holder reads the wrapper's fields directly and throws a
     * NullPointerException if the wrapper is still null.
     */
    public void setEmptyStateAndListenerInfo(
            EmptyStateInformationWrapper emptyStateInfo, ItemsListListener itemsGridListener) {
        this.emptyStateInfo = emptyStateInfo;
        this.itemsGridListener = itemsGridListener;
    }

    /**
     * The diff uses this as its content check. The non-short-circuit & runs all three comparisons,
     * and the result is true only when state, paid flag and id all match; a false result makes
     * DiffUtil report the row as changed.
     */
    boolean areItemContentsTheSame(Item oldItem, Item newItem) {
        return oldItem.getState() == newItem.getState()
                & oldItem.isPaid() == newItem.isPaid()
                & oldItem.getId() == newItem.getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View types are layout resource ids, and each case inflates the layout it matches. Any
        // other type returns null, so every type that getItemViewType reports must appear here.
        switch (viewType) {
            case R.layout.myoffers_row_staggered:
                view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.myoffers_row_staggered, parent, false);
                return new ItemViewHolder(
                        view, itemsGridListener, imageUtil, applicationContext, picassoInstance);
            case R.layout.my_offers_large_text_empty_state:
                view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.my_offers_large_text_empty_state, parent, false);
                // The holder copies the wrapper's text and image at creation, so later changes to
                // the wrapper show only in holders created afterwards.
                return new EmptyStateViewHolder(view, emptyStateInfo, itemsGridListener);
            case R.layout.loading_state:
                view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.loading_state, parent, false);
                return new LoadingStateViewHolder(view);
            case R.layout.no_network_error_state:
                view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.no_network_error_state, parent, false);
                return new ErrorViewHolder(view, applicationContext, itemsGridListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers are indexed by the raw adapter position, while every other holder gets a model
        // index. With 2 headers, adapter position 5 binds model item 3.
        if (holder instanceof HeaderViewHolder) {
            Result result = headerItems.get(position);
            ((HeaderViewHolder) holder).bind(result);
        } else {
            onBindBaseViewHolder((BaseViewHolder) holder, position - getHeadersOffset());
        }
    }

    @CallSuper
    void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        holder.bind(model, position);
    }

    private int getHeadersOffset() {
        return headerItems.size();
    }

    Iterator<Result> getHeaderResultsIterator() {
        return headerItems.iterator();
    }

    /**
     * Appending a header shifts every item row down by one, because later notifications add the
     * larger header count.
     */
    void addHeader(Result result) {
        headerItems.add(result);
        notifyItemInserted(headerItems.size() - 1);
    }

    @Override
    @CallSuper
    public int getItemCount() {
        // Example: 2 headers and an empty model in READY_STATE give 0 + 1 + 2 = 3 rows, the last
        // being the empty state. In any other state an empty model shows only the headers.
        int actualItems = model.getCount();
        if (model.getModelState() == PaginatedListModel.ListModelState.READY_STATE && actualItems == 0) {
            actualItems++; // Reserve a position for the state view.
        }
        return actualItems + getHeadersOffset();
    }

    @Override
    @CallSuper
    public int getItemViewType(int position) {
        // Example: with 2 headers and no items, position 2 fails 0 + 2 > 2 and resolves to the
        // empty-state layout, which is the slot reserved in getItemCount.
        if (position < headerItems.size()) {
            return headerItems.get(position).getType();
        } else if ((model.getCount() + getHeadersOffset()) > position) {
            return R.layout.myoffers_row_staggered;
        } else {
            return R.layout.my_offers_large_text_empty_state;
        }
    }

    /**
     * Passing null lists forces the full notifyDataSetChanged path.
     */
    public void onReloadAllData() {
        onReloadAllData(null, null);
    }

    @Override
    public void onReloadAllData(List<Item> oldItems, List<Item> newItems) {
        // Diffing needs items on both sides. Going to or from an empty list also adds or removes
        // the reserved empty-state row, which the item diff does not model, so those cases refresh
        // everything.
        if (oldItems != null
                && !oldItems.isEmpty()
                && newItems != null
                && !newItems.isEmpty()) {
            dispatchItemDiffUpdate(oldItems, newItems);
        } else {
            notifyDataSetChanged();
        }
    }

    private void dispatchItemDiffUpdate(List<Item> oldItems, List<Item> newItems) {
        DiffItemsCallback diffItemsCallback = new DiffItemsCallback(oldItems, newItems);
        // DiffUtil computes the diff on the calling thread and reports positions relative to the
        // item lists, not to the adapter.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffItemsCallback);

        result.dispatchUpdatesTo(
                new ListUpdateCallback() {
                    @Override
                    public void onInserted(int position, int count) {
                        // This goes through onRangeInserted, which adds the header offset itself,
                        // so the offset is not added here as well.
                        onRangeInserted(position, count);
                    }

                    @Override
                    public void onRemoved(int position, int count) {
                        // Each callback shifts model positions past the headers; with 1 header, a
                        // removal at item 0 becomes adapter position 1.
                        notifyItemRangeRemoved(position + getHeadersOffset(), count);
                    }

                    @Override
                    public void onMoved(int fromPosition, int toPosition) {
                        notifyItemMoved(
                                fromPosition + getHeadersOffset(),
                                toPosition + getHeadersOffset());
                    }

                    @Override
                    public void onChanged(int position, int count, Object payload) {
                        notifyItemRangeChanged(position + getHeadersOffset(), count, payload);
                    }
                });
    }

    @Override
    public void onRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart + getHeadersOffset(), itemCount);
    }

    @Override
    public void onParcelableInserted(int position) {
        // In READY_STATE the row count does not change here: with 1 header it is 2 before and 2
        // after. So the row at the header offset is changed instead of inserted, which rebinds it
        // as an item row.
        if (model.getCount() == 1) {
            // In this case there was a empty state shown. This changes due to the insert.
            // Notify the Empty state view to change it's layout to full span.
            notifyItemChanged(getHeadersOffset());
        } else {
            notifyItemInserted(position + getHeadersOffset());
        }
    }

    @Override
    public void onParcelableChanged(int position) {
        notifyItemChanged(position + getHeadersOffset());
    }

    @Override
    public void onParcelableRemoved(int position) {
        // With 1 header, removing the only item in READY_STATE keeps 2 rows, so position 1 is
        // rebound as the empty state instead of being removed.
        if (model.getCount() > 0) {
            notifyItemRemoved(position + getHeadersOffset());
        } else {
            // In this case the empty state has to be displayed.
            // Notify the Empty state view to change it's layout to full span.
            notifyItemChanged(getHeadersOffset());
        }
    }

    /**
     * State changes alone send no notification from this adapter.
     */
    @Override
    public void onModelStateChanged(
            @PaginatedListModel.ListModelState int oldState,
            @PaginatedListModel.ListModelState int newState) {}

    /**
     * The cast holds only when the RecyclerView uses a StaggeredGridLayoutManager, whose layout
     * params the inflated rows receive; the row then spans every column.
     */
    private static void setViewHolderToFullGridSpan(BaseViewHolder holder) {
        StaggeredGridLayoutManager.LayoutParams params =
                (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        params.setFullSpan(true);
    }

    /**
     * Callbacks for every user action the rows raise; each holder receives this listener when it
     * is created.
     */
    public interface ItemsListListener {
        void onEmptyStateActionButtonPressed();

        void onItemPressed(Item item);

        void onItemLongPressed(Item item);

        void onPromoteButtonPressed(Item item);

        void onLaunchWirelessSettingsButtonPressed();

        void onPaymentsBannerPressed();
    }

    /**
     * The loading row is a static layout with nothing to bind.
     */
    private static class LoadingStateViewHolder extends BaseViewHolder {
        LoadingStateViewHolder(View v) {
            super(v);
        }

        @Override
        void bind(PaginatedListModel model, int position) {
            // NA in this case
        }
    }

    private static class ErrorViewHolder extends BaseViewHolder {

        private TextView errorText;
        private TormeRoFlatButton flatButton;
        private ItemsListListener listener;
        private Context applicationContext;

        ErrorViewHolder(View v, Context applicationContext, ItemsListListener listener) {
            super(v);
            this.listener = listener;
            errorText = v.findViewById(R.id.error_text);
            flatButton = v.findViewById(R.id.network_settings);
            this.applicationContext = applicationContext;
            setViewHolderToFullGridSpan(this);
        }

        @Override
        void bind(PaginatedListModel model, int position) {
            errorText.setText(getErrorTextString(model.getModelState()));
            // The settings button shows only on model index 0 and only in the no-network state.
            // Otherwise it is hidden, so a recycled holder does not keep it visible.
            if (position == 0 && model.getModelState() == PaginatedListModel.ListModelState.API_NO_NETWORK_ERROR_STATE) {
                flatButton.setVisibility(View.VISIBLE);
                flatButton.setOnClickListener(
                        new ThrottleClickListener() {
                            @Override
                            public void onClicked(View v) {
                                listener.onLaunchWirelessSettingsButtonPressed();
                            }
                        });
            } else {
                flatButton.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the same general network error string for every state; the state argument is not
         * read.
         */
        private String getErrorTextString(@PaginatedListModel.ListModelState int state) {
            return applicationContext
                    .getResources()
                    .getString(R.string.my_offers_general_network_error);
        }
    }

    private static class EmptyStateViewHolder extends BaseViewHolder {
        private TormeRoPrimaryButton actionButton;
        private ItemsListListener listener;

        EmptyStateViewHolder(
                View v, EmptyStateInformationWrapper info, ItemsListListener listener) {
            super(v);
            this.listener = listener;
            TextView displayText = v.findViewById(R.id.empty_state_text);
            actionButton = v.findViewById(R.id.action_button);
            ImageView imageView = v.findViewById(R.id.imageView);
            displayText.setText(info.emptyStateDisplayText);
            actionButton.setText(info.actionButtonText);
            // The drawable is applied as the view's background, not as its image content.
            imageView.setBackgroundResource(info.imageViewID);
            setViewHolderToFullGridSpan(this);
        }

        @Override
        void bind(PaginatedListModel model, int position) {
            // The click listener is attached on each bind, while the texts and image were set once
            // in the constructor.
            actionButton.setOnClickListener(
                    new ThrottleClickListener() {
                        @Override
                        public void onClicked(View v) {
                            listener.onEmptyStateActionButtonPressed();
                        }
                    });
        }
    }

    /**
     * Shared base for rows bound from the model; position is the model index, already adjusted for
     * headers.
     */
    abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View v) {
            super(v);
        }

        abstract void bind(PaginatedListModel model, int position);
    }

    /**
     * Header rows are bound from their Result instead of from the model.
     */
    abstract static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View v) {
            super(v);
        }

        abstract void bind(Result result);
    }

    /**
     * Non-static, so it can call the adapter's areItemContentsTheSame.
     */
    private class DiffItemsCallback extends DiffUtil.Callback {
        private List<Item> oldData;
        private List<Item> newData;

        DiffItemsCallback(List<Item> oldData, List<Item> newData) {
            this.oldData = oldData;
            this.newData = newData;
        }

        @Override
        public int getOldListSize() {
            return oldData.size();
        }

        @Override
        public int getNewListSize() {
            return newData.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPos, int newPos) {
            Item oldItem = oldData.get(oldPos);
            Item newItem = newData.get(newPos);
            // Rows count as the same item when their ids match; areContentsTheSame then decides
            // whether that item changed.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
            Item oldItem = oldData.get(oldPos);
            Item newItem = newData.get(newPos);
            return areItemContentsTheSame(oldItem, newItem);
        }
    }
}
