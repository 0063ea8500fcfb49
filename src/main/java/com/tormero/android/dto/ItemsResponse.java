/*
 * Reads a paged list-of-items response through getters that delegate to a private nested Data
 * object. Each getter tolerates a missing data object: object getters return null, counts return
 * 0, the promoted-items flag returns false, and the engaged-buyer map falls back to an empty map
 * so callers can iterate it without a null check. Paging is exposed both as a next-page cursor and
 * as a page count with a current page.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.myoffers.dto.EngagedBuyer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ItemsResponse extends BaseResponse {
    Data data;

    public List<Item> getItems() {
        return this.data == null ? null : this.data.getItems();
    }

    public UserContext getUserContext() {
        return this.data == null ? null : this.data.getUserContext();
    }

    /**
     * Returns 0 when data is missing, so a 0 total can mean either an empty result or no data at
     * all.
     */
    public int getTotal() {
        return this.data == null ? 0 : this.data.getTotal();
    }

    /**
     * Returns an empty map, never null, when data or its users map is missing; that empty map is
     * immutable, so callers must not add to it.
     */
    public Map<String, EngagedBuyer> getEngagedBuyerMap() {
        return this.data == null || this.data.getUsers() == null ?
               Collections.<String, EngagedBuyer>emptyMap() : this.data.getUsers();
    }

    public String getNextPageCursor() {
        return this.data == null ? null : this.data.getNextPageCursor();
    }

    public int getPageCount() {
        return this.data == null ? 0 : this.data.getPageCount();
    }

    public int getPageCurrent() {
        return this.data == null ? 0 : this.data.getPageCurrent();
    }

    public boolean hasPromotedItems() {
        return this.data == null ? false : this.data.hasPromotedItems();
    }

    private static class Data {
        UserContext userContext;
        List<Item> items;
        int total;
        Map<String, EngagedBuyer> users;
        String nextPageCursor;
        boolean hasPromotedItems;
        int pageCount;
        int pageCurrent;

        public Map<String, EngagedBuyer> getUsers() {
            return this.users;
        }

        public List<Item> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }

        public UserContext getUserContext() {
            return this.userContext;
        }

        public String getNextPageCursor() {
            return this.nextPageCursor;
        }

        public boolean hasPromotedItems() {
            return this.hasPromotedItems;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageCurrent() {
            return pageCurrent;
        }
    }

}
