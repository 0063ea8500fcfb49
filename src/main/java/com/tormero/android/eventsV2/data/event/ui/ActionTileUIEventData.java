/*
 * Builds the payload for an action-tile UI event. The nested builder gathers values through
 * chained setters, and build() passes itself to the constructor. The constructor first lets the
 * base class write the shared UI keys and then adds the tile keys.
 */
package com.tormero.android.eventsV2.data.event.ui;

/**
 * UI event sent as "ActionTile_UI_Event". Adds search session, tile, container content type,
 * action id and user id to the base UI fields. The first four are put even when null.
 */
public class ActionTileUIEventData extends ClientUIEventData {
    ActionTileUIEventData(Builder builder) {
        super("ActionTile_UI_Event", builder);
        put("search_session_id", builder.searchSessionId);
        put("tile_id", builder.tileId);
        put("tile_container_content_type", builder.containerContentType);
        put("action_id", builder.actionId);
        put("user_id", builder.userId);
        // feedIndex starts at -1, so feed_index appears only when a setter gave zero or more.
        // setFeedIndex(0) writes 0, while leaving it unset or passing -2 leaves the key out.
        if (builder.feedIndex > -1) {
            put("feed_index", builder.feedIndex);
        }
    }

    public static class Builder extends ClientUIEventData.Builder {
        private String searchSessionId;
        private String tileId;
        private String containerContentType;
        private String actionId;
        /**
         * A primitive that defaults to 0, so user_id is written as 0 when setUserId is never
         * called.
         */
        private long userId;
        private int feedIndex = -1;

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setTileId(String tileId) {
            this.tileId = tileId;
            return this;
        }

        public Builder setActionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder setContainerContentType(String containerContentType) {
            this.containerContentType = containerContentType;
            return this;
        }

        public Builder setSearchSessionId(String searchSessionId) {
            this.searchSessionId = searchSessionId;
            return this;
        }

        public Builder setFeedIndex(int feedIndex) {
            this.feedIndex = feedIndex;
            return this;
        }

        /**
         * Goes straight to the constructor without calling checkForMissingUIParams, so absent
         * screen or element fields are not asserted for this event.
         */
        @Override
        public ActionTileUIEventData build() {
            return new ActionTileUIEventData(this);
        }
    }
}
