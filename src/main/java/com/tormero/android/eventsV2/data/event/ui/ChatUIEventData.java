/*
 * Builds the chat UI event, in which every field is optional. The constructor writes each key only
 * when its value differs from the builder's unset marker. That marker is null or empty for
 * strings, -1 for ids, and null for the two Boolean flags.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class ChatUIEventData extends ClientUIEventData {
    ChatUIEventData(Builder builder) {
        super("Chat_UI_Event", builder);
        if (StringUtils.isNotEmpty(builder.suggestedMessageId)) {
            put("suggested_messae_id", builder.suggestedMessageId);
        }
        if (StringUtils.isNotEmpty(builder.eventId)) {
            put("event_id", builder.eventId);
        }
        // Ids default to -1, so an id of 0 is still written and only a negative id is left out.
        if (builder.buyerId >= 0) {
            put("buyer_id", builder.buyerId);
        }
        if (builder.sellerId >= 0) {
            put("seller_id", builder.sellerId);
        }
        if (builder.itemId >= 0) {
            put("item_id", builder.itemId);
        }
        if (builder.threadId >= 0) {
            put("thread_id", builder.threadId);
        }
        // The flags are boxed so that null can mean never set. Their setters take primitives, so
        // once a setter is called the key is always written, whether true or false.
        if (builder.isHoldable != null) {
            put("is_holdable", builder.isHoldable);
        }
        if (builder.isShippable != null) {
            put("is_shippable", builder.isShippable);
        }
        // Source is written only when non-empty, so setting it to an empty string leaves no source
        // key.
        if (StringUtils.isNotEmpty(builder.source)) {
            put("source", builder.source);
        }
    }

    public static class Builder extends ClientUIEventData.Builder {
        String source;
        long buyerId = -1;
        long sellerId = -1;
        String eventId;
        String suggestedMessageId;
        long itemId = -1;
        long threadId = -1;
        Boolean isHoldable = null;
        Boolean isShippable = null;

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setBuyerId(long buyerId) {
            this.buyerId = buyerId;
            return this;
        }

        public Builder setSellerId(long sellerId) {
            this.sellerId = sellerId;
            return this;
        }

        public Builder setThreadId(long threadId) {
            this.threadId = threadId;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setSuggestedMessageId(String suggestedMessageId) {
            this.suggestedMessageId = suggestedMessageId;
            return this;
        }

        public Builder setIsHoldable(boolean isHoldable) {
            this.isHoldable = isHoldable;
            return this;
        }

        public Builder setIsShippable(boolean isShippable) {
            this.isShippable = isShippable;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        @Override
        public ChatUIEventData build() {
            return new ChatUIEventData(this);
        }

    }
}
