/*
 * Builds the "Search_UI_Event" client UI event from a Builder in its constructor. Five string
 * fields are always written, as null if never set. Four numeric fields use -1 as the default and
 * are written only when they are zero or greater.
 */
package com.tormero.android.eventsV2.data.event.ui;

public class SearchUIEventData extends ClientUIEventData {
    SearchUIEventData(Builder builder) {
        super("Search_UI_Event", builder);
        put("action_path", builder.actionPath);
        put("query", builder.query);
        put("search_id", builder.searchId);
        put("list_name", builder.listName);
        put("source", builder.source);
        // The test is >= 0, so 0 is a real value and any negative is dropped. For example,
        // setPosition(0) writes "position": 0, while setFeedIndex(-5) omits "feed_index" just like
        // the -1 default.
        if (builder.itemId >= 0) {
            put("item_id", builder.itemId);
        }
        if (builder.feedIndex >= 0) {
            put("feed_index", builder.feedIndex);
        }
        if (builder.listId >= 0) {
            put("list_id", builder.listId);
        }
        if (builder.position >= 0) {
            put("position", builder.position);
        }
    }

    public static class Builder extends ClientUIEventData.Builder {

        String actionPath;
        String query;
        String searchId;
        String listName;
        String source;
        /**
         * The -1 defaults fall below the >= 0 checks in the constructor, so a field whose setter
         * is never called is left out.
         */
        long itemId = -1;
        int feedIndex = -1;
        int listId = -1;
        int position = -1;

        public Builder setActionPath(String actionPath) {
            this.actionPath = actionPath;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setListName(String listName) {
            this.listName = listName;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setFeedIndex(int feedIndex) {
            this.feedIndex = feedIndex;
            return this;
        }

        public Builder setListId(int listId) {
            this.listId = listId;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        @Override
        public SearchUIEventData build() {
            return new SearchUIEventData(this);
        }
    }
}
