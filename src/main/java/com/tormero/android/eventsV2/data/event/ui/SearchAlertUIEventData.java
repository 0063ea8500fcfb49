/*
 * Builds the "Search_Alert_UI_Event" client UI event. Its only extra field is the search query,
 * added only when it passes StringUtils.isNotEmpty. The static builder() gives a fresh Builder to
 * chain from.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class SearchAlertUIEventData extends ClientUIEventData {

    /**
     * This constructor is public, unlike most sibling events, so it can be called with any Builder
     * as well as through build().
     */
    public SearchAlertUIEventData(Builder builder) {
        super("Search_Alert_UI_Event", builder);
        if (StringUtils.isNotEmpty(builder.query)) {
            put("query", builder.query);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ClientUIEventData.Builder {
        private String query;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        @Override
        public SearchAlertUIEventData build() {
            return new SearchAlertUIEventData(this);
        }
    }
}
