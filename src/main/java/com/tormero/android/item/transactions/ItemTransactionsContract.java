/*
 * Defines the three roles of the item transactions screen: a Presenter driven by the view, a Model
 * holding transactions, paging state and errors with observers, and a Displayer that the presenter
 * drives. ItemTransactionsDisplayerImpl sends scroll positions and taps to the presenter and turns
 * each Displayer call into an adapter or header update.
 */
package com.tormero.android.item.transactions;

import com.tormero.android.dto.ItemTransaction;
import com.tormero.android.network.exceptions.RetrofitException;

import java.util.List;

public interface ItemTransactionsContract {

    String EXTRA_MODEL_PARCELABLE =
            "ItemTransactionsContract::ItemTransactionsModel";

    interface Presenter {
        void start();

        void stop();

        void attachDisplayer(Displayer displayer);

        void launchItemDetail(long id);

        void launchWirelessSettings();

        /**
         * ItemTransactionsDisplayerImpl calls this on every scroll event with the last visible row
         * position and the adapter's total row count.
         */
        void onItemTransactionsListScrolled(int lastVisibleItem, int itemCount);
    }

    interface Model {
        String getTitle();

        String getHeader();

        List<ItemTransaction> getItemTransactions();

        void addObserver(ItemTransactionsModel.ItemTransactionsObserver observer);

        void removeObserver(ItemTransactionsModel.ItemTransactionsObserver observer);

        RetrofitException getError();

        boolean hasMoreItemTransactions();

        int getItemTransactionsModelState();

        void getData();

        void retrieveNextPageData();

        void stop();
    }

    interface Displayer {
        void showLoadingIndicator();

        void showErrorState(String message);

        void showItemTransactions(List<ItemTransaction> itemTransactions);

        void appendProgressIndicator();

        void removeProgressIndicator();

        void appendItemTransactions(List<ItemTransaction> itemTransactions);

        void appendErrorToEndOfList(String errorMessage);

        void showNoNetworkState();

        void updateHeader(String header);

        void hideHeader();
    }
}
