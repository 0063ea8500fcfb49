/*
 * Implements the item transactions Displayer over a header TextView and a RecyclerView in the
 * activity's layout. The constructor looks up the views and builds the adapter right away, so the
 * activity must have set its content view before this object is created, or findViewById returns
 * null. Display calls go on to the adapter or the header, while row taps, the no-network row's
 * callback and every scroll event go back to the presenter.
 */
package com.tormero.android.item.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemTransaction;
import com.tormero.android.utils.RecyclerViewDividerItemDecoration;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ItemTransactionsDisplayerImpl
        implements ItemTransactionsContract.Displayer, ItemTransactionsAdapter.ItemTransactionClickListener {
    private final BaseTormeRoActivity activity;
    private final ItemTransactionsContract.Presenter presenter;
    private TextView header;
    private RecyclerView itemTransactionsList;
    private ItemTransactionsAdapter adapter;
    private Picasso picassoInstance;

    public ItemTransactionsDisplayerImpl(BaseTormeRoActivity activity,
                                         ItemTransactionsContract.Presenter presenter,
                                         Picasso picassoInstance) {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
        initializeComponents();
    }

    private void initializeComponents() {
        header = (TextView) activity.findViewById(R.id.header);
        itemTransactionsList = (RecyclerView) activity
                .findViewById(R.id.item_transactions_list);

        // Passes itself as the row click listener; the anonymous listener sends the no-network
        // row's callback to the presenter's launchWirelessSettings.
        adapter = new ItemTransactionsAdapter(this, new NoNetworkViewHolder.NoNetworkViewHolderListener() {
            @Override
            public void launchNetworkSettings() {
                presenter.launchWirelessSettings();
            }
        }, picassoInstance);

        // Declared final so the scroll listener below can query it for the last visible position.
        final LinearLayoutManager itemTransactionsLayoutManager = new LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false);
        itemTransactionsList.addItemDecoration(new RecyclerViewDividerItemDecoration(
                activity.getApplicationContext(), R.color.divider_background));
        itemTransactionsList.setAdapter(adapter);
        itemTransactionsList.setLayoutManager(itemTransactionsLayoutManager);

        // RecyclerView calls onScrolled for each scroll step and also after some layout passes, so
        // the presenter can receive repeated calls with the same values and must decide on its own
        // when to load the next page.
        itemTransactionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is an adapter position, or -1 when no row is visible; with 20 rows and row
                // 17 last on screen, the presenter gets (17, 20). The count includes any extra
                // rows the base adapter has added.
                int lastVisibleItem = itemTransactionsLayoutManager
                        .findLastVisibleItemPosition();
                presenter
                        .onItemTransactionsListScrolled(lastVisibleItem, adapter.getItemCount());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
    }

    @Override
    public void launchItemDetail(long itemId) {
        presenter.launchItemDetail(itemId);
    }

    @Override
    public void showLoadingIndicator() {
        adapter.showLoadingIndicator();
    }

    @Override
    public void showErrorState(String error) {
        adapter.showErrorState(error);
    }

    @Override
    public void showNoNetworkState() {
        adapter.showNoNetworkState();
    }

    @Override
    public void showItemTransactions(List<ItemTransaction> itemTransactions) {
        // Wraps every transaction in a new result and hands the whole list to setItems, unlike
        // appendItemTransactions, which adds only a page to the end; an empty input passes an
        // empty list.
        List<Result> results = new ArrayList<>();

        for (ItemTransaction itemTransaction : itemTransactions) {
            results.add(new ItemTransactionsAdapter.ItemTransactionResult(itemTransaction));
        }

        adapter.setItems(results);
    }

    @Override
    public void updateHeader(String headerText) {
        // Made visible before the text is set, so a header hidden by hideHeader reappears showing
        // the new text.
        header.setVisibility(View.VISIBLE);
        header.setText(headerText);
    }

    @Override
    public void hideHeader() {
        header.setVisibility(View.GONE);
    }

    @Override
    public void appendProgressIndicator() {
        adapter.appendProgressIndicator();
    }

    @Override
    public void appendItemTransactions(List<ItemTransaction> newPageOfItemTransactions) {
        // The adapter wraps each transaction and reports only the new range as inserted, so rows
        // already on screen are not rebound.
        adapter.appendMoreItemsToEndOfList(newPageOfItemTransactions);
    }

    @Override
    public void removeProgressIndicator() {
        adapter.removeAppendedProgressIndicator();
    }

    @Override
    public void appendErrorToEndOfList(String errorMessage) {
        adapter.appendErrorToEndOfList(errorMessage);
    }

}
