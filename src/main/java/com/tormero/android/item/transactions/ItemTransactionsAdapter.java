/*
 * Turns pages of ItemTransaction objects into rows of a paginated RecyclerView list. Each
 * transaction is wrapped in an ItemTransactionResult whose type is the list-item layout id, and
 * onCreateViewHolder switches on that id to build an ItemTransactionViewHolder, leaving every
 * other view type to the base adapter. The holder loads the photo with the Picasso instance passed
 * in at construction, shows the title and a date line, and on a click hands the item id to the
 * ItemTransactionClickListener.
 */
package com.tormero.android.item.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BasePaginatedRecyclerViewAdapter;
import com.tormero.android.dto.ItemTransaction;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class ItemTransactionsAdapter extends BasePaginatedRecyclerViewAdapter<ItemTransaction> {
    private final ItemTransactionClickListener itemTransactionsClickListener;
    private Picasso picassoInstance;

    ItemTransactionsAdapter(ItemTransactionClickListener itemTransactionsClickListener,
                            NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkViewHolderListener,
                            Picasso picassoInstance) {
        super(noNetworkViewHolderListener);
        this.itemTransactionsClickListener = itemTransactionsClickListener;
        this.picassoInstance = picassoInstance;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder retVal;

        // View types here are layout resource ids taken from Result.getType, so the case label is
        // a layout id; any type not matched is built by the base class.
        switch (viewType) {
            case R.layout.item_transactions_list_item:
                LayoutInflater listItemInflater = LayoutInflater.from(parent.getContext());
                View itemTransactionsListItem = listItemInflater
                        .inflate(R.layout.item_transactions_list_item, parent, false);
                retVal = new ItemTransactionViewHolder(itemTransactionsListItem, itemTransactionsClickListener, picassoInstance);
                break;
            default:
                retVal = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return retVal;
    }

    @Override
    public void appendMoreItemsToEndOfList(List<ItemTransaction> newPageOfItems) {
        // The index of the first new row is read before any row is added; for example, with 10
        // results and a page of 5, rows 10 to 14 are reported as inserted, and an empty page
        // reports a range of 0 rows.
        int lastPosition  = results.size();

        for (int index = 0; index < newPageOfItems.size(); index++) {
            ItemTransactionResult itemTransactionResult
                    = new ItemTransactionResult(newPageOfItems.get(index));
            results.add(itemTransactionResult);
        }

        notifyItemRangeInserted(lastPosition, newPageOfItems.size());
    }

    static class ItemTransactionResult extends Result {
        private ItemTransaction itemTransaction;

        ItemTransactionResult(ItemTransaction itemTransaction) {
            this.itemTransaction = itemTransaction;
        }

        ItemTransaction getItemTransaction() {
            return itemTransaction;
        }

        @Override
        public int getType() {
            // Returns the layout id so the same value serves as the view type that
            // onCreateViewHolder switches on.
            return R.layout.item_transactions_list_item;
        }
    }

    static class ItemTransactionViewHolder extends BaseViewHolder<ItemTransactionResult> {
        private ImageView itemPhoto;
        private TextView name;
        private TextView subtext;
        /**
         * Holds the transaction from the latest bind; holders are recycled, so the click handler
         * reads this field at click time instead of keeping a value captured when the holder was
         * built.
         */
        private ItemTransaction itemTransaction;
        private Picasso picassoInstance;

        ItemTransactionViewHolder(View itemView,
                                  final ItemTransactionClickListener listener,
                                  Picasso picassoInstance) {
            super(itemView);
            this.picassoInstance = picassoInstance;
            itemPhoto = (ImageView) itemView.findViewById(R.id.item_photo);
            name = (TextView) itemView.findViewById(R.id.item_name);
            subtext = (TextView) itemView.findViewById(R.id.subtext);

            // The listener is attached once per holder in the constructor, not in bind, so
            // rebinding does not add more listeners.
            itemView.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View clickedView) {
                    listener.launchItemDetail(itemTransaction.getItemId());
                }
            });
        }

        @Override
        public void bind(BaseViewHolder baseViewHolder, ItemTransactionResult rowDescription) {
            itemTransaction = rowDescription.getItemTransaction();
            // Picasso's fit() waits until the ImageView is measured and resizes the image to it,
            // centerCrop then fills the bounds by cropping, and the placeholder shows until the
            // load finishes.
            picassoInstance
                    .load(itemTransaction.getItemPhoto())
                    .placeholder(R.drawable.placeholder_box).fit().centerCrop()
                    .transform(new RoundedCornersTransform()).into(itemPhoto);
            name.setText(itemTransaction.getTitle());
            // The description is used as a format string with the formatted date as its argument;
            // when there is no date, the subtext view is hidden instead of showing the unfilled
            // template.
            if (itemTransaction.getTransactionDate() != null) {
                subtext.setText(String.format(itemTransaction.getDescription(),
                        itemTransaction.getTransactionDate().format("MMM D, YYYY", Locale.US)));
                subtext.setVisibility(View.VISIBLE);
            } else {
                subtext.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by ItemTransactionsDisplayerImpl, which passes the id on to the presenter.
     */
    interface ItemTransactionClickListener {
        void launchItemDetail(long itemId);
    }
}
