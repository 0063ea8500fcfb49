/*
 * Reads one page of item transactions, nested under "data" together with a next-page cursor, a
 * title and a description. Each public getter checks data for null first, so a response without it
 * returns null instead of throwing.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.ItemTransaction;

import java.util.List;

public class ItemTransactionsResponse extends BaseResponse {
    Data data;

    public List<ItemTransaction> getItemTransactions() {
        return data != null ? data.getItemTransactions() : null;
    }

    public Integer getNextPageCursor() {
        return data != null ? data.getNextPageCursor() : null;
    }

    public String getDescription() {
        return data != null ? data.getDescription() : null;
    }

    public String getTitle() {
        return data != null ? data.getTitle() : null;
    }

    static class Data {
        List<ItemTransaction> items;
        /**
         * The cursor is boxed so that a missing value stays null rather than becoming 0.
         */
        private Integer nextPageCursor;
        private String description;
        private String title;

        List<ItemTransaction> getItemTransactions() {
            return items;
        }

        public Integer getNextPageCursor() {
            return nextPageCursor;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }
    }
}
